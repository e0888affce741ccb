/*
 * Shows order records from a cursor like the Me adapter, but reads the lazyer-side fields of each
 * Orders and colours the amount and status by order status. newView inflates the same row layout,
 * getHolder caches a Holder on the view tag, and bindView fills it from an Orders built at the
 * cursor's current row. Row taps open OrderDetailOtherActivity with the order and the isRequest
 * flag. Photo taps open MyInfoActivity with showLeger false.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.ui.activity.MyInfoActivity;
import cn.dranebex.tuitui.ui.activity.OrderDetailOtherActivity;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.DateUtil;
import cn.dranebex.tuitui.util.UIUtils;
import cn.dranebex.tuitui.util.Utils;

import com.bumptech.glide.Glide;

public class LiOrderRecordOtherAdapter extends CursorAdapter {

    public boolean isRequest = false;

    public LiOrderRecordOtherAdapter(Context context) {
        // No cursor and no automatic requery, so no rows exist and getItem returns null until a
        // cursor is supplied.
        super(context, null, false);
    }

    /**
     * Creates the Holder only on the first bind of a freshly inflated row, then reuses it from the
     * tag.
     */
    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public Object getItem(int position) {
        Orders orders = null;
        // Repositions the cursor that bindView also reads and returns a new Orders for that row,
        // or null without valid data.
        if (mDataValid && mCursor != null) {
            mCursor.moveToPosition(position);
            orders = Orders.fromCursor(mCursor);
        }
        return orders;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(
                R.layout.li_sup_service_record, null);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Holder holder = getHolder(view);

        final Orders order = Orders.fromCursor(cursor);

        Glide.with(mContext).load(order.lazyerImgUrl)
                .placeholder(R.drawable.ic_logo_s)
                .error(R.drawable.ic_logo_s).centerCrop()
                .crossFade().into(holder.iv_head_photo);
        // 请求时间
        holder.tv_time.setText(DateUtil.format2(order.serviceTime,
                "yyyy-MM-dd HH:mm:ss"));
        holder.tv_time_detail.setText(DateUtil.format(order.createTime,
                "yyyy-MM-dd HH:mm:ss"));

        // 申请地点
        holder.tv_position.setText(order.takeAddressName);

        holder.tv_name.setText(order.lazyerName);

        // 请求地点
        holder.tv_heart.setText(order.serviceAddressName);

        holder.iv_head_photo.setBorderColor(UIUtils.getGenderColor(order.lazyerGender));

        holder.iv_head_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        MyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("showLeger", false);
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // 是否认证
        if (!TextUtils.isEmpty(order.lazyerAuth)) {
            holder.iv_cetification
                    .setBackgroundResource(UIUtils.isAuth(order.lazyerAuth));
        } else {
            holder.iv_cetification.setBackgroundResource(R.drawable.weirenzheng);
        }

        // 收入
        if (TextUtils.isEmpty(order.commision)) {
            holder.tv_money.setText("￥0.0");
            // Integer.parseInt runs on status three times per bind, so a null or non-numeric
            // status throws and stops the bind.
            holder.tv_money.setTextColor(UIUtils.getTextColor(Integer.parseInt(order.status)));
        } else {
            holder.tv_money.setText("￥" + order.commision);
            holder.tv_money.setTextColor(UIUtils.getTextColor(Integer.parseInt(order.status)));
        }
        // 状态描述
        holder.tv_status.setText(Utils.getOtherStatus(Integer.parseInt(order.status)));
        holder.tv_status.setTextColor(UIUtils.getTextColor(Integer.parseInt(order.status)));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailOtherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                // isRequest is read from the adapter field at the moment of the tap, not copied at
                // bind time, so a later change to it also reaches rows bound earlier.
                bundle.putSerializable("fromPage", isRequest);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @SuppressWarnings("deprecation")
    static class Holder {
        @InjectView(R.id.iv_head_photo)
        CircularImageView iv_head_photo;

        @InjectView(R.id.tv_time)
        TextView tv_time;

        @InjectView(R.id.tv_time_detail)
        TextView tv_time_detail;

        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_position)
        TextView tv_position;
        @InjectView(R.id.tv_heart)
        TextView tv_heart;

        @InjectView(R.id.tv_money)
        TextView tv_money;

        @InjectView(R.id.tv_status)
        TextView tv_status;

        @InjectView(R.id.iv_cetification)
        ImageView iv_cetification;

        public Holder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
