/*
 * Tests DatabaseHelper through its singleton: row ids, newest-first reads, update and delete
 * counts, failure returns, reads during concurrent writes, and upgrade of the four tables.
 */
package com.seldalio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldalio.conf.SeldalioDefs;
import com.seldalio.seldalioShared.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseHelperTest extends AppTestBase
{
	private static final String T = SeldalioDefs.TABLE_JOB_BOOKINGS;

	@Test
	public void rowsAreInsertedUpdatedReadNewestFirstAndDeleted()
	{
		DatabaseHelper db = DatabaseHelper.getInstance();
		// insert's last two arguments name a column and its value; here the column shares the
		// table's name.
		int first = db.insert(T, T, "a");
		int second = db.insert(T, T, "b");
		// Ids rise by one per insert, and getValues orders its keys from the highest id down.
		assertEquals(first + 1, second);
		assertEquals(Arrays.asList(second, first), new ArrayList<Integer>(db.getValues(T).keySet()));

		assertEquals(1, db.updateRow(T, first, T, "a2"));
		// Return values are counts of affected rows, so an id with no row gives 0 rather than an
		// error.
		assertEquals(0, db.updateRow(T, 999, T, "x"));
		assertEquals("a2", db.getValues(T).get(first));
		// update without an id rewrites every row in the table.
		assertEquals(2, db.update(T, T, "all"));
		assertEquals("all", db.getValues(T).get(second));

		assertEquals(1, db.delete(T, first));
		assertEquals(1, db.getValues(T).size());
		assertEquals(1, db.deleteAll(T));
		assertTrue(db.getValues(T).isEmpty());
	}

	@Test
	public void failuresReturnMinusOneOrNothing()
	{
		DatabaseHelper db = DatabaseHelper.getInstance();
		// An unknown table or column returns -1 instead of throwing, and reading an unknown table
		// gives an empty map.
		assertEquals(-1, db.insert("NoSuchTable", "col", "v"));
		assertEquals(-1, db.insert(T, "NoSuchColumn", "v"));
		assertTrue(db.getValues("NoSuchTable").isEmpty());
	}

	@Test
	public void readsWhileAnotherThreadWritesSeeEveryRow() throws Exception
	{
		final DatabaseHelper db = DatabaseHelper.getInstance();
		Thread writer = new Thread(new Runnable() {
			public void run()
			{
				for (int i = 0; i < 200; i++)
					db.insert(T, T, "v");
			}
		});
		writer.start();
		int seen = 0;
		while (writer.isAlive())
		{
			int size = db.getValues(T).size();
			// Each read must see at least as many rows as the one before it while the writer runs.
			assertTrue(size >= seen);
			seen = size;
		}
		writer.join();
		assertEquals(200, db.getValues(T).size());
	}

	@Test
	public void upgradeRecreatesEmptyTables()
	{
		DatabaseHelper db = DatabaseHelper.getInstance();
		for (String table : new String[] { SeldalioDefs.TABLE_USER_INFO, SeldalioDefs.TABLE_DEF_SETTINGS, T, SeldalioDefs.TABLE_FAV_ADDRESS })
			db.insert(table, table, "v");
		// onUpgrade is called directly on the open database; each table must come back empty and
		// still accept inserts.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		for (String table : new String[] { SeldalioDefs.TABLE_USER_INFO, SeldalioDefs.TABLE_DEF_SETTINGS, T, SeldalioDefs.TABLE_FAV_ADDRESS })
		{
			assertTrue(db.getValues(table).isEmpty());
			assertTrue(db.insert(table, table, "v") > 0);
		}
	}
}
