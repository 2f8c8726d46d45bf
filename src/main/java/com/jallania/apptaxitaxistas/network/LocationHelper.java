/*
 * Resolves the device position into a LocationDto and keeps the latest one under the
 * "LastLocation" key that getLastLocation and setLastLocation share. resolveLocation first tries
 * findCachedLocation with the caller's cache range. Only when that yields null does it start the
 * GPS service and parse its network-provider reading. Both GPS checks branch on the platform code
 * and consult GpsService only on Android.
 */
package com.jallania.apptaxitaxistas.network;

import app.GpsService;
import app.taxi.MainController;

import com.codename1.d.k;
import com.codename1.d.p;
import com.jallania.apptaxitaxistas.app.taxi.LocationDto;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.b.constants.LocationProvider;
import com.jallania.b.constants.Platform;

import java.util.List;

public class LocationHelper {

	/**
	 * Método que busca la ubicación actual; devuelve null si ocurre un error.
	 */
	public static com.codename1.e.a_2 findCachedLocation(long cacheRange) {
		com.codename1.e.c_2 locServ = com.codename1.e.c_2.d();
		com.codename1.e.a_2 currentLocation = null;
		try {
			// An exception leaves currentLocation null, which sends resolveLocation to its GPS
			// fallback.
			currentLocation = locServ.a(cacheRange);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentLocation;
	}

	public static LocationDto getLastLocation() {
		return (LocationDto) p.a()
				.f("LastLocation");
	}

	public static LocationDto resolveLocation(MainController moduleController,
			long cacheRange) {
		String address = null;
		String city = null;
		com.codename1.e.a_2 currentLocation = findCachedLocation(cacheRange);
		LocationDto locDto = new LocationDto();

		// address and city hold the b() and c() values as strings, which createRequest later
		// parses with Double.valueOf as latitude and longitude.
		if (currentLocation != null) {
			address = String.valueOf(currentLocation.b());
			city = String.valueOf(currentLocation.c());
		} else {
			try {

				startGps();

				GpsService gService = ((GpsService) com.codename1.k.c_2
						.a(GpsService.class));

				String gpsLoc = gService
						.getLocation(LocationProvider.NETWORK_PROVIDER.getCode());

				if (!AppUtils.isNullOrEmpty(gpsLoc)) {
					k.a("se encontró la "
							+ "ubicación: " + gpsLoc);

					// The reading is expected as two ;-separated parts; with only one part,
					// address is set before get(1) throws, so the catch leaves city null.
					List<String> locData = AppUtils
							.splitByDelimiter(gpsLoc, ";");

					address = locData.get(0);
					city = locData.get(1);
				} else {
					k.a("La ubicación del gps se devolvió "
							+ "vacía o nula");
				}

			} catch (Exception e) {
				k.a("La ubicación del gps se devolvió "
						+ "vacía o nula por una excepción");
				e.printStackTrace();
			}
		}

		// Both fields stay null when neither source produced a reading, and the DTO is still
		// stored in the session and as the last location.
		locDto.setAddress(address);
		locDto.setCity(city);

		moduleController.getLocationSession().setLocation(locDto);

		setLastLocation(locDto);

		return locDto;

	}

	public static void setLastLocation(LocationDto locDto) {
		p.a()
				.a("LastLocation", locDto);
	}

	public static boolean isGpsActive(String locationProvider) {
		boolean isLocationActive = false;

		if (Platform.ANDROID.getCode().equals(
				com.codename1.l.k.c().U())) {
			GpsService gpsService = (GpsService) com.codename1.k.c_2
					.a(GpsService.class);
			// A missing or inactive service reports false without asking about the provider.
			if (gpsService != null && gpsService.isActive()) {
				isLocationActive = gpsService.isAvailable(locationProvider);
			} else {
				isLocationActive = false;
			}

		} else {
			// On other platforms the result is true only when c_2.d() exists and its e() returns
			// 0.
			if (com.codename1.e.c_2.d() != null) {
				if (com.codename1.e.c_2.d().e() == 0) {
					isLocationActive = true;
				}
			}
		}
		return isLocationActive;
	}

	public static void startGps() {
		if (Platform.ANDROID.getCode().equals(
				com.codename1.l.k.c().U())) {
			GpsService gpsService = (GpsService) com.codename1.k.c_2
					.a(GpsService.class);
			if (gpsService != null && gpsService.isActive()) {
				gpsService.start();
			}
		}
	}
}
