/*
 * Android activity that starts the app and relays its lifecycle to the static AppController. Each
 * onResume marks it running, does one-time setup when k.b() is false, registers the controller
 * with AndroidImplementation and hands itself as a Runnable to k.c().a. The first call to run()
 * initializes the controller and sends a one-time device registration request. Later calls re-show
 * the form recorded by onPause, or call controller.onStart when none was recorded. onStop and
 * onDestroy clear the running flag and queue the controller's matching callbacks.
 */
package com.jallania.apptaxitaxistas;

import android.os.Bundle;
import android.view.KeyEvent;

import app.DeviceService;
import app.DeviceServiceImpl;
import app.GpsService;
import app.GpsServiceImpl;

import com.codename1.d.o;
import com.codename1.impl.android.AndroidImplementation;
import com.codename1.impl.android.CodenameOneActivity;
import com.codename1.l.j;
import com.codename1.l.k;
import com.codename1.l.n;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stub class for codename one
public class AppTaxi_TaxistasStub extends CodenameOneActivity implements Runnable {
    /**
     * Empty, so b(String) accepts exactly what super.b accepts.
     */
    String[] allowedNames = new String[]{
        };
    
    /**
     * Kept per instance, so a newly created activity takes the first-run path again while the
     * static controller stays the same.
     */
    private boolean firstRun = true;
    // Form that was showing when the activity was paused
    private n pausedForm;
    
    private static AppTaxi_TaxistasStub instance;
    private static AppController controller;
    private boolean running;
    /**
     * Guards pausedForm, which onPause and onStop write on the UI thread while run() reads it on
     * another thread.
     */
    private final static Object lock = new Object();
    
    public static AppController getController() {
        return controller;
    }
    
    @Override
    protected Object a() {
        return controller;
    }
    
    public static AppTaxi_TaxistasStub getInstance() {
        return instance;
    }
    
    
    
    /**
     * True only between onResume and the next onPause, onStop or onDestroy of the latest instance;
     * the push classes test it before using the controller.
     */
    public static boolean isRunning() {
        return instance != null && instance.running;
    }
    
    public AppTaxi_TaxistasStub(){
        instance = this;
    }
    
     @Override
    public void onCreate(Bundle savedInstanceState) {
         
        super.onCreate(savedInstanceState);

        
    }

    
    
    protected void onResume(){
	running = true;
	super.onResume();

	if(!k.b()){
	   k.a((Object) this);
	   k.c().b("build_key", "BUILD_KEY_PLACEHOLDER");
	   k.c().b("package_name", "com.jallania.apptaxitaxistas");
	   k.c().b("built_by_user", "builder@example.com");
	   // The controller is static, so it is created once and then passed to
	   // com.codename1.impl.a_2.a.
	   if(controller == null) {
	       controller = new AppController();
	       if (controller instanceof com.codename1.j.b_2) {
	           com.codename1.impl.a_2.a(controller);
	       }
	   }
	   com.codename1.k.c_2.a(GpsService.class, GpsServiceImpl.class);
	   com.codename1.k.c_2.a(DeviceService.class, DeviceServiceImpl.class);
	}
	
	// Unlike the block above, this runs on every resume.
	if(controller instanceof com.codename1.j.b_2) {
	    AndroidImplementation.a(controller, this);
	}
    
	k.c().a(this);
    }
     
     
    protected void onPause(){
	super.onPause();
        synchronized(lock) {
	    pausedForm = k.c().x();
        }
	running = false;
	
    }
    
    
    public void run(){
	if(firstRun) {
	    firstRun = false;

	    // initialize the app!
	    controller.initialize(this);
    
	    // The flag is cleared before the request is queued, so it is sent at most once even if it
	    // fails; both error handlers do nothing.
	    if(o.b("cn1_first_time_req", true)){
		o.a("cn1_first_time_req", false);
		com.codename1.d.d r = new com.codename1.d.d(){
		    protected void a(java.io.InputStream i) throws IOException {
			    DataInputStream d = new DataInputStream(i);
			    // The first eight bytes of the response are read as a long and stored under
			    // DeviceId__$.
			    o.a("DeviceId__$", d.readLong());
		    }
		    protected void a(int errorCode, String message) {
		    }
		    protected void a(java.lang.Exception ex) {
		    }
		};
		r.a(false);
		r.d(true);
		// The system property cn1.registerDeviceUrl overrides the default URL.
		r.f(System.getProperty("cn1.registerDeviceUrl", "https://codename-one.appspot.com/registerDeviceServlet"));
                            r.c("a", "app-taxi Taxista");
                            r.c("b", "BUILD_KEY_PLACEHOLDER");
                            r.c("by", "builder@example.com");
                            r.c("p", "com.jallania.apptaxitaxistas");
                            r.c("v", k.c().a("AppVersion", "0.1"));
                            r.c("pl", k.c().U());
                            r.c("u", k.c().a("IMEI", ""));
                            com.codename1.d.n.e().b(r);
	    }
	} else {	
	    synchronized(lock) {
		// A form saved by onPause is shown again and onStart is skipped; onStop sets pausedForm to
		// null, so after a stop the controller's onStart runs instead.
		if (pausedForm != null) {
		   
		    if (pausedForm instanceof j) {
			((j) pausedForm).bG();
		    } else {
			pausedForm.bF();
		    }
		    d();
		    pausedForm = null;
		    return;
		}
	     }
	}
	controller.onStart();
    }
    
    
    protected void onStop() {
	super.onStop();
	if (!e()) {
	    synchronized(lock) {
		pausedForm = null;
	    }
	    // controller.onStop is queued through k.c().a rather than called here.
	    k.c().a(new Runnable() {
                public void run() {
                    controller.onStop();
                }
           });
	    
	    running = false;
	}
    }

    
    protected void onDestroy(){
	super.onDestroy();
	// controller.onDestroy runs before k.a() inside one Runnable.
	k.c().a(new Runnable() {
            public void run() {
                controller.onDestroy();
                k.a();
            }
        });
	running = false;
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event){
	return super.onKeyDown(keyCode, event);
    }
    
    public boolean b(String intent){
	boolean ok = super.b(intent);
	List arr = new ArrayList();
	Collections.addAll(arr, allowedNames);
	return ok || arr.contains(intent);
    }
    
    
    
    @Override
    public String j() {
	// Returns the four-letter string, not a null reference.
	return "null";
    }

}
