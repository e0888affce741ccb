/*
 * Runs a two-step payment confirmation in the fl_pay container and picks the step to show from how
 * deep the fragment back stack is. initView empties the back stack, registers with the default
 * EventBus and adds the first fragment. Each GotoPayEvent, delivered on the main thread, calls
 * changeFragment again; at depth one that hides the first fragment and adds the second. A back
 * press at depth one finishes the activity. onDestroy unregisters from the bus, which keeps events
 * from reaching a destroyed instance.
 */
package cn.dranebex.tuitui.ui.activity;

import android.os.Bundle;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.event.GotoPayEvent;
import cn.dranebex.tuitui.ui.fragment.PayCfm1Fragment;
import cn.dranebex.tuitui.ui.fragment.PayCfm2Fragment;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Payment confirmation in two steps: PayCfm1Fragment first, then PayCfm2Fragment once a
 * GotoPayEvent arrives.
 */
public class PayCfmActivity extends BaseActivity {
    private Map<Integer, Integer> map;
    private PayCfm1Fragment mPayCfm1Fragment;
    private PayCfm2Fragment mPayCfm2Fragment;
    private int mCurrentProgress;

    protected static final String TAG = PayCfmActivity.class.getSimpleName();

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void initView() {

        mPayCfm1Fragment = new PayCfm1Fragment();
        mPayCfm2Fragment = new PayCfm2Fragment();
        // Paired with the unregister in onDestroy; without it the GotoPayEvent handler would never
        // fire.
        EventBus.getDefault().register(this);
        // Pops each leftover entry right away so the count is zero when changeFragment runs. With
        // entries left over, it would take the second branch or match no case at all.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        changeFragment(null);
    }

    @Override
    protected void initData() {

    }


    /**
     * The step comes from the back stack count. At 0 the first fragment is added, at 1 the first
     * is hidden and the second is added, and a count of 2 or more matches no case. Each
     * transaction is pushed to the back stack, which is what moves the count on for the next call.
     * commitAllowingStateLoss lets the commit go ahead even after state has been saved.
     */
    private void changeFragment(Bundle bundle) {
        switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 0:
                mPayCfm1Fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_pay, mPayCfm1Fragment, "one")
                        .addToBackStack(null).commitAllowingStateLoss();
                break;

            case 1:
                mPayCfm2Fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().hide(mPayCfm1Fragment).add(R.id.fl_pay, mPayCfm2Fragment, "two")
                        .addToBackStack(null).commitAllowingStateLoss();
                break;

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onBackPressed() {
        // With only the first step on the stack, the activity finishes instead of popping to an
        // empty container. At count two, super pops the second step, and reversing that
        // transaction also shows the hidden first fragment again.
        switch (getSupportFragmentManager().getBackStackEntryCount()) {

            case 1:
                finish();
                break;
            default:
                break;
        }
        super.onBackPressed();
    }


    /**
     * Runs on the main thread, so changeFragment can touch the fragment manager directly.
     */
    public void onEventMainThread(GotoPayEvent event) {
        changeFragment(null);
    }


}
