/*
 * Carries a reply's success flag and message. The flag starts false and the message null until
 * they are set or read. The write method stores the flag with writeBoolean and then the message
 * through q.a.
 */
package com.jallania.apptaxitaxistas.app.taxi;

import com.codename1.d.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ResponseBase implements com.codename1.d.f {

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

	@Override
	public int a() {
		return 1;
	}

	@Override
	public void a(int version, DataInputStream d) throws IOException {
		// readBoolean must come first because the flag is written first. Reading the message first
		// would misalign every later value in the stream.
		setSuccess(d.readBoolean());
		setMessage(q.b(d));
	}

	@Override
	public void a(DataOutputStream d) throws IOException {
		d.writeBoolean(isSuccess());
		q.a(getMessage(), d);
	}

	@Override
	public String b() {
		return "ResponseBase";
	}
	

}
