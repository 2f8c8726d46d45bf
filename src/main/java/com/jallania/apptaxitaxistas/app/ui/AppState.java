/*
 * Keeps in one mutable object the logged-in driver, the chosen taxi, the selected service and its
 * id, the services list, a j dialog and an s view. Each has a getter and a setter and no other
 * logic. Every field starts null except services, which the constructor sets to an empty
 * ArrayList, so a fresh instance returns a list that is not null. selectedServiceId and
 * selectedService are set independently, so one can change without the other.
 */
package com.jallania.apptaxitaxistas.app.ui;

import com.codename1.l.j;
import com.codename1.l.s;
import com.jallania.apptaxitaxistas.app.taxi.SelectedServiceOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.TaxiOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Shared app state.
 */
public class AppState {

	private VerifyLoginDriverOutputDto loginDriver = null;
	private TaxiOutputDto taxi = null;
	private String selectedServiceId = null;
	private SelectedServiceOutputDto selectedService = null;
	private List<SelectedServiceOutputDto> services = null;
	private j dialog = null;
	private s view = null;
	

	private Timer pollTimer = null;

	public  AppState() {
		// This goes through the setter. A later setServices(null) would make getServices return
		// null again.
		setServices(new ArrayList<SelectedServiceOutputDto>());
		
	}

	public VerifyLoginDriverOutputDto getLoginDriver() {
		return loginDriver;
	}

	public void setDialog(j dialog) {
		this.dialog = dialog;
	}

	public void setView(s view) {
		this.view = view;
	}

	public void setSelectedService(SelectedServiceOutputDto selectedService) {
		this.selectedService = selectedService;
	}
	public void setTaxi(TaxiOutputDto taxi) {
		this.taxi = taxi;
	}
	public void setLoginDriver(VerifyLoginDriverOutputDto loginDriver) {
		this.loginDriver = loginDriver;
	}
	
	public void setSelectedServiceId(String selectedServiceId) {
		this.selectedServiceId = selectedServiceId;
	}
	/**
	 * The caller's list itself is stored, not a copy, so changes made to it afterwards show
	 * through getServices.
	 */
	public void setServices(List<SelectedServiceOutputDto> services) {
		this.services = services;
	}
	public TaxiOutputDto getTaxi() {
		return taxi;
	}
	public List<SelectedServiceOutputDto> getServices() {
		return services;
	}

	public String getSelectedServiceId() {
		return selectedServiceId;
	}
	public SelectedServiceOutputDto getSelectedService() {
		return selectedService;
	}
	public j getDialog() {
		return dialog;
	}
	public s getView() {
		return view;
	}

}
