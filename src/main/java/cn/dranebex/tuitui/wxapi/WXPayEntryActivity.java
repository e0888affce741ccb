/*
 * Shows the outcome of a WeChat payment and reports a successful payment back to the server.
 * initView hands the launching intent to the WeChat API, which calls back onResp, and onNewIntent
 * does the same for later intents. A pay response with errCode 0 posts a result notice and keeps
 * its request id; onHandleReceiver matches replies by id, and a 200 reply to that notice starts a
 * user refresh, whose id is matched in turn. Failure and cancel codes only restyle the result
 * views and show a toast.
 */
package cn.dranebex.tuitui.wxapi;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.dao.MemoryCache;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.BaseActivity;
import cn.dranebex.tuitui.util.T;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	    
    private IWXAPI api;

    @InjectView(R.id.iv_recharge_result)
    ImageView                           iv_recharge_result;
    @InjectView(R.id.tv_recharge_result)
    TextView                            tv_recharge_result;
    @InjectView(R.id.tv_recharge_value)
    TextView                            tv_recharge_value;
    @InjectView(R.id.tv_recharge_time)
    TextView                            tv_recharge_time;
    
    private HashMap<String, String> mParams = new HashMap<String, String>();
    private HashMap<String, String> mUpdateUserParams = new HashMap<String, String>();
    private long mReqId;
    private long mUpdateUserReqId;
    private int payResult;
	
    @Override
    protected int getContentView() {
    	return R.layout.activity_pay_result;
    }
    
    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The WeChat SDK reads the result carried by the intent and dispatches it to onReq or
        // onResp on this activity.
        api.handleIntent(getIntent(), this);
 
    	// The amount and time shown come from MemoryCache and the device clock when the screen
    	// opens, not from the WeChat response.
    	tv_recharge_value.setText(MemoryCache.getInstance().getRechargeValue());
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	tv_recharge_time.setText(sdf.format(new Date()));
    }
    
    @Override
    protected void initData() {
    }
    
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps later getIntent calls in step with the result just
		// handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        System.out.println(resp.openId == null);
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			// On success the result views are left as the layout shows them; only the server
			// notice is sent.
			if(resp.errCode == 0){
				 //充值成功
                mParams.put("cell", Tuitui.mUser.cell);
                mParams.put("prepayId", MemoryCache.getInstance().getPrepayid());
		  		mParams.put("result", "true");
                mParams.put("desc", "充值成功");
                // The id is kept so the reply can be recognised in onHandleReceiver; mParams is
                // reused, so a second success overwrites the same keys and the stored id.
                mReqId = ServiceHelper.getInstance(this).noticeResultFromApp(mParams);
			} else if(resp.errCode == -1) {
				//充值失败
				iv_recharge_result.setBackgroundResource(R.drawable.ic_recharge_failed);
				tv_recharge_result.setTextColor(getResources().getColor(R.color.recharge_failed));
				tv_recharge_result.setText("充值失败");
				T.s(this, "微信支付失败");
			} else if(resp.errCode == -2){
				//充值失败
				iv_recharge_result.setBackgroundResource(R.drawable.ic_recharge_failed);
				tv_recharge_result.setTextColor(getResources().getColor(R.color.recharge_failed));
				tv_recharge_result.setText("充值失败,您已取消支付");
				T.s(this, "您已取消支付");
			} 
		
			
		}
	}
	
    @OnClick({R.id.btn_back, R.id.iv_title_left})
    public void back() {
        onBackPressed();
    }
    
    private void updateUserInfo() {
        mUpdateUserParams.put("cell", Tuitui.mUser.cell);
        mUpdateUserReqId = ServiceHelper.getInstance(this).getUser(mUpdateUserParams);
    }
    
    @Override
    protected void onHandleReceiver(long requestId, Intent response) {
        if (requestId == mReqId) {
            BaseModel.BaseResponseData result = (BaseModel.BaseResponseData) response.getSerializableExtra("EXTRA_RETURN_DATA");
            String code = result.code;
            if ("200".equals(code)) {
                // The user record is refreshed only after the server accepts the notice, so the
                // two requests always run in this order.
                updateUserInfo();
            } else {
                T.s(this, result.msg);
            }
        }
        if (requestId == mUpdateUserReqId) {
            User.UserResponseData result = (User.UserResponseData) response.getSerializableExtra("EXTRA_RETURN_DATA");
            String code = result.code;
            // A successful refresh shows nothing; only a non-200 code surfaces the server's
            // message.
            if (!"200".equals(code)) {
                T.s(this, result.msg);
            }
        }
        // The base class still receives every reply, including ones this screen did not send.
        super.onHandleReceiver(requestId, response);
    }
    
    @Override
    protected void onHandleReceiverFailed(long requestId) {
    	super.onHandleReceiverFailed(requestId);
    	// Any failed request, whether the notice or the user refresh, shows the same network-error
    	// toast.
    	T.s(this, "网络异常");
    }
}
