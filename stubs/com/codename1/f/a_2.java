// Stand-in for the framework's Media (com.codename1.media.Media): a device stand-in; playing it
// does nothing audible.
package com.codename1.f;

public class a_2 {
    /** Play: nothing audible here. */
    public void g_() {
    }
}
