// Stand-in for the framework's BoxLayout (com.codename1.ui.layouts.BoxLayout, on the Y axis):
// nothing is laid out.
package com.codename1.l.d;

public class e extends Layout {
    public e() {
    }
}
