package cn.dranebex.tuitui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.dao.OrdersHelper;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.OrderPrepay;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.PhoneNum;
import cn.dranebex.tuitui.model.PrePayResp;
import cn.dranebex.tuitui.model.Purse;
import cn.dranebex.tuitui.model.User;

/**
 * Real ServiceHelper calls through DispatchTaskService, the processors, GsonRequest and the stub
 * backend, read back where the app reads them: the REQUEST_RESULT broadcast and the local tables.
 */
public class RequestFlowTest extends Host {

	private final Map<Long, Intent> mReplies = new ConcurrentHashMap<>();
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mReplies.put(intent.getLongExtra("EXTRA_REQUEST_ID", 0L), intent);
		}
	};

	@Before
	public void listen() {
		LocalBroadcastManager.getInstance(app()).registerReceiver(mReceiver, new IntentFilter("REQUEST_RESULT"));
	}

	@After
	public void stopListening() {
		LocalBroadcastManager.getInstance(app()).unregisterReceiver(mReceiver);
	}

	@Test
	public void registerThenLogIn_wrongCodeAndPasswordRefused() {
		String cell = "13900000001";
		PhoneNum.PhoneNumResponseData free = reply(sh().checkCell(params("cell", cell)), 200);
		assertTrue(free.body.isReg);
		reply(sh().randCode(params("type", "1", "cell", cell)), 200);
		BaseModel.BaseResponseData wrong = reply(sh().randCode(params("type", "2", "cell", cell, "rand", "x")), 400);
		assertEquals("验证码错误", wrong.msg);
		reply(sh().randCode(params("type", "2", "cell", cell, "rand", backend().smsCode(cell))), 200);
		User.UserResponseData reg = reply(sh().register(params("cell", cell, "name", "小红", "passwd", "123456",
				"gender", "女", "dormitory", "3号楼302", "schoolId", "102", "refereeCell", "")), 200);
		assertEquals("清华大学", reg.body.stayPlace);
		assertFalse(((PhoneNum.PhoneNumResponseData) reply(sh().checkCell(params("cell", cell)), 200)).body.isReg);

		User.UserResponseData bad = reply(sh().login(login(cell, "654321")), 401);
		assertEquals("密码错误", bad.msg);
		User.UserResponseData in = reply(sh().login(login(cell, "123456")), 200);
		assertEquals("登录成功", in.msg);
		User stored = (User) Settings.getInstance().getObject("user");
		assertEquals(cell, stored.cell);
		assertEquals("小红", stored.name);
		assertEquals(backend().user(cell).get("userId"), stored.userId);
	}

	@Test
	public void orderPostedToRated_moneyMoves_lateGrabRefused() {
		String lazyer = "13900000011", runner = "13900000012", late = "13900000013";
		user(runner, "腿腿");
		user(late, "路人");
		user(lazyer, "大爷");
		OrdersHelper db = new OrdersHelper(app());

		// recharge 50 by WeChat, reported paid by WXPayEntryActivity
		PrePayResp.PrePayResponseData pre = reply(sh().submitPrepayRequest(params("type", "3", "tradeType", "APP",
				"cell", lazyer, "shopName", "钱包充值", "totalFee", "50", "timestamp", "20150601120000", "sign", "")), 200);
		reply(sh().noticeResultFromApp(params("cell", lazyer, "prepayId", pre.body.getPrepayId(), "result", "true",
				"desc", "充值成功")), 200);
		assertEquals("50.00", backend().user(lazyer).get("money"));

		String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 1200000));
		Orders.OrderResponseData made = reply(sh().orderCreate(params("serviceTime", soon, "takeAddressName", "南门快递点",
				"takeLatitude", "39.99", "takeLongitude", "116.31", "serviceAddressName", "3号楼302",
				"serviceLongitude", "116.32", "serviceLatitude", "39.98", "supportValue", "0", "commision", "5",
				"message", "轻拿轻放", "lazyerCeller", lazyer)), 200);
		final String id = made.body.orderId;
		reply(sh().getOrderList1(list(lazyer, "1")), 200);
		assertTrue(until(() -> db.getBySceneNum("1").size() == 1));
		assertEquals(id, db.getBySceneNum("1").get(0).orderId);
		assertEquals("1", db.getBySceneNum("1").get(0).status);

		logIn(runner, "123456");
		reply(sh().getOrderList3(list(runner, "3")), 200);
		assertTrue(until(() -> db.getBySceneNum("3").size() == 1));
		assertEquals("轻拿轻放", db.getBySceneNum("3").get(0).message);
		reply(sh().orderGrab(params("orderId", id, "cell", runner)), 200);
		logIn(late, "123456");
		BaseModel.BaseResponseData taken = reply(sh().orderGrab(params("orderId", id, "cell", late)), 409);
		assertEquals("订单已被抢", taken.msg);

		logIn(lazyer, "123456");
		OrderPrepay.OrderPrepayResponseData bill = reply(sh().orderPerPay(params("cell", lazyer, "orderId", id,
				"expressCode", "顺丰速运,SF1001")), 200);
		assertEquals("true", bill.body.canPay);
		assertEquals("50.00", bill.body.balance);
		reply(sh().orderPay(params("orderId", id, "cell", lazyer)), 200);
		assertEquals("45.00", backend().user(lazyer).get("money"));
		assertEquals("0.00", backend().user(runner).get("money"));
		reply(sh().orderConfirm(params("cell", lazyer, "orderId", id)), 200);
		assertEquals("5.00", backend().user(runner).get("money"));
		reply(sh().judge(params("orderId", id, "lazyerCell", lazyer, "legerCell", runner, "total", "5.0",
				"onTime", "5.0", "charm", "4.0", "heart", "5.0", "content", "很快", "type", "0")), 200);
		assertEquals("6", backend().order(id).get("status"));

		List<Purse> mine = ((Purse.PurseResponseData) reply(sh().getUserPurses(params("cell", lazyer)), 200)).body;
		assertEquals(2, mine.size());
		assertEquals("out", mine.get(0).getFlag());
		assertEquals("5.00", mine.get(0).getFee());
		assertEquals("in", mine.get(1).getFlag());
		assertEquals("50.00", mine.get(1).getFee());
		logIn(runner, "123456");
		List<Purse> earned = ((Purse.PurseResponseData) reply(sh().getUserPurses(params("cell", runner)), 200)).body;
		assertEquals(1, earned.size());
		assertEquals("in", earned.get(0).getFlag());
		assertEquals("5.00", earned.get(0).getFee());
		reply(sh().getOrderList4(list(runner, "4")), 200);
		assertTrue(until(() -> db.getBySceneNum("4").size() == 1 && "6".equals(db.getBySceneNum("4").get(0).status)));
	}

	private static ServiceHelper sh() {
		return ServiceHelper.getInstance(app());
	}

	/** The reply to request id, as a BaseActivity handler reads it, after checking its result code. */
	@SuppressWarnings("unchecked")
	private <T> T reply(long id, int code) {
		assertTrue(until(() -> mReplies.containsKey(id)));
		Intent intent = mReplies.remove(id);
		T data = (T) intent.getSerializableExtra("EXTRA_RETURN_DATA");
		assertNotNull(data);
		assertEquals(String.valueOf(data), code, intent.getIntExtra("EXTRA_RESULT_CODE", 0));
		return data;
	}

	private static java.util.HashMap<String, String> login(String cell, String passwd) {
		return params("cell", cell, "passwd", passwd, "timestamp", "20150601120000", "jpushCode", "");
	}

	private static java.util.HashMap<String, String> list(String cell, String scene) {
		return params("cell", cell, "sceneNum", scene, "pageNum", "1", "pageSize", "20");
	}
}
