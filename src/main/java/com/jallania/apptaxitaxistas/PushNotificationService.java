/*
 * Gives the platform push service the running activity's AppController as callback target, or null
 * when the activity isn't running; b() names the activity class.
 */
package com.jallania.apptaxitaxistas;

public class PushNotificationService extends com.codename1.impl.android.PushNotificationService {

    @Override
    public com.codename1.j.b_2 a() {
	if(AppTaxi_TaxistasStub.isRunning()) {
	    AppController controller = AppTaxi_TaxistasStub.getController();
	    if (controller instanceof com.codename1.j.b_2){
		return controller;
	    }
	}
	return null;
    }

    @Override
    public Class b() {
	return AppTaxi_TaxistasStub.class;
    }
}
