// Stand-in for the framework's NativeLookup (com.codename1.system.NativeLookup): a registry of
// native interface -> implementation class.
package com.codename1.k;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    private static final Map<Class, Class> IMPLEMENTATIONS = new ConcurrentHashMap<>();

    public static void a(Class iface, Class impl) {
        IMPLEMENTATIONS.put(iface, impl);
    }

    /** A new instance of the registered implementation, or null. */
    public static Object a(Class iface) {
        Class impl = IMPLEMENTATIONS.get(iface);
        if (impl == null) {
            return null;
        }
        try {
            return impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            com.codename1.d.k.a("NativeLookup: cannot create " + impl.getName() + ": " + e);
            return null;
        }
    }
}
