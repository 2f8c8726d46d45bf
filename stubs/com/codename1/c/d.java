// Stand-in for the framework's SpanLabel (com.codename1.components.SpanLabel): multi-line text.
package com.codename1.c;

public class d extends com.codename1.l.g_2 {
    private final String text;
    private String textUiid;

    public d(String text) {
        this.text = text;
    }

    /** Sets the UIID of the text. */
    public void a(String uiid) {
        this.textUiid = uiid;
    }
}
