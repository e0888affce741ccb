/*
 * Sets up process-wide state when the application starts. The instance, application context, main
 * thread tid and a main-looper Handler go into static fields that the static getters return.
 * Settings, MemoryCache, ActiveAndroid and GpsLocationManager are then initialised, and a location
 * request is started. The stored user is loaded last through FileCache, which builds itself from
 * getContext(), so sContext must be set before that call. Activities register with addActivity and
 * removeActivity, and exit() finishes every one still registered.
 */
package cn.dranebex.tuitui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.MemoryCache;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.map.GpsLocationManager;
import cn.dranebex.tuitui.map.MyLocationListener;
import cn.dranebex.tuitui.model.User;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: sets up the app-wide singletons and keeps the list of open activities.
 */
public class Tuitui extends Application {
	/** 当前登录用户，与FileCache中的用户一同设置 */
	public static User mUser;
	/** 最近一次定位的地址、城市、经纬度 */
	public static String mAdd, mCity;
	public static double mLatitude, mLongitude;

	private static Tuitui sInstance;
	private static Context sContext;
	private static int sMainThreadId;
	private static Handler sHandler;

	/**
	 * Activities registered through addActivity; a duplicate add is kept, and remove drops only
	 * the first match.
	 */
	private final List<Activity> mActivities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		sContext = getApplicationContext();
		// A tid, because Utils compares it with Process.myTid().
		sMainThreadId = android.os.Process.myTid();
		// Bound to the main looper, so work posted through getHandler() runs on the UI thread
		// whichever thread posts it.
		sHandler = new Handler(Looper.getMainLooper());

		Settings.init(this);
		MemoryCache.init();
		ActiveAndroid.initialize(this);
		GpsLocationManager.init(this);
		GpsLocationManager.getInstance().setLocationListener(new MyLocationListener(this));
		GpsLocationManager.getInstance().requestLocation();
		mUser = FileCache.getInstance().getUser();
	}

	public static Tuitui getInstance() {
		return sInstance;
	}

	public static Context getContext() {
		return sContext;
	}

	public static int getMainThreadId() {
		return sMainThreadId;
	}

	public static Handler getHandler() {
		return sHandler;
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}

	/**
	 * Finishes every tracked activity; the process keeps running, so callers may start a new screen.
	 */
	public void exit() {
		// Loops over a copy, so a removeActivity call made while an activity finishes can't change
		// the list being iterated.
		for (Activity activity : new ArrayList<Activity>(mActivities)) {
			activity.finish();
		}
		// Drops any entries left over, including activities that never call removeActivity.
		mActivities.clear();
	}
}
