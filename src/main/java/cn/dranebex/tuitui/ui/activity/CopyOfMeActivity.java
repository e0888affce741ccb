/*
 * Shows the logged-in user's profile from Tuitui.mUser and lets the user edit name and age.
 * initView fills the views once and colors the avatar border by gender. onResume reloads the
 * avatar each time the screen returns, so a picture changed in UserPicActivity appears. save
 * checks the input, then sends userId, cell, name and age through ServiceHelper.updateUser and
 * records the request id. On a "200" reply the returned user replaces Tuitui.mUser and is passed
 * to FileCache.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.Utils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的资料界面
 * 
 */
public class CopyOfMeActivity extends BaseActivity {

	@InjectView(R.id.iv_pic)
	CircularImageView iv_pic;
	@InjectView(R.id.tv_rich)
	TextView tv_rich;
	@InjectView(R.id.tv_loveing)
	TextView tv_loveing;
	@InjectView(R.id.tv_charming)
	TextView tv_charming;
	@InjectView(R.id.tv_title_right)
	TextView tv_title_right;

	@InjectView(R.id.et_name)
	EditText et_name;
	@InjectView(R.id.et_age)
	EditText et_age;

	@InjectView(R.id.tv_phone)
	TextView tv_phone;
	@InjectView(R.id.tv_deposite)
	TextView tv_deposite;

	@InjectView(R.id.tv_school)
	TextView tv_school;
	@InjectView(R.id.tv_impress)
	TextView tv_impress;

	/**
	 * Id of the pending update. onHandleReceiver applies a reply's user data only when its id
	 * matches.
	 */
	private long mReqId;

	@Override
	protected int getContentView() {
		return R.layout.fragment_me_info;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("我的资料");
		// A gender other than the two exact strings checked, including null, gets the undefined
		// color.
		if ("男".equals(Tuitui.mUser.gender)) {
			iv_pic.setBorderColor(getResources().getColor(
					R.color.gender_male));
		} else if ("女".equals(Tuitui.mUser.gender)) {
			iv_pic.setBorderColor(getResources().getColor(
					R.color.gender_female));
		} else {
			iv_pic.setBorderColor(getResources().getColor(
					R.color.gender_undefined));
		}
		tv_title_right.setText("保存");
		tv_charming.setText("魅力值：" + Tuitui.mUser.charm);
		tv_loveing.setText("爱心值：" + Tuitui.mUser.heart);
		tv_rich.setText("土豪值：" + Tuitui.mUser.rich);
		et_name.setText(Tuitui.mUser.name);
		et_age.setText(Tuitui.mUser.age);
		tv_phone.setText(Tuitui.mUser.cell);
		tv_deposite.setText(Tuitui.mUser.bail);
		tv_school.setText(Tuitui.mUser.stayPlace);
		// Joins impressions with "、" between items and none after the last, so ["a","b","c"] gives
		// "a、b、c". A null list leaves tv_impress as the layout set it. An empty list sets it to
		// "".
		ArrayList<String> impressList = Tuitui.mUser.impress;
		if (impressList != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < impressList.size(); i++) {
				sb.append(impressList.get(i));
				if (i != impressList.size() - 1)
					sb.append("、");
			}
			tv_impress.setText(sb.toString());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Glide loads into iv_pic asynchronously and shows ic_logo_s until the image arrives.
		Glide.with(this).load(Tuitui.mUser.headImageUrl)
				.centerCrop().placeholder(R.drawable.ic_logo_s)
				.crossFade().into(iv_pic);
	}

	@Override
	protected void initData() {
	}

	@OnClick(R.id.iv_pic)
	public void changePic() {
		Intent i = new Intent(this, UserPicActivity.class);
		startActivity(i);
	}

	@OnClick(R.id.iv_title_left)
	public void back() {
		onBackPressed();
	}

	@OnClick(R.id.tv_title_right)
	public void save() {
		String age = et_age.getText().toString();
		// The age must pass Utils.judeAge and be non-empty, and it is sent as typed text. The name
		// must be 1 to 6 characters by String.length, which counts UTF-16 units: a six-character
		// Chinese name passes and a seven-character one does not.
		if (Utils.judeAge(age) && !TextUtils.isEmpty(age)) {
			String name = et_name.getText().toString();
			if (name.length() <= 6&&!TextUtils.isEmpty(name)) {
				// 判断网络是否可用
				if (!NetUtil.isNetworkAvailable(this)) {
					T.l(this, getString(R.string.mobile_network_unavailable));
				} else {
					showProgressDialog("正在保存用户信息...");
					User user = Tuitui.mUser;
					HashMap<String,String> params = new HashMap<String, String>();
					params.put("userId", user.userId);
					params.put("cell", user.cell);
					params.put("name", name);
					params.put("age", age);
					mReqId = ServiceHelper.getInstance(this).updateUser(params);
				}
			} else {
				T.s(CopyOfMeActivity.this, "姓名必须在1~6个字之间");
			}
		} else {
			T.s(CopyOfMeActivity.this, "年龄必须在0~100之间");
		}
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		// The dialog closes for any reply, even one for another request. The user data is replaced
		// only when the id equals mReqId.
		dismissProgressDialog();
		if (requestId == mReqId) {
			User.UserResponseData response = (User.UserResponseData) intent
					.getSerializableExtra("EXTRA_RETURN_DATA");

			String resultCode = response.code;

			if ("200".equals(resultCode)) {
				T.s(CopyOfMeActivity.this, "信息更改成功");
				// The returned body becomes the app-wide user read by other screens and is handed
				// to FileCache.
				Tuitui.mUser = response.body;
				FileCache.getInstance().setUser(response.body);
			} else {
				T.s(CopyOfMeActivity.this, response.msg);
			}
		}
		super.onHandleReceiver(requestId, intent);
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		// Closes the dialog for any failed request before the base handling runs.
		dismissProgressDialog();
		super.onHandleReceiverFailed(requestId);
	}
}
