// Stand-in for the framework's ImageDownloadService (com.codename1.io.services.ImageDownloadService):
// fetches the image through the network stand-in (synchronously), keeps its bytes in storage (p)
// under the cache id, and sets it as the label's icon. The size is not applied.
package com.codename1.d.a;

import com.codename1.d.d;
import com.codename1.d.k;
import com.codename1.d.n;
import com.codename1.d.p;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {

    public static void a(String url, com.codename1.l.r label, String cacheId, com.codename1.l.c.a_2 size) {
        Object stored = p.a().f(cacheId);
        byte[] bytes = stored instanceof byte[] ? (byte[]) stored : null;
        if (bytes == null) {
            final ByteArrayOutputStream data = new ByteArrayOutputStream();
            final boolean[] ok = {false};
            d req = new d() {
                protected void a(InputStream in) throws IOException {
                    byte[] buf = new byte[8192];
                    int r;
                    while ((r = in.read(buf)) != -1) {
                        data.write(buf, 0, r);
                    }
                    ok[0] = true;
                }
            };
            req.a(false);
            req.f(url);
            n.e().a(req);
            if (!ok[0]) {
                k.a("Image download failed: " + url);
                return;
            }
            bytes = data.toByteArray();
            p.a().a(cacheId, bytes);
        }
        label.d(new com.codename1.l.p(bytes));
    }
}
