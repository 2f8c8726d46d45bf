// Stand-in for the framework's Container (com.codename1.ui.Container): an ordered list of
// children; nothing is laid out or painted.
package com.codename1.l;

import com.codename1.l.d.Layout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h_2 extends g_2 {
    private final List<g_2> children = new CopyOnWriteArrayList<g_2>();
    private Layout layout;

    public h_2() {
    }

    public h_2(Layout layout) {
        this.layout = layout;
    }

    /** Adds a child (taking it from its old parent, if any). */
    public void m(g_2 child) {
        // A child that already has a parent is moved here; the framework's Container throws
        // IllegalArgumentException instead.
        if (child.parent != null) {
            child.parent.n(child);
        }
        children.add(child);
        child.parent = this;
    }

    /** Adds a child with a layout constraint ("North", "Center", ...), which is not used here. */
    public void a(Object constraint, g_2 child) {
        m(child);
    }

    /** Removes a child. */
    public void n(g_2 child) {
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    /** Removes all children. */
    public void D() {
        for (g_2 child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** Refreshes the container: nothing to lay out here. */
    public void E() {
    }

    /** The lead parent: nothing sets one here, so null. */
    public h_2 s() {
        return null;
    }

    /** Helper: the children, in order (a copy). */
    public List<g_2> getChildren() {
        return new ArrayList<g_2>(children);
    }
}
