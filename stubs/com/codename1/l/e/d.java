// Stand-in for the framework's DefaultListModel (com.codename1.ui.list.DefaultListModel): the
// rows (Hashtables) of a list, in a Vector.
package com.codename1.l.e;

import java.util.Vector;

public class d {
    private final Vector items;

    public d() {
        this(new Vector());
    }

    public d(Vector items) {
        this.items = items == null ? new Vector() : items;
    }

    /** Helper: the number of rows. */
    public int getSize() {
        return items.size();
    }

    /** Helper: the row at the index. */
    public Object getItemAt(int index) {
        return items.elementAt(index);
    }
}
