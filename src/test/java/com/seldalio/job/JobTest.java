/*
 * Robolectric tests of Job. A new Job takes stored user details, default settings and the
 * resource-configured switches and references when it is constructed, and it must survive a round
 * trip through Serializer and a DatabaseHelper row. Other tests check the summary strings built
 * from string resources, and the status text driven by Status and Vias. storeDefaults saves its
 * values and restarts, so a Job built afterwards reads them from storage.
 */
package com.seldalio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seldalio.common.Address;
import com.seldalio.common.CreditCard;
import com.seldalio.conf.DefaultSettings;
import com.seldalio.conf.SeldalioDefs;
import com.seldalio.conf.Settings;
import com.seldalio.conf.User;
import com.seldalio.conf.UserInfo;
import com.seldalio.seldalioShared.AppTestBase;
import com.seldalio.utils.DatabaseHelper;
import com.seldalio.utils.Serializer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class JobTest extends AppTestBase
{
	/**
	 * The first card is blank and the second is flagged default, so the Job must choose its card
	 * by the flag.
	 */
	private Settings storeDefaults() throws Exception
	{
		User user = UserInfo.getInstance().getUser();
		user.name = "Ann";
		user.phone = "07700900123";
		user.email = "ann@example.com";
		UserInfo.getInstance().update();
		Settings settings = DefaultSettings.getInstance().getSettings();
		settings.def_payment_type = SeldalioDefs.PAYMENT_TYPE_CARD;
		settings.acc_name = "ACME";
		settings.acc_user_name = "ann";
		settings.acc_user_pwd = "secret";
		settings.cards.add(new CreditCard());
		CreditCard def = new CreditCard();
		def.pan = "5500000000000004¦x2222";
		def.isDefault = true;
		settings.cards.add(def);
		settings.ring_back = true;
		// text_back is set here, yet the Job built later has textback false while ring back is on;
		// the next test shows text back stays on when ring back is off.
		settings.text_back = true;
		settings.buddy_phone = "07700900999";
		settings.buddyArriveText = true;
		DefaultSettings.getInstance().update();
		restart();
		return settings;
	}

	@Test
	public void newBookingCarriesStoredUserSettingsAndConfigAndIsStoredWhole() throws Exception
	{
		storeDefaults();
		Job job = new Job();
		assertEquals("Ann", job.name);
		assertEquals("07700900123", job.phone);
		assertEquals("ann@example.com", job.email);
		assertEquals(SeldalioDefs.PAYMENT_TYPE_CARD, job.paymentType);
		assertEquals("ACME", job.user.account);
		assertEquals("ann", job.user.username);
		assertEquals("secret", job.user.password);
		assertEquals("5500000000000004", job.card.getPan());
		assertTrue(job.ringback);
		assertFalse(job.textback);
		assertEquals("07700900999", job.buddy);
		assertTrue(job.buddyArriveText);
		assertFalse(job.buddyCompleteText);
		// storeDefaults sets none of these values; the references match the resource list that
		// getReferences splits, with the "*" already removed.
		assertTrue(job.destRequired);
		assertEquals(2, job.references.size());
		assertEquals("Cost centre", job.references.get(0).reference);
		assertTrue(job.references.get(0).mandatory);
		assertFalse(job.references.get(1).mandatory);
		assertEquals("", job.references.get(1).refValue);
		// The id must equal the one the application keeps in preferences.
		assertEquals(app().getDeviceId_2(), job.deviceid);
		assertEquals(SeldalioDefs.STATUS_UNKNOWN, job.jobStatus.status);

		// dbId is set before serializing, but the copy read back has 0, so it is not carried in
		// the stored form.
		job.dbId = 5;
		job.pickup.address = "1 High Street";
		// insert returns the row id that getValues uses as the map key.
		int id = DatabaseHelper.getInstance().insert(SeldalioDefs.TABLE_JOB_BOOKINGS, SeldalioDefs.TABLE_JOB_BOOKINGS, Serializer.serialize(job));
		Job read = (Job) Serializer.deserialize(DatabaseHelper.getInstance().getValues(SeldalioDefs.TABLE_JOB_BOOKINGS).get(id));
		assertEquals(0, read.dbId);
		assertEquals(job.jobuuid, read.jobuuid);
		assertEquals("1 High Street", read.pickup.address);
		assertEquals("ACME", read.user.account);
		assertEquals("5500000000000004", read.card.getPan());
		assertEquals("Cost centre", read.references.get(0).reference);
	}

	@Test
	public void textBackStaysWhenRingBackIsOffAndBookingsGetFreshIds() throws Exception
	{
		// Settings changed in memory without calling update still reach a new Job.
		Settings settings = DefaultSettings.getInstance().getSettings();
		settings.text_back = true;
		Job job = new Job();
		assertTrue(job.textback);
		assertFalse(job.ringback);
		// With no stored default card, the Job has no card.
		assertNull(job.card);
		// Each construction draws a new jobuuid.
		assertFalse(job.jobuuid.equals(new Job().jobuuid));
	}

	@Test
	public void summaryTextsComeFromTheStringResources() throws Exception
	{
		storeDefaults();
		Context cx = app();
		Job job = new Job();
		assertEquals("Driver notes: None\nRing back: Yes\nText back: No\nBuddy phone number: 07700900999"
				+ "\nText buddy on arrival: Yes\nText buddy on completion: No", job.getFormattedAdvSettings(cx));
		job.notes = "Gate code 42";
		job.buddy = " ";
		// A blank buddy number drops every buddy line, leaving only the newline after the text
		// back line.
		assertEquals("Driver notes: Gate code 42\nRing back: Yes\nText back: No\n", job.getFormattedAdvSettings(cx));

		job.price = 12.5;
		job.quoteValue = 8;
		// Prices are expected with a pound sign and two decimals.
		assertEquals("£12.50", job.getFormattedPrice(cx));
		assertEquals("£8.00", job.getFormattedQuote(cx));

		job.references.get(0).refValue = "CC1";
		// A mandatory reference keeps its "*" in the text, and an empty value leaves nothing after
		// the colon.
		assertEquals("Cost centre*: CC1\nPassenger reference:", job.getFormattedReferences(cx));
		job.references.clear();
		assertEquals("", job.getFormattedReferences(cx));

		assertEquals("", job.getFormattedPickupTime(cx));
		job.pickuptime = "240315143000";
		// Pickup time is held as yyMMddHHmmss text and shown as day/month and hour:minute, so
		// "240315143000" becomes "15/03 14:30"; text that doesn't parse gives an empty string.
		assertEquals("15/03 14:30", job.getFormattedPickupTime(cx));
		assertEquals("", job.getFormattedTime(cx, "tomorrow"));
	}

	@Test
	public void statusTextFollowsTheBookingProgress()
	{
		Context cx = app();
		Job job = new Job();
		// Each index equals its status code; codes 1 and 2 both read Booked, and 8 is expected to
		// give empty text.
		String[] expected = { "Unknown", "Booked", "Booked", "Accepted", "Arrived", "Passenger on board", "Completed", "Cancelled", "" };
		for (int status = 0; status <= 8; status++)
		{
			job.jobStatus.status = status;
			assertEquals(expected[status], job.getStatusString(cx));
		}
		job.jobStatus.status = SeldalioDefs.STATUS_ACCEPTED;
		job.jobStatus.eta = 6;
		// ACCEPTED with a nonzero eta replaces the plain label with the arrival estimate.
		assertEquals("Estimated arrival in 6 min", job.getStatusString(cx));

		job.jobStatus.status = SeldalioDefs.STATUS_POB;
		job.jobStatus.nextStop = 1;
		job.vias.vias.addAll(Arrays.asList(new Address(), new Address()));
		// The next stop is named by its position in vias: the last index reads drop-off and an
		// earlier one reads via N. With two stops, nextStop 1 is the last; with three, it is via
		// 1, and 2 becomes drop-off.
		assertEquals("On route to drop-off", job.getStatusString(cx));
		job.vias.vias.add(new Address());
		assertEquals("On route to via 1", job.getStatusString(cx));
		job.jobStatus.nextStop = 2;
		assertEquals("On route to drop-off", job.getStatusString(cx));
	}

	@Test
	public void predictedRouteNeedsAtLeastOnePoint()
	{
		Job job = new Job();
		assertFalse(job.isPredictedRouteAvailable());
		// An empty list counts as no route, the same as null.
		job.jobStatus.route = Collections.emptyList();
		assertFalse(job.isPredictedRouteAvailable());
		job.jobStatus.route = Arrays.asList(3, 4);
		assertTrue(job.isPredictedRouteAvailable());
		assertEquals(Arrays.asList(3, 4), job.getPredictedRoute());
	}
}
