/*
 * A Robolectric test checking that the user, default payment type and device id saved before a
 * restart all reach a Job built after it, and that getInstance returns the running application.
 */
package com.seldalio.seldalioShared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.seldalio.conf.DefaultSettings;
import com.seldalio.conf.SeldalioDefs;
import com.seldalio.conf.Settings;
import com.seldalio.conf.User;
import com.seldalio.conf.UserInfo;
import com.seldalio.job.Job;

import org.junit.Test;

public class AppStartTest extends AppTestBase
{
	@Test
	public void storedUserAndSettingsReachABookingAfterRestart() throws Exception
	{
		assertSame(app(), SeldalioSharedApplication.getInstance());
		User user = UserInfo.getInstance().getUser();
		user.name = "Ann Smith";
		user.phone = "07700900123";
		UserInfo.getInstance().update();
		Settings settings = DefaultSettings.getInstance().getSettings();
		settings.def_payment_type = SeldalioDefs.PAYMENT_TYPE_ACCOUNT;
		DefaultSettings.getInstance().update();
		String deviceId = app().getDeviceId_2();

		// restart drops the singletons and reruns onCreate, so the Job must take these values from
		// storage.
		restart();
		Job job = new Job();

		assertEquals("Ann Smith", job.name);
		assertEquals("07700900123", job.phone);
		assertEquals(SeldalioDefs.PAYMENT_TYPE_ACCOUNT, job.paymentType);
		assertEquals(deviceId, job.deviceid);
	}
}
