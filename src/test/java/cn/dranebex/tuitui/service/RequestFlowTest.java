package cn.dranebex.tuitui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.dao.OrdersHelper;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.OrderPrepay;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.PhoneNum;
import cn.dranebex.tuitui.model.Purse;
import cn.dranebex.tuitui.model.User;

/**
 * Real ServiceHelper calls through DispatchTaskService, the processors, GsonRequest and the stub
 * backend, read back where the app reads them: the REQUEST_RESULT broadcast and the local tables.
 */
public class RequestFlowTest extends Host {

	@Test
	public void registerThenLogIn_wrongCodeAndPasswordRefused() {
		String cell = "13900000001";
		PhoneNum.PhoneNumResponseData free = call(200, () -> sh().checkCell(params("cell", cell)));
		assertTrue(free.body.isReg);
		call(200, () -> sh().randCode(params("type", "1", "cell", cell)));
		BaseModel.BaseResponseData wrong = call(400, () -> sh().randCode(params("type", "2", "cell", cell, "rand", "x")));
		assertEquals("验证码错误", wrong.msg);
		call(200, () -> sh().randCode(params("type", "2", "cell", cell, "rand", backend().smsCode(cell))));
		User.UserResponseData reg = call(200, () -> sh().register(params("cell", cell, "name", "小红", "passwd",
				"123456", "gender", "女", "dormitory", "3号楼302", "schoolId", "102", "refereeCell", "")));
		assertEquals("清华大学", reg.body.stayPlace);
		assertFalse(((PhoneNum.PhoneNumResponseData) call(200, () -> sh().checkCell(params("cell", cell)))).body.isReg);

		User.UserResponseData bad = call(401, () -> sh().login(login(cell, "654321")));
		assertEquals("密码错误", bad.msg);
		User.UserResponseData in = call(200, () -> sh().login(login(cell, "123456")));
		assertEquals("登录成功", in.msg);
		User stored = (User) Settings.getInstance().getObject("user");
		assertEquals(cell, stored.cell);
		assertEquals("小红", stored.name);
		assertEquals(backend().user(cell).get("userId"), stored.userId);
	}

	@Test
	public void orderPostedToRated_moneyMoves_lateGrabRefused() {
		String lazyer = "13900000011", runner = "13900000012", late = "13900000013";
		signUp(runner, "腿腿", "123456");
		signUp(late, "路人", "123456");
		user(lazyer, "大爷");
		recharge(lazyer, "50");
		OrdersHelper db = new OrdersHelper(app());

		Orders.OrderResponseData made = call(200, () -> sh().orderCreate(params("serviceTime", "2099-01-01 12:00:00",
				"takeAddressName", "南门快递点", "takeLatitude", "39.99", "takeLongitude", "116.31",
				"serviceAddressName", "3号楼302", "serviceLongitude", "116.32", "serviceLatitude", "39.98",
				"supportValue", "0", "commision", "5", "message", "轻拿轻放", "lazyerCeller", lazyer)));
		String id = made.body.orderId;
		call(200, () -> sh().getOrderList1(params("cell", lazyer, "sceneNum", "1", "pageNum", "1", "pageSize", "20")));
		assertTrue(until(() -> db.getBySceneNum("1").size() == 1));
		Orders saved = db.getBySceneNum("1").get(0);
		assertEquals(id, saved.orderId);
		assertEquals("1", saved.status);
		assertEquals("轻拿轻放", saved.message);

		call(200, () -> sh().orderGrab(params("orderId", id, "cell", runner)));
		BaseModel.BaseResponseData taken = call(409, () -> sh().orderGrab(params("orderId", id, "cell", late)));
		assertEquals("订单已被抢", taken.msg);

		OrderPrepay.OrderPrepayResponseData bill = call(200, () -> sh().orderPerPay(params("cell", lazyer,
				"orderId", id, "expressCode", "顺丰速运,SF1001")));
		assertEquals("true", bill.body.canPay);
		assertEquals("50.00", bill.body.balance);
		call(200, () -> sh().orderPay(params("orderId", id, "cell", lazyer)));
		assertEquals("45.00", backend().user(lazyer).get("money"));
		assertEquals("0.00", backend().user(runner).get("money"));
		call(200, () -> sh().orderConfirm(params("cell", lazyer, "orderId", id)));
		assertEquals("5.00", backend().user(runner).get("money"));
		call(200, () -> sh().judge(params("orderId", id, "lazyerCell", lazyer, "legerCell", runner, "total", "5.0",
				"onTime", "5.0", "charm", "4.0", "heart", "5.0", "content", "很快", "type", "0")));
		assertEquals("6", backend().order(id).get("status"));

		List<Purse> mine = ((Purse.PurseResponseData) call(200, () -> sh().getUserPurses(params("cell", lazyer)))).body;
		assertEquals(2, mine.size());
		assertEquals("out", mine.get(0).getFlag());
		assertEquals("5.00", mine.get(0).getFee());
		assertEquals("in", mine.get(1).getFlag());
		assertEquals("50.00", mine.get(1).getFee());
	}

	private static java.util.HashMap<String, String> login(String cell, String passwd) {
		return params("cell", cell, "passwd", passwd, "timestamp", "20150601120000", "jpushCode", "");
	}
}
