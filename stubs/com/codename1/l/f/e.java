// Stand-in for the framework's UIManager (com.codename1.ui.plaf.UIManager): keeps the theme
// properties it is given; nothing is styled.
package com.codename1.l.f;

import java.util.Hashtable;

public class e {
    private static final e INSTANCE = new e();
    private Hashtable themeProps = new Hashtable();

    public static e a() {
        return INSTANCE;
    }

    /** Sets the theme properties. */
    public void a(Hashtable props) {
        themeProps = props == null ? new Hashtable() : props;
    }
}
