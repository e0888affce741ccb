/*
 * Row-wrapping container. onMeasure and onLayout walk the non-GONE children with the same wrapping
 * rule, so laid-out positions match the measured size. Each child goes at the current x. If it
 * would pass the right padding edge and is not first in its row, x returns to the left padding and
 * y drops by the row's tallest child plus the vertical spacing. The spacing setters request a new
 * layout.
 */
package cn.dranebex.tuitui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out left to right and starts a new row when the next child would not fit.
 */
public class FlowLayout extends ViewGroup {
	private int mHorizontalSpacing;
	private int mVerticalSpacing;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHorizontalSpacing(int spacing) {
		mHorizontalSpacing = spacing;
		requestLayout();
	}

	public void setVerticalSpacing(int spacing) {
		mVerticalSpacing = spacing;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit every child stays in one row; otherwise a child may end at the spec
		// width minus the right padding.
		int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		int usedRight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// A new row starts unless this child is the first in its row.
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + mVerticalSpacing;
				rowHeight = 0;
			}
			// The measured width follows the widest row's right edge, not the limit. Trailing
			// spacing after a row's last child is therefore not counted.
			usedRight = Math.max(usedRight, x + w);
			x += w + mHorizontalSpacing;
			rowHeight = Math.max(rowHeight, h);
		}
		int width = usedRight + getPaddingRight();
		// With no children, or only GONE ones, this gives just the paddings, because rowHeight
		// stays 0.
		int height = y + rowHeight + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + mVerticalSpacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mHorizontalSpacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
