// Stand-in for the framework's Util serialization helpers (com.codename1.io.Util): type-tagged
// object streams (null, String, Double, Integer, Long, Boolean, byte[], Vector, other lists,
// Hashtable, other maps, registered externalizables) and nullable UTF text.
package com.codename1.d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class q {
    private static final Map<String, Class> REGISTERED = new ConcurrentHashMap<>();

    /** Registers an externalizable class under the id its b() returns. */
    public static void a(String id, Class cls) {
        REGISTERED.put(id, cls);
    }

    public static void a(Object o, DataOutputStream out) throws IOException {
        if (o == null) {
            out.writeUTF("java.lang.Object");
        } else if (o instanceof f) {
            f e = (f) o;
            out.writeUTF(e.b());
            out.writeInt(e.a());
            e.a(out);
        } else if (o instanceof String) {
            out.writeUTF("java.lang.String");
            out.writeUTF((String) o);
        } else if (o instanceof Double) {
            out.writeUTF("java.lang.Double");
            out.writeDouble((Double) o);
        } else if (o instanceof Integer) {
            out.writeUTF("java.lang.Integer");
            out.writeInt((Integer) o);
        } else if (o instanceof Long) {
            out.writeUTF("java.lang.Long");
            out.writeLong((Long) o);
        } else if (o instanceof Boolean) {
            out.writeUTF("java.lang.Boolean");
            out.writeBoolean((Boolean) o);
        } else if (o instanceof byte[]) {
            byte[] b = (byte[]) o;
            out.writeUTF("byte[]");
            out.writeInt(b.length);
            out.write(b);
        } else if (o instanceof Collection) {
            Collection c = (Collection) o;
            out.writeUTF(o instanceof Vector ? "java.util.Vector" : "java.util.ArrayList");
            out.writeInt(c.size());
            for (Object item : c) {
                a(item, out);
            }
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            out.writeUTF(o instanceof Hashtable ? "java.util.Hashtable" : "java.util.HashMap");
            out.writeInt(m.size());
            for (Map.Entry<?, ?> entry : m.entrySet()) {
                a(entry.getKey(), out);
                a(entry.getValue(), out);
            }
        } else {
            // Any type not handled above, such as Float or java.util.Date, ends up in this
            // exception here, whereas Codename One's Util.writeObject can write those types.
            throw new IOException("Object type not supported: " + o.getClass().getName());
        }
    }

    public static Object a(DataInputStream in) throws IOException {
        String type = in.readUTF();
        switch (type) {
            case "java.lang.Object":
                return null;
            case "java.lang.String":
                return in.readUTF();
            case "java.lang.Double":
                return in.readDouble();
            case "java.lang.Integer":
                return in.readInt();
            case "java.lang.Long":
                return in.readLong();
            case "java.lang.Boolean":
                return in.readBoolean();
            case "byte[]": {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case "java.util.Vector":
            case "java.util.ArrayList": {
                int size = in.readInt();
                List list = type.equals("java.util.Vector") ? new Vector(size) : new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(a(in));
                }
                return list;
            }
            case "java.util.Hashtable":
            case "java.util.HashMap": {
                int size = in.readInt();
                Map map = type.equals("java.util.Hashtable") ? new Hashtable() : new HashMap();
                for (int i = 0; i < size; i++) {
                    Object key = a(in);
                    map.put(key, a(in));
                }
                return map;
            }
            default: {
                Class cls = REGISTERED.get(type);
                if (cls == null) {
                    throw new IOException("Unregistered object id: " + type);
                }
                f e;
                try {
                    e = (f) cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new IOException("Cannot create " + cls.getName(), ex);
                }
                e.a(in.readInt(), in);
                return e;
            }
        }
    }

    /** Writes UTF text that may be null. */
    public static void a(String s, DataOutputStream out) throws IOException {
        out.writeBoolean(s != null);
        if (s != null) {
            out.writeUTF(s);
        }
    }

    /** Reads UTF text written by a(String, DataOutputStream). */
    public static String b(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }
}
