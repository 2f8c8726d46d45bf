// Stand-in for the framework's Button (com.codename1.ui.Button): a label with action listeners.
package com.codename1.l;

public class a_2 extends r {
    private int textPosition;
    private int alignment;

    public a_2() {
    }

    public a_2(String text) {
        super(text);
    }

    /** Adds an action listener, called on a tap. */
    public void a(com.codename1.l.b.b_2 listener) {
        listeners.add(listener);
    }

    /** Text position relative to the icon. */
    public void t(int position) {
        this.textPosition = position;
    }

    /** Alignment. */
    public void s(int alignment) {
        this.alignment = alignment;
    }
}
