// Stand-in for the framework's Dialog (com.codename1.ui.Dialog): a form shown on top of the
// current one; showing never blocks, disposing brings back the one beneath.
package com.codename1.l;

/**
 * Unlike the framework's Dialog, a modal show never blocks here.
 */
public class j extends n {
    // bF() (inherited) also shows it on top: the display puts dialogs on top of the shown forms.
    private String dialogUiid;

    public j() {
    }

    /** Shows the dialog modeless, on top of the shown forms. */
    public void bG() {
        k.c().show(this);
    }

    /** Disposes the dialog (no-op if it is not shown). */
    public void bH() {
        k.c().dispose(this);
    }

    /** Sets the dialog's UIID. */
    public void c(String uiid) {
        this.dialogUiid = uiid;
    }
}
