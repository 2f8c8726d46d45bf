// Stand-in for the framework's ActionListener (com.codename1.ui.events.ActionListener).
package com.codename1.l.b;

public interface b_2 {
    void a(a_2 event);
}
