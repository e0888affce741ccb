/*
 * Shows the user's rating counters above two tabs of evaluations, and each tab is filled from its
 * own server request. initView fills the counters from Tuitui.mUser and builds the pager. Changing
 * tabs switches which counter row is visible and sends getJudges2Leger with type "1" or
 * getJudges2Lazyer with type "0", saving the request id. onHandleReceiver compares a reply's id
 * with the saved ids to decide which fragment gets refreshed. One mParams map is reused, so keys
 * set by an earlier request stay in later ones.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.Judge;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.fragment.EvaluationGzFragment;
import cn.dranebex.tuitui.ui.fragment.EvaluationPtFragment;
import cn.dranebex.tuitui.ui.widget.PagerSlidingTabStrip;
import cn.dranebex.tuitui.util.T;

import java.util.HashMap;

/**
 * 服务评价
 */
public class LpEvaluationActivity extends BaseActivity {

    @InjectView(R.id.tv_ontime)
    TextView tv_ontime;
    @InjectView(R.id.tv_ontime_txt)
    TextView tv_ontime_txt;
    @InjectView(R.id.tv_face)
    TextView tv_face;
    @InjectView(R.id.tv_face_txt)
    TextView tv_face_txt;
    @InjectView(R.id.tv_loveing)
    TextView tv_loveing;
    @InjectView(R.id.tv_loveing_txt)
    TextView tv_loveing_txt;
    @InjectView(R.id.tv_rich)
    TextView tv_rich;
    @InjectView(R.id.tv_rich_txt)
    TextView tv_rich_txt;

    /**
     * ll_rich and ll_ontime swap visibility with the selected tab: rich for tab 0, on-time for tab
     * 1.
     */
    @InjectView(R.id.ll_rich)
    LinearLayout ll_rich;
    @InjectView(R.id.ll_face)
    LinearLayout ll_face;
    @InjectView(R.id.ll_loveing)
    LinearLayout ll_loveing;
    @InjectView(R.id.ll_ontime)
    LinearLayout ll_ontime;
    @InjectView(R.id.layout_arr)
    View layout_arr;

    /**
     * These references are kept so replies can call refresh. They are set in getItem or, after a
     * restore, in instantiateItem.
     */
    private EvaluationGzFragment mGzFragment;
    private EvaluationPtFragment mPtFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_2tab_base;
    }

    @Override
    protected void initData() {
        // This first request asks for the first tab's list, as tab 0 does, with pageNum 1 and
        // pageSize 10. Its id goes into mPtReqId, so the reply refreshes the first tab's fragment.
        mParams.put("type", "1");
        // This reads Tuitui.mUser, so a user must already be loaded before the screen starts.
        mParams.put("cell", Tuitui.mUser.cell);
        mParams.put("pageNum", "1");
        mParams.put("pageSize", "10");
        mPtReqId = ServiceHelper.getInstance(this).getJudges2Leger(mParams);
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("腿腿评价");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        // A null counter is shown as "0" instead of being left empty.
        tv_ontime.setText(Tuitui.mUser.onTime == null ? "0" : Tuitui.mUser.onTime);
        tv_face.setText(Tuitui.mUser.face == null ? "0" : Tuitui.mUser.face);
        tv_loveing.setText(Tuitui.mUser.heart == null ? "0" : Tuitui.mUser.heart);
        // rich is split at the decimal point and only the whole part is shown; for example "12.50"
        // shows "12", and a value with no point shows as is.
        String[] array = Tuitui.mUser.rich == null ? null : Tuitui.mUser.rich.split("\\.");
        tv_rich.setText(Tuitui.mUser.rich == null ? "0" : array[0]);

        // The starting visibility matches tab 0, which the pager shows first.
        ll_rich.setVisibility(View.VISIBLE);
        ll_ontime.setVisibility(View.GONE);
        layout_arr.setVisibility(View.VISIBLE);
        
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the first tab and any other position is the second. Each selection
                // sends a fresh request, even when returning to a tab that was already loaded.
                if (position == 0) {
                    ll_rich.setVisibility(View.VISIBLE);
                    ll_ontime.setVisibility(View.GONE);
                    // put overwrites only type and cell; pageNum and pageSize from initData stay
                    // in the shared map.
                    mParams.put("type", "1");
                    mParams.put("cell", Tuitui.mUser.cell);
                    // The new id replaces the old one, so a late reply to an earlier request for
                    // this tab no longer matches and is dropped.
                    mPtReqId = ServiceHelper.getInstance(LpEvaluationActivity.this).getJudges2Leger(mParams);
                } else {
                    ll_ontime.setVisibility(View.VISIBLE);
                    ll_rich.setVisibility(View.GONE);
                    mParams.put("type", "0");
                    mParams.put("cell", Tuitui.mUser.cell);
                    // The second tab's list comes only from this request; nothing asks for it
                    // until the user first switches tabs.
                    mGzReqId = ServiceHelper.getInstance(LpEvaluationActivity.this).getJudges2Lazyer(mParams);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    private MyPagerAdapter adapter;

    private HashMap<String, String> mParams = new HashMap<String, String>();
    /**
     * Both ids start at 0, and mGzReqId stays 0 until the second tab is first selected.
     */
    private long mPtReqId;
	private long mGzReqId;

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The number of titles sets getCount, so there are two pages and positions 0 and 1.
         */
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
            if (position == 0) {
                mPtFragment = (EvaluationPtFragment) fragment;
            } else {
                mGzFragment = (EvaluationGzFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem reuses a fragment that is already held and creates one only when none exists
            // yet.
            if (position == 0) {
                if (mPtFragment == null) {
                    mPtFragment = new EvaluationPtFragment();
                    }
                    return mPtFragment;

            } else {
            	if (mGzFragment == null) {
                    mGzFragment = new EvaluationGzFragment();
                    }
                    return mGzFragment;
            }
        }
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
    	// The base class handles the reply first, then the id checks below decide which fragment
    	// gets refreshed.
    	super.onHandleReceiver(requestId, intent);
        // These are two separate checks rather than an else, so each id is tested on every reply.
        if (requestId == mPtReqId) {
            Judge.JudgeResponseData response = (Judge.JudgeResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;

            // A reply with any code other than "200" is dropped without any message to the user.
            if ("200".equals(resultCode)) {
                mPtFragment.refresh(response.body);
            }
        } 
        if (requestId == mGzReqId) {
            Judge.JudgeResponseData response = (Judge.JudgeResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;

            if ("200".equals(resultCode)) {
                mGzFragment.refresh(response.body);
            }
        }

    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
    	
        // Every failed request shows this toast whatever its id, and the base class's handling is
        // not called.
        T.showCustomToast(this, "网络异常，请稍后再试！");
    }
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
}
