/*
 * Second registration step: it collects nickname, password, address, an optional referee phone,
 * gender, area and school, sends a register request and, on success, logs in with the same phone
 * and password. Area and school are picked from a dialog list filled by two getPlace requests; the
 * chosen area's place ID (parentId) becomes the query for schools, and any change to the area text
 * clears the school. Each server call returns a request ID, and onHandleReceiver compares replies
 * against the stored IDs to route them. After a successful login the progress dialog stays up for
 * at least two seconds before the user is saved and MyActivity starts.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.Place;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description:
 * 注册下一步
 * FileName: RegisterNextActivity
 */
public class RegisterNextActivity extends BaseActivity {

    @InjectView(R.id.et_nick_name)
    EditText et_nick_name;
    @InjectView(R.id.et_passwd)
    EditText et_passwd;
    @InjectView(R.id.et_add)
    EditText et_add;
    @InjectView(R.id.et_refereeCell)
    EditText et_refereeCell;
    @InjectView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @InjectView(R.id.tv_field)
    TextView tv_field;
    @InjectView(R.id.tv_school)
    TextView tv_school;
    @InjectView(R.id.rg_gender)
    RadioGroup rg_gender;
    @InjectView(R.id.rb_male)
    RadioButton rb_male;
    @InjectView(R.id.rb_female)
    RadioButton rb_female;
    @InjectView(R.id.rb_agree)
    RadioButton rb_agree;

    /**
     * IDs returned by ServiceHelper for the register and login requests; onHandleReceiver matches
     * each incoming reply against them.
     */
    private long regReqId;
    private long loginReqId;
    /**
     * Phone number taken from the launching intent's "cell" extra and sent in both the register
     * and the login parameters.
     */
    private String cell;

    /**
     * loginTime is set when registration succeeds and currentTime when the login reply arrives;
     * their difference decides how long loginSuccessfully is delayed.
     */
    private long loginTime;
    private long currentTime;
    private long loadFieldReqId;
    private long loadSchoolReqId;
    /**
     * The parameter maps are reused across requests; put overwrites each key, so a repeated submit
     * sends the latest input.
     */
    private HashMap<String, String> regParams = new HashMap<>();
    private HashMap<String, String> loginParams = new HashMap<>();

    private HashMap<String,String> loadFieldParams = new HashMap<>();
    private HashMap<String,String> loadSchoolParams = new HashMap<>();


    /**
     * Holds whichever place list, areas or schools, was shown last; item clicks read from it by
     * position.
     */
    private List<Place> mFieldList;

    /**
     * lv_field and ll_loading point at views inside the most recently created select dialog.
     */
    private ListView lv_field;
    private LinearLayout ll_loading;
    private Dialog dialog;
    /**
     * Click counter for the agreement button; its parity decides the checked state.
     */
    private int count = 0;
    /**
     * "-1" marks that no area or school has been chosen yet. register refuses to submit while
     * either one is "-1", and the school list will not open while parentId is "-1".
     */
    private String parentId = "-1";
    private String schoolId = "-1";
    /**
     * Kept in a field because login() sends it again after registration succeeds.
     */
    private String passwd;

    /**
     * Receives the delayed login response in msg.obj and finishes the login on the thread that
     * created the activity.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            User.UserResponseData response = (User.UserResponseData) msg.obj;
            loginSuccessfully(response);
        };
    };



    @Override
    protected int getContentView() {
        return R.layout.activity_register_next;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("创建账号");

        cell = getIntent().getStringExtra("cell");
        tv_phone_num.setText("手机号: "+cell);
    }

    @Override
    protected void initData() {

        // Picking an area sets this label's text, which clears the chosen school so a school from
        // another area cannot be submitted.
        tv_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                resetSchool();
            }
        });
    }


    /**
     * Only tv_school changes here, so the area watcher does not fire again.
     */
    private void resetSchool() {
        schoolId = "-1";
        tv_school.setText("请选择学校");
    }

    /**
     * Single handler for every form click; it branches on the clicked view's ID.
     */
    @OnClick({R.id.rb_male, R.id.rb_female, R.id.tv_field, R.id.tv_school, R.id.rb_agree, R.id.tv_protocol,R.id.btn_register})
    public void onCLick(View v) {
        switch (v.getId()) {
            // Both radio buttons are set by hand so that only the clicked gender stays checked.
            case R.id.rb_male:
                rb_male.setChecked(true);
                rb_female.setChecked(false);
                break;
            case R.id.rb_female:
                rb_male.setChecked(false);
                rb_female.setChecked(true);
                break;
            case R.id.tv_field:
                // The dialog opens with a loading message before the request is sent; showField
                // later hides the loader and fills the list.
                T.s(this,"区域");
                showSelectFieldDialog("请选择区域:","获取区域中...");
                loadField();
                break;
            case R.id.tv_school:
                // Schools are queried by the chosen area's ID, so this branch stops with a toast
                // until an area is picked.
                if(parentId.equals("-1")) {
                    T.s(this,"请先选择区域!");
                    break;
                }
                showSelectFieldDialog("请选择学校:", "获取学校中...");
                loadSchool();
                break;
            case R.id.rb_agree:
                // count is read before it is incremented. Click 1 gives 0 and sets unchecked,
                // click 2 gives 1 and sets checked, click 3 gives 2 and sets unchecked, and so on.
                rb_agree.setChecked((count++%2 != 0));
                break;
            case R.id.tv_protocol:
                // Opens the agreement page in WebActivity, passing the URL and the page title as
                // extras.
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("web_url","http://mp.weixin.qq.com/s?__biz=MzI3NjAwNzI1NA==&mid=207255286&idx=1&sn=4ea65131d4981dc7b11222c5948ac771#rd");
                intent.putExtra("title","求送跑腿协议");
                startActivity(intent);
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    /**
     * Each call builds a new dialog and replaces dialog, lv_field and ll_loading, so replies
     * always fill the newest one. The back key can close it, but touching outside cannot.
     */
    private void showSelectFieldDialog(String title,String message) {
        //区域,学校对话框的dialog的创建
        dialog = new Dialog(this, R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.dialog_select_field, null);
        lv_field = (ListView) view.findViewById(R.id.lv_field);
        ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
        ((TextView) view.findViewById(R.id.tv_title))
                .setText(title);
        ((TextView) view.findViewById(R.id.tv_message))
                .setText(message);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Sized to three fifths of the display in each direction; for example, a 1080x1920 display
        // gives a 648x1152 dialog.
        params.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 5;
        params.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 5;

        dialog.setContentView(view, params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void loadField() {

        // Areas are requested with parentId "0"; schools reuse the same getPlace call with the
        // chosen area's place ID.
        loadFieldParams.put("parentId","0");
        loadFieldReqId = ServiceHelper.getInstance(this).getPlace(loadFieldParams);
    }

    private void loadSchool() {
        loadSchoolParams.put("parentId",parentId);
        loadSchoolReqId = ServiceHelper.getInstance(this).getPlace(loadSchoolParams);

    }

    /**
     * The network is checked first. The fields are then validated in order, and only the first
     * problem is shown as a toast. The referee phone is never checked and may be sent empty.
     */
    private void register() {
        if(!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
            return;
        }

        String name = et_nick_name.getText().toString();
        String add = et_add.getText().toString();
        passwd = et_passwd.getText().toString();
        String refereeCell = et_refereeCell.getText().toString();

        if(TextUtils.isEmpty(name)) {
            T.s(this,"请输入昵称");
        }else if(parentId.equals("-1")) {
            T.s(this,"请选择区域");
        }else if(schoolId.equals("-1")) {
            T.s(this,"请选择学校");
        }else if(TextUtils.isEmpty(add)) {
            T.s(this,"请输入地址");
        }else if(TextUtils.isEmpty(passwd)) {
            T.s(this,"请输入密码");
        }else if(!rb_agree.isChecked()) {
            T.s(this, "同意跑腿协议才可注册");
        }else {
            // Female is sent whenever rb_male is not checked, including when neither button is
            // checked.
            String gender = rb_male.isChecked()?"男":"女";
            regParams.put("cell",cell); // 用户的手机号码
            regParams.put("name",name); // 用户昵称
            regParams.put("passwd",passwd);// 登录密码
            regParams.put("gender",gender); // 性别
            regParams.put("dormitory",add); // 用户宿舍地址
            regParams.put("schoolId",schoolId); // 用户的学校id
            regParams.put("refereeCell",refereeCell); // 推荐人手机号码

            // The reply arrives later through onHandleReceiver under this ID.
            regReqId = ServiceHelper.getInstance(this).register(regParams);
        }
    }


    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        // Each reply carries its payload in the EXTRA_RETURN_DATA serializable extra, which is
        // cast to the type the matching request returns. The four checks are separate ifs, one per
        // stored request ID.
        if(requestId == regReqId) {
            User.UserResponseData response = (User.UserResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if("200".equals(resultCode)) {
                T.s(this,"注册成功");
                showProgressDialog("注册成功,自动登录中...");
                // Start of the login wait, used below to keep the progress dialog up for at least
                // two seconds.
                loginTime = System.currentTimeMillis();
                login();
            }
        }
        if( requestId == loginReqId) {
            User.UserResponseData response = (User.UserResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                currentTime = System.currentTimeMillis();
                // Example: a reply 500 ms after loginTime gives a delay of 2000 - 500 = 1500 ms,
                // while a reply after 2300 ms finishes at once.
                if(currentTime - loginTime >= 2000) {
                    loginSuccessfully(response);
                }else {
                    Message msg = Message.obtain();
                    msg.obj = response;
                    mHandler.sendMessageDelayed(msg,2000 - (currentTime - loginTime));
                }
            } else {
                // A failed login closes the progress message and shows the server's msg in an alert.
                dismissProgressDialog();
                new UIUtils().alert(this, response.msg, null);
            }
        }

        // On a failed place request the select dialog is closed, so the user is not left on its
        // loading message, and the server's msg is shown as a toast.
        if(requestId == loadFieldReqId) {
            Place.PlaceResponseData response = (Place.PlaceResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
              showField(response);
            }else {
                if(dialog != null)
                    dialog.dismiss();
                T.s(this,response.msg);
            }
        }
        if(requestId == loadSchoolReqId) {
            Place.PlaceResponseData response = (Place.PlaceResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                showSchool(response);
            }else {
                if(dialog != null)
                    dialog.dismiss();
                T.s(this,response.msg);
            }
        }
        // The base class handles the reply after the routing above.
        super.onHandleReceiver(requestId, intent);
    }
    /**
     * Runs either directly or from mHandler after the delay. It saves the user in Tuitui.mUser and
     * in FileCache, then calls exit() before starting MyActivity.
     */
    private void loginSuccessfully(User.UserResponseData response) {
        dismissProgressDialog();
        T.showCustomToast(this,"登录成功");
        Tuitui.mUser = response.body;
        FileCache.getInstance().setUser(response.body);
        Tuitui.getInstance().exit();
        startActivity(new Intent(this,MyActivity.class));
    }

    /**
     * The name array keeps the list order, so a clicked position maps back to the same Place in
     * mFieldList for its place ID.
     */
    private void showField(Place.PlaceResponseData response) {
        ll_loading.setVisibility(View.INVISIBLE);
        mFieldList = response.body;
        String[] fields = new String[mFieldList.size()];
        for (int i = 0; i < mFieldList.size(); i++) {
            fields[i] = mFieldList.get(i).getName();
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fields) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tx = (TextView) view;
                tx.setTextSize(UIUtils.dip2px(7));
                return view;
            }
        };
        lv_field.setAdapter(arrayAdapter);
        lv_field.setVisibility(View.VISIBLE);
        // Choosing an area sets tv_field's text, which fires the watcher added in initData and
        // resets the school.
        lv_field.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_field.setText(mFieldList.get(position).getName());
                parentId = mFieldList.get(position).getPlaceId();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Works like showField, except that a click fills tv_school and schoolId instead.
     */
    private void showSchool(Place.PlaceResponseData response) {
        ll_loading.setVisibility(View.INVISIBLE);
        mFieldList = response.body;
        String[] fields = new String[mFieldList.size()];
        for (int i = 0; i < mFieldList.size(); i++) {
            fields[i] = mFieldList.get(i).getName();
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fields) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tx = (TextView) view;
                tx.setTextSize(UIUtils.dip2px(7));
                return view;
            }
        };
        lv_field.setAdapter(arrayAdapter);
        lv_field.setVisibility(View.VISIBLE);
        lv_field.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_school.setText(mFieldList.get(position).getName());
                schoolId = mFieldList.get(position).getPlaceId();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Sends the phone and password used for registration, a yyyyMMddHHmmss timestamp of the
     * current time, and the device's push registration ID from JPushInterface.
     */
    private void login() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        loginParams.put("cell",cell);
        loginParams.put("passwd",passwd);
        loginParams.put("timestamp",sdf.format(new Date()));
        loginParams.put("jpushCode", JPushInterface.getRegistrationID(this));
        loginReqId = ServiceHelper.getInstance(this).login(loginParams);
    }


    /**
     * Runs the base handling first, then closes the progress dialog and shows a network error
     * toast, whichever request failed.
     */
    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
        dismissProgressDialog();
        T.s(this, "网络异常");
    }

    /**
     * Bound to the title-bar left icon; it behaves like the system back key.
     */
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
}
