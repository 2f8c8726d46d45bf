/*
 * Describes one service shown to the driver: address, landmark, client name, service id, date and
 * time, all strings, on top of the inherited success flag and message. The read and write methods
 * handle only these six strings, in the order address, client name, landmark, date, time, service
 * id.
 */
package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SelectedServiceOutputDto extends ResponseBase implements com.codename1.d.f {
	private String address = null;
	private String landmark = null;
	private String clientName = null;
	private String serviceId = null;
	private String date;
	private String time = null;

	
	private boolean active = false;
	

	public void setAddress(String address) {
		this.address = address;
	}
	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}
	public String getAddress() {
		return address;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getLandmark() {
		return landmark;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getServiceId() {
		return serviceId;
	}
	@Override
	public int a() {
		return 1;
	}

	/**
	 * Client name is read second, before landmark, to match the write method. The stream order
	 * differs from the field declaration order, so the two must not be confused.
	 */
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		setAddress(q.b(d));
		setClientName(q.b(d));
		setLandmark(q.b(d));
		setDate(q.b(d));
		setTime(q.b(d));
		// serviceId is last in the stream. A field added after it must be added in both methods.
		setServiceId(q.b(d));
	}

	@Override
	public void a(DataOutputStream d) throws IOException {
		q.a(getAddress(), d);
		q.a(getClientName(), d);
		q.a(getLandmark(), d);
		q.a(getDate(), d);
		q.a(getTime(), d);
		q.a(getServiceId(), d);
	}

	@Override
	public String b() {
		// Returns "GetSelectedServiceOutputDto", which differs from the class name.
		return "GetSelectedServiceOutputDto";
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getDate() {
		return date;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}public String getTime() {
		return time;
	}
	public String getClientName() {
		return clientName;
	}

	
	
	
}
