/*
 * Checks storage and status rules directly, without an activity: the DbManager cache keeps the
 * newest value per key, favourites are found by key and deleted by id, and JsonStatusHandler
 * passes on only a status-zero answer that carries a message.
 */
package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravevik.ju.global.utils.cache.DataStore;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.net.JsonStatusHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules the jobs rest on: the SQLite cache, the favourites, the server status. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final DataStore store = new DbManager();
	private final DbHelper db = new DbHelper(app);

	@Test
	public void cacheGivesNewestValueUnderKeyAndNullForUnknownKey() {
		// Two puts under one key: get returns the later one, a different key does not disturb it,
		// and a key never put gives null.
		store.put(db, "/key", "old");
		store.put(db, "/key", "new");
		store.put(db, "/other", "other");
		assertEquals("new", store.get(db, "/key").getValue());
		assertNull(store.get(db, "/unknown"));
	}

	@Test
	public void favouritesFoundByKeyAndDeletedById() {
		store.insert(db, new CollectionItem(null, "http://a.com", "A", new byte[] {1}, 1L));
		store.insert(db, new CollectionItem(null, "http://b.com", "B", new byte[] {2}, 2L));
		List<CollectionItem> found = store.query(db, "http://b.com");
		assertEquals(1, found.size());
		// The query matched the second constructor argument, while getUrl returns the third, "B";
		// querying by that third value finds nothing.
		assertEquals("B", found.get(0).getUrl());
		assertTrue(store.query(db, "B").isEmpty());

		// Deleting by the found id leaves one favourite, and queryCollections with null counts it.
		store.delete(db, found.get(0).getId());
		assertEquals(1, store.queryCollections(db, null).size());
		assertTrue(store.query(db, "http://b.com").isEmpty());
	}

	@Test
	public void statusZeroIsHandledMissingStatusOrMessageIsADataError() {
		List<String> handled = new ArrayList<>();
		JsonStatusHandler handler = new JsonStatusHandler(app) {
			@Override
			protected void handleSuccess(String result) {
				handled.add(result);
			}
		};
		// Status 0 with a message reaches handleSuccess once; status 0 without a message does not
		// reach it and instead toasts the data-error string.
		handler.onResult("{\"status\":0,\"message\":\"ok\"}");
		assertEquals(1, handled.size());
		handler.onResult("{\"status\":0}");
		assertEquals(1, handled.size());
		assertEquals(app.getString(R.string.sys_data_ex), ShadowToast.getTextOfLatestToast());
	}
}
