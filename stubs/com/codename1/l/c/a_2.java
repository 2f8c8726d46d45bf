// Stand-in for the framework's Dimension (com.codename1.ui.geom.Dimension): a plain holder of two
// sizes, kept in the order given.
package com.codename1.l.c;

public class a_2 {
    private final int first;
    private final int second;

    public a_2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
