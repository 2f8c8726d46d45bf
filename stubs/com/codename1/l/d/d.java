// Stand-in for the framework's GridLayout (com.codename1.ui.layouts.GridLayout): keeps rows and
// columns; nothing is laid out.
package com.codename1.l.d;

public class d extends Layout {
    private final int rows;
    private final int cols;

    public d(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
    }
}
