/*
 * Periodically sends the driver's position to the backend while the driver is not inactive.
 * Starting the thread schedules a fixed-rate task that runs sendLocation on the Timer's own
 * thread. stopTimer cancels the task and the timer and clears the ObjectCache entry. Each new
 * instance stops the one cached under the DLT code and registers itself there, so creating another
 * one replaces the running one.
 */
package com.jallania.tasks;

import app.taxi.MainController;

import com.codename1.d.k;
import com.codename1.d.p;
import com.jallania.apptaxitaxistas.app.taxi.LocationDto;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;
import com.jallania.apptaxitaxistas.network.LocationHelper;
import com.jallania.apptaxitaxistas.network.WebService;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.b.constants.DriverStatus;
import com.jallania.b.constants.TimerType;
import com.jallania.cache.ObjectCache;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer utilizado para enviar periódicamente la ubicación del taxista al backend.
 */
public class DriverLocationTimer extends Thread {

	private MainController mainController;
	private long period;
	private long delay;
	// Created with the timer, so a timer cancelled before its thread runs is never scheduled
	private DriverLocationTask task = new DriverLocationTask();
	private Timer timer = new Timer();
	private static String timerName = TimerType.DRIVER_LOCATION_TIMER.getCode();

	public DriverLocationTimer(MainController mainController, long period, long delay) {
		super("DriverLocationTimer-".concat(timerName));
		k.a("current thread name:" + Thread.currentThread().getName());
		this.mainController = mainController;
		this.period = period;
		this.delay = delay;
		ObjectCache cache = ObjectCache.getInstance();
		// The old timer must be stopped before this one is cached, because its stopTimer removes
		// whatever sits under timerName. Doing these two steps the other way round would evict the
		// new instance.
		cancelTimer((DriverLocationTimer) cache.get(timerName));
		cache.put(timerName, this);
		k.a("DriverLocationTimer created.");
	}
	
	public static void cancelTimer(DriverLocationTimer timer) {
		if(timer != null) {
			timer.stopTimer();
		}
	}

	public void sendLocation() {
		k.a("DriverLocationTimer execute.");
		// Every failure is caught here, because an exception escaping the task would cancel the
		// Timer and stop all later runs.
		try {
			WebService service = new WebService();
			String estado = (String)p.a().f("Estado");
			k.a("estado: " + estado);
			// Nothing is sent while the state is unset or equals the INACTIVE code.
			if(!AppUtils.isNullOrEmpty(estado) && !DriverStatus.INACTIVE.getCode().equals(estado)){
				k.a("Execution time: " + new Date());
				VerifyLoginDriverOutputDto driver = mainController.getSession().getLoginDriver();
                LocationDto loc = LocationHelper.resolveLocation(mainController, 6000L);
				// When no location is resolved, nothing is sent this tick.
				if(loc!=null) {
					// Parsing and then reformatting normalizes the text, so "5" becomes "5.0".
					// Non-numeric text throws and ends the tick through the catch, and empty text
					// sends a single space.
					String latitude = !AppUtils.isNullOrEmpty(loc.getAddress()) ?
                            String.valueOf(Double.parseDouble(loc.getAddress())) : " ";
					String longitude = !AppUtils.isNullOrEmpty(loc.getCity()) ?
                            String.valueOf(Double.parseDouble(loc.getCity())) : " ";
					if(service.updateTaxiDriverPosition(
							driver.getDriverId(),
							mainController.getSession().getTaxi().getTaxiId(),
							latitude,
							longitude,
							driver.getUserName(),
							driver.getPassword()
						).isSuccess()) {
						k.a("El WS UpdateTaxiDriverPosition respondió TRUE");
					} else {
						k.a("El WS UpdateTaxiDriverPosition respondió FALSE");
					}
				}
			}
		} catch (Exception e) {
			k.a("DriverLocationTimer execute Exception " + e.getMessage());
		}
	}

	public synchronized void stopTimer() {
		this.interrupt();
		task.cancel();
		// A cancelled Timer cannot be scheduled again, so a stopped instance cannot be restarted;
		// create a new one instead.
		timer.cancel();
		ObjectCache.getInstance().remove(timerName);
		k.a("DriverLocationTimer finished.");
	}

	@Override
	public void run() {
		try {
			// Fixed-rate scheduling keeps to the original timetable, so runs missed after a delay
			// execute back to back.
			timer.scheduleAtFixedRate(task, delay, period);
		} catch (Exception e) {
			k.a("DriverLocationTimer run Exception: " + e.getMessage());
		}
	}

	private class DriverLocationTask extends TimerTask {

		@Override
		public void run() {
			sendLocation();
		}
	}
}
