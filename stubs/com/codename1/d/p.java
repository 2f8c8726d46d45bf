// Stand-in for the framework's Storage (com.codename1.io.Storage): one file per key under the
// app's files folder (cn1storage/), written with the util's type-tagged streams (q).
package com.codename1.d;

import com.codename1.impl.android.AndroidImplementation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class p {
    private static final p INSTANCE = new p();

    public static p a() {
        return INSTANCE;
    }

    private static File dir() {
        File dir = new File(AndroidImplementation.getContext().getFilesDir(), "cn1storage");
        dir.mkdirs();
        return dir;
    }

    /** Writes the object under the key; null deletes the key. False when it could not be written. */
    public synchronized boolean a(String key, Object value) {
        File file = new File(dir(), key);
        if (value == null) {
            file.delete();
            return true;
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            q.a(value, out);
            return true;
        } catch (Exception e) {
            k.a("Storage: cannot write " + key + ": " + e);
            file.delete();
            return false;
        }
    }

    /** Reads the object stored under the key; null when absent or unreadable. */
    public synchronized Object f(String key) {
        File file = new File(dir(), key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return q.a(in);
        } catch (Exception e) {
            k.a("Storage: cannot read " + key + ": " + e);
            return null;
        }
    }

    /** Deletes every stored key. */
    public synchronized void b() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
