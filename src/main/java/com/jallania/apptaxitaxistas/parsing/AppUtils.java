/*
 * Static helpers shared across the app: splitting strings and checking whether they are empty, a
 * blocking sleep, audio playback, device queries through DeviceService, message-key translation
 * through MessageCode, and choosing the backend URLs. The URL fields stay null until
 * configureServerUrls runs, so it must be called before any code reads serverUrl, webUrl or
 * baseUrl. When DeviceService is missing or unsupported, the device helpers return a fallback
 * value or do nothing instead of failing.
 */
package com.jallania.apptaxitaxistas.parsing;

import app.DeviceService;
import app.taxi.MainController;

import com.codename1.d.g;
import com.codename1.d.k;
import com.jallania.b.constants.MessageCode;

import util.regex.RegexMatcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
	
	public static String serverUrl;
	public static String webUrl;
	public static String baseUrl;
	
	private static char decimalSeparator = g.a().c();
	public static String datePattern = "dd/MM/yyyy ";
	public static String timePattern = "hh:mm:ss";
	public static String dateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	
	/**
	 * Splits on every occurrence of the literal delimiter and keeps empty pieces: "a,,b" with ","
	 * gives [a, , b], and "a," gives [a, ""]. A null or empty input or delimiter gives an empty
	 * list, and text without the delimiter gives a one-element list.
	 */
	public static List<String> splitByDelimiter(String s, String delimiter) {
		List<String> list = new ArrayList<String>();
		if (isEmpty(s) || isEmpty(delimiter))
			return list;
		if (s.indexOf(delimiter) == -1) {
			list.add(s);
		} else {
			int index = -999;
			// The loop stops once no delimiter is left. The remaining tail is added first, and
			// continue jumps back to the loop test, which then sees index -1.
			while (index != -1) {
				index = s.indexOf(delimiter);
				if (index == -1) {
					list.add(s);
					continue;
				}
				list.add(s.substring(0, index));
				s = s.substring(index + delimiter.length());
			}
		}
		return list;
	}
	
	public static void sleepMillis(long sleep) {
		try {
			Thread.sleep(sleep);
		} catch (InterruptedException e) {
			k.a("toWait Exception: " + e.getMessage());
		}
	}
	
	public static void playAudio(String audioPath, MainController mainCtrl) {
		InputStream stream = com.codename1.l.k.c().a(mainCtrl.getClass(), audioPath);
		try {
			com.codename1.f.b_2.a(stream, "audio/mpeg").g_();
		} catch (IOException e) {
			// los errores de reproducción se ignoran
		}
	}
	
	/**
	 * Returns false when the service is missing or unsupported, or when the check throws.
	 */
	public static boolean isInternetConnected() {
		try {
			DeviceService service = (DeviceService) com.codename1.k.c_2.a(DeviceService.class);
			if (service != null && service.isSupported()) {
				return service.isConnected();
			}
		} catch (Exception e) {
			k.a("isDeviceConnectedToInternet ocurrio una excepcion");
		}
		return false;
	}
	
	public static boolean isEmpty(String s) {
		return s == null || s.length() <= 0;
	}

	public static boolean isListEmpty(List l) {
		return l == null || l.size() < 1;
	}
	
	public static String getDeviceId(){
		return com.codename1.l.k.c().ab();
	}
	
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.equals("");
	}
	
	public static boolean matchesRegex( String value, String pattern ) {
		RegexMatcher matcher = new RegexMatcher(value);
		return matcher.matches(pattern);
	}
	
	/**
	 * Returns a single space, not null, when no supported service exists. Unlike
	 * isInternetConnected, exceptions from the lookup are not caught here.
	 */
	public static String getDeviceInfo() {
		DeviceService service = (DeviceService) com.codename1.k.c_2.a(DeviceService.class);
		if(service != null && service.isSupported()) {
			return service.getDeviceInfo();
		}
		return " ";
	}
	
	/**
	 * Falls back to the key itself when no MessageCode matches. For example, "msgErrorLogin" gives
	 * "Usuario o contraseña incorrecta" while "otherKey" stays "otherKey".
	 */
	public static String translateMessage(String msgKey) {
		MessageCode code = MessageCode.fromKey(msgKey);
		return code != null ? code.getMessage() : msgKey;
	}
	
	public static void refreshDeviceSession() {
		DeviceService service = (DeviceService) com.codename1.k.c_2.a(DeviceService.class);
		if(service != null && service.isSupported()) 
			service.refreshSession();
	}
	
	/**
	 * The four listed accounts get the second backend pair, and every other user, null included,
	 * gets the first. The system properties below can then override either choice.
	 */
	public static void configureServerUrls(String user) {
		if("driver.test1@example.com".equals(user) || "driver.test2@example.com".equals(user) || 
				"driver.test3@example.com".equals(user) || "driver.test4@example.com".equals(user)) {
			
			AppUtils.serverUrl = "http://backend2.example:8080/web/rest";
			AppUtils.webUrl = "http://203.0.113.20:80/web/";
			
		} else {
			AppUtils.serverUrl = "http://backend1.example:8080/web/rest";
			AppUtils.webUrl = "http://203.0.113.10/web/";
		}
		// A setting (system properties) can point both base URLs at another server
		AppUtils.serverUrl = System.getProperty("taxi.serverUrl", AppUtils.serverUrl);
		AppUtils.webUrl = System.getProperty("taxi.webUrl", AppUtils.webUrl);
		// Computed after the overrides so that baseUrl always follows the final serverUrl.
		AppUtils.baseUrl = com.codename1.m.b_2.a(AppUtils.serverUrl, "/rest", "");
		
	}
		
}
