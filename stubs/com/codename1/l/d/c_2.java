// Stand-in for the framework's FlowLayout (com.codename1.ui.layouts.FlowLayout): keeps its
// alignments; nothing is laid out.
package com.codename1.l.d;

public class c_2 extends Layout {
    private int align;
    private int valign;

    public c_2() {
    }

    /** Horizontal alignment (4 = centre). */
    public void a(int align) {
        this.align = align;
    }

    /** Vertical alignment (4 = centre). */
    public void b(int valign) {
        this.valign = valign;
    }
}
