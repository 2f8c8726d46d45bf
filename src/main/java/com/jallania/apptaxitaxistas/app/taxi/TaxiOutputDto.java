package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * plateNumber and vehicleType have no setters here, and plateNumber is neither written nor read,
 * so it is always null after reading.
 */
public class TaxiOutputDto implements com.codename1.d.f {

	private String driverName = null;
	private String model = null;
	private String taxiCode = null;
	private String plateNumber = null;
	private double taxiId;
	private String vehicleType = null;
	
	public void setTaxiId(double taxiId) {
		this.taxiId = taxiId;
	}

	@Override
	public int a() {
		return 0;
	}
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		// The taxi id is read first, as a boxed Double, because the write method stores it first
		// through Double.valueOf.
		taxiId = ((Double)q.a(d));
		driverName = (q.b(d));
		model = (q.b(d));
		taxiCode = (q.b(d));
		vehicleType = (q.b(d));
	}


	@Override
	public void a(DataOutputStream d) throws IOException {
		// The taxi id always goes out boxed and first. Keep that position in step with the read
		// method.
		q.a(Double.valueOf(taxiId), d);
		q.a(driverName, d);
		q.a(model, d);
		q.a(taxiCode, d);
		q.a(vehicleType, d);
	}

	public void setTaxiCode(String taxiCode) {
		this.taxiCode = taxiCode;
	}

	@Override
	public String b() {
		return "TaxiOutputDto";
	}

	public double getTaxiId() {
		return taxiId;
	}

	public String getTaxiCode() {
		return taxiCode;
	}

}
