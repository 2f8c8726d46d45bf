/*
 * Drives the taxi-driver screens: login and taxi association, the request list, requesting a
 * service at one of three distance options, confirming it with a code, finishing or cancelling it,
 * and switching between available and inactive. Most actions follow one path: showWaitDialog, then
 * a blocking WebService or ServiceManager call, then bH on the wait dialog, then a branch on
 * isSuccess() that either navigates through a goTo method or shows an error dialog. The static
 * session and locationSession fields carry the driver, taxi, service and location across forms and
 * listeners. The stored "Estado" value picks the main form's layout on each visit.
 */
package app.taxi;

import com.codename1.d.o;
import com.codename1.d.q;
import com.codename1.l.f_2;
import com.codename1.l.g_2;
import com.codename1.l.h_2;
import com.codename1.l.j;
import com.codename1.l.k;
import com.codename1.l.n;
import com.codename1.l.p;
import com.codename1.l.r;
import com.codename1.l.s;
import com.jallania.apptaxitaxistas.app.taxi.HistoryDto;
import com.jallania.apptaxitaxistas.app.taxi.LocationDto;
import com.jallania.apptaxitaxistas.app.taxi.ResponseBase;
import com.jallania.apptaxitaxistas.app.taxi.SelectedServiceOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.ServiceListDto;
import com.jallania.apptaxitaxistas.app.taxi.TaxiOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.network.LocationHelper;
import com.jallania.apptaxitaxistas.network.ServiceManager;
import com.jallania.apptaxitaxistas.network.WebService;
import com.jallania.apptaxitaxistas.app.ui.AppState;
import com.jallania.apptaxitaxistas.app.ui.LocationSession;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.apptaxitaxistas.util.PasswordEncoder;
import com.jallania.b.constants.DriverStatus;
import com.jallania.b.constants.LocationProvider;
import com.jallania.b.constants.Platform;
import com.jallania.b.constants.TimerType;
import com.jallania.tasks.DriverLocationTimer;
import com.jallania.tasks.HeartbeatManager;
import com.jallania.cache.ObjectCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import app.ui.ResourceStateMachine;

public class MainController extends ResourceStateMachine {

    /**
     * Static, so every MainController instance and every anonymous listener share the same
     * location holder; enterWelcomeForm fills it from LocationHelper.getLastLocation(), and the
     * three distance handlers and the finish button read it.
     */
    private static LocationSession locationSession = new LocationSession();

    /**
     * Static state shared by every handler and listener: logged-in driver, chosen taxi, selected
     * service id and service, services list, the main form's list view and the assignment wait
     * dialog. handleLoginSubmit replaces the whole object on each submit.
     */
    private static AppState session = new AppState();

    // The icon timers of the last visit to the main form, cancelled when the form is shown again
    private Timer gpsIconTimer;
    private Timer wifiIconTimer;

    /**
     * Passes the resource file name straight to ResourceStateMachine; nothing else is set up here
     * because both session fields are static and initialised when the class loads.
     */
    public MainController(String resFile) {
        super(resFile);
    }

    /**
     * Solicita el registro para notificaciones push
     */
    public static void registerForPush() {
        // The platform code from k.c().U() is compared with Platform.ANDROID's code, and only on a
        // match does args get the "googlePlay" entry; on any other platform an empty Hashtable is
        // passed to k.c().a(args, false). showLoginForm calls this on every visit, so registration
        // repeats each time the login form is shown.
        String typeServiceNotification = k.c().U();
        Hashtable args = new Hashtable(1);

        // if its Android
        if (Platform.ANDROID.getCode().equals(typeServiceNotification)) {
            args.put("googlePlay", "YOUR_GCM_SENDER_ID");
        }

        // Logs the value of com.codename1.j.a_2.a(), the same value handleLoginSubmit requires to
        // be non-empty and sends to loginDriver as the device key.
        com.codename1.d.k.a("device key: " + com.codename1.j.a_2.a());

        //register for push notification
        k.c().a(args, false);
    }

    /**
     * Construye una fila de la lista con datos del historial
     *
     * @return datos para la fila de la lista del historial
     */
    private static Hashtable<String, String> buildTripRow(HistoryDto trip) {
        // Builds one row keyed by three label names, each value taken straight from the trip;
        // Hashtable rejects null values, so a trip whose origin, landmark or request date is null
        // throws NullPointerException here.
        Hashtable<String, String> row = new Hashtable<String, String>();

        com.codename1.d.k.a("antes de setear el hastable");
        row.put("lblDireccion", trip.getOrigin());
        row.put("lblPista", trip.getLandmark());
        row.put("lblFechaHora", trip.getRequestDate());
        com.codename1.d.k.a("despues de setear el hastable");

        return row;
    }

    /**
     * Llena la lista dada con la informacion
     *
     * @param trips lista de datos del historial
     * @param view  lista a llenar con los datos
     */
    public static void fillTripList(Vector<HistoryDto> trips, s view) {
        // One row per trip, in the vector's order; an empty trips vector still produces a model
        // with no rows, which is handed to view.a in place of the previous one.
        Vector rows = new Vector();

        for (HistoryDto trip : trips) {
            rows.addElement(buildTripRow(trip));
        }

        view.a(new com.codename1.l.e.d(rows));
    }

    /**
     * Cierra el dialogo que contiene el boton
     *
     * @param comp    selected button
     * @param ev      action event
     */
    @Override
    protected void handleDistanceButton(g_2 comp, com.codename1.l.b.a_2 ev) {
        // comp.aw() is cast to j, so this handler only works for a button whose aw() is a j; any
        // other parent fails with ClassCastException before bH is reached.
        j d = ((j) comp.aw());
        d.bH();
    }

    /**
     * Same cast-and-bH step as handleDistanceButton, applied to the OK button of a generic dialog.
     */
    @Override
    protected void handleGenericDialogOk(g_2 comp, com.codename1.l.b.a_2 ev) {
        ((j) comp.aw()).bH();
    }

    /**
     * The distance dialog is loaded first, then the selected entry of the requests list is read as
     * a Hashtable and its "lblServiceId" value becomes the session's selected service id. The
     * distance handlers later pass that string to Double.valueOf, so a row whose id is not numeric
     * fails there, not here.
     */
    @Override
    protected void handleMainRequests(g_2 comp, com.codename1.l.b.a_2 ev) {
        j dialogo = (j) loadDialog(getTheme(), "DialogoConfirmacionDistancia2");
        Hashtable selected = (Hashtable) getListaSolicitudes(comp).E();
        session.setSelectedServiceId((String) selected.get("lblServiceId"));
        dialogo.bG();
    }

    /**
     * Six name-to-class pairs are passed to q.a; two names differ from their class names,
     * "Ubicacion" for LocationDto and "GetSelectedServiceOutputDto" for SelectedServiceOutputDto,
     * so a rename on either side has to keep these strings in step.
     */
    @Override
    protected void beforeLoad(com.codename1.l.h.d res) {
        //REGISTRO DE CLASES MAPEADAS
        q.a("VerifyLoginDriverOutputDto", VerifyLoginDriverOutputDto.class);
        q.a("TaxiOutputDto", TaxiOutputDto.class);
        q.a("Ubicacion", LocationDto.class);
        q.a("GetSelectedServiceOutputDto", SelectedServiceOutputDto.class);
        q.a("ServiceListDto", ServiceListDto.class);
        q.a("ResponseBase", ResponseBase.class);
    }

    /**
     * Dereferences session.getLoginDriver() without a check; both login paths put the driver into
     * session before associateTaxi loads the taxi selection dialog that shows this list.
     */
    @Override
    protected boolean handleTaxiListModel(s lv) {

        ServiceManager serviceManager = new ServiceManager();
        serviceManager.fillList(session.getLoginDriver().getTaxis(), lv);

        return true;
    }

    @Override
    protected boolean handleHistoryListModel(s lv) {
        Vector<HistoryDto> trips = new Vector<HistoryDto>();
        WebService webService = new WebService();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // loginDriver is used without a null check; below, its driver id is cast to long before
        // String.valueOf, so an id of 42.0 is sent as "42" rather than "42.0".
        VerifyLoginDriverOutputDto loginDriver = getSession().getLoginDriver();

        //Dialogo espere
        j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
        // loadDriverHistory fills trips in place and is called with the current time formatted as
        // "yyyy/MM/dd HH:mm:ss", for example "2024/03/05 14:07:09".
        webService.loadDriverHistory(
                trips,
                loginDriver.getUserName(),
                loginDriver.getPassword(),
                String.valueOf((long) loginDriver.getDriverId()),
                format.format(new Date()));
        // loadDriverHistory blocks until it returns, and only then does the wait dialog get bH;
        // the list is filled afterwards even when nothing was added, which leaves it with an empty
        // model.
        waitDialog.bH();

        fillTripList(trips, lv);
        return true;
    }

    /**
     * Only builds and shows a confirmation here; the cancel request runs in the OK listener and
     * reads session at click time. On success the saved last service is cleared before goToMain,
     * so enterWelcomeForm finds no service to resume; on failure the server message is shown only
     * when it is non-empty, otherwise nothing is shown.
     */
    @Override
    protected void handleServiceCancel(g_2 c, com.codename1.l.b.a_2 ev) {
        //CONFIRMAR SI SE DESEA CANCELAR EL SERVICIO
        final j dialogo = createConfirmDialog(
                UserMessage.TITULO_DIALOGO_CONFIRMACION.getText(),
                UserMessage.CONFIRMACION_CANCELAR_SERVICIO.getText(),
                UserMessage.BOTON_DIALOGO_SI.getText(),
                UserMessage.BOTON_DIALOGO_NO.getText());

        getBtnOk(dialogo).a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {

                WebService webService = new WebService();
                VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();

                //Dialogo espere
                j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
                // The selected service id goes through Double.valueOf, so session must hold a
                // selected service; the wait dialog itself is also handed to cancelService.
                ResponseBase response = webService.cancelService(
                        Double.valueOf(session.getSelectedService().getServiceId()),
                        selectedTaxiDriver.getDriverId(),
                        selectedTaxiDriver.getUserName(),
                        selectedTaxiDriver.getPassword(),
                        waitDialog);

                waitDialog.bH();

                if (response.isSuccess()) {
                    ServiceManager.setLastService(null);
                    com.codename1.d.k.a("callDriverCancelService isResult iraPrincipal()");
                    goToMain();
                } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
                    j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
                    getLblContenidoDialogo(mostrarError).b(response.getMessage());
                    mostrarError.bF();
                }
            }
        });

        getBtnCancelar(dialogo).a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {
                dialogo.bH();
            }
        });

        dialogo.bF();
    }

    /**
     * Verifies the typed confirmation code for the selected service using the session's driver and
     * taxi. On success the code is stored through ServiceManager.setServiceCode and updateFooter
     * swaps the accept button for the finish button; showServiceForm rebuilds the same state from
     * the stored code when the form is shown again.
     */
    @Override
    protected void handleServiceAccept(g_2 c, com.codename1.l.b.a_2 ev) {
        //CONFIRMAR EL SERVICIO CON EL CODIGO INGRESADO

        WebService webService = new WebService();
        TaxiOutputDto selectedTaxi = session.getTaxi();
        VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();
        // Uses the no-argument getTxtCodigo(), unlike showServiceForm's getTxtCodigo(f); an empty
        // code stops at an info dialog with no web call.
        String confirmationCode = getTxtCodigo().t();

        if (AppUtils.isNullOrEmpty(confirmationCode)) {
            showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.MSJ_ERROR_FALTA_CODIGO_CONFIRMACION.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else {

            //Dialogo espere
            j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
            ResponseBase response = webService.verifyServiceCode(
                    Double.valueOf(session.getSelectedService().getServiceId()),
                    Double.valueOf(selectedTaxiDriver.getDriverId()),
                    Double.valueOf(selectedTaxi.getTaxiId()),
                    confirmationCode,
                    selectedTaxiDriver.getUserName(),
                    selectedTaxiDriver.getPassword(),
                    waitDialog);

            waitDialog.bH();

            if (response.isSuccess()) {

                // The code is stored before updateFooter so a later showServiceForm finds it
                // through ServiceManager.getServiceCode() and restores the finished footer.
                ServiceManager.setServiceCode(confirmationCode);
                updateFooter();

            } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
                j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
                getLblContenidoDialogo(mostrarError).b(response.getMessage());
                mostrarError.bF();
            }
        }
    }

    /**
     * Returns the static location holder shared by all instances; the GPS icon timer task reads
     * the attempt count through this getter.
     */
    public LocationSession getLocationSession() {
        return locationSession;
    }

    /**
     * Checks user name, password and device key in that order, stopping at the first empty one
     * with an info dialog. It then picks server URLs from the user name, logs in with device data
     * and branches three ways: success calls associateTaxi with force false; a failure that still
     * carries a non-empty taxi list asks for confirmation and calls associateTaxi with force true
     * on OK; any other failure shows the server message unless it is empty or contains
     * "NullPointerException".
     */
    @Override
    protected void handleLoginSubmit(g_2 c, com.codename1.l.b.a_2 ev) {
        // The user name is trimmed but the password is not, so spaces around a password are sent
        // exactly as typed.
        final String userName = getTxtUsuario(c).t().trim();
        String password = getTxtContrasena(c).t();

        // session is replaced before validation, so even a submit that stops at an empty field
        // drops the previous driver, taxi and service from the shared session.
        session = new AppState();

        if (AppUtils.isNullOrEmpty(userName)) {
            showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.LOGIN_FALTA_IDENTIFICACION.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else if (AppUtils.isNullOrEmpty(password)) {
            showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.LOGIN_FALTA_CONTRASENA.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else if (AppUtils.isNullOrEmpty(com.codename1.j.a_2.a())) {
            showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.MSJ_ERROR_DEVICEKEY.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else {
            // configureServerUrls runs with the typed user name before loginDriver is called; the
            // remember-password flow does the same with the e-mail address.
            AppUtils.configureServerUrls(userName);
            //Dialogo espere
            final j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());

            WebService webService = new WebService();
            final String platformType = k.c().U();
            String deviceKey = com.codename1.j.a_2.a();
            String imei = AppUtils.getDeviceId();

            com.codename1.d.k.a("onLogin_BtnLoginAction imei before MAC: " + imei);
            // Same fallback rule as getDeviceId, repeated inline so the value can be logged before
            // and after the fallback.
            if (AppUtils.isNullOrEmpty(imei) || "000000000000000".equals(imei)) {
                imei = AppUtils.getDeviceInfo();
            }
            com.codename1.d.k.a("onLogin_BtnLoginAction imei post MAC: " + imei);

            final VerifyLoginDriverOutputDto selectedTaxiDriver = webService.loginDriver(
                    userName,
                    password,
                    deviceKey,
                    platformType,
                    imei,
                    waitDialog);

            waitDialog.bH();

            // The typed user name is copied into the returned DTO before it enters session;
            // associateTaxi then reads user name and password from that session copy.
            if (selectedTaxiDriver.isSuccess()) {

                selectedTaxiDriver.setUserName(userName);

                session.setLoginDriver(selectedTaxiDriver);

                associateTaxi(selectedTaxiDriver, false);

            } else if (!AppUtils.isListEmpty(selectedTaxiDriver.getTaxis())) {
                //LISTA DE TAXIS OCUPADOS
                final j dialogoConfirm = createConfirmDialog(
                        UserMessage.TITULO_DIALOGO_CONFIRMACION.getText(),
                        UserMessage.LOGIN_ERROR_TAXIS_OCUPADOS.getText(),
                        UserMessage.BOTON_DIALOGO_SI.getText(),
                        UserMessage.BOTON_DIALOGO_NO.getText());

                //--------------------------------------------------------------------------
                //Cancelar
                getBtnCancelar(dialogoConfirm).a(new com.codename1.l.b.b_2() {
                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        dialogoConfirm.bH();
                    }
                });
                //--------------------------------------------------------------------------
                //Aceptar: asociar el taxi de todas formas
                getBtnOk(dialogoConfirm).a(new com.codename1.l.b.b_2() {
                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        // Repeats the success branch's setup because on this branch session holds
                        // no driver yet; passing force true makes associateTaxi call
                        // WebService.associateTaxi even though the login itself did not succeed.
                        selectedTaxiDriver.setUserName(userName);
                        session.setLoginDriver(selectedTaxiDriver);
                        associateTaxi(selectedTaxiDriver, true);
                    }
                });
                //--------------------------------------------------------------------------
                //Muestra el dialogo
                dialogoConfirm.bF();
                //--------------------------------------------------------------------------
            } else if (!AppUtils.isNullOrEmpty(selectedTaxiDriver.getMessage()) && selectedTaxiDriver.getMessage().indexOf("NullPointerException") == -1) {
                // Reached only when login failed and no taxis came back; a message containing
                // "NullPointerException" is suppressed, and an empty message shows nothing at all.
                j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
                getLblContenidoDialogo(mostrarError).b(selectedTaxiDriver.getMessage());
                mostrarError.bF();
            }
        }
    }

    /**
     * Builds a fresh dialog per click and attaches both listeners before bF. The e-mail must be
     * non-empty and pass AppUtils.matchesRegex with the pattern below before anything is sent; on
     * success the info dialog is shown and then bH is called on this dialog, on failure it is left
     * as it is so the address can be corrected.
     */
    @Override
    protected void handleLoginRememberPassword(g_2 c, com.codename1.l.b.a_2 ev) {

        final j dialogo = (j) loadDialog(getTheme(), "DialogoRememberPassword");

        getBtnCancelar(dialogo).a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {
                dialogo.bH();
            }
        });

        getBtnAceptar(dialogo).a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {

                // A new DTO carries only the e-mail as its user name; rememberPassword receives it
                // and the outcome is read afterwards from the same object's isSuccess().
                VerifyLoginDriverOutputDto selectedTaxiDriver = new VerifyLoginDriverOutputDto();
                WebService webService = new WebService();

                String email = getTxtEmail(dialogo).t();

                if (AppUtils.isNullOrEmpty(email)) {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                            UserMessage.RECORDAR_CONTRASENA_FALTA_EMAIL.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());
                } else if (!AppUtils.matchesRegex(email, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                            UserMessage.OLVIDAR_CONTRASENA_EMAIL_INVALIDO.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());
                } else {
                    // Server URLs are chosen from the e-mail, matching what handleLoginSubmit does
                    // with the user name.
                    AppUtils.configureServerUrls(email);
                    selectedTaxiDriver.setUserName(email);
                    j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
                    webService.rememberPassword(selectedTaxiDriver, waitDialog);
                    waitDialog.bH();

                    if (selectedTaxiDriver.isSuccess()) {
                        showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                                UserMessage.RECORDAR_CONTRASENA_ENVIO_EXITOSO.getText(),
                                UserMessage.BOTON_DIALOGO_OK.getText());
                        dialogo.bH();
                    } else {
                        showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                                UserMessage.RECORDAR_CONTRASENA_ENVIO_FALLIDO.getText(),
                                UserMessage.BOTON_DIALOGO_OK.getText());
                    }
                }

            }
        });

        dialogo.bF();
    }

    /**
     * Envia la solicitud del servicio con la opcion de distancia 1
     *
     * @param cp   componente que dispara el evento
     * @param ev   evento
     */
    @Override
    protected void handleDistanceFirst(g_2 cp, com.codename1.l.b.a_2 ev) {
        // Sends a service request with distance option 1 for the selected service, using the
        // session's driver and taxi and the current location. The location must exist with a
        // non-blank address and city; otherwise bH is called on the current form if it is a j and
        // an info dialog is shown. On success waitForAssignment runs and an update thread starts
        // with 30000 and 20000.
        ServiceManager serviceManager = new ServiceManager();
        VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();

        if (locationSession.getLocation() == null || AppUtils.isNullOrEmpty(com.codename1.m.b_2.a(locationSession.getLocation().getAddress(), " ", ""))
                || AppUtils.isNullOrEmpty(com.codename1.m.b_2.a(locationSession.getLocation().getCity(), " ", ""))) {

            // When no location is found, the form on screen is closed if it is a dialog: the
            // distance confirmation dialog, before the info dialog is shown.
            if (k.c().x() instanceof j) {
                ((j) k.c().x()).bH();
            }
            showInfoDialog(
                    UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.UBICACION_NO_DETERMINADA.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else {

            //Dialogo espere
            j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
            // Logs the name of the component's parent; this log line is the only step the option 2
            // and 3 handlers do not have.
            com.codename1.d.k.a("c.parent: " + cp.aw().aZ());
            // Taxi id and selected service id both go through Double.valueOf, so both must be set
            // in session; the third argument is the distance option as a long.
            ResponseBase response = serviceManager.createRequest(
                    selectedTaxiDriver,
                    Double.valueOf(session.getTaxi().getTaxiId()),
                    1L,
                    Double.valueOf(session.getSelectedServiceId()),
                    locationSession.getLocation(),
                    waitDialog);

            waitDialog.bH();

            if (response.isSuccess()) {
                waitForAssignment();

                // Same call as in enterMainForm but with 30000 instead of 60000 as the first
                // value; enterWelcomeForm uses these same two numbers when it resumes a saved
                // service.
                serviceManager.startUpdateThread(this, 30000, 20000);

            } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
                final j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
                // cf is read before mostrarError.bF(), so it holds the form that was current
                // before the error dialog, and that form, if it is a j, gets bH afterwards.
                n cf = k.c().x(); //obtiene el formulario actual para cerrarlo si es un dialogo
                getLblContenidoDialogo(mostrarError).b(response.getMessage());
                getBtnOk(mostrarError).a(new com.codename1.l.b.b_2() {
                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        mostrarError.bH();
                    }
                });
                mostrarError.bF();
                //cerramos el dialogo de espere
                if (cf instanceof j) {
                    ((j) cf).bH();
                }
            }
        }
    }

    /**
     * Envia la solicitud del servicio con la opcion de distancia 2
     *
     * @param cp   componente que dispara el evento
     * @param ev   evento
     */
    @Override
    protected void handleDistanceSecond(g_2 cp, com.codename1.l.b.a_2 ev) {
        // Same steps as handleDistanceFirst with distance option 2 and without the parent-name
        // log; the three handlers share no helper, so each holds its own copy of the location
        // check and error handling.
        ServiceManager serviceManager = new ServiceManager();
        VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();

        if (locationSession.getLocation() == null || AppUtils.isNullOrEmpty(com.codename1.m.b_2.a(locationSession.getLocation().getAddress(), " ", ""))
                || AppUtils.isNullOrEmpty(com.codename1.m.b_2.a(locationSession.getLocation().getCity(), " ", ""))) {

            if (k.c().x() instanceof j) {
                ((j) k.c().x()).bH();
            }
            showInfoDialog(
                    UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.UBICACION_NO_DETERMINADA.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else {
            //Dialogo espere
            j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
            // Option 2L is the only argument that differs from the other two handlers'
            // createRequest calls.
            ResponseBase response = serviceManager.createRequest(
                    selectedTaxiDriver,
                    Double.valueOf(session.getTaxi().getTaxiId()),
                    2L,
                    Double.valueOf(session.getSelectedServiceId()),
                    locationSession.getLocation(),
                    waitDialog);
            waitDialog.bH();

            if (response.isSuccess()) {
                waitForAssignment();

                serviceManager.startUpdateThread(this, 30000, 20000);

            } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
                final j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");

                // Read before mostrarError.bF() for the same reason as in handleDistanceFirst: it
                // refers to the form current before the error dialog.
                n cf = k.c().x(); //obtiene el formulario actual para cerrarlo si es un dialogo

                getLblContenidoDialogo(mostrarError).b(response.getMessage());
                getBtnOk(mostrarError).a(new com.codename1.l.b.b_2() {
                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        mostrarError.bH();
                    }
                });
                mostrarError.bF();
                //cerramos el dialogo de espere
                if (cf instanceof j) {
                    ((j) cf).bH();
                }
            }
        }
    }

    /**
     * Envia la solicitud del servicio con la opcion de distancia 3
     *
     * @param cp   componente que dispara el evento
     * @param ev   evento
     */
    @Override
    protected void handleDistanceThird(g_2 cp, com.codename1.l.b.a_2 ev) {
        // Same steps as handleDistanceFirst with distance option 3 and without the parent-name
        // log.
        ServiceManager serviceManager = new ServiceManager();
        VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();

        if (locationSession.getLocation() == null || AppUtils.isNullOrEmpty(com.codename1.m.b_2.a(locationSession.getLocation().getAddress(), " ", ""))
                || AppUtils.isNullOrEmpty(com.codename1.m.b_2.a(locationSession.getLocation().getCity(), " ", ""))) {

            if (k.c().x() instanceof j) {
                ((j) k.c().x()).bH();
            }
            showInfoDialog(
                    UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                    UserMessage.UBICACION_NO_DETERMINADA.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
        } else {
            //Dialogo espere
            j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
            // Option 3L is the only argument that differs from the other two handlers'
            // createRequest calls.
            ResponseBase response = serviceManager.createRequest(
                    selectedTaxiDriver,
                    Double.valueOf(session.getTaxi().getTaxiId()),
                    3L,
                    Double.valueOf(session.getSelectedServiceId()),
                    locationSession.getLocation(),
                    waitDialog);
            waitDialog.bH();

            if (response.isSuccess()) {
                waitForAssignment();

                serviceManager.startUpdateThread(this, 30000, 20000);

            } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
                final j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
                n cf = k.c().x(); //obtiene el formulario actual para cerrarlo si es un dialogo
                getLblContenidoDialogo(mostrarError).b(response.getMessage());
                getBtnOk(mostrarError).a(new com.codename1.l.b.b_2() {
                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        mostrarError.bH();
                    }
                });
                mostrarError.bF();
                //cerramos el dialogo de espere
                if (cf instanceof j) {
                    ((j) cf).bH();
                }
            }
        }
    }

    /**
     * Builds the side menu in a fixed order: logo at 91, requests, divider 99, history, divider
     * 98, help, divider 97, about, divider 96, change password, divider 94, logout, divider 95,
     * then a back command. showAboutForm, showMainForm and showHistoryForm repeat this order, so a
     * new entry has to be added to each of them. It then sets the session view to null and loads
     * five help images into the step labels.
     */
    @Override
    protected void showHelpForm(n f) {

        com.codename1.l.h.d theme = getTheme();
        f_2 aboutCommand = createAboutCommand("Acerca de", theme);
        f_2 help = createHelpCommand("Ayuda", theme);
        f_2 history = addHistoryCommand("Historial", theme);
        f_2 logout = addLogoutCommand("Cerrar sesión", theme);
        f_2 main = createRequestsCommand(theme);

        // Each URL is AppUtils.webUrl plus a fixed path; it is passed on with a key string from
        // ip_ayuda_1 to ip_ayuda_5 and the target label.
        String imageUrl1 = AppUtils.webUrl + "ayuda/22.png";
        String imageUrl2 = AppUtils.webUrl + "ayuda/23.png";
        String imageUrl3 = AppUtils.webUrl + "ayuda/24.png";
        String imageUrl4 = AppUtils.webUrl + "ayuda/25.png";
        String imageUrl5 = AppUtils.webUrl + "ayuda/26.png";

        r lblAyudaPaso1 = getLblAyudaPaso1(f);
        r lblAyudaPaso2 = getLblAyudaPaso2(f);
        r lblAyudaPaso3 = getLblAyudaPaso3(f);
        r lblAyudaPaso4 = getLblAyudaPaso4(f);
        r lblAyudaPaso5 = getLblAyudaPaso5(f);

        // Each image gets half of k.c().A() and half of k.c().z(), passed to com.codename1.l.c.a_2
        // as (hFormAyuda, wFormAyuda); values of 1080 and 1920 give 540 for w and 960 for h, and
        // integer division drops the remainder, so 1081 also gives 540.
        int wFormAyuda = k.c().A() / 2;
        int hFormAyuda = k.c().z() / 2;

        addLogoCommand(f, theme, 91);
        f.f(main);
        this.addDivisionCommand(f, theme, 99);
        f.f(history);
        this.addDivisionCommand(f, theme, 98);
        f.f(help);
        this.addDivisionCommand(f, theme, 97);
        f.f(aboutCommand);
        this.addDivisionCommand(f, theme, 96);
        this.addChangePasswordCommand(f, theme);
        this.addDivisionCommand(f, theme, 94);
        f.f(logout);
        this.addDivisionCommand(f, theme, 95);
        f.d(createBackCommand(null));

        // The session view is set to null on every form except the main one, which sets it to the
        // request list; session.getView() therefore returns null while any other form is current.
        session.setView(null);

        com.codename1.d.a.a_2.a(imageUrl1, lblAyudaPaso1, "ip_ayuda_1", new com.codename1.l.c.a_2(hFormAyuda, wFormAyuda));
        com.codename1.d.a.a_2.a(imageUrl2, lblAyudaPaso2, "ip_ayuda_2", new com.codename1.l.c.a_2(hFormAyuda, wFormAyuda));
        com.codename1.d.a.a_2.a(imageUrl3, lblAyudaPaso3, "ip_ayuda_3", new com.codename1.l.c.a_2(hFormAyuda, wFormAyuda));
        com.codename1.d.a.a_2.a(imageUrl4, lblAyudaPaso4, "ip_ayuda_4", new com.codename1.l.c.a_2(hFormAyuda, wFormAyuda));
        com.codename1.d.a.a_2.a(imageUrl5, lblAyudaPaso5, "ip_ayuda_5", new com.codename1.l.c.a_2(hFormAyuda, wFormAyuda));
    }

    /**
     * Builds the same menu as showHelpForm with a back command at the end, then writes the version
     * text into the version label and sets the session view to null.
     */
    @Override
    protected void showAboutForm(n f) {

        com.codename1.l.h.d theme = getTheme();
        f_2 aboutCommand = createAboutCommand("Acerca de", theme);
        f_2 help = createHelpCommand("Ayuda", theme);
        f_2 history = addHistoryCommand("Historial", theme);
        f_2 logout = addLogoutCommand("Cerrar sesión", theme);
        f_2 main = createRequestsCommand(theme);

        addLogoCommand(f, theme, 91);
        f.f(main);
        this.addDivisionCommand(f, theme, 99);
        f.f(history);
        this.addDivisionCommand(f, theme, 98);
        f.f(help);
        this.addDivisionCommand(f, theme, 97);
        f.f(aboutCommand);
        this.addDivisionCommand(f, theme, 96);
        this.addChangePasswordCommand(f, theme);
        this.addDivisionCommand(f, theme, 94);
        f.f(logout);
        this.addDivisionCommand(f, theme, 95);
        f.d(createBackCommand(null));

        //Version de la app
        r lblversion = getLblVersion(f);
        lblversion.b("Versión 1.0.10");

        session.setView(null);
    }

    /**
     * Fills the confirmation labels from the last saved service; with none saved the labels keep
     * whatever the form loaded with. When a confirmation code was saved earlier, it is put back
     * into the code field and updateFooter swaps in the finish button, so reopening the form after
     * verification shows the verified state.
     */
    @Override
    protected void showServiceForm(n f) {

        com.codename1.d.k.a("acabó de entrar en el beforeConfrmacionervicio");

        SelectedServiceOutputDto selectedService = ServiceManager.getLastService();

        if (selectedService != null) {
            String codigoServicio = ServiceManager.getServiceCode();

            r lblfechaservicioConfirmacion = getLblDatoFecha(f);
            lblfechaservicioConfirmacion.b(selectedService.getDate());

            r lblhoraservicioConfirmacion = getLblDatoHora(f);
            lblhoraservicioConfirmacion.b(selectedService.getTime());

            r lblpistaservicioConfirmacion = getLblDatoPista(f);
            lblpistaservicioConfirmacion.b(selectedService.getLandmark());

            r lbldireccionclienteConfirmacion = getLblDatoDireccion(f);
            lbldireccionclienteConfirmacion.b(selectedService.getAddress());

            r lblnombreclienteConfirmacion = getLblDatoNombre(f);
            lblnombreclienteConfirmacion.b(selectedService.getClientName());

            if (!AppUtils.isNullOrEmpty(codigoServicio)) {
                getTxtCodigo(f).b(codigoServicio);
                updateFooter();
            }
        }

        // When f.bW() returns a command it is passed to f.g; with none, nothing further happens
        // here.
        f_2 backCommand = f.bW();
        com.codename1.d.k.a("backCommand: " + backCommand);
        if (backCommand != null) {
            f.g(backCommand);
        }

        session.setView(null);

        com.codename1.d.k.a("terminó beforeConfrmacionervicio");
    }

    /**
     * f.d receives a plain f_2 with a null name and no overridden action, where the other forms
     * pass back or close commands.
     */
    @Override
    protected void showLoginForm(n f) {
        com.codename1.d.k.a("acabó de entrar en el beforeLogin");

        f.d(new f_2(null));

        session.setView(null);

        //Push
        registerForPush();

        r lblversion = getLblVersion(f);
        lblversion.b("v1.0.10");
    }

    /**
     * Actualiza cada 3 segundos el icono de estado del GPS
     */
    public void startGpsIconTimer(final g_2 c) {
        // A new Timer is created on every call; the one of the previous call is cancelled.
        if (gpsIconTimer != null) {
            gpsIconTimer.cancel();
        }
        gpsIconTimer = new Timer();
        // Schedules a task with delay 0 and period 3000 ms; it runs on the Timer's own thread.
        // With GPS active the icon follows the location session's attempt count, 0, 1 or 2; with
        // GPS off the icon_gps_OUS image is always used. An attempt count of 3 or more leaves
        // image null, and null is still passed to d.
        gpsIconTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                com.codename1.l.h.d theme = getTheme();
                p image = null;

                boolean isGps = LocationHelper.isGpsActive(LocationProvider.GPS_PROVIDER.getCode());

                if (isGps) {
                    // Attempts read through getLocationSession() each tick, e.g. a count of 1
                    // gives icon_gps_OUS.png and 2 gives icon_gps_TUNAV.png.
                    if (getLocationSession().getAttempts() == 0) {
                        image = theme.e("icon_gps.png");
                    } else if (getLocationSession().getAttempts() == 1) {
                        image = theme.e("icon_gps_OUS.png");
                    } else if (getLocationSession().getAttempts() == 2) {
                        image = theme.e("icon_gps_TUNAV.png");
                    }
                } else {
                    image = theme.e("icon_gps_OUS.png");
                }

                // Comparing the constant "Main" with aZ() avoids a NullPointerException when aZ()
                // returns null; on any other form the tick computes an image but leaves the label
                // untouched, and the timer keeps running until the next call replaces it.
                if ("Main".equals(k.c().x().aZ())) {
                    getLblEstadoGps(c).d(image);
                }
            }
        }, 0, 3000);
    }

    /**
     * Actualiza cada 3 segundos el icono de estado de la conexion a internet
     */
    public void startWifiIconTimer(final g_2 c) {
        // Same scheme as startGpsIconTimer: the previous timer is cancelled and a new one ticks at
        // delay 0 and every 3000 ms, choosing wifi53x53.png or wifi53x53_OUS.png from
        // AppUtils.isInternetConnected() and setting it only while the "Main" form is current.
        if (wifiIconTimer != null) {
            wifiIconTimer.cancel();
        }
        wifiIconTimer = new Timer();
        wifiIconTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                com.codename1.l.h.d theme = getTheme();
                p image;
                boolean isinternetConnected = AppUtils.isInternetConnected();

                if (isinternetConnected) {
                    image = theme.e("wifi53x53.png");
                } else {
                    image = theme.e("wifi53x53_OUS.png");
                }

                if ("Main".equals(k.c().x().aZ())) {
                    getLblEstadoInternet(c).d(image);
                }
            }
        }, 0, 3000);

    }

    /**
     * Builds the same menu as the other forms but ends with the command from createCloseCommand
     * instead of a back command.
     */
    @Override
    protected void showMainForm(n f) {
        com.codename1.d.k.a("acabó de entrar en el beforemain");

        com.codename1.l.h.d theme = getTheme();
        f_2 aboutCommand = createAboutCommand("Acerca de", theme);
        f_2 help = createHelpCommand("Ayuda", theme);
        f_2 history = addHistoryCommand("Historial", theme);
        f_2 logout = addLogoutCommand("Cerrar sesión", theme);
        f_2 main = createRequestsCommand(theme);

        // The request list becomes the session view before anything else, and enterMainForm,
        // createUnavailablePanel and createInactiveButton load rows into or reset
        // session.getView(), so this assignment has to come first.
        session.setView(getListaSolicitudes(f));

        addLogoCommand(f, theme, 91);
        f.f(main);
        this.addDivisionCommand(f, theme, 99);
        f.f(history);
        this.addDivisionCommand(f, theme, 98);
        f.f(help);
        this.addDivisionCommand(f, theme, 97);
        f.f(aboutCommand);
        this.addDivisionCommand(f, theme, 96);
        this.addChangePasswordCommand(f, theme);
        this.addDivisionCommand(f, theme, 94);
        f.f(logout);
        this.addDivisionCommand(f, theme, 95);
        f.d(this.createCloseCommand(null));

    }

    /**
     * Each entry starts the update thread with 60000 and 20000 and restarts both icon timers with
     * this form as their component. With a driver in session, the name label gets first name, last
     * name and second last name joined by single spaces, and a null part shows as "null"; without
     * one, the current trip is reloaded into session. Both layout calls pass inform false, so the
     * stored "Estado" is left as it is.
     */
    @Override
    protected void enterMainForm(n f) {
        ServiceManager serviceManager = new ServiceManager();
        // Read before anything else; any non-empty value other than FREE's code shows the inactive
        // layout, while null, empty or FREE loads the session services into the list view and
        // shows the available layout.
        String estado = (String) com.codename1.d.p.a().f("Estado");
        VerifyLoginDriverOutputDto loginDriver = session.getLoginDriver();

        // These timers start every time the main form is shown, each replacing the one of the
        // previous visit.
        serviceManager.startUpdateThread(this, 60000, 20000);
        startGpsIconTimer(f);
        startWifiIconTimer(f);

        if (loginDriver != null) {
            getLblNombreTaxista(f).b(loginDriver.getFirstName() + " " + loginDriver.getLastName() + " " + loginDriver.getSecondLastName());
        } else {
            serviceManager.loadCurrentTrip(session);
        }

        // se restaura el ultimo estado guardado del taxista
        if (!AppUtils.isNullOrEmpty(estado) && !DriverStatus.FREE.getCode().equals(estado)) {
            showInactiveState(false, true, f);
        } else {
            serviceManager.loadServiceRows(session.getServices(), session.getView());
            showAvailableState(false, true, f);
        }
    }

    @Override
    protected void showHistoryForm(n f) {

        com.codename1.l.h.d theme = getTheme();
        f_2 aboutCommand = createAboutCommand("Acerca de", theme);
        f_2 help = createHelpCommand("Ayuda", theme);
        f_2 history = addHistoryCommand("Historial", theme);
        f_2 logout = addLogoutCommand("Cerrar sesión", theme);
        f_2 main = createRequestsCommand(theme);

        addLogoCommand(f, theme, 91);
        f.f(main);
        this.addDivisionCommand(f, theme, 99);
        f.f(history);
        this.addDivisionCommand(f, theme, 98);
        f.f(help);
        this.addDivisionCommand(f, theme, 97);
        f.f(aboutCommand);
        this.addDivisionCommand(f, theme, 96);
        this.addChangePasswordCommand(f, theme);
        this.addDivisionCommand(f, theme, 94);
        f.f(logout);
        this.addDivisionCommand(f, theme, 95);

        session.setView(null);
    }

    /**
     * Waits 3000 ms through AppUtils.sleepMillis, reloads the current trip into session and starts
     * a HeartbeatManager with 60000 on every entry. With no driver it goes to login; otherwise it
     * restores the services list, server URLs and last location, then goes to main when no service
     * is saved, or stores the saved service, starts the update thread with 30000 and 20000 and
     * goes to the confirmation form.
     */
    @Override
    protected void enterWelcomeForm(n f) {
        //Logica luego de la animacion splash
        com.codename1.d.k.a("acabó de entrar en el postbienvenida");

        AppUtils.sleepMillis(3000L);
        ServiceManager serviceManager = new ServiceManager();
        serviceManager.loadCurrentTrip(session);

        new HeartbeatManager(60000L).start();

        if (session.getLoginDriver() == null) {

            com.codename1.d.k.a("selectedTaxiDriver == null va para el login");
            goToLogin();
        } else {

            List<SelectedServiceOutputDto> services = ServiceManager.getServiceList();
            session.setServices(services);

            SelectedServiceOutputDto selectedService = ServiceManager.getLastService();

            // Server URLs are picked from the stored user name, as handleLoginSubmit did with the
            // typed name.
            AppUtils.configureServerUrls(session.getLoginDriver().getUserName());

            locationSession.setLocation(LocationHelper.getLastLocation());

            if (selectedService == null) {

                com.codename1.d.k.a("selectedService == null va para el main");
                goToMain();
            } else {
                session.setSelectedService(selectedService);

                com.codename1.d.k.a("selectedservice != null va para confirmacion");
                serviceManager.startUpdateThread(this, 30000, 20000);
                goToConfirmation();

            }
        }
    }

    /**
     * Wraps createLogoCommand and adds its result to f; every menu in this class passes 91 as the
     * location.
     */
    public void addLogoCommand(n f, com.codename1.l.h.d theme, int location) {
        f.f(createLogoCommand(theme, location));
    }

    public f_2 createLogoCommand(com.codename1.l.h.d theme, int location) {
        f_2 command = new f_2(null, theme.e("logo_horiz2.png"), location);
        return command;
    }

    /**
     * Returns the command without adding it to a form; callers pass it to f.f. Its action calls
     * the base action, then builds a confirmation whose OK button runs logoutDriver and whose
     * cancel button calls bH on the dialog; OK does not call bH on it.
     */
    public f_2 addLogoutCommand(String name, com.codename1.l.h.d theme) {
        f_2 command = new f_2(name, theme.e("cerrar.png")) {

            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);

                final j dialogo = createConfirmDialog("Cerrar sesión", UserMessage.CONFIRMACION_CERRAR_SESION.getText(), UserMessage.BOTON_DIALOGO_SI.getText(), UserMessage.BOTON_DIALOGO_NO.getText());

                //Aceptar
                getBtnOk(dialogo).a(new com.codename1.l.b.b_2() {

                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        logoutDriver();
                    }
                });

                //Cancelar
                getBtnCancelar(dialogo).a(new com.codename1.l.b.b_2() {

                    @Override
                    public void a(com.codename1.l.b.a_2 ae) {
                        dialogo.bH();
                    }
                });

                dialogo.bF(); //Mostrar dialogo confirm
            }
        };

        return command;
    }

    /**
     * Returns the command without adding it; its action calls the base action and then
     * goToHistory.
     */
    public f_2 addHistoryCommand(String name, com.codename1.l.h.d theme) {
        f_2 command = new f_2(name, theme.e("historia.png")) {

            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                goToHistory();
            }
        };

        return command;
    }

    /**
     * Agrega al formulario el command Cambiar contraseña
     */
    public void addChangePasswordCommand(n f, com.codename1.l.h.d theme) {
        // Unlike the logout and history helpers, this one adds the command to f itself.
        f.f(createPasswordCommand("Cambiar contraseña", theme));
    }

    /**
     * Command que regresa al formulario anterior
     *
     * @param name
     * @return f_2
     */
    public f_2 createBackCommand(String name) {
        // The image comes from getTheme() at call time instead of a theme argument; the action
        // runs the base action before goBack.
        f_2 command = new f_2(name, getTheme().e("1_navigation_previous_item.png")) {
            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                goBack();
            }
        };

        return command;
    }

    /**
     * Loads a fresh DialogoGenerico on each call, sets title, message and button text, attaches a
     * listener that calls bH on it, then calls bF. Most other error paths here load the same
     * dialog but set only the message; of those, only the distance handlers attach a listener of
     * their own.
     */
    public void showInfoDialog(String titulo, String mensaje, String ok) {
        final j mostrarInfo = (j) loadDialog(getTheme(), "DialogoGenerico");
        mostrarInfo.b(titulo);
        getLblContenidoDialogo(mostrarInfo).b(mensaje);
        getBtnOk(mostrarInfo).b(ok);

        //Boton Aceptar
        getBtnOk(mostrarInfo).a(new com.codename1.l.b.b_2() {

            @Override
            public void a(com.codename1.l.b.a_2 ae) {
                mostrarInfo.bH();
            }
        });

        mostrarInfo.bF();
    }

    /**
     * Returns the command unadded; its action calls the base action, then goToAbout.
     */
    public f_2 createAboutCommand(String name, com.codename1.l.h.d theme) {
        f_2 command = new f_2(name, theme.e("aplication.png")) {

            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                goToAbout();
            }
        };

        return command;
    }

    /**
     * Returns the command unadded; its action calls the base action, then goToHelp.
     */
    public f_2 createHelpCommand(String name, com.codename1.l.h.d theme) {
        f_2 command = new f_2(name, theme.e("ayuda.png")) {

            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                goToHelp();
            }
        };

        return command;
    }

    /**
     * Returns false for "Login", "Bienvenida", "Main", "ConfirmacionServicio" and
     * "DialogoConfirmacionDistancia2" and true for any other name, null included; each decision is
     * logged.
     */
    @Override
    protected boolean allowBackTo(String formName) {
        com.codename1.d.k.a("allowBackTo formname: " + formName);

        boolean allowBack = true;

        if ("Login".equals(formName) ||
                "Bienvenida".equals(formName) ||
                "Main".equals(formName) ||
                "ConfirmacionServicio".equals(formName) ||
                "DialogoConfirmacionDistancia2".equals(formName)) {
            allowBack = false;
            com.codename1.d.k.a("allowBackTo return FALSE");
        } else {
            com.codename1.d.k.a("allowBackTo return TRUE");
        }

        return allowBack;
    }

    /**
     * Command que lleva a la lista de solicitudes de taxi
     *
     * @return f_2
     */
    public f_2 createRequestsCommand(com.codename1.l.h.d theme) {

        // The name is fixed to "Solicitudes de Taxi" rather than passed in like the other menu
        // commands; the action calls the base action, then goToMain.
        f_2 command = new f_2("Solicitudes de Taxi", theme.e("solicitar.png")) {

            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                com.codename1.d.k.a("createGoToMainCommand iraPrincipal()");
                goToMain();
            }
        };

        return command;
    }

    /**
     * Command Cambiar contraseña
     *
     * @param name
     * @param theme
     * @return f_2
     */
    public f_2 createPasswordCommand(String name, com.codename1.l.h.d theme) {

        // The action calls the base action, then showRecoverPasswordDialog, which changes the
        // password of the driver in session.
        f_2 passwordCommand = new f_2(name, theme.e("ICON-contrasena2.png")) {

            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                showRecoverPasswordDialog();
            }
        };

        return passwordCommand;
    }

    /**
     * Command que cierra la aplicacion
     *
     * @param name
     * @return f_2
     */
    public f_2 createCloseCommand(String name) {
        // The second constructor argument is the number 86 rather than an image; the action calls
        // the base action and then k.c().o().
        f_2 command = new f_2(name, 86) {
            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                super.a(ev);
                k.c().o();
            }
        };

        return command;
    }

    /**
     * Command de division entre commands
     *
     * @param theme
     * @param location
     * @return f_2
     */
    public f_2 createDivisionCommand(com.codename1.l.h.d theme, int location) {
        // Builds a nameless divider with division.png at the given location; each menu here adds
        // six of them, with the values 94 to 99.
        f_2 command = new f_2(null, theme.e("division.png"), location);

        return command;
    }

    public void addDivisionCommand(n f, com.codename1.l.h.d theme, int location) {
        f_2 division = createDivisionCommand(theme, location);
        f.f(division);
    }

    /**
     * Captures the session driver when the dialog is built, so the accept listener works on that
     * object even if session is replaced later. Both fields are trimmed and must be non-empty and
     * equal; the password is then encoded with PasswordEncoder, and the encoded string is what
     * changePassword receives and what gets stored. On success the DTO is updated, saved and put
     * back into session; on failure no message is shown, and in both cases bH is called on the
     * dialog.
     */
    public void showRecoverPasswordDialog() {
        final j dialogo = (j) loadDialog(getTheme(), "DialogoRecordarContrasena");
        final VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();

        //--------------------------------------------------------------------------
        //Cancelar
        getBtnCancelar(dialogo).a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ev) {
                dialogo.bH();
            }
        });
        //--------------------------------------------------------------------------
        //Aceptar
        getBtnOk(dialogo).a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {

                // Trimming both fields makes "abc" and " abc " count as equal, and a field holding
                // only spaces counts as empty.
                String pass = getTxtContrasena(dialogo).t().trim();
                String repeatPass = getTxtConfirmarContrasena(dialogo).t().trim();

                WebService webService = new WebService();
                ServiceManager serviceManager = new ServiceManager();

                if (AppUtils.isNullOrEmpty(pass)) {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                            UserMessage.OLVIDO_CONTRASENA_FALTA_CONTRASENA.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());
                } else if (AppUtils.isNullOrEmpty(repeatPass)) {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                            UserMessage.OLVIDO_CONTRASENA_FALTA_CONFIRMAR.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());

                } else if (!pass.equals(repeatPass)) {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                            UserMessage.OLVIDO_CONTRASENA_CONTRASENAS_DIFERENTES.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());

                } else {

                    // The encoded value replaces the stored password, so every later call in this
                    // class that passes getPassword() sends the encoded string.
                    PasswordEncoder passEncoder = new PasswordEncoder(pass);
                    String passToCompare = passEncoder.encode();
                    j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
                    webService.changePassword(
                            selectedTaxiDriver,
                            passToCompare,
                            waitDialog);
                    waitDialog.bH();

                    if (selectedTaxiDriver.isSuccess()) {
                        selectedTaxiDriver.setPassword(passToCompare); //nuevo password
                        serviceManager.saveLoginDriver(selectedTaxiDriver);
                        session.setLoginDriver(selectedTaxiDriver);
                        showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                                UserMessage.OLVIDO_CONTRASENA_CAMBIO_EXITOSO.getText(),
                                UserMessage.BOTON_DIALOGO_OK.getText());
                    }

                    dialogo.bH();
                }
            }
        });
        //--------------------------------------------------------------------------
        //Muestra el dialogo
        dialogo.bF();
        //--------------------------------------------------------------------------

    }

    /**
     * crea un h_2 para mostrar Aplicacion no disponible
     *
     * @return h_2 con mensaje de no disponible
     */
    public h_2 createUnavailablePanel() {
        // Built by showInactiveState on each switch to the inactive layout: a title label, then a
        // body with the unavailable icon and message in the center and a button at the bottom. The
        // button sets the driver state to FREE on the server; on success it rebuilds the available
        // layout with inform true, so the stored "Estado" becomes FREE, and reloads the session
        // services into the list view; on failure a server-connection error dialog is shown and
        // nothing else changes.
        com.codename1.l.h.d theme = getTheme();

        // fl is one layout object given to both centerWrapper and labelContainer, so its b(4) and
        // a(4) settings apply to both containers.
        com.codename1.l.d.c_2 fl = new com.codename1.l.d.c_2();

        h_2 mainContainer = new h_2(new com.codename1.l.d.e());

        //------------------
        h_2 bodyContainer = new h_2(new com.codename1.l.d.a_2());
        //------------------
        h_2 centerWrapper = new h_2(fl);
        h_2 centerContainer = new h_2(new com.codename1.l.d.d(1, 2));
        h_2 labelContainer = new h_2(fl);
        //------------------
        h_2 footerContainer = new h_2(new com.codename1.l.d.d(1, 1));
        //------------------
        r lblTitle = new r();
        p taxiIcon = theme.e("No_Disponible2.png");
        r lblTaxiIcon = new r(taxiIcon);
        com.codename1.c.d lblContent = new com.codename1.c.d(UserMessage.MSJ_TEXTO_CONTAINER_NO_DISPONIBLE.getText());
        final com.codename1.l.a_2 btnGoBack = new com.codename1.l.a_2(UserMessage.MSJ_BOTON_VOLVER_DISPONIBLE.getText());
        //------------------

        lblTitle.a_("FondoAzulLogo");
        lblTaxiIcon.a_("FondoTransparente");
        fl.b(4);
        fl.a(4);

        lblContent.a_("FondoAzulLogo");
        lblContent.a("FondoTransparenteBlanco");

        centerWrapper.m(centerContainer);

        centerContainer.m(lblTaxiIcon);
        centerContainer.m(labelContainer);

        labelContainer.m(lblContent);

        btnGoBack.a_("BotonCuadradoVerde");

        btnGoBack.d(theme.e("iconDisponible"));
        btnGoBack.t(4);
        btnGoBack.s(3);

        //Evento de click
        btnGoBack.a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {
                VerifyLoginDriverOutputDto loginDriver = session.getLoginDriver();
                TaxiOutputDto taxiInfo = session.getTaxi();
                WebService webService = new WebService();

                //Dialogo espere
                j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
                ResponseBase response = webService.updateStateDriver(
                        Double.valueOf(loginDriver.getDriverId()),
                        Double.valueOf(taxiInfo.getTaxiId()),
                        DriverStatus.FREE.getCode(),
                        loginDriver.getUserName(),
                        loginDriver.getPassword(),
                        waitDialog);

                waitDialog.bH();

                if (response.isSuccess()) {
                    // btnGoBack is passed as f, so showAvailableState uses the getters that take a
                    // component and resolves them from this button.
                    showAvailableState(true, true, btnGoBack);
                    ServiceManager serviceManager = new ServiceManager();
                    serviceManager.loadServiceRows(session.getServices(), session.getView());
                } else {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_ERROR.getText(),
                            UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());
                }
            }
        });

        footerContainer.m(btnGoBack);

        bodyContainer.a("Center", centerWrapper);
        bodyContainer.a("South", footerContainer);

        mainContainer.m(lblTitle);
        mainContainer.m(bodyContainer);

        return mainContainer;
    }

    /**
     * Returns a new button on each call; its click sets the driver state to INACTIVE on the server
     * and, on success, switches to the inactive layout with inform true, storing INACTIVE as
     * "Estado", and gives the session's list view a new empty model so no requests are listed.
     */
    public com.codename1.l.a_2 createInactiveButton() {
        final com.codename1.l.a_2 btnInactiveState = new com.codename1.l.a_2();

        btnInactiveState.a_("BotonCuadradoRojo");

        btnInactiveState.s(2);

        //Evento de click
        btnInactiveState.a(new com.codename1.l.b.b_2() {
            @Override
            public void a(com.codename1.l.b.a_2 ae) {
                VerifyLoginDriverOutputDto loginDriver = session.getLoginDriver();
                TaxiOutputDto taxiInfo = session.getTaxi();
                WebService webService = new WebService();

                //Dialogo espere
                j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());

                ResponseBase response = webService.updateStateDriver(
                        Double.valueOf(loginDriver.getDriverId()),
                        Double.valueOf(taxiInfo.getTaxiId()),
                        DriverStatus.INACTIVE.getCode(),
                        loginDriver.getUserName(),
                        loginDriver.getPassword(),
                        waitDialog);

                waitDialog.bH();

                if (response.isSuccess()) {
                    showInactiveState(true, true, btnInactiveState);
                    s servicesList = session.getView();
                    // session.getView() is non-null only after showMainForm has run and before
                    // another form's show method sets it to null.
                    servicesList.a(new com.codename1.l.e.d());
                } else {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_ERROR.getText(),
                            UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());
                }
            }
        });

        return btnInactiveState;
    }

    /**
     * With f null the no-argument getters are used, otherwise the ones taking f. It sets the
     * available icon, calls D on the unavailable-panel container and adds to cntBtnInactive a new
     * inactive button and a blocking panel built here from the iconocupado image and "No
     * Disponible" text. update calls E on the content container, and inform writes FREE's code to
     * "Estado".
     */
    public void showAvailableState(boolean inform, boolean update, final g_2 f) {

        com.codename1.l.h.d theme = getTheme();

        p activeIcon = theme.e("icon_disponible.png");

        r lblEstado = f != null ? getLblIconoEstado(f) : getLblIconoEstado();
        h_2 cntLblNoDisponible = f != null ? getCntLblTaxiNoDisponible(f) : getCntLblTaxiNoDisponible();
        h_2 cntBtnInactive = f != null ? getCntBtnNoDisponible(f) : getCntBtnNoDisponible();
        h_2 cntContenido = f != null ? getCntContenido(f) : getCntContenido();

        lblEstado.d(activeIcon);
        cntLblNoDisponible.D();

        com.codename1.l.d.c_2 fl = new com.codename1.l.d.c_2();
        fl.b(4);
        fl.a(4);

        com.codename1.l.d.a_2 ble = new com.codename1.l.d.a_2();
        ble.a("North", "West");

        h_2 cntBloqueo = new h_2(fl);
        cntBloqueo.a_("FondoTransparente");

        //Establecer layout de panel vacio
        h_2 panelEscudo = new h_2(ble);

        //Agregar imagen
        p bloqueo = theme.e("iconocupado");
        r lblBloqueo = new r(bloqueo);
        lblBloqueo.a_("FondoTransparenteBlanco");

        //Agregar texto TaxiNoDisponible
        r lblTaxiNoDisponible = new r("No Disponible");
        lblTaxiNoDisponible.a_("FondoTransparenteBlancoNegrilla");

        //--------------------------------------------------------------------------
        cntBloqueo.m(panelEscudo);

        panelEscudo.a("West", lblBloqueo);
        panelEscudo.a("Center", lblTaxiNoDisponible);
        //--------------------------------------------------------------------------

        cntBtnInactive.m(createInactiveButton());
        cntBtnInactive.m(cntBloqueo);

        if (update) {
            cntContenido.E();
        }

        if (inform) {
            //ActivaDisponible
            com.codename1.d.p.a().a("Estado", DriverStatus.FREE.getCode());
        }
    }

    /**
     * Mirror of showAvailableState: the not-available icon is set, a new unavailable panel from
     * createUnavailablePanel is added, and D is called on the inactive-button container. update
     * calls E on the content container, and inform writes INACTIVE's code to "Estado".
     */
    public void showInactiveState(boolean inform, boolean update, final g_2 f) {

        com.codename1.l.h.d theme = getTheme();

        p activeIcon = theme.e("icon_no_disponible.png");

        r lblEstado = f != null ? getLblIconoEstado(f) : getLblIconoEstado();
        h_2 cntLblNoDisponible = f != null ? getCntLblTaxiNoDisponible(f) : getCntLblTaxiNoDisponible();
        h_2 cntBtnInactive = f != null ? getCntBtnNoDisponible(f) : getCntBtnNoDisponible();
        h_2 cntContenido = f != null ? getCntContenido(f) : getCntContenido();

        lblEstado.d(activeIcon);
        cntLblNoDisponible.m(createUnavailablePanel());
        cntBtnInactive.D();

        if (update) {
            cntContenido.E();
        }

        if (inform) {
            //ActivaInactivo
            com.codename1.d.p.a().a("Estado", DriverStatus.INACTIVE.getCode());
        }
    }

    /**
     * Muestra un dialogo confirmacion con valores personalizados
     *
     * @param titulo
     * @param mensaje
     * @param ok
     * @param cancelar
     * @return el dialogo creado, sin mostrar
     */
    public j createConfirmDialog(String titulo, String mensaje, String ok, String cancelar) {
        // Loads a new DialogoConfirmacion on each call and sets its title, message and both button
        // texts, but attaches no listener and does not show it; every caller adds its own
        // listeners and then calls bF.
        j dialogo = (j) loadDialog(getTheme(), "DialogoConfirmacion");
        dialogo.b(titulo);
        getLblTextoDialogo(dialogo).b(mensaje);
        getBtnOk(dialogo).b(ok);
        getBtnCancelar(dialogo).b(cancelar);
        return dialogo;
    }

    /**
     * Asocia el taxista con un taxi; si tiene varios taxis muestra el dialogo de seleccion
     *
     * @param loginDriver taxista autenticado
     * @param force       asociar aunque el taxi este ocupado
     */
    public void associateTaxi(VerifyLoginDriverOutputDto loginDriver, final boolean force) {
        // Platform code, device key and device id are read once, before any dialog, so the
        // selection listener uses the values from the time of this call. The case is chosen by the
        // size of loginDriver.getTaxis(): more than one shows DialogoSeleccionTaxi and associates
        // the taxi picked there, exactly one takes it directly, and zero does nothing. force
        // reaches each WebService.associateTaxi call unchanged.
        final VerifyLoginDriverOutputDto selectedTaxiDriver = session.getLoginDriver();
        final String platformType = k.c().U();
        final String deviceKey = com.codename1.j.a_2.a();
        final String deviceId = getDeviceId();

        if (loginDriver.getTaxis().size() > 1) {
            final j dialogo = (j) loadDialog(getTheme(), "DialogoSeleccionTaxi");

            //Seleccion de taxi
            getListaTaxis(dialogo).a(new com.codename1.l.b.b_2() {
                @Override
                public void a(com.codename1.l.b.a_2 ae) {
                    ServiceManager serviceManager = new ServiceManager();
                    WebService webService = new WebService();
                    // The first value from the picked row's elements() is used both as the key
                    // into getTaxiMap and as the taxi code; for a row with a single entry that is
                    // its only value.
                    Hashtable selected = (Hashtable) getListaTaxis(dialogo).E();
                    session.setTaxi(selectedTaxiDriver.getTaxiMap().get(selected.elements().nextElement()));
                    selectedTaxiDriver.setTaxiCode((String) selected.elements().nextElement());

                    //Dialogo espere
                    j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
                    ResponseBase response = webService.associateTaxi(
                            Double.valueOf(selectedTaxiDriver.getDriverId()),
                            Double.valueOf(session.getTaxi().getTaxiId()),
                            selectedTaxiDriver.getUserName(),
                            selectedTaxiDriver.getPassword(),
                            force,
                            deviceKey,
                            platformType,
                            deviceId,
                            waitDialog);
                    waitDialog.bH();

                    if (response.isSuccess()) {
                        serviceManager.saveLoginDriver(selectedTaxiDriver);
                        // In this branch "Estado" is written as FREE only after the association
                        // succeeds.
                        com.codename1.d.p.a().a("Estado", DriverStatus.FREE.getCode());
                        com.codename1.d.k.a("associateTaxi 1 iraPrincipal()");
                        goToMain();
                    } else {
                        showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                                UserMessage.LOGIN_ERROR_ASOCIAR_TAXI.getText(),
                                UserMessage.BOTON_DIALOGO_OK.getText());
                    }
                }
            });

            //Cancelar
            getBtnCancelar(dialogo).a(new com.codename1.l.b.b_2() {
                @Override
                public void a(com.codename1.l.b.a_2 ae) {
                    dialogo.bH();
                }
            });

            dialogo.bF();
        } else if (loginDriver.getTaxis().size() == 1) {
            ServiceManager serviceManager = new ServiceManager();
            loginDriver.setTaxiCode(loginDriver.getTaxis().get(0).getTaxiCode());
            session.setTaxi(loginDriver.getTaxis().get(0));
            // Written before the branch below, so both outcomes of the single-taxi case leave
            // "Estado" as FREE.
            com.codename1.d.p.a().a("Estado", DriverStatus.FREE.getCode());

            // Within this class, isSuccess() is true only on handleLoginSubmit's success path,
            // which passes force false and needs no further call; it is false on the forced path
            // from the taxi-list confirmation, which makes the explicit associateTaxi call with
            // force true.
            if (!loginDriver.isSuccess()) {
                WebService webService = new WebService();

                //Dialogo espere
                j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
                ResponseBase response = webService.associateTaxi(
                        Double.valueOf(selectedTaxiDriver.getDriverId()),
                        Double.valueOf(session.getTaxi().getTaxiId()),
                        selectedTaxiDriver.getUserName(),
                        selectedTaxiDriver.getPassword(),
                        force,
                        deviceKey,
                        platformType,
                        deviceId,
                        waitDialog);
                waitDialog.bH();

                if (response.isSuccess()) {
                    serviceManager.saveLoginDriver(selectedTaxiDriver);
                    com.codename1.d.k.a("associateTaxi 2 iraPrincipal()");
                    goToMain();
                } else {
                    showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
                            UserMessage.LOGIN_ERROR_ASOCIAR_TAXI.getText(),
                            UserMessage.BOTON_DIALOGO_OK.getText());
                }
            } else {
                // loginDriver is the same object the callers stored in session just before
                // calling, so saving it here saves the session driver.
                serviceManager.saveLoginDriver(loginDriver);
                com.codename1.d.k.a("associateTaxi 3 iraPrincipal()");
                goToMain();
            }
        }
    }

    public AppState getSession() {
        return session;
    }

    /**
     * "UsuarioActivo" is emptied through o.a before the server call, so it is emptied even when
     * logout fails. On success the driver-location timer found in ObjectCache is cancelled, the
     * saved driver and last service are cleared, k.c().W() and com.codename1.d.p.a().b() are
     * called, and the login form is shown; on failure only a non-empty message is displayed.
     * session.getTaxi() must be set, since its id goes through Double.valueOf.
     */
    public void logoutDriver() {
        final WebService webService = new WebService();
        final ServiceManager serviceManager = new ServiceManager();
        o.a("UsuarioActivo", "");
        final VerifyLoginDriverOutputDto loginDriver = session.getLoginDriver();

        //Dialogo espere
        j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());
        final ResponseBase response = webService.logoutDriver(
                Double.valueOf(loginDriver.getDriverId()),
                Double.valueOf(session.getTaxi().getTaxiId()),
                loginDriver.getUserName(),
                loginDriver.getPassword(),
                waitDialog);
        waitDialog.bH();

        if (response.isSuccess()) {
            DriverLocationTimer.cancelTimer((DriverLocationTimer) ObjectCache.getInstance().get(TimerType.DRIVER_LOCATION_TIMER.getCode()));
            serviceManager.saveLoginDriver(null);
            ServiceManager.setLastService(null);

            k.c().W();
            com.codename1.d.p.a().b();
            goToLogin();
        } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
            j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
            getLblContenidoDialogo(mostrarError).b(response.getMessage());
            mostrarError.bF();
        }

    }

    /**
     * Used by associateTaxi; handleLoginSubmit applies the same fallback inline so it can log the
     * value before and after.
     */
    public String getDeviceId() {
        // Intentamos buscar un device id válido
        String deviceId = AppUtils.getDeviceId();

        // An empty or all-zero IMEI falls back to the MAC address, as in the login handler.
        if (AppUtils.isNullOrEmpty(deviceId) || "000000000000000".equals(deviceId)) {
            // Intentamos buscar la mac del dispositivo
            deviceId = AppUtils.getDeviceInfo();
        }

        return deviceId;
    }

    /**
     * Espera la asignación del servicio
     */
    public void waitForAssignment() {
        // Does nothing while the confirmation form is current. Otherwise it hands a Runnable to
        // k.c().a that calls bH on the current form if it is a j, shows a wait dialog with the
        // assignment message and keeps it in the session through setDialog so code outside this
        // method can reach it.
        if (!"ConfirmacionServicio".equals(k.c().x().aZ())) {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    if (k.c().x() instanceof j) {
                        ((j) k.c().x()).bH();
                    }

                    j waitDialog = showWaitDialog(UserMessage.MSG_ESPETANDO_ASIGNACION.getText());
                    MainController.session.setDialog(waitDialog);
                }
            });
        }
    }

    /**
     * When k.c().g() returns true the form is shown directly; otherwise the same showFormByName
     * call is wrapped in a Runnable and passed to k.c().a. goToHelp, goToAbout, goToHistory,
     * goToMain and goToConfirmation repeat this pattern with their own form names.
     */
    public void goToLogin() {
        com.codename1.d.k.a("irALogin()");
        if (k.c().g()) {
            showFormByName("Login", null);

        } else {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    showFormByName("Login", null);
                }
            });

        }
    }

    /**
     * Muestra el formulario de ayuda
     */
    public void goToHelp() {
        com.codename1.d.k.a("irAAyuda()");
        if (k.c().g()) {
            showFormByName("Ayuda", null);
        } else {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    showFormByName("Ayuda", null);
                }
            });
        }
    }

    public void goToAbout() {
        com.codename1.d.k.a("irAAcercaDe()");
        if (k.c().g()) {
            showFormByName("AcercaDe", null);
        } else {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    showFormByName("AcercaDe", null);
                }
            });
        }
    }

    public void goToHistory() {
        com.codename1.d.k.a("irAHistorial()");
        if (k.c().g()) {
            showFormByName("Historial", null);
        } else {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    showFormByName("Historial", null);
                }
            });
        }
    }

    /**
     * The successful cancel, finish and taxi association paths, and the requests command, all end
     * here.
     */
    public void goToMain() {
        com.codename1.d.k.a("irAPrincipal()");
        if (k.c().g()) {
            showFormByName("Main", null);
        } else {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    showFormByName("Main", null);
                }
            });
        }
    }

    public void goToConfirmation() {
        com.codename1.d.k.a("irAConfirmacion()");
        if (k.c().g()) {
            showFormByName("ConfirmacionServicio", null);
        } else {
            k.c().a(new Runnable() {
                @Override
                public void run() {
                    showFormByName("ConfirmacionServicio", null);
                }
            });
        }
    }

    /**
     * Removes cntBtnAceptar from cntBtnAceptarTerminar, adds a new finish container, calls
     * s(false) and c(false) on the code field and ax on the outer container. It uses the
     * no-argument getters; handleServiceAccept and showServiceForm call it once a confirmation
     * code is known.
     */
    public void updateFooter() {
        getCntBtnAceptarTerminar().n(getCntBtnAceptar());
        getCntBtnAceptarTerminar().m(createFinishContainer());
        getTxtCodigo().s(false);
        getTxtCodigo().c(false);
        getCntBtnAceptarTerminar().ax();
    }

    /**
     * Crea el footer con el boton para terminar el servicio
     *
     * @return footer
     */
    public h_2 createFinishContainer() {
        // Builds a one-button footer; the click finishes the selected service on the server with
        // the session's driver, taxi and the location values below. On success the saved service
        // and code are cleared and main is shown; on failure the server message appears only when
        // non-empty.
        h_2 cntFooter = new h_2(new com.codename1.l.d.d(1, 1));

        com.codename1.l.a_2 btnFinish = new com.codename1.l.a_2("Terminar");

        btnFinish.a_("BotonCuadrado");

        //Evento de click
        btnFinish.a(new com.codename1.l.b.b_2() {

            @Override
            public void a(com.codename1.l.b.a_2 ae) {
                WebService webService = new WebService();
                VerifyLoginDriverOutputDto loginDriver = session.getLoginDriver();

                //Dialogo espere
                j waitDialog = showWaitDialog(UserMessage.MSJ_DIALOGO_ESPERA.getText());

                // A missing location, latitude or longitude is sent as a single space, not as an
                // empty value.
                String latitude = MainController.locationSession.getLocation() == null || AppUtils.isNullOrEmpty(MainController.locationSession.getLocation().getAddress()) ? " " : MainController.locationSession.getLocation().getAddress();
                String longitude = MainController.locationSession.getLocation() == null || AppUtils.isNullOrEmpty(MainController.locationSession.getLocation().getCity()) ? " " : MainController.locationSession.getLocation().getCity();

                // Read at click time, so the taxi in session when the button is pressed is the one
                // sent.
                TaxiOutputDto selectedTaxi = session.getTaxi();

                // Service, driver and taxi ids all go through Double.valueOf, so session must hold
                // a selected service; enterWelcomeForm sets one when it resumes a saved service.
                ResponseBase response = webService.finishService(
                        Double.valueOf(MainController.session.getSelectedService().getServiceId()),
                        Double.valueOf(loginDriver.getDriverId()),
                        Double.valueOf(selectedTaxi.getTaxiId()),
                        loginDriver.getUserName(),
                        loginDriver.getPassword(),
                        latitude,
                        longitude,
                        waitDialog);

                waitDialog.bH();

                if (response.isSuccess()) {
                    // The saved service and its code are cleared together. showServiceForm and
                    // enterWelcomeForm use them to decide whether to resume a service.
                    ServiceManager.setLastService(null);
                    ServiceManager.setServiceCode(null);

                    com.codename1.d.k.a("callDriverFinishService isResult iraPrincipal()");
                    goToMain();

                } else if (!AppUtils.isNullOrEmpty(response.getMessage())) {
                    //mensaje de error del finishservice
                    j mostrarError = (j) loadDialog(getTheme(), "DialogoGenerico");
                    getLblContenidoDialogo(mostrarError).b(response.getMessage());
                    mostrarError.bF();
                }
            }
        });

        cntFooter.m(btnFinish);

        return cntFooter;
    }

    /**
     * Muestra un dialogo de espera con el mensaje dado; se cierra con bH()
     *
     * @param message texto a mostrar
     * @return el dialogo mostrado
     */
    public j showWaitDialog(String message) {
        // Builds a new j with the load.gif image above the message, styles both labels and calls
        // bG before returning. Callers other than waitForAssignment call bH on it right after
        // their blocking call returns, on both success and failure.
        p loadingImage = getTheme().e("load.gif");
        h_2 content = new h_2(new com.codename1.l.d.a_2());
        j dialog = new j();
        r lblMessage = new r(message);
        r lblLoading = new r(loadingImage);
        dialog.c("TextFieldRedondo");
        lblMessage.a_("EtiquetaGeneralAmarillo");
        lblLoading.a_("FondoTransparente");
        content.a("North", lblLoading);
        content.a("Center", lblMessage);
        dialog.m(content);
        dialog.bG();
        return dialog;
    }
}
