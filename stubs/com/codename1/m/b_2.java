// Stand-in for the framework's StringUtil (com.codename1.util.StringUtil): replace-all.
package com.codename1.m;

public class b_2 {
    public static String a(String source, String find, String replace) {
        if (source == null || find == null || find.isEmpty()) {
            return source;
        }
        return source.replace(find, replace == null ? "" : replace);
    }
}
