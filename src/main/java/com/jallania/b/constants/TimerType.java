/*
 * Codes that DriverLocationTimer and HeartbeatManager use as thread-name suffixes and as
 * ObjectCache keys for their running instances.
 */
package com.jallania.b.constants;

public enum TimerType {

	DRIVER_LOCATION_TIMER("DLT"),
	HEARTBEAT_MANAGER("HM"),
	AUTO_SERVICE_REMOVAL_TIMER("ASRT");

	private String code;

	private TimerType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
