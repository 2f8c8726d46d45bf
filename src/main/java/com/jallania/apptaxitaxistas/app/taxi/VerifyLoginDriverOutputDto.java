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
	private double rating;
	private String driverId = null;
	private String driverName = null;
	private String phone = null;
	private String email = null;
	private String token = null;
	private String vehicleBrand = null;
	private String vehicleModel = null;
	private Double balance;
	private HashMap<String, TaxiOutputDto> taxisById = null;
	private String documentNumber = null;
	/**
	 * Taxis starts as an empty list and taxisById as an empty map. Reading replaces both with the
	 * stored objects.
	 */
	private List<TaxiOutputDto> taxis = new ArrayList<TaxiOutputDto>();
	
	public VerifyLoginDriverOutputDto() {
		this.setTaxisById(new HashMap<String, TaxiOutputDto>());
	}
	
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}
	public void setTaxisById(HashMap<String, TaxiOutputDto> taxisById) {
		this.taxisById = taxisById;
	}
	public void setRating(double rating) {
		this.rating = rating;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	public double getRating() {
		return rating;
	}

	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}
	public String getPhone() {
		return phone;
	}

	public String getToken() {
		return token;
	}
	public String getEmail() {
		return email;
	}
	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}
	public String getVehicleBrand() {
		return vehicleBrand;
	}
	public List<TaxiOutputDto> getTaxis() {
		return taxis;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	public HashMap<String, TaxiOutputDto> getTaxisById() {
		return taxisById;
	}
	public String getDriverId() {
		return driverId;
	}

	@Override
	public int a() {
		return 0;
	}
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		// The rating is unboxed into a primitive double, so the stored value must be a Double that
		// is not null. The write method always stores one.
		rating = (Double)q.a(d);
		driverId = (q.b(d));
		driverName = (q.b(d));
		phone = (q.b(d));
		email = (q.b(d));
		documentNumber = (q.b(d));
		vehicleBrand = (q.b(d));
		// Balance stays a boxed Double, so a null balance is written and read back as null.
		balance = (Double)q.a(d);
		vehicleModel = (q.b(d));
		token  = (q.b(d));
		// The list and the map are read last, in the same order they are written. Keep the two
		// methods aligned when adding fields.
		this.taxis = (List<TaxiOutputDto>)q.a(d);
		this.taxisById = (HashMap<String, TaxiOutputDto>)q.a(d);
	}


	@Override
	public void a(DataOutputStream d) throws IOException {
		// The write order must mirror the read method above: the rating first, then the ten scalar
		// fields, then taxis and taxisById.
		q.a(Double.valueOf(rating), d);
		q.a(driverId, d);
		q.a(driverName, d);
		q.a(phone, d);
		q.a(email, d);
		q.a(documentNumber, d);
		q.a(vehicleBrand, d);
		q.a(balance, d);
		q.a(vehicleModel, d);
		q.a(token, d);
		q.a(taxis, d);
		q.a(taxisById, d);
	}

	@Override
	public String b() {
		return "VerifyLoginDriverOutputDto";
	}


}
