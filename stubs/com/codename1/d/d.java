// Stand-in for the framework's ConnectionRequest (com.codename1.io.ConnectionRequest): one HTTP
// request done for real with HttpURLConnection; subclasses override the protected hooks.
package com.codename1.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class d {
    private String url;
    private boolean post = true;
    private String method;
    private String contentType;
    private int timeout;
    private boolean failSilently;
    private boolean plain;
    private final List<String[]> args = new ArrayList<>();
    private volatile boolean killed;
    private volatile HttpURLConnection connection;

    public void a(boolean post) { this.post = post; }
    public void a(String method) { this.method = method; }
    public void f(String url) { this.url = url; }
    public String B() { return url; }
    public void d(String contentType) { this.contentType = contentType; }
    public void a(int timeout) { this.timeout = timeout; }
    /**
     * The failSilently flag is stored but nothing here reads it, and the error hooks below only
     * log. Codename One's ConnectionRequest instead shows an error dialog on failure unless it is
     * set to fail silently.
     */
    public void c(boolean failSilently) { this.failSilently = failSilently; }
    // Kept as a plain flag, as in the first commit's registration request; it changes nothing here.
    public void d(boolean flag) { this.plain = flag; }
    public void c(String key, String value) { args.add(new String[]{key, value}); }

    // Hook: reads a 2xx response body.
    protected void a(InputStream in) throws IOException {
    }

    // Hook: writes the POST body; by default the added arguments, form-encoded.
    protected void a(OutputStream os) throws IOException {
        os.write(query().getBytes("UTF-8"));
    }

    // Hook: the server answered with an error code.
    protected void a(int code, String message) {
        k.a("HTTP error " + code + " " + message + " for " + url);
    }

    // Hook: the request failed (IOException etc.).
    protected void a(Exception err) {
        k.a("Request failed for " + url + ": " + err);
    }

    void kill() {
        killed = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private String query() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] arg : args) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(arg[0], "UTF-8")).append('=')
              .append(URLEncoder.encode(arg[1] == null ? "" : arg[1], "UTF-8"));
        }
        return sb.toString();
    }

    /** Runs the request on the calling thread (called by the network manager n). */
    void perform(int defaultTimeout) {
        if (killed) {
            return;
        }
        HttpURLConnection c = null;
        try {
            String httpMethod = method != null ? method : (post ? "POST" : "GET");
            boolean body = post && !"GET".equalsIgnoreCase(httpMethod);
            String target = url;
            if (!body && !args.isEmpty()) {
                target += (target.indexOf('?') < 0 ? "?" : "&") + query();
            }
            c = (HttpURLConnection) new URL(target).openConnection();
            connection = c;
            int t = timeout > 0 ? timeout : defaultTimeout;
            if (t > 0) {
                c.setConnectTimeout(t);
                c.setReadTimeout(t);
            }
            c.setRequestMethod(httpMethod);
            if (contentType != null) {
                c.setRequestProperty("Content-Type", contentType);
            } else if (body) {
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            }
            if (body) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    a(os);
                }
            }
            int code = c.getResponseCode();
            if (killed) {
                return;
            }
            if (code >= 200 && code < 300) {
                try (InputStream in = c.getInputStream()) {
                    a(in);
                }
            } else {
                a(code, c.getResponseMessage());
            }
        } catch (Exception e) {
            if (!killed) {
                a(e);
            }
        } finally {
            connection = null;
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
