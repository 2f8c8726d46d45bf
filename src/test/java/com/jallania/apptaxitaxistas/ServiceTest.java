/*
 * Tests applying for a selected service and the confirmation flow that follows. It covers the need
 * for a location before applying, the range each distance button sends, a refusal when another
 * driver applied first, and location reports that depend on availability. It also covers checking
 * the code, resuming after a restart, finishing with or without a known location, cancelling by
 * the driver, and storing a service list. Service status, range, drop point and positions are read
 * straight from the backend to check what the app sent.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.codename1.l.ac;
import com.codename1.l.h_2;
import com.codename1.l.r;
import com.jallania.apptaxitaxistas.app.taxi.LocationDto;
import com.jallania.apptaxitaxistas.app.taxi.ResponseBase;
import com.jallania.apptaxitaxistas.app.taxi.SelectedServiceOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.ServiceListDto;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.network.LocationHelper;
import com.jallania.apptaxitaxistas.network.ServiceManager;
import com.jallania.b.constants.MessageCode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

public class ServiceTest extends AppTestBase {

    private static void tapRow(String serviceId) {
        // Rows are found by service id because newer selections are placed on top; the matching
        // index is then tapped on the view.
        for (int i = 0; i < rows(); i++) {
            if (serviceId.equals(row(i).get("lblServiceId"))) {
                ui().getSession().getView().tap(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + serviceId);
    }

    @Test
    public void applyingNeedsALocationAndSendsTheChosenRange() {
        loginUno();
        select("101", 1);
        select("102", 2);
        select("103", 3);
        tapRow("101");
        assertEquals("DialogoConfirmacionDistancia2", formName());
        // No position has been reported yet, so applying is refused by the app and the service
        // stays open.
        tap("btnDistancia1");
        assertEquals(UserMessage.UBICACION_NO_DETERMINADA.getText(), dialogMessage());
        assertEquals("Main", formName());
        assertEquals("open", backend.serviceStatus(101));

        setLocation(4.65, -74.05);
        reportLocation();
        String[] ids = {"101", "102", "103"};
        // Range n is applied through button btnDistancia n to the n-th id: 101 gets 1, 102 gets 2
        // and 103 gets 3.
        for (int range = 1; range <= 3; range++) {
            tapRow(ids[range - 1]);
            tap("btnDistancia" + range);
            assertEquals("applied", backend.serviceStatus(Long.parseLong(ids[range - 1])));
            assertEquals(Long.valueOf(range), backend.serviceRange(Long.parseLong(ids[range - 1])));
            // The waiting text sits in the second child of the form's first container.
            assertEquals(UserMessage.MSG_ESPETANDO_ASIGNACION.getText(),
                    ((r) ((h_2) form().getChildren().get(0)).getChildren().get(1)).getText());
            // The no-accept push ends each wait before the next row is tapped.
            push("noAccepted:id=" + ids[range - 1], "1");
        }
    }

    @Test
    public void aRefusedApplicationShowsTheServersMessageAndButton1Closes() throws Exception {
        loginUno();
        select("101", 1);
        tapRow("101");
        // Button1 closes the distance dialog without applying.
        tap("Button1");
        assertEquals("Main", formName());

        // Driver 2 with taxi 21 applies first from outside the app, so the app's later application
        // is answered with the service-finished message.
        post("/service/applyForService", "{\"serviceId\":\"101\",\"driverId\":2,\"taxiId\":\"21\",\"answerRangeId\":\"1\","
                + "\"user\":\"conductor.dos@example.com\",\"password\":\"" + BackendServer.encode("dos123") + "\"}");
        setLocation(4.65, -74.05);
        reportLocation();
        tapRow("101");
        tap("btnDistancia2");
        assertEquals(MessageCode.MSG_ERROR_SERVICE_FINISHED.getMessage(), dialogMessage());
        assertEquals("Main", formName());
    }

    @Test
    public void locationIsReportedAndKeptUnlessTheDriverIsUnavailable() {
        loginUno();
        setLocation(4.65, -74.05);
        reportLocation();
        // One tick sends exactly one position, for driver 1 and taxi 11.
        assertEquals(1, backend.positions().size());
        assertEquals(1L, backend.positions().get(0).driverId());
        assertEquals(11L, backend.positions().get(0).taxiId());
        assertEquals("4.65", backend.positions().get(0).latitude());
        assertEquals("-74.05", backend.positions().get(0).longitude());
        LocationDto last = LocationHelper.getLastLocation();
        assertEquals("4.65", last.getAddress());

        tapButton("cntBtnNoDisponible", "");
        reportLocation();
        // While the driver is unavailable a tick reports nothing, so the count stays at one.
        assertEquals(1, backend.positions().size());
    }

    @Test
    public void theConfirmationChecksTheCodeResumesAfterARestartAndFinishes() throws Exception {
        loginUno();
        select("101", 1);
        applyForTopRow();
        push("acceptedForService:id=101", "1");
        assertEquals("ConfirmacionServicio", formName());
        // The date label must show today in the pattern "dd/MM/yyyy " with its trailing space.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy ").format(new Date()), ((r) find("lblDatoFecha")).getText());
        assertNotNull(((r) find("lblDatoHora")).getText());

        tap("btnAceptar");
        // An empty code is caught by the app, "9999" is refused by the backend, and "1234"
        // confirms the service.
        assertEquals(UserMessage.MSJ_ERROR_FALTA_CODIGO_CONFIRMACION.getText(), dialogMessage());
        type("txtCodigo", "9999");
        tap("btnAceptar");
        assertEquals(MessageCode.MSG_ERROR_NOT_MATCH_CODE.getMessage(), dialogMessage());
        type("txtCodigo", "1234");
        tap("btnAceptar");
        assertEquals("confirmed", backend.serviceStatus(101));
        assertEquals("1234", ServiceManager.getServiceCode());
        // Once the service is confirmed, Aceptar is gone and a Terminar button takes its place.
        assertNull(find("btnAceptar"));
        assertNotNull(button((h_2) find("cntBtnAceptarTerminar"), "Terminar"));

        restartApp();
        // The restart must reopen the confirmation with the entered code kept.
        assertEquals("ConfirmacionServicio", formName());
        assertEquals("1234", ((ac) find("txtCodigo")).t());
        tapButton("cntBtnAceptarTerminar", "Terminar");
        assertEquals("finished", backend.serviceStatus(101));
        // The drop point is the position reported in applyForTopRow.
        assertEquals("4.65;-74.05", backend.serviceDrop(101));
        assertEquals("Main", formName());
        menu("Historial");
        // The finished service is added to the backend's single earlier history entry.
        assertEquals(2, ((com.codename1.l.s) find("listaHistorial")).getModel().getSize());
    }

    @Test
    public void aRestartWithNoKnownLocationStillFinishes() throws Exception {
        loginUno();
        select("101", 1);
        applyForTopRow();
        push("acceptedForService:id=101", "1");
        type("txtCodigo", "1234");
        tap("btnAceptar");
        // After this call with "LastLocation" and null, and a restart, finishing must still
        // succeed with no drop point recorded.
        com.codename1.d.p.a().a("LastLocation", null);
        restartApp();
        tapButton("cntBtnAceptarTerminar", "Terminar");
        assertEquals("finished", backend.serviceStatus(101));
        assertNull(backend.serviceDrop(101));
        assertEquals("Main", formName());
    }

    @Test
    public void aServiceListIsStoredWithItsResponse() {
        startApp();
        ResponseBase response = new ResponseBase();
        response.setSuccess(true);
        response.setMessage("ok");
        ServiceListDto list = new ServiceListDto();
        list.setResponse(response);
        list.setServices(new Vector<>(java.util.List.of(new SelectedServiceOutputDto())));
        // The write must return true, and the object read back must keep its response fields and
        // its one service.
        assertTrue(com.codename1.d.p.a().a("ServiceListDto", list));
        ServiceListDto read = (ServiceListDto) com.codename1.d.p.a().f("ServiceListDto");
        assertTrue(read.getResponse().isSuccess());
        assertEquals("ok", read.getResponse().getMessage());
        assertEquals(1, read.getServices().size());
    }

    @Test
    public void theDriverMayCancelAfterConfirming() {
        loginUno();
        select("101", 1);
        applyForTopRow();
        push("acceptedForService:id=101", "1");
        tap("btnCancelar");
        // Cancel first asks for confirmation; OK then cancels the service in the backend and
        // clears the last service.
        assertEquals(UserMessage.CONFIRMACION_CANCELAR_SERVICIO.getText(), ((ac) find("lblTextoDialogo")).t());
        tap("btnOk");
        assertEquals("cancelled", backend.serviceStatus(101));
        assertEquals("Main", formName());
        assertNull(ServiceManager.getLastService());
    }
}
