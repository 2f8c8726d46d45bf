/*
 * Turns push message strings into changes to the driver's service list and screens. handlePush
 * reads the first ';'-separated part as a key, then ':', then a rest; it takes the service id
 * after '=' in that rest and maps the key through NotificationType.fromCode to one of five
 * handlers. A key with nothing after it that equals the FORCE_LOGOUT code logs the driver out
 * instead. The handlers share the session's service list and ServiceManager's static list. Every
 * removal goes through removeServiceFromList, which also redraws the service rows.
 */
package com.jallania.apptaxitaxistas;

import app.taxi.MainController;

import com.codename1.l.j;
import com.codename1.l.k;
import com.codename1.l.n;
import com.jallania.apptaxitaxistas.app.taxi.SelectedServiceOutputDto;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.network.ServiceManager;
import com.jallania.apptaxitaxistas.network.WebService;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.apptaxitaxistas.app.ui.AppState;
import com.jallania.b.constants.NotificationType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PushManager {    
    private MainController mainForm;
    /**
     * A snapshot taken at construction; the handlers that close it or read its name use this, not
     * the form showing when they run.
     */
    private n currentForm;
    private WebService serviceClient;
    /**
     * Taken at construction and used only by handlePush for the logged-in driver check; the
     * handlers re-read mainForm.getSession().
     */
    private AppState appState;

    public PushManager(MainController mainForm) {
	this.mainForm = mainForm;
	currentForm = k.c().x();
	serviceClient = new WebService();
	appState = mainForm.getSession();
    }

    /**
     * Services are matched by their service id; only the first
     * match is removed and returned, and the rows are redrawn even without a match.
     */
    private SelectedServiceOutputDto removeServiceFromList(List<SelectedServiceOutputDto> list, String serviceId) {
	ServiceManager m = new ServiceManager();
	SelectedServiceOutputDto pending = null;
	// A null list returns null and skips the redraw.
	if (list == null) {
	    return pending;
	}
	int i = 0;
	for (SelectedServiceOutputDto service : list) {
	    if (serviceId.equals(service.getServiceId())) {
		pending = service;
		// Removal is by the position counter i, and the break right after it stops the for-each
		// before it goes on over the changed list.
		list.remove(i);
		// ServiceManager receives the shortened list only when a match was removed.
		m.setServiceList(list);
		break;
	    }
	    i = i + 1;
	}
        m.loadServiceRows(list, mainForm.getSession().getView());
	return pending;
    }
    
    
    public void handlePush(String message) {
        try {
            // E.g. if splitByDelimiter breaks "CODE:id=42;extra" at each delimiter, list is
            // [CODE:id=42, extra], parameters is [CODE, id=42] and splitterSerialId is [id, 42],
            // giving key CODE and serviceId 42; parts after the first ';' are ignored.
            final List<String> list = AppUtils.splitByDelimiter(message, ";");

            // Returns without action when nothing was split out or no driver is logged in.
            if (AppUtils.isListEmpty(list) || (list.size() <= 0) || (appState.getLoginDriver() == null)) {
                return;
            }
            List<String> parameters = AppUtils.splitByDelimiter(list.get(0), ":");
            com.codename1.d.k.a("listIsNullOrEmpty(parameters): " + AppUtils.isListEmpty(parameters));
            if (!AppUtils.isListEmpty(parameters)) {
                final String valueKey = parameters.get(0);
                com.codename1.d.k.a("valueKey " + valueKey);
                com.codename1.d.k.a("parameters.size(): " + parameters.size());
                // Only a first part with something after its key reaches the switch, and that
                // piece needs an '=' with the id after it; otherwise nothing happens.
                if (parameters.size() > 1) {
                    List<String> splitterSerialId = AppUtils.splitByDelimiter(parameters.get(1), "=");
                    if (splitterSerialId.size() > 1) {
                        final String serviceId = splitterSerialId.get(1);
                        com.codename1.d.k.a("serviceId que llegó del push: " + serviceId);
                        NotificationType typeKey = NotificationType.fromCode(valueKey);
                        com.codename1.d.k.a("typeKey: " + typeKey);
                        com.codename1.d.k.a("current thread name pushmanager: " + Thread.currentThread().getName());
                        // A null typeKey, or a type outside the five cases, does nothing.
                        if (typeKey != null) {
                            switch (typeKey) {
                                case SELECTED_FOR_SERVICE:
                                    // The selected and cancel cases run on new threads; finish,
                                    // accepted and not-accepted run on the caller's thread.
                                    new Thread(new Runnable() {
                                        public void run(){
                                            handleServiceSelected(serviceId);
                                        }
                                    }).start(); 
                                    break;
                                case SERVICE_FINISH:
                                    handleServiceFinish(serviceId);
                                    break;
                                case SERVICE_CANCEL:
                                    new Thread(new Runnable() {
                                        public void run() {
                                            handleServiceCancel(serviceId);
                                        }
                                    }).start();
                                    break;
                                case ACCEPTED_FOR_SERVICE:
                                    handleServiceAccepted(serviceId);
                                    break;
                                case NO_ACCPTED:
                                    handleServiceNotAccepted(serviceId);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        }
                    }
                }else if (NotificationType.FORCE_LOGOUT.getCode().equals(valueKey)){
                    ServiceManager.logout(mainForm);
                    return;
                }                
            }
        } catch (Exception ex) {
            // Catches exceptions from parsing and from the handlers that run on this thread;
            // exceptions in the started threads are not caught here.
            com.codename1.d.k.a("Push Exception " + ex.getMessage());
        }
        
    }
    
    public void handleServiceSelected(String serviceId) {
        final AppState session = mainForm.getSession();
        ServiceManager manager = new ServiceManager();
        // Parses the driver id, serviceId and taxi id as doubles, so a non-numeric id throws
        // NumberFormatException.
        final SelectedServiceOutputDto selectedService = serviceClient.getSelectedService(Double.valueOf(session.getLoginDriver().getDriverId()),
                Double.valueOf(serviceId), Double.valueOf(session.getTaxi().getTaxiId()), session.getLoginDriver().getUserName(),session.getLoginDriver().getPassword());
        // On failure only the id and landmark are reported, and the list is left untouched.
        if (selectedService.isSuccess()) {
            com.codename1.d.k.a("WS callGetSelectedService respondio TRUE");
            com.codename1.d.k.a("serviceId= " + serviceId + " clue: " + selectedService.getLandmark());
            final Date now = new Date();
            final SimpleDateFormat sdfDate = new SimpleDateFormat(AppUtils.datePattern);
            final SimpleDateFormat sdfTime = new SimpleDateFormat(AppUtils.timePattern);
            AppUtils.playAudio("/Taxi_Whistle.mp3", mainForm);
            // The service id is kept with the service, and the date and time of its arrival;
            // removeServiceFromList and findServiceById rely on the id.
            selectedService.setServiceId(serviceId);                            
            selectedService.setDate(sdfDate.format(now));
            selectedService.setTime(sdfTime.format(now));
            // The session list is created on first use.
            if(session.getServices() == null){
                session.setServices(new ArrayList());
            }
            SelectedServiceOutputDto service = manager.findServiceById(session.getServices(), serviceId);
            // A repeated push for an id already in the list adds nothing; a new service goes to
            // the front at index 0, and the list is handed to ServiceManager.
            if(service == null){
                session.getServices().add(0, selectedService);
                manager.setServiceList(session.getServices());
            }
            // Rows are redrawn whether or not a service was added.
            manager.loadServiceRows(session.getServices(), session.getView());            
        } else {
            com.codename1.d.k.a("WS callGetSelectedService respondio FALSE");
            com.codename1.d.k.a("serviceId= " + serviceId + " clue: " + selectedService.getLandmark());
        }
    }
    
    public void handleServiceFinish(String serviceId) {
        AppState session = mainForm.getSession();
        List<SelectedServiceOutputDto> lista = session.getServices();
        // Only removes the service; the removal also redraws the rows, and the returned service is
        // ignored.
        removeServiceFromList(lista, serviceId);
        
    }
    
    public void handleServiceCancel(final String serviceId) {
        com.codename1.d.k.a("paso por handleServiceCancel");
        AppState session = mainForm.getSession();
        final ServiceManager m = new ServiceManager();
        // Acts on the form snapshot from construction, not the form showing now.
        if(currentForm instanceof j){
            ((j) currentForm).bH();
        }
        
        removeServiceFromList(session.getServices(), serviceId);
        // The last service is cleared whether or not the id was found.
        ServiceManager.setLastService(null);
        com.codename1.d.k.a("form.getname() " + currentForm.aZ());
        // Only from ConfirmacionServicio does it restart the update thread with 60000 and 20000,
        // return to main, and queue the cancel sound and dialog through k.c().a.
        if ("ConfirmacionServicio".equals(currentForm.aZ())) {
            com.codename1.d.k.a("Lo va a devolver a principal desde ConfirmacionServicio");
            m.startUpdateThread(mainForm, 60000, 20000);
            mainForm.goToMain();
            k.c().a(new Runnable() {
                public void run() {
                    AppUtils.playAudio("/service_cancel.mp3", mainForm);
                    mainForm.showInfoDialog(UserMessage.TITULO_DIALOGO_INFORMACION.getText(), 
                    UserMessage.SERVICIO_ASIGNADO_CANCELADO.getText(),
                    UserMessage.BOTON_DIALOGO_OK.getText());
                }
            });
        }
        
    }
    
    public void handleServiceAccepted(String serviceId) {
        final AppState session = mainForm.getSession();       
        if(session.getDialog() != null){
            session.getDialog().bH();
            session.setDialog(null);
        }
        // Removes from ServiceManager's static list, unlike the other handlers, which use the
        // session list.
        List<SelectedServiceOutputDto> list = ServiceManager.getServiceList();    
        SelectedServiceOutputDto selectedService = 
                        removeServiceFromList(list, serviceId);
        if(selectedService != null){
            // removeServiceFromList returns only a service whose id equals serviceId, so this
            // check passes whenever the result is non-null.
            if(serviceId.equals(selectedService.getServiceId())){
                mainForm.getSession().setSelectedService(selectedService);
                ServiceManager.setLastService(selectedService);
                com.codename1.d.k.a("PushManager va para confirmación servicio");
                // Closes the form showing now, rather than the snapshot, before going to
                // confirmation.
                if(k.c().x() instanceof j) {
                    ((j) k.c().x()).bH();
                }
                mainForm.goToConfirmation();
            }
            
        }
    }
    
    public void handleServiceNotAccepted(String serviceId) {
        final AppState session = mainForm.getSession();       
        if(currentForm instanceof j){
            ((j) currentForm).bH();
        }
        List<SelectedServiceOutputDto> lista = session
                        .getServices();        
        removeServiceFromList(lista, serviceId);
        
        // The session dialog is closed after the removal, the reverse of the order in
        // handleServiceAccepted.
        if(session.getDialog() != null){
            session.getDialog().bH();
            session.setDialog(null);
        }
                
    }
}
