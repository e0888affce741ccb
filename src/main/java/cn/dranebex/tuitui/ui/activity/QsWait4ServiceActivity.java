/*
 * Shows an order waiting to be grabbed by a runner and reacts to the outcome. initData reads the
 * Orders passed under "order", registers for EventBus, starts a ten-minute countdown on the donut
 * and begins a chain of 5-second polls for the number of runners who can take it. Server replies
 * come back through onHandleReceiver, matched by the request ids saved when each call was made. A
 * push event for the same order ends the countdown and polling and shows the grabber panel, from
 * which look() opens the order detail. cancel() asks for confirmation before sending a cancel
 * request.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.event.JpushEvent;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.CanLegerCount;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 等待服务界面
 */

public class QsWait4ServiceActivity extends BaseActivity {

    @InjectView(R.id.donut_progress)
    DonutProgress donut_progress;
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;
    @InjectView(R.id.tv_num)
    TextView tv_num;
    @InjectView(R.id.ll_grab)
    View ll_grab;
    @InjectView(R.id.iv_pic)
    CircularImageView iv_pic;
    @InjectView(R.id.tv_level)
    TextView tv_level;
    @InjectView(R.id.rb_evaluate_total)
    RatingBar rb_evaluate_total;
    @InjectView(R.id.tv_grab_name)
    TextView tv_grab_name;
    @InjectView(R.id.tv_grab_info)
    TextView tv_grab_info;
    @InjectView(R.id.iv_cetification)
    ImageView iv_cetification;

    /**
     * Ids returned by ServiceHelper; onHandleReceiver compares each reply's id with these to tell
     * a cancel reply from a poll reply.
     */
    private long mCancelReqId;
    private long mgetCanLegerReqId;

    /**
     * timer drives the countdown; it is cancelled on timeout, on a matching push and in onDestroy.
     */
    private Timer timer, timer2;
    /**
     * Read when a poll reply arrives to decide whether to schedule the next poll; cleared by
     * timeout, cancelReq, a matching push and onDestroy.
     */
    private boolean isSearching;// 是否查找中
    private String mOrderId;
    private Orders mOrder;
    private String mSupportValue;

    @Override
    protected int getContentView() {
        return R.layout.activity_wait4service;
    }

    @Override
    protected void initView() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText("等待抢单");
        tv_title_right.setText("取消");
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Without an Orders under "order", mOrder is null and the next line throws, so callers
        // must pass one.
        mOrder = (Orders) intent.getExtras().get("order");
        mOrderId = mOrder.getOrderId();

        boolean isPush = intent.getBooleanExtra("push", false);
        // When opened from a push the grabber panel shows at once, yet the countdown and polling
        // below still start.
        if (isPush) {
            showGrabInfo();
        }

        mSupportValue = mOrder.getSupportValue();
        timer = new Timer();
        // 每1分钟进度减1,10分钟后,关闭抢单.
        donut_progress.setProgress(10);
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               // TimerTask runs on the timer's own thread, so the progress change
                               // is posted to the UI thread.
                               runOnUiThread(new Runnable() {

                                   @Override
                                   public void run() {
                                       int currentProgess = donut_progress.getProgress();
                                       currentProgess = currentProgess - 1;
                                       donut_progress.setProgress(currentProgess);
                                       // Progress 10 falls by one per 60,000 ms tick and reaches 0
                                       // after ten ticks. Clearing isSearching lets the next poll
                                       // reply end the chain.
                                       if (currentProgess == 0) {// 时间结束.
                                           timer.cancel();
                                           isSearching = false;
                                       }
                                   }
                               });
                           }
                       }, 60000L,
                60000L);
        // The 5 s poll of the runner count runs while isSearching holds.
        isSearching = true;
        getCanLegerCount();
    }

    /**
     * Each call sends a fresh request with the order id, the logged-in user's cell and the support
     * value; Tuitui.mUser has to be set.
     */
    public void getCanLegerCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("cell", Tuitui.mUser.cell);
        params.put("supportValue", mSupportValue);
        mgetCanLegerReqId = ServiceHelper.getInstance(this).getCanLegerCount(params);
    }

    @OnClick(R.id.tv_title_right)
    public void cancel() {
        UIUtils utils = new UIUtils();
        // The first listener runs cancelReq; the other is given none.
        utils.alertTwoButton(this, "您确定要取消吗", "腿腿手机还没掏出来您就.....\n万一是您的男（女）神呢", "再等等吧", "我意已决",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReq();
                    }
                }, null);
    }

    private void cancelReq() {
        // isSearching is cleared before the network check, so polling stops even when offline and
        // nothing is sent; the countdown keeps running.
        isSearching = false;
        if (!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
        } else {
            showProgressDialog("正在处理您的请求...");
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", mOrderId);
            params.put("cell", Tuitui.mUser.cell);
            mCancelReqId = ServiceHelper.getInstance(this).orderCancel(params);
        }
    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with an empty intent in every state, whether or not the order was
        // grabbed or cancelled.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        super.onHandleReceiver(requestId, intent);
        // Dismisses the progress dialog for every reply, poll replies included.
        dismissProgressDialog();
        if (requestId == mCancelReqId) {
            BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            // On success the toast shows the server message and the screen closes. On failure it
            // stays open, and polling is not restarted because cancelReq already cleared
            // isSearching.
            if ("200".equals(resultCode)) {
                T.s(this, response.msg);
                finish();
            } else {
                T.s(this, response.msg);
            }
        }
        if (requestId == mgetCanLegerReqId) {
            CanLegerCount.CanLegerCountResponseData response = (CanLegerCount.CanLegerCountResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                tv_num.setText("" + response.body.sum);
            } else {
                T.s(this, response.msg);
            }
            // The poll is chained: the next request goes out only after a reply, and
            // onHandleReceiverFailed schedules none, so one failed poll ends polling. A poll
            // already scheduled still fires after isSearching clears, and its reply then schedules
            // no more.
            if (isSearching) {
                // 5秒后再次轮询可抢单的蟹兵.显示数目.
                new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        getCanLegerCount();
                    }
                }.sendEmptyMessageDelayed(0, 5000L);
            }
        }
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        dismissProgressDialog();
        T.s(this, "网络异常");
    }

    /**
     * A push for this order means it was grabbed, so the countdown and polling stop. mOrder is
     * then replaced by the JSON in the push extra.
     */
    public void onEventMainThread(JpushEvent event) {
        Bundle b = event.getBundle();
        String json = b.getString(JPushInterface.EXTRA_EXTRA);
        // Gson returns null for a missing or empty extra, which the check below treats like a push
        // for another order.
        Orders order = new Gson().fromJson(json, Orders.class);
        // A push for another order, or one without an order, leaves the search running.
        if (order == null || !mOrderId.equals(order.orderId)) {
            return;
        }
        timer.cancel();
        isSearching = false;
        // The pushed order replaces mOrder, so the panel and look() use the grabber's details from
        // the push.
        mOrder = order;
        showGrabInfo();
    }

    /**
     * Hands the current mOrder to the detail screen and closes this one, so leaving the detail
     * does not return here.
     */
    @OnClick(R.id.bt_look)
    public void look() {
        Intent intent = new Intent(this, OrderDetailMeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", mOrder);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the grabber panel from mOrder: border colour by gender, certification icon, rounded
     * score, name and grab stats.
     */
    private void showGrabInfo() {
        ll_grab.setVisibility(View.VISIBLE);
        Glide.with(this).load(mOrder.legerImgUrl).centerCrop().placeholder(R.drawable.ic_logo_s)
                .crossFade().into(iv_pic);
        if ("男".equals(mOrder.legerGender)) {
            iv_pic.setBorderColor(getResources().getColor(R.color.gender_male));
        } else if ("女".equals(mOrder.legerGender)) {
            iv_pic.setBorderColor(getResources().getColor(R.color.gender_female));
        } else {
            iv_pic.setBorderColor(getResources().getColor(R.color.gender_undefined));
        }
        // An empty judge is stored back as "0" on the order itself.
        if (TextUtils.isEmpty(mOrder.judge)) {
            mOrder.judge = "0";
        }
        // 设置认证
        if (!TextUtils.isEmpty(mOrder.legerAuth)) {
            if ("1".equals(mOrder.legerAuth)) {
                iv_cetification.setVisibility(View.VISIBLE);
                iv_cetification.setBackgroundResource(R.drawable.ic_cetification);
            } else if ("0".equals(mOrder.legerAuth)) {
                iv_cetification.setVisibility(View.VISIBLE);
                iv_cetification.setBackgroundResource(R.drawable.weirenzheng);
            } else {
                iv_cetification.setVisibility(View.GONE);
            }
        }
        // Float.parseFloat throws on a null or non-numeric legerTotal. Rounding to two places:
        // 4.567 becomes 456.7, rounds to 457, then 4.57.
        float level = Float.parseFloat(mOrder.legerTotal);
        level = Math.round(level * 100) / 100f;
        tv_level.setText("" + level);

        // The rating bar gets the unrounded value.
        rb_evaluate_total.setRating(Float.parseFloat(mOrder.legerTotal));
        tv_grab_name.setText(mOrder.legerName);
        tv_grab_info
                .setText("抢单时间" + mOrder.grabTime + "秒 " + "击败了" + mOrder.win + "的雇主");

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from arriving after destruction. The countdown
        // and the poll stop with the screen.
        EventBus.getDefault().unregister(this);
        // Cancelling a Timer that was already cancelled has no effect, so this call is harmless
        // after a timeout or a matching push.
        timer.cancel();
        isSearching = false;
        super.onDestroy();
    }

}
