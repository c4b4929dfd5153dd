package com.seldalio.seldalioShared;

import com.seldalio.conf.DefaultSettings;
import com.seldalio.conf.FavAddress;
import com.seldalio.conf.UserInfo;
import com.seldalio.utils.DatabaseHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric starts SeldalioSharedApplication from the manifest before each test. Static
 * singletons outlive a test, so they are dropped after it, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	protected SeldalioSharedApplication app()
	{
		return (SeldalioSharedApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void dropSingletons() throws Exception
	{
		// Each class listed here must keep a static field named "instance", or getDeclaredField
		// throws.
		for (Class<?> c : new Class<?>[] { DatabaseHelper.class, UserInfo.class, DefaultSettings.class, FavAddress.class })
		{
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/**
	 * The same install started again in a new process.
	 */
	protected void restart() throws Exception
	{
		// The database and preferences stay, so only stored data reaches the new singletons.
		dropSingletons();
		// Calls onCreate again on the same application object, which reloads the user and
		// settings.
		app().onCreate();
	}
}
