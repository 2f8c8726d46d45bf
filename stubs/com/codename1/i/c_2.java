// Stand-in for the framework's JSON result writer (com.codename1.processing.Result.fromContent):
// turns a Hashtable into an object whose toString() is the JSON text; handed on to org.json
// (nested maps become objects, lists arrays, numbers and booleans stay JSON numbers and booleans).
package com.codename1.i;

import java.util.Hashtable;

import org.json.JSONObject;

public class c_2 {
    public static Object a(Hashtable content) {
        return new JSONObject(content);
    }
}
