/*
 * Shows one of the user's own delivery orders and moves it through its status steps. initView
 * reads an Orders object from the intent extras, fills the injected views, and sets the bottom
 * button, the title-bar action and the hint text from the order's numeric status string. User
 * actions (cancel, pay, confirm receipt, pick an express company) send requests through
 * ServiceHelper and keep the returned id, and onHandleReceiver matches each reply to the stored
 * id. Payment and commenting run in other activities started for a result. onActivityResult then
 * advances mOrder.status, saves it through OrdersHelper and redraws the screen with status4 or
 * status6.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.dao.OrdersHelper;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.Lables;
import cn.dranebex.tuitui.model.OrderPrepay;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.tag.TagBaseAdapter;
import cn.dranebex.tuitui.tag.TagCloudLayout;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.ui.widget.FlowLayout;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailMeActivity extends BaseActivity {
    @InjectView(R.id.iv_head_photo)
    CircularImageView iv_head_photo;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;
    @InjectView(R.id.tv_service_time)
    TextView tv_service_time;
    @InjectView(R.id.tv_take_place)
    TextView tv_take_place;
    @InjectView(R.id.tv_get_place)
    TextView tv_get_place;
    @InjectView(R.id.tv_fee)
    TextView tv_fee;
    @InjectView(R.id.tv_msg)
    TextView tv_msg;
    @InjectView(R.id.ll_msg)
    View ll_msg;
    @InjectView(R.id.btn)
    TextView btn;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_state_hint)
    TextView tv_state_hint;
    @InjectView(R.id.et_express_code)
    EditText et_express_code;
    /**
     * Holds the personal tag row; hidden when the order has no labels.
     */
    @InjectView(R.id.ll_impress)
    LinearLayout ll_impress;
    @InjectView(R.id.tv_select_express)
    TextView tv_select_express;

    @InjectView(R.id.tv_face)
    TextView tv_face;
    @InjectView(R.id.tv_loveing)
    TextView tv_loveing;
    @InjectView(R.id.tv_rich)
    TextView tv_rich;
    @InjectView(R.id.tv_ontime)
    TextView tv_ontime;

    @InjectView(R.id.iv_cetification)
    ImageView iv_cetification;

    @InjectView(R.id.ll_num)
    View ll_num;

    @InjectView(R.id.ll_phone)
    LinearLayout ll_phone;

    private Bundle mExtras;
    Dialog dialog;
    /**
     * The order on screen. Its status string drives the button, the hint, the call and SMS checks
     * and the button's click branch, and it is changed locally as the order advances.
     */
    private Orders mOrder;
    /**
     * Company and tracking number, parsed from a "company,number" express string when the order
     * already has one.
     */
    private String expressCpn;
    private String expressId;
    /**
     * Ids returned by ServiceHelper for the requests in flight; onHandleReceiver compares an
     * incoming id with each of them to choose the reply handler.
     */
    private long mGrabReqId;
    private long mCancelReqId;
    private long mPrePayReqId;
    private long mGetLabelReqId;
    private long mReceiveReqId;
    private Intent mIntent;
    private TagBaseAdapter tagAdapter;
    private FlowLayout layout;
    private TagCloudLayout layout_tag;
    /**
     * Tag strings shown in layout_tag, filled by initTag from the comma-separated labels.
     */
    private List<String> data=new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_order_detail_new;
    }

    /**
     * Request codes for startActivityForResult; onActivityResult tells the two returning screens
     * apart by them.
     */
    final private int PAY=1;
    final private int COMMENT=2;

    @Override
    protected void initView() {
        // The order is cast from the "order" extra, and everything below reads its fields.
        mExtras = getIntent().getExtras();
        if (mExtras != null) {
            mOrder = (Orders) mExtras.get("order");
        }

        // A non-empty legerAuth chooses the certification icon through UIUtils.isAuth; otherwise
        // the icon is removed from the layout.
        if (!TextUtils.isEmpty(mOrder.legerAuth))
        iv_cetification.setImageResource(UIUtils.isAuth(mOrder.legerAuth));
        else
        iv_cetification.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(mOrder.legerCeller)){
            ll_phone.setVisibility(View.VISIBLE);
        }

        // Scores arrive as strings and are shown to one decimal: "4.26" becomes 42.6, rounds to 43
        // and is divided by 10F to give "4.3". An empty or null value shows "0.0".
        // Float.parseFloat throws on text that is not a number.
        if (!TextUtils.isEmpty(mOrder.legerCharm))
        tv_face.setText(""+Math.round(Float.parseFloat(mOrder.legerCharm)*10)/10F);
        else
            tv_face.setText("0.0");

        if (!TextUtils.isEmpty(mOrder.legerOnTime))
        tv_ontime.setText(""+Math.round(Float.parseFloat(mOrder.legerOnTime)*10)/10F);
        else
            tv_ontime.setText("0.0");

        if (!TextUtils.isEmpty(mOrder.legerHeart))
        tv_loveing.setText(""+Math.round(Float.parseFloat(mOrder.legerHeart)*10)/10F);
        else
            tv_loveing.setText("0.0");

        if (!TextUtils.isEmpty(mOrder.legerRich))
        tv_rich.setText(""+Math.round(Float.parseFloat(mOrder.legerRich)*10)/10F);
        else
            tv_rich.setText("0.0");

        // A stored express value has the form "company,number", the same form prePayReq sends:
        // "X,123" gives company "X" and number "123", and a value without a comma sets only the
        // company. The picker and code field are then locked so the stored choice cannot be
        // edited.
        if (!TextUtils.isEmpty(mOrder.express)){
            ll_num.setVisibility(View.VISIBLE);
            String []express= mOrder.express.split(",");
            expressCpn =express[0];
            if (express.length==2){
                expressId=express[1];
            }

            tv_select_express.setText(expressCpn);
            et_express_code.setHint("");
            et_express_code.setText(expressId);

            tv_select_express.setClickable(false);
            tv_select_express.setEnabled(false);
            et_express_code.setClickable(false);
            et_express_code.setFocusable(false);
            et_express_code.setEnabled(false);

        }

        tv_title.setTextColor(getResources().getColor(R.color.bg_color));
        tv_title.setText("订单详情");
        // A missing name uses INVISIBLE rather than GONE, so the space it takes in the layout
        // stays.
        if (mOrder.legerName==null){
            tv_name.setVisibility(View.INVISIBLE);
        }else
        tv_name.setText(mOrder.legerName);

        tv_get_place.setText(mOrder.serviceAddressName);
        tv_service_time.setText(mOrder.serviceTime);

        tv_take_place.setText(mOrder.takeAddressName);

        // The fee is shown with a yuan sign, and a missing fee shows "￥0.0".
        if (!TextUtils.isEmpty(mOrder.commision))
        tv_fee.setText("￥" + mOrder.commision);
        else
            tv_fee.setText("￥0.0");
        if (!TextUtils.isEmpty(mOrder.message))
        tv_msg.setText(mOrder.message);
        else
            tv_msg.setText("暂无");
        Integer.parseInt(mOrder.status);
        // Status codes, as the hint texts show: 0 cancelled, 1 posted and waiting to be grabbed, 2
        // and 3 grabbed and awaiting payment, 4 paid and awaiting delivery, 5 received, 6
        // completed. Any other number hides the button, the title action and the hint. Text that
        // is not a number throws NumberFormatException.
        switch (Integer.parseInt(mOrder.status)) {
            case 0:
                btn.setVisibility(View.INVISIBLE);
                tv_state_hint.setText("已取消");
                ll_phone.setVisibility(View.GONE);
                break;
            case 1:
                btn.setVisibility(View.INVISIBLE);
                tv_title_right.setText("取消");
                tv_state_hint.setText("求送成功，等待抢单");
                ll_phone.setVisibility(View.GONE);
                break;
            // States 2 and 3 share the pay layout: the express row is shown and the picker gets a
            // down arrow. The arrow's bounds are set to its own size because setCompoundDrawables
            // draws nothing for a drawable without bounds.
            case 2:
            case 3:
                btn.setVisibility(View.VISIBLE);
                ll_num.setVisibility(View.VISIBLE);
                tv_state_hint.setText("腿腿已抢单，请支付");
                tv_title_right.setText("取消");
                Drawable img=getResources().getDrawable(R.drawable.arrow_down);
                img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
                tv_select_express.setCompoundDrawables(null,null,img,null);
                tv_select_express.setCompoundDrawablePadding(5);
                btn.setText("去支付");
                break;
            case 4:
                status4();
                break;
            case 5:
                // judgedFromLazyer equal to "false" means no comment has been given yet, so the
                // button opens the comment screen; any other value only shows that the courier was
                // rated.
                if (mOrder.judgedFromLazyer.equals("false")) {
                    btn.setVisibility(View.VISIBLE);
                    tv_title_right.setVisibility(View.GONE);
                    tv_state_hint.setText("已收货");
                    btn.setText("去评价");
                } else {
                    btn.setVisibility(View.GONE);
                    tv_title_right.setVisibility(View.GONE);
                    tv_state_hint.setText("已评价腿腿");
                }
                break;
            case 6:
                status6();
                break;
            default:
                btn.setVisibility(View.INVISIBLE);
                tv_title_right.setVisibility(View.GONE);
                tv_state_hint.setVisibility(View.GONE);
                break;
        }

        // Glide loads the courier's avatar centre-cropped and shows the logo until the image
        // arrives.
        Glide.with(this).
                load(mOrder.legerImgUrl).
                centerCrop().
                placeholder(R.drawable.ic_logo_s).
                crossFade().
                into(iv_head_photo);
        // The avatar border colour follows the gender text; any value other than these two, null
        // included, gets the undefined colour.
        if ("男".equals(mOrder.legerGender)) {
            iv_head_photo.setBorderColor(getResources().getColor(R.color.gender_male));
        } else if ("女".equals(mOrder.legerGender)) {
            iv_head_photo.setBorderColor(getResources().getColor(R.color.gender_female));
        } else {
            iv_head_photo.setBorderColor(getResources().getColor(R.color.gender_undefined));
        }

        // With labels present, the tag row's left padding is 4/27 of the display width (1080 px
        // gives 160 px) and the tags are built; otherwise the row is hidden.
        if (!TextUtils.isEmpty(mOrder.legerLabels)){
            WindowManager wm = getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            ll_impress.setPadding(width * 4 / 27, 8, 8, 8);
            initTag();
        }else
            ll_impress.setVisibility(View.GONE);

        // The status is read when the button is clicked, not when the listener is set. After
        // onActivityResult moves the order to 4, the same button confirms receipt, and statuses
        // without a case do nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (Integer.parseInt(mOrder.status)) {
                    case 2:
                    case 3:
                        prePayReq();
                        break;
                    case 4:
                        // receiveCmf runs only from the listener handed to the confirmation
                        // dialog, so receipt is sent only after the user confirms.
                        new UIUtils().alertTwoButton(OrderDetailMeActivity.this
                                , "收货确认"
                                , "收到快递完好，确认收货。"
                                , "取消"
                                , "确认"
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        receiveCmf();
                                    }
                                }, null);

                        break;
                    case 5:
                        // The comment screen is started with COMMENT; a successful comment comes
                        // back through onActivityResult, which marks the order completed.
                        Intent intent = new Intent(OrderDetailMeActivity.this, CmtPtActivity.class);
                        intent.putExtra("orderId", mOrder.orderId);
                        intent.putExtra("legerCell", mOrder.legerCeller);
                        startActivityForResult(intent,COMMENT);
                        break;
                }

            }
        });
    }

    /**
     * Labels are split on commas, so "a,b" gives two tags, and a value without a comma is added
     * whole. String.split drops trailing empty strings, so "a,b," also gives two. layout_tag is
     * looked up here because the injector does not bind it.
     */
    private void initTag() {
        if (mOrder.getLegerLabels().contains(",")){
            for (String s:mOrder.getLegerLabels().split(",")){
                data.add(s);
            }
        }else
        data.add(mOrder.getLegerLabels());

        layout_tag = (TagCloudLayout) findViewById(R.id.layout_tag);
        tagAdapter = new TagBaseAdapter(this, data);
        layout_tag.setAdapter(tagAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_title_right)
    public void cancel() {
        new UIUtils().alertTwoButton(this
                , "您确定要取消吗"
                , "腿腿手机还没掏出来您就.....\n万一是您的男（女）神呢"
                , "再等等吧"
                , "我意已决"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReq();
                    }
                }, null);

    }

    private void cancelReq() {
        // The network is checked first. Offline, only a toast appears and nothing is sent, so no
        // progress dialog is left open; otherwise the dialog stays until onHandleReceiver or
        // onHandleReceiverFailed closes it.
        if (!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
        } else {
            showProgressDialog("正在处理您的请求...");
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", mOrder.orderId);
            params.put("cell", Tuitui.mUser.cell);
            mCancelReqId = ServiceHelper.getInstance(this).orderCancel(params);
        }
    }

    private void prePayReq() {
        // Payment needs a company, and an empty picker or one still showing the "选择快递" placeholder
        // counts as none chosen.
        if (TextUtils.isEmpty(tv_select_express.getText().toString())||"选择快递".equals(tv_select_express.getText().toString())){
            T.l(this,"请选择快递公司");
        }else {
            if (!NetUtil.isNetworkAvailable(this)) {
                T.l(this, getString(R.string.mobile_network_unavailable));
            } else {
                showProgressDialog("正在处理您的请求...");
                HashMap<String, String> params = new HashMap<>();
                params.put("cell", Tuitui.mUser.cell);
                params.put("orderId", mOrder.orderId);
                // Sends "company,number", for example "X,123", or "X," when no number was typed;
                // this is the form initView splits when the order is shown again.
                params.put("expressCode",tv_select_express.getText()+","+et_express_code.getText().toString());
                mPrePayReqId = ServiceHelper.getInstance(this).orderPerPay(params);
            }
        }
    }

    /**
     * 确认收货
     */
    private void receiveCmf() {

        if (!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
        } else {
            showProgressDialog("正在处理您的请求...");
            HashMap<String, String> params = new HashMap<>();
            params.put("cell", Tuitui.mUser.cell);
            params.put("orderId", mOrder.orderId);
            mReceiveReqId = ServiceHelper.getInstance(this).orderConfirm(params);
        }

    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        super.onHandleReceiver(requestId, intent);
        dismissProgressDialog();
        BaseModel.BaseResponseData response;
        if (requestId == mGrabReqId) {
            response = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.s(this, response.msg);

                finish();
            } else {
                T.s(this, response.msg);
            }
        }

        // On success the order is marked 5 locally and saved through OrdersHelper before the
        // screen closes, so the saved list shows it as received.
        if (requestId == mReceiveReqId) {
            response = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.s(this, response.msg);

                mOrder.status = "5";// 已收货，待评价
                OrdersHelper ordersHelper = new OrdersHelper(this);
                ordersHelper.updateStatus(mOrder);

                finish();
            } else {
                T.s(this, response.msg);
            }
        }

        // On success the server's prepay figures are forwarded to PayActivity, and the result
        // returns under PAY; on failure only the message is shown.
        if (requestId==mPrePayReqId){
            OrderPrepay.OrderPrepayResponseData prepayResponse= (OrderPrepay.OrderPrepayResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode= prepayResponse.code;
            if ("200".equals(resultCode)){
                Intent i=new Intent(this,PayActivity.class);
            OrderPrepay orderPrepay=prepayResponse.body;
                i.putExtra("expressCode",orderPrepay.expressCode);
                i.putExtra("orderId",orderPrepay.orderId);
                i.putExtra("commision",orderPrepay.commision);
                i.putExtra("supportValue",orderPrepay.supportValue);
                i.putExtra("balance",orderPrepay.balance);
                i.putExtra("canPay",orderPrepay.canPay);
                i.putExtra("msg",orderPrepay.desc);
                startActivityForResult(i,PAY);
            }else {
                T.s(this,prepayResponse.msg);
            }

        }

        if (requestId == mCancelReqId) {
            BaseModel.BaseResponseData cancelResponse = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = cancelResponse.code;
            if ("200".equals(resultCode)) {
                T.s(this, cancelResponse.msg);
                finish();
            } else {
                T.s(this, cancelResponse.msg);
            }
        }

        // The express company names fill the dialog that selectExpress opened earlier.
        if (requestId == mGetLabelReqId) {
            Lables.LablesResponseData labelsResponse = (Lables.LablesResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = labelsResponse.code;
            if ("200".equals(resultCode)) {
                showExpressNames(labelsResponse);
            } else {
                T.s(this, labelsResponse.msg);
            }
        }

    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        dismissProgressDialog();
        T.s(this, "网络异常");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OrdersHelper ordersHelper = new OrdersHelper(this);
        switch (requestCode){
            case PAY:
                if (resultCode==RESULT_OK){
                    mOrder.status = "4";
                    ordersHelper.updateStatus(mOrder);
                    status4();
                }
                break;
            case COMMENT:
                if (resultCode == RESULT_OK) {
                    mOrder.status = "6";// 已完成
                    ordersHelper.updateStatus(mOrder);
                    status6();
                }
                break;
        }

    }

    /**
     * The final state: the button is hidden and the title action removed, so no further action is
     * offered.
     */
    private void status6() {
        tv_state_hint.setText("已完成");
        btn.setVisibility(View.INVISIBLE);
        tv_title_right.setVisibility(View.GONE);
    }

    /**
     * Runs from initView for state 4 and after a successful payment. It must undo the pay layout
     * of states 2 and 3: the arrow is removed, the express fields are locked and the button
     * becomes receipt confirmation.
     */
    private void status4() {
        btn.setVisibility(View.VISIBLE);
        btn.setText("确认收货");
        ll_num.setVisibility(View.VISIBLE);
        tv_select_express.setCompoundDrawables(null,null,null,null);
        tv_select_express.setClickable(false);
        et_express_code.setHint("");

        tv_select_express.setEnabled(false);
        et_express_code.setClickable(false);
        et_express_code.setFocusable(false);
        et_express_code.setEnabled(false);
        tv_title_right.setVisibility(View.GONE);
        tv_state_hint.setText("支付成功，等待送达");
    }

    @OnClick(R.id.iv_call)
    public void call(){
        if (mOrder.getStatus().equals("5")|| mOrder.getStatus().equals("6")||mOrder.getStatus().equals("1")||
                mOrder.getStatus().equals("2")||mOrder.getStatus().equals("3")){
            T.showCustomToast(this,"当前状态不可拨打电话哦");
        }else if (mOrder.getStatus().equals("0")){
            T.showCustomToast(this,"已取消的订单不可拨打电话哦");
        }else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mOrder.legerCeller));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_sms)
    public void sms(){
        if (mOrder.getStatus().equals("5")|| mOrder.getStatus().equals("6")||mOrder.getStatus().equals("1")
                ||mOrder.getStatus().equals("2")||mOrder.getStatus().equals("3")){
            T.showCustomToast(this,"当前状态不可发送短信哦");
        }else if (mOrder.getStatus().equals("0")){
            T.showCustomToast(this,"已取消的订单不可发送短信哦");
        }else {
            Uri smsToUri = Uri.parse("smsto:"+mOrder.legerCeller);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_select_express)
    public void selectExpress(){
        showSelectLabelsDialog("请选择快递公司", "正在加载快递种类...");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        mGetLabelReqId = ServiceHelper.getInstance(this).getLabels(params);
    }

    private void showSelectLabelsDialog(String title, String message) {

        dialog = new Dialog(this, R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.dialog_select_field, null);
        lv_field = (ListView) view.findViewById(R.id.lv_field);
        ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 5;
        params.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 5;
        dialog.setContentView(view, params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

    }

    ListView lv_field;
    LinearLayout ll_loading;
    /**
     * Hides the loading view and copies the names into an array that the list and the click
     * handler share. Tapping a name writes it into the picker text, which prePayReq later sends,
     * and closes the dialog.
     */
    private void showExpressNames(Lables.LablesResponseData response) {
        ll_loading.setVisibility(View.INVISIBLE);
        ArrayList<String> list = response.body;
        final String fields[] = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            fields[i] = list.get(i);
        }
        lv_field.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, fields) {
            public View getView(int position, View convertView, ViewGroup parent) {//方法返回的是listView展示的每个item的view，可以在这里给每个item的texview进行编辑
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(UIUtils.dip2px(7));
                return view;
            }

        });
        lv_field.setVisibility(View.VISIBLE);

        lv_field.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                tv_select_express.setText(fields[position]);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.tv_face_txt)
    public void selectFace(){
        T.showCustomToast(getApplicationContext(),"亲，这不用说明了吧。看看个人标签里的小鲜肉，森女就明白了。这个可是同学们对您的第一印象哦");
    }
    @OnClick(R.id.tv_loveing_txt)
    public void selectLoveing(){
        T.showCustomToast(getApplicationContext(),"帮同学取快递会增加您的爱心值，同学们的评价也会提高爱心指数的");
    }
    @OnClick(R.id.tv_rich_txt)
    public void selectRich(){
        T.showCustomToast(getApplicationContext(),"这个当然是钱咯，您腿腿钱包的总金额决定了您的土豪值");
    }
    @OnClick(R.id.tv_ontime_txt)
    public void selectOnTime(){
        T.showCustomToast(getApplicationContext(),"这完全取决于日常使用腿腿的时候同学们对您的评价，个人标签里也有风火轮和爬爬虾哦");
    }
}
