/*
 * Periodically calls AppUtils.refreshDeviceSession from a Timer that run starts, first at once and
 * then every period milliseconds. Like DriverLocationTimer, each new instance stops the one cached
 * under its timer code and registers itself, and stopTimer cancels the task and the timer and
 * clears that entry.
 */
package com.jallania.tasks;

import com.codename1.d.k;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.b.constants.TimerType;
import com.jallania.cache.ObjectCache;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer utilizado para ejecutar periódicamente el heartbeat del dispositivo.
 * @see AppUtils#refreshDeviceSession()
 */
public class HeartbeatManager extends Thread {

	private long period;
	private HeartbeatTask task;
	private Timer timer = new Timer();
	private static String timerName = TimerType.HEARTBEAT_MANAGER.getCode();

	public HeartbeatManager(long period) {
		super("HeartbeatManager-".concat(timerName));
		this.period = period;
		ObjectCache cache = ObjectCache.getInstance();
		HeartbeatManager previousTimer = (HeartbeatManager) cache.get(timerName);
		if(previousTimer != null) {
			previousTimer.stopTimer();
		}
		cache.put(timerName, this);
		k.a("HeartbeatManager created.");
	}

	public void sendHeartbeat() {
		k.a("HeartbeatManager execute.");
		// Exceptions are caught so that a failed refresh does not cancel the Timer and end the
		// heartbeat.
		try {
			AppUtils.refreshDeviceSession();
		} catch (Exception e) {
			k.a("HeartbeatManager execute Exception " + e.getMessage());
		}
	}

	public synchronized void stopTimer() {
		this.interrupt();
		task.cancel();
		timer.cancel();
		ObjectCache.getInstance().remove(timerName);
		k.a("HeartbeatManager finished.");
	}

	@Override
	public void run() {
		try {
			task = new HeartbeatTask();
			// schedule is fixed-delay: each run starts period milliseconds after the previous one
			// actually started, so a delay pushes later runs back instead of causing catch-up
			// runs.
			timer.schedule(task, 0L, period);
		} catch (Exception e) {
			k.a("HeartbeatManager run Exception: " + e.getMessage());
		}
	}

	private class HeartbeatTask extends TimerTask {

		@Override
		public void run() {
			sendHeartbeat();
		}
	}
}
