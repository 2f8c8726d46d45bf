// Stand-in for the framework's Form (com.codename1.ui.Form): a root container with a title,
// side-menu commands and a back command; bF() shows it through the display (k).
package com.codename1.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class n extends h_2 {
    private String title;
    private final List<f_2> commands = new CopyOnWriteArrayList<f_2>();
    private f_2 backCommand;

    public n() {
    }

    /** Shows the form: it becomes the only shown form (dialogs beneath are gone). */
    public void bF() {
        k.c().show(this);
    }

    /** Sets the title. */
    public void b(String title) {
        this.title = title;
    }

    /** Helper: the title. */
    public String getTitle() {
        return title;
    }

    /** Adds a command to the side menu. */
    public void f(f_2 command) {
        commands.add(command);
    }

    /** Removes a command (from the side menu, and as the back command). */
    public void g(f_2 command) {
        commands.remove(command);
        if (backCommand == command) {
            backCommand = null;
        }
    }

    /** Sets the back command. */
    public void d(f_2 command) {
        backCommand = command;
    }

    /** The back command, or null. */
    public f_2 bW() {
        return backCommand;
    }

    /** Helper: the side-menu commands, in order (a copy). */
    public List<f_2> getCommands() {
        return new ArrayList<f_2>(commands);
    }
}
