/*
 * Lists the texts the app shows the user, in Spanish, each constant wrapping one fixed string read
 * through getText. Prefixes group them: LOGIN_ for sign-in checks and errors; OLVIDAR_, RECORDAR_
 * and OLVIDO_ for password recovery and change; TITULO_DIALOGO_ for dialog titles; BOTON_DIALOGO_
 * for button labels; and MSJ_ or MSG_ for other notices. Accented letters and inverted marks are
 * written as Unicode escapes, so the source stays plain ASCII.
 */
package com.jallania.apptaxitaxistas.messages;

public enum UserMessage {
	LOGIN_FALTA_IDENTIFICACION("Debe digitar su usuario"),
	LOGIN_FALTA_CONTRASENA("Debe digitar su contrase\u00f1a."),
	LOGIN_USUARIO_CONTRASENA_INCORRECTA("La contrase\u00f1a que ingres\u00f3 es incorrecta."),
	LOGIN_INICIO_SESION_OTRO_DISPOSITIVO("Se ha iniciado sesi\u00f3n desde otro dispositivo."),
	LOGIN_ERROR_INICIO_SESION("Ha ocurrido un error al iniciar sesi\u00f3n."),
	LOGIN_ERROR_USUARIO_NO_REGISTRADO("Este usuario no est\u00e1 registrado."),
	LOGIN_ERROR_USUARIO_NO_REGISTRADO_COMO_CLIENTE("Este usuario no est\u00e1 registrado como cliente."),
	LOGIN_ERROR_CONTRASENA_INCORRECTA("La contrase\u00f1a de este usuario es incorrecta."),
	LOGIN_ERROR_USUARIO_INACTIVO("Este usuario se encuentra inactivo."),
	/**
	 * Unlike the other LOGIN_ texts, this one asks the user a question instead of only reporting
	 * an error.
	 */
	LOGIN_ERROR_TAXIS_OCUPADOS("Ya tiene una sesi\u00f3n abierta, \u00bfDesea cerrarla?"),
	LOGIN_ERROR_ASOCIAR_TAXI("Ha ocurrido un error al asociar este taxi, por favor int\u00e9ntelo de nuevo."),
	OLVIDAR_CONTRASENA_EMAIL_INVALIDO("Ingrese un correo electr\u00f3nico v\u00e1lido."),
	RECORDAR_CONTRASENA_FALTA_EMAIL("Por favor digite el correo electr\u00f3nico con el que se registr\u00f3."),
	RECORDAR_CONTRASENA_ENVIO_EXITOSO("Hemos enviado un correo electr\u00f3nico a su cuenta con la contrase\u00f1a de ingreso."),
	RECORDAR_CONTRASENA_ENVIO_FALLIDO("No hemos podido enviar su contrase\u00f1a al correo. Por favor, aseg\u00farese de que \u00e9ste es correcto."),
	OLVIDO_CONTRASENA_FALTA_USUARIO("Por favor digite su usuario."),
	OLVIDO_CONTRASENA_FALTA_CONTRASENA("Por favor digite su nueva contrase\u00f1a."),
	OLVIDO_CONTRASENA_FALTA_CONFIRMAR("Por favor confirme su contrase\u00f1a."),
	OLVIDO_CONTRASENA_CONTRASENAS_DIFERENTES("Las contrase\u00f1as no coinciden. Por favor digite nuevamente su nueva contrase\u00f1a."),
	OLVIDO_CONTRASENA_CAMBIO_EXITOSO("Se ha cambiado su contrase\u00f1a exitosamente."),
	CONFIRMACION_CANCELAR_SERVICIO("\u00bfEst\u00e1 seguro que desea cancelar el servicio?"),
	SERVICIO_ASIGNADO_CANCELADO("El servicio fue cancelado por el cliente."),
	UBICACION_NO_DETERMINADA("No se ha determinado su ubicaci\u00f3n a\u00fan. Verifique que los servicios de ubicaci\u00f3n est\u00e1n habilitados."),
	ERROR_CARGANDO_UBICACION("No se ha podido determinar su ubicaci\u00f3n en estos momentos."),
	TITULO_DIALOGO_ERROR("Error"),
	TITULO_DIALOGO_INFORMACION("Informaci\u00f3n"),
	TITULO_DIALOGO_CONFIRMACION("Confirmaci\u00f3n"),
	TITULO_DIALOGO_MENSAJE("Mensaje"),
	TITULO_DIALOGO_CERRAR_SESION("Cerrar sesi\u00f3n"),
	MSJ_DIALOGO_ESPERA("Un momento por favor..."),
	MSJ_DIALOGO_ESPERA_UBICACION("Obteniendo su ubicaci\u00f3n"),
	MSJ_ERROR_DEVICEKEY("Ocurri\u00f3 un problema al registrar las notificaciones en su dispositivo, por favor cierre completamente la aplicaci\u00f3n y vuelvala a iniciar."),
	MSJ_ERROR_CODIGO("El c\u00f3digo escrito no corresponde con el de la carrera"),
	MSJ_ERROR_FALTA_CODIGO_CONFIRMACION("Por favor digite el c\u00f3digo de confirmaci\u00f3n."),
	MSG_ESPETANDO_ASIGNACION("Esperando asignaci\u00f3n"),
	MSJ_ERROR_CONEXION_SERVIDOR("Ha ocurrido un error con el servidor por favor int\u00e9ntelo de nuevo."),
	MSJ_ERROR_EXCEPCION("Ha ocurrido un error al procesar su solicitud. Por favor int\u00e9ntelo nuevamente."),
	MSJ_ERROR_CAMBIAR_ESTADO("En este momento se encuentra 'No Disponible', por favor cambie su estado a 'Disponible'."),
	CONFIRMACION_CERRAR_SESION("\u00bfEst\u00e1 seguro que desea cerrar sesi\u00f3n?"),
	/**
	 * These two labels mean available and not available. The first is quoted inside the text of
	 * the next constant.
	 */
	MSJ_BOTON_VOLVER_DISPONIBLE("Disponible"),
	MSJ_BOTON_VOLVER_NO_DISPONIBLE("No Disponible"),
	/**
	 * This constant must stay below MSJ_BOTON_VOLVER_DISPONIBLE. Enum constants are built in
	 * declaration order, so moving it above would reference a constant that does not yet exist.
	 * Built this way, the quoted button name always matches that label's text.
	 */
	MSJ_TEXTO_CONTAINER_NO_DISPONIBLE("No recibir\u00e1 servicios mientras est\u00e1 en estado 'No Disponible'. Presione el bot\u00f3n '"+MSJ_BOTON_VOLVER_DISPONIBLE.getText()+"' para cambiarlo."),
	BOTON_DIALOGO_OK("OK"),
	BOTON_DIALOGO_SI("S\u00ed"),
	BOTON_DIALOGO_NO("No"),
	BOTON_DIALOGO_CANCELAR("Cancelar")
	;
	
	/**
	 * Set once by the constructor and changed by no method here, so each constant's text stays
	 * fixed for the whole run.
	 */
	private String text;
	
	private UserMessage(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
}
