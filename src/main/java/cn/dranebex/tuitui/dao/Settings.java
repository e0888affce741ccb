/*
 * Singleton wrapper over the app's default SharedPreferences. Primitives and strings go straight
 * to the editor, and each setter returns the result of a synchronous commit. Doubles and other
 * objects are Java-serialized, Base64-encoded and stored as strings. init(Context) must run before
 * getInstance(), and clearUserInfo resets the stored user and token.
 */
package cn.dranebex.tuitui.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import cn.dranebex.tuitui.model.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Settings {
    public static final String USER_KEY="user";
    public static final String TOKEN="token";
    public static final String ADVICE="advice";
    public static final String IS_FIRST_LOAD="firstLoad";

    private static Settings sInstance;
    private SharedPreferences mPrefs;

    private Settings(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        // Later init calls keep the first instance, so the Context passed first is the one used.
        if (sInstance == null) {
            sInstance = new Settings(context);
        }
    }

    public static Settings getInstance() {
        // Fails fast, with the name of the init call as the message, when init was skipped.
        if (sInstance == null) {
            throw new RuntimeException("Settings.init(Context context)");
        }
        return sInstance;
    }

    public boolean setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously and reports whether the change was stored; every setter
        // returns that flag.
        return editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public boolean setFloat(String key, float value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public float getFloat(String key) {
        // A missing key reads as 0, the same as a stored 0; getInt and getLong behave the same
        // way.
        return mPrefs.getFloat(key, 0);
    }

    public boolean setInt(String key, int value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public int getInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public boolean setLong(String key, long value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public long getLong(String key) {
        return mPrefs.getLong(key, 0);
    }

    public boolean setDouble(String key, Double value) {
        // Stored as a serialized Double string, so it can only be read back through getDouble.
        return setObject(key, value);
    }

    public Double getDouble(String key) {
        Object obj = getObject(key);
        // Missing or unreadable values come back as 0.0. A non-Double object stored under the key
        // by setObject fails this cast.
        return (Double) (obj == null ? Double.valueOf(0.0) : obj);
    }

    public boolean setString(String key, String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public String getString(String key) {
        return mPrefs.getString(key, null);
    }

    public boolean setObject(String key, Object value) {
        // Any serialization failure, such as a value that is not Serializable, becomes false
        // instead of an exception. A null value reaches setString as null.
        boolean flag = false;
        try {
            flag = setString(key, obj2Str(value));
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public Object getObject(String key) {
        Object obj = null;
        try {
            // Decoding and class errors are swallowed and read as null, just like an absent key.
            obj = str2Obj(mPrefs.getString(key, null));
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    private String obj2Str(Object object) throws Exception {
        if (object == null) {
            return null;
        }
        String str = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Base64.DEFAULT inserts line breaks; str2Obj decodes with the same flag, so the pair
            // round-trips.
            str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            str = null;
            // Rethrown so that setObject turns it into false; the finally block still closes the
            // stream.
            throw e;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    private Object str2Obj(String str) throws Exception {
        if (str == null) {
            return null;
        }
        Object object = null;
        ObjectInputStream ois = null;
        try {
            byte[] buf = (Base64.decode(str.getBytes(), Base64.DEFAULT));
            ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            ois = new ObjectInputStream(bais);
            // readObject needs the stored class on the classpath; otherwise ClassNotFoundException
            // propagates and getObject returns null.
            object = ois.readObject();
        } catch (Exception e) {
            object = null;
            throw e;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    /**
     * 将用户数据重置
     * @param context
     */
    public static void clearUserInfo(Context context){
        // Stores a fresh User object instead of removing the key, and sets the token to an empty
        // string, not null.
        Settings.getInstance().setObject(Settings.USER_KEY, new User());
        Settings.getInstance().setString(Settings.TOKEN, "");
    }
}
