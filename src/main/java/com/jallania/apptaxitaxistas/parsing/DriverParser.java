/*
 * Copies a login response table into a VerifyLoginDriverOutputDto, translates its message key, and
 * builds the driver's taxi list and plate map. A null response leaves the DTO unchanged. String
 * fields are cast directly, so the table must hold Strings under those keys.
 */
package com.jallania.apptaxitaxistas.parsing;

import com.jallania.apptaxitaxistas.app.taxi.TaxiOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public final class DriverParser implements Serializable {

    public static void fillDriver(VerifyLoginDriverOutputDto driver, Hashtable response) {
        if (response != null) {
            String success = (String) response.get("result");
            driver.setFirstName((String) response.get("name"));
            driver.setLastName((String) response.get("lastName"));
            driver.setSecondLastName((String) response.get("secondLastName"));
            if (response.get("driverId") != null) {
                // Calling toString and then Double.valueOf accepts the id either as a number or as
                // numeric text. Without driverId, the existing id is kept.
                driver.setDriverId(Double.valueOf(response.get("driverId").toString()));
            }
            // Only the exact string "true" counts as success, so a missing result gives false.
            driver.setSuccess("true".equals(success));
            driver.setMessage(AppUtils.translateMessage((String) response.get("message")));
            driver.setPassword((String) response.get("password"));
            driver.setLicense((String) response.get("license"));
            driver.setProjectNumberGcm((String) response.get("projectNumberGcm"));
            
            Vector taxisV = (Vector) response.get("taxis");
            if (!AppUtils.isListEmpty(taxisV)) {
                for (int i = 0; i < taxisV.size(); i++) {
                    Hashtable h = (Hashtable) taxisV.get(i);
                    TaxiOutputDto taxi = new TaxiOutputDto();
                    taxi.setTaxiCode((String) h.get("plate"));
                    // Every taxi entry must carry taxiId, because toString is called on it.
                    taxi.setTaxiId(Double.valueOf(h.get("taxiId").toString()));
                    driver.getTaxis().add(taxi);
                    // Taxis are appended to the list, so filling the same DTO twice repeats them.
                    // The map keeps the first taxi per plate: two entries with plate ABC give two
                    // list items, but ABC maps to the first one.
                    if (!driver.getTaxiMap().containsKey(taxi.getTaxiCode())) {
                        driver.getTaxiMap().put(taxi.getTaxiCode(), taxi);
                    }
                }
            }
        }
    }
}
