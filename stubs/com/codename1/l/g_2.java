// Stand-in for the framework's Component (com.codename1.ui.Component): name, parent, UIID and
// action listeners; a user's tap is tap().
package com.codename1.l;

import com.codename1.l.b.a_2;
import com.codename1.l.b.b_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 {
    private String name;
    private String uiid;
    h_2 parent;
    /** Own action listeners (added by a_2.a(b_2) and s.a(b_2)). */
    protected final List<b_2> listeners = new CopyOnWriteArrayList<b_2>();
    /** Set by the UI builder on components it built from /theme.res: its action hook. */
    private b_2 themeAction;

    /** The parent container, or null. */
    public h_2 aw() {
        return parent;
    }

    /** The component's (or form's) name. */
    public String aZ() {
        return name;
    }

    /** Helper: sets the name that aZ() returns (used by the UI builder). */
    public void setName(String name) {
        this.name = name;
    }

    /** Sets the style UIID. */
    public void a_(String uiid) {
        this.uiid = uiid;
    }

    /** Revalidates after the children changed: nothing is laid out here. */
    public void ax() {
    }

    /** Helper: the UI builder marks a component it built, so taps reach its action hook. */
    public void setThemeAction(b_2 hook) {
        this.themeAction = hook;
    }

    /**
     * Helper: a user's tap. Fires the builder's action hook (components built from /theme.res),
     * then the component's own listeners, with one event whose source is this component.
     */
    public void tap() {
        a_2 event = new a_2(this);
        if (themeAction != null) {
            themeAction.a(event);
        }
        for (b_2 l : listeners) {
            if (event.isConsumed()) {
                break;
            }
            l.a(event);
        }
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }
}
