/*
 * Manages the driver's services and session on top of a shared store reached through p.a(), where
 * static accessors read and write the "ServiceList", "ServiceCode" and "lastService" keys.
 * Instance methods turn taxi and service DTOs into Hashtable rows keyed by label names and hand
 * them to list models. They also send service applications through WebService and restore the
 * logged-in driver from LoginStorage. logout ties these together by cancelling the location timer
 * and clearing the stored login and last service before returning to the login screen.
 */
package com.jallania.apptaxitaxistas.network;

import app.taxi.MainController;

import com.codename1.d.p;
import com.codename1.l.j;
import com.codename1.l.k;
import com.codename1.l.s;
import com.jallania.apptaxitaxistas.app.ui.AppState;
import com.jallania.apptaxitaxistas.storage.LoginStorage;
import com.jallania.apptaxitaxistas.app.taxi.LocationDto;
import com.jallania.apptaxitaxistas.app.taxi.ResponseBase;
import com.jallania.apptaxitaxistas.app.taxi.SelectedServiceOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.TaxiOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.b.constants.TimerType;
import com.jallania.cache.ObjectCache;
import com.jallania.tasks.DriverLocationTimer;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Clase de negocio que gestiona los servicios del conductor, su sesión y las
 * listas que los muestran.
 *
 */
public class ServiceManager {

	/**
	 * Each taxi row carries only its code, under lblContenido.
	 */
	private Hashtable<String, String> buildContentMap(TaxiOutputDto taxiDto) {
		Hashtable<String, String> childElementsData = new Hashtable<String, String>();
		childElementsData.put("lblContenido", taxiDto.getTaxiCode());
		return childElementsData;
	}

	/**
	 * Matches serviceId against each service's id, the field shown as
	 * lblServiceId. The loop does not stop early, so the last match wins. A null serviceId
	 * throws once the list is non-empty.
	 */
	public static SelectedServiceOutputDto findServiceById(
			List<SelectedServiceOutputDto> serviceList, String serviceId) {
		SelectedServiceOutputDto service = null;
		if (!AppUtils.isListEmpty(serviceList)) {
			for (SelectedServiceOutputDto svc : serviceList) {
				if (serviceId.equals(svc.getServiceId())) {
					service = svc;
				}
			}
		}
		return service;
	}

	public static List<SelectedServiceOutputDto> getServiceList() {
		// An empty result is replaced by a fresh Vector that is not written back, so callers
		// receive an empty list instead of null when isListEmpty reports the stored list empty.
		List<SelectedServiceOutputDto> svcList = (List<SelectedServiceOutputDto>) p
				.a().f("ServiceList");
		if (AppUtils.isListEmpty(svcList)) {
			svcList = new Vector<SelectedServiceOutputDto>();
		}
		return svcList;
	}

	public static void logout(MainController moduleController) {
		ServiceManager manager = new ServiceManager();
		// The timer is fetched from ObjectCache under the DRIVER_LOCATION_TIMER code and cancelled
		// before the stored login and last service are set to null.
		DriverLocationTimer
				.cancelTimer((DriverLocationTimer) ObjectCache.getInstance()
						.get(TimerType.DRIVER_LOCATION_TIMER.getCode()));
		manager.saveLoginDriver(null);
		setLastService(null);
		k.c().W();
		p.a().b();
		// Navigation happens before the dialog, whose text is the
		// LOGIN_INICIO_SESION_OTRO_DISPOSITIVO message.
		moduleController.goToLogin();
		moduleController.showInfoDialog(
				UserMessage.TITULO_DIALOGO_INFORMACION.getText(),
				UserMessage.LOGIN_INICIO_SESION_OTRO_DISPOSITIVO.getText(),
				UserMessage.BOTON_DIALOGO_OK.getText());
	}

	/**
	 * logout passes null here to clear the last service.
	 */
	public static void setLastService(SelectedServiceOutputDto lastService) {
		p.a().a("lastService",
				lastService);
	}

	public static void setServiceCode(String serviceCode) {
		p.a().a("ServiceCode",
				serviceCode);
	}

	public static void setServiceList(List<SelectedServiceOutputDto> svcOutDtoList) {
		p.a().a("ServiceList",
				svcOutDtoList);
	}

	public static String getServiceCode() {
		return (String) p.a().f(
				"ServiceCode");
	}

	/**
	 * The row keys do not all match the fields they hold, for example lblValorDestino holds the
	 * client's address. A blank landmark becomes a single space.
	 */
	private Hashtable<String, String> buildServiceMap(
			SelectedServiceOutputDto serviceDto) {
		Hashtable<String, String> serviceMap = new Hashtable<String, String>();
		serviceMap.put("lblValorDestino",
				serviceDto.getAddress());
		serviceMap
				.put("lblClue",
						AppUtils.isNullOrEmpty(serviceDto.getLandmark()) ? " "
								: serviceDto.getLandmark());
		serviceMap.put("lblValorFecha", serviceDto
				.getDate());
		serviceMap.put("lblValorHora", serviceDto
				.getTime());
		serviceMap.put("lblServiceId", serviceDto
				.getServiceId());
		return serviceMap;
	}

	public static SelectedServiceOutputDto getLastService() {
		return (SelectedServiceOutputDto) p.a().f(
				"lastService");
	}

	public ResponseBase createRequest(VerifyLoginDriverOutputDto loginDriverDto,
			Double taxiId, long answerRangeId, Double serviceId,
			LocationDto locationDto, j listener) {

		WebService webService = new WebService();

		// A null address or city becomes a null coordinate; a non-numeric string makes
		// Double.valueOf throw NumberFormatException out of this method before any request is
		// made.
		Double latitude = (locationDto.getAddress() != null) ? Double
				.valueOf(locationDto.getAddress()) : null;
		Double longitude = (locationDto.getCity() != null) ? Double
				.valueOf(locationDto.getCity()) : null;
		ResponseBase response = webService.applyForService(serviceId,
				Double.valueOf(loginDriverDto.getDriverId()), taxiId, answerRangeId,
				latitude, longitude, loginDriverDto.getUserName(),
				loginDriverDto.getPassword(), listener);

		return response;
	}

	public void loadCurrentTrip(AppState appState) {
		LoginStorage loginStorage = new LoginStorage();
		VerifyLoginDriverOutputDto loginDriverDto = loginStorage
				.getLoginDriver();
		// Without a stored driver the AppState is left unchanged.
		if (loginDriverDto != null) {
			appState.setLoginDriver(loginDriverDto);
			// The taxi is looked up in the taxi map using the driver's taxi code as the key.
			appState.setTaxi(loginDriverDto.getTaxiMap()
					.get(loginDriverDto.getTaxiCode()));
		}
	}

	public void saveLoginDriver(VerifyLoginDriverOutputDto loginDriverDto) {
		LoginStorage loginStorage = new LoginStorage();
		loginStorage.setLoginDriver(loginDriverDto);
	}

	public void fillList(List<TaxiOutputDto> taxiList, s listModel) {
		Vector entries = new Vector();
		// A null taxiList throws in this loop; an empty one gives the model an empty row set.
		for (TaxiOutputDto taxiDto : taxiList) {
			entries.addElement(buildContentMap(taxiDto));
		}
		listModel.a(new com.codename1.l.e.d(entries));
	}

	public void loadServiceRows(final List<SelectedServiceOutputDto> services,
			final s listModel) {
		com.codename1.d.k.a("service: " + services);
		// A null services list throws here, before the Runnable is built.
		com.codename1.d.k.a("services size " + services.size());
		// Rows are built and applied inside the Runnable given to k.c().a, which is why both
		// parameters are final.
		k.c().a(new Runnable() {
			@Override
			public void run() {
				Vector entries = new Vector();
				if (!AppUtils.isListEmpty(services)) {
					// se muestran como máximo 10 servicios
					int rowCount = (services.size() > 10) ? 10 : services
							.size();
					for (int i = 0; i < rowCount; i++) {
						entries.addElement(buildServiceMap(services.get(i)));
					}
				}
				// With a null listModel the rows are built but not applied.
				if (listModel != null) {
					listModel.a(new com.codename1.l.e.d(entries));
				}
			}
		});
	}
	
	public void startUpdateThread(MainController moduleController, int period, int delay) {
		// Each call creates and starts another DriverLocationTimer; logout cancels whichever
		// instance ObjectCache holds under the DRIVER_LOCATION_TIMER code.
		new DriverLocationTimer(moduleController,period,delay).start();
	}

}
