// Stand-in for the framework's Log (com.codename1.io.Log): prints to System.out; sending the log
// is a plain stand-in.
package com.codename1.d;

public class k {
    public static void a(String line) {
        System.out.println("[app] " + line);
    }

    public static void a(Throwable t) {
        System.out.print("[app] ");
        t.printStackTrace(System.out);
    }

    /** Sends the log: nowhere to send it here, so it only says so. */
    public static void b() {
        System.out.println("[app] (log send requested; nothing is sent in the stand-in)");
    }
}
