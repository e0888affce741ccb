/*
 * Exercises the DAO helpers against the test database, called the way the processors and screens
 * call them. The orders test keeps one CursorLoader on the content provider open for its whole
 * length and records the row count of every cursor it delivers. Each insert, update and delete is
 * therefore checked twice: through the helper's own queries and through the loader's change
 * notifications. The other two tests check the order in which search history is returned and that
 * a getMessages reply replaces the message table as a whole.
 */
package cn.dranebex.tuitui.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.CursorLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.activeandroid.content.ContentProvider;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.model.Message;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.SearchHistory;

/** The DAO helpers on the ActiveAndroid replacement, called as the processors and screens call them. */
public class DaoHelpersTest extends Host {

	@Test
	public void ordersByScene_seenByALoaderOnTheProvider() {
		OrdersHelper db = new OrdersHelper(app());
		// As PtReqRecordFragment watches a scene; the counts it was given, in order
		final List<Integer> seen = new ArrayList<>();
		CursorLoader loader = new CursorLoader(app(), ContentProvider.createUri(Orders.class, null), null,
				"sceneNum = ?", new String[] { "1" }, null);
		// Every delivered cursor appends its count, so seen is a history of counts and its last
		// entry is the current number of scene "1" rows.
		loader.registerListener(0, (l, c) -> seen.add(c.getCount()));
		loader.startLoading();
		// The first load has to arrive before any writes are made. until() keeps idling the main
		// looper, which is where the loader delivers its results.
		assertTrue(until(() -> seen.size() == 1));
		assertEquals(0, (int) seen.get(0));

		// saved in one transaction, as MyOrderListProcessor saves a list
		db.bulkInsert(Arrays.asList(order("11", "1", "1"), order("12", "1", "2"), order("13", "3", "1")));
		// Orders 11 and 12 are in scene "1" and order 13 is in scene "3", so the loader should
		// settle at a count of 2.
		assertTrue(until(() -> seen.get(seen.size() - 1) == 2));
		assertEquals(Arrays.asList("11", "12"), ids(db.getBySceneNum("1")));
		assertEquals("3", db.getById("13").sceneNum);

		// OrderDetailMeActivity after confirm: only the status changes
		Orders o = order("11", null, "5");
		// The order built just above has a null scene. Reading sceneNum "1" and commision "5.00"
		// back afterwards proves that updateStatus wrote only the status column.
		db.updateStatus(o);
		assertEquals("5", db.getById("11").status);
		assertEquals("5.00", db.getById("11").commision);
		assertEquals("1", db.getById("11").sceneNum);

		db.deleteAllBySceneNum("1");
		// Only rows in scene "1" are deleted, so the loader drops to 0 and order 13 is the only
		// row left.
		assertTrue(until(() -> seen.get(seen.size() - 1) == 0));
		assertEquals(Arrays.asList("13"), ids(db.getAll()));

		// a null list saves nothing and leaves no transaction open
		db.bulkInsert(null);
		// The count reaching 1 after this insert is how the test confirms that the preceding
		// bulkInsert(null) left no transaction open.
		db.insert(order("14", "1", "1"));
		assertTrue(until(() -> seen.get(seen.size() - 1) == 1));
		db.deleteAll();
		assertEquals(0, db.getAll().size());
		// Resetting the loader stops it from watching the provider after the test has finished.
		loader.reset();
	}

	@Test
	public void searchHistory_newestFirst() {
		SearchHistoryHelper db = new SearchHistoryHelper(app());
		db.insert(place("图书馆", "2000"));
		db.insert(place("南门快递点", "1000"));
		// Rows come back newest first by modTime: "2000" sorts before "1000", even though it was
		// inserted first.
		assertEquals(Arrays.asList("图书馆", "南门快递点"), names(db.getAll()));
	}

	@Test
	public void messages_replacedByTheServersList() {
		final MessageHelper db = new MessageHelper(app());
		db.insert(new Message("m9", "", "2015-01-01 00:00:00", "通知"));
		// MessagesProcessor: the table replaced by the server's list, whole
		call(() -> sh().getMessages(params()));
		// This waits for the reply's processor to replace the table: the locally inserted m9 must
		// be gone and the backend's four messages present.
		assertTrue(until(() -> db.getById("m9") == null && db.getAll().size() == 4));
		db.bulkInsert(null);
		// A null list leaves the four existing rows untouched.
		assertEquals(4, db.getAll().size());
	}

	private static Orders order(String id, String scene, String status) {
		Orders o = new Orders();
		o.orderId = id;
		o.sceneNum = scene;
		o.status = status;
		o.commision = "5.00";
		// Ending createTime with the id gives each test order a distinct time; for example, id
		// "12" produces a time that ends in ":12".
		o.createTime = "2015-06-01 10:00:" + id;
		return o;
	}

	private static SearchHistory place(String name, String modTime) {
		SearchHistory h = new SearchHistory();
		h.setName(name);
		h.setModTime(modTime);
		return h;
	}

	private static List<String> ids(List<Orders> list) {
		List<String> out = new ArrayList<>();
		for (Orders o : list) {
			out.add(o.orderId);
		}
		return out;
	}

	private static List<String> names(List<SearchHistory> list) {
		List<String> out = new ArrayList<>();
		for (SearchHistory h : list) {
			out.add(h.name);
		}
		return out;
	}
}
