/*
 * Base for the app's end-to-end tests under Robolectric. Before each test it starts a new backend,
 * passes its URLs to the app through system properties, resets the app's static state and grants
 * location and phone permissions. The helpers drive the UI by component name and run the main
 * looper after each action so that its effects are visible, and waitFor polls with a timeout for
 * work done on background threads. Timers held in ObjectCache are stopped before each simulated
 * process start and after each test, so no timer from one test keeps running into the next.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.taxi.MainController;
import app.ui.ResourceStateMachine;
import backend.BackendServer;

import com.codename1.l.f_2;
import com.codename1.l.g_2;
import com.codename1.l.h_2;
import com.codename1.l.k;
import com.codename1.l.n;
import com.jallania.apptaxitaxistas.app.ui.AppState;
import com.jallania.apptaxitaxistas.app.ui.LocationSession;
import com.jallania.b.constants.TimerType;
import com.jallania.cache.ObjectCache;
import com.jallania.tasks.DriverLocationTimer;
import com.jallania.tasks.HeartbeatManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the backend stand-in and the app as a fresh process would, and drives it as a user: taps,
 * typing and broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new backend is started for every test in startBackend and stopped in stopApp.
     */
    protected BackendServer backend;
    /**
     * Stays null until startApp runs; stopApp tears the activity down only when this is set, so a
     * test that destroys the activity itself must set it back to null.
     */
    protected ActivityController<AppTaxi_TaxistasStub> activity;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        // These properties point at this test's backend and are set before the app is started in
        // any test.
        System.setProperty("taxi.serverUrl", backend.serverUrl());
        System.setProperty("taxi.webUrl", backend.webUrl());
        System.setProperty("cn1.registerDeviceUrl", backend.registerDeviceUrl());
        freshProcess();
        // Permissions are granted after the static reset and before any startApp, so the app never
        // sees them missing.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /** A new process: the app's static state starts empty (files and preferences stay). */
    private static void freshProcess() throws Exception {
        // Timers are cancelled first, because resetting the fields below does not touch the
        // objects cached in ObjectCache.
        stopTimers();
        // The fields are found by name through reflection, so renaming any of them makes every
        // test fail in setup with NoSuchFieldException.
        setStatic(MainController.class, "session", new AppState());
        setStatic(MainController.class, "locationSession", new LocationSession());
        setStatic(AppController.class, "mainController", null);
        setStatic(AppTaxi_TaxistasStub.class, "controller", null);
    }

    /** Closes the app and starts it again in a new process. */
    protected void restartApp() throws Exception {
        // Takes the activity through pause, stop and destroy as a real close would, and runs their
        // callbacks before the static state is reset.
        activity.pause().stop().destroy();
        idle();
        freshProcess();
        startApp();
    }

    protected void loginUno() {
        startApp();
        login("conductor.uno@example.com", "uno123");
        assertEquals("Main", formName());
    }

    /** Rows shown by Main's requests list. */
    protected static int rows() {
        // Reads the model behind the session's view, so the count is the list data rather than
        // what is drawn on screen.
        return ui().getSession().getView().getModel().getSize();
    }

    protected static java.util.Hashtable row(int i) {
        return (java.util.Hashtable) ui().getSession().getView().getModel().getItemAt(i);
    }

    /** One tick of the location reporting timer. */
    protected static void reportLocation() {
        ((DriverLocationTimer) ObjectCache.getInstance().get(TimerType.DRIVER_LOCATION_TIMER.getCode())).sendLocation();
        idle();
    }

    /** Taps the first button inside the named container whose text is given ("": a button with no text). */
    protected static void tapButton(String container, String text) {
        // button returns null instead of throwing, so a missing button is reported here with both
        // the container and the text.
        com.codename1.l.a_2 b = button((h_2) find(container), text);
        if (b == null) {
            throw new AssertionError("no button " + text + " in " + container);
        }
        b.tap();
        idle();
    }

    protected static com.codename1.l.a_2 button(h_2 c, String text) {
        // Searches depth first in child order: each child is tested as a button before its own
        // children are searched, so the first match in that order wins. A button whose text is
        // null never matches, not even "".
        for (g_2 child : c.getChildren()) {
            if (child instanceof com.codename1.l.a_2 && text.equals(((com.codename1.l.a_2) child).getText())) {
                return (com.codename1.l.a_2) child;
            }
            com.codename1.l.a_2 inside = child instanceof h_2 ? button((h_2) child, text) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /** A call to the backend from outside the app (another device or driver). */
    protected String post(String path, String json) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST. Reading the input stream throws
        // an IOException when the backend answers with an error status.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.serverUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    @After
    public void stopApp() {
        // activity is null when the test never started the app, or when the test already destroyed
        // it and cleared the field.
        if (activity != null) {
            activity.pause().stop().destroy();
            idle();
        }
        // Timers are stopped before the backend so that no tick reaches a server that has already
        // shut down.
        stopTimers();
        backend.stop();
    }

    private static void stopTimers() {
        ObjectCache cache = ObjectCache.getInstance();
        DriverLocationTimer.cancelTimer((DriverLocationTimer) cache.get(TimerType.DRIVER_LOCATION_TIMER.getCode()));
        HeartbeatManager heartbeat = (HeartbeatManager) cache.get(TimerType.HEARTBEAT_MANAGER.getCode());
        // The heartbeat entry is missing when no heartbeat timer was ever cached, for example when
        // no driver logged in.
        if (heartbeat != null) {
            heartbeat.stopTimer();
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        // setAccessible lets private fields be written, and passing null as the target works only
        // because every field reset here is static.
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app and runs it past the splash. */
    protected void startApp() {
        // Runs create, start and resume, then idles so that work posted during startup, including
        // the splash, finishes before the test continues.
        activity = Robolectric.buildActivity(AppTaxi_TaxistasStub.class).create().start().resume();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background threads of the app may be at work). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 seconds. The looper is run before each check so that results posted
        // from other threads are handled, with a 50 ms sleep between checks; a condition that
        // becomes true on the third check returns after about 100 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" only after one more idle and check that comes after the
            // deadline, so a condition that comes true late is still seen.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static MainController ui() {
        return AppController.getMainController();
    }

    protected static n form() {
        return k.c().x();
    }

    protected static String formName() {
        // Null when there is no form, so tests can compare names before any form is shown.
        return form() == null ? null : form().aZ();
    }

    protected static g_2 find(String name) {
        return ui().a(name, form());
    }

    protected static void tap(String name) {
        find(name).tap();
        idle();
    }

    protected static void type(String name, String text) {
        ((com.codename1.l.ac) find(name)).type(text);
    }

    protected static void menu(String command) {
        // Matches a command by its exact name, taps the first match and runs the looper. The
        // failure message names the form that lacked the command.
        for (f_2 c : form().getCommands()) {
            if (command.equals(c.getName())) {
                c.tap();
                idle();
                return;
            }
        }
        throw new AssertionError("no command " + command + " on " + formName());
    }

    /** The text of the generic dialog on top, which its OK then closes. */
    protected static String dialogMessage() {
        // The form is asserted first so that a wrong screen fails here. The text is read before OK
        // is tapped because after OK the lookup would search the next form.
        assertEquals("DialogoGenerico", formName());
        String text = ((com.codename1.l.ac) find("lblContenidoDialogo")).t();
        tap("btnOk");
        return text;
    }

    protected void login(String user, String password) {
        type("txtUsuario", user);
        type("txtContrasena", password);
        tap("btnLogin");
    }

    protected static void push(String message, String type) {
        // The intent is limited to the app's own package so that only its receivers get it.
        // messageType is left out entirely when type is null.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.setPackage(app().getPackageName());
        intent.putExtra("message", message);
        if (type != null) {
            intent.putExtra("messageType", type);
        }
        app().sendBroadcast(intent);
        idle();
    }

    protected static void setLocation(double latitude, double longitude) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // A GPS-provider fix stamped with the current time is handed to the shadow
        // LocationManager.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    protected static void select(String id, int rowsAfter) {
        // Pushes the selection as type "1" and waits until the list has rowsAfter rows with this
        // id at row 0. For example, select("102", 2) after "101" waits for two rows with 102 on
        // top.
        push("selectedForService:id=" + id, "1");
        waitFor(() -> rows() == rowsAfter && id.equals(row(0).get("lblServiceId")));
    }

    /** Taps the top row and the first distance, with a known location. */
    protected static void applyForTopRow() {
        // A known position is reported first so that the distance dialog opened by tapping row 0
        // has a location to apply with.
        setLocation(4.65, -74.05);
        reportLocation();
        ui().getSession().getView().tap(0);
        idle();
        tap("btnDistancia1");
    }
}
