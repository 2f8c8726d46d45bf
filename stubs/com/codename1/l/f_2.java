// Stand-in for the framework's Command (com.codename1.ui.Command): a named menu or back action;
// the app subclasses it and overrides a(ActionEvent).
package com.codename1.l;

public class f_2 {
    private final String name;
    private final p icon;
    private final int id;

    public f_2(String name) {
        this(name, null, 0);
    }

    public f_2(String name, p icon) {
        this(name, icon, 0);
    }

    public f_2(String name, int id) {
        this(name, null, id);
    }

    public f_2(String name, p icon, int id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    /** The action: nothing here; subclasses override it. */
    public void a(com.codename1.l.b.a_2 event) {
    }

    /** Helper: the command's name (null for the logo, division and back commands). */
    public String getName() {
        return name;
    }

    /** Helper: a user's tap on this command in the side menu or on the back button. */
    public void tap() {
        a(new com.codename1.l.b.a_2(this));
    }

    public String toString() {
        return "Command[" + name + "]";
    }
}
