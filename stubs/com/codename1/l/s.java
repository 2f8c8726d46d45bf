// Stand-in for the framework's List (com.codename1.ui.List): a model of rows, a selected row and
// action listeners; a user's tap on a row is tap(row).
package com.codename1.l;

import com.codename1.l.e.d;

public class s extends g_2 {
    private volatile d model = new d();
    private volatile int selected;

    public s() {
    }

    /** Sets the model; the first row becomes the selected one. */
    public void a(d model) {
        this.model = model == null ? new d() : model;
        this.selected = 0;
    }

    /** Adds an action listener, called when a row is tapped. */
    public void a(com.codename1.l.b.b_2 listener) {
        listeners.add(listener);
    }

    /** The selected row, or null when the list is empty. */
    public Object E() {
        d m = model;
        int i = selected;
        return i >= 0 && i < m.getSize() ? m.getItemAt(i) : null;
    }

    /** Helper: the model. */
    public d getModel() {
        return model;
    }

    /** Helper: a user's tap on a row: selects it, then fires like tap(). */
    public void tap(int row) {
        if (row < 0 || row >= model.getSize()) {
            throw new IndexOutOfBoundsException("No row " + row + " in list " + aZ() + " of " + model.getSize());
        }
        selected = row;
        tap();
    }
}
