// Stand-in for the framework's PushCallback (com.codename1.push.PushCallback).
package com.codename1.j;

public interface b_2 {
    /** A push message arrived. */
    void a(String message);

    /** Registered for push with this key. */
    void b(String key);

    /** Push registration failed. */
    void a(String error, int code);
}
