package com.jallania.apptaxitaxistas.app.taxi;

/**
 * Result flag and message shared by response objects. Success defaults to false, so an unset
 * response reads as a failure.
 */
public class ResponseBase {

	private boolean success = false;
	private String message = null;
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isSuccess() {
		return success;
	}
	public String getMessage() {
		return message;
	}
	

}
