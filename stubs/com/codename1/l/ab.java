// Stand-in for the framework's Tabs (com.codename1.ui.Tabs): only registered as a resource type;
// a plain container here.
package com.codename1.l;

public class ab extends h_2 {
    public ab() {
    }
}
