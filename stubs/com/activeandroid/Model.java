/**
 * Stand-in for ActiveAndroid's Model: base of the stored models. Its only state, the row id, is
 * transient, so subclasses stay Serializable and Gson skips it; construction needs no database.
 */
package com.activeandroid;

public abstract class Model {

	transient Long mId;

	public Model() {
	}

	/** INSERT when not saved yet, else UPDATE by id; notifies the table's content URI. */
	public Long save() {
		return TableInfo.of(getClass()).save(this);
	}
}
