/*
 * Lets the logged-in user change their delivery address. It shows the current stayPlace of
 * Tuitui.mUser, sends the new address with the user's ID and phone through updateUser, and on a
 * 200 reply replaces the global and cached user and closes. The request ID returned by updateUser
 * routes the reply in onHandleReceiver. A progress dialog covers the wait and is closed on a reply
 * or a failure.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.Place;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Description:
 * 重置地址
 * FileName: ResetFieldActivity
 */
public class ResetFieldActivity extends BaseActivity {

    @InjectView(R.id.tv_school)
    TextView   tv_school;
    @InjectView(R.id.et_address)
    EditText   et_address;

    private long updateAddresReqId;

    private List<Place> mFieldList;

    private ListView   lv_field;
    private Dialog     dialog;
    private LinearLayout ll_loading;
    private User       mUser;
    private HashMap<String,String> updateAddresParams = new HashMap<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_reset_address;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("地址重置");

        // The global user is read once here; this screen expects Tuitui.mUser to be set already,
        // since a null user would throw on the next line.
        mUser = Tuitui.mUser;
        tv_school.setText(mUser.stayPlace);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_reset)
    public void resetAddress() {
        String address = et_address.getText().toString();
        // An empty address only shows a toast, and no request is sent.
        if(TextUtils.isEmpty(address)) {
            T.s(this,"请输入收取快递地址");
        }else {
            UIUtils.hideSoftKeyboard(this);
            updateAddresParams.put("userId",mUser.userId);
            updateAddresParams.put("cell",mUser.cell);
            updateAddresParams.put("address",address);
            // The progress dialog opens right after the request is sent; onHandleReceiver or
            // onHandleReceiverFailed closes it.
            updateAddresReqId = ServiceHelper.getInstance(this).updateUser(updateAddresParams);
            showProgressDialog("正在保存地址...");
        }
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        if(requestId == updateAddresReqId) {
            dismissProgressDialog();
            User.UserResponseData response = (User.UserResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if("200".equals(resultCode)) {
                T.s(this,"地址重置成功");
                // The returned user replaces both the in-memory and the cached copy, so the new
                // address is kept after finish().
                Tuitui.mUser = response.body;
                FileCache.getInstance().setUser(response.body);
                finish();
            }else {
                T.s(this, response.msg);
            }
        }
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        // The progress dialog is closed before the base class handles the failure.
        dismissProgressDialog();
        super.onHandleReceiverFailed(requestId);
    }

    @OnClick(R.id.iv_title_left)
    public void back(){
        onBackPressed();
    }



}
