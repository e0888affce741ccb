/*
 * Shows three fixed text pages in a ViewPager. Each page is a centred TextView, built on demand
 * from PAGES and removed when the pager discards it. The start button opens MyActivity and
 * finishes this screen, so Back doesn't return to the guide.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dranebex.tuitui.R;

/**
 * 引导页面：首次启动时由 SplashActivity 打开，看完进入 MyActivity
 */
public class GuideActivity extends BaseActivity {

	/**
	 * The page count follows this array's length; adding a string adds a page.
	 */
	private static final String[] PAGES = { "发布求送，同学帮你取快递", "顺路跑腿，赚点零花钱", "腿腿钱包，收支一目了然" };

	@Override
	protected int getContentView() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initView() {
		ViewPager vp_guide = (ViewPager) findViewById(R.id.vp_guide);
		vp_guide.setAdapter(new GuideAdapter());

		findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, MyActivity.class));
				// Finishing removes the guide from the back stack.
				finish();
			}
		});
	}

	@Override
	protected void initData() {

	}

	/**
	 * 每页一个居中的 TextView
	 */
	private class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return PAGES.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's view is itself the key object returned by instantiateItem.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			TextView tv = new TextView(GuideActivity.this);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(20);
			tv.setText(PAGES[position]);
			// PagerAdapter requires instantiateItem to add the view to the container itself.
			container.addView(tv);
			return tv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem added and returned.
			container.removeView((View) object);
		}
	}
}
