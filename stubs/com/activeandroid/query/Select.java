/** Stand-in for ActiveAndroid's Select: {@code new Select().from(Type.class)...execute()}. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

	public From from(Class<? extends Model> type) {
		return new From(type, false);
	}
}
