/*
 * Tests the Main form after login: a restart with a saved driver, pause and resume, status icons
 * that follow GPS and the network, switching between unavailable and available, the menus and back
 * navigation, logout, and lifecycle states reported to the backend. Icons are compared with theme
 * images by their bytes. Timers are counted as live threads whose names start with "Timer-", which
 * is the default name java.util.Timer gives its threads.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import backend.BackendServer;

import com.codename1.l.f_2;
import com.codename1.l.h_2;
import com.codename1.l.r;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.storage.LoginStorage;
import com.jallania.b.constants.MessageCode;
import com.jallania.b.constants.TimerType;
import com.jallania.cache.ObjectCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MainTest extends AppTestBase {

    private static byte[] image(String name) {
        // Returns the bytes of the named theme image, so label icons can be compared by content.
        return ui().getTheme().e(name).getData();
    }

    private static byte[] icon(String label) {
        com.codename1.l.p icon = ((r) ui().a(label, ui().getSession().getView())).getIcon();
        // Returns null while the label has no icon, which statusIconsFollowGpsAndInternet waits
        // past.
        return icon == null ? null : icon.getData();
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> threads = new HashSet<>();
        // Lists every live thread in the JVM, including timers left by earlier tests, which is why
        // the navigation test takes a snapshot first.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-")) {
                threads.add(t);
            }
        }
        return threads;
    }

    @Test
    public void aSavedDriverStartsOnMainAndTheFirstLaunchRegistersTheDeviceOnce() throws Exception {
        startApp();
        // Registration is awaited before login, so the count after the restart stays at one only
        // if the later launch does not register again.
        waitFor(() -> backend.deviceRegistrations() == 1);
        login("conductor.uno@example.com", "uno123");
        // The restart keeps files and preferences, so the saved driver goes straight to Main
        // without a login.
        restartApp();
        assertEquals("Main", formName());
        assertEquals("Carlos Andrés Ramírez Gómez", ((r) find("lblNombreTaxista")).getText());
        assertEquals(1, backend.deviceRegistrations());
    }

    @Test
    public void pauseAndResumeShowTheSameForm() {
        loginUno();
        menu("Ayuda");
        // The looper runs after both pause and resume, so the form checked afterwards reflects the
        // app's lifecycle handling.
        activity.pause();
        idle();
        activity.resume();
        idle();
        assertEquals("Ayuda", formName());
    }

    @Test
    public void statusIconsFollowGpsAndInternet() {
        loginUno();
        // Waits until both labels have icons before checking which images they show.
        waitFor(() -> icon("lblEstadoGps") != null && icon("lblEstadoInternet") != null);
        assertArrayEquals(image("icon_gps.png"), icon("lblEstadoGps"));
        assertArrayEquals(image("wifi53x53.png"), icon("lblEstadoInternet"));
        // With the GPS provider switched off and no active network, both icons must change to
        // their _OUS images.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        waitFor(() -> java.util.Arrays.equals(image("wifi53x53_OUS.png"), icon("lblEstadoInternet"))
                && java.util.Arrays.equals(image("icon_gps_OUS.png"), icon("lblEstadoGps")));
    }

    @Test
    public void theDriverSwitchesBetweenUnavailableAndAvailable() throws Exception {
        loginUno();
        // A single selected service lets rows() show the list going from one row to none.
        select("101", 1);
        // The button that makes the driver unavailable has no text, hence the empty string.
        tapButton("cntBtnNoDisponible", "");
        assertEquals("INA", backend.driverState(1));
        assertEquals(0, rows());
        // Exactly one child appears in this container when unavailable, and that child holds the
        // button for becoming available again.
        assertEquals(1, ((h_2) find("cntLblTaxiNoDisponible")).getChildren().size());
        assertArrayEquals(image("icon_no_disponible.png"), ((r) find("lblIconoEstado")).getIcon().getData());

        // The unavailable state must survive a restart.
        restartApp();
        assertEquals(1, ((h_2) find("cntLblTaxiNoDisponible")).getChildren().size());
        tapButton("cntLblTaxiNoDisponible", UserMessage.MSJ_BOTON_VOLVER_DISPONIBLE.getText());
        assertEquals("FRE", backend.driverState(1));
        assertEquals(1, rows());
        assertEquals(0, ((h_2) find("cntLblTaxiNoDisponible")).getChildren().size());

        // With the backend stopped, the next switch must fail with the connection error dialog.
        backend.stop();
        tapButton("cntBtnNoDisponible", "");
        assertEquals(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText(), dialogMessage());
    }

    @Test
    public void menusHistoryHelpAboutAndBackNavigation() {
        loginUno();
        // The snapshot is taken right after login, so only threads started later are counted
        // below.
        Set<Thread> timers = timerThreads();
        List<String> names = new ArrayList<>();
        for (f_2 c : form().getCommands()) {
            names.add(c.getName());
        }
        // containsAll ignores order and extra commands, and the message lists the names actually
        // found if the check fails.
        assertTrue(names.toString(), names.containsAll(List.of("Solicitudes de Taxi", "Historial", "Ayuda",
                "Acerca de", "Cambiar contraseña", "Cerrar sesión")));

        menu("Historial");
        com.codename1.l.s history = (com.codename1.l.s) find("listaHistorial");
        // The backend's history for driver one holds one entry.
        assertEquals(1, history.getModel().getSize());
        java.util.Hashtable row = (java.util.Hashtable) history.getModel().getItemAt(0);
        assertEquals("2024/05/10 14:30:00", row.get("lblFechaHora"));
        assertEquals("Carrera 7 # 72-41", row.get("lblDireccion"));
        assertEquals("Edificio azul", row.get("lblPista"));

        menu("Ayuda");
        // Each of the five help steps must show an icon.
        for (int i = 1; i <= 5; i++) {
            assertNotNull(((r) find("lblAyudaPaso" + i)).getIcon());
        }
        menu("Acerca de");
        assertEquals("Versión 1.0.10", ((r) find("lblVersion")).getText());
        // The same command, tapped twice, leads back from About to Help and then to History, in
        // reverse order of the visits.
        form().bW().tap();
        idle();
        assertEquals("Ayuda", formName());
        form().bW().tap();
        idle();
        assertEquals("Historial", formName());
        menu("Solicitudes de Taxi");
        assertEquals("Main", formName());
        menu("Historial");
        menu("Solicitudes de Taxi");
        // each visit to Main replaces the icon and location timers of the visit before
        waitFor(() -> {
            Set<Thread> started = timerThreads();
            started.removeAll(timers);
            // The bound of three counts only Timer threads that were missing from the snapshot
            // taken after login.
            return started.size() <= 3;
        });
        form().bW().tap();
        // Tapped on Main, this command must finish the activity.
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void logoutClearsTheSessionUnlessTheServerRefuses() throws Exception {
        loginUno();
        // Changing the password from outside makes the app's saved password stale. Logout is then
        // refused with the authentication error, and the saved driver stays.
        post("/security/changePassword?user=conductor.uno@example.com&password=" + BackendServer.encode("uno123")
                + "&newPassword=" + BackendServer.encode("cambiada"), "{}");
        menu("Cerrar sesión");
        tap("btnOk");
        assertEquals(MessageCode.MSG_ERROR_AUTHENTICATION.getMessage(), dialogMessage());
        assertNotNull(new LoginStorage().getLoginDriver());
        // Cancel closes the logout confirmation, which stays open after the refusal.
        tap("btnCancelar");

        // Restoring the old password lets the second logout succeed.
        post("/security/changePassword?user=conductor.uno@example.com&password=" + BackendServer.encode("cambiada")
                + "&newPassword=" + BackendServer.encode("uno123"), "{}");
        // The key is read before logout so the new key can be compared with it.
        String key = com.codename1.j.a_2.a();
        menu("Cerrar sesión");
        tap("btnOk");
        assertEquals("Login", formName());
        assertNull(new LoginStorage().getLoginDriver());
        // the key was deregistered; the Login form registers a new one
        assertNotNull(com.codename1.j.a_2.a());
        assertTrue(!key.equals(com.codename1.j.a_2.a()));
        // Logout must remove the location timer from the cache and release taxi 11 in the backend.
        assertNull(ObjectCache.getInstance().get(TimerType.DRIVER_LOCATION_TIMER.getCode()));
        assertNull(backend.taxiDevice(11));
    }

    @Test
    public void heartbeatAndLifecycleReporting() {
        loginUno();
        // Waits until the app has broadcast the heartbeat action.
        waitFor(() -> shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.google.android.intent.action.MCS_HEARTBEAT".equals(i.getAction())));
        activity.pause().stop();
        idle();
        activity.restart().start().resume();
        idle();
        activity.pause().stop().destroy();
        idle();
        // Cleared because the activity was already destroyed, so stopApp does not destroy it a
        // second time.
        activity = null;
        List<String> states = new ArrayList<>();
        for (BackendServer.AppStateEntry e : backend.appStates()) {
            assertEquals(1L, e.driverId());
            states.add(e.stateValue());
        }
        // The backend must hold exactly these four entries, in this order, all for driver 1.
        assertEquals(List.of("OSP", "OST", "OSP", "ODY"), states);
    }
}
