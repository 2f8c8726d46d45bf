/*
 * Tests the two password dialogs. The forgotten-password request from Login checks for a missing,
 * a malformed and an unknown e-mail before reporting the backend's success. The change dialog from
 * Main checks for a missing password, a missing confirmation and a mismatch. After a change, the
 * backend and the saved login both hold the PasswordEncoder hash of the new password, and a later
 * history call still succeeds.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.storage.LoginStorage;
import com.jallania.apptaxitaxistas.util.PasswordEncoder;

import org.junit.Test;

public class PasswordTest extends AppTestBase {

    @Test
    public void forgottenPasswordChecksTheEmailAndReportsTheSending() {
        startApp();
        tap("btnRecordarPassword");
        assertEquals("DialogoRememberPassword", formName());
        tap("btnAceptar");
        assertEquals(UserMessage.RECORDAR_CONTRASENA_FALTA_EMAIL.getText(), dialogMessage());
        // An address whose domain has no dot must be rejected as invalid before any request is
        // sent.
        type("txtEmail", "conductor.uno@example");
        tap("btnAceptar");
        assertEquals(UserMessage.OLVIDAR_CONTRASENA_EMAIL_INVALIDO.getText(), dialogMessage());
        // A well-formed address that the backend does not know must be reported as a failed
        // sending.
        type("txtEmail", "nadie@example.com");
        tap("btnAceptar");
        assertEquals(UserMessage.RECORDAR_CONTRASENA_ENVIO_FALLIDO.getText(), dialogMessage());
        type("txtEmail", "conductor.uno@example.com");
        tap("btnAceptar");
        assertEquals(UserMessage.RECORDAR_CONTRASENA_ENVIO_EXITOSO.getText(), dialogMessage());
        assertEquals("Login", formName());
    }

    @Test
    public void changedPasswordIsKeptEncodedAndUsedByLaterCalls() {
        startApp();
        login("conductor.uno@example.com", "uno123");
        menu("Cambiar contraseña");
        assertEquals("DialogoRecordarContrasena", formName());
        tap("btnOk");
        assertEquals(UserMessage.OLVIDO_CONTRASENA_FALTA_CONTRASENA.getText(), dialogMessage());
        type("txtContrasena", "nueva1");
        tap("btnOk");
        assertEquals(UserMessage.OLVIDO_CONTRASENA_FALTA_CONFIRMAR.getText(), dialogMessage());
        type("txtConfirmarContrasena", "nueva2");
        tap("btnOk");
        assertEquals(UserMessage.OLVIDO_CONTRASENA_CONTRASENAS_DIFERENTES.getText(), dialogMessage());
        type("txtConfirmarContrasena", "nueva1");
        tap("btnOk");
        assertEquals(UserMessage.OLVIDO_CONTRASENA_CAMBIO_EXITOSO.getText(), dialogMessage());

        String encoded = new PasswordEncoder("nueva1").encode();
        // Both the backend's record and the saved login must hold the hex SHA-256 of the new
        // password rather than the text itself.
        assertEquals(encoded, backend.driverPassword(1));
        assertEquals(encoded, new LoginStorage().getLoginDriver().getPassword());
        menu("Historial");
        // The one-row history shows that the new hash authenticates later calls.
        assertEquals(1, ((com.codename1.l.s) find("listaHistorial")).getModel().getSize());
        // login, change and history send the password in the body, never in the URL
        assertTrue(backend.queries().toString(), backend.queries().stream().noneMatch(q -> q.contains("password")));
    }
}
