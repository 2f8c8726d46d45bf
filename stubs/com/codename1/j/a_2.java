// Stand-in for the framework's Push (com.codename1.push.Push): the push key is the preference
// "push_key" that PushReceiver stores.
package com.codename1.j;

public class a_2 {
    public static String a() {
        return com.codename1.d.o.get("push_key", null);
    }
}
