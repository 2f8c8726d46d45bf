// Stand-in for the framework's JSONParser (com.codename1.io.JSONParser): JSON text to Hashtable
// (objects) and Vector (arrays), scalars as String; parsing is handed on to org.json.
package com.codename1.d;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class j {

    /** Parser option set before parsing in the app's code; a no-op here. */
    public void a(String key, String value) {
    }

    /** Parses the JSON text; a top-level array is returned under the key "root". */
    public Hashtable a(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int r;
        while ((r = reader.read(buf)) != -1) {
            sb.append(buf, 0, r);
        }
        try {
            Object value = new JSONTokener(sb.toString()).nextValue();
            if (value instanceof JSONObject) {
                return toTable((JSONObject) value);
            }
            Hashtable result = new Hashtable();
            if (value instanceof JSONArray) {
                result.put("root", toVector((JSONArray) value));
            }
            return result;
        } catch (JSONException e) {
            throw new IOException("Bad JSON: " + e.getMessage(), e);
        }
    }

    private static Hashtable toTable(JSONObject o) throws JSONException {
        Hashtable h = new Hashtable();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = convert(o.get(key));
            if (v != null) {
                h.put(key, v);
            }
        }
        return h;
    }

    private static Vector toVector(JSONArray a) throws JSONException {
        Vector v = new Vector();
        for (int i = 0; i < a.length(); i++) {
            v.addElement(convert(a.get(i)));
        }
        return v;
    }

    private static Object convert(Object v) throws JSONException {
        if (v == null || v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONObject) {
            return toTable((JSONObject) v);
        }
        if (v instanceof JSONArray) {
            return toVector((JSONArray) v);
        }
        return v.toString();
    }
}
