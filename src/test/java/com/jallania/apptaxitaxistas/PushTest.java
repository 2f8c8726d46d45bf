/*
 * Tests push handling end to end by broadcasting C2DM intents to the app's package. It covers
 * registration errors, selected services fetched into Main's list, finish, no-accept, accept and
 * cancel messages, logout caused by another device, and messages that arrive while the app is not
 * running. Messages are sent as type "1" or "3"; the type "3" cases carry text separated by
 * semicolons.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.codename1.l.r;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.network.ServiceManager;
import com.jallania.apptaxitaxistas.storage.LoginStorage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PushTest extends AppTestBase {

    @Test
    public void aRegistrationErrorReachesTheController() {
        startApp();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is captured so the app's printed log can be searched, and the finally block
        // restores it even when the broadcast throws.
        System.setOut(new PrintStream(log, true));
        try {
            Intent error = new Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(app().getPackageName());
            app().sendBroadcast(error.putExtra("error", "SERVICE_NOT_AVAILABLE"));
            idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString(), log.toString().contains("reg Error"));
        // The log must contain "Error 0", a newline, and then the error code from the intent.
        assertTrue(log.toString().contains("Error 0\nSERVICE_NOT_AVAILABLE"));
    }

    @Test
    public void selectedServicesAreFetchedAndShownOnTopUpToTen() {
        loginUno();
        select("101", 1);
        assertEquals("Calle 45 # 12-30", row(0).get("lblValorDestino"));
        assertEquals("Frente al parque Santander", row(0).get("lblClue"));
        select("102", 2);
        // 101 is pushed again; the total below shows it is not stored twice.
        push("selectedForService:id=101", "1");
        String[] more = {"103", "104", "106", "107", "108", "109", "110", "111", "112"};
        int n = 2;
        for (String id : more) {
            // The cap keeps n at ten or below. 103 through 111 give 3 to 10, and 112 stays at 10.
            n = Math.min(10, n + 1);
            select(id, n);
        }
        assertEquals(10, rows());
        // ServiceManager keeps all eleven distinct services (101, 102 and nine more) while the
        // view shows ten.
        assertEquals(11, ServiceManager.getServiceList().size());
    }

    @Test
    public void finishedAndNotAcceptedServicesLeaveTheList() {
        loginUno();
        select("101", 1);
        select("102", 2);
        push("serviceFinish:id=101", "1");
        // Finishing 101 leaves only 102.
        assertEquals(1, rows());
        applyForTopRow();
        assertNotNull(ui().getSession().getDialog());
        // Applying opens a dialog that the session records, and that dialog is the form on screen.
        assertEquals(ui().getSession().getDialog(), form());
        push("noAccepted:id=102", "1");
        // The no-accept message for 102 must empty the list and also close and forget the dialog.
        assertEquals(0, rows());
        assertNull(ui().getSession().getDialog());
        assertEquals("Main", formName());
    }

    @Test
    public void typeThreeCarriesTwoMessages() {
        loginUno();
        select("101", 1);
        select("102", 2);
        // Both messages in the type "3" push take effect, so both rows go.
        push("serviceFinish:id=101;serviceFinish:id=102", "3");
        assertEquals(0, rows());
    }

    @Test
    public void acceptedServiceOpensTheConfirmationAndTheClientMayCancelIt() {
        loginUno();
        select("101", 1);
        applyForTopRow();
        push("acceptedForService:id=101", "1");
        assertEquals("ConfirmacionServicio", formName());
        assertEquals("Frente al parque Santander", ((r) find("lblDatoPista")).getText());
        assertEquals("Calle 45 # 12-30", ((r) find("lblDatoDireccion")).getText());
        assertEquals("Ana Martínez", ((r) find("lblDatoNombre")).getText());
        push("serviceCancel:id=101", "1");
        // The cancellation dialog appears later, so the test waits for it.
        waitFor(() -> "DialogoGenerico".equals(formName()));
        assertEquals(UserMessage.SERVICIO_ASIGNADO_CANCELADO.getText(), dialogMessage());
        assertEquals("Main", formName());
        // A cancelled service is no longer the last service.
        assertNull(ServiceManager.getLastService());
    }

    @Test
    public void anotherDeviceLogsTheDriverOut() {
        loginUno();
        push("logAnotherDevice", "1");
        // The session is ended because the same driver logged in on another device.
        assertEquals(UserMessage.LOGIN_INICIO_SESION_OTRO_DISPOSITIVO.getText(), dialogMessage());
        assertEquals("Login", formName());
        assertNull(new LoginStorage().getLoginDriver());
    }

    @Test
    public void pushesWhileNotRunningAreStoredAndNotified() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app was never started in this test, so the push must become notification 1. Its
        // ticker is the text before the first semicolon.
        push("Nuevo servicio;detalle", "3");
        Notification one = shadowOf(nm).getNotification(1);
        assertEquals("Nuevo servicio;detalle", one.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Nuevo servicio", one.tickerText.toString());
        push("Otro servicio", "1");
        // A second push updates the same notification 1, with a count of two and one line per
        // message.
        Notification two = shadowOf(nm).getNotification(1);
        assertEquals(2, two.number);
        assertEquals(2, two.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);

        // A boot broadcast must start PushNotificationService.
        app().sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED").setPackage(app().getPackageName()));
        idle();
        assertEquals(PushNotificationService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
