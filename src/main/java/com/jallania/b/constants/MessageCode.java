/*
 * Maps message keys to user-facing texts, with each constant supplying its key and text by
 * overriding the two abstract methods. AppUtils.translateMessage looks a key up with fromKey and
 * shows the matching text, or falls back to the raw key. Keys are matched exactly and do not
 * follow the constant names; for example, MSG_ERROR_USER_LOGIN answers only to "msgErrorLogin".
 */
package com.jallania.b.constants;

public enum MessageCode {
	
	/**
	 * Lookups use the key string returned here, never the constant name.
	 */
	MSG_ERROR_USER {
        @Override
        public String getKey() {
            return "msgErrorUser";
        }
        @Override
        public String getMessage() {
            return "El usuario no se encuentra registrado en la aplicación";
        }
    },
	MSG_ERROR_USER_LOGIN {
        @Override
        public String getKey() {
            return "msgErrorLogin";
        }
        @Override
        public String getMessage() {
            return "Usuario o contraseña incorrecta";
        }
    },
    /**
     * Unlike every other key, this one has no "Error" after "msg", so it must arrive as
     * msgUserInactive to match.
     */
    MSG_ERROR_USER_INACTIVE {
        @Override
        public String getKey() {
            return "msgUserInactive";
        }
        @Override
        public String getMessage() {
            return "Usuario inactivo";
        }
    },
	MSG_ERROR_CLIENT_EXISTS {
        @Override
        public String getKey() {
            return "msgErrorClientExists";
        }
        @Override
        public String getMessage() {
            return "Este usuario no está registrado como cliente en el aplicativo";
        }
    },
	MSG_ERROR_DRIVER_EXISTS {
        @Override
        public String getKey() {
            return "msgErrorDriverExists";
        }
        @Override
        public String getMessage() {
            return "Este usuario no está registrado como taxista en el aplicativo";
        }
    },
	MSG_ERROR_DRIVER_STATE {
        @Override
        public String getKey() {
            return "msgErrorDriverState";
        }
        @Override
        public String getMessage() {
            return "Taxista no aprobado";
        }
    },
	MSG_ERROR_TAXI {
        @Override
        public String getKey() {
            return "msgErrorTaxi";
        }
        @Override
        public String getMessage() {
            return "Señor usuario, no posee taxis registrados";
        }
    },
	MSG_ERROR_TAXI_STATE {
        @Override
        public String getKey() {
            return "msgErrorTaxiState";
        }
        @Override
        public String getMessage() {
            return "Señor usuario, no posee taxis disponibles";
        }
    },
	MSG_ERROR_TAXI_FEE {
        @Override
        public String getKey() {
            return "msgErrorTaxiFee";
        }
        @Override
        public String getMessage() {
            return "No posee taxis disponibles con cuota pagada de este mes";
        }
    },
	MSG_ERROR_NO_TAXI_NEAR {
        @Override
        public String getKey() {
            return "msgErrorNoTaxiNear";
        }
        @Override
        public String getMessage() {
            return "No existen taxis cercanos disponibles para atender el servicio";
        }
    },
	MSG_ERROR_SERVICE_FINISHED {
        @Override
        public String getKey() {
            return "msgErrorServiceFinished";
        }
        @Override
        public String getMessage() {
            return "El servicio al que se ha postulado no está vigente.";
        }
    },	
	MSG_ERROR_NO_SERVICE {
        @Override
        public String getKey() {
            return "msgErrorNoService";
        }
        @Override
        public String getMessage() {
            return "El servicio no existe";
        }
    },
    MSG_ERROR_AUTHENTICATION {
        @Override
        public String getKey() {
            return "msgErrorAuthentication";
        }
        @Override
        public String getMessage() {
            return "Error autenticando usuario que consume el servicio";
        }
    },
	MSG_ERROR_EXCEPTION {
        @Override
        public String getKey() {
            return "msgErrorException";
        }
        @Override
        public String getMessage() {
            return "Error por una excepción";
        }
    },
	/**
	 * This text is in English, unlike the other messages.
	 */
	MSG_ERROR_NO_SELECTED {
        @Override
        public String getKey() {
            return "msgErrorNoSelected";
        }
        @Override
        public String getMessage() {
            return "The register doesn't exists";
        }
    },
	MSG_ERROR_NOT_MATCH_CODE {
        @Override
        public String getKey() {
            return "msgErrorNotMatchCode";
        }
        @Override
        public String getMessage() {
            return "El código de confirmación no coincide";
        }
    },
	MSG_ERROR_TAXI_ACTIVE {
        @Override
        public String getKey() {
            return "msgErrorTaxiActive";
        }
        @Override
        public String getMessage() {
            return "Usted ya cuenta con una sesión activa en el sistema. Por favor ciérrela e intente de nuevo.";
        }
    };
	
    /**
     * Every constant must override both methods; a constant added without them does not compile.
     */
    public abstract String getKey();
    public abstract String getMessage();
    
    /**
     * Scans the constants in declaration order with case-sensitive equals, and returns null for an
     * unknown or null key, so callers must handle null. The current keys are all distinct, so at
     * most one constant matches; if a key were duplicated, the earlier constant would always win.
     */
    public static MessageCode fromKey(String key) {
        for(MessageCode mesCode : values()) {
            if(mesCode.getKey().equals(key)) {
                return mesCode;
            }
        }
        return null;
    }
}
