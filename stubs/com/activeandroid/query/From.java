/**
 * Stand-in for ActiveAndroid's From: the rest of a Select or Delete chain. A Select builds models
 * from the rows; a Delete notifies the table's content URI.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

	private final TableInfo mTable;
	private final boolean mDelete;
	private final Where mWhere = new Where();
	private String mOrderBy;

	From(Class<? extends Model> type, boolean delete) {
		mTable = TableInfo.of(type);
		mDelete = delete;
	}

	public From where(String clause, Object... args) {
		mWhere.add(clause, args);
		return this;
	}

	public From orderBy(String orderBy) {
		mOrderBy = orderBy;
		return this;
	}

	/** Select: the matching models. Delete: removes the matching rows (all without where) and returns null. */
	public <T extends Model> List<T> execute() {
		if (mDelete) {
			mTable.getDatabase().execSQL("DELETE FROM " + mTable.getName() + mWhere.sql(), mWhere.mArgs.toArray());
			mTable.notifyChange(null);
			return null;
		}
		return query("");
	}

	/** The first matching model, or null. */
	public <T extends Model> T executeSingle() {
		List<T> list = query(" LIMIT 1");
		return list.isEmpty() ? null : list.get(0);
	}

	private <T extends Model> List<T> query(String limit) {
		String sql = "SELECT * FROM " + mTable.getName() + mWhere.sql()
				+ (mOrderBy != null ? " ORDER BY " + mOrderBy : "") + limit;
		Cursor cursor = mTable.getDatabase().rawQuery(sql, mWhere.mArgs.toArray(new String[0]));
		try {
			List<T> list = new ArrayList<T>();
			while (cursor.moveToNext()) {
				list.add(mTable.<T>load(cursor));
			}
			return list;
		} finally {
			cursor.close();
		}
	}
}
