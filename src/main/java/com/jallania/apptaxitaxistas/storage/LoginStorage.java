/*
 * Stores the logged-in driver's data under the single key LOGIN, which equals the name
 * VerifyLoginDriverOutputDto.b() returns.
 */
package com.jallania.apptaxitaxistas.storage;

import com.codename1.d.p;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;

public class LoginStorage  {

 
	private static final String LOGIN = "VerifyLoginDriverOutputDto";
	 
	/**leido de la bd*/
	public VerifyLoginDriverOutputDto getLoginDriver() {
		// The cast throws ClassCastException if another type sits under this key.
		return (VerifyLoginDriverOutputDto)p.a().f(LOGIN);
	}
	
	/**escribir en la bd*/
	public void setLoginDriver(VerifyLoginDriverOutputDto loginDriver) {
		p.a().a(LOGIN, loginDriver);
	}
}
