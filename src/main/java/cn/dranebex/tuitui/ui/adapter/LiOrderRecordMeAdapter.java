/*
 * Fills a list of order records from a database cursor, one row per Orders built from the cursor's
 * current position. newView inflates the row layout, getHolder attaches a Holder to it once
 * through the view tag, and bindView writes the record into the holder's views on every bind. The
 * adapter starts with no cursor, so rows appear only after a cursor is given to it. Tapping the
 * photo opens MyInfoActivity and tapping the row opens OrderDetailMeActivity, each carrying the
 * bound Orders.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.ui.activity.MyInfoActivity;
import cn.dranebex.tuitui.ui.activity.OrderDetailMeActivity;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.DateUtil;
import cn.dranebex.tuitui.util.UIUtils;
import cn.dranebex.tuitui.util.Utils;

import com.bumptech.glide.Glide;

public class LiOrderRecordMeAdapter extends CursorAdapter {

    public LiOrderRecordMeAdapter(Context context) {
        // No cursor and no automatic requery, so the adapter stays empty and getItem returns null
        // until a cursor is supplied later.
        super(context, null, false);
    }

    /**
     * The tag caches the Holder so the view lookups run once per inflated row, and a recycled row
     * reuses its cached holder. Any other object stored as the tag would break the cast.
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
        // Moves the same shared cursor that bindView reads and builds a fresh Orders from that
        // row. Without valid data the result is null.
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

        Glide.with(mContext).load(order.legerImgUrl)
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

        // 乐跑人姓名
        holder.tv_name.setText(order.legerName);

        // 请求地点
        holder.tv_heart.setText(order.serviceAddressName);

        // 收入
        if (TextUtils.isEmpty(order.commision)) {
            holder.tv_money.setText("￥0.0");
        } else {
            holder.tv_money.setText("￥" + order.commision);
        }
        // 是否认证
        if (!TextUtils.isEmpty(order.legerAuth)) {
            holder.iv_cetification.setVisibility(View.VISIBLE);
            holder.iv_cetification.setImageResource(UIUtils.isAuth(order.legerAuth));
        } else {
            holder.iv_cetification.setVisibility(View.GONE);
        }
        holder.iv_head_photo.setBorderColor(UIUtils.getGenderColor(order.legerGender));
        // The listener is replaced on every bind and captures this bind's order, so a recycled row
        // opens its current record, not the one it first showed.
        holder.iv_head_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        MyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("showLeger", true);
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // 状态描述
        holder.tv_status.setText(Utils.getMeStatus(Integer.parseInt(order.status)));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailMeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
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

        @InjectView(R.id.ll_head_photo)
        LinearLayout ll_head_photo;

        public Holder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
