/*
 * Runs the app's main screen: a drag-out side menu, two tabs that swap a request-service and a
 * support-service fragment in one container, a profile summary, and a timer-driven image gallery.
 * The overridden hooks initView and initData set up fragments, menu and update check and request
 * the ad list; onHandleReceiver matches returned request ids to start the gallery or show a
 * sliding popup. Several actions first pass isLogin, which reads the cached user, while displayed
 * profile data comes from Tuitui.mUser. A Timer task, a watcher thread and two Handlers share
 * timeFlag, timeCondition and isExit to advance the gallery on the main thread.
 */
package cn.dranebex.tuitui.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.galley.GuideGallery;
import cn.dranebex.tuitui.galley.ImageAdapter;
import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.adapter.LeftMenuAdapter;
import cn.dranebex.tuitui.ui.fragment.FstPgRequestServiceFragment;
import cn.dranebex.tuitui.ui.fragment.FstPgSupportServiceFragment;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.ui.widget.DragLayout;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import com.bumptech.glide.Glide;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyActivity extends BaseActivity {

    /**
     * These view fields are assigned by MyActivity$$ViewInjector.inject and nulled by its reset;
     * they stay null until inject has run.
     */
    @InjectView(R.id.iv_pic)
    CircularImageView iv_pic;
    @InjectView(R.id.dl)
    DragLayout dl;
    @InjectView(R.id.lv)
    ListView mLeftList;
    @InjectView(R.id.iv_toggle)
    ImageView ivToggle;
    @InjectView(R.id.iv_refresh)
    ImageView iv_refresh;
    @InjectView(R.id.tv_request_service)
    TextView tvRequestService;
    @InjectView(R.id.tv_support_service)
    TextView tvSupportService;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_birth)
    TextView tv_birth;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.iv_logo)
    ImageView iv_logo;
    @InjectView(R.id.tv_rich1)
    TextView tv_rich;
    @InjectView(R.id.tv_loveing1)
    TextView tv_loveing;
    @InjectView(R.id.tv_face1)
    TextView tv_face;
    @InjectView(R.id.tv_ontime1)
    TextView tv_ontime;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.rl_bottom_4parameter)
    RelativeLayout rl_bottom_4parameter;
    // 服务/求助
    private FragmentManager mFragmentManager;
    /**
     * The request fragment is created in initView and the support fragment on the first switch to
     * its tab; both are then reused on later switches instead of being recreated.
     */
    private FstPgRequestServiceFragment mReqFragment;
    private FstPgSupportServiceFragment mSupFragment;

    // 侧滑菜单栏
    private LeftMenuAdapter mLeftAdapter;

    /**
     * Side-menu labels; the label at index i is handled by case i of the menu's onItemClick in
     * initListener, so order and count must stay in step.
     */
    String[] strs = { "腿腿钱包", "腿腿消息", "腿腿评价", "腿腿必读", "邀请好友", "设置" };

    /**
     * True while the request tab is shown; it flips only when a tab click actually switches tabs,
     * so a repeat click on the active tab does no fragment work.
     */
    private boolean isRequestService = true;

    /**
     * Reused spin animation for iv_refresh; null means no spin has been built since the last
     * stopRotate.
     */
    private RotateAnimation ra;
    /**
     * Ids returned by ServiceHelper requests; onHandleReceiver and onHandleReceiverFailed compare
     * incoming ids against them to route responses.
     */
    private long mOrderListReq1,mOrderListReq2,mOrderListReq3,mOrderListReq4;
    private long mAdvListReqId;

    private String iconpath;
    private Handler mHandler;
    private Runnable r;


    @Override
    protected int getContentView() {
        return R.layout.activity_my;
    }

    @Override
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        mReqFragment = new FstPgRequestServiceFragment();
        mFragmentManager.beginTransaction().replace(R.id.fl_main_page, mReqFragment).commit();
        // The request tab is the default, matching isRequestService's initial true, so the bottom
        // bar that belongs to the support tab starts hidden.
        rl_bottom_4parameter.setVisibility(View.INVISIBLE);
        // Asks the parent chain not to intercept touch events, leaving gestures that start inside
        // the scroll view to it.
        scrollView.requestDisallowInterceptTouchEvent(true);

        mLeftAdapter = new LeftMenuAdapter(this, strs);
        mLeftList.setAdapter(mLeftAdapter);
        resizeLeftList();
        onUmengUpdate();
    }

    /**
     * Starts an update check on any network type, since setUpdateOnlyWifi(false) lifts the
     * Wi-Fi-only limit. The listener shows the update dialog only for status 0 with a non-null
     * response and a timeout toast for status 3; the other statuses change nothing.
     */
    private void onUmengUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // has update
                        if(updateInfo != null){
                            UmengUpdateAgent.showUpdateDialog(MyActivity.this, updateInfo);
                        }
                        break;
                    case 1: // has no update
                        break;
                    case 2: // none wifi
                        break;
                    case 3: // time out
                        T.s(MyActivity.this, "网络连接超时");
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        initListener();
        // The ad list is requested only with a non-empty cell; otherwise mAdvListReqId keeps its
        // default of 0.
        if(Tuitui.mUser != null && !TextUtils.isEmpty(Tuitui.mUser.cell)){
            HashMap<String,String> params = new HashMap<>();
            params.put("cell",Tuitui.mUser.cell);
            mAdvListReqId = ServiceHelper.getInstance(this).getAdvList(params);
        }
    }

    /**
     * 重新设置左侧菜单宽度
     */
    private void resizeLeftList() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        // The cast requires the list's layout params to be RelativeLayout params; otherwise a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLeftList
                .getLayoutParams();
        // The menu takes 60% of the screen width, truncated by the int cast: a 1080-pixel screen
        // gives 648, and a 1081-pixel screen also gives 648 (648.6 cut down).
        params.width = (int) (screenWidth * 0.6);
        mLeftList.setLayoutParams(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initListener() {
        // All three drag callbacks are empty; the drawer is opened by toggle and closed in
        // onBackPressed, so dragging needs no extra handling here.
        dl.setDragListener(new DragLayout.DragListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDrag(float percent) {
            }
        });

        mLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Wallet, evaluation and settings (positions 0, 2, 5) require a logged-in user;
                // messages, the web page and sharing open without a check. Positions outside 0 to
                // 5 fall through the switch and do nothing.
                switch (position) {
                    case 0:
                        if(isLogin()) {
                            startActivity(new Intent(MyActivity.this, LpWalletActivity.class));
                        }
                        break;
                    case 1:
                        startActivity(new Intent(MyActivity.this, LpMessageActivity.class));
                        break;
                    case 2:
                        if(isLogin()) {
                            startActivity(new Intent(MyActivity.this, EvaluationActivity.class));
                        }
                        break;
                    case 3:
                        // Opens WebActivity with a fixed page address and a title, passed as the
                        // web_url and title extras.
                        Intent intent = new Intent(MyActivity.this, WebActivity.class);
                        intent.putExtra("web_url","http://mp.weixin.qq.com/s?__biz=MzI3NjAwNzI1NA==&mid=207070512&idx=1&sn=d1574ce993c611b9ebbaa84abd4098c4#rd");
                        intent.putExtra("title","腿腿必读");
                        startActivity(intent);
                        break;
                    case 4:
                        startActivity(new Intent(MyActivity.this, Share.class));
                        break;
                    case 5:
                        if(isLogin()) {
                            startActivity(new Intent(MyActivity.this, LpSettingActivity.class));
                        }
                        break;
                }
            }
        });

    }

    /**
     * Treats the user cached by FileCache as the login state. With none, it opens LoginActivity
     * with is_open_myacivity set to true and returns false, so callers skip their own action; the
     * redirect is a side effect of the check.
     */
    private boolean isLogin(){
        User user = FileCache.getInstance().getUser();
        if(user == null){
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("is_open_myacivity",true);
            startActivity(intent);
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // The gallery timer and its watcher thread stop with the screen.
        isExit = true;
        // Cancelling the Timer drops all scheduled ImageTimerTask runs; the watcher thread sees
        // isExit only after its current 1.5-second sleep.
        autoGallery.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing timeFlag lets the watcher thread, on its next pass, set timeCondition and
        // notify the gallery task before it restores timeFlag to true.
        timeFlag = false;
        User user = FileCache.getInstance().getUser();
        if(user != null){
            // Profile and order lists refresh only when FileCache holds a user, yet the data is
            // read from Tuitui.mUser, so that field must be set whenever a cached user exists or
            // this path throws a NullPointerException.
            resumeLeftInfo();
            if(mReqFragment != null && mReqFragment.isVisible()){
                HashMap<String,String> params = new HashMap<>();
                params.put("cell",Tuitui.mUser.cell);
                params.put("sceneNum","1");
                params.put("pageNum","1");
                params.put("pageSize","20");
                // The returned request id is discarded here, unlike in getOrderList, so this reply
                // is not routed through the mOrderListReq1 check.
                ServiceHelper.getInstance(this).getOrderList1(params);
            }else if(mSupFragment != null && mSupFragment.isVisible()){
                HashMap<String,String> params = new HashMap<>();
                params.put("cell",Tuitui.mUser.cell);
                params.put("sceneNum","3");
                params.put("pageNum","1");
                params.put("pageSize","20");
                ServiceHelper.getInstance(this).getOrderList3(params);
                // The support tab loads scenes 3 and 4; the same map is reused, and this second
                // round of puts replaces sceneNum with 4 before getOrderList4 is called.
                params.put("cell",Tuitui.mUser.cell);
                params.put("sceneNum","4");
                params.put("pageNum","1");
                params.put("pageSize","20");
                ServiceHelper.getInstance(this).getOrderList4(params);
            }
        }
    }

    /**
     * Fills the side-menu profile from Tuitui.mUser: the avatar goes through Glide with a centre
     * crop, the logo drawable as placeholder and a cross-fade, and the border colour is picked
     * from gender. Each text view is hidden when its value is empty, so the panel shrinks instead
     * of showing blank rows.
     */
    private void resumeLeftInfo(){
        Glide.with(this).load(Tuitui.mUser.headImageUrl).centerCrop().placeholder(R.drawable.ic_logo_s).crossFade().into(iv_pic);
        iv_pic.setBorderColor(UIUtils.getGenderColor(Tuitui.mUser.gender));
        if(TextUtils.isEmpty(Tuitui.mUser.name)) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(Tuitui.mUser.name + "同学");
        }
        // Age is also hidden when it holds the literal text null, as a string rather than a Java
        // null.
        if(TextUtils.isEmpty(Tuitui.mUser.age) || "null".equals(Tuitui.mUser.age)) {
            tv_birth.setVisibility(View.GONE);
        }else{
            tv_birth.setVisibility(View.VISIBLE);
            tv_birth.setText("年龄：" + Tuitui.mUser.age);
        }
        if(TextUtils.isEmpty(Tuitui.mUser.cell)) {
            tv_phone.setVisibility(View.GONE);
        } else {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(Tuitui.mUser.cell);
        }
    }

    /**
     * Switches back to the request tab: it restyles both tab headers, then removes the support
     * fragment and puts the request fragment into fl_main_page in one transaction. The bottom bar
     * is hidden on every click, but the swap and the flag flip happen only when the support tab
     * was showing.
     */
    @OnClick(R.id.tv_request_service)
    public void requestService() {
        rl_bottom_4parameter.setVisibility(View.INVISIBLE);
        if (!isRequestService) {
            tvRequestService.setBackgroundResource(R.drawable.title_left);
            tvRequestService.setTextColor(getResources().getColor(
                    R.color.light_white));
            tvSupportService.setBackgroundResource(R.drawable.title_bg_hr);
            tvSupportService.setTextColor(getResources().getColor(
                    R.color.bg_color));

            FragmentTransaction transaction = mFragmentManager
                    .beginTransaction();
            if (mSupFragment != null) {
                transaction.remove(mSupFragment);
            }
            if (mReqFragment == null) {
                mReqFragment = new FstPgRequestServiceFragment();
            }
            transaction.replace(R.id.fl_main_page, mReqFragment).commit();

            isRequestService = !isRequestService;
        }
    }

    /**
     * Requires login, then switches to the support tab only if the request tab is showing; a
     * repeat click does nothing. After the fragment swap it shows the bottom bar's four score
     * views, filled from Tuitui.mUser.
     */
    @OnClick(R.id.tv_support_service)
    public void supportService() {
        if(isLogin()) {
            if (isRequestService) {
                rl_bottom_4parameter.setVisibility(View.VISIBLE);
                tvSupportService.setBackgroundResource(R.drawable.title_right);
                tvSupportService.setTextColor(getResources().getColor(
                        R.color.light_white));
                tvRequestService.setBackgroundResource(R.drawable.title_bg_hr);
                tvRequestService.setTextColor(getResources().getColor(
                        R.color.bg_color));

                FragmentTransaction transaction = mFragmentManager
                        .beginTransaction();
                if (mReqFragment != null) {
                    transaction.remove(mReqFragment);
                }

                if (mSupFragment == null) {
                    mSupFragment = new FstPgSupportServiceFragment();
                }
                transaction.replace(R.id.fl_main_page, mSupFragment).commit();

                isRequestService = !isRequestService;
                // Each score is parsed from a string and rounded to one decimal: 4.26 becomes
                // 42.6, rounds to 43, and divided by 10 shows 4.3. A non-numeric value throws
                // NumberFormatException and a null one NullPointerException, leaving the tab
                // already switched and the remaining scores unset.
                float charmRaw = Float.parseFloat(Tuitui.mUser.charm);
                float charm = Math.round(charmRaw * 10) / (float) 10;
                // Concatenating with an empty string uses Float.toString, so whole values print
                // with a trailing .0, such as 5.0.
                tv_face.setText(""+charm);
                float heartRaw = Float.parseFloat(Tuitui.mUser.heart);
                float heart = Math.round(heartRaw * 10) / (float) 10;
                tv_loveing.setText(""+heart);
                float richRaw = Float.parseFloat(Tuitui.mUser.rich);
                float rich = Math.round(richRaw * 10) / (float) 10;
                tv_rich.setText(""+rich);
                float onTimeRaw = Float.parseFloat(Tuitui.mUser.onTime);
                float onTime = Math.round(onTimeRaw * 10) / (float) 10;
                tv_ontime.setText(""+onTime);
            }
        }
    }

    /**
     * Each of the four score rows shows a fixed explanatory toast when tapped and changes no
     * state.
     */
    @OnClick(R.id.ll_face1)
    public void selectFace(){
        T.showCustomToast(this, "亲，这不用说明了吧。看看个人标签里的小鲜肉，森女就明白了。这个可是同学们对您的第一印象哦");
    }

    @OnClick(R.id.ll_loveing1)
    public void selectLoveing(){
        T.showCustomToast(this, "帮同学取快递会增加您的爱心值，同学们的评价也会提高爱心指数的");
    }

    @OnClick(R.id.ll_rich1)
    public void selectRich(){
        T.showCustomToast(this, "这个当然是钱咯，您腿腿钱包的总金额决定了您的土豪值");
    }

    @OnClick(R.id.ll_ontime1)
    public void selectOnTime(){
        T.showCustomToast(this, "这完全取决于日常使用腿腿的时候同学们对您的评价，个人标签里也有风火轮和爬爬虾哦");
    }

    /**
     * Results for the request fragment's three request codes are forwarded to it explicitly; other
     * codes get only the base handling. mReqFragment is set in initView and never nulled in this
     * class, so it is non-null here even while the support tab shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("---->>>","8");
        if(requestCode == FstPgRequestServiceFragment.TAKE_PLACE || requestCode == FstPgRequestServiceFragment.GET_PLACE || requestCode == FstPgRequestServiceFragment.REQ_SERVICE){
            mReqFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.iv_toggle)
    public void toggle() {
        dl.open();
    }

    /**
     * The avatar and the ll1 row both open MeActivity behind the same login check.
     */
    @OnClick(R.id.iv_pic)
    public void me1() {
        if(isLogin()) {
            startActivity(new Intent(this, MeActivity.class));
        }
    }

    @OnClick(R.id.ll1)
    public void me2() {
        if(isLogin()) {
            startActivity(new Intent(this, MeActivity.class));
        }
    }

    /**
     * The refresh icon only opens MandonActivity after the login check; it starts no request
     * itself.
     */
    @OnClick(R.id.iv_refresh)
    public void refresh() {
        if(isLogin()) {
            startActivity(new Intent(this, MandonActivity.class));
        }
    }

    /**
     * Bound only to tv_contact_staff; the switch on the view id means other views passed in do
     * nothing. ACTION_CALL places the call to the fixed number directly instead of opening the
     * dialer.
     */
    @OnClick(R.id.tv_contact_staff)
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_contact_staff:
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + "01000000000"));
                startActivity(intent);
                break;
        }
    }

    /**
     * An open drawer is closed first. With it closed, a second press within 2000 ms of the
     * previous one finishes the activity: presses at 10000 and 11500 ms give 12000 > 11500, so it
     * exits, while a 2500 ms gap only shows the toast again. The press time is recorded on every
     * press in the closed state; any other drawer status ignores the press.
     */
    @Override
    public void onBackPressed() {
        if (dl.getStatus().equals(DragLayout.Status.Open)) {
            dl.close();
        } else if (dl.getStatus().equals(DragLayout.Status.Close)) {
            if (mBackTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
                T.cancel();
            } else {
                T.showCustomToast(this, "再按一次退出腿腿");
            }
            mBackTime = System.currentTimeMillis();
        }
    }

    /**
     * Hides the popup: on any message it slides contentView up by its own height over 400 ms and
     * dismisses popupwindow when the animation ends. It acts on whatever popup showPopupWindow
     * created last, since both fields are overwritten on each show, and, built without a Looper
     * argument, it runs on the thread that created the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f);
            ta.setDuration(400);
            contentView.startAnimation(ta);
            ta.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popupwindow.dismiss();
                }
            });
        }
    };

    /**
     * Spins iv_refresh by half-turns about its centre, 500 ms each, until stopRotate; the
     * animation is built once and reused while ra is non-null.
     */
    public void startRotate() {
        Log.i("---->>>","7");
        if (ra == null) {
            ra = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            ra.setDuration(500);
            // Integer.MAX_VALUE repeats of 500 ms make the spin last over thirty years, in effect
            // without end; setFillAfter keeps the last angle when it stops.
            ra.setRepeatCount(Integer.MAX_VALUE);
            ra.setFillAfter(true);
        }
        ra.start();
        iv_refresh.startAnimation(ra);
    }

    public void stopRotate() {
        if (ra != null) {
            // Cancelling and nulling ra makes the next startRotate build a fresh animation.
            ra.cancel();
            ra = null;
        }
    }

    /**
     * Starts the spin and requests the first page of 20 scene-1 orders, keeping the id so
     * onHandleReceiver can show the popup and stop the spin when it answers, or
     * onHandleReceiverFailed can stop it.
     */
    private void getOrderList(){
        Log.i("---->>>","6");
        startRotate();
        HashMap<String,String> params = new HashMap<>();
        params.put("cell",Tuitui.mUser.cell);
        params.put("sceneNum","1");
        params.put("pageNum","1");
        params.put("pageSize","20");
        mOrderListReq1 = ServiceHelper.getInstance(this).getOrderList1(params);
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        Log.i("---->>>", "5");
        // Both checks run independently, and the base class still receives every response. A 200
        // order-list reply shows the popup and stops the spin; a 200 ad-list reply hands its body
        // to init, which starts the gallery. Each cast assumes the extra's type matches the
        // request id.
        if(requestId == mOrderListReq1){
            Orders.OrderListResponseData resp = (Orders.OrderListResponseData)intent.getSerializableExtra("EXTRA_RETURN_DATA");
            if(resp.code.equals("200")) {
                showPopupWindow();
                stopRotate();
            }
        }
        if(requestId == mAdvListReqId){
            Advice.AdviceListResponseData resp = (Advice.AdviceListResponseData)intent.getSerializableExtra("EXTRA_RETURN_DATA");
            if(resp.code.equals("200")){
                init(resp.body);
            }
        }
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        // A failed order-list request stops the spin so the icon does not keep turning.
        if(requestId == mOrderListReq1){
            stopRotate();
        }
        super.onHandleReceiverFailed(requestId);
    }

    private PopupWindow popupwindow;
    private View contentView;

    /**
     * Creates a full-width popup from view_popup with its top edge at the bottom of iv_logo in
     * window coordinates: a logo at y=200 with height 80 puts the popup at y=280. It slides down
     * from one own-height above over 400 ms; the message to handler starts the 400 ms exit at 1400
     * ms, leaving it still for about 1000 ms.
     */
    private void showPopupWindow() {
        Log.i("---->>>", "4");
        contentView = View.inflate(this,
                R.layout.view_popup, null);
        popupwindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        int[] location = new int[2];
        iv_logo.getLocationInWindow(location);
        int height = iv_logo.getHeight();
        popupwindow.showAtLocation(iv_logo, Gravity.TOP | Gravity.LEFT, 0,
                location[1] + height);
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        ta.setDuration(400);
        contentView.startAnimation(ta);

        handler.sendEmptyMessageDelayed(0, 1400);
    }


    /**
     * Builds the gallery from the ad list: it starts the auto-advance timer, caches a placeholder
     * bitmap under background_non_load, and attaches an ImageAdapter over the list.
     */
    private void init(List<Advice> imageUrls) {
        Log.i("---->>>","1");
        getInit();

        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.ic_auth);
        imagesCache.put("background_non_load", image);
        images_ga = (GuideGallery) findViewById(R.id.image_wall_gallery);
        images_ga.setImageActivity(this);
        ImageAdapter imageAdapter = new ImageAdapter(imageUrls, this);
        images_ga.setAdapter(imageAdapter);
        images_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.v("tag", "onItemClick");
            }
        });
        // Returning true consumes every touch before the gallery's own handling runs, so swipes
        // and taps never reach it and only the timer changes the shown position.
        images_ga.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 消费画廊上的所有触摸事件
                return true;
            }
        });
    }
    /**
     * Bitmaps keyed by name; init stores the placeholder here.
     */
    public HashMap<String, Bitmap> imagesCache = new HashMap<String, Bitmap>();

    /**
     * Index of the dot currently highlighted by changePointView.
     */
    private int positon = 0;
    private Thread timeThread = null;
    // 定时器控制标志
    public boolean timeFlag = true;
    /**
     * volatile so the watcher thread sees the write from onDestroy without locking.
     */
    private volatile boolean isExit = false;
    public ImageTimerTask timeTaks = null;
    private File fi = null;


    /**
     * The first gallery advance comes after 5 s, then every 5 s at a fixed rate on the Timer's
     * single background thread. The watcher thread wakes every 1.5 s; when onResume has cleared
     * timeFlag it sets timeCondition and notifies under the task's lock, then sets timeFlag back
     * to true, so one resume gives one wake-up.
     */
    public void getInit()
    {
        Log.i("---->>>", "2");
        timeTaks = new ImageTimerTask();
        autoGallery.scheduleAtFixedRate(timeTaks, 5000, 5000);

        // 周期性地唤醒自动轮播任务
        timeThread = new Thread()
        {
            @Override
            public void run()
            {
                while (!isExit)
                {
                    try
                    {
                        Thread.sleep(1500);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt only prints the trace; the loop keeps going until isExit is
                        // set.
                        e.printStackTrace();
                    }
                    synchronized (timeTaks)
                    {
                        if (!timeFlag)
                        {
                            timeTaks.timeCondition = true;
                            timeTaks.notifyAll();
                        }
                    }
                    timeFlag = true;
                }
            }
        };
        timeThread.start();
    }

    public GuideGallery images_ga;
    public List<String> urls;
    private final String IMAGE_TYPE = "image/*";
    private int gallerypisition = 0;

    /**
     * Timer task that computes the next gallery position off the main thread and posts it to
     * autoGalleryHandler, since view methods such as setSelection must run on the UI thread.
     */
    public class ImageTimerTask extends TimerTask
    {
        public volatile boolean timeCondition = true;

        @Override
        public void run()
        {
            synchronized (this)
            {
                // While timeCondition is false the task sleeps 100 ms, then waits on its own
                // monitor until the watcher's notifyAll; timeCondition starts true, so by default
                // it passes straight through.
                while (!timeCondition)
                    try
                    {
                        Thread.sleep(100);
                        wait();
                    }
                    catch (InterruptedException e)
                    {
                        // Thread.interrupted clears the interrupt flag so the next wait is not cut
                        // short again.
                        Thread.interrupted();
                    }
            }
            try
            {
                // The next position is one past the current selection: selection 2 sends pos 3.
                // Any exception is caught and printed, which keeps it from escaping run and ending
                // the Timer's thread.
                gallerypisition = images_ga.getSelectedItemPosition() + 1;
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", gallerypisition);
                msg.setData(bundle);
                msg.what = 1;
                autoGalleryHandler.sendMessage(msg);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created with the activity on the main thread, so setSelection runs there; only what == 1
     * carries a position, read from the pos entry of the bundle.
     */
    final Handler autoGalleryHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    images_ga.setSelection(msg.getData().getInt("pos"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One Timer serves the gallery; onDestroy cancels it, after which it accepts no new tasks.
     */
    Timer autoGallery = new Timer();

    /**
     * 改变指示点显示
     *
     * @param cur
     */
    public void changePointView(int cur)
    {
        // Moves the highlight from the dot at positon to the dot at cur in gallery_point_linear:
        // positon 0 and cur 2 reset child 0 to feature_point, mark child 2 with feature_point_cur
        // and store 2. If either index has no child, it returns before changing anything, so
        // positon keeps the last valid index.
        Log.i("---->>>", "3");
        LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
        View view = pointLinear.getChildAt(positon);
        View curView = pointLinear.getChildAt(cur);
        if ((view == null) || (curView == null))
            return;
        ImageView pointView = (ImageView) view;
        ImageView curPointView = (ImageView) curView;
        pointView.setBackgroundResource(R.drawable.feature_point);
        curPointView.setBackgroundResource(R.drawable.feature_point_cur);
        positon = cur;
    }
}
