/**
 * Stand-in for ActiveAndroid's content.ContentProvider: serves each model table read-only at
 * content://<package>/<table name lower-case>, so CursorLoaders re-query after save()/Delete.
 */
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.Locale;

public class ContentProvider extends android.content.ContentProvider {

	@Override
	public boolean onCreate() {
		ActiveAndroid.initialize(getContext());
		return true;
	}

	/** content://<authority>/<table name lower-case>[/id]; the authority is the app's package name. */
	public static Uri createUri(Class<? extends Model> type, Long id) {
		String uri = "content://" + TableInfo.getContext().getPackageName() + "/" + TableInfo.of(type).getName().toLowerCase(Locale.US);
		return Uri.parse(id != null ? uri + "/" + id : uri);
	}

	/** Queries the table named by the URI's first path segment (an id segment is ignored). */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String name = uri.getPathSegments().get(0);
		TableInfo table = TableInfo.byLowerName(name);
		SQLiteDatabase db = table != null ? table.getDatabase() : TableInfo.getPlainDatabase();
		Cursor cursor = db.query(table != null ? table.getName() : name, projection, selection, selectionArgs,
				null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	// The app only reads through the resolver; it writes through Model and the query builders.
	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
