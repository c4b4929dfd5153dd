/*
 * A lazily created singleton that holds one Settings object. load reads it from the DefSettings
 * table through Serializer, and update writes it back. Until load succeeds, callers see a default
 * Settings built in the constructor.
 */
package com.seldalio.conf;

import com.seldalio.utils.DatabaseHelper;
import com.seldalio.utils.Serializer;

import java.util.Map;

public class DefaultSettings
{
	private static DefaultSettings instance = null;
	private Settings settings = null;
	private final DatabaseHelper dbHelper = DatabaseHelper.getInstance();

	public static DefaultSettings getInstance()
	{
		if (instance == null)
		{
			instance = new DefaultSettings();
		}
		return instance;
	}

	private DefaultSettings()
	{
		settings = new Settings();
	}

	public Settings getSettings()
	{
		return settings;
	}

	public void load()
	{
		final Map<Integer, String> ds = dbHelper.getValues(SeldalioDefs.TABLE_DEF_SETTINGS);
		for (final Integer id : ds.keySet())
		{
			String encObj = ds.get(id);
			try
			{
				settings = (Settings) Serializer.deserialize(encObj);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// Only the first row is read. If deserializing it fails, the current settings stay
			// unchanged.
			break;
		}
	}


	public void update()
	{
		String encObj = Serializer.serialize(settings);
		if (encObj != null)
		{
			// The table holds at most one settings row, so an empty table gets an insert and
			// otherwise the row is overwritten.
			if (dbHelper.getValues(SeldalioDefs.TABLE_DEF_SETTINGS).isEmpty())
			{
				dbHelper.insert(SeldalioDefs.TABLE_DEF_SETTINGS, SeldalioDefs.TABLE_DEF_SETTINGS, encObj);
			} else
			{
				dbHelper.update(SeldalioDefs.TABLE_DEF_SETTINGS, SeldalioDefs.TABLE_DEF_SETTINGS, encObj);
			}
		}
	}
}
