/*
 * Holds one crop choice: its display title, its icon and the intent that launches it.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
