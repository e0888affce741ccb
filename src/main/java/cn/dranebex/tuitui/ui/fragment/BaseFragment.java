/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds its views and runs
 * the subclass's setup hooks. While the fragment is resumed it listens for local "REQUEST_RESULT"
 * broadcasts. For each one it hides the progress dialog and sorts the result by its code into a
 * failure, progress or success hook that subclasses override. It also gives subclasses toast
 * helpers and one shared progress dialog.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.ui.widget.WheelProgressDialog;
import cn.dranebex.tuitui.util.T;

public abstract class BaseFragment extends Fragment{

	/** 个人信息*/
    protected User mUser = (User) Settings.getInstance().getObject("user");
    /**
     * Created lazily by showProgressDialog and kept for the fragment's life; it is dismissed on
     * every result broadcast.
     */
    private WheelProgressDialog mProgressDialog;
    /**
     * Never reassigned, so the null checks in onResume and onPause always pass.
     */
    private BroadcastReceiver mRequestReceiver = new RequestReceiver();
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Passing container with attachToRoot false gives the layout its parent's layout params
        // without adding the view to the parent here.
        View view = inflater.inflate(getViewRes(), container, false);
        // Binding comes before initView and initData so both may use injected fields;
        // EvaluationPtFragment.initData, for one, sets an adapter on its injected list.
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        if (mRequestReceiver != null) {
            // Registered in onResume and dropped in onPause, so results that arrive while the
            // fragment is paused are not delivered to it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRequestReceiver, new IntentFilter("REQUEST_RESULT"));
        }
        
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        if (mRequestReceiver != null) {
        	LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRequestReceiver);
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields so the fragment does not hold the old views after they
        // are destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    
    public void toastLong(int msg)
    {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
    
    public void toastLong(String msg)
    {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
    
    public void toastShort(int msg)
    {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    
    public void toastShort(String msg)
    {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    
    protected abstract int getViewRes() ;

    /**
     * 初始化话窗口
     */
    protected abstract void initView(View view);

    /**
     * 初始化话数据
     */
    protected abstract void initData();
    
    protected void onHandleReceiver(long requestId, Intent intent) {
    }
    
    protected void onHandleProgressReceiver(long requestId, Intent intent) {
    }
    
    protected void onHandleReceiverFailed(long requestId) {
        
    }
    
    protected void showProgressDialog(String message) {
        showProgressDialog(message, false, false);
    }
    
    protected void showProgressDialog(String message,boolean isCancelable,boolean isShowProgress) {
        // isShowProgress only matters on the first call, when the dialog is built; later calls
        // ignore it.
        if (mProgressDialog == null) {
            mProgressDialog = new WheelProgressDialog(getActivity(), message, isShowProgress);
        }
        mProgressDialog.clearProgress();
        
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
        
    }
    
    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    
    private class RequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            
            // Runs for every result code, including progress updates, so the dialog closes on the
            // first broadcast of a request.
            dismissProgressDialog();
            
            // A missing id or code reads as 0.
            long requestId = intent.getLongExtra("EXTRA_REQUEST_ID", 0L);
            int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
            
            // The result codes are held as strings and parsed on each receive; any code other than
            // the three listed counts as success and goes to onHandleReceiver.
            if (Integer.parseInt(ResultCode.RESULT_REQUEST_INVALID) == resultCode) {
            	T.l(getActivity(), getString(R.string.service_rsp_error));
                onHandleReceiverFailed(requestId);
            }
            else if (Integer.parseInt(ResultCode.RESULT_NET_ERROR) == resultCode) {
            	T.l(getActivity(), getString(R.string.net_error));
                onHandleReceiverFailed(requestId);
            }
            else if (Integer.parseInt(ResultCode.RESULT_PROGRESS) == resultCode) {
                onHandleProgressReceiver(requestId, intent);
            }
            else {
                onHandleReceiver(requestId, intent);
            }
        }
    }
}
