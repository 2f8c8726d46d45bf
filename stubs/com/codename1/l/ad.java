// Stand-in for the framework's TextField (com.codename1.ui.TextField): a one-line text area.
package com.codename1.l;

public class ad extends ac {
    public ad() {
    }

    /** Sets whether the user can edit it. */
    public void s(boolean editable) {
        this.editable = editable;
    }

    /** Sets whether it is enabled. */
    public void c(boolean enabled) {
        this.enabled = enabled;
    }
}
