/*
 * Shows the first payment-confirmation page: the current user's four score values, the order's
 * counterpart name, rating, help count and photo, and a wall of label chips. getInstance stores
 * the order on a new fragment, and initView reads it through mOrder, so the order must be set
 * before the view is built. The comma-separated labels go into data, and each becomes a randomly
 * tinted TextView in a FlowLayout that is added to ll_impress. The pay button posts a GotoPayEvent
 * on the default EventBus for whichever subscriber acts on it.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.event.GotoPayEvent;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.ui.widget.FlowLayout;
import cn.dranebex.tuitui.util.UIUtils;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 支付确认第一页
 */
public class PayCfm1Fragment extends BaseFragment {
    @InjectView(R.id.iv_head_photo)
    ImageView iv_head_photo;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_state_hint)
    TextView tv_state_hint;
    @InjectView(R.id.tv_service_count)
    TextView tv_service_count;
    @InjectView(R.id.ll_impress)
    LinearLayout ll_impress;
    @InjectView(R.id.tv_evaluate_level)
    TextView tv_evaluate_level;

    @InjectView(R.id.tv_rich)
    TextView tv_rich;
    @InjectView(R.id.tv_loveing)
    TextView tv_loveing;
    @InjectView(R.id.tv_face)
    TextView tv_face;
    @InjectView(R.id.tv_ontime)
    TextView tv_ontime;
    private FlowLayout layout;

    private Orders mOrder;
    /**
     * Returns a new fragment holding the order, which its initView reads.
     */
    public PayCfm1Fragment getInstance(Orders order) {
        PayCfm1Fragment fragment = new PayCfm1Fragment();
        fragment.mOrder = order;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected int getViewRes() {
        return R.layout.fragment_pay1;
    }

    @Override
    protected void initView(View view) {
        {
            tv_face.setText(Tuitui.mUser.charm);
            tv_loveing.setText(Tuitui.mUser.heart);
            tv_rich.setText(Tuitui.mUser.rich);
            tv_ontime.setText(Tuitui.mUser.onTime);
            // A null name hides the view but keeps its space (INVISIBLE, not GONE); an empty
            // string passes this check and shows as blank text.
            if (mOrder.legerName == null){
                tv_name.setVisibility(View.INVISIBLE);
            }else{
                tv_name.setText(mOrder.legerName);
            }
            // A null or empty total falls back to the fixed rating "3.0".
            if (TextUtils.isEmpty(mOrder.legerTotal)) {
                tv_evaluate_level.setText("3.0");
            } else {
                tv_evaluate_level.setText(mOrder.legerTotal);
            }
            // A missing help count shows the "--" placeholder instead.
            if (!TextUtils.isEmpty(mOrder.legerHelpTimes)) {
                tv_service_count.setText(mOrder.legerHelpTimes);
            } else {
                tv_service_count.setText("--");
            }
            // Glide crops the photo to fill the head view, shows ic_logo until the load finishes,
            // and fades the result in.
            Glide.with(this).load(mOrder.legerImgUrl).centerCrop().placeholder(R.drawable.ic_logo).crossFade().into(iv_head_photo);
            // Chips are built only for a non-empty label string; otherwise the whole impressions
            // block is removed from the layout.
            if (!TextUtils.isEmpty(mOrder.legerLabels)) {
                initTag();
            } else {
                ll_impress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Holds the split labels that initTag turns into chips; nothing in this class clears it.
     */
    private List<String> data = new ArrayList<>();
    private void initTag() {
        // String.split keeps inner empty entries and drops trailing ones, e.g. "a,,b" gives three
        // entries and "a,b," gives two.
        String[] labels = mOrder.getLegerLabels().split(",");
        for (String s : labels) {
            data.add(s);
        }
        layout = new FlowLayout(getActivity());
        // The same 13dp value, converted by UIUtils.dip2px, serves as the layout padding and both
        // gaps between chips.
        int layoutPadding = UIUtils.dip2px(13);
        layout.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
        layout.setHorizontalSpacing(layoutPadding);
        layout.setVerticalSpacing(layoutPadding);
        int textPaddingV = UIUtils.dip2px(4);
        int textPaddingH = UIUtils.dip2px(7);
        int radius = UIUtils.dip2px(5);
        Random random = new Random();
        for (int i = 0; i < data.size(); i++) {
            TextView tv = new TextView(getActivity());
            // nextInt(108) returns 0..107, so each channel lies in 122..229: 0 gives 122 and 107
            // gives 229, a mid-to-light range behind the white text.
            int red = random.nextInt(108) + 122;
            int green = random.nextInt(108) + 122;
            int blue = random.nextInt(108) + 122;
            int color = Color.rgb(red, green, blue);
            // The same colour is passed twice, whereas MsgDialog passes white and grey in these
            // two places.
            tv.setBackgroundDrawable(UIUtils.createDrawable(color, color, radius));
            tv.setText(data.get(i));
            tv.setClickable(false);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            layout.addView(tv);
        }
        // Each initTag call adds one new flow layout to ll_impress.
        ll_impress.addView(layout);
    }

    @OnClick(R.id.btn_pay)
    public void gotoPay() {
        // Posts a new GotoPayEvent that carries no data; the order is not passed along.
        EventBus.getDefault().post(new GotoPayEvent());
    }
}
