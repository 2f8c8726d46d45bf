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
            driver.setDriverName((String) response.get("name"));
            driver.setPhone((String) response.get("lastName"));
            driver.setEmail((String) response.get("secondLastName"));
            if (response.get("driverId") != null) {
                driver.setRating(Double.valueOf(response.get("driverId").toString()));
            }
            driver.setSuccess("true".equals(success));
            driver.setMessage(AppUtils.translateMessage((String) response.get("message")));
            driver.setVehicleBrand((String) response.get("password"));
            driver.setDocumentNumber((String) response.get("license"));
            driver.setVehicleModel((String) response.get("projectNumberGcm"));
            
            Vector taxisV = (Vector) response.get("taxis");
            if (!AppUtils.isListEmpty(taxisV)) {
                for (int i = 0; i < taxisV.size(); i++) {
                    Hashtable h = (Hashtable) taxisV.get(i);
                    TaxiOutputDto taxi = new TaxiOutputDto();
                    taxi.setColor((String) h.get("plate"));
                    taxi.setRating(Double.valueOf(h.get("taxiId").toString()));
                    driver.getTaxis().add(taxi);
                    if (!driver.getTaxisById().containsKey(taxi.getColor())) {
                        driver.getTaxisById().put(taxi.getColor(), taxi);
                    }
                }
            }
        }
    }
}
