// Stand-in for the framework's MediaManager (com.codename1.media.MediaManager): reads the whole
// stream and returns a media object (a_2) that plays nothing audible.
package com.codename1.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    public static a_2 a(InputStream in, String mimeType) throws IOException {
        if (in == null) {
            throw new IOException("No media stream");
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        try {
            while ((r = in.read(buf)) != -1) {
                data.write(buf, 0, r);
            }
        } finally {
            in.close();
        }
        return new a_2();
    }
}
