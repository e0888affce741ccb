/*
 * Shows the profile of one side of an order passed in the launching Intent, using the leger or the
 * lazyer fields according to the showLeger extra, and lists that person's evaluations in two pager
 * tabs. initView calls showPersonDetail, which fills the header, the four rating values and the
 * tag cloud, and stores the chosen person's cell. initData, and later each tab selection, put that
 * cell and a type into the shared mParams map and start a ServiceHelper request. onHandleReceiver
 * matches the returned request id against mPtReqId or mGzReqId and hands the response body to that
 * tab's fragment, whose reference MyPagerAdapter keeps current.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Judge;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.fragment.BaseFragment;
import cn.dranebex.tuitui.ui.fragment.EvaluationGzFragment;
import cn.dranebex.tuitui.ui.fragment.EvaluationPtFragment;
import cn.dranebex.tuitui.ui.widget.FlowLayout;
import cn.dranebex.tuitui.ui.widget.PagerSlidingTabStrip;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.dranebex.tuitui.util.VolleyLoadPicture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MyInfoActivity extends BaseActivity {


    @InjectView(R.id.tv_ontime) TextView tv_ontime;
    @InjectView(R.id.tv_ontime_txt) TextView tv_ontime_txt;

    @InjectView(R.id.tv_face) TextView tv_face;
    @InjectView(R.id.tv_face_txt) TextView tv_face_txt;

    @InjectView(R.id.tv_loveing) TextView tv_loveing;
    @InjectView(R.id.tv_loveing_txt) TextView tv_loveing_txt;

    @InjectView(R.id.tv_rich) TextView tv_rich;
    @InjectView(R.id.tv_rich_txt) TextView tv_rich_txt;

    @InjectView(R.id.ll_rich) LinearLayout ll_rich;
    @InjectView(R.id.ll_face) LinearLayout ll_face;
    @InjectView(R.id.ll_loveing) LinearLayout ll_loveing;
    @InjectView(R.id.ll_ontime) LinearLayout ll_ontime;

    @InjectView(R.id.layout_arr) View layout_arr;

    private MyPagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    /**
     * Set by MyPagerAdapter; onHandleReceiver refreshes these, so they must point at the fragments
     * currently attached to the pager.
     */
    private EvaluationPtFragment mPtFragment;
    private EvaluationGzFragment mGzFragment;
    /**
     * Id of the latest evaluation request for each tab; a response whose id matches neither is not
     * refreshed into any fragment.
     */
    private long mPtReqId;
    private long mGzReqId;

    /**
     * One map reused by every evaluation request; each call overwrites both keys, type and cell,
     * before it is sent.
     */
    private HashMap<String, String> mParams = new HashMap<String, String>();
    /**
     * Empty until showPersonDetail copies the chosen person's cell into it; while it is empty,
     * initData sends no request.
     */
    String cell="";
    @Override
    protected int getContentView() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initData() {
        // cell is only filled in by showPersonDetail from initView, so this first request for tab
        // 0 goes out only when initView has already run and the order carried a non-empty cell.
        if(!TextUtils.isEmpty(cell)){
            mParams.put("type", "1");
            mParams.put("cell", cell);
            mPtReqId = ServiceHelper.getInstance(MyInfoActivity.this).getJudges2Leger(mParams);
        }

    }

    @Override
    protected void initView() {
            ((TextView) findViewById(R.id.tv_title)).setText("个人信息");

            // The extras must hold an Orders under "order"; the cast and the field reads in
            // showPersonDetail rely on it. showLeger defaults to true, so without that extra the
            // leger side is shown.
            Orders order = (Orders) this.getIntent().getExtras().get("order");
            boolean showLeger = this.getIntent().getBooleanExtra("showLeger",true);
            showPersonDetail(order,showLeger);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        super.onHandleReceiver(requestId, intent);
        // Both ids are checked independently. The response is read from the EXTRA_RETURN_DATA
        // extra as Judge.JudgeResponseData, and only code "200" refreshes the tab's fragment; any
        // other code leaves it unchanged.
        if(requestId == mPtReqId){
            Judge.JudgeResponseData response = (Judge.JudgeResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                mPtFragment.refresh(response.body);
            }
        }
        // Same handling for the second tab, whose requests come from getJudges2Lazyer.
        if (requestId == mGzReqId) {
            Judge.JudgeResponseData response = (Judge.JudgeResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {

                mGzFragment.refresh(response.body);
            }

        }

    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        // Shown for every failed request, whatever its id.
        T.showCustomToast(this, "网络异常，请稍后再试！");
    }

    /**
     * Bound by the view injector to the title's left icon.
     */
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
        finish();
    }

    /**
     * Reads either the leger or the lazyer fields of order into locals, then fills every header
     * view, builds the tag cloud and sets up the tab pager. It also sets cell, which every later
     * evaluation request depends on.
     */
    private void showPersonDetail(Orders order,boolean showLeger) {
        String headImgUrl;
        String auth;
        String name;
        String sex;
        String age;
        String labels;
        String ontime;
        String face;
        String loveing;
        String rich;

        // Each rating is null-checked and otherwise rounded to one decimal: "4.56" gives 45.6,
        // Math.round gives 46, and dividing by 10f gives 4.6, shown as "4.6". "5" becomes "5.0",
        // and a null field shows "0". A non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        if (showLeger) {
            cell = order.legerCeller;
            headImgUrl = order.legerImgUrl;
            auth = order.legerAuth;
            name = order.legerName;
            sex = order.legerGender;
            age = order.legerAge;
            labels = order.legerLabels;
            if(order.legerOnTime == null){
                ontime = "0";
            }else{
                ontime=""+Math.round(Float.parseFloat(order.legerOnTime)*10f)/10f+"";
            }
            if(order.legerCharm == null){
                face = "0";
            }else{
                face=""+Math.round(Float.parseFloat(order.legerCharm)*10f)/10f+"";
            }
            if(order.legerHeart == null){
                loveing = "0";
            }else{
                loveing=""+Math.round(Float.parseFloat(order.legerHeart)*10f)/10f+"";
            }
            if(order.legerRich != null){
                rich=""+Math.round(Float.parseFloat(order.legerRich)*10f)/10f+"";
            }else{
                rich="0";
            }

        } else {
            // The lazyer branch mirrors the leger one field for field, including the same
            // rounding.
            cell = order.lazyerCeller;
            headImgUrl = order.lazyerImgUrl;
            auth = order.lazyerAuth;
            name = order.lazyerName;
            sex = order.lazyerGender;
            age = order.lazyerAge;
            labels = order.lazyerLabels;
            if(order.lazyerOnTime == null){
                ontime = "0";
            }else{
                ontime=""+Math.round(Float.parseFloat(order.lazyerOnTime)*10f)/10f+"";
            }
            if(order.lazyerCharm == null){
                face = "0";
            }else{
                face=""+Math.round(Float.parseFloat(order.lazyerCharm)*10f)/10f+"";
            }
            if(order.lazyerHeart == null){
                loveing = "0";
            }else{
                loveing=""+Math.round(Float.parseFloat(order.lazyerHeart)*10f)/10f+"";
            }
            if(order.lazyerRich != null){
                rich=""+Math.round(Float.parseFloat(order.lazyerRich)*10f)/10f+"";
            }else{
                rich="0";
            }
        }


        ImageView iv_img = (ImageView) findViewById(R.id.iv_head);
        // An empty or null URL falls back to the bundled bg drawable; otherwise the image is
        // fetched through VolleyLoadPicture's loader and listener bound to iv_img.
        if (!TextUtils.isEmpty(headImgUrl)) {
            VolleyLoadPicture vlp = new VolleyLoadPicture(this, iv_img);
            vlp.getmImageLoader().get(headImgUrl, vlp.getOne_listener());
        } else {
            iv_img.setBackgroundResource(R.drawable.bg);
        }

        ImageView iv_auth = (ImageView) findViewById(R.id.iv_cetifi);
        // Only "1" and "0" get a badge; any other value, null included, hides the badge view.
        if ("1".equals(auth)) {
            iv_auth.setBackgroundResource(R.drawable.ic_cer_1);
        } else if ("0".equals(auth)) {
            iv_auth.setBackgroundResource(R.drawable.ic_cer_0);
        } else {
            iv_auth.setVisibility(View.GONE);
        }


        TextView tv_name = (TextView) findViewById(R.id.tv_head_name);
        if (TextUtils.isEmpty(name)) {
            tv_name.setText("");
        } else {
            tv_name.setText(name);
        }

        TextView tv_sex = (TextView) findViewById(R.id.tv_sex);
        if (TextUtils.isEmpty(sex)) {
            tv_sex.setText("");
        } else {
            tv_sex.setText(sex);
        }

        TextView tv_age = (TextView) findViewById(R.id.tv_age);
        // The literal string "null" is treated like a missing age; otherwise the age gets the 岁
        // suffix, so "25" shows as 25岁.
        if (TextUtils.isEmpty(age)||age.equals("null")) {
            tv_age.setText("");
        } else {
            tv_age.setText(age + "岁");
        }

        LinearLayout lv_labels = (LinearLayout) findViewById(R.id.lv_labels);
        // An empty labels string hides the container. The string "null" passes this check and
        // reaches initTag, which then adds a tag layout with no tags.
        if (TextUtils.isEmpty(labels)) {
            lv_labels.setVisibility(View.GONE);
        } else {
            initTag(lv_labels, labels);
        }

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        // The tab strip is bound after the pager has its adapter, which supplies the two page
        // titles it shows.
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        tv_ontime.setText(ontime+"");
        tv_face.setText(face+"");
        tv_loveing.setText(loveing+"");
        tv_rich.setText(rich+"");
        // Initial visibility matches tab 0, with the rich row shown and the ontime row hidden;
        // initData sends that tab's first request.
        ll_rich.setVisibility(View.VISIBLE);
        ll_ontime.setVisibility(View.GONE);
        layout_arr.setVisibility(View.GONE);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection re-sends that tab's request with the current cell, so returning
                // to a tab reloads it. Position 0 uses type "1" and getJudges2Leger; every other
                // position uses type "0" and getJudges2Lazyer.
                if (position == 0) {
                    ll_rich.setVisibility(View.VISIBLE);
                    ll_ontime.setVisibility(View.GONE);
                    mParams.put("type", "1");
                    mParams.put("cell", cell);
                    mPtReqId = ServiceHelper.getInstance(MyInfoActivity.this).getJudges2Leger(mParams);
                } else {
                    ll_ontime.setVisibility(View.VISIBLE);
                    ll_rich.setVisibility(View.GONE);
                    mParams.put("type", "0");
                    mParams.put("cell", cell);
                    mGzReqId = ServiceHelper.getInstance(MyInfoActivity.this).getJudges2Lazyer(mParams);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }




    /**
     * Splits labels on commas and adds one grey, rounded, white-filled TextView per piece to a new
     * FlowLayout appended to lv_labels. "a,b" yields two tags, while "null" or an empty string
     * yields none.
     */
    private void initTag(LinearLayout lv_labels, String labels) {

        List<String> data = new ArrayList<String>();
        if(!TextUtils.isEmpty(labels)&&!labels.equals("null")){
            String[] l = labels.split(",");
            for(String s:l)
            {
                data.add(s);
            }
        }

        FlowLayout layout = new FlowLayout(this);
        // 13dp, converted to pixels, serves as the padding and as the spacing between tags in both
        // directions.
        int layoutPadding = UIUtils.dip2px(13);
        layout.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
        layout.setHorizontalSpacing(layoutPadding);
        layout.setVerticalSpacing(layoutPadding);
        int paddingV = UIUtils.dip2px(4);
        int paddingH = UIUtils.dip2px(7);
        int radius = UIUtils.dip2px(5);
        Random ra = new Random();
        for (int i = 0; i < data.size(); i++) {
            final TextView tv = new TextView(this);
            int color = Color.GRAY;
            int fill = Color.WHITE;
            GradientDrawable drawable = UIUtils.createDrawable(fill, color, radius);
            tv.setBackgroundDrawable(drawable);
            String text = data.get(i);
            tv.setText(text);
            tv.setClickable(false);
            tv.setTextColor(Color.GRAY);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            // After any tag is added, this replaces the uniform padding above with double side
            // padding, no top padding and 13dp at the bottom; with no tags the uniform padding
            // stays.
            layout.setPadding(layoutPadding * 2, 0, layoutPadding * 2, layoutPadding);
            layout.addView(tv);
        }
        lv_labels.addView(layout);
    }
    /**
     * Serves two fixed pages, counted from TITLES: position 0 is the EvaluationPtFragment tab and
     * position 1 the EvaluationGzFragment tab.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = { "来自跑腿", "来自求送" };

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restart FragmentManager hands back the restored pages without getItem, so
            // the fields that onHandleReceiver refreshes are taken from here.
            Object fragment = super.instantiateItem(container, position);
            // The cast follows position, so page 0 must be an EvaluationPtFragment and page 1 an
            // EvaluationGzFragment.
            if (position == 0) {
                mPtFragment = (EvaluationPtFragment) fragment;
            } else {
                mGzFragment = (EvaluationGzFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {

            BaseFragment fragment;
            // Creates a fragment only when that tab's field is still null; otherwise it hands back
            // the one already held.
            if (position == 0) {
                if (mPtFragment == null) {
                    mPtFragment = new EvaluationPtFragment();
                }
                fragment = mPtFragment;
            } else {
                if (mGzFragment == null) {
                    mGzFragment = new EvaluationGzFragment();
                }
                fragment = mGzFragment;
            }
            return fragment;
        }
    }
}
