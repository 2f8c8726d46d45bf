/*
 * Covers login from the Login form: the local checks for a blank user, a blank password and a
 * missing device key, a refused password, a driver with one taxi, a driver with several taxis, and
 * taxis held by another device. Each case checks the dialog text or the form name. It also
 * compares the backend's record of which device holds a taxi with the key the app reports.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.codename1.l.r;
import com.codename1.l.s;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.storage.LoginStorage;
import com.jallania.b.constants.MessageCode;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void missingUserPasswordOrDeviceKeyEachGiveTheirMessage() {
        startApp();
        // A user made of a single space must give the same missing-identification message as an
        // empty one.
        login(" ", "uno123");
        assertEquals(UserMessage.LOGIN_FALTA_IDENTIFICACION.getText(), dialogMessage());
        login("conductor.uno@example.com", "");
        assertEquals(UserMessage.LOGIN_FALTA_CONTRASENA.getText(), dialogMessage());
        // With "push_key" set to null by this call, the valid credentials below must give the
        // device-key message, and the app must stay on Login.
        com.codename1.d.o.a("push_key", (String) null);
        login("conductor.uno@example.com", "uno123");
        assertEquals(UserMessage.MSJ_ERROR_DEVICEKEY.getText(), dialogMessage());
        assertEquals("Login", formName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageTranslated() {
        startApp();
        login("conductor.uno@example.com", "otra");
        assertEquals(MessageCode.MSG_ERROR_USER_LOGIN.getMessage(), dialogMessage());
        // A refused login leaves no driver saved.
        assertNull(new LoginStorage().getLoginDriver());
    }

    @Test
    public void oneTaxiIsAssociatedAndTheDriverGoesToMain() {
        startApp();
        login("conductor.uno@example.com", "uno123");
        assertEquals("Main", formName());
        assertEquals("Carlos Andrés Ramírez Gómez", ((r) find("lblNombreTaxista")).getText());
        // Taxi 11 must now be held by the same key value that the app reports.
        assertEquals(com.codename1.j.a_2.a(), backend.taxiDevice(11));
        assertEquals("conductor.uno@example.com", new LoginStorage().getLoginDriver().getUserName());
    }

    @Test
    public void severalTaxisArePickedFromTheSelectionDialog() {
        startApp();
        login("conductor.dos@example.com", "dos123");
        assertEquals("DialogoSeleccionTaxi", formName());
        s taxis = (s) find("listaTaxis");
        assertEquals(2, taxis.getModel().getSize());
        // Picks the first of the two taxis, which the backend records as taxi 21.
        taxis.tap(0);
        idle();
        assertEquals("Main", formName());
        assertEquals(com.codename1.j.a_2.a(), backend.taxiDevice(21));
        assertNotNull(new LoginStorage().getLoginDriver());
    }

    @Test
    public void aTaxiHeldByAnotherDeviceIsRefusedUnlessForced() {
        startApp();
        login("conductor.dos@example.com", "dos123");
        ((s) find("listaTaxis")).tap(1);
        idle();
        assertEquals(UserMessage.LOGIN_ERROR_ASOCIAR_TAXI.getText(), dialogMessage());
        // The refused association leaves taxi 22 with the device that already held it.
        assertEquals("dispositivo-otro-22", backend.taxiDevice(22));

        tap("btnCancelar");
        login("conductor.tres@example.com", "tres123");
        // The third driver's taxis are all held elsewhere, so a confirmation dialog asks before
        // anything changes; OK forces the association of taxi 31 and opens Main.
        assertEquals("DialogoConfirmacion", formName());
        assertEquals(UserMessage.LOGIN_ERROR_TAXIS_OCUPADOS.getText(), ((com.codename1.l.ac) find("lblTextoDialogo")).t());
        tap("btnOk");
        assertEquals("Main", formName());
        assertEquals(com.codename1.j.a_2.a(), backend.taxiDevice(31));
    }
}
