/*
 * Handles push broadcasts: registration results, incoming messages and boot completion. A
 * registration error goes to the controller's a(error, 0). A new registration id is stored, passed
 * to AndroidImplementation.b and then to the controller's b. While the activity runs, a message
 * goes to the controller on k.c().a; otherwise it goes to AndroidImplementation.a and, for some
 * types, a system notification is built. After boot the push service is started when
 * AndroidImplementation.a(context) is false. Controller calls are queued through k.c().a and made
 * only when the stub has a controller.
 */
package com.jallania.apptaxitaxistas;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.j;
import android.telephony.TelephonyManager;

import com.codename1.d.o;
import com.codename1.impl.android.AndroidImplementation;
import com.codename1.l.k;

public class PushReceiver extends BroadcastReceiver {
        
    /**
     * Name of the SharedPreferences file, and the key under which the registration id is saved.
     */
    private static String preferencesName = "c2dmPref";
    private static String registrationKeyName = "registrationKey";
    private Context context;          
    
    public PushReceiver() {
        
    }
    
    
    
    /**
     * Invoked when a push related broadcast is received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;
        if(intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")){
            //registration result
            handleRegistration(context, intent);
        }else if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")){
            //handle incoming message
            handleMessage(context, intent);
        }else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED") && !AndroidImplementation.a(context)){
            com.codename1.impl.android.PushNotificationService.a(PushNotificationService.class, context);
        }
    }     
    
    private void handleRegistration(Context context, Intent intent) {
        String registration = intent.getStringExtra("registration_id");
        System.out.println("Push handleRegistration() received: " + registration);
        // An error takes precedence over registration_id, and the unregistered extra is checked
        // next; a registration id is used only when neither is present.
        if (intent.getStringExtra("error") != null) {  
            String errorString=intent.getStringExtra("error");
            
            System.out.println("Push handleRegistration() error: " + errorString);
            
	    AppController controller = AppTaxi_TaxistasStub.getController();
            // instanceof is false for null, so nothing is queued before the stub has created the
            // controller.
            if(controller instanceof com.codename1.j.b_2) {
                k.c().a(new Runnable() {
                    public void run() {
                        controller.a(errorString, 0);
                    }
                });
            }
        } else if (intent.getStringExtra("unregistered") != null) {
            System.out.println("Push deregistered!");
        } else if (registration != null) {
            System.out.println("Push handleRegistration() Sending registration to server!");
            //get a handle to the persistent app data storage and edit it
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit();
            //store the received registrationId
            editor.putString(registrationKeyName, registration);
            
            // The id is kept both in SharedPreferences and through o.a under push_key.
            o.a("push_key", registration);
        
            //commit changes
            editor.commit();
            
            // The device id from TelephonyManager is sent along with the registration id and the
            // package name.
            AndroidImplementation.b(registration, "builder@example.com/com.jallania.apptaxitaxistas", (byte)1, ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(), "com.jallania.apptaxitaxistas");
            AppController controller = AppTaxi_TaxistasStub.getController();
            if(controller instanceof com.codename1.j.b_2) {
               k.c().a(new Runnable() {
		    public void run() {
			controller.b(registration);
		    }
	       });
            }
        }
    }
                
    private void handleMessage(final Context context, Intent intent) {
        //read the data message
	Bundle extras = intent.getExtras();
	final String messageType = extras.getString("messageType");
	final String message  = extras.getString("message");
	//log!        
         System.out.println("Push message received: " + message);
         System.out.println("Push type: " + messageType);
        System.out.println("Is running: " + AppTaxi_TaxistasStub.isRunning());
	if(AppTaxi_TaxistasStub.isRunning()) {
            AppController controller = AppTaxi_TaxistasStub.getController();
            
	    if (controller instanceof com.codename1.j.b_2) {
                // The type is stored under pushType through k.c().b before the message is
                // forwarded.
                k.c().b("pushType", messageType);
		
		k.c().a(new Runnable() {
		    public void run() {
                        // Any type other than 3, including null, forwards the whole message; type
                        // 3 is split on ';' and its first two parts are forwarded in order, e.g.
                        // "A;B" gives a("A") then a("B"). A non-numeric type makes parseInt throw
                        // inside the Runnable.
                        if(messageType == null || Integer.parseInt(messageType) != 3){
                            controller.a(message);                       
                        }else{
                            String[] msgParts = message.split(";");
                            //Envía el mensaje de nuevo recibo
                            controller.a(msgParts[0]);
                            controller.a(msgParts[1]);
                        }
		    }
		});
	    }
	} else {
	    AndroidImplementation.a(messageType, message, context);
        
            // Notifies only for a null, empty, below-2 or "3" type, so e.g. type 2 or 5 shows
            // nothing; for type 3 only the text before the first ';' is shown.
            if(messageType == null || "".equals(messageType) || (Integer.parseInt(messageType) < 2) || (messageType.equals("3"))){
                String messageDescription = message;
                if(messageType != null && Integer.parseInt(messageType) == 3){
                    String[] msgParts = message.split(";");
                    messageDescription = msgParts[0];
                }

                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Tapping the notification opens the stub activity as a new task.
                PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, AppTaxi_TaxistasStub.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);

                Bitmap bmp = ((BitmapDrawable)context.getResources().
                        getDrawable(R.drawable.icon)).getBitmap();
        
                j.d nb = new j.d(context)
	        .a("app-taxi Taxista")
                .a(R.drawable.icon)
                .a(bmp)
	        .a(pi)
                .a(true)
	        .a(System.currentTimeMillis())
	        .c(messageDescription);
                   
                // sound
                nb.a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // A single line from AndroidImplementation.a is set as text; several lines are
                // added one by one to a j.e set on the builder, and the line count is set in
                // either case.
                String[] msgs = AndroidImplementation.a(messageType, context);
                int icount = msgs.length;
                if(icount == 1) {
                    nb.b(msgs[0]);
                } else {
                    j.e ns = new j.e();
                    for(int iter = 0 ; iter < msgs.length ; iter++) {
                        ns.a(msgs[iter]);
                    }
                    nb.a(ns);
                }
                nb.b(icount);
                // Uses the fixed id 1, so each new notification replaces the previous one.
                nm.notify(1, nb.a()); 
            }
	}
    }
             
}
