/*
 * A lazily created singleton that holds the current User. load restores it from the first row of
 * the UserInfo table through Serializer, and update saves it, inserting the row when the table is
 * empty and overwriting it otherwise.
 */
package com.seldalio.conf;

import com.seldalio.utils.DatabaseHelper;
import com.seldalio.utils.Serializer;

import java.util.Map;

public class UserInfo
{
	private static UserInfo instance = null;
	private User user = null;
	private final DatabaseHelper dbHelper = DatabaseHelper.getInstance();

	public static UserInfo getInstance()
	{
		if (instance == null)
		{
			instance = new UserInfo();
		}
		return instance;
	}

	private UserInfo()
	{
		user = new User();
	}

	public User getUser()
	{
		return user;
	}

	public void load()
	{
		final Map<Integer, String> ui = dbHelper.getValues(SeldalioDefs.TABLE_USER_INFO);
		for (final Integer id : ui.keySet())
		{
			String encObj = ui.get(id);
			try
			{
				user = (User) Serializer.deserialize(encObj);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// Only the first row is used. If it fails to deserialize, the previous user stays in
			// place.
			break;
		}
	}

	public void update()
	{
		String encObj = Serializer.serialize(user);
		if (encObj != null)
		{
			// Keeps the table at one row by choosing insert or update based on whether any row
			// exists yet.
			if (dbHelper.getValues(SeldalioDefs.TABLE_USER_INFO).isEmpty())
			{
				dbHelper.insert(SeldalioDefs.TABLE_USER_INFO, SeldalioDefs.TABLE_USER_INFO, encObj);
			} else
			{
				dbHelper.update(SeldalioDefs.TABLE_USER_INFO, SeldalioDefs.TABLE_USER_INFO, encObj);
			}
		}
	}
}
