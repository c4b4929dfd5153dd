/*
 * A singleton cache of favourite addresses that mirrors the FavAddress table, keyed by database
 * row id. The first getInstance call loads every row. insert, update and delete then change the
 * database and the in-memory map together. It also tracks which row id holds the home address,
 * with -1 meaning none.
 */
package com.seldalio.conf;

import com.seldalio.common.Address;
import com.seldalio.utils.DatabaseHelper;
import com.seldalio.utils.LOG;
import com.seldalio.utils.Serializer;

import java.util.LinkedHashMap;
import java.util.Map;

public class FavAddress
{
	private static FavAddress instance = null;
	private Map<Integer, Address> faveAddress = null;
	private Map<Integer, String> faStrings = null;
	private int homeAddId = -1;
	private final DatabaseHelper dbHelper = DatabaseHelper.getInstance();

	public static FavAddress getInstance()
	{
		if (instance == null)
		{
			instance = new FavAddress();
			// Loading happens only here, once, when the singleton is created.
			instance.load();
		}
		return instance;
	}

	private FavAddress()
	{
		faveAddress = new LinkedHashMap<Integer, Address>();
	}

	public void delete(final int id)
	{
		faveAddress.remove(id);
		dbHelper.delete(SeldalioDefs.TABLE_FAV_ADDRESS, id);
		// Deleting the home address clears the home marker.
		if (id == homeAddId)
			homeAddId = -1;
	}

	public Map<Integer, Address> getFavAddress()
	{
		return faveAddress;
	}

	public int getFavAddressCount()
	{
		return faveAddress.size();
	}

	public int getHomeAddressId()
	{
		return homeAddId;
	}

	public void insert(final Address address)
	{
		String encAdd = Serializer.serialize(address);
		if (encAdd != null)
		{
			int id = dbHelper.insert(SeldalioDefs.TABLE_FAV_ADDRESS, SeldalioDefs.TABLE_FAV_ADDRESS, encAdd);
			if (id != -1)
			{
				// The map is rebuilt so the new entry comes first in iteration order, ahead of
				// older favourites.
				Map<Integer, Address> temp = new LinkedHashMap<Integer, Address>();
				temp.put(id, address);
				temp.putAll(faveAddress);
				faveAddress = temp;
				if (address.isHome)
				{
					// The home id moves to this row, but other stored addresses keep their own
					// isHome flags.
					homeAddId = id;
				}
			}
		}
	}

	public boolean isMaxLimitReached()
	{
		return (faveAddress.size() >= SeldalioDefs.FAV_ADDRESS_MAX_LIMIT);
	}


	public void update(final Address address, final int id)
	{
		String encAdd = Serializer.serialize(address);
		if (encAdd != null)
		{
			// The cache changes only if the database reports at least one row updated.
			if (dbHelper.updateRow(SeldalioDefs.TABLE_FAV_ADDRESS, id, SeldalioDefs.TABLE_FAV_ADDRESS, encAdd) > 0)
			{
				faveAddress.put(id, address);

				if (address.isHome)
				{
					homeAddId = id;
				} else if (homeAddId == id)
				{
					homeAddId = -1;
				}

			}
		}
	}

	private void load()
	{
		faStrings = dbHelper.getValues(SeldalioDefs.TABLE_FAV_ADDRESS);
		faveAddress.clear();

		for (final Map.Entry<Integer, String> entry : faStrings.entrySet())
		{
			final Integer key = entry.getKey();
			final String val = entry.getValue();
			if (val != null)
			{
				try
				{
					Address add = (Address) Serializer.deserialize(val);
					faveAddress.put(key, add);
					// If several stored rows claim to be home, the last one iterated wins.
					if (add.isHome)
						homeAddId = key;
				} catch (Exception e)
				{
					// A row that cannot be deserialized is logged and left out of the map.
					LOG.e("Booker", "Error in FavAdd load: " + e.getMessage());
				}
			}
		}
	}
}
