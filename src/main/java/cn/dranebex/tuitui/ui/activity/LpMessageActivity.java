/*
 * Shows system messages and activities in two tabs. initData starts a CursorLoader over the local
 * Message table. Each resume also sends a getMessages request to the server. When the loader
 * delivers a cursor that has rows, a RefreshEvent is posted on the default EventBus for its
 * subscribers. Server replies are matched by mReqId.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.event.RefreshEvent;
import cn.dranebex.tuitui.model.Message;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.fragment.SysActFragment;
import cn.dranebex.tuitui.ui.fragment.SysMsgFragment;
import cn.dranebex.tuitui.ui.widget.PagerSlidingTabStrip;

import com.activeandroid.content.ContentProvider;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 系统消息界面
 */
public class LpMessageActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private ViewPager pager;
	private PagerSlidingTabStrip tabs;
	private MyPagerAdapter adapter;

	/**
	 * Nothing is ever put into this map, so getMessages is always sent with no parameters.
	 */
	private HashMap<String, String> mParams = new HashMap<String, String>();
	private long mReqId;

	@Override
	protected int getContentView() {
		return R.layout.activity_2tab_base;
	}

	@Override
	protected void initData() {
		Log.i("------>", "一");
		// The layout resource id is reused as the loader id. Passing this makes the activity
		// receive the loader callbacks below.
		getSupportLoaderManager().initLoader(R.layout.activity_2tab_base, null,  this);
	}

	@Override
	protected void initView() {
		Log.i("------>", "二");
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("系统消息");
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);
	}

	@Override
	public void onResume() {
		Log.i("------>", "三");
		super.onResume();
		// A new request is sent on every resume, and its id replaces mReqId.
		requstMsgInfo();
	}

	private void requstMsgInfo() {
		Log.i("------>", "四");
		mReqId = ServiceHelper.getInstance(this).getMessages(mParams);
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {

		private final String[] TITLES = { "消息", "活动" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		/**
		 * A new fragment is built on each call; FragmentPagerAdapter calls getItem only when the
		 * FragmentManager holds no fragment for that position.
		 */
		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return new SysMsgFragment();
			} else {
				return new SysActFragment();
			}

		}
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		super.onHandleReceiver(requestId, intent);
		Log.i("------>", "5");
		if (requestId == mReqId) {
			Message.MessageResponseData response = (Message.MessageResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;

			if ("200".equals(resultCode)) {

			}
		}
	}

	/**
	 * This empty override does not call super, so failed requests get none of the base class's
	 * handling.
	 */
	@Override
	protected void onHandleReceiverFailed(long requestId) {
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Log.i("------>", "6");
		// The URI for the Message model comes from ActiveAndroid's ContentProvider. The null
		// projection, selection and sort order ask for all columns and rows in default order.
		return new CursorLoader(this, ContentProvider.createUri(Message.class, null), null, null, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		Log.i("------>", "7");
		// An event is posted when the cursor is null or has at least one row; for example, 3 rows
		// post one event and 0 rows post nothing.
		if (null == data || data.getCount() != 0) {
			EventBus.getDefault().post(new RefreshEvent());
		}
	}

	/**
	 * No cursor reference is kept here, so there is nothing to release when the loader resets.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	@OnClick(R.id.iv_title_left)
	public void back() {
		onBackPressed();
	}
}
