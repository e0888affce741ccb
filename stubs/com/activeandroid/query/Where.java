/** Stand-in helper for ActiveAndroid's query builders: where() clauses ANDed, arguments as strings. */
package com.activeandroid.query;

import java.util.ArrayList;
import java.util.List;

final class Where {

	final StringBuilder mClause = new StringBuilder();
	final List<String> mArgs = new ArrayList<String>();

	void add(String clause, Object[] args) {
		if (mClause.length() > 0) {
			mClause.append(" AND ");
		}
		mClause.append('(').append(clause).append(')');
		addArgs(mArgs, args);
	}

	String sql() {
		return mClause.length() > 0 ? " WHERE " + mClause : "";
	}

	/** Integer 1 -> "1", Boolean -> "1"/"0", null stays null. */
	static void addArgs(List<String> to, Object[] args) {
		if (args == null) {
			return;
		}
		for (Object arg : args) {
			if (arg instanceof Boolean) {
				to.add((Boolean) arg ? "1" : "0");
			} else {
				to.add(arg == null ? null : arg.toString());
			}
		}
	}
}
