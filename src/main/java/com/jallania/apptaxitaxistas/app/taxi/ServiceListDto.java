/*
 * Wraps a reply status and a Vector of services. Both are written as whole objects through q.a and
 * read back through q.a(d) with casts.
 */
package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class ServiceListDto implements com.codename1.d.f {

	private ResponseBase response;
	private Vector<SelectedServiceOutputDto> services;
	@Override
	public int a() {
		 return 1;
	}
	
	@Override
	public void a(int version, DataInputStream d) throws IOException {
		// Each cast throws ClassCastException if the stream holds a different type at that
		// position. The Vector cast is unchecked, so nothing here verifies that its elements are
		// SelectedServiceOutputDto.
		this.setResponse((ResponseBase)q.a(d));
		this.setServices((Vector)q.a(d));
	}

	public void setResponse(ResponseBase response) {
		this.response = response;
	}

	@Override
	public void a(DataOutputStream d) throws IOException {
		q.a(getResponse(), d);
		q.a(getServices(), d);

	}
	public void setServices(Vector<SelectedServiceOutputDto> services) {
		this.services = services;
	}

	@Override
	public String b() {
		return "ServiceListDto";
	}
	public ResponseBase getResponse() {
		return response;
	}

	public Vector<SelectedServiceOutputDto> getServices() {
		return services;
	}
}
