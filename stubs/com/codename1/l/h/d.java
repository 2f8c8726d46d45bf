// Stand-in for the framework's Resources (com.codename1.ui.util.Resources): reads the plain-text
// /theme.res from the classpath. Its lines (blank lines and lines starting with # are skipped):
//   theme <name>                       a theme (its properties table is empty here)
//   image <name> <classpath path>      an image, the bytes of that PNG resource
//   <Type> <name> [text]               a form, dialog or container (no indent) and, indented two
//                                      spaces per level, the named components inside it; Type is
//                                      a type name registered with the UI builder; text is the
//                                      initial text (label, button, text area) or title (form)
package com.codename1.l.h;

import com.codename1.l.p;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class d {
    /** Helper: one form, dialog or component definition of the file. */
    public static final class Node {
        public final String type;
        public final String name;
        public final String text;
        public final List<Node> children = new ArrayList<Node>();

        Node(String type, String name, String text) {
            this.type = type;
            this.name = name;
            this.text = text;
        }
    }

    private final List<String> themes = new ArrayList<String>();
    private final Map<String, String> imagePaths = new HashMap<String, String>();
    private final Map<String, p> images = new HashMap<String, p>();
    private final Map<String, Node> uis = new LinkedHashMap<String, Node>();

    /** Opens name + ".res" (theme overlays are not supported by the stand-in). */
    public static d c(String name) throws IOException {
        return d(name + ".res");
    }

    /** Opens the resource file with this classpath name. */
    public static d d(String name) throws IOException {
        String path = name.startsWith("/") ? name : "/" + name;
        InputStream in = d.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Resource file not found on the classpath: " + path);
        }
        try {
            return new d(in);
        } finally {
            in.close();
        }
    }

    private d(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        List<Node> open = new ArrayList<Node>(); // open.get(depth) = last node at that depth
        String line;
        int lineNo = 0;
        while ((line = reader.readLine()) != null) {
            lineNo++;
            String body = line.trim();
            if (body.length() == 0 || body.startsWith("#")) {
                continue;
            }
            String[] words = body.split("\\s+", 3);
            String rest = words.length > 2 ? words[2] : "";
            if ("theme".equals(words[0])) {
                themes.add(words[1]);
            } else if ("image".equals(words[0])) {
                imagePaths.put(words[1], rest);
            } else {
                int indent = 0;
                while (line.charAt(indent) == ' ') {
                    indent++;
                }
                int depth = indent / 2;
                if (words.length < 2 || depth > open.size()) {
                    throw new IOException("theme.res line " + lineNo + ": bad line: " + line);
                }
                Node node = new Node(words[0], words[1], rest);
                if (depth == 0) {
                    uis.put(node.name, node);
                } else {
                    open.get(depth - 1).children.add(node);
                }
                while (open.size() > depth) {
                    open.remove(open.size() - 1);
                }
                open.add(node);
            }
        }
    }

    /** The theme names in the file. */
    public String[] c() {
        return themes.toArray(new String[0]);
    }

    /** A theme's properties (none are kept by the stand-in: an empty table). */
    public Hashtable g(String themeName) {
        return new Hashtable();
    }

    /** The image with this name, or null if the file names none. */
    public synchronized p e(String name) {
        p image = images.get(name);
        if (image == null && imagePaths.containsKey(name)) {
            byte[] bytes = read(imagePaths.get(name));
            if (bytes != null) {
                image = new p(bytes);
                images.put(name, image);
            }
        }
        return image;
    }

    /** Helper: the definition of the form, dialog or container with this name, or null. */
    public Node getUi(String name) {
        return uis.get(name);
    }

    private static byte[] read(String path) {
        InputStream in = d.class.getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int r;
            while ((r = in.read(buf)) != -1) {
                out.write(buf, 0, r);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
