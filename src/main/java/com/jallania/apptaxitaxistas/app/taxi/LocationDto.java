/*
 * Holds a position as five strings: latitude, longitude, accuracy, address and city. Even the
 * coordinates travel as text and are never parsed here. The read and write methods handle the
 * fields in that same order through q.b and q.a.
 */
package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LocationDto implements com.codename1.d.f {

	private String latitude;
	private String longitude;
	private String accuracy;
	private String address;
	private String city;
	
	@Override
	public int a() {
		return 1;
	}

	/**
	 * The read order must match the write method exactly: latitude, longitude, accuracy, address,
	 * city.
	 */
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		setLatitude(q.b(d));
		setLongitude(q.b(d));
		setAccuracy(q.b(d));
		setAddress(q.b(d));
		setCity(q.b(d));
	}

	@Override
	public void a(DataOutputStream d) throws IOException {
		q.a(getLatitude(), d);
		q.a(getLongitude(), d);
		q.a(getAccuracy(), d);
		q.a(getAddress(), d);
		q.a(getCity(), d);
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Returns "Ubicacion", not the class name as the sibling types here do.
	 */
	@Override
	public String b() {
		return "Ubicacion";
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAccuracy() {
		return accuracy;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	

}
