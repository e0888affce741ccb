/** Stand-in for ActiveAndroid's Set: {@code UPDATE <table> SET <set> WHERE <where>}, set args first. */
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class Set {

	private final TableInfo mTable;
	private final String mSet;
	private final List<String> mSetArgs = new ArrayList<String>();
	private final Where mWhere = new Where();

	Set(Class<? extends Model> type, String set, Object[] args) {
		mTable = TableInfo.of(type);
		mSet = set;
		Where.addArgs(mSetArgs, args);
	}

	public Set where(String clause, Object... args) {
		mWhere.add(clause, args);
		return this;
	}

	/** Runs the update and notifies the table's content URI. */
	public void execute() {
		List<String> args = new ArrayList<String>(mSetArgs);
		args.addAll(mWhere.mArgs);
		mTable.getDatabase().execSQL("UPDATE " + mTable.getName() + " SET " + mSet + mWhere.sql(), args.toArray());
		mTable.notifyChange(null);
	}
}
