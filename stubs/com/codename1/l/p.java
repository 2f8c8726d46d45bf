// Stand-in for the framework's Image (com.codename1.ui.Image): the encoded bytes (PNG) of an
// image.
package com.codename1.l;

public class p {
    private final byte[] data;

    public p(byte[] data) {
        this.data = data;
    }

    /** Helper: the image's encoded bytes. */
    public byte[] getData() {
        return data;
    }
}
