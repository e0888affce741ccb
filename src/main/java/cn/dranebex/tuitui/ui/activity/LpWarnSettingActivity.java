/*
 * Lets the user switch message reminders on or off and pick a preferred time window, keeps both
 * choices in FileCache and reports each change to the server. initView restores the saved switch
 * state and time label. receiveMsg and the dialog opened by selectTime each send cell, switch
 * state and time index through ServiceHelper.setWarmParams and remember the returned request id.
 * onHandleReceiver matches the reply by that id and shows a success or failure toast. The time
 * index sent is always derived from the label currently on screen, so the label must be updated
 * before a request is built.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.T;

import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;

public class LpWarnSettingActivity extends BaseActivity {

    @InjectView(R.id.tv_prefer_time)
    TextView tv_prefer_time;

    @InjectView(R.id.btn_receive_msg)
    ToggleButton btn_receive_msg;


    /**
     * Ids of the latest switch and time requests. Both start at 0 and are overwritten on each
     * send, so only the reply to the most recent request of each kind is recognised.
     */
    private long mOpenWarnReqId;
    private long mPreferTimeReqId;

    /**
     * Each map is reused across sends, and the same three keys are overwritten every time.
     */
    private HashMap<String ,String > mOpenWarnParams = new HashMap<String ,String>();
    private HashMap<String ,String > mPreferTimeParams = new HashMap<String ,String>();


    /**
     * Labels in index order. A label's position is both the timePreference value sent to the
     * server and the choice index shown in the dialog.
     */
    private String[] items = new String[]{"所有时间","上午时间（8-12）",
            "中午时间（12-14）","下午时间（14-20）"};



    @Override
    protected int getContentView() {
        return R.layout.activity_warn_setting;
    }

    @Override
    protected void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("提醒设置");

        boolean toggleStatus = FileCache.getInstance().getToggleStatus();
        if(toggleStatus){
            btn_receive_msg.toggleOn();
        }else{
            btn_receive_msg.toggleOff();
        }
        tv_prefer_time.setText(FileCache.getInstance().getPreferTime());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        // Replies are told apart only by request id. Both kinds carry a BaseResponseData whose
        // code "200" means success; any other code gets the failure toast.
        if(requestId == mOpenWarnReqId) {
            BaseModel.BaseResponseData resp = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            if (resp.code.equals("200")){
                T.showCustomToast(this,"更改提醒设置"+"成功");
            }else{
                T.showCustomToast(this,"更改提醒设置"+"失败");
            }
        }
        if(requestId == mPreferTimeReqId) {
            BaseModel.BaseResponseData resp = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            if (resp.code.equals("200")){
                T.showCustomToast(this,"更改时间偏好"+"成功");
            }else{
                T.showCustomToast(this,"更改时间偏好"+"失败");
            }
        }

        // Passed on to the base class after the toast, for any request id.
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }

    @OnClick(R.id.iv_title_left)
    public void back(){
        onBackPressed();
    }

    @OnClick(R.id.btn_receive_msg)
    public void  receiveMsg(){
        // The state is flipped here and then read back, so the cached value and the warnSwitch
        // parameter both hold the new state, sent as "true" or "false".
        btn_receive_msg.toggle();
        FileCache.getInstance().setToggleStatus(btn_receive_msg.isToggleOn());
        mOpenWarnParams.put("cell", Tuitui.mUser.cell);
        mOpenWarnParams.put("warnSwitch",btn_receive_msg.isToggleOn()+"");
        // The time index comes from the label on screen, not from FileCache.
        mOpenWarnParams.put("timePreference",getTimePreference()+"");

        mOpenWarnReqId = ServiceHelper.getInstance(LpWarnSettingActivity.this).setWarmParams(mOpenWarnParams);

    }

    /**
     * Maps the on-screen label to its position in items by checking items 1 to 3. Any other text,
     * including items[0], yields 0; for example, a label equal to items[3] gives 3.
     */
    private int getTimePreference(){
        // 0 表示 所有时间  1 表示  上午时间  2 表示 中午时间 3 表示下午时间
        int timePreference = 0;
        String timePreferenceStr = tv_prefer_time.getText().toString();
        if(timePreferenceStr.equals(items[1])){
            timePreference = 1;
        }else if(timePreferenceStr.equals(items[2])){
            timePreference = 2;
        }else if(timePreferenceStr.equals(items[3])){
            timePreference = 3;
        }
        return timePreference;
    }



    //选择时间
    @OnClick(R.id.tv_prefer_time)
    public void selectTime(){
        // Preselects the cached preference rather than the on-screen label; the dialog's click
        // handler writes both together.
        showSingleChoiceDialog(getPreferTime(FileCache.getInstance().getPreferTime()));
    }

    /**
     * Linear search that stops at the first equal label. It returns 0 when nothing matches, so the
     * dialog then preselects the first item.
     */
    private int getPreferTime(String preferTime){
        int time = 0;
        for (int i = 0;i<items.length;i++){
            if(preferTime.equals(items[i])){
                time = i;
                break;
            }
        }
        return time;
    }


   private void showSingleChoiceDialog(int defaultSelected){
       AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.alert_dialog);
       builder.setTitle("时间偏好:");
       builder.setSingleChoiceItems(items, defaultSelected, new DialogInterface.OnClickListener(){
           @Override
           public void onClick(DialogInterface dialog, int which) {
               // The label must be set before getTimePreference runs below, because that method
               // reads it; reversing the order would send the previous choice. Example: tapping
               // which = 2 shows items[2] and sends timePreference 2.
               tv_prefer_time.setText(items[which]);

               FileCache.getInstance().setPreferTime(items[which]);
               dialog.dismiss();

               mPreferTimeParams.put("cell", Tuitui.mUser.cell);
               // Uses the same three keys as receiveMsg, carrying the current switch state
               // unchanged next to the new time.
               mPreferTimeParams.put("warnSwitch",btn_receive_msg.isToggleOn()+"");
               mPreferTimeParams.put("timePreference",getTimePreference()+"");

               mPreferTimeReqId = ServiceHelper.getInstance(LpWarnSettingActivity.this).setWarmParams(mPreferTimeParams);


           }
       });
       // show() creates the dialog's views, so the divider lookup below has to come after it.
       Dialog d = builder.show();
       dialogTitleLineColor(d);

   }

    public void dialogTitleLineColor(Dialog dialog) {
        Context ctx = dialog.getContext();
        // Resolves the platform's title divider id by its resource name rather than a constant,
        // then tints the divider orange.
        int divierId = ctx.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(divierId);
        // A dialog theme without a title divider has nothing to colour.
        if (divider != null) {
            divider.setBackgroundColor(Color.parseColor("#FF8500"));
        }
    }


}
