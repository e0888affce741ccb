/*
 * Persists the logged-in user and two warning settings in the private SharedPreferences file
 * "file_cache", through a lazily created singleton built on the application context. The user is
 * written as a string from Utils.obj2Str and read back with Utils.str2Obj. Each write is committed
 * synchronously before the setter returns.
 */
package cn.dranebex.tuitui.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.util.Utils;

/**
 * Local store that survives restarts: the logged-in user and the warn settings.
 * Separate from Settings "user".
 */
public class FileCache {
	private static final String USER = "user";
	private static final String PREFER_TIME = "preferTime";
	private static final String TOGGLE_STATUS = "toggleStatus";
	/** LpWarnSettingActivity.items[0] */
	private static final String DEFAULT_PREFER_TIME = "所有时间";

	private static FileCache sInstance;
	private SharedPreferences mPrefs;

	private FileCache(Context context) {
		mPrefs = context.getSharedPreferences("file_cache", Context.MODE_PRIVATE);
	}

	public static synchronized FileCache getInstance() {
		if (sInstance == null) {
			// Needs Tuitui.onCreate to have run first, since getContext() is null until then.
			sInstance = new FileCache(Tuitui.getContext());
		}
		return sInstance;
	}

	/** null when no user is stored or it can't be read back. */
	public User getUser() {
		String str = mPrefs.getString(USER, null);
		if (str == null) {
			return null;
		}
		try {
			// A stored object of another type fails the cast and is caught, giving null like any
			// unreadable value.
			return (User) Utils.str2Obj(str);
		} catch (Exception e) {
			return null;
		}
	}

	public void setUser(User user) {
		try {
			// If the user can't be turned into a string, the old stored value stays and the error
			// is only printed.
			mPrefs.edit().putString(USER, Utils.obj2Str(user)).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void cleanUser() {
		mPrefs.edit().remove(USER).commit();
	}

	public String getPreferTime() {
		return mPrefs.getString(PREFER_TIME, DEFAULT_PREFER_TIME);
	}

	public void setPreferTime(String preferTime) {
		mPrefs.edit().putString(PREFER_TIME, preferTime).commit();
	}

	public boolean getToggleStatus() {
		// Defaults to on when never set.
		return mPrefs.getBoolean(TOGGLE_STATUS, true);
	}

	public void setToggleStatus(boolean status) {
		mPrefs.edit().putBoolean(TOGGLE_STATUS, status).commit();
	}
}
