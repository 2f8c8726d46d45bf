/*
 * Keeps one shared MainController, created on first use or replaced by onStart, and the activity
 * object handed to initialize. As the push callback target it passes each push message to a new
 * PushManager, and it passes registration results and errors to com.codename1.d.k.a. onStart,
 * onStop and onDestroy send their LifecycleEvent code to WebService.saveAppState, but only while
 * the session has a logged-in driver. initialize also installs a handler that passes on the app
 * version, OS, error, current form name and throwable of each report it receives.
 */
package com.jallania.apptaxitaxistas;

import app.taxi.MainController;

import com.codename1.l.k;
import com.codename1.l.n;
import com.jallania.apptaxitaxistas.network.WebService;
import com.jallania.b.constants.LifecycleEvent;

public class AppController implements com.codename1.j.b_2 {
    /**
     * Created lazily by getMainController(); onStart replaces it when no form is showing.
     */
    private static MainController mainController;
    /**
     * Set only by initialize; null until it runs.
     */
    private static Object activity;
    public static MainController getMainController() {
        if (mainController == null) {
            mainController = new MainController("/theme");
        }
        return mainController;
    }

    public static Object getActivity() {
        return activity;
    }

    public void initialize(Object activity) {
        AppController.activity = activity;
        k.c().a(new com.codename1.l.b.b_2() {
            public void a(com.codename1.l.b.a_2 exceptionReports) {
                exceptionReports.g();

                com.codename1.d.k.a("Exception in AppTaxi version " + k.c().a("AppVersion", "Unknown"));
                com.codename1.d.k.a("OS " + k.c().U());
                com.codename1.d.k.a("Error " + exceptionReports.d());
                // With no form showing (e.g. during start-up) the form is logged as null.
                com.codename1.d.k.a("Current Form " + (k.c().x() != null ? k.c().x().aZ() : null));
                com.codename1.d.k.a((Throwable) exceptionReports.d());
                com.codename1.d.k.b();
            }
        });
    }

    @Override
    public void a(String msg) {
        com.codename1.d.k.a("push message: " + msg);
        // A new PushManager per message; it captures the form showing at this moment and the
        // controller's session, so later changes to either are not seen by it.
        PushManager pm = new PushManager(AppController.getMainController());
        pm.handlePush(msg);
    }

    @Override
    public void a(String error, int severity) {
        com.codename1.d.k.a("reg Error");
        com.codename1.d.k.a("Error " + severity + "\n" + error);
    }

    public void onStart() {
        com.codename1.d.k.a("paso por START");
        com.codename1.d.k.a("START deviceKey: " + com.codename1.j.a_2.a());
        if(k.c().ac()){
            k.c().f(false);
            k.c().a(true);
        }
        n form = k.c().x(); 
        // With a form showing, it is re-shown through bF and ONSTART is reported; only with no
        // form is the controller rebuilt, and then no event is sent.
        if(form != null){
            form.bF();
            sendEventToForm(LifecycleEvent.ONSTART.getCode());
            return;
        } 
        mainController = new MainController("/theme");
    }

    @Override
    public void b(String registrationId) {
        com.codename1.d.k.a("register for push");
        com.codename1.d.k.a("Device Key: " + com.codename1.j.a_2.a());
    }

    public void onStop() {
        com.codename1.d.k.a("paso por STOP");
        com.codename1.d.k.a("STOP deviceKey: " + com.codename1.j.a_2.a());
        sendEventToForm(LifecycleEvent.ONSTOP.getCode());
    }

    public void sendEventToForm(String type) {
        // Both checks go through getMainController, which builds a controller if none exists; with
        // no session or no driver the event is dropped.
        if(getMainController().getSession() != null && getMainController().getSession().getLoginDriver() != null) {
            WebService.saveAppState(getMainController().getSession().getLoginDriver(),  type, getMainController(), null);
        }
    }

    public void onDestroy() {
        com.codename1.d.k.a("paso por DESTROY");
        com.codename1.d.k.a("DESTROY deviceKey: " + com.codename1.j.a_2.a());
        sendEventToForm(LifecycleEvent.ONDESTROY.getCode());
    }
}
