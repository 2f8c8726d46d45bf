// Stand-in for the framework's BorderLayout (com.codename1.ui.layouts.BorderLayout): keeps its
// position swaps (portrait position -> landscape position); nothing is laid out.
package com.codename1.l.d;

import java.util.HashMap;
import java.util.Map;

public class a_2 extends Layout {
    private final Map<String, String> swaps = new HashMap<String, String>();

    public a_2() {
    }

    /** Landscape swap: a component at portrait position p goes to landscape position l. */
    public void a(String portrait, String landscape) {
        swaps.put(portrait, landscape);
    }
}
