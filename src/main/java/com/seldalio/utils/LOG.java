/*
 * Each method forwards to android.util.Log only when the private logme flag is true and the tag is
 * loggable at that level; otherwise the message is dropped.
 */
package com.seldalio.utils;

import android.util.Log;

public class LOG {
	private static boolean logme = false;

	public static void d(String tag, String msg){
		if(logme && Log.isLoggable(tag, Log.DEBUG))
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if(logme && Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		if(logme && Log.isLoggable(tag, Log.INFO))
			Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		if(logme && Log.isLoggable(tag, Log.VERBOSE))
			Log.v(tag, msg);
	}

	public static void w(String tag, String msg) {
		if(logme && Log.isLoggable(tag, Log.WARN))
			Log.w(tag, msg);
	}
}
