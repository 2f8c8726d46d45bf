// Stand-in for the framework's Externalizable (com.codename1.io.Externalizable): an object that
// writes and reads its own fields through the util's streams (q).
package com.codename1.d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface f {
    /** The version written before the fields. */
    int a();

    /** Reads the fields written by a(DataOutputStream). */
    void a(int version, DataInputStream in) throws IOException;

    /** Writes the fields. */
    void a(DataOutputStream out) throws IOException;

    /** The id the class is registered under with q.a(String, Class). */
    String b();
}
