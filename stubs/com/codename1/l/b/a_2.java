// Stand-in for the framework's ActionEvent (com.codename1.ui.events.ActionEvent): a source and a
// consumed flag.
package com.codename1.l.b;

public class a_2 {
    private final Object source;
    private boolean consumed;

    public a_2(Object source) {
        this.source = source;
    }

    /** The source: the tapped component or command, or the Throwable in an EDT error event. */
    public Object d() {
        return source;
    }

    /** Consumes the event: later listeners are not called. */
    public void g() {
        consumed = true;
    }

    /** Helper: whether g() was called. */
    public boolean isConsumed() {
        return consumed;
    }
}
