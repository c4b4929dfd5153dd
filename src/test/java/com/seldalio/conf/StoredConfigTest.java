/*
 * Robolectric tests that save user details, default settings and favourite addresses through their
 * singletons. They then call restart, which drops the singletons and reruns onCreate, so passing
 * assertions show the values came back from the database and not from memory. User details and
 * settings each take a single row, so repeated update calls must overwrite that row rather than
 * add another. Favourite addresses get database ids, are read newest first, and track which of
 * them is the home address.
 */
package com.seldalio.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldalio.common.Address;
import com.seldalio.common.CreditCard;
import com.seldalio.seldalioShared.AppTestBase;
import com.seldalio.utils.DatabaseHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class StoredConfigTest extends AppTestBase
{
	private static Address address(String line, boolean home)
	{
		Address a = new Address();
		a.address = line;
		a.postcode = "OX1 1AA";
		a.isHome = home;
		return a;
	}

	@Test
	public void userDetailsAreStoredInOneRowAndLoadedBack() throws Exception
	{
		// Edits go straight into the object the singleton holds; update writes it out, and the
		// second update must replace the row that the first one wrote.
		User user = UserInfo.getInstance().getUser();
		user.name = "Ann";
		user.email = "ann@example.com";
		user.userID = 7;
		user.setAllowMarketingEmails(true);
		UserInfo.getInstance().update();
		user.phone = "07700900123";
		UserInfo.getInstance().update();
		// A count of one shows that update overwrites rather than inserts.
		assertEquals(1, DatabaseHelper.getInstance().getValues(SeldalioDefs.TABLE_USER_INFO).size());

		restart();
		User loaded = UserInfo.getInstance().getUser();
		// A different object after restart shows the values were read back from the database, not
		// kept in memory.
		assertNotSame(user, loaded);
		assertEquals("Ann", loaded.name);
		assertEquals("07700900123", loaded.phone);
		assertEquals(7, loaded.userID);
		assertTrue(loaded.getAllowMarketingEmails());
	}

	@Test
	public void defaultSettingsWithCardsAreStoredInOneRowAndLoadedBack() throws Exception
	{
		Settings settings = DefaultSettings.getInstance().getSettings();
		CreditCard other = new CreditCard();
		other.pan = "4111111111111111¦x1111";
		CreditCard def = new CreditCard();
		def.pan = "5500000000000004¦x2222";
		// The default card is added second, so getDefaultCard must pick by flag rather than take
		// the first entry.
		def.isDefault = true;
		settings.cards.add(other);
		settings.cards.add(def);
		settings.buddy_phone = "07700900999";
		settings.ring_back = true;
		settings.def_vehicle_type = "Estate";
		settings.acc_name = "ACME";
		settings.acc_user_pwd = "secret";
		DefaultSettings.getInstance().update();
		settings.def_payment_type = SeldalioDefs.PAYMENT_TYPE_CARD;
		DefaultSettings.getInstance().update();
		assertEquals(1, DatabaseHelper.getInstance().getValues(SeldalioDefs.TABLE_DEF_SETTINGS).size());

		restart();
		Settings loaded = DefaultSettings.getInstance().getSettings();
		assertEquals(2, loaded.cards.size());
		assertEquals("5500000000000004", loaded.getDefaultCard().getPan());
		assertEquals("07700900999", loaded.buddy_phone);
		assertTrue(loaded.ring_back);
		assertEquals("Estate", loaded.def_vehicle_type);
		assertEquals(SeldalioDefs.PAYMENT_TYPE_CARD, loaded.def_payment_type);
		assertEquals("ACME", loaded.acc_name);
		assertEquals("secret", loaded.acc_user_pwd);
	}

	@Test
	public void defaultCardIsNullWithoutADefaultOrAList()
	{
		Settings settings = new Settings();
		settings.cards.add(new CreditCard());
		// A list with no flagged default gives null, and so does a null list; initCards then
		// yields an empty list.
		assertNull(settings.getDefaultCard());
		settings.cards = null;
		assertNull(settings.getDefaultCard());
		assertTrue(settings.initCards().isEmpty());
	}

	@Test
	public void favouriteAddressesAreKeptNewestFirstAndReloaded() throws Exception
	{
		FavAddress favs = FavAddress.getInstance();
		// -1 means there is no home address.
		assertEquals(-1, favs.getHomeAddressId());
		favs.insert(address("1 Home Road", true));
		int homeId = favs.getHomeAddressId();
		favs.insert(address("2 Work Street", false));
		favs.insert(address("3 Gym Lane", false));
		// keySet is ordered newest first, so ids[0] is the last insert and ids[2] is the home
		// address.
		Integer[] ids = favs.getFavAddress().keySet().toArray(new Integer[0]);
		assertEquals("3 Gym Lane", favs.getFavAddress().get(ids[0]).address);
		assertEquals(homeId, (int) ids[2]);

		// Marking another address as home moves home to it; unmarking that address leaves no home
		// at all, not the earlier one.
		favs.update(address("2 Work Street", true), ids[1]);
		assertEquals((int) ids[1], favs.getHomeAddressId());
		favs.update(address("2 Work Street", false), ids[1]);
		assertEquals(-1, favs.getHomeAddressId());
		favs.update(address("1 Home Road", true), homeId);
		// Updating an id that has no row adds nothing and leaves home at homeId.
		favs.update(address("Nowhere", true), 999);
		assertFalse(favs.getFavAddress().containsKey(999));
		assertEquals(homeId, favs.getHomeAddressId());

		favs.delete(ids[0]);
		// This row's text is not a serialized address; after restart, loading is expected to skip
		// it and keep only the two real addresses.
		DatabaseHelper.getInstance().insert(SeldalioDefs.TABLE_FAV_ADDRESS, SeldalioDefs.TABLE_FAV_ADDRESS, "not a stored address");
		restart();
		Map<Integer, Address> loaded = FavAddress.getInstance().getFavAddress();
		// The deleted id is gone, and the remaining addresses keep their ids and their
		// newest-first order.
		assertEquals(Arrays.asList(ids[1], ids[2]), new ArrayList<Integer>(loaded.keySet()));
		assertEquals(2, FavAddress.getInstance().getFavAddressCount());
		assertEquals(homeId, FavAddress.getInstance().getHomeAddressId());

		// Deleting the home row resets the home id to -1.
		FavAddress.getInstance().delete(homeId);
		assertEquals(-1, FavAddress.getInstance().getHomeAddressId());
	}

	@Test
	public void favouriteAddressLimitIsReachedAtFifty()
	{
		FavAddress favs = FavAddress.getInstance();
		// The loop inserts one fewer address than the limit, so only the final insert below
		// reaches it.
		for (int i = 1; i < SeldalioDefs.FAV_ADDRESS_MAX_LIMIT; i++)
			favs.insert(address(i + " High Street", false));
		assertFalse(favs.isMaxLimitReached());
		favs.insert(address("50 High Street", false));
		assertTrue(favs.isMaxLimitReached());
	}
}
