package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The login result for a driver, also saved locally through LoginStorage.
 */
public class VerifyLoginDriverOutputDto extends ResponseBase implements com.codename1.d.f {
	private double driverId;
	private String userName = null;
	private String firstName = null;
	private String lastName = null;
	private String secondLastName = null;
	private String taxiCode = null;
	private String password = null;
	private String projectNumberGcm = null;
	private Double balance;
	private HashMap<String, TaxiOutputDto> taxiMap = null;
	private String license = null;
	/**
	 * Taxis starts as an empty list and taxiMap as an empty map. Reading replaces both with the
	 * stored objects.
	 */
	private List<TaxiOutputDto> taxis = new ArrayList<TaxiOutputDto>();
	
	public VerifyLoginDriverOutputDto() {
		this.setTaxiMap(new HashMap<String, TaxiOutputDto>());
	}
	
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setLicense(String license) {
		this.license = license;
	}
	public void setTaxiMap(HashMap<String, TaxiOutputDto> taxiMap) {
		this.taxiMap = taxiMap;
	}
	public void setDriverId(double driverId) {
		this.driverId = driverId;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setTaxiCode(String taxiCode) {
		this.taxiCode = taxiCode;
	}
	public void setSecondLastName(String secondLastName) {
		this.secondLastName = secondLastName;
	}

	public double getDriverId() {
		return driverId;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public String getLastName() {
		return lastName;
	}

	public String getTaxiCode() {
		return taxiCode;
	}
	public String getSecondLastName() {
		return secondLastName;
	}
	public void setProjectNumberGcm(String projectNumberGcm) {
		this.projectNumberGcm = projectNumberGcm;
	}
	public String getPassword() {
		return password;
	}
	public List<TaxiOutputDto> getTaxis() {
		return taxis;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public HashMap<String, TaxiOutputDto> getTaxiMap() {
		return taxiMap;
	}
	public String getUserName() {
		return userName;
	}

	@Override
	public int a() {
		return 0;
	}
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		// The driver id is unboxed into a primitive double, so the stored value must be a Double that
		// is not null. The write method always stores one.
		driverId = (Double)q.a(d);
		userName = (q.b(d));
		firstName = (q.b(d));
		lastName = (q.b(d));
		secondLastName = (q.b(d));
		license = (q.b(d));
		password = (q.b(d));
		// Balance stays a boxed Double, so a null balance is written and read back as null.
		balance = (Double)q.a(d);
		projectNumberGcm = (q.b(d));
		taxiCode  = (q.b(d));
		// The list and the map are read last, in the same order they are written. Keep the two
		// methods aligned when adding fields.
		this.taxis = (List<TaxiOutputDto>)q.a(d);
		this.taxiMap = (HashMap<String, TaxiOutputDto>)q.a(d);
	}


	@Override
	public void a(DataOutputStream d) throws IOException {
		// The write order must mirror the read method above: the driver id first, then the ten scalar
		// fields, then taxis and taxiMap.
		q.a(Double.valueOf(driverId), d);
		q.a(userName, d);
		q.a(firstName, d);
		q.a(lastName, d);
		q.a(secondLastName, d);
		q.a(license, d);
		q.a(password, d);
		q.a(balance, d);
		q.a(projectNumberGcm, d);
		q.a(taxiCode, d);
		q.a(taxis, d);
		q.a(taxiMap, d);
	}

	@Override
	public String b() {
		return "VerifyLoginDriverOutputDto";
	}


}
