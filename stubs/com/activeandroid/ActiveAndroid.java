/**
 * Stand-in for ActiveAndroid's ActiveAndroid: keeps the app context and one SQLiteOpenHelper on
 * "tuitui.db", and wraps its transactions. Tables are created lazily, the first time a model class
 * is used.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

	private static Context sContext;
	private static SQLiteOpenHelper sHelper;
	private static Set<String> sCreated;

	private ActiveAndroid() {
	}

	/** Called by the Application and by the provider, in either order; a new app context starts over. */
	public static synchronized void initialize(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (app == sContext) {
			return;
		}
		if (sHelper != null) {
			sHelper.close();
		}
		sContext = app;
		sHelper = null;
	}

	public static void beginTransaction() {
		database(null).beginTransaction();
	}

	public static void setTransactionSuccessful() {
		database(null).setTransactionSuccessful();
	}

	public static void endTransaction() {
		database(null).endTransaction();
	}

	static synchronized Context context() {
		if (sContext == null) {
			throw new IllegalStateException("ActiveAndroid.initialize() was not called");
		}
		return sContext;
	}

	/** The open database, with the table of {@code table} created if needed (SQL runs outside the lock). */
	static SQLiteDatabase database(TableInfo table) {
		SQLiteOpenHelper helper;
		Set<String> created;
		synchronized (ActiveAndroid.class) {
			if (sHelper == null) {
				sHelper = new SQLiteOpenHelper(context(), "tuitui.db", null, 1) {
					@Override
					public void onCreate(SQLiteDatabase db) {
					}

					@Override
					public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					}
				};
				sCreated = Collections.synchronizedSet(new HashSet<String>());
			}
			helper = sHelper;
			created = sCreated;
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		if (table != null && !created.contains(table.getName())) {
			db.execSQL(table.createSql());
			created.add(table.getName());
		}
		return db;
	}
}
