/*
 * Wallet screen showing balance, income and spending. onResume first fills the views from the
 * global user, then requests a fresh user from the server with getUser. A successful reply
 * replaces the global user, refreshes the three values and writes the user to the file cache. Any
 * other code ends with exit and the server message. Clicks open the recharge, trade-detail,
 * withdrawal-rule web page and withdraw screens. A broadcast receiver is registered in initData
 * and unregistered in onDestroy.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;

import java.util.HashMap;

public class LpWalletActivity extends BaseActivity {
    /**
     * Id of the latest getUser request. Each onResume replaces it, so only the reply to the most
     * recent request is applied.
     */
    private long mReqId;
    @InjectView(R.id.tv_balance)
    TextView tv_balance;
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * Registered in initData and unregistered in onDestroy. Android throws
     * IllegalArgumentException when unregistering a receiver that was never registered, so the
     * pair must stay together.
     */
    private PayResultReceiver payResultReceiver;
    @InjectView(R.id.tv_purse_in)
    TextView tv_purse_in;
    @InjectView(R.id.tv_purse_out)
    TextView tv_purse_out;

    @Override
    protected int getContentView() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        tv_title.setText("腿腿钱包");
        tv_title_right.setText("提现");
    }

    @Override
    protected void initData() {
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver listens only for this action string.
        filter.addAction("cn.dranebex.tuitui.pay.result");
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the views from the cached user so values show before the refresh returns. A null
        // purseIn or purseOut is shown as "0.00".
        tv_balance.setText(Tuitui.mUser.money);
        tv_purse_in.setText(Tuitui.mUser.purseIn == null ? "0.00" : Tuitui.mUser.purseIn);
        tv_purse_out.setText(Tuitui.mUser.purseOut == null ? "0.00" : Tuitui.mUser.purseOut);
        mParams.put("cell", Tuitui.mUser.getCell());
        // Sent on every resume, including each return from recharge or withdraw screens, so the
        // shown values are refetched after those screens close.
        mReqId = ServiceHelper.getInstance(this).getUser(mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @OnClick({R.id.btn_recharge, R.id.tv_title_right, R.id.tv_rule_explain, R.id.tv_balance_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                Intent intent = new Intent(this, RechargeActivity.class);
                // RechargeActivity receives recharge_type set to recharge_balance.
                intent.putExtra("recharge_type", "recharge_balance");
                startActivity(intent);
                break;
            case R.id.tv_balance_detail:
                startActivity(new Intent(this, TradeDetailActivity.class));
                break;
            case R.id.tv_rule_explain:
                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("web_url","http://mp.weixin.qq.com/s?__biz=MzI3NjAwNzI1NA==&mid=207255246&idx=1&sn=663e1c8f41fccf874f7e936e8de50309#rd");
                webIntent.putExtra("title", "提现规则");
                startActivity(webIntent);
                break;
            case R.id.tv_title_right:
                Intent withdrawIntent = new Intent(this, WithdrawActivity.class);
                // WithdrawActivity receives withdraw_type set to withdraw_balance.
                withdrawIntent.putExtra("withdraw_type", "withdraw_balance");
                startActivity(withdrawIntent);
                break;
        }
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        if (requestId == mReqId) {
            User.UserResponseData response = (User.UserResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            // "200".equals tolerates a null code. Any other code hands msg to exit and returns
            // early, which skips the update, the cache write and the base-class call.
            if (!"200".equals(resultCode)) {
                exit(response.msg);
                return;
            }
            // The global user is replaced before the views read from it, so they show the server's
            // values.
            Tuitui.mUser = response.body;
            tv_balance.setText(Tuitui.mUser.money);
            tv_purse_in.setText(Tuitui.mUser.purseIn == null ? "0.00" : Tuitui.mUser.purseIn);
            tv_purse_out.setText(Tuitui.mUser.purseOut == null ? "0.00" : Tuitui.mUser.purseOut);
            FileCache.getInstance().setUser(response.body);
        }
        // Reached for replies to other requests and for successful ones, but not after a failed
        // code.
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }

    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }

}
