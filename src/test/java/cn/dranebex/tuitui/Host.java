package cn.dranebex.tuitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.LongSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.dranebex.tuitui.backend.StubBackend;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.PrePayResp;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.DispatchTaskService;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.jpush.android.api.JPushInterface;

/**
 * Plays the host's part under Robolectric: runs the services the app starts, idles the main looper
 * until the replies are in, opens the activities the app starts, and gives each test fresh
 * singletons. The stub backend runs once per JVM on the port the proxy settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

	private static StubBackend sBackend;
	private static int sStartId;
	private static final List<ActivityController<?>> sOpened = new ArrayList<>();

	@Before
	public void freshBackend() {
		backend().reset();
	}

	@After
	public void freshProcess() {
		// the screens a test opened end with it, so their timers post nothing into the next test
		for (ActivityController<?> c : sOpened) {
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
		sOpened.clear();
		reset();
	}

	public static synchronized StubBackend backend() {
		if (sBackend == null) {
			sBackend = StubBackend.start(Integer.parseInt(System.getProperty("http.proxyPort", "18089")));
		}
		return sBackend;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs started services and idles until no request is pending and all is quiet (bounded). */
	public static void settle() {
		int quiet = 0;
		long end = System.currentTimeMillis() + 10000;
		while (quiet < 5 && System.currentTimeMillis() < end) {
			boolean busy = runServices();
			shadowOf(Looper.getMainLooper()).idle();
			busy |= !pending().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			sleep(20);
		}
	}

	/** Lets time pass on the main looper (animations, delayed posts), then settles. */
	public static void pass(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	/** Like settle(), until the condition holds (bounded). */
	public static boolean until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			runServices();
			shadowOf(Looper.getMainLooper()).idle();
			sleep(20);
		}
		return done.getAsBoolean();
	}

	private static boolean runServices() {
		boolean ran = false;
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			if (DispatchTaskService.class.getName().equals(intent.getComponent().getClassName())) {
				Robolectric.buildService(DispatchTaskService.class, intent).create().startCommand(0, ++sStartId);
				ran = true;
			}
		}
		return ran;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Long> pending() {
		return (Map<String, Long>) get(sh(), "mPendingRequests");
	}

	/** Creates, starts and resumes an activity, then lets its first requests come back. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		sOpened.add(c);
		settle();
		return c.get();
	}

	public static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(app(), cls));
	}

	/** The next activity that the app started, opened as Android would; null if none. */
	@SuppressWarnings("unchecked")
	public static Activity next() {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A user made as the app makes one: code asked for, code checked, then registered. */
	public static void signUp(String cell, String name, String passwd) {
		sh().randCode(params("type", "1", "cell", cell));
		settle();
		sh().randCode(params("type", "2", "cell", cell, "rand", backend().smsCode(cell)));
		settle();
		sh().register(params("cell", cell, "name", name, "passwd", passwd, "gender", "男", "dormitory", "1号楼101",
				"schoolId", "101", "refereeCell", ""));
		settle();
	}

	/** Logs in through the app's pipeline and keeps the user where LoginActivity keeps it. */
	public static User logIn(String cell, String passwd) {
		sh().login(params("cell", cell, "passwd", passwd));
		settle();
		User user = (User) Settings.getInstance().getObject("user");
		Tuitui.mUser = user;
		FileCache.getInstance().setUser(user);
		return user;
	}

	/** Signs up and logs in. */
	public static User user(String cell, String name) {
		signUp(cell, name, "123456");
		return logIn(cell, "123456");
	}

	/** The app's ServiceHelper. */
	public static ServiceHelper sh() {
		return ServiceHelper.getInstance(app());
	}

	/** Sends one ServiceHelper request (the lambda returns its id); its reply's data, as REQUEST_RESULT brings it. */
	public static <T extends Serializable> T call(LongSupplier request) {
		return call(0, request);
	}

	/** Like call(request), and checks the reply's result code unless code is 0. */
	@SuppressWarnings("unchecked")
	public static <T extends Serializable> T call(int code, LongSupplier request) {
		Intent[] got = new Intent[1];
		long[] id = { -1 };
		BroadcastReceiver r = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				if (i.getLongExtra("EXTRA_REQUEST_ID", 0) == id[0]) {
					got[0] = i;
				}
			}
		};
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app());
		lbm.registerReceiver(r, new IntentFilter("REQUEST_RESULT"));
		id[0] = request.getAsLong();
		settle();
		lbm.unregisterReceiver(r);
		assertNotNull("no reply", got[0]);
		if (code != 0) {
			assertEquals(code, got[0].getIntExtra("EXTRA_RESULT_CODE", 0));
		}
		return (T) got[0].getSerializableExtra("EXTRA_RETURN_DATA");
	}

	/** Money for cell: a WeChat prepay, then the payment reported made, as only test code may report it. */
	public static void recharge(String cell, String yuan) {
		PrePayResp.PrePayResponseData pre = call(() -> sh().submitPrepayRequest(params("type", "3", "tradeType", "APP",
				"cell", cell, "shopName", "腿腿钱包充值", "totalFee", yuan)));
		call(() -> sh().noticeResultFromApp(params("cell", cell, "prepayId", pre.body.prepayId, "result", "true",
				"desc", "")));
	}

	/**
	 * An order of lazyerCell's, moved through the pipeline to status 1 posted, 2 grabbed by legerCell, 4 paid
	 * (lazyerCell needs the money) or 5 received; its id. Each request names its user by cell.
	 */
	public static String order(String lazyerCell, String legerCell, String commision, int status) {
		Orders.OrderResponseData o = call(() -> sh().orderCreate(params("serviceTime", "2099-01-01 12:00:00",
				"takeAddressName", "南门快递点", "serviceAddressName", "1号楼101", "supportValue", "0",
				"commision", commision, "message", "", "lazyerCeller", lazyerCell)));
		String id = o.body.orderId;
		if (status >= 2) {
			call(() -> sh().orderGrab(params("orderId", id, "cell", legerCell)));
		}
		if (status >= 4) {
			call(() -> sh().orderPerPay(params("orderId", id, "cell", lazyerCell, "expressCode", "顺丰速运,SF1")));
			call(() -> sh().orderPay(params("orderId", id, "cell", lazyerCell)));
		}
		if (status >= 5) {
			call(() -> sh().orderConfirm(params("orderId", id, "cell", lazyerCell)));
		}
		return id;
	}

	/** A rating of a received order by cell: type "0" the requester rates the runner, "1" the runner the requester. */
	public static void judge(String orderId, String cell, String type, String charm, String words) {
		call(() -> sh().judge(params("orderId", orderId, "cell", cell, "type", type, "total", "4.0", "onTime", "5.0",
				"charm", charm, "heart", "4.0", "content", words)));
	}

	/** A JPush custom message carrying the order, as JPush broadcasts one; then settles. */
	public static void push(Orders order) {
		app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(order)));
		settle();
	}

	/** Clicks the view, then settles. */
	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	/** Clicks the view, then opens the screen the click started (null if none). */
	public static Activity open(Activity a, int id) {
		click(a, id);
		return next();
	}

	/** Types text into the view id, as setText does. */
	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** The text of the TextView id in the activity. */
	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** The text of the TextView id under v. */
	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The latest toast's text, plain or drawn with the app's R.layout.toast_layout. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		View v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.text);
		return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Waits (bounded) until the list shows n rows laid out, as lists a CursorLoader or a reply fills; the list. */
	public static ListView rows(ListView lv, int n) {
		assertTrue(until(() -> lv.getCount() == n && lv.getChildCount() == n));
		return lv;
	}

	/** Taps the list's first row; the screen it opens. */
	public static Activity tap(ListView lv) {
		lv.getChildAt(0).performClick();
		return next();
	}

	/** Opens MyActivity's side menu and taps its row pos; the screen that opens, if any. */
	public static Activity menu(MyActivity my, int pos) {
		my.findViewById(R.id.iv_toggle).performClick();
		ListView lv = (ListView) my.findViewById(R.id.lv);
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		settle();
		return next();
	}

	/** Taps tab pos of the activity's tab strip (R.id.tabs); the list (id) on that pager page. */
	public static ListView page(Activity a, int pos, int list) {
		return page(((FragmentActivity) a).getSupportFragmentManager(), a.findViewById(R.id.tabs), pos, list);
	}

	/** A new main screen's 跑腿服务 and its tab pos (0 求送请求, 1 跑腿记录); that page's list. */
	public static ListView support(int pos) {
		MyActivity my = open(MyActivity.class);
		click(my, R.id.tv_support_service);
		Fragment sup = my.getSupportFragmentManager().findFragmentById(R.id.fl_main_page);
		return page(sup.getChildFragmentManager(), sup.getView().findViewById(R.id.tabs), pos, R.id.lv_list);
	}

	private static ListView page(FragmentManager fm, View tabs, int pos, int list) {
		((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(pos).performClick();
		settle();
		return (ListView) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pos).getView().findViewById(list);
	}

	public static HashMap<String, String> params(String... kv) {
		HashMap<String, String> map = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/** Drops the app's singletons, so the next test starts as a new process would. */
	public static void reset() {
		for (String name : new String[] { "cn.dranebex.tuitui.service.ServiceHelper", "cn.dranebex.tuitui.dao.Settings",
				"cn.dranebex.tuitui.dao.MemoryCache", "cn.dranebex.tuitui.map.GpsLocationManager",
				"cn.dranebex.tuitui.common.FileCache", "de.greenrobot.event.EventBus",
				"android.support.v4.content.LocalBroadcastManager" }) {
			try {
				for (Field f : Class.forName(name).getDeclaredFields()) {
					if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType().getName().equals(name)) {
						f.setAccessible(true);
						f.set(null, null);
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}

	private static Object get(Object o, String field) {
		try {
			Field f = o.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
