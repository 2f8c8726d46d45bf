/*
 * Pairs each location source with the lowercase provider name returned by getCode.
 */
package com.jallania.b.constants;

public enum LocationProvider {

	GPS_PROVIDER("gps"),
	NETWORK_PROVIDER("network"),
	PASSIVE_PROVIDER("passive");

	private String code;

	private LocationProvider(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
