/*
 * Gives each driver status a three-letter code. DriverLocationTimer sends no location while the
 * stored state equals INACTIVE's code.
 */
package com.jallania.b.constants;

public enum DriverStatus {

	INACTIVE("INA"),
	BUSY("BUS"),
	FREE("FRE");

	private String code;

	private DriverStatus(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
