/*
 * Holds one past trip as eight strings: request date, start and end time, origin, destination,
 * fare, distance and landmark, each with a plain getter and setter. The write method passes the
 * fields to q.a in a fixed order, and the read method rebuilds them through q.b and the setters in
 * that same order, so the two lists must always change together.
 */
package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HistoryDto implements com.codename1.d.f {

	private String requestDate;
	private String startTime;
	private String endTime;
	private String origin;
	private String destination;
	private String fare;
	private String distance;
	private String landmark;

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getRequestDate() {
		return requestDate;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getOrigin() {
		return origin;
	}
	public void setFare(String fare) {
		this.fare = fare;
	}
	public String getDestination() {
		return destination;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getFare() {
		return fare;
	}
	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}
	public String getDistance() {
		return distance;
	}
	public String getLandmark() {
		return landmark;
	}
	
	@Override
	public int a() {
		return 1;
	}

	/**
	 * The eight fields are read in exactly the order the write method below emits them. Swapping
	 * two lines would, for example, put the start time into requestDate. The version argument is
	 * not consulted, so every stored version is read the same way.
	 */
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		setRequestDate(q.b(d));
		setStartTime(q.b(d));
		setEndTime(q.b(d));
		setOrigin(q.b(d));
		setDestination(q.b(d));
		setFare(q.b(d));
		setDistance(q.b(d));
		setLandmark(q.b(d));
		
	}

	/**
	 * This field order is the stream layout. A new field must go at the same position in both this
	 * method and the read method.
	 */
	@Override
	public void a(DataOutputStream d) throws IOException {
		q.a(getRequestDate(), d);
		q.a(getStartTime(), d);
		q.a(getEndTime(), d);
		q.a(getOrigin(), d);
		q.a(getDestination(), d);
		q.a(getFare(), d);
		q.a(getDistance(), d);
		q.a(getLandmark(), d);
	}

	/**
	 * Returns the fixed name "HistoryDto", which is the same as the class's simple name.
	 */
	@Override
	public String b() {
		return "HistoryDto";
	}


}
