/*
 * Base for the app's screens: it sets the layout, injects views, adds the screen to the app-wide
 * list and registers a receiver for REQUEST_RESULT broadcasts. onCreate does these steps and then
 * calls initView and initData, so subclasses can use injected views in both. The receiver sorts
 * each result by its code into a failure, progress or normal hook. onResume and onPause track
 * whether the screen is in front, which decides whether failure toasts appear.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.ui.widget.WheelProgressDialog;
import cn.dranebex.tuitui.util.LogUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

/**
 * 通用Activity
 */

public abstract class BaseActivity extends FragmentActivity {
    private final static String FIRST_ACTIVITY = ".ui.MainActivity";
    /** 日志打印类 */
    public LogUtil mLogUtil = LogUtil.HLog();
    /** 网络对话框 */
    private WheelProgressDialog mProgressDialog;
    protected long mBackTime;
    /** 网络请求获取数据的广播接收器 */
    private BroadcastReceiver mRequestReceiver = new RequestReceiver();
    /** 全局Activity容器 */
    protected Tuitui mApp = Tuitui.getInstance();
    /** Set between onResume and onPause; only then are the common failure toasts shown. */
    private boolean mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Injection looks views up in the content view, so setContentView has to run first.
        ButterKnife.inject(this);
        mApp.addActivity(this);
        if (mRequestReceiver != null) {
            // Registered until onDestroy, so a result that comes while this activity is paused
            // still reaches it.
            LocalBroadcastManager.getInstance(this).registerReceiver(mRequestReceiver, new IntentFilter("REQUEST_RESULT"));
        }
        
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
    }

    /**
     * 显示“正在加载”进度框
     */
    protected void showProgressDialog(String hintStr) {
        showProgressDialog(hintStr, false, false);
    }

    /**
     * 显示“正在加载”进度框
     * 
     * @param cancleable
     *            是否可以取消
     */
    protected void showProgressDialog(String hintStr, boolean cancleable, boolean isShowReback) {
        // The dialog is built once, with the first hint and back-button flag. Later calls change
        // only the message and cancelability, so a different isShowReback is ignored after the
        // first call.
        if (mProgressDialog == null) {
            mProgressDialog = new WheelProgressDialog(this, hintStr, isShowReback);
        }
        mProgressDialog.clearProgress();
        mProgressDialog.setCancelable(cancleable);
        mProgressDialog.setMessage(hintStr);
        mProgressDialog.show();
    }

    /**
     * 关闭“正在加载”进度框
     */
    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();
    
    /**
     * These hooks do nothing by default; a subclass overrides only the ones it needs.
     */
    protected void onHandleReceiver(long requestId, Intent intent){};
    
    protected void onHandleProgressReceiver(long requestId, Intent intent){};

	protected void onHandleReceiverFailed(long requestId) {
	}
    
    /**
     * Every live subclass, resumed or not, receives every request result, so handlers must match
     * requestId against their own ids.
     */
    private class RequestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 此处放网络请求的共有处理
            long requestId = intent.getLongExtra("EXTRA_REQUEST_ID", 0L);
            int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);

            // -1 means a service error and -2 a network error; both call the failure hook, and
            // the resumed activity shows a toast. -4 is a progress update. Any other code,
            // including a missing one (0), goes to onHandleReceiver.
            if (Integer.parseInt(ResultCode.RESULT_REQUEST_INVALID) == resultCode) {
                if (mResumed) {
                    T.l(BaseActivity.this, getString(R.string.service_rsp_error));
                }
                onHandleReceiverFailed(requestId);
                return;
            }

            if (Integer.parseInt(ResultCode.RESULT_NET_ERROR) == resultCode) {
                if (mResumed) {
                    T.l(BaseActivity.this, getString(R.string.net_error));
                }
                onHandleReceiverFailed(requestId);
                return;
            }
            if (Integer.parseInt(ResultCode.RESULT_PROGRESS) == resultCode) {
                onHandleProgressReceiver(requestId, intent);
                return;
            }

            //交给对应的Activity处理....
            onHandleReceiver(requestId, intent);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it, a destroyed screen would keep
        // getting results.
        if (mRequestReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRequestReceiver);
        }
        this.mApp.removeActivity(this);
    }
    
    /**
     * The alert's button kills this app's process outright, so onDestroy, receiver unregistering
     * and removal from the app-wide list do not run.
     */
    protected void exit(String msg) {
        new UIUtils().alert(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
}
