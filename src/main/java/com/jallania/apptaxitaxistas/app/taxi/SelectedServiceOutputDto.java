package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Only the six string fields are written and read. The active flag and the success and message
 * fields inherited from ResponseBase are not, so they come back at their defaults.
 */
public class SelectedServiceOutputDto extends ResponseBase implements com.codename1.d.f {
	private String serviceCode = null;
	private String serviceName = null;
	private String pickupAddress = null;
	private String destinationAddress = null;
	private String estimatedTime;
	private String paymentType = null;

	
	private boolean active = false;
	

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getServiceCode() {
		return serviceCode;
	}

	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setEstimatedTime(String estimatedTime) {
		this.estimatedTime = estimatedTime;
	}
	public String getDestinationAddress() {
		return destinationAddress;
	}
	@Override
	public int a() {
		return 1;
	}

	@Override
	public void a(int version, DataInputStream d) throws IOException {
		setServiceCode(q.b(d));
		setPickupAddress(q.b(d));
		setServiceName(q.b(d));
		setEstimatedTime(q.b(d));
		setPaymentType(q.b(d));
		setDestinationAddress(q.b(d));
	}

	@Override
	public void a(DataOutputStream d) throws IOException {
		q.a(getServiceCode(), d);
		q.a(getPickupAddress(), d);
		q.a(getServiceName(), d);
		q.a(getEstimatedTime(), d);
		q.a(getPaymentType(), d);
		q.a(getDestinationAddress(), d);
	}

	@Override
	public String b() {
		// This name differs from the class name. Keep it unchanged, or data stored under it will
		// no longer match.
		return "GetSelectedServiceOutputDto";
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public String getEstimatedTime() {
		return estimatedTime;
	}
	public void setPickupAddress(String pickupAddress) {
		this.pickupAddress = pickupAddress;
	}public String getPaymentType() {
		return paymentType;
	}
	public String getPickupAddress() {
		return pickupAddress;
	}

	
	
	
}
