/*
 * Sends server calls through a background service and reports each result as an in-process
 * broadcast. Every public method names an endpoint path and picks get or post, which start
 * DispatchTaskService with the parameters and, when a user is saved, the user id and token. A map
 * from path to request id is the shared state: while a path has a request in flight, more calls
 * for it return the same id and start nothing. The service answers through a ResultReceiver, which
 * frees the path; handleResponse then broadcasts REQUEST_RESULT with the id, result code and
 * returned data, so callers keep the id and match it in their receiver.
 */
package cn.dranebex.tuitui.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.util.ReqUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ServiceHelper {
    /**
     * The one shared instance is created on the first getInstance call and kept in this static
     * field for the life of the process; because it stores only the application context, it does
     * not hold on to an Activity.
     */
    private static ServiceHelper sInstance;
    private static final Object LOCK = new Object();
    private Context mContext;
    /**
     * Maps an endpoint path to the id of its in-flight request. An entry is added when a request
     * starts and removed when its result arrives, so at most one request per path is pending at a
     * time.
     */
    private Map<String, Long> mPendingRequests = new HashMap<>();

    private ServiceHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The lock makes racing first calls build only one instance; the context passed on any later
     * call is ignored.
     */
    public static ServiceHelper getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new ServiceHelper(context);
            }
        }
        return sInstance;
    }

    /**
     * Takes the low 64 bits of a random UUID, so ids are random rather than sequential and say
     * nothing about order.
     */
    private long generateRequestId() {
        return UUID.randomUUID().getLeastSignificantBits();
    }

    /**
     * Searches the map's values (ids), not its keys (paths), so it scans every pending entry; an
     * id stops being pending as soon as its result comes back.
     */
    public boolean isRequestPending(long requestId) {
        return mPendingRequests.containsValue(requestId);
    }

    /**
     * Runs from the service callback after the path has been freed. The request id is read back
     * from the original request intent carried in the result bundle, and the response data is
     * taken from that same intent, so whatever handles the request writes its result there. If
     * there is no original intent, nothing is broadcast and no screen hears of the result.
     */
    private void handleResponse(int resultCode, Bundle resultData) {
        // 获取原始的请求Intent，里面有RequestId
        final Intent origIntent = resultData.getParcelable("EXTRA_ORIGINAL_INTENT");
        if (origIntent != null) {
            // 负责页面回调的广播Intent
            Intent resultIntent = new Intent("REQUEST_RESULT");
            long requestId = origIntent.getLongExtra("EXTRA_REQUEST_ID", 0L);
            resultIntent.putExtra("EXTRA_REQUEST_ID", requestId);
            resultIntent.putExtra("EXTRA_RETURN_DATA", origIntent.getSerializableExtra("EXTRA_RETURN_DATA"));
            resultIntent.putExtra("EXTRA_RESULT_CODE", resultCode);
            // LocalBroadcastManager delivers only inside this process; BaseActivity registers for
            // REQUEST_RESULT in onCreate and receives these.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(resultIntent);
        }
    }
    
	/**
	 * Each method below only names the endpoint path and the HTTP method. Each returns the id from
	 * get or post, and that id may belong to an earlier request still pending for the same path.
	 */
	public long getPlace(HashMap<String,String> params) {
		return get(params,"sys/getPlaces");
	}
    /*********************common*****************************/
    public long getMessages(HashMap<String,String> params){
    	return get(params,"sys/getMessages");
    }
    public long judge(HashMap<String,String> params){
    	return get(params,"sys/judge");
    }
    public long getJudges2Lazyer(HashMap<String,String> params){
    	return get(params,"sys/getJudges2Lazyer");
    }
    public long getJudges2Leger(HashMap<String,String> params){
    	return get(params,"sys/getJudges2Leger");
    }
    public long getJudges(HashMap<String,String> params){
    	Log.i("--------", "评价4");
    	return get(params,"order/getJudges");
    }
    public long getAdvList(HashMap<String,String> params){
    	return get(params,"sys/getAdverList");
    }
    /*******************user********************************/
    public long login(HashMap<String, String> params) {
        return post(params,"user/login");
    }
    public long checkCell(HashMap<String, String> params) {
        return get(params,"user/checkCell");
    }
    public long randCode(HashMap<String, String> params) {
        return post(params,"user/randCode");
    }
    public long register(HashMap<String, String> params) {
        return post(params,"user/register");
    }
    public long getLabels(HashMap<String, String> params) {
        return get(params,"sys/getLabels");
    }
    public long updatePasswd(HashMap<String, String> params) {
        return post(params,"user/updatePasswd");
    }
    public long resetPasswd(HashMap<String, String> params) {
        return post(params,"user/resetPasswd");
    }
    public long getUser(HashMap<String, String> params) {
        return get(params,"user/getUser");
    }
    public long updateUser(HashMap<String, String> params) {
        return post(params,"user/updateUser");
    }
    public long getUserPurses(HashMap<String, String> params) {
        return get(params,"user/getUserPurses");
    }
    public long setWarmParams(HashMap<String, String> params) {
        return get(params,"user/setWarmParams");
    }
    public long logout(HashMap<String, String> params) {
        return post(params,"user/logout");
    }
    
    public long uploadFile(HashMap<String, String> params) {
        return get(params,"sys/uploadFile");
    }
    /***********************order********************************************/
    public long orderCreate(HashMap<String, String> params) {
        return post(params,"order/create");
    }
    public long orderCancel(HashMap<String, String> params) {
        return get(params,"order/cancel");
    }
    public long getCanLegerCount(HashMap<String, String> params) {
        return get(params,"order/getCanLegerCount");
    }
    public long orderGrab(HashMap<String, String> params) {
        return get(params,"order/grab");
    }
    public long orderPerPay(HashMap<String, String> params) {
        return get(params,"order/perPay");
    }
    public long orderPay(HashMap<String, String> params) {
        return get(params,"order/pay");
    }
    public long orderConfirm(HashMap<String, String> params) {
        return get(params,"order/confirm");
    }
    public long getOrderList1(HashMap<String, String> params) {
        return get(params,"order/getList1");
    }
    public long getOrderList2(HashMap<String, String> params) {
        return get(params,"order/getList2");
    }
    public long getOrderList3(HashMap<String, String> params) {
        return get(params,"order/getList3");
    }
    public long getOrderList4(HashMap<String, String> params) {
        return get(params,"order/getList4");
    }
    
    public long getMandonList(HashMap<String, String> params) {
        return get(params,"sys/getMandonList");
    }
    /**
     * 提交微信支付预交易
     */
    public long submitPrepayRequest(HashMap<String, String> params) {
        return post(params,"wxpay/submitPrepayRequest");
    }
    /**
     * 支付宝
     */
    public long submitPrepayRequestFromZFB(HashMap<String, String> params) {
        return post(params,"alipay/submitPrepayRequest");
    }
    /**
     * 获取微信支付参数
     */
    public long getAppPayParams(HashMap<String, String> params) {
        return post(params,"wxpay/getAppPayParams");
    }
    /**
     * 通知服务器微信App支付是否成功
     */
    public long noticeResultFromApp(HashMap<String, String> params) {
        return post(params,"wxpay/noticeResultFromApp");
    }
    /**
     * 通知服务器支付宝App支付是否成功
     */
    public long noticeResultFromAppZFB(HashMap<String, String> params) {
        return post(params,"alipay/noticePayResultFromApp");
    }
    /**
     * 微信提现
     */
    public long withdrawWX(HashMap<String, String> params) {
        return post(params,"wxpay/withdraw");
    }
    /**
     * 支付宝提现
     */
    public long withdrawZFB(HashMap<String, String> params) {
        return post(params,"alipay/withdraw");
    }
    /**
     * 获取提现帐微信支付列表
     */
    public long getPayList(HashMap<String, String> params) {
        return post(params,"wxpay/getPayList");
    }


    
	
	
    /******************************************************************************/
    private long get(HashMap<String, String> params,final String funcode) {
        // Worked case: getOrderList1 is called for page 1 and then at once for page 2. The first
        // call starts a request and stores its id. The second finds the path pending and returns
        // that same id without sending, so page 2's parameters are dropped and both callers
        // receive the page 1 result.
        long requestId;
        if (mPendingRequests.containsKey(funcode)) {
            requestId = mPendingRequests.get(funcode);
        } else {
            requestId = generateRequestId();
            mPendingRequests.put(funcode, requestId);

            // With a null handler, onReceiveResult runs on whichever thread sends the result, not
            // necessarily the main thread.
            ResultReceiver serviceCallback = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    // The path is freed before the broadcast, so a screen reacting to this result
                    // can call the same endpoint again and get a new request.
                    mPendingRequests.remove(funcode);
                    handleResponse(resultCode, resultData);
                }
            };

            final Intent intent = new Intent(mContext, DispatchTaskService.class);
            intent.putExtra("METHOD", "GET");// 请求方式
            intent.putExtra("EXTRA_REQUEST_CODE", funcode);// 传递URL对应的功能id
            intent.putExtra("EXTRA_SERVICE_CALLBACK", serviceCallback);// 传递Service处理完请求后的回调
            intent.putExtra("EXTRA_REQUEST_ID", requestId);// 请求Id
            Bundle bundle = new Bundle();
            // When a user object is stored, ReqUtil.addReqHead is also given the user id and the
            // saved token; otherwise it gets only the parameters and the path.
            User userInfo = (User) Settings.getInstance().getObject("user");
            bundle.putSerializable("EXTRA_REQUEST_PARAMETERS",userInfo==null?ReqUtil.addReqHead(params,funcode):ReqUtil.addReqHead(params,funcode,userInfo.userId,Settings.getInstance().getString("token")));
            intent.putExtras(bundle);
            // startService returns at once, so the id goes back to the caller before any answer
            // exists; the outcome arrives later only as a broadcast.
            mContext.startService(intent);
        }
        return requestId;
    }
    /**
     * Works like get except that METHOD is POST. Both use the same pending map keyed only by path,
     * so a GET and a POST to one path would also share an id.
     */
    private long post(HashMap<String, String> params,final String funcode) {
        long requestId;
        if (mPendingRequests.containsKey(funcode)) {
            requestId = mPendingRequests.get(funcode);
        } else {
            requestId = generateRequestId();
            mPendingRequests.put(funcode, requestId);

            ResultReceiver serviceCallback = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    mPendingRequests.remove(funcode);
                    handleResponse(resultCode, resultData);
                }
            };

            final Intent intent = new Intent(mContext, DispatchTaskService.class);
            intent.putExtra("METHOD", "POST");// 请求方式
            intent.putExtra("EXTRA_REQUEST_CODE", funcode);// 传递URL对应的功能id
            intent.putExtra("EXTRA_SERVICE_CALLBACK", serviceCallback);// 传递Service处理完请求后的回调
            intent.putExtra("EXTRA_REQUEST_ID", requestId);// 请求Id
            Bundle bundle = new Bundle();
            User userInfo = (User) Settings.getInstance().getObject("user");
            bundle.putSerializable("EXTRA_REQUEST_PARAMETERS",userInfo==null?ReqUtil.addReqHead(params,funcode):ReqUtil.addReqHead(params,funcode,userInfo.userId,Settings.getInstance().getString("token")));
            intent.putExtras(bundle);
            mContext.startService(intent);
        }
        return requestId;
    }
}
