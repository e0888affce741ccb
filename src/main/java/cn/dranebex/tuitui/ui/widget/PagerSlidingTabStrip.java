/*
 * Tab strip bound to a ViewPager. setViewPager installs the strip's own page-change listener,
 * builds one weighted TextView per adapter page and marks the current item. Page changes reach
 * select(), which recolours the tabs and redraws; onDraw then underlines the tab at mSelected. The
 * pager needs its adapter before setViewPager, and calling it again rebuilds the tabs.
 */
package cn.dranebex.tuitui.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.util.UIUtils;

/**
 * One equal-width tab per pager page, titled by the adapter's getPageTitle. A tap selects that
 * page; the selected tab is coloured and underlined. The strip keeps its own page listener on the
 * pager and forwards every call to the one given by setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout mTabsContainer;
	private final Paint mIndicatorPaint = new Paint();
	private final int mIndicatorHeight;
	private final int mSelectedColor;
	private ViewPager mPager;
	private ViewPager.OnPageChangeListener mDelegateListener;
	private int mSelected;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill-viewport stretches the tab row to the strip's width, so the equal weights split the
		// full width.
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		// ViewGroups skip onDraw by default, and the underline is painted there.
		setWillNotDraw(false);
		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mSelectedColor = context.getResources().getColor(R.color.bg_color);
		mIndicatorPaint.setColor(mSelectedColor);
		mIndicatorHeight = UIUtils.dipToPixels(context, 2);
	}

	public void setViewPager(ViewPager pager) {
		mPager = pager;
		// This replaces any listener set directly on the pager. Other code registers through
		// setOnPageChangeListener, which works before or after this call because the delegate is
		// read per event.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (mDelegateListener != null) {
					mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				select(position);
				if (mDelegateListener != null) {
					mDelegateListener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (mDelegateListener != null) {
					mDelegateListener.onPageScrollStateChanged(state);
				}
			}
		});
		mTabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			// Copied to a final local so each click listener keeps its own index.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			// Vertical padding is five indicator heights, i.e. 10dp on each side with the 2dp
			// indicator.
			tab.setPadding(0, mIndicatorHeight * 5, 0, mIndicatorHeight * 5);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(position);
				}
			});
			mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// No onPageSelected fires for the initial page, so the first highlight is set here.
		select(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mDelegateListener = listener;
	}

	private void select(int position) {
		mSelected = position;
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == position ? mSelectedColor : Color.DKGRAY);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// getChildAt returns null for an out-of-range index, so nothing is drawn before
		// setViewPager has added tabs.
		View tab = mTabsContainer.getChildAt(mSelected);
		if (tab != null) {
			int bottom = getHeight();
			canvas.drawRect(tab.getLeft(), bottom - mIndicatorHeight, tab.getRight(), bottom, mIndicatorPaint);
		}
	}
}
