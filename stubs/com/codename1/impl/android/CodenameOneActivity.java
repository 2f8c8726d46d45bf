// Stand-in for the framework's Android activity base (com.codename1.impl.android.CodenameOneActivity):
// a plain android.app.Activity; the lifecycle passes through unchanged.
package com.codename1.impl.android;

import android.app.Activity;

public class CodenameOneActivity extends Activity {

    public CodenameOneActivity() {
    }

    /** The app object; none here. */
    protected Object a() {
        return null;
    }

    /** Whether an intent name is allowed; none by default. */
    public boolean b(String intent) {
        return false;
    }

    public String j() {
        return null;
    }

    /** Called after a paused form is shown again (menu refresh in the real port): no-op. */
    public void d() {
    }

    /** True while waiting for an activity result; never here. */
    public boolean e() {
        return false;
    }
}
