/*
 * Routes lifecycle callbacks from the superclass to per-screen protected hooks, choosing each hook
 * by comparing the name returned by aZ() on a form, container or component with fixed string
 * literals. initStateMachine runs from the constructors: it calls initResources, registers nine
 * type names with their classes through a, may load a resource and show its first form, then
 * builds the form named by getInitialFormName. The per-screen hooks declared here have empty
 * bodies or return false, so screen behavior comes from subclass overrides. The field
 * currentContainer is shared state: b(h_2) and f(n) set it before calling their hook, and the
 * matched branches of the state, container and form dispatchers reset it to null. The no-argument
 * finders read it as a fallback search root.
 */
package app.ui;

import com.codename1.l.ab;
import com.codename1.l.ac;
import com.codename1.l.ad;
import com.codename1.l.f_2;
import com.codename1.l.g_2;
import com.codename1.l.h_2;
import com.codename1.l.j;
import com.codename1.l.n;
import com.codename1.l.r;
import com.codename1.l.s;

import java.io.IOException;
import java.util.Hashtable;

// Dispatches form, container and component callbacks by their names to
// empty per-form hooks that subclasses override.
public abstract class ResourceStateMachine extends com.codename1.l.h.e {
    /**
     * Delegates all setup to initStateMachine and drops the form it returns. Overridable hooks
     * such as initResources and beforeLoad therefore run during superclass-to-subclass
     * construction, before any field initializers of a subclass have run. A subclass override must
     * not rely on its own initialized fields.
     */
    public ResourceStateMachine(com.codename1.l.h.d r, String resFile, boolean load) {
        initStateMachine(r, resFile, load);
    }

    /**
     * Passing null for the resource and true for loading makes initStateMachine load the resource
     * itself from resFile and show its first form.
     */
    public ResourceStateMachine(String resFile) {
        this(null, resFile, true);
    }

    /**
     * Each root-scoped finder passes the literal name and the given root to a and casts the
     * result. A null result passes through the cast as null. A found object of another type throws
     * ClassCastException at the cast.
     */
    public r getLblDatoDireccion(g_2 root) {
        return (r) a("lblDatoDireccion", root);
    }

    /**
     * h_2 is the class initStateMachine registers under "Container", so a lookup of
     * "cntBtnNoDisponible" is expected to find that registered type.
     */
    public h_2 getCntBtnNoDisponible(g_2 root) {
        return (h_2) a("cntBtnNoDisponible", root);
    }

    /**
     * ad is the class registered under "TextField" in initStateMachine.
     */
    public ad getTxtUsuario(g_2 root) {
        return (ad) a("txtUsuario", root);
    }

    /**
     * s is the class registered under "List". Lists named "listaSolicitudes" are also routed by
     * a(s) to handleRequestListModel.
     */
    public s getListaSolicitudes(g_2 root) {
        return (s) a("listaSolicitudes", root);
    }

    public h_2 getCntLblTaxiNoDisponible(g_2 root) {
        return (h_2) a("cntLblTaxiNoDisponible", root);
    }

    /**
     * Uses the fully qualified name because a second class with the simple name a_2 exists in
     * com.codename1.l.b for events, and Java cannot import two types with the same simple name.
     */
    public com.codename1.l.a_2 getBtnCancelar(g_2 root) {
        return (com.codename1.l.a_2) a("btnCancelar", root);
    }

    public ad getTxtConfirmarContrasena(g_2 root) {
        return (ad) a("txtConfirmarContrasena", root);
    }

    public com.codename1.l.a_2 getBtnAceptar(g_2 root) {
        return (com.codename1.l.a_2) a("btnAceptar", root);
    }

    /**
     * ac is the class registered under "TextArea". A component with this name on form
     * "DialogoConfirmacion" also routes events to handleConfirmText.
     */
    public ac getLblTextoDialogo(g_2 root) {
        return (ac) a("lblTextoDialogo", root);
    }

    public r getLblVersion(g_2 root) {
        return (r) a("lblVersion", root);
    }

    public r getLblAyudaPaso1(g_2 root) {
        return (r) a("lblAyudaPaso1", root);
    }

    public r getLblAyudaPaso2(g_2 root) {
        return (r) a("lblAyudaPaso2", root);
    }

    public r getLblAyudaPaso3(g_2 root) {
        return (r) a("lblAyudaPaso3", root);
    }

    public r getLblAyudaPaso4(g_2 root) {
        return (r) a("lblAyudaPaso4", root);
    }

    public r getLblAyudaPaso5(g_2 root) {
        return (r) a("lblAyudaPaso5", root);
    }

    public r getLblIconoEstado(g_2 root) {
        return (r) a("lblIconoEstado", root);
    }

    public ad getTxtContrasena(g_2 root) {
        return (ad) a("txtContrasena", root);
    }

    /**
     * Searches first under the object returned by com.codename1.l.k.c().x(). It searches
     * currentContainer only when that first lookup gives null and the field is set. For example,
     * inside a prepare hook called from b(h_2), the container being prepared is searched even
     * though it is not yet what x() returns. Outside those hooks the field is usually null, so
     * only the first lookup counts.
     */
    public h_2 getCntLblTaxiNoDisponible() {
        h_2 c = (h_2) a("cntLblTaxiNoDisponible", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (h_2) a("cntLblTaxiNoDisponible", currentContainer);
        }

        return c;
    }

    public r getLblNombreTaxista(g_2 root) {
        return (r) a("lblNombreTaxista", root);
    }

    public r getLblEstadoGps(g_2 root) {
        return (r) a("lblEstadoGps", root);
    }

    /**
     * Same two-step lookup as getCntLblTaxiNoDisponible(), for "cntBtnNoDisponible". The
     * root-scoped overload above skips the fallback.
     */
    public h_2 getCntBtnNoDisponible() {
        h_2 c = (h_2) a("cntBtnNoDisponible", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (h_2) a("cntBtnNoDisponible", currentContainer);
        }

        return c;
    }

    public r getLblDatoFecha(g_2 root) {
        return (r) a("lblDatoFecha", root);
    }

    public r getLblEstadoInternet(g_2 root) {
        return (r) a("lblEstadoInternet", root);
    }

    /**
     * This name has no root-scoped overload in this class, so the two-step lookup is the only
     * finder for it.
     */
    public h_2 getCntBtnAceptar() {
        h_2 c = (h_2) a("cntBtnAceptar", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (h_2) a("cntBtnAceptar", currentContainer);
        }

        return c;
    }

    public r getLblDatoHora(g_2 root) {
        return (r) a("lblDatoHora", root);
    }

    public h_2 getCntContenido(g_2 root) {
        return (h_2) a("cntContenido", root);
    }

    public r getLblDatoPista(g_2 root) {
        return (r) a("lblDatoPista", root);
    }

    public com.codename1.l.a_2 getBtnOk(g_2 root) {
        return (com.codename1.l.a_2) a("btnOk", root);
    }

    public ac getLblContenidoDialogo(g_2 root) {
        return (ac) a("lblContenidoDialogo", root);
    }

    /**
     * The fallback to currentContainer lets code in a show hook called from f(n) find "txtCodigo"
     * on the form being shown. getTxtCodigo(g_2) further down searches one given root only.
     */
    public ad getTxtCodigo() {
        ad c = (ad) a("txtCodigo", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (ad) a("txtCodigo", currentContainer);
        }

        return c;
    }

    public ad getTxtEmail(g_2 root) {
        return (ad) a("txtEmail", root);
    }

    /**
     * When both lookups fail, the result is null, so callers must check it before use.
     */
    public r getLblIconoEstado() {
        r c = (r) a("lblIconoEstado", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (r) a("lblIconoEstado", currentContainer);
        }

        return c;
    }

    /**
     * Two-step lookup for "cntBtnAceptarTerminar". Like cntBtnAceptar, it has no root-scoped
     * variant here.
     */
    public h_2 getCntBtnAceptarTerminar() {
        h_2 c = (h_2) a("cntBtnAceptarTerminar", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (h_2) a("cntBtnAceptarTerminar", currentContainer);
        }

        return c;
    }

    /**
     * Two-step lookup for "cntContenido". getCntContenido(g_2) above searches only the supplied
     * root.
     */
    public h_2 getCntContenido() {
        h_2 c = (h_2) a("cntContenido", com.codename1.l.k.c().x());
        if (c == null && currentContainer != null) {
            c = (h_2) a("cntContenido", currentContainer);
        }

        return c;
    }

    /**
     * A list named "listaTaxis" is routed by a(s) to handleTaxiListModel. Events from it on
     * "DialogoSeleccionTaxi" go to handleTaxiSelectionList.
     */
    public s getListaTaxis(g_2 root) {
        return (s) a("listaTaxis", root);
    }

    public r getLblDatoNombre(g_2 root) {
        return (r) a("lblDatoNombre", root);
    }
    // Container whose callbacks are running, so the no-argument finders can
    // search it when it is not yet the current form.
    private com.codename1.l.h_2 currentContainer;

    /**
     * Called by f(String) when the form name is "Login". Like all init hooks, it receives no
     * arguments, only the name selects it.
     */
    protected void initLoginScreen() {
    }

    /**
     * Reached from event dispatch when a component named "Button1" fires on form
     * "DialogoConfirmacionDistancia2".
     */
    protected void handleDistanceButton(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    /**
     * Called by c(h_2) for a container named "ConfirmacionServicio". currentContainer is not set
     * for bind hooks.
     */
    protected void bindServiceContainer(com.codename1.l.h_2 c) {
    }

    /**
     * Called by f(n) for "Historial" while currentContainer holds that form.
     */
    protected void showHistoryForm(n f) {
    }

    protected void showSimpleListForm(n f) {
    }

    protected void showAboutForm(n f) {
    }

    protected void showTaxiSelectionForm(n f) {
    }

    /**
     * Called by a(n, Hashtable) for "ListaHistorialRenderer" after the superclass has processed
     * the same table.
     */
    protected void restoreHistoryListState(n f, java.util.Hashtable state) {
    }

    protected void initHistoryListScreen() {
    }

    /**
     * Handles "TextArea" only on form "DialogoConfirmacionDistancia2". The same component name on
     * "Ayuda" or "DialogoRememberPassword" goes to different hooks.
     */
    protected void handleDistanceTextArea(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindLoginContainer(com.codename1.l.h_2 c) {
    }

    protected void showRecoverPasswordForm(n f) {
    }

    protected void restoreDistanceState(n f, java.util.Hashtable state) {
    }

    protected void initDistanceScreen() {
    }

    /**
     * "lblValorDestino" on form "Main" comes here. The same name on "ListaSolicitudesRenderer"
     * goes to handleRequestRendererDestination.
     */
    protected void handleMainDestination(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindHistoryListContainer(com.codename1.l.h_2 c) {
    }

    protected void showConfirmForm(n f) {
    }

    protected void restoreMainState(n f, java.util.Hashtable state) {
    }

    /**
     * Called by f(String) with "Main". getInitialFormName does not return this name, so the
     * initial build does not go through it unless the base calls f("Main").
     */
    protected void initMainScreen() {
    }

    protected void handleMainClue(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindDistanceContainer(com.codename1.l.h_2 c) {
    }

    protected void showHelpForm(n f) {
    }

    protected void restoreWelcomeState(n f, java.util.Hashtable state) {
    }

    /**
     * Runs for "Bienvenida", the name getInitialFormName returns.
     */
    protected void initWelcomeScreen() {
    }

    /**
     * Receives events from the "listaSolicitudes" component on form "Main". The list's model hook
     * is handleRequestListModel.
     */
    protected void handleMainRequests(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindMainContainer(com.codename1.l.h_2 c) {
    }

    protected void showServiceForm(n f) {
    }

    protected void restoreGenericState(n f, java.util.Hashtable state) {
    }

    protected void initGenericScreen() {
    }

    /**
     * Reached for "lblContenidoDialogo" on form "DialogoGenerico". getLblContenidoDialogo finds
     * the same component by name.
     */
    protected void handleGenericDialogContent(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindWelcomeContainer(com.codename1.l.h_2 c) {
    }

    protected void showLoginForm(n f) {
    }

    protected void restoreRequestListState(n f, java.util.Hashtable state) {
    }

    protected void initRequestListScreen() {
    }

    /**
     * "btnOk" routes here only on "DialogoGenerico". On "DialogoRecordarContrasena" and
     * "DialogoConfirmacion" it routes to other hooks.
     */
    protected void handleGenericDialogOk(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindGenericContainer(com.codename1.l.h_2 c) {
    }

    protected void showHistoryListForm(n f) {
    }

    protected void restoreRememberPasswordState(n f, java.util.Hashtable state) {
    }

    protected void initRememberPasswordScreen() {
    }

    /**
     * Event hook for "lblValorDestino" when the form name is "ListaSolicitudesRenderer".
     */
    protected void handleRequestRendererDestination(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindRequestListContainer(com.codename1.l.h_2 c) {
    }

    protected void showDistanceForm(n f) {
    }

    protected void handleRequestRendererClue(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindRememberPasswordContainer(com.codename1.l.h_2 c) {
    }

    protected void showMainForm(n f) {
    }

    /**
     * Called for "TextArea" on "DialogoRememberPassword".
     */
    protected void handleRememberPasswordTextArea(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void showWelcomeForm(n f) {
    }

    protected void handleRememberPasswordEmail(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void showGenericForm(n f) {
    }

    protected void handleRememberPasswordCancel(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void showRequestListForm(n f) {
    }

    /**
     * "btnAceptar" on "DialogoRememberPassword" comes here. On "ConfirmacionServicio" the same
     * name goes to handleServiceAccept.
     */
    protected void handleRememberPasswordAccept(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void showRememberPasswordForm(n f) {
    }

    /**
     * Called by g(n) for "Historial". In the no-resource branch of initStateMachine, g runs right
     * after the initial form is built and shown.
     */
    protected void leaveHistoryForm(n f) {
    }

    protected void leaveSimpleListForm(n f) {
    }

    protected void leaveAboutForm(n f) {
    }

    protected void leaveTaxiSelectionForm(n f) {
    }

    protected void leaveRecoverPasswordForm(n f) {
    }

    protected void leaveConfirmForm(n f) {
    }

    protected void leaveHelpForm(n f) {
    }

    protected void leaveServiceForm(n f) {
    }

    protected void leaveLoginForm(n f) {
    }

    protected void leaveHistoryListForm(n f) {
    }

    protected void leaveDistanceForm(n f) {
    }

    /**
     * g(n) calls this for "Main" and then clears currentContainer.
     */
    protected void leaveMainForm(n f) {
    }

    protected void leaveWelcomeForm(n f) {
    }

    /**
     * The order is fixed. initResources runs first, then the name-to-class registrations, then
     * optional loading and showing of the first form. Finally the initial form is built by one of
     * two paths, chosen by whether r ended up non-null.
     */
    public h_2 initStateMachine(com.codename1.l.h.d r, String resFile,
        boolean loadTheme) {
        // Runs before the registrations, so an override cannot yet depend on them.
        initResources();
        // Registers each type name with its class through a. The finders' casts and the registered
        // classes use the same types, for example "Label" with r and "TextField" with ad.
        a("Button",
            com.codename1.l.a_2.class);
        a("Tabs", ab.class);
        a("Form", n.class);
        a("Dialog",
            j.class);
        a("Label", r.class);
        a("TextArea",
            ac.class);
        a("List", s.class);
        a("TextField",
            ad.class);
        a("Container", h_2.class);

        // When loadTheme is false, a caller-supplied r is used as is. A null r goes straight to
        // the second branch below with no loading attempt.
        if (loadTheme) {
            // A caller-supplied resource is never replaced. Loading happens only when none was
            // passed.
            if (r == null) {
                try {
                    // The file suffix picks the loader. "app.res" goes to d and prints the
                    // warning. "app" goes to c.
                    if (resFile.endsWith(".res")) {
                        r = com.codename1.l.h.d.d(resFile);
                        System.out.println(
                            "Warning: you should construct the state machine without the .res extension to allow theme overlays");
                    } else {
                        r = com.codename1.l.h.d.c(resFile);
                    }
                } catch (IOException ex) {
                    // The failure is printed and swallowed, so construction continues with r still
                    // null.
                    ex.printStackTrace();
                }
            }

            // If loading failed above, r stays null and takes the second branch below.
            if (r != null) {
                // Shows the resource's first listed form before the initial form is built below.
                // The two may differ, because showFirstForm takes index 0 of r.c() rather than
                // getInitialFormName.
                showFirstForm(r);
            }
        }

        n f;

        // Resource path: c gets the file name, a gets the resource, beforeLoad sees the loaded
        // resource, and the initial form comes from a. Casting null to f_2 selects the overload of
        // a whose second parameter is f_2.
        if (r != null) {
            c(resFile);
            a(r);
            beforeLoad(r);
            f = a(getInitialFormName(), (f_2) null);
        } else {
            // Fallback path: the form is built from resFile and the name by b and cast to n.
            // beforeLoad gets the value of c() rather than a resource from this method. Then f(f)
            // runs the show hooks, f.bF() runs, and g(f) runs the leave hooks, in that order.
            f = (n) b(resFile, getInitialFormName());
            beforeLoad(c());
            f(f);
            f.bF();
            g(f);
        }

        // Both constructors discard this value. Only direct callers of initStateMachine receive
        // it.
        return f;
    }

    @Override
    protected void a(g_2 c,
        com.codename1.l.b.a_2 event) {
        h_2 currentForm = c(c);

        if (currentForm != null) {
            String formName = currentForm.aZ();
            // When the parent returned by c.aw().s() is a subclass of h_2 rather than a
            // plain h_2, that parent replaces the component that fired. Every name test below then
            // runs against the parent's name, not the original source's name.
            h_2 parent = c.aw().s();

            // The exact-class check means a parent whose class is exactly h_2 leaves c unchanged.
            // Any subclass of h_2 replaces c. For a component inside such a subclass, the name
            // compared below is the parent's.
            if ((parent != null) && (parent.getClass() != h_2.class)) {
                c = c.aw().s();
            }

            if (formName != null) {
                // Each form block is a separate if, but the form names are all different, so at
                // most one block runs. Inside a block the component tests are else-if, so one hook
                // fires at most.
                if (formName.equals("Historial")) {
                    // The only route for form "Historial". Other components on that form produce
                    // no call.
                    if ("listaHistorial".equals(c.aZ())) {
                        handleHistoryList(c, event);
                    }
                }

                // "btnCancelar" is tested in several forms, and the form decides the hook. Here it
                // goes to handleTaxiSelectionCancel.
                if (formName.equals("DialogoSeleccionTaxi")) {
                    if ("listaTaxis".equals(c.aZ())) {
                        handleTaxiSelectionList(c, event);
                    } else if ("btnCancelar".equals(c.aZ())) {
                        handleTaxiSelectionCancel(c, event);
                    }
                }

                if (formName.equals("DialogoRecordarContrasena")) {
                    if ("txtContrasena".equals(c.aZ())) {
                        handleRecoverPasswordField(c, event);
                    } else if ("txtConfirmarContrasena".equals(c.aZ())) {
                        handleRecoverPasswordConfirm(c, event);
                    } else if ("btnCancelar".equals(c.aZ())) {
                        handleRecoverPasswordCancel(c, event);
                    } else if ("btnOk".equals(c.aZ())) {
                        handleRecoverPasswordOk(c, event);
                    }
                }

                if (formName.equals("DialogoConfirmacion")) {
                    if ("lblTextoDialogo".equals(c.aZ())) {
                        handleConfirmText(c, event);
                    } else if ("btnCancelar".equals(c.aZ())) {
                        handleConfirmCancel(c, event);
                    } else if ("btnOk".equals(c.aZ())) {
                        handleConfirmOk(c, event);
                    }
                }

                if (formName.equals("Ayuda")) {
                    // The names "TextArea" to "TextArea4" map one-to-one to handleHelpTextArea to
                    // handleHelpTextArea4, only on "Ayuda".
                    if ("TextArea".equals(c.aZ())) {
                        handleHelpTextArea(c, event);
                    } else if ("TextArea1".equals(c.aZ())) {
                        handleHelpTextArea1(c, event);
                    } else if ("TextArea2".equals(c.aZ())) {
                        handleHelpTextArea2(c, event);
                    } else if ("TextArea3".equals(c.aZ())) {
                        handleHelpTextArea3(c, event);
                    } else if ("TextArea4".equals(c.aZ())) {
                        handleHelpTextArea4(c, event);
                    }
                }

                if (formName.equals("ConfirmacionServicio")) {
                    if ("txtCodigo".equals(c.aZ())) {
                        handleServiceCode(c, event);
                    } else if ("btnCancelar".equals(c.aZ())) {
                        handleServiceCancel(c, event);
                    } else if ("btnAceptar".equals(c.aZ())) {
                        handleServiceAccept(c, event);
                    }
                }

                // "txtContrasena" here goes to handleLoginPassword. On "DialogoRecordarContrasena"
                // the same name goes to handleRecoverPasswordField.
                if (formName.equals("Login")) {
                    if ("txtUsuario".equals(c.aZ())) {
                        handleLoginUser(c, event);
                    } else if ("txtContrasena".equals(c.aZ())) {
                        handleLoginPassword(c, event);
                    } else if ("btnLogin".equals(c.aZ())) {
                        handleLoginSubmit(c, event);
                    } else if ("btnRecordarPassword".equals(c.aZ())) {
                        handleLoginRememberPassword(c, event);
                    }
                }

                // Five components are routed for this form, three "btnDistancia" buttons,
                // "Button1" and "TextArea".
                if (formName.equals("DialogoConfirmacionDistancia2")) {
                    if ("btnDistancia1".equals(c.aZ())) {
                        handleDistanceFirst(c, event);
                    } else if ("btnDistancia2".equals(c.aZ())) {
                        handleDistanceSecond(c, event);
                    } else if ("btnDistancia3".equals(c.aZ())) {
                        handleDistanceThird(c, event);
                    } else if ("Button1".equals(c.aZ())) {
                        handleDistanceButton(c, event);
                    } else if ("TextArea".equals(c.aZ())) {
                        handleDistanceTextArea(c, event);
                    }
                }

                if (formName.equals("Main")) {
                    if ("lblValorDestino".equals(c.aZ())) {
                        handleMainDestination(c, event);
                    } else if ("lblClue".equals(c.aZ())) {
                        handleMainClue(c, event);
                    } else if ("listaSolicitudes".equals(c.aZ())) {
                        handleMainRequests(c, event);
                    }
                }

                if (formName.equals("DialogoGenerico")) {
                    if ("lblContenidoDialogo".equals(c.aZ())) {
                        handleGenericDialogContent(c, event);
                    } else if ("btnOk".equals(c.aZ())) {
                        handleGenericDialogOk(c, event);
                    }
                }

                // Shares the component names "lblValorDestino" and "lblClue" with "Main". Only the
                // form name separates the two sets of hooks.
                if (formName.equals("ListaSolicitudesRenderer")) {
                    if ("lblValorDestino".equals(c.aZ())) {
                        handleRequestRendererDestination(c, event);
                    } else if ("lblClue".equals(c.aZ())) {
                        handleRequestRendererClue(c, event);
                    }
                }

                if (formName.equals("DialogoRememberPassword")) {
                    if ("TextArea".equals(c.aZ())) {
                        handleRememberPasswordTextArea(c, event);
                    } else if ("txtEmail".equals(c.aZ())) {
                        handleRememberPasswordEmail(c, event);
                    } else if ("btnCancelar".equals(c.aZ())) {
                        handleRememberPasswordCancel(c, event);
                    } else if ("btnAceptar".equals(c.aZ())) {
                        handleRememberPasswordAccept(c, event);
                    }
                }
            }
        }
    }

    @Override
    protected void a(n f,
        Hashtable state) {
        super.a(f, state);

        if ("Historial".equals(f.aZ())) {
            restoreHistoryState(f, state);
            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(f.aZ())) {
            restoreSimpleListState(f, state);
            currentContainer = null;
        } else if ("AcercaDe".equals(f.aZ())) {
            restoreAboutState(f, state);
            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(f.aZ())) {
            restoreTaxiSelectionState(f, state);
            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(f.aZ())) {
            restoreRecoverPasswordState(f, state);
            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(f.aZ())) {
            restoreConfirmState(f, state);
            currentContainer = null;
        } else if ("Ayuda".equals(f.aZ())) {
            restoreHelpState(f, state);
            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(f.aZ())) {
            restoreServiceState(f, state);
            currentContainer = null;
        } else if ("Login".equals(f.aZ())) {
            restoreLoginState(f, state);
            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(f.aZ())) {
            restoreHistoryListState(f, state);
            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(f.aZ())) {
            restoreDistanceState(f, state);
            currentContainer = null;
        } else if ("Main".equals(f.aZ())) {
            restoreMainState(f, state);
            currentContainer = null;
        } else if ("Bienvenida".equals(f.aZ())) {
            restoreWelcomeState(f, state);
            currentContainer = null;
        } else if ("DialogoGenerico".equals(f.aZ())) {
            restoreGenericState(f, state);
            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(f.aZ())) {
            restoreRequestListState(f, state);
            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(f.aZ())) {
            restoreRememberPasswordState(f, state);
            currentContainer = null;
        }
    }

    @Override
    protected boolean a(s cmp) {
        String cmpName = cmp.aZ();

        if ("listaTaxis".equals(cmpName)) {
            return handleTaxiListModel(cmp);
        } else if ("listaHistorial".equals(cmpName)) {
            return handleHistoryListModel(cmp);
        } else if ("listaSolicitudes".equals(cmpName)) {
            return handleRequestListModel(cmp);
        }

        return super.a(cmp);
    }

    /**
     * Called by g(n) for "DialogoGenerico".
     */
    protected void leaveGenericForm(n f) {
    }

    protected void leaveRequestListForm(n f) {
    }

    protected void leaveRememberPasswordForm(n f) {
    }


    @Override
    protected Hashtable b(n f) {
        Hashtable h = super.b(f);

        if ("Historial".equals(f.aZ())) {
            saveHistoryState(f, h);
            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(f.aZ())) {
            saveSimpleListState(f, h);
            currentContainer = null;
        } else if ("AcercaDe".equals(f.aZ())) {
            saveAboutState(f, h);
            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(f.aZ())) {
            saveTaxiSelectionState(f, h);
            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(f.aZ())) {
            saveRecoverPasswordState(f, h);
            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(f.aZ())) {
            saveConfirmState(f, h);
            currentContainer = null;
        } else if ("Ayuda".equals(f.aZ())) {
            saveHelpState(f, h);
            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(f.aZ())) {
            saveServiceState(f, h);
            currentContainer = null;
        } else if ("Login".equals(f.aZ())) {
            saveLoginState(f, h);
            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(f.aZ())) {
            saveHistoryListState(f, h);
            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(f.aZ())) {
            saveDistanceState(f, h);
            currentContainer = null;
        } else if ("Main".equals(f.aZ())) {
            saveMainState(f, h);
            currentContainer = null;
        } else if ("Bienvenida".equals(f.aZ())) {
            saveWelcomeState(f, h);
            currentContainer = null;
        } else if ("DialogoGenerico".equals(f.aZ())) {
            saveGenericState(f, h);
            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(f.aZ())) {
            saveRequestListState(f, h);
            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(f.aZ())) {
            saveRememberPasswordState(f, h);
            currentContainer = null;
        }

        return h;
    }

    /**
     * The only event hook for form "Historial", reached when the source, or its replacing parent,
     * is named "listaHistorial".
     */
    protected void handleHistoryList(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    /**
     * Runs once during initStateMachine. In the resource path it runs before the initial form is
     * created. In the fallback path it runs after b has built the form but before its show and
     * leave hooks.
     */
    protected void beforeLoad(com.codename1.l.h.d res) {
    }

    @Override
    protected void b(h_2 c) {
        // Set before the name test, so a prepare hook can use the no-argument finders to reach
        // components inside c. When the name matches none of the branches, the field still holds c
        // after return, until a later matched branch clears it.
        currentContainer = c;

        if ("Historial".equals(c.aZ())) {
            prepareHistoryContainer(c);

            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(c.aZ())) {
            prepareSimpleListContainer(c);

            currentContainer = null;
        } else if ("AcercaDe".equals(c.aZ())) {
            prepareAboutContainer(c);

            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(c.aZ())) {
            prepareTaxiSelectionContainer(c);

            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(c.aZ())) {
            prepareRecoverPasswordContainer(c);

            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(c.aZ())) {
            prepareConfirmContainer(c);

            currentContainer = null;
        } else if ("Ayuda".equals(c.aZ())) {
            prepareHelpContainer(c);

            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(c.aZ())) {
            prepareServiceContainer(c);

            currentContainer = null;
        } else if ("Login".equals(c.aZ())) {
            prepareLoginContainer(c);

            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(c.aZ())) {
            prepareHistoryListContainer(c);

            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(c.aZ())) {
            prepareDistanceContainer(c);

            currentContainer = null;
        } else if ("Main".equals(c.aZ())) {
            prepareMainContainer(c);

            currentContainer = null;
        } else if ("Bienvenida".equals(c.aZ())) {
            prepareWelcomeContainer(c);

            currentContainer = null;
        } else if ("DialogoGenerico".equals(c.aZ())) {
            prepareGenericContainer(c);

            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(c.aZ())) {
            prepareRequestListContainer(c);

            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(c.aZ())) {
            prepareRememberPasswordContainer(c);

            currentContainer = null;
        }
    }

    protected void saveHistoryState(n f, Hashtable h) {
    }

    /**
     * Returning false here makes a(s) return false for "listaTaxis" unless a subclass overrides
     * this.
     */
    protected boolean handleTaxiListModel(s cmp) {
        return false;
    }

    /**
     * Event hook for "listaTaxis" on "DialogoSeleccionTaxi".
     */
    protected void handleTaxiSelectionList(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void showFirstForm(com.codename1.l.h.d r) {
        // Does nothing when r.c() gives null or an empty array. For names {"Bienvenida", "Main"}
        // it takes "Bienvenida", passes it to r.g, and hands the result to
        // com.codename1.l.f.e.a().a.
        String[] forms = r.c();

        if ((forms != null) && (forms.length > 0)) {
            String first = forms[0];
            com.codename1.l.f.e.a().a(r.g(first));
        }
    }

    @Override
    protected void c(h_2 c) {
        if ("Historial".equals(c.aZ())) {
            bindHistoryContainer(c);

            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(c.aZ())) {
            bindSimpleListContainer(c);

            currentContainer = null;
        } else if ("AcercaDe".equals(c.aZ())) {
            bindAboutContainer(c);

            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(c.aZ())) {
            bindTaxiSelectionContainer(c);

            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(c.aZ())) {
            bindRecoverPasswordContainer(c);

            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(c.aZ())) {
            bindConfirmContainer(c);

            currentContainer = null;
        } else if ("Ayuda".equals(c.aZ())) {
            bindHelpContainer(c);

            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(c.aZ())) {
            bindServiceContainer(c);

            currentContainer = null;
        } else if ("Login".equals(c.aZ())) {
            bindLoginContainer(c);

            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(c.aZ())) {
            bindHistoryListContainer(c);

            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(c.aZ())) {
            bindDistanceContainer(c);

            currentContainer = null;
        } else if ("Main".equals(c.aZ())) {
            bindMainContainer(c);

            currentContainer = null;
        } else if ("Bienvenida".equals(c.aZ())) {
            bindWelcomeContainer(c);

            currentContainer = null;
        } else if ("DialogoGenerico".equals(c.aZ())) {
            bindGenericContainer(c);

            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(c.aZ())) {
            bindRequestListContainer(c);

            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(c.aZ())) {
            bindRememberPasswordContainer(c);

            currentContainer = null;
        }
    }

    protected void saveSimpleListState(n f, Hashtable h) {
    }

    /**
     * Same default as handleTaxiListModel, for "listaHistorial".
     */
    protected boolean handleHistoryListModel(s cmp) {
        return false;
    }

    /**
     * Root-scoped overload of getTxtCodigo. It searches only root and never currentContainer.
     */
    public ad getTxtCodigo(g_2 root) {
        return (ad) a("txtCodigo", root);
    }

    protected void handleTaxiSelectionCancel(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareHistoryContainer(h_2 c) {
    }

    protected void saveAboutState(n f, Hashtable h) {
    }

    /**
     * Default for "listaSolicitudes". The false result is returned from a(s) as is.
     */
    protected boolean handleRequestListModel(s cmp) {
        return false;
    }

    protected void handleRecoverPasswordField(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareSimpleListContainer(h_2 c) {
    }

    @Override
    protected void e(n f) {
        if ("Historial".equals(f.aZ())) {
            enterHistoryForm(f);

            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(f.aZ())) {
            enterSimpleListForm(f);

            currentContainer = null;
        } else if ("AcercaDe".equals(f.aZ())) {
            enterAboutForm(f);

            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(f.aZ())) {
            enterTaxiSelectionForm(f);

            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(f.aZ())) {
            enterRecoverPasswordForm(f);

            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(f.aZ())) {
            enterConfirmForm(f);

            currentContainer = null;
        } else if ("Ayuda".equals(f.aZ())) {
            enterHelpForm(f);

            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(f.aZ())) {
            enterServiceForm(f);

            currentContainer = null;
        } else if ("Login".equals(f.aZ())) {
            enterLoginForm(f);

            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(f.aZ())) {
            enterHistoryListForm(f);

            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(f.aZ())) {
            enterDistanceForm(f);

            currentContainer = null;
        } else if ("Main".equals(f.aZ())) {
            enterMainForm(f);

            currentContainer = null;
        } else if ("Bienvenida".equals(f.aZ())) {
            enterWelcomeForm(f);

            currentContainer = null;
        } else if ("DialogoGenerico".equals(f.aZ())) {
            enterGenericForm(f);

            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(f.aZ())) {
            enterRequestListForm(f);

            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(f.aZ())) {
            enterRememberPasswordForm(f);

            currentContainer = null;
        }
    }

    protected void saveTaxiSelectionState(n f, Hashtable h) {
    }

    protected void handleRecoverPasswordConfirm(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareAboutContainer(h_2 c) {
    }

    @Override
    protected void f(n f) {
        currentContainer = f;

        if ("Historial".equals(f.aZ())) {
            showHistoryForm(f);

            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(f.aZ())) {
            showSimpleListForm(f);

            currentContainer = null;
        } else if ("AcercaDe".equals(f.aZ())) {
            showAboutForm(f);

            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(f.aZ())) {
            showTaxiSelectionForm(f);

            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(f.aZ())) {
            showRecoverPasswordForm(f);

            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(f.aZ())) {
            showConfirmForm(f);

            currentContainer = null;
        } else if ("Ayuda".equals(f.aZ())) {
            showHelpForm(f);

            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(f.aZ())) {
            showServiceForm(f);

            currentContainer = null;
        } else if ("Login".equals(f.aZ())) {
            showLoginForm(f);

            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(f.aZ())) {
            showHistoryListForm(f);

            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(f.aZ())) {
            showDistanceForm(f);

            currentContainer = null;
        } else if ("Main".equals(f.aZ())) {
            showMainForm(f);

            currentContainer = null;
        } else if ("Bienvenida".equals(f.aZ())) {
            showWelcomeForm(f);

            currentContainer = null;
        } else if ("DialogoGenerico".equals(f.aZ())) {
            showGenericForm(f);

            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(f.aZ())) {
            showRequestListForm(f);

            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(f.aZ())) {
            showRememberPasswordForm(f);

            currentContainer = null;
        }
    }

    protected void saveRecoverPasswordState(n f, Hashtable h) {
    }

    @Override
    protected void f(String formName) {
        if ("Historial".equals(formName)) {
            initHistoryScreen();

            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(formName)) {
            initSimpleListScreen();

            currentContainer = null;
        } else if ("AcercaDe".equals(formName)) {
            initAboutScreen();

            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(formName)) {
            initTaxiSelectionScreen();

            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(formName)) {
            initRecoverPasswordScreen();

            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(formName)) {
            initConfirmScreen();

            currentContainer = null;
        } else if ("Ayuda".equals(formName)) {
            initHelpScreen();

            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(formName)) {
            initServiceScreen();

            currentContainer = null;
        } else if ("Login".equals(formName)) {
            initLoginScreen();

            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(formName)) {
            initHistoryListScreen();

            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(formName)) {
            initDistanceScreen();

            currentContainer = null;
        } else if ("Main".equals(formName)) {
            initMainScreen();

            currentContainer = null;
        } else if ("Bienvenida".equals(formName)) {
            initWelcomeScreen();

            currentContainer = null;
        } else if ("DialogoGenerico".equals(formName)) {
            initGenericScreen();

            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(formName)) {
            initRequestListScreen();

            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(formName)) {
            initRememberPasswordScreen();

            currentContainer = null;
        }
    }

    protected void handleRecoverPasswordCancel(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareTaxiSelectionContainer(h_2 c) {
    }

    @Override
    protected void g(n f) {
        if ("Historial".equals(f.aZ())) {
            leaveHistoryForm(f);

            currentContainer = null;
        } else if ("ListaSencillaRenderer".equals(f.aZ())) {
            leaveSimpleListForm(f);

            currentContainer = null;
        } else if ("AcercaDe".equals(f.aZ())) {
            leaveAboutForm(f);

            currentContainer = null;
        } else if ("DialogoSeleccionTaxi".equals(f.aZ())) {
            leaveTaxiSelectionForm(f);

            currentContainer = null;
        } else if ("DialogoRecordarContrasena".equals(f.aZ())) {
            leaveRecoverPasswordForm(f);

            currentContainer = null;
        } else if ("DialogoConfirmacion".equals(f.aZ())) {
            leaveConfirmForm(f);

            currentContainer = null;
        } else if ("Ayuda".equals(f.aZ())) {
            leaveHelpForm(f);

            currentContainer = null;
        } else if ("ConfirmacionServicio".equals(f.aZ())) {
            leaveServiceForm(f);

            currentContainer = null;
        } else if ("Login".equals(f.aZ())) {
            leaveLoginForm(f);

            currentContainer = null;
        } else if ("ListaHistorialRenderer".equals(f.aZ())) {
            leaveHistoryListForm(f);

            currentContainer = null;
        } else if ("DialogoConfirmacionDistancia2".equals(f.aZ())) {
            leaveDistanceForm(f);

            currentContainer = null;
        } else if ("Main".equals(f.aZ())) {
            leaveMainForm(f);

            currentContainer = null;
        } else if ("Bienvenida".equals(f.aZ())) {
            leaveWelcomeForm(f);

            currentContainer = null;
        } else if ("DialogoGenerico".equals(f.aZ())) {
            leaveGenericForm(f);

            currentContainer = null;
        } else if ("ListaSolicitudesRenderer".equals(f.aZ())) {
            leaveRequestListForm(f);

            currentContainer = null;
        } else if ("DialogoRememberPassword".equals(f.aZ())) {
            leaveRememberPasswordForm(f);

            currentContainer = null;
        }
    }

    protected void saveConfirmState(n f, Hashtable h) {
    }

    protected void handleRecoverPasswordOk(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareRecoverPasswordContainer(h_2 c) {
    }

    /**
     * Called by e(n) for "Historial".
     */
    protected void enterHistoryForm(n f) {
    }

    protected void saveHelpState(n f, Hashtable h) {
    }

    protected void handleConfirmText(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareConfirmContainer(h_2 c) {
    }

    protected void enterSimpleListForm(n f) {
    }

    protected void saveServiceState(n f, Hashtable h) {
    }

    /**
     * First call in initStateMachine, before the names are registered and before any resource is
     * loaded.
     */
    protected void initResources() {
    }

    protected void handleConfirmCancel(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareHelpContainer(h_2 c) {
    }

    protected void enterAboutForm(n f) {
    }

    protected void saveLoginState(n f, Hashtable h) {
    }

    /**
     * Both build paths in initStateMachine use this name. Overriding it changes which form is
     * built, and therefore which dispatch branches run during construction.
     */
    protected String getInitialFormName() {
        return "Bienvenida";
    }

    protected void handleConfirmOk(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareServiceContainer(h_2 c) {
    }

    protected void enterTaxiSelectionForm(n f) {
    }

    protected void saveHistoryListState(n f, Hashtable h) {
    }

    /**
     * Reached for component "TextArea" on form "Ayuda".
     */
    protected void handleHelpTextArea(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareLoginContainer(h_2 c) {
    }

    protected void enterRecoverPasswordForm(n f) {
    }

    protected void saveDistanceState(n f, Hashtable h) {
    }

    protected void handleHelpTextArea1(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareHistoryListContainer(h_2 c) {
    }

    protected void enterConfirmForm(n f) {
    }

    protected void saveMainState(n f, Hashtable h) {
    }

    protected void handleHelpTextArea2(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareDistanceContainer(h_2 c) {
    }

    protected void enterHelpForm(n f) {
    }

    protected void saveWelcomeState(n f, Hashtable h) {
    }

    protected void handleHelpTextArea3(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareMainContainer(h_2 c) {
    }

    protected void enterServiceForm(n f) {
    }

    protected void saveGenericState(n f, Hashtable h) {
    }

    protected void handleHelpTextArea4(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareWelcomeContainer(h_2 c) {
    }

    protected void enterLoginForm(n f) {
    }

    protected void saveRequestListState(n f, Hashtable h) {
    }

    /**
     * Handles "txtCodigo" on "ConfirmacionServicio". The no-argument getTxtCodigo can find the
     * same field from show or prepare hooks.
     */
    protected void handleServiceCode(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareGenericContainer(h_2 c) {
    }

    protected void enterHistoryListForm(n f) {
    }

    protected void saveRememberPasswordState(n f, Hashtable h) {
    }

    protected void handleServiceCancel(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareRequestListContainer(h_2 c) {
    }

    protected void enterDistanceForm(n f) {
    }

    /**
     * Called by a(n, Hashtable) for "Historial" after super.a has run.
     */
    protected void restoreHistoryState(n f, Hashtable h) {
    }

    protected void initHistoryScreen() {
    }

    protected void handleServiceAccept(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void prepareRememberPasswordContainer(h_2 c) {
    }

    protected void enterMainForm(n f) {
    }

    protected void restoreSimpleListState(n f, Hashtable h) {
    }

    protected void initSimpleListScreen() {
    }

    /**
     * Event hook for "txtUsuario" on form "Login".
     */
    protected void handleLoginUser(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindHistoryContainer(h_2 c) {
    }

    protected void enterWelcomeForm(n f) {
    }

    protected void restoreAboutState(n f, Hashtable h) {
    }

    protected void initAboutScreen() {
    }

    protected void handleLoginPassword(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindSimpleListContainer(h_2 c) {
    }

    protected void enterGenericForm(n f) {
    }

    protected void restoreTaxiSelectionState(n f, Hashtable h) {
    }

    protected void initTaxiSelectionScreen() {
    }

    /**
     * Called when "btnLogin" on "Login" fires.
     */
    protected void handleLoginSubmit(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindAboutContainer(h_2 c) {
    }

    protected void enterRequestListForm(n f) {
    }

    protected void restoreRecoverPasswordState(n f, Hashtable h) {
    }

    protected void initRecoverPasswordScreen() {
    }

    /**
     * Called for "btnRecordarPassword" on "Login".
     */
    protected void handleLoginRememberPassword(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindTaxiSelectionContainer(h_2 c) {
    }

    protected void enterRememberPasswordForm(n f) {
    }

    protected void restoreConfirmState(n f, Hashtable h) {
    }

    protected void initConfirmScreen() {
    }

    /**
     * Handles "btnDistancia1" on "DialogoConfirmacionDistancia2".
     */
    protected void handleDistanceFirst(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindRecoverPasswordContainer(h_2 c) {
    }

    protected void restoreHelpState(n f, Hashtable h) {
    }

    protected void initHelpScreen() {
    }

    protected void handleDistanceSecond(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindConfirmContainer(h_2 c) {
    }

    /**
     * Restore hook for "ConfirmacionServicio".
     */
    protected void restoreServiceState(n f, Hashtable h) {
    }

    protected void initServiceScreen() {
    }

    protected void handleDistanceThird(com.codename1.l.g_2 component, com.codename1.l.b.a_2 event) {
    }

    protected void bindHelpContainer(h_2 c) {
    }

    /**
     * Restore hook for "Login". Like the other restore hooks, it receives the table after super.a.
     */
    protected void restoreLoginState(n f, Hashtable h) {
    }

}
