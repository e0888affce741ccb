/*
 * Settings screen. Each row opens another activity, and the exit button logs the user out.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.OrdersHelper;

public class LpSettingActivity extends BaseActivity {
	/**
	 * Created in initData and used only by quit to delete stored orders. quit therefore relies on
	 * initData having run first.
	 */
	private OrdersHelper mOrdersHelper;


	@Override
	protected int getContentView() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("设置");
	}

	@Override
	protected void initData() {
		mOrdersHelper = new OrdersHelper(this);
	}

	@OnClick({ R.id.rl_reset_address, R.id.rl_black_list,R.id.rl_reset_password,R.id.rl_share,R.id.rl_about_us,R.id.rl_pay_setting})
	public void onClick(View v) {
		// Each case starts a separate activity; this screen stays on the back stack beneath it.
		switch (v.getId()) {
		case R.id.rl_reset_password:
			startActivity(new Intent(this, ResetPasswordActivity.class));
			break;
		case R.id.rl_reset_address:
			startActivity(new Intent(this, ResetFieldActivity.class));
			break;
		case R.id.rl_black_list:
			startActivity(new Intent(this, LpWarnSettingActivity.class));
			break;
		case R.id.rl_share:
			startActivity(new Intent(this, Share.class));
			break;
		case R.id.rl_about_us:
			// "About us" opens WebActivity with a fixed page address in web_url and a title extra.
			Intent webIntent = new Intent(this, WebActivity.class);
			webIntent.putExtra("web_url","http://mp.weixin.qq.com/s?__biz=MzI3NjAwNzI1NA==&mid=207004419&idx=1&sn=401fe498961339943211a2397c87076e#rd");
			webIntent.putExtra("title","关于我们");
			startActivity(webIntent);
			break;
		case R.id.rl_pay_setting:
			startActivity(new Intent(this, LpPaySettingActivity.class));
			break;
		}
	}


	@OnClick({R.id.iv_title_left})
	public void back(){
		onBackPressed();
	}

	@OnClick(R.id.btn_exit)
	public void quit() {
		// Logout steps run in this order: clear the cached user, drop the global user, delete
		// local orders, call mApp.exit, then open LoginActivity.
		FileCache.getInstance().cleanUser();
		Tuitui.mUser = null;
		mOrdersHelper.deleteAll();
		mApp.exit();
		Intent i = new Intent(LpSettingActivity.this, LoginActivity.class);
		// LoginActivity receives isBackExit set to true.
		i.putExtra("isBackExit", true);
		startActivity(i);
	}

}
