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
	private String color = null;
	private String plateNumber = null;
	private double rating;
	private String vehicleType = null;
	
	public void setRating(double rating) {
		this.rating = rating;
	}

	@Override
	public int a() {
		return 0;
	}
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		// The rating is read first, as a boxed Double, because the write method stores it first
		// through Double.valueOf.
		rating = ((Double)q.a(d));
		driverName = (q.b(d));
		model = (q.b(d));
		color = (q.b(d));
		vehicleType = (q.b(d));
	}


	@Override
	public void a(DataOutputStream d) throws IOException {
		// The rating always goes out boxed and first. Keep that position in step with the read
		// method.
		q.a(Double.valueOf(rating), d);
		q.a(driverName, d);
		q.a(model, d);
		q.a(color, d);
		q.a(vehicleType, d);
	}

	public void setColor(String color) {
		this.color = color;
	}

	@Override
	public String b() {
		return "TaxiOutputDto";
	}

	public double getRating() {
		return rating;
	}

	public String getColor() {
		return color;
	}

}
