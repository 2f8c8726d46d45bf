// Stand-in for the framework's Label (com.codename1.ui.Label): text and icon.
package com.codename1.l;

public class r extends g_2 {
    private String text = "";
    private p icon;

    public r() {
    }

    public r(String text) {
        b(text);
    }

    public r(p icon) {
        this.icon = icon;
    }

    /** Sets the text. */
    public void b(String text) {
        this.text = text == null ? "" : text;
    }

    /** Sets the icon. */
    public void d(p icon) {
        this.icon = icon;
    }

    /** Helper: the text. */
    public String getText() {
        return text;
    }

    /** Helper: the icon, or null. */
    public p getIcon() {
        return icon;
    }
}
