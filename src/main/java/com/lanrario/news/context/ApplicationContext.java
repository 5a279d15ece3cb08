/*
 * Process-wide static key-value store: put, get and the two contains checks all act on one shared
 * HashMap, without locking. This map is separate from the identically named map in CacheManager.
 */
package com.lanrario.news.context;

import java.util.HashMap;

public class ApplicationContext {

	// 应用缓存内容
	public static HashMap<String, Object> applicationContextParams = new HashMap<String, Object>();

	public static void put(String key, Object object) {
		applicationContextParams.put(key, object);
	}

	public static Object get(String key) {
		return applicationContextParams.get(key);
	}

	public static boolean containsKey(String key) {
		return applicationContextParams.containsKey(key);
	}

	public static boolean containsValue(Object value) {
		return applicationContextParams.containsValue(value);
	}

}
