/*
 * Runs the launch screen. initView plays a bounce-in on the logo and a fade on the root layout,
 * and the end of the logo animation calls afterAnim. afterAnim stops with a dialog when there is
 * no network, sends a launch with no cached user to the guide or main screen, and otherwise
 * requests fresh data for the cached user through ServiceHelper. onHandleReceiver stores the
 * returned user in Tuitui.mUser and the file cache and opens MyActivity. An error code or a failed
 * request exits with a message, and a failure also clears the cached user.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {

	@InjectView(R.id.rl_splash)
	RelativeLayout rl_splash;

	@InjectView(R.id.iv_logo)
	ImageView iv_logo;

	private HashMap<String, String> mParams = new HashMap<>();

	private long mReqId;

	private boolean isNotFirstGuide = false;

	@Override
	protected int getContentView() {

		return R.layout.activity_splash;
	}

	@Override
	protected void initView() {
		Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_in);
		// This replaces whatever interpolator the bounce_in resource defines.
		showAnim.setInterpolator(new BounceInterpolator());
		iv_logo.startAnimation(showAnim);
		showAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Navigation waits for the logo animation to end, so the splash stays up at least
				// that long.
				afterAnim();
			}
		});

		// Fades the whole layout from 0.8 to full opacity over 1500 ms; setFillAfter keeps it at
		// full opacity afterwards.
		AlphaAnimation alpha = new AlphaAnimation(0.8f, 1f);
		alpha.setDuration(1500);
		alpha.setFillAfter(true);
		rl_splash.startAnimation(alpha);

	}
	private void afterAnim(){
		/**
		 * 增加网络检测功能，如果没有网络接入则弹框提示，点击确定退出应用
		 */
		if (!NetUtil.isNetworkAvailable(this)) {
			// Confirming the dialog finishes this screen without starting another.
			new UIUtils().alertOneButton(this, "提示", "当前网络不可用,请打开网络后再试!",
					"确认", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
		} else {
			/**
			 * 从本地文件中获取登录信息
			 */
			User user = FileCache.getInstance().getUser();
			/**
			 * 如果文件中存储的信息为null,也就是从来都未登录过
			 */
			if (user == null) {

				initViewPager();
			} else {
				/**
				 * 重新设置我的登录信息
				 */
				if (!NetUtil.isNetworkAvailable(this)) {
					T.l(this,
							getString(R.string.mobile_network_unavailable));
				} else {

					try {

						// The cached user's cell keys the lookup, and the request id is kept so
						// onHandleReceiver can match the reply.
						mParams.put("cell", user.getCell());
						mReqId = ServiceHelper.getInstance(this).getUser(mParams);

					}
					catch (Exception e){
						System.out.println(123);
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	protected void initData() {
		final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WECHAT_APP_ID");

	}


	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {

		if (requestId == mReqId) {
			User.UserResponseData response = (User.UserResponseData)intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)) {
				// The user is stored both in memory and in the file cache, so later screens and
				// the next launch's getUser see the same data.
				Tuitui.mUser = response.body;
				FileCache.getInstance().setUser(response.body);
				startActivity(new Intent(this, MyActivity.class));
				finish();
			} else {
				/**
				 * 如果出现异常,则直接退出应用,提示错误
				 */
				this.exit(response.msg);
			}
		}
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		super.onHandleReceiverFailed(requestId);
		// With the cache cleared, the next launch takes the no-user path through initViewPager.
		FileCache.getInstance().cleanUser();
		this.exit("更新用户信息失败");

	}

	/**
	 * 初始化引导页面
	 */
	private void initViewPager() {

		Intent intent;

		// firstLoad defaults to true, so the first launch with no cached user goes to
		// GuideActivity. The flag is written false at once, so every later launch without a cached
		// user goes to MyActivity.
		if (Settings.getInstance().getBoolean("firstLoad", true)) {
			intent = new Intent(this, GuideActivity.class);

			Settings.getInstance().setBoolean("firstLoad", false);

		} else {
			intent = new Intent(this, MyActivity.class);
		}

		startActivity(intent);
		finish();
	}
}
