/*
 * Shows one order's details: addresses, time, fee and message, the other party's profile and
 * scores, and actions that depend on the order's status code. initView reads the Orders object
 * from the intent, and refreshView draws every view from it. refreshView runs again when a push
 * for the same order arrives. Grab, cancel and express-label lookups are sent through
 * ServiceHelper, each keeping a request id. onHandleReceiver matches a reply against those ids to
 * decide what to do. Leaving the comment screen with RESULT_OK marks the order finished locally.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.dao.OrdersHelper;
import cn.dranebex.tuitui.event.JpushEvent;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.model.Judges1;
import cn.dranebex.tuitui.model.Lables;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.tag.TagBaseAdapter;
import cn.dranebex.tuitui.tag.TagCloudLayout;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailOtherActivity extends BaseActivity {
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
	@InjectView(R.id.iv_cetification)
	ImageView iv_cetification;
	@InjectView(R.id.ll_evaluate_order_)
	LinearLayout ll_evaluate_order_;
	@InjectView(R.id.tv_order_evaluation_content)
	TextView tv_order_evaluation_content;
	@InjectView(R.id.rb_evaluate_ontime)
	RatingBar rb_evaluate_ontime;
	@InjectView(R.id.rb_evaluate_love)
	RatingBar rb_evaluate_love;
	@InjectView(R.id.rb_evaluate_charm)
	RatingBar rb_evaluate_charm;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_state_hint)
    TextView tv_state_hint;
    @InjectView(R.id.tv_select_express)
    TextView tv_select_express;
    @InjectView(R.id.tv_loveing)
    TextView tv_loveing;
    @InjectView(R.id.tv_rich)
    TextView tv_rich;
    @InjectView(R.id.tv_face)
    TextView tv_face;
    @InjectView(R.id.tv_ontime)
    TextView tv_ontime;
    @InjectView(R.id.et_express_code)
    EditText et_express_code;
    @InjectView(R.id.ll_impress)
    LinearLayout ll_impress;
    @InjectView(R.id.ll_num)
    LinearLayout ll_num;
    @InjectView(R.id.ll_phone)
    LinearLayout ll_phone;
    private TagCloudLayout layout_tag;
    private List<String> data = new ArrayList<>();
    private TagBaseAdapter tagAdapter;
    /**
     * Set from the "fromPage" extra. When true, a status-5 order never shows the evaluate button,
     * whatever judgedFromLeger holds.
     */
    private boolean isRequest = false;
    private Bundle mExtras;
    private Orders mOrder;

    private ArrayList<Judges1> judges = new ArrayList<>();

    private final int PAY = 1;
    /**
     * Request code for the comment screen started from the button. onActivityResult acts only on
     * this code.
     */
    private final int COMMENT = 2;


    @Override
	protected int getContentView() {
		return R.layout.activity_order_detail_new;
	}

	/**
	 * Registers for EventBus before the first draw, so a push that arrives early still finds this
	 * activity; onDestroy unregisters it. refreshView dereferences mOrder, so the intent must
	 * carry an Orders object under "order".
	 */
	@Override
	protected void initView() {
        EventBus.getDefault().register(this);
        mExtras = getIntent().getExtras();
        if (mExtras != null) {
            mOrder = (Orders) mExtras.get("order");
            // An absent "fromPage" key counts as false rather than being read as a boolean.
            isRequest = mExtras.get("fromPage") != null ? mExtras.getBoolean("fromPage") : false;
        }
        refreshView();
	}

    /**
     * Overwrites every order-dependent view from mOrder and replaces the button's click listener.
     * It is therefore safe to call again after mOrder changes, as onEventMainThread does.
     */
    private void refreshView() {
        tv_title.setTextColor(getResources().getColor(R.color.bg_color));
        tv_title.setText("订单详情");
        tv_name.setText(mOrder.lazyerName);
        // express holds "company,code". For example, "SF,123" gives expressCpn "SF" and expressId
        // "123". A value without a comma leaves expressId unchanged, which is null on the first
        // draw and so shows an empty field. The selector and code field are then disabled so a
        // recorded express cannot be edited.
        if(!TextUtils.isEmpty(mOrder.express)){
            ll_num.setVisibility(View.VISIBLE);
            String[] express = mOrder.express.split(",");
            expressCpn = express[0];
            if(express.length == 2) expressId = express[1];

            tv_select_express.setText(expressCpn);
            et_express_code.setHint("");
            et_express_code.setText(expressId);

            tv_select_express.setClickable(false);
            tv_select_express.setEnabled(false);
            et_express_code.setClickable(false);
            et_express_code.setFocusable(false);
            et_express_code.setEnabled(false);

        }

        if(!TextUtils.isEmpty(mOrder.lazyerAuth)){
            iv_cetification.setImageResource(UIUtils.isAuth(mOrder.lazyerAuth));
        }else{
            //未认证
            iv_cetification.setImageResource(R.drawable.weirenzheng);
        }

        if(!TextUtils.isEmpty(mOrder.lazyerCeller)){
            ll_phone.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(mOrder.lazyerOnTime)){
            // Rounds the score to one decimal place. For example, "4.26" becomes 42.6, rounds to
            // 43 and is shown as "4.3"; "5" shows as "5.0". A non-numeric string throws
            // NumberFormatException.
            tv_ontime.setText(Math.round(Float.parseFloat(mOrder.lazyerOnTime) * 10) / 10.0F + "");
        }else{
            tv_ontime.setText("0.0");
        }
        if(!TextUtils.isEmpty(mOrder.lazyerHeart)) {
            tv_loveing.setText(Math.round(Float.parseFloat(mOrder.lazyerHeart) * 10) / 10.0F + "");
        }else{
            tv_loveing.setText("0.0");
        }
        if(!TextUtils.isEmpty(mOrder.lazyerRich)){
            tv_rich.setText(Math.round(Float.parseFloat(mOrder.lazyerRich) * 10) / 10.0F + "");
        }else{
            tv_rich.setText("0.0");
        }
        // For charm, the literal text "null" is also treated as missing and shown as "0.0".
        if(!TextUtils.isEmpty(mOrder.lazyerCharm) && !mOrder.lazyerCharm.equals("null")) {
            tv_face.setText(Math.round(Float.parseFloat(mOrder.lazyerCharm) * 10) / 10.0F + "");
        }else{
            tv_face.setText("0.0");
        }
        if(TextUtils.isEmpty(mOrder.lazyerTotal)) {
        }


        tv_get_place.setText(mOrder.serviceAddressName);
        tv_service_time.setText(mOrder.serviceTime);
        tv_take_place.setText(mOrder.takeAddressName);
        if(!TextUtils.isEmpty(mOrder.supportValue)) {

        }
        if(!TextUtils.isEmpty(mOrder.commision)) {
            // The commission is shown as it arrives, after a currency sign, with no numeric
            // formatting.
            tv_fee.setText("￥" + mOrder.commision);
        }else{
            tv_fee.setText("￥0");
        }

        if(!TextUtils.isEmpty(mOrder.message)) {
            tv_msg.setText(mOrder.message);
        }else{
            tv_msg.setText("暂无");
        }

        // status must parse as an int, or this throws. The handled codes are 0 cancelled, 1
        // waiting to be grabbed, 2 and 3 awaiting payment, 4 paid and in progress, 5 received, and
        // 6 finished. Any other code hides the button, the title action and the hint, which a
        // later known code shows again.
        tv_state_hint.setVisibility(View.VISIBLE);
        switch (Integer.parseInt(mOrder.status)){
            case 0://已取消
               btn.setVisibility(View.INVISIBLE);
               tv_state_hint.setText("已取消");
                tv_title_right.setVisibility(View.GONE);

                break;
            case 1://等待接单
                btn.setVisibility(View.VISIBLE);
                tv_title_right.setVisibility(View.GONE);
                tv_state_hint.setText("等待被抢单");
                btn.setText("抢单");
                break;
            case 2://等待支付
            // Codes 2 and 3 share one branch. This is the only branch that shows the title-right
            // cancel action, and the button ends up GONE because the last visibility call wins.
            case 3:
                btn.setVisibility(View.VISIBLE);
                tv_state_hint.setText("等待支付中...");
                tv_title_right.setVisibility(View.VISIBLE);
                tv_title_right.setText("取消");
                btn.setVisibility(View.GONE);

                break;
            case 4://雇主已支付,努力进行中
                btn.setVisibility(View.INVISIBLE);
                tv_title_right.setVisibility(View.GONE);
                tv_state_hint.setText("雇主已支付，努力跑腿中...");
                break;
            case 5://雇主已收货
                // With isRequest true, the evaluate text is set but the button stays hidden.
                if(isRequest){
                    btn.setVisibility(View.GONE);
                    tv_state_hint.setText("雇主已收货");
                    btn.setText("去评价");
                    tv_title_right.setVisibility(View.GONE);
                }else{

                    if (mOrder.judgedFromLeger.equals("true")){
                        btn.setVisibility(View.GONE);
                        tv_state_hint.setText("已评价雇主");
                        tv_title_right.setVisibility(View.GONE);
                    }else{
                        btn.setVisibility(View.VISIBLE);
                        tv_state_hint.setText("雇主已收货");
                        btn.setText("去评价");
                        tv_title_right.setVisibility(View.GONE);
                    }
                }
                break;
            case 6://已完成

                if(!TextUtils.isEmpty(mOrder.legerContent)){
                    String text = "评价："+mOrder.legerContent;
                    SpannableString spannableString = new SpannableString(text);
                    // The colour span covers characters 0 to 3, the three-character label prefix
                    // of both texts, so only the label is orange.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_order_evaluation_content.setText(spannableString);
                }else{
                    String text = "评价：暂未评价";
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange)), 0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_order_evaluation_content.setText(spannableString);
                }

                // The three rating bars show the other party's scores only when judgedFromLazyer
                // is "true" and charm is present. An empty on-time score counts as 0, and any
                // other case shows all three bars at 0.
                if(mOrder.judgedFromLazyer.equals("true")){
                    if(!TextUtils.isEmpty(mOrder.lazyerCharm)&&!mOrder.lazyerCharm.equals("null")){
                        Float charm = Float.parseFloat(mOrder.lazyerCharm);
                        Float love = Float.parseFloat(mOrder.lazyerHeart);
                        Float time = TextUtils.isEmpty(mOrder.lazyerOnTime) ? 0.0F : Float.parseFloat(mOrder.lazyerOnTime);
                        rb_evaluate_charm.setRating(charm);
                        rb_evaluate_love.setRating(love);
                        rb_evaluate_ontime.setRating(time);
                    }else{
                        rb_evaluate_charm.setRating(0);
                        rb_evaluate_love.setRating(0);
                        rb_evaluate_ontime.setRating(0);
                    }



                }else{
                    rb_evaluate_charm.setRating(0);
                    rb_evaluate_love.setRating(0);
                    rb_evaluate_ontime.setRating(0);
                }

                // Applies the finished-state visibility shared with onActivityResult, which also
                // hides the evaluation layout filled in just above.
                status6();

                break;
            default:
                btn.setVisibility(View.INVISIBLE);
                tv_title_right.setVisibility(View.GONE);
                tv_state_hint.setVisibility(View.GONE);
                break;
        }

        // Glide shows the placeholder until the avatar loads. The border colour then follows the
        // gender text, and any value other than the two checked ones uses the undefined colour.
        Glide.with(this).load(mOrder.lazyerImgUrl).centerCrop().placeholder(R.drawable.ic_logo_s).crossFade().into(iv_head_photo);
        if ("男".equals(mOrder.lazyerGender)) {
            iv_head_photo.setBorderColor(getResources().getColor(R.color.gender_male));
        } else if ("女".equals(mOrder.lazyerGender)) {
            iv_head_photo.setBorderColor(getResources().getColor(R.color.gender_female));
        } else {
            iv_head_photo.setBorderColor(getResources().getColor(R.color.gender_undefined));
        }

        if(!TextUtils.isEmpty(mOrder.lazyerLabels)){
            WindowManager wm = this.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // The left padding is 4/27 of the screen width. On a 1080-pixel screen that is
            // 1080*4/27 = 160 pixels, with 8 pixels on the other sides.
            ll_impress.setPadding(width*4/27,8,8,8);
            ll_impress.setVisibility(View.VISIBLE);
            initTag();
        }else{
            ll_impress.setVisibility(View.GONE);
        }
        // The status is read again at click time, so a push that changed mOrder is reflected. Code
        // 1 sends a grab request, code 5 opens the comment screen under COMMENT, and any other
        // code does nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (Integer.parseInt(mOrder.status)){
                    case 1://等待接单
                        grabReq();
                        break;
                    case 5:
                        //去評價
                        Intent intent = new Intent(OrderDetailOtherActivity.this, CmtGzActivity.class);
                        intent.putExtra("orderId", mOrder.orderId);
                        intent.putExtra("legerCell",mOrder.lazyerCeller);
                        startActivityForResult(intent, COMMENT);
                        break;
                }

            }
        });
    }

    /**
     * Clears the list first so a redraw does not duplicate labels. For example, "a,b" gives two
     * tags, and text without a comma becomes a single tag.
     */
    private void initTag() {
        data.clear();
        if(mOrder.getLazyerLabels().contains(",")){
            String[] lazyerLabels = mOrder.getLazyerLabels().split(",");
            for (String l:lazyerLabels) {
                data.add(l);
            }

        }else{
            data.add(mOrder.getLazyerLabels());
        }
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
		// Asks for confirmation through a two-button dialog. One button gets a listener that calls
		// cancelReq, and the other gets null, so cancelling happens only after the user confirms.
		new UIUtils().alertTwoButton(this, "您确定要取消吗", "腿腿手机还没掏出来您就.....\n万一是您的男（女）神呢", "再等等吧", "我意已决", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelReq();
			}
		}, null);;
	}

    /**
     * Without a network connection it only shows a toast and sends nothing. Otherwise it shows a
     * progress dialog and sends the order id with the logged-in user's cell. The returned id lets
     * onHandleReceiver recognise the reply.
     */
    private void cancelReq(){
        if(!NetUtil.isNetworkAvailable(this)){
            T.l(this, getString(R.string.mobile_network_unavailable));
            return;
        }

        showProgressDialog("正在处理您的请求...");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId",mOrder.orderId);
        params.put("cell", Tuitui.mUser.cell);
        mCancelReqId = ServiceHelper.getInstance(this).orderCancel(params);
    }

    /**
     * Works like cancelReq but sends a grab request. A successful reply closes this screen.
     */
    private void grabReq(){
        if(!NetUtil.isNetworkAvailable(this)){
            T.l(this, getString(R.string.mobile_network_unavailable));
            return;
        }

        showProgressDialog("正在处理您的请求...");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId",mOrder.orderId);
        params.put("cell", Tuitui.mUser.cell);
        mGrabReqId = ServiceHelper.getInstance(this).orderGrab(params);
    }

    private long mCancelReqId, mReqId, mGetLabelReqId, mGrabReqId;
    Dialog dialog;

    /**
     * The progress dialog is dismissed for every reply before the id checks. The reply is cast to
     * the response type its request id implies. A grab or cancel reply with code "200" shows the
     * server message and finishes the activity. A label reply with code "200" fills the express
     * dialog, and any other code just shows the message.
     */
    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        super.onHandleReceiver(requestId, intent);
        dismissProgressDialog();
        if (requestId == mGrabReqId) {
            BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.s(this, response.msg);
                finish();
            } else {
                T.s(this, response.msg);
            }
        }

        if (requestId == mCancelReqId) {
            BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.s(this, response.msg);
                finish();
            } else {
                // dialog is the express-selection dialog field, which is dismissed here when it
                // exists.
                if(dialog != null) dialog.dismiss();
                T.s(this, response.msg);
            }
        }

        if (requestId == mGetLabelReqId) {
            Lables.LablesResponseData response = (Lables.LablesResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                showExpressNames(response);
            } else {
                T.s(this, response.msg);
            }
        }

    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        dismissProgressDialog();
        T.s(this, "网络异常");
    }

	@Override
	protected void onDestroy() {
        EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

    /**
     * A JpushEvent for this order replaces mOrder with the order parsed from its JSON extra and
     * redraws the whole screen. A push for another order, or one without an order, is ignored.
     */
    public void onEventMainThread(JpushEvent event) {
        System.out.println("comcomcomc");
        Bundle bundle = event.getBundle();
        String orderJson =bundle.getString(JPushInterface.EXTRA_EXTRA);
        Orders order = new Gson().fromJson(orderJson, Orders.class);
        if (order == null || !mOrder.orderId.equals(order.orderId)) {
            return;
        }
        mOrder = order;
        refreshView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the COMMENT case uses the helper, to persist the new status.
        OrdersHelper dao = new OrdersHelper(this);
        switch (requestCode) {
            case COMMENT:
                // The order is marked finished locally and saved, and only the status-6 views are
                // updated rather than a full refresh.
                if (resultCode == RESULT_OK) {//评价
                    mOrder.status = "6";
                    dao.updateStatus(mOrder);//更新订单

                    status6();
                }
                break;
        }
    }

    /**
     * Final finished state: the hint reads finished, and the button, the title action and the
     * evaluation layout are hidden. The button's last call leaves it GONE.
     */
    private void status6() {
        btn.setVisibility(View.VISIBLE);
        tv_state_hint.setText("已完成");
        btn.setVisibility(View.GONE);
        tv_title_right.setVisibility(View.GONE);
        ll_evaluate_order_.setVisibility(View.GONE);
    }

    /**
     * Both are set only by refreshView when the order carries express data.
     */
    private String expressCpn;
    private String expressId;
    @OnClick(R.id.iv_call)
    public void call(){
        // Calling is blocked for status codes 1, 2, 3, 5 and 6, and code 0 gets its own cancelled
        // message. Any other code, such as "4", dials lazyerCeller directly with ACTION_CALL,
        // which Android allows only with the call permission.
        if(mOrder.getStatus().equals("5")||mOrder.getStatus().equals("6")||mOrder.getStatus().equals("1")||mOrder.getStatus().equals("2")||mOrder.getStatus().equals("3")){
            T.showCustomToast(this,"当前状态不可拨打电话哦");
        }else{
            if(mOrder.getStatus().equals("0")){
                T.showCustomToast(this,"已取消的订单不可拨打电话哦");
            }else{
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mOrder.lazyerCeller));
                startActivity(intent);
            }

        }
    }
    @OnClick(R.id.iv_sms)
    public void sms(){
        // Uses the same status rule as call. Code "4" opens the messaging app addressed to
        // lazyerCeller through ACTION_SENDTO instead of dialing.
        if(mOrder.getStatus().equals("5")||mOrder.getStatus().equals("6")||mOrder.getStatus().equals("1")||mOrder.getStatus().equals("2")||mOrder.getStatus().equals("3")){
            T.showCustomToast(this,"当前状态不可发送短信哦");
        }else{
            if(mOrder.getStatus().equals("0")){
                T.showCustomToast(this,"已取消的订单不可发送短信哦");
            }else{
                Uri smsToUri = Uri.parse("smsto:"+mOrder.lazyerCeller);
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                startActivity(intent);
            }

        }
    }

    /**
     * The dialog is built and shown with its loading message before the label request goes out.
     * This ensures lv_field and ll_loading exist when the reply reaches showExpressNames. Type "2"
     * selects the express-company labels.
     */
    @OnClick(R.id.tv_select_express)
    public void selectExpress() {//选择快递
        showSelectLabelsDialog("请选择快递公司","正在加载快递种类...");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        mGetLabelReqId = ServiceHelper.getInstance(this).getLabels(params);
    }

    /**
     * Assigned by showSelectLabelsDialog and read by showExpressNames. Each new dialog replaces
     * them.
     */
    LinearLayout ll_loading;
    ListView lv_field;
    private void showSelectLabelsDialog(String title, String message) {
        dialog = new Dialog(this, R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.dialog_select_field, null);
        lv_field = (ListView) view.findViewById(R.id.lv_field);
        ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_message.setText(message);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog takes three fifths of each screen dimension. For example, a 1080 by 1920
        // screen gives 648 by 1152.
        params.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 5;
        params.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 5;
        dialog.setContentView(view, params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Copies the response body into an array for the adapter and hides the loading row. A tap only
     * writes the chosen name into tv_select_express and closes the dialog; expressCpn is not
     * updated.
     */
    private void showExpressNames(Lables.LablesResponseData response) {
        ll_loading.setVisibility(View.INVISIBLE);
        ArrayList<String> list = response.body;
        final String[] fields = new String[list.size()];
        for(int i=0; i< list.size(); i++){
            fields[i] = list.get(i);
        }
        lv_field.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fields){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(UIUtils.dip2px(6));
                return view;
            }
        });
        lv_field.setVisibility(View.VISIBLE);
        lv_field.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_select_express.setText(fields[position]);
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    /**
     * This handler and the three after it each show a fixed explanatory toast for one score label
     * and change no state.
     */
    @OnClick(R.id.tv_face_txt)
    public void selectFace(){
        T.showCustomToast(getApplicationContext(), "亲，这不用说明了吧。看看个人标签里的小鲜肉，森女就明白了。这个可是同学们对您的第一印象哦".trim());
    }

    @OnClick(R.id.tv_loveing_txt)
    public void selectLoveing(){
        T.showCustomToast(getApplicationContext(), "帮同学取快递会增加您的爱心值，同学们的评价也会提高爱心指数的".trim());
    }

    @OnClick(R.id.tv_rich_txt)
    public void selectRich(){
        T.showCustomToast(getApplicationContext(), "这个当然是钱咯，您腿腿钱包的总金额决定了您的土豪值".trim());
    }

    @OnClick(R.id.tv_ontime_txt)
    public void selectOnTime(){
        T.showCustomToast(getApplicationContext(), "这完全取决于日常使用腿腿的时候同学们对您的评价，个人标签里也有风火轮和爬爬虾哦".trim());
    }
}
