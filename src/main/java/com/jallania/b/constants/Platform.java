/*
 * Pairs each mobile platform with a short lowercase code returned by getCode; there is no reverse
 * lookup.
 */
package com.jallania.b.constants;

public enum Platform {

	IOS("ios"),
	BLACKBERRY("rim"),
	WINDOWS_PHONE("win"),
	ANDROID("and"),
	J2ME("me");
	
	private String code;

	private Platform(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
