/*
 * Lets the user pick or type an amount and a payment channel, asks the server for a prepay order,
 * then hands that order to the WeChat or Alipay SDK. recharge validates input and dispatches to
 * wxRecharge or zfbRecharge, which build and sign the same parameter map and store the returned
 * request id in mPrePayId. onHandleReceiver matches the server reply against that id, keeps the
 * prepay id in MemoryCache, and branches on PAY_TYPE to start the chosen SDK. Alipay calls run on
 * worker threads and report back through mHandler, which shows the outcome, notifies the server on
 * success, and closes the screen.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.AlibabaPayResult;
import cn.dranebex.tuitui.dao.MemoryCache;
import cn.dranebex.tuitui.model.Perpay;
import cn.dranebex.tuitui.model.PrePayResp;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.CommonUtil;
import cn.dranebex.tuitui.util.ParamsGenerator;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class RechargeActivity extends BaseActivity {
    
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.et_rechage_money)
    EditText et_rechage_money;
    @InjectView(R.id.rb_rechage_type_WX)
    RadioButton rb_rechage_type_WX;
    @InjectView(R.id.rb_rechage_type_ZFB)
    RadioButton rb_rechage_type_ZFB;
    /**
     * Reused for every prepay submission; each call overwrites the same keys, and the sign key is
     * written only after signing succeeds, just before the map is sent.
     */
    private HashMap<String, String> mPrePayParams = new HashMap<String, String>();
    /**
     * Request id of the latest prepay submission; replies carrying any other id are ignored in
     * onHandleReceiver, so a second submission leaves the first reply unmatched.
     */
    private long mPrePayId;
    /**
     * Recharge kind sent as the type field: "1" for a deposit and "3" otherwise, set in initView.
     */
    private String type;
    private String desc;
    private String timeStamp;
    private String sign;
    /**
     * Choices shown by the amount dialog; the index of a matching entry becomes the dialog's
     * preselected item, and a picked label such as "20元" has its last character stripped before
     * parsing.
     */
    private String[] items = {"5元", "10元", "20元", "50元", "100元"};
    /**
     * Created with this activity and no app id; the app id is registered only in sendPayReqWX,
     * just before a pay request is sent.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    StringBuilder sb = new StringBuilder();
    
    /**
     * Built with no looper argument, so it handles messages on the thread that creates the
     * activity; the worker threads in check and sendPayReqZFB use it to bring Alipay results back
     * to the UI. what 2 carries a Boolean, what 1 a raw pay result string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            // Sent by check: the Alipay flow starts only when the posted result is true.
            case 2: {
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    zfbRecharge();
                } else {
                    T.showCustomToast(RechargeActivity.this, "您的支付宝版本暂不支持支付宝支付,请更新后再试!");
                }
                break;
            }
            case 1: {
                AlibabaPayResult payResult = new AlibabaPayResult((String) msg.obj);
                payResult.getResult();
                
                String resultStatus = payResult.getResultStatus();
                
                // resultStatus 为“9000”代表支付成功，“8000”代表结果确认中
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The success report reuses the prepay id cached in onHandleReceiver, so that
                    // step must run before the pay call starts.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("cell", Tuitui.mUser.cell);
                    params.put("prepayId", MemoryCache.getInstance().getPrepayid());
                    params.put("result", "true");
                    params.put("desc", "充值成功");
                    ServiceHelper.getInstance(RechargeActivity.this).noticeResultFromAppZFB(params);
                    T.showCustomToast(RechargeActivity.this, "支付成功");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    T.showCustomToast(RechargeActivity.this, "支付结果确认中");
                } else {
                    T.showCustomToast(RechargeActivity.this, "支付失败");
                }
                // The screen closes whichever of the three outcomes occurred.
                finish();
                
                break;
            }
            default:
                break;
            }
        }
    };
    /**
     * Set by wxRecharge or zfbRecharge before submitting and read when the reply arrives; any
     * value other than "WX" takes the Alipay branch.
     */
    private String PAY_TYPE = "ZFB";// 判断是调用那种支付方式的标识。WX为微信。ZFB为支付宝
    
    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }
    
    @Override
    protected void initView() {
        // Any extra value other than "recharge_deposit" falls to the wallet branch.
        if (getIntent().getStringExtra("recharge_type").equals("recharge_deposit")) {
            tv_title.setText("保证金充值");
            type = "1";
            desc = "腿腿保证金充值";
        } else {
            type = "3";
            tv_title.setText("腿腿钱包充值");
            desc = "腿腿钱包充值";
        }
        
        // 限制输入的最大数字位数
        et_rechage_money.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
    }
    
    @Override
    protected void initData() {
        
    }
    
    @OnClick(R.id.ib_recharge_value)
    public void selectRechargeValue() {
        // Text that matches none of items, such as a typed "30", maps to index 0, so the dialog
        // then preselects "5元".
        int rechargeValue = getRechargeValue(et_rechage_money.getText().toString());
        showSingleChoiceDialog(rechargeValue);
    }
    
    @OnClick(R.id.rb_rechage_type_WX)
    public void selectRechargeTypeWX() {
        // Unchecking the other button first keeps the two channels exclusive after each click,
        // which recharge relies on when choosing.
        rb_rechage_type_ZFB.setChecked(false);
        rb_rechage_type_WX.setChecked(true);
    }
    
    @OnClick(R.id.rb_rechage_type_ZFB)
    public void selectRechargeTypeZFB() {
        rb_rechage_type_WX.setChecked(false);
        rb_rechage_type_ZFB.setChecked(true);
    }
    
    @OnClick(R.id.btn_recharge)
    public void recharge() {
        String rechargeValue = et_rechage_money.getText().toString();
        if (TextUtils.isEmpty(rechargeValue)) {
            T.s(this, "请输入或选择充值金额");
        } else if (!rb_rechage_type_WX.isChecked() && !rb_rechage_type_ZFB.isChecked()) {
            T.s(this, "请选择充值方式");
        } else {
            // 收起键盘
            UIUtils.hideSoftKeyboard(this);
            
            // WeChat is tested first; since each radio handler unchecks the other button, a click
            // leaves at most one checked.
            if (rb_rechage_type_WX.isChecked()) {
                wxRecharge();
            } else if (rb_rechage_type_ZFB.isChecked()) {
                zfbRecharge();
            } else {
                T.s(this, "请选择充值方式");
            }
        }
    }
    
    /**
     * 检测支付工具支付宝版本支持与否
     */
    public void check(View v) {
        // The account check runs off the main thread; its Boolean goes back as what 2 so mHandler
        // can start zfbRecharge on the UI thread.
        final Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(RechargeActivity.this);
                boolean isExist = payTask.checkAccountIfExist();
                
                Message msg = new Message();
                msg.what = 2;
                msg.obj = isExist;
                mHandler.sendMessage(msg);
            }
        };
        
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
        
    }
    
    private void zfbRecharge() {
        PAY_TYPE = "ZFB";
        String rechargeValue = et_rechage_money.getText().toString();
        // Strips the unit from dialog picks: "10元" becomes "10". Parsing then normalises typed
        // input, e.g. "007" becomes "7", and the five-character input limit keeps values at or
        // below 99999.
        if (rechargeValue.contains("元")) {
            rechargeValue = rechargeValue.substring(0, rechargeValue.length() - 1);
        }
        rechargeValue = "" + Integer.parseInt(rechargeValue);
        MemoryCache.getInstance().setRechargeValue(rechargeValue);// 记录下充值的金额
        timeStamp = ParamsGenerator.getTimestamp();
        Perpay prePayReq =
                new Perpay(type, "APP", Tuitui.mUser.cell, desc, rechargeValue, timeStamp);
        
        mPrePayParams.put("type", prePayReq.getType());
        mPrePayParams.put("tradeType", prePayReq.getTradeType());
        mPrePayParams.put("cell", prePayReq.getCell());
        mPrePayParams.put("shopName", prePayReq.getShopName());
        mPrePayParams.put("totalFee", prePayReq.getTotalFee());
        mPrePayParams.put("timestamp", prePayReq.getTimestamp());
        try {
            // The signature is computed over the Perpay object rather than the map; on failure the
            // method returns without submitting, leaving mPrePayId unchanged.
            sign = ParamsGenerator.getSign("YOUR_ALIPAY_SIGN_KEY", prePayReq);
            mPrePayParams.put("sign", sign);
        } catch (Exception e) {
            System.out.println("获取签名异常");
            e.printStackTrace();
            return;
        }
        // The returned id is what onHandleReceiver compares incoming replies against.
        mPrePayId = ServiceHelper.getInstance(this).submitPrepayRequestFromZFB(mPrePayParams);
    }
    
    private void wxRecharge() {
        PAY_TYPE = "WX";
        // Below this threshold no prepay request is made, though PAY_TYPE has already been set to
        // "WX".
        if (msgApi.getWXAppSupportAPI() >= 570425345) {// 判断是否支持微信支付(判断支付版本)
            String rechargeValue = et_rechage_money.getText().toString();
            if (rechargeValue.contains("元")) {
                rechargeValue = rechargeValue.substring(0, rechargeValue.length() - 1);
            }
            rechargeValue = "" + Integer.parseInt(rechargeValue);
            MemoryCache.getInstance().setRechargeValue(rechargeValue);
            timeStamp = ParamsGenerator.getTimestamp();
            Perpay prePayReq =
                    new Perpay(type, "APP", Tuitui.mUser.cell, desc, rechargeValue, timeStamp);
            
            mPrePayParams.put("type", prePayReq.getType());
            mPrePayParams.put("tradeType", prePayReq.getTradeType());
            mPrePayParams.put("cell", prePayReq.getCell());
            mPrePayParams.put("shopName", prePayReq.getShopName());
            mPrePayParams.put("totalFee", prePayReq.getTotalFee());
            mPrePayParams.put("timestamp", prePayReq.getTimestamp());
            try {
                sign = ParamsGenerator.getSign("YOUR_WXPAY_SIGN_KEY", prePayReq);
                mPrePayParams.put("sign", sign);
            } catch (Exception e) {
                System.out.println("获取签名异常");
                e.printStackTrace();
                return;
            }
            // Uses the non-Alipay submit call; the reply is routed to the WeChat branch because
            // PAY_TYPE is "WX".
            mPrePayId = ServiceHelper.getInstance(this).submitPrepayRequest(mPrePayParams);
        } else {
            T.showCustomToast(this, "您的微信版本暂不支持微信支付,请更新后再试!");
        }
    }
    
    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        // Only the reply to the most recent submission is handled here; every reply still reaches
        // the base class below.
        if (requestId == mPrePayId) {
            PrePayResp.PrePayResponseData response =
                    (PrePayResp.PrePayResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            // "200" is the only code treated as success; any other code shows the server's msg
            // instead.
            if ("200".equals(resultCode)) {
                if ("WX".equals(PAY_TYPE)) {
                    // The prepay id is cached in MemoryCache before launching either SDK, so the
                    // Alipay success report in mHandler can send it.
                    MemoryCache.getInstance().setPrepayid(response.body.getPrepayId());
                    sendPayReqWX(response.body);
                } else {
                    // Only the Alipay branch checks the body first; its sign field is passed whole
                    // to PayTask.pay as the order string.
                    if (CommonUtil.isNotEmpty(response.body)) {
                        MemoryCache.getInstance().setPrepayid(response.body.getPrepayId());
                        sendPayReqZFB(response.body.getSign());
                    } else {
                        T.s(this, "启动支付宝支付控件失败。");
                    }
                }
            } else {
                T.s(this, response.msg);
            }
        }
        super.onHandleReceiver(requestId, intent);
    }
    
    /**
     * Registers the app id, copies the server's prepay fields into a PayReq with a fixed
     * packageValue, and sends it; the activity closes right after sendReq whatever flag it
     * returned.
     */
    private void sendPayReqWX(PrePayResp resp) {
        sb.append("发起调用接口......\n\n");
        System.out.println(sb.toString());
        boolean flag = msgApi.registerApp("YOUR_WX_APP_ID");
        sb.append("注册App").append(flag ? "成功\n\n" : "失败\n\n");
        PayReq req = new PayReq();
        req.appId = resp.getAppId();
        req.partnerId = resp.getPartnerId();
        req.prepayId = resp.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = resp.getNonceStr();
        req.timeStamp = resp.getTimestamp();
        req.sign = resp.getSign();
        flag = msgApi.sendReq(req);
        sb.append("sendReq").append(flag ? "成功\n\n" : "失败\n\n");
        finish();
    }
    
    private void sendPayReqZFB(final String params) {
        
        // pay waits for the payment flow to end, so it runs on its own thread and posts the result
        // string as what 1 for mHandler to handle on the UI thread.
        final Runnable payRunnable = new Runnable() {
            
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                
                String result = alipay.pay(params);
                
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
                
            }
        };
        
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    /**
     * A failed prepay request gets no screen-specific handling; only the base class reacts.
     */
    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }
    
    /**
     * The title-bar back arrow behaves like the system back key.
     */
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
    
    /**
     * Exact-match lookup: "50元" returns 3, while null or any unmatched text returns 0, the first
     * item.
     */
    private int getRechargeValue(String rechargeValue) {
        if (rechargeValue != null) {
            for (int i = 0; i < items.length; i++) {
                if (rechargeValue.equals(items[i])) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
        
    }
    
    /**
     * 单选选择框
     * 
     * @param check_index 当前哪一项被选中,默认为0,表示第一个
     */
    private void showSingleChoiceDialog(int check_index) {
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(RechargeActivity.this, R.style.alert_dialog);
        singleChoiceDialog.setTitle("充值金额:");
        // 第二个参数是默认选项
        singleChoiceDialog.setSingleChoiceItems(items, check_index,
                new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes the chosen label, unit included, into the amount field;
                        // zfbRecharge and wxRecharge strip the unit later.
                        et_rechage_money.setText(items[which]);
                        dialog.dismiss();
                    }
                });
        Dialog d = singleChoiceDialog.show();
        dialogTitleLineColor(d);
    }
    
    public void dialogTitleLineColor(Dialog dialog) {
        Context context = dialog.getContext();
        // Resolves the platform title divider by its fully qualified name, since android.R.id has
        // no constant for it; getIdentifier returns 0 when the name is unknown.
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(divierId);
        // A dialog theme without a title divider has nothing to colour.
        if (divider != null) {
            divider.setBackgroundColor(Color.parseColor("#FF8500"));
        }
    }
}
