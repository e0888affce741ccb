/*
 * Shows the user's deposit amount and opens the recharge and withdraw screens. Each resume first
 * shows the cached Tuitui.mUser.bail, then sends a getUser request keyed by the user's cell
 * number. onHandleReceiver acts only on the reply whose id matches that request. A "200" reply
 * replaces the global user, updates the amount and writes the file cache; any other code exits
 * with the server message.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;

import java.util.HashMap;

public class LpDepositActivity extends BaseActivity{

	@InjectView(R.id.tv_title)
	TextView tv_title;

    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;
	
	@InjectView(R.id.tv_deposit)
	TextView tv_deposit;

    private HashMap<String, String> mParams = new HashMap<String, String>();
    /**
     * Holds the id of the latest getUser request; each resume overwrites it, so replies to older
     * requests are ignored.
     */
    private long mReqId;
	
	@Override
	protected int getContentView() {
		return R.layout.activity_deposit;
	}

	@Override
	protected void initView() {
		tv_title.setText("保证金");
        tv_title_right.setText("提现");
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cached amount is shown right away so the field is not empty while the request is
		// pending.
		tv_deposit.setText("￥" + Tuitui.mUser.bail);
		mParams.put("cell", Tuitui.mUser.getCell());
        mReqId =ServiceHelper.getInstance(this).getUser(mParams);
	}
	
	@OnClick(R.id.btn_sure)
	public void onClick1() {
	    Intent intent = new Intent(this, RechargeActivity.class);
	    intent.putExtra("recharge_type", "recharge_deposit");
	    startActivity(intent);
	} 
	
	@Override
    protected void onHandleReceiver(long requestId, Intent intent)
    {
        if (requestId == mReqId)
        {
            User.UserResponseData response = (User.UserResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            // Any code other than "200", including a null code, ends the screen with the server's
            // message.
            if (!"200".equals(resultCode)) {
                exit(response.msg);
                return;
            } 
            // This replaces the user object that other screens read through Tuitui.mUser.
            Tuitui.mUser = response.body;
            tv_deposit.setText("￥" + Tuitui.mUser.bail); 
            FileCache.getInstance().setUser(response.body);
        }
        // The base class receives every reply, whether or not it matched this screen's request.
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }
    
    @OnClick(R.id.tv_title_right)
    public void withdraw() {
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("withdraw_type", "withdraw_deposit");
        startActivity(intent);
    }
    
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
}
