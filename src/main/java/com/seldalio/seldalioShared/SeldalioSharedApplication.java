/*
 * Android creates this Application once per process. onCreate stores it as the static instance
 * that getInstance returns, then loads the stored user details and default settings. The remaining
 * methods read this build's switches from boolean resources and build the booking reference list
 * from a string array, so changing a build's features means editing resources rather than code.
 * getDeviceId_2 keeps a generated id in the global preferences file so that it survives restarts.
 */
package com.seldalio.seldalioShared;

import android.app.Application;
import android.content.SharedPreferences;

import com.seldalio.common.References;
import com.seldalio.conf.DefaultSettings;
import com.seldalio.conf.SeldalioDefs;
import com.seldalio.conf.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The application Android starts; holds this app build's feature switches and booking references.
 */
public class SeldalioSharedApplication extends Application
{
	private static final String PREF_DEVICE_ID = "deviceid";
	/**
	 * Null until onCreate runs, so any caller reaching getInstance before then gets null.
	 */
	private static SeldalioSharedApplication instance = null;

	public static SeldalioSharedApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set before the loads below, so any code they run that calls getInstance already sees
		// this object.
		instance = this;
		UserInfo.getInstance().load();
		DefaultSettings.getInstance().load();
	}

	/**
	 * A random id made on first use and kept for this install.
	 */
	public String getDeviceId_2()
	{
		SharedPreferences prefs = getSharedPreferences(SeldalioDefs.GLOBAL_PREF_FILE, MODE_PRIVATE);
		String id = prefs.getString(PREF_DEVICE_ID, null);
		// Null means no id has been stored yet; the new UUID is saved so that later calls, and
		// later processes of the same install, return the same value.
		if (id == null)
		{
			id = UUID.randomUUID().toString();
			prefs.edit().putString(PREF_DEVICE_ID, id).apply();
		}
		return id;
	}

	public boolean isDestinationRequired()
	{
		return getResources().getBoolean(R.bool.destination_required);
	}

	public boolean isCard3dSupported()
	{
		return getResources().getBoolean(R.bool.card_3d_supported);
	}

	public boolean isRingBackSupported()
	{
		return getResources().getBoolean(R.bool.ring_back_supported);
	}

	public boolean isTextBackSupported()
	{
		return getResources().getBoolean(R.bool.text_back_supported);
	}

	public boolean canContactBuddy()
	{
		return getResources().getBoolean(R.bool.can_contact_buddy);
	}

	public boolean buddyArriveText()
	{
		return getResources().getBoolean(R.bool.buddy_arrive_text_supported);
	}

	public boolean buddyCompleteText()
	{
		return getResources().getBoolean(R.bool.buddy_complete_text_supported);
	}

	/**
	 * The configured booking references, without values; a trailing "*" marks a mandatory one.
	 */
	public List<References> getReferences()
	{
		List<References> refs = new ArrayList<References>();
		for (String name : getResources().getStringArray(R.array.references))
		{
			References ref = new References();
			// Example: "Cost centre*" gives mandatory true and the reference "Cost centre"; a lone
			// "*" gives a mandatory entry with an empty name.
			ref.mandatory = name.endsWith("*");
			ref.reference = ref.mandatory ? name.substring(0, name.length() - 1) : name;
			refs.add(ref);
		}
		return refs;
	}
}
