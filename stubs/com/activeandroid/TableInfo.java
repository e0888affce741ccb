/**
 * Stand-in for ActiveAndroid's TableInfo: a model class's table name, id column and @Column
 * fields, read once from its annotations. Used by Model, the query builders and the provider.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.content.ContentProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TableInfo {

	private static final Map<Class<?>, TableInfo> sByClass = new HashMap<Class<?>, TableInfo>();
	private static final Map<String, TableInfo> sByName = new HashMap<String, TableInfo>();

	private final Class<? extends Model> mType;
	private final String mName;
	private final String mIdName;
	private final List<Field> mFields = new ArrayList<Field>();

	private TableInfo(Class<? extends Model> type) {
		Table table = type.getAnnotation(Table.class);
		if (table == null) {
			throw new IllegalArgumentException(type.getName() + " has no @Table");
		}
		mType = type;
		mName = table.name();
		mIdName = table.id();
		for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.isAnnotationPresent(Column.class)) {
					f.setAccessible(true);
					mFields.add(f);
				}
			}
		}
	}

	public static synchronized TableInfo of(Class<? extends Model> type) {
		TableInfo info = sByClass.get(type);
		if (info == null) {
			info = new TableInfo(type);
			sByClass.put(type, info);
			sByName.put(info.mName.toLowerCase(Locale.US), info);
		}
		return info;
	}

	/** The table of a model class already seen in this process, by its lower-case name; else null. */
	public static synchronized TableInfo byLowerName(String lowerName) {
		return sByName.get(lowerName);
	}

	public String getName() {
		return mName;
	}

	/** The database, with this table created if it is not there yet. */
	public SQLiteDatabase getDatabase() {
		return ActiveAndroid.database(this);
	}

	/** The app context given to ActiveAndroid.initialize() or to the provider. */
	public static Context getContext() {
		return ActiveAndroid.context();
	}

	/** The database without creating any table. */
	public static SQLiteDatabase getPlainDatabase() {
		return ActiveAndroid.database(null);
	}

	String createSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mName)
				.append(" (").append(mIdName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : mFields) {
			sql.append(", ").append(columnName(f)).append(" TEXT");
		}
		return sql.append(')').toString();
	}

	/** Inserts the model when it has no id yet (keeping the new id), else updates its row; then notifies. */
	Long save(Model model) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : mFields) {
				Object value = f.get(model);
				values.put(columnName(f), value == null ? null : value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		SQLiteDatabase db = getDatabase();
		if (model.mId == null) {
			model.mId = db.insertOrThrow(mName, null, values);
		} else {
			db.update(mName, values, mIdName + " = ?", new String[] { model.mId.toString() });
		}
		notifyChange(model.mId);
		return model.mId;
	}

	/** A new model filled from the cursor's current row: @Column fields by name, then the id. */
	public <T extends Model> T load(Cursor cursor) {
		try {
			@SuppressWarnings("unchecked")
			T model = (T) mType.newInstance();
			for (Field f : mFields) {
				int index = cursor.getColumnIndex(columnName(f));
				if (index >= 0) {
					f.set(model, cursor.getString(index));
				}
			}
			int idIndex = cursor.getColumnIndex(mIdName);
			if (idIndex >= 0 && !cursor.isNull(idIndex)) {
				model.mId = cursor.getLong(idIndex);
			}
			return model;
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Tells observers of this table's content URI (CursorLoaders) that rows changed. */
	public void notifyChange(Long id) {
		getContext().getContentResolver().notifyChange(ContentProvider.createUri(mType, id), null);
	}

	private static String columnName(Field f) {
		return f.getAnnotation(Column.class).name();
	}
}
