// Stand-in for the framework's TextArea (com.codename1.ui.TextArea): text that the user can type
// (type(String)) while the field is editable and enabled.
package com.codename1.l;

public class ac extends g_2 {
    private String text = "";
    boolean editable = true;
    boolean enabled = true;

    public ac() {
    }

    /** Sets the text. */
    public void b(String text) {
        this.text = text == null ? "" : text;
    }

    /** The text. */
    public String t() {
        return text;
    }

    /** A tap on a disabled field does nothing. */
    public void tap() {
        if (enabled) {
            super.tap();
        }
    }

    /** Helper: a user's typing; replaces the text, unless the field is not editable or disabled. */
    public void type(String text) {
        if (editable && enabled) {
            b(text);
        }
    }
}
