/*
 * First registration step: the user enters a phone number, gets an SMS code and checks it. Tapping
 * the get-code button validates the number, locks the button into a 60-second countdown and sends
 * `checkCell`. When that succeeds with `isReg` true, the code is requested through `randCode` type
 * "1". The next button sends `randCode` type "2" with the typed code, and success opens
 * `RegisterNextActivity`. Replies reach `onHandleReceiver`, which compares the request id with the
 * ids stored at send time. A `Timer` thread posts a message to `mHandler` each second so that the
 * button is updated on the UI thread.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.PhoneNum;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.dranebex.tuitui.util.Utils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

	@InjectView(R.id.btn_next)Button btn_next;
	@InjectView(R.id.et_validate_code)EditText et_validate_code;
	@InjectView(R.id.et_phone_num)EditText et_phone_num;
	@InjectView(R.id.btn_get_validate_code)Button btn_get_validate_code;
	private String cell;
	/**
	 * Each id is overwritten by the latest request of its kind, so only the newest reply of that
	 * kind is matched.
	 */
	private long checkCellReqId;
	private long checkValCodeReqId;
	private long getValCodeReqId;
	private Timer timer;
	/**
	 * The maps are reused across taps; `put` replaces the same keys each time.
	 */
	private HashMap<String, String> checkCellParams = new HashMap<String, String>();
	private HashMap<String, String> getValCodeParams = new HashMap<String, String>();
	private HashMap<String, String> checkValCodeParams = new HashMap<String, String>();
	/**
	 * Seconds left in the countdown. Setting it to 0 makes the next tick end the countdown early.
	 */
	private int second = 60;
	/**
	 * `mHandler` is created with the activity on the main thread, so the timer's messages are
	 * handled there. The first tick comes at once: 60 becomes 59, and the button shows "59秒后获取".
	 * After 60 ticks the value reaches 0, and the 61st tick restores the button.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if(second>0){
					second--;
					btn_get_validate_code.setText(second+"秒后获取");
				}else{
					if(timer != null){ //如果计数器结束了，便取消定时器
						timer.cancel();
						// Nulling `timer` lets `clock()` create a new timer on the next tap.
						timer =  null;
				    }
					btn_get_validate_code.setClickable(true);
					btn_get_validate_code.setText("获取验证码");
					btn_get_validate_code.setBackgroundResource(R.drawable.btn_login_selector);
					btn_get_validate_code.setTextColor(RegisterActivity.this.getResources().getColor(R.color.white));
					// Restores the start value for the next countdown.
					second = 60;
				}
				break;
			}
		}
	};
	@Override
	protected int getContentView() {
		return R.layout.activity_register;
	}

	@Override
	protected void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("注册");
	}

	@Override
	protected void initData() {
	}

	@OnClick(R.id.btn_get_validate_code)
	public void getValCode1(){
		// This value is the `cell` that `checkValCode` and `RegisterNextActivity` use later, even
		// if the field is edited afterwards.
		cell = et_phone_num.getText().toString();

		if (TextUtils.isEmpty(cell))
		{
			T.s(this, "请先填写手机号");
		}else if(!Utils.isMobileNum(cell))
		{
			T.s(this, "手机号码格式错误");
		}else if (!NetUtil.isNetworkAvailable(this))
		{
			T.l(RegisterActivity.this,  getString(R.string.mobile_network_unavailable));
		}else{
			// The button stops taking clicks until the countdown resets it, which keeps repeated
			// taps from sending more `checkCell` requests.
			btn_get_validate_code.setClickable(false);
			btn_get_validate_code.setBackgroundResource(R.drawable.bg_login_white_bt_focus);
			btn_get_validate_code.setTextColor(getResources().getColor(R.color.bg_color));
			clock();
			checkCellParams.put("cell", cell);
			checkCellReqId = ServiceHelper.getInstance(RegisterActivity.this).checkCell(checkCellParams);
		}
	}

	/**
	 * A new timer starts only when none is running, so a second call never doubles the tick rate.
	 */
	private void clock() {
		if(timer==null){
			timer = new Timer();
			timer.schedule(new TimerTask()
			{
				public void run()
				{
					// 每秒通知界面刷新倒计时
					mHandler.sendEmptyMessage(1);
				}
			}, 0L, 1000L);
		}
	}
	
	@Override
	protected void onHandleReceiver(long requestId, Intent data) {
		// The dialog shown by `checkValCode` is dismissed whatever kind of reply arrives.
		dismissProgressDialog();
		// The three checks are independent `if`s rather than `else if`, and each one casts the
		// extra to the model type for its own request.
		if (requestId == checkCellReqId){
			PhoneNum.PhoneNumResponseData response = (PhoneNum.PhoneNumResponseData) data.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)){
				// A true `isReg` goes on to send the SMS code. A false one shows the server's
				// message and ends the countdown.
				boolean isReg = response.body.isReg;
				if (isReg)
				{
					getValCode2();
				}else{
					// Zero makes the next tick re-enable the button instead of waiting out the
					// minute.
					second = 0;
					new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);

				}
			}else{
				second = 0;
				new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);
			}
		}
		if (requestId == getValCodeReqId){
			BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) data.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			System.out.println("获取验证码请求返回消息:"+response.msg);
			if ("200".equals(resultCode)){
				T.showCustomToast(this, "验证码已发送");
			}else{
				second = 0;
				new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);
			}
		}
		if (requestId == checkValCodeReqId){
			BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) data.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)){
				T.showCustomToast(this, "验证码校验通过");
				Intent intent = new Intent(this, RegisterNextActivity.class);
				intent.putExtra("cell", cell);
				startActivity(intent);
			}else{
				new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);
			}
		}
		super.onHandleReceiver(requestId, data);
	}

	private void getValCode2() {
		// The same `randCode` call both sends and checks codes: type "1" here asks for a code, and
		// `checkValCode` uses type "2" with `rand`.
		getValCodeParams.put("type", "1");
		getValCodeParams.put("cell", cell);
		getValCodeReqId = ServiceHelper.getInstance(RegisterActivity.this).randCode(getValCodeParams);
	}
	
	@OnClick(R.id.btn_next)
	public void checkValCode() {
		if(!NetUtil.isNetworkAvailable(this)){ 
			T.l(RegisterActivity.this,  getString(R.string.mobile_network_unavailable));
			return;
		}
		// cell holds the number from the last get-code tap, not the current field text. It is null
		// if that button was never tapped, and refused if it failed validation there.
		if(cell==null || !Utils.isMobileNum(cell)){
			T.showCustomToast(this, "请先填写手机号!");
			return;
		}
		String rand = et_validate_code.getText().toString();
		if(TextUtils.isEmpty(rand)){
			T.showCustomToast(this, "请先填写验证码!");
			return;
		}
		showProgressDialog("正在处理您的请求...");
		checkValCodeParams.put("cell",cell);
		checkValCodeParams.put("type", "2");
		checkValCodeParams.put("rand", rand);
		checkValCodeReqId = ServiceHelper.getInstance(RegisterActivity.this).randCode(checkValCodeParams);
	}
	
	@Override
	protected void onHandleReceiverFailed(long requestId) {
		super.onHandleReceiverFailed(requestId);
		// On failure the dialog is closed, but the countdown is left running.
		dismissProgressDialog();
		T.s(this, "网络异常");
	}

	@OnClick(R.id.iv_title_left)
	public void back(){
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// A running countdown stops with the screen.
		if(timer != null){
			timer.cancel();
		}
		super.onDestroy();
	}
}
