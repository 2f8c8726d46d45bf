package com.jallania.cache;

import java.util.Hashtable;

/**
 * Process-wide cache of shared objects (the running timers), kept by name.
 */
public class ObjectCache {

	private static final ObjectCache instance = new ObjectCache();
	/**
	 * Hashtable synchronizes each call, so timer threads may share it; a null key or value throws
	 * NullPointerException.
	 */
	private final Hashtable<String, Object> objects = new Hashtable<String, Object>();

	public static ObjectCache getInstance() {
		return instance;
	}

	public Object get(String key) {
		return objects.get(key);
	}

	public void put(String key, Object value) {
		objects.put(key, value);
	}

	public void remove(String key) {
		objects.remove(key);
	}
}
