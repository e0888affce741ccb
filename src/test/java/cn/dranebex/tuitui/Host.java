package cn.dranebex.tuitui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.dranebex.tuitui.backend.StubBackend;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.DispatchTaskService;
import cn.dranebex.tuitui.service.ServiceHelper;

/**
 * Plays the host's part under Robolectric: runs the services the app starts, idles the main looper
 * until the replies are in, opens the activities the app starts, and gives each test fresh
 * singletons. The stub backend runs once per JVM on the port the proxy settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

	private static StubBackend sBackend;
	private static int sStartId;

	@Before
	public void freshBackend() {
		backend().reset();
	}

	@After
	public void freshProcess() {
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
		return (Map<String, Long>) get(ServiceHelper.getInstance(app()), "mPendingRequests");
	}

	/** Creates, starts and resumes an activity, then lets its first requests come back. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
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
		ServiceHelper sh = ServiceHelper.getInstance(app());
		sh.randCode(params("type", "1", "cell", cell));
		settle();
		sh.randCode(params("type", "2", "cell", cell, "rand", backend().smsCode(cell)));
		settle();
		sh.register(params("cell", cell, "name", name, "passwd", passwd, "gender", "男", "dormitory", "1号楼101",
				"schoolId", "101", "refereeCell", ""));
		settle();
	}

	/** Logs in through the app's pipeline and keeps the user where LoginActivity keeps it. */
	public static User logIn(String cell, String passwd) {
		ServiceHelper.getInstance(app()).login(params("cell", cell, "passwd", passwd));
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
