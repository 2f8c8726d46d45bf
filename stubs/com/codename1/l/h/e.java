// Stand-in for the framework's UIBuilder (com.codename1.ui.util.UIBuilder): builds forms, dialogs
// and containers by name from /theme.res (see h.d), shows forms by name with the exit, before-show
// and post-show hooks, keeps the history of shown form names for back navigation, finds
// components by name, and routes taps on built components to its action hook.
package com.codename1.l.h;

import com.codename1.l.b.a_2;
import com.codename1.l.b.b_2;
import com.codename1.l.f_2;
import com.codename1.l.g_2;
import com.codename1.l.h_2;
import com.codename1.l.k;
import com.codename1.l.n;
import com.codename1.l.r;
import com.codename1.l.s;
import com.codename1.l.ac;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public abstract class e {
    private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();
    private String resPath;
    private d res;
    /** Names of the forms shown by name, oldest first; the last is the current one. */
    private final List<String> history = new ArrayList<String>();
    /** The form this builder showed last. */
    private n shownForm;

    // ---- resources ----

    /** Sets the resource file path. */
    public void c(String resFile) {
        this.resPath = resFile;
    }

    /** Sets the resources. */
    public void a(d resources) {
        this.res = resources;
    }

    /** The resources. */
    public d c() {
        return res;
    }

    /** The resources (the theme the forms, dialogs and images come from). */
    public d getTheme() {
        return res;
    }

    /** Registers the component class for a type name of the resource file. */
    public void a(String typeName, Class<?> cls) {
        types.put(typeName, cls);
    }

    // ---- building ----

    /** Builds the form, dialog or container with this name from the resource file at resPath. */
    public h_2 b(String resFile, String name) {
        return build(load(resFile), name);
    }

    /** The resources, read from resFile first if there are none yet. */
    private d load(String resFile) {
        if (res == null) {
            try {
                res = resFile.endsWith(".res") ? d.d(resFile) : d.c(resFile);
            } catch (IOException ex) {
                throw new IllegalStateException("Cannot read " + resFile, ex);
            }
        }
        return res;
    }

    /** Builds the dialog (or form) with this name from these resources, without showing it. */
    public h_2 loadDialog(d resources, String name) {
        return build(resources, name);
    }

    private h_2 build(d resources, String name) {
        d.Node def = resources.getUi(name);
        if (def == null) {
            throw new IllegalArgumentException("theme.res has no form or dialog named " + name);
        }
        f(name);
        List<s> lists = new ArrayList<s>();
        h_2 root = (h_2) create(def, lists, true);
        for (s list : lists) {
            a(list);
        }
        b(root);
        return root;
    }

    private g_2 create(d.Node def, List<s> lists, boolean isRoot) {
        Class<?> cls = types.get(def.type);
        if (cls == null) {
            throw new IllegalArgumentException("theme.res type not registered: " + def.type);
        }
        final g_2 comp;
        try {
            comp = (g_2) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create " + cls.getName(), ex);
        }
        comp.setName(def.name);
        if (def.text.length() > 0) {
            if (comp instanceof n) {
                ((n) comp).b(def.text);
            } else if (comp instanceof r) {
                ((r) comp).b(def.text);
            } else if (comp instanceof ac) {
                ((ac) comp).b(def.text);
            }
        }
        if (!isRoot) {
            comp.setThemeAction(new b_2() {
                public void a(a_2 event) {
                    e.this.a(comp, event);
                }
            });
        }
        if (comp instanceof s) {
            lists.add((s) comp);
        }
        for (d.Node child : def.children) {
            ((h_2) comp).m(create(child, lists, false));
        }
        return comp;
    }

    // ---- showing and back navigation ----

    /** Shows the form with this name: exit hook of the old one, before-show, show, post-show (queued). */
    public n a(String formName, f_2 sourceCommand) {
        // The form-state hooks b(n) and a(n, Hashtable) are never called in this stub, while the
        // framework's builder keeps and restores form state for back navigation.
        final n form = (n) build(load(resPath), formName);
        if (shownForm != null) {
            g(shownForm);
        }
        f(form);
        form.bF();
        shownForm = form;
        synchronized (history) {
            if (history.isEmpty() || !formName.equals(history.get(history.size() - 1))) {
                history.add(formName);
            }
        }
        k.c().a(new Runnable() {
            public void run() {
                e.this.e(form);
            }
        });
        return form;
    }

    /** Same as a(String, f_2). */
    public n showFormByName(String formName, f_2 sourceCommand) {
        return a(formName, sourceCommand);
    }

    /** Goes back to the most recent earlier form that allowBackTo accepts (nothing if none). */
    public void goBack() {
        String target = null;
        synchronized (history) {
            for (int i = history.size() - 2; i >= 0; i--) {
                if (allowBackTo(history.get(i))) {
                    target = history.get(i);
                    while (history.size() > i) {
                        history.remove(history.size() - 1);
                    }
                    break;
                }
            }
        }
        if (target != null) {
            a(target, (f_2) null);
        }
    }

    /** Whether back navigation may return to this form. */
    protected boolean allowBackTo(String formName) {
        return true;
    }

    // ---- finding ----

    /** Finds a component by name, depth first from the top ancestor of root (root included). */
    public g_2 a(String name, g_2 root) {
        if (root == null) {
            return null;
        }
        return find(name, top(root));
    }

    private static g_2 find(String name, g_2 c) {
        if (name.equals(c.aZ())) {
            return c;
        }
        if (c instanceof h_2) {
            for (g_2 child : ((h_2) c).getChildren()) {
                g_2 found = find(name, child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static g_2 top(g_2 c) {
        while (c.aw() != null) {
            c = c.aw();
        }
        return c;
    }

    /** The form the component is in (its top ancestor if that is a form), or null. */
    public h_2 c(g_2 comp) {
        if (comp == null) {
            return null;
        }
        g_2 t = top(comp);
        return t instanceof n ? (h_2) t : null;
    }

    // ---- hooks (the app's state machine overrides them) ----

    /** A built component was tapped. */
    protected void a(g_2 c, a_2 event) {
    }

    /** Restores a form's state. */
    protected void a(n f, Hashtable state) {
    }

    /** Sets up a built list's model; true if handled. */
    protected boolean a(s list) {
        return false;
    }

    /** The state of a form to keep. */
    protected Hashtable b(n f) {
        return new Hashtable();
    }

    /** A container (form, dialog) was built. */
    protected void b(h_2 c) {
    }

    /** A container was bound/shown. */
    protected void c(h_2 c) {
    }

    /** After a form was shown. */
    protected void e(n f) {
    }

    /** Before a form is shown. */
    protected void f(n f) {
    }

    /** A root (form, dialog, container) is about to be built. */
    protected void f(String rootName) {
    }

    /** A form shown by name is left. */
    protected void g(n f) {
    }
}
