/*
 * Runs the first half of password recovery on the reused register layout. getValCode1 validates
 * the typed phone number, greys out the code button, starts a one-second countdown and asks the
 * server to check the number. onHandleReceiver matches each reply to a stored request id; an
 * accepted check leads to getValCode2, which requests a code with type 1. A rejected step sets
 * second to 0 so the countdown ends on its next tick. checkValCode sends the typed code with type
 * 2, and a 200 reply opens ForgetPasswordNextActivity with the number and closes this screen.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class ForgetPasswordActivity extends BaseActivity{
    @InjectView(R.id.btn_next)
    Button btn_next;
    @InjectView(R.id.et_validate_code)
    EditText et_validate_code;
    @InjectView(R.id.tv_wel)
    TextView tv_wel;
    @InjectView(R.id.et_phone_num)
    EditText et_phone_num;
    @InjectView(R.id.ll_phone_num)
    LinearLayout ll_phone_num;
    @InjectView(R.id.btn_get_validate_code)
    Button btn_get_validate_code;
    
    private String cell;
    /**
     * Ids returned by ServiceHelper for the three requests; replies are routed by comparing
     * against these, and each stays 0 until its request is sent.
     */
    private long checkCellReqId, getValCodeReqId,checkValCodeReqId;
    private HashMap<String, String> checkCellParams = new HashMap<String, String>();
    private HashMap<String, String> getValCodeParams = new HashMap<String, String>();
    private HashMap<String, String> checkValCodeParams = new HashMap<String, String>();
    private Timer timer;
    /**
     * Seconds left in the code-button countdown; 60 is both the starting value and the value
     * restored when the countdown ends.
     */
    private int second=60;
    /**
     * The no-argument Handler is bound to the thread that creates the activity, the main thread,
     * so the timer's background ticks reach the button on the UI thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick lowers the count and shows it. Starting at 60, the first tick,
                    // fired at once, shows 59 and the 60th shows 0; the 61st falls to the else
                    // branch.
                    if (second > 0) {
                        second--;
                        btn_get_validate_code.setText(second + "秒后获取");
                    } else {
                        // Cancelling and nulling the timer lets clock start a fresh one on the
                        // next request, and resetting second to 60 readies that run.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        btn_get_validate_code.setClickable(true);
                        btn_get_validate_code.setText("获取验证码");
                        btn_get_validate_code.setBackgroundResource(R.drawable.btn_login_selector);
                        btn_get_validate_code.setTextColor(getResources().getColor(R.color.white));
                        second = 60;
                    }
                    break;

                default:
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
        ((TextView) findViewById(R.id.tv_title)).setText("找回密码");
        // The register layout is reused, so its welcome text is hidden and the phone row is pushed
        // down 40dp, converted to pixels by UIUtils.dip2px.
        tv_wel.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_phone_num.getLayoutParams();
        layoutParams.topMargin = UIUtils.dip2px(40);
        ll_phone_num.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
    }
    
 // 获取验证码,1、先检测手机号是否存在
    @OnClick(R.id.btn_get_validate_code)
    public void getValCode1() {
        // cell is kept in a field because getValCode2, checkValCode and the next screen all reuse
        // the number typed here.
        cell = et_phone_num.getText().toString();
        if (TextUtils.isEmpty(cell)) {
            T.s(this, "请先填写手机号");
        } else if (!Utils.isMobileNum(cell)) {
            T.s(this, "手机号码格式错误");
        } else if (!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
        } else {
            btn_get_validate_code.setClickable(false);
            btn_get_validate_code.setBackgroundResource(R.drawable.bg_login_white_bt_focus);
            btn_get_validate_code.setTextColor(getResources().getColor(R.color.bg_color));
            clock();
            checkCellParams.put("cell", cell);
            // The countdown starts before any reply arrives. A rejecting reply sets second to 0 so
            // the button returns on the next tick instead of after a full minute.
            checkCellReqId = ServiceHelper.getInstance(this).checkCell(checkCellParams);
        }

    }

    private void clock() {
        // The null check keeps a second Timer from being scheduled while one is still ticking; the
        // first tick fires with no delay and then once per second.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1);
                }
            }, 0, 1000);
        }
    }
    
    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        // Every reply is compared against all three stored ids, and its data is read from the
        // EXTRA_RETURN_DATA extra.
        if (requestId == checkCellReqId) {
            PhoneNum.PhoneNumResponseData response = (PhoneNum.PhoneNumResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            // Comparing the literal "200" against the code also routes a null code to the else
            // branch.
            if ("200".equals(resultCode)) {
                // Only an isReg of false moves on to requesting the code; true ends the countdown
                // and shows an alert.
                if (response.body.isReg) {
                    second=0;
                    new UIUtils().alertOneButton(this, "提示", "请先注册该手机号", "确定", null);
                } else {
                    getValCode2();// 获取验证码
                }
            } else {
                second=0;
                new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);
            }
        }
        // A 200 reply only shows a toast; the countdown keeps running, so the button stays locked
        // until it ends.
        if (requestId == getValCodeReqId) {
            BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.showCustomToast(this, "成功获取验证码");
            } else {
                second=0;
                new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);
            }
        }
        
        if (requestId==checkValCodeReqId) {
            BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.showCustomToast(this, "验证码填写正确");
                // On success the number travels as the cell extra, and this activity finishes, so
                // backing out of the next screen does not return here.
                Intent resetIntent = new Intent(this,ForgetPasswordNextActivity.class);
                resetIntent.putExtra("cell", cell);
                startActivity(resetIntent);
                finish();
            } else {
                new UIUtils().alertOneButton(this, "提示",response.msg, "确定", null);
            }
        }
        // super runs for every reply, after this screen's own handling.
        super.onHandleReceiver(requestId, intent);
    }
    
    // 再获取验证码
    private void getValCode2() {
        // 获取验证码
        getValCodeParams.put("type", "1");
        // randCode with type 1 requests a code; checkValCode calls the same service with type 2
        // plus a rand field.
        getValCodeParams.put("cell", cell);
        getValCodeReqId = ServiceHelper.getInstance(this).randCode(getValCodeParams);
    }
    
    @OnClick(R.id.btn_next)
    public void checkValCode(){
        // The network check comes first; only with a connection is the typed code read and tested
        // for emptiness.
        if (NetUtil.isNetworkAvailable(this)) {
           String rand = et_validate_code.getText().toString();
           if (TextUtils.isEmpty(rand)) {
            T.showCustomToast(this, "请先填写验证码!");
        } else {
            // 校验验证码
            checkValCodeParams.put("cell", cell);
            // The map is reused across clicks, so put replaces the earlier cell, type and rand
            // values rather than adding entries.
            checkValCodeParams.put("type", "2");
            checkValCodeParams.put("rand", rand);
            checkValCodeReqId = ServiceHelper.getInstance(this).randCode(checkValCodeParams);
        }
        } else {
            T.l(this, getString(R.string.mobile_network_unavailable));
        }
    }
    
    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }
    
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A running countdown stops with the screen.
        if (timer != null) {
            // The timer is cancelled but not nulled here; the handler's end-of-countdown branch is
            // the path that clears the field.
            timer.cancel();
        }
        super.onDestroy();
    }
}
