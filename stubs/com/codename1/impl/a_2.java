// Stand-in for the framework's CodenameOneImplementation (com.codename1.impl.CodenameOneImplementation):
// only the push callback holder.
package com.codename1.impl;

public class a_2 {
    private static volatile com.codename1.j.b_2 pushCallback;

    /** Stores the push callback. */
    public static void a(com.codename1.j.b_2 callback) {
        pushCallback = callback;
    }
}
