/*
 * Maps notification codes to types, and fromCode turns an incoming code string back into a
 * constant.
 */
package com.jallania.b.constants;

public enum NotificationType {
	
	
	SELECTED_FOR_SERVICE("selectedForService"),
	ERROR_NO_SERVICE("errorNoService"),
	SERVICE_FINISH("serviceFinish"),
	SERVICE_CANCEL("serviceCancel"),
	ACCEPTED_FOR_SERVICE("acceptedForService"),
	NO_ACCPTED("noAccepted"),
    /**
     * The code does not follow the constant name, so lookups must use logAnotherDevice.
     */
    FORCE_LOGOUT("logAnotherDevice");
	
	private String code;

	private NotificationType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

    /**
     * Returns null for an unknown or null code; matching is exact and case-sensitive.
     */
    public static NotificationType fromCode(String code) {
        for(NotificationType type : values()) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
