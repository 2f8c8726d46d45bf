/*
 * Gives each lifecycle stage a fixed three-letter code, read through getCode; there is no reverse
 * lookup.
 */
package com.jallania.b.constants;

public enum LifecycleEvent {

	ONCREATE("OCE"),
	ONSTART("OST"),
	ONRESUME("ORE"),
	ONPAUSE("OPE"),
	ONSTOP("OSP"),
	ONDESTROY("ODY"),
	ONRESTART("ORT");
	
	private String code;

	private LifecycleEvent(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
