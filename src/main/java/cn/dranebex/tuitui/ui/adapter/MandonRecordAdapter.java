/*
 * Fills rows from a cursor of Mandon records, each row showing two people side by side. The leger
 * fields go into the views numbered 1 and the lazyer fields into those numbered 2, each set with a
 * photo, a gender-coloured border, a name, judge text and a help count. newView inflates
 * li_mandon, getHolder caches a Holder on the view tag, and bindView reads a Mandon from the
 * cursor's current row. Unlike the order adapters, these rows get no click handling.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Mandon;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.DateUtil;
import cn.dranebex.tuitui.util.UIUtils;

import com.bumptech.glide.Glide;

public class MandonRecordAdapter extends CursorAdapter {

    public MandonRecordAdapter(Context context) {
        // No cursor and no automatic requery, so rows appear only once a cursor is supplied, and
        // getItem returns null until then.
        super(context, null, false);
    }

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
        Mandon mandon = null;
        // Moves the same cursor that bindView reads and returns a new Mandon for that row.
        if (mDataValid && mCursor != null) {
            mCursor.moveToPosition(position);
            mandon = Mandon.fromCursor(mCursor);
        }
        return mandon;
    }

    @SuppressLint("InflateParams")
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated without a parent, so nothing is attached here; the parent argument is unused.
        return LayoutInflater.from(context).inflate(R.layout.li_mandon, null);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Holder holder = getHolder(view);
        Mandon mandon = Mandon.fromCursor(cursor);
        Glide.with(mContext).load(mandon.lazyerHeadImageUrl)
                .placeholder(R.drawable.ic_logo_s)
                .error(R.drawable.ic_logo_s).centerCrop()
                .crossFade().into(holder.mandon_header_2);

        Glide.with(mContext).load(mandon.legerHeadImageUrl)
                .placeholder(R.drawable.ic_logo_s)
                .error(R.drawable.ic_logo_s).centerCrop()
                .crossFade().into(holder.mandon_header_1);

        holder.mandon_header_1.setBorderColor(UIUtils.getGenderColor(mandon.legerGender));
        holder.mandon_header_2.setBorderColor(UIUtils.getGenderColor(mandon.lazyerGender));

        // Empty or null judge text falls back to a fixed placeholder sentence, and the same rule
        // applies to legerJudge below.
        holder.mandon_tv_content2.setText(TextUtils.isEmpty(mandon.lazyerJudge) ? "太懒了，什么都没留下。" : mandon.lazyerJudge);
        holder.mandon_tv_name2.setText(mandon.lazyerName);
        // An empty help count is shown as zero, so "3" gives "求送3次" and null gives "求送0次".
        holder.mandon_tv_qs_num.setText("求送" + (TextUtils.isEmpty(mandon.lazyerHelpTime) ? "0" : mandon.lazyerHelpTime) + "次");

        // A missing creation time shows a fixed unknown label instead of being passed to
        // DateUtil.format.
        if (TextUtils.isEmpty(mandon.createTime)) {
            holder.mandon_tv_time.setText("未知");
        } else {
            holder.mandon_tv_time.setText(DateUtil.format(mandon.createTime, "yyyy-MM-dd HH:mm:ss"));
        }
        holder.mandon_tv_content1.setText(TextUtils.isEmpty(mandon.legerJudge) ? "太懒了，什么都没留下。" : mandon.legerJudge);
        holder.mandon_tv_name1.setText(mandon.legerName);
        // Every text view is set on every bind, so recycled rows carry nothing over from an
        // earlier record.
        holder.mandon_iv_pt_num.setText("跑腿" + (TextUtils.isEmpty(mandon.legerHelpTime) ? "0" : mandon.legerHelpTime) + "次");
    }

    static class Holder {
        @InjectView(R.id.mandon_header_1)
        CircularImageView mandon_header_1;

        @InjectView(R.id.mandon_tv_name1)
        TextView mandon_tv_name1;

        @InjectView(R.id.mandon_tv_content1)
        TextView mandon_tv_content1;

        @InjectView(R.id.mandon_iv_pt_num)
        TextView mandon_iv_pt_num;

        @InjectView(R.id.mandon_tv_time)
        TextView mandon_tv_time;

        @InjectView(R.id.mandon_header_2)
        CircularImageView mandon_header_2;

        @InjectView(R.id.mandon_tv_name2)
        TextView mandon_tv_name2;

        @InjectView(R.id.mandon_tv_content2)
        TextView mandon_tv_content2;

        @InjectView(R.id.mandon_tv_qs_num)
        TextView mandon_tv_qs_num;

        public Holder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
