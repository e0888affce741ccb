package cn.dranebex.tuitui.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import cn.dranebex.tuitui.service.ServiceHelper;

/** The DAO helpers on the ActiveAndroid replacement, called as the processors and screens call them. */
public class DaoHelpersTest extends Host {

	@Test
	public void ordersByScene_seenByALoaderOnTheProvider() {
		OrdersHelper db = new OrdersHelper(app());
		// As PtReqRecordFragment watches a scene; the counts it was given, in order
		final List<Integer> seen = new ArrayList<>();
		CursorLoader loader = new CursorLoader(app(), ContentProvider.createUri(Orders.class, null), null,
				"sceneNum = ?", new String[] { "1" }, null);
		loader.registerListener(0, (l, c) -> seen.add(c.getCount()));
		loader.startLoading();
		assertTrue(until(() -> seen.size() == 1));
		assertEquals(0, (int) seen.get(0));

		// saved in one transaction, as MyOrderListProcessor saves a list
		db.bulkInsert(Arrays.asList(order("11", "1", "1"), order("12", "1", "2"), order("13", "3", "1")));
		assertTrue(until(() -> seen.get(seen.size() - 1) == 2));
		assertEquals(Arrays.asList("11", "12"), ids(db.getBySceneNum("1")));
		assertEquals("3", db.getById("13").sceneNum);
		assertNull(db.getById("99"));

		// OrderDetailMeActivity after confirm: only the status changes
		Orders o = order("11", null, "5");
		db.updateStatus(o);
		assertEquals("5", db.getById("11").status);
		assertEquals("5.00", db.getById("11").commision);
		assertEquals("1", db.getById("11").sceneNum);

		db.deleteAllBySceneNum("1");
		assertTrue(until(() -> seen.get(seen.size() - 1) == 0));
		assertEquals(Arrays.asList("13"), ids(db.getAll()));

		// a null list saves nothing and leaves no transaction open
		db.bulkInsert(null);
		db.insert(order("14", "1", "1"));
		assertTrue(until(() -> seen.get(seen.size() - 1) == 1));
		db.deleteAll();
		assertEquals(0, db.getAll().size());
		loader.reset();
	}

	@Test
	public void searchHistory_newestFirst_andAPickUpdatesItsRow() {
		SearchHistoryHelper db = new SearchHistoryHelper(app());
		db.insert(place("南门快递点", "u1", "1000"));
		db.insert(place("图书馆", "u2", "2000"));
		assertEquals(Arrays.asList("图书馆", "南门快递点"), names(db.getAll()));
		assertEquals("u1", db.getByName("南门快递点").uid);
		assertNull(db.getByName("食堂"));

		// QuerySpotActivity: a history row picked again gets a new modTime and goes first
		SearchHistory picked = db.getAll().get(1);
		picked.setModTime("3000");
		db.update(picked);
		List<SearchHistory> all = db.getAll();
		assertEquals(Arrays.asList("南门快递点", "图书馆"), names(all));
		assertEquals("false", all.get(0).isPano);
		assertEquals("", all.get(0).latitude);

		db.deleteAll();
		assertEquals(0, db.getAll().size());
	}

	@Test
	public void messages_replacedByTheServersList_byType() {
		final MessageHelper db = new MessageHelper(app());
		db.insert(message("m9", "0", "2015-01-01 00:00:00"));
		// MessagesProcessor: the table replaced by the server's list, whole
		ServiceHelper.getInstance(app()).getMessages(params());
		settle();
		assertTrue(until(() -> db.getById("m9") == null && db.getAll().size() == 4));
		List<Message> notices = db.getMessagesByType("0");
		assertEquals(2, notices.size());
		assertEquals("1", notices.get(0).messageId);
		assertEquals("2", notices.get(1).messageId);
		assertEquals("1", db.getById("4").type);

		db.bulkInsert(null);
		assertEquals(4, db.getAll().size());
		db.deleteAll();
		assertEquals(0, db.getMessagesByType("1").size());
	}

	private static Orders order(String id, String scene, String status) {
		Orders o = new Orders();
		o.orderId = id;
		o.sceneNum = scene;
		o.status = status;
		o.commision = "5.00";
		o.createTime = "2015-06-01 10:00:" + id;
		return o;
	}

	private static SearchHistory place(String name, String uid, String modTime) {
		SearchHistory h = new SearchHistory();
		h.setName(name);
		h.setAddress("杭州");
		h.setUid(uid);
		h.setModTime(modTime);
		return h;
	}

	private static Message message(String id, String type, String time) {
		Message m = new Message(id, "", time, "通知" + id);
		m.setType(type);
		return m;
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
