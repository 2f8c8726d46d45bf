// Stand-in for the framework's NetworkManager (com.codename1.io.NetworkManager): runs connection
// requests (d) for real; "add and wait" runs on the caller's thread.
package com.codename1.d;

public class n {
    private static final n INSTANCE = new n();
    private volatile int timeout;

    public static n e() {
        return INSTANCE;
    }

    /** Default timeout in ms for requests that set none. */
    public void a(int timeout) {
        this.timeout = timeout;
    }

    /** Runs the request synchronously and returns when it is done. */
    public void a(d request) {
        request.perform(timeout);
    }

    /** Runs the request on a background thread. */
    public void b(final d request) {
        // One new thread per request, with no shared queue.
        Thread t = new Thread(() -> request.perform(timeout), "network");
        t.setDaemon(true);
        t.start();
    }

    /** Kills the request: it is not run, or its connection is closed and no hook is called. */
    public void c(d request) {
        request.kill();
    }
}
