/*
 * Shows review records from a database Cursor, one row per record, each converted to a Judges
 * object. bindView reads the flag: "0" fills the row from the leger fields, "1" from the lazyer
 * fields, each with its own type label. In both cases the other side's review goes on a second
 * line behind a black "我的：" prefix. Scores are rounded to one decimal place, and missing scores or
 * reviews show 0.0 or placeholder text. The constructor passes no cursor, so one must be supplied
 * later, for example through changeCursor or swapCursor.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.CursorAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Judges;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.UIUtils;

import com.bumptech.glide.Glide;

public class EvaluationAdapter extends CursorAdapter {

    /**
     * Starts with no cursor and without auto-requery, so the list stays empty until a cursor is
     * given.
     */
    public EvaluationAdapter(Context context) {
        super(context, null, false);
    }

    /**
     * Creates the ViewHolder and caches it in the view tag the first time a view is bound, so
     * later binds of a recycled view reuse it.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Builds a Judges from the row at position, or returns null while there is no valid cursor;
     * moving the adapter's cursor here also changes its current row for other readers.
     */
    @Override
    public Object getItem(int position) {
        Judges judges = null;
        if (mDataValid && mCursor != null) {
            mCursor.moveToPosition(position);
            judges = Judges.fromCursor(mCursor);
        }
        return judges;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_evaluation, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = getHolder(view);

        Judges judges = Judges.fromCursor(cursor);
        String flag = judges.getFlag();
        // Only the part before the first space is shown, so a date-time string shows just its date
        // part and a value without spaces shows whole.
        String[] time = judges.getCreateDate().split(" ");
        holder.tv_evaluation_time.setText(time[0]);
        // Flags other than "0" and "1" bind nothing, so a recycled view keeps whatever it showed
        // before.
        if (flag.equals("0")) {
            Glide.with(mContext).load(judges.legerImgUrl).placeholder(R.drawable.ic_logo_s).error(R.drawable.ic_logo_s).centerCrop().crossFade().into(holder.iv_head_photo_eva);
            holder.tv_evaluation_name.setText(judges.getLegerName());
            holder.tv_evaluation_type.setText("跑腿");
            if (!TextUtils.isEmpty(judges.legerOntime)) {
                // Rounds to one decimal: "4.26" times 10 is 42.6, Math.round gives 43, and
                // dividing by 10.0f gives 4.3.
                holder.tv_evaluation_ontime.setText(Math.round(Float.parseFloat(judges.legerOntime) * 10) / 10.0f + "");
            } else {
                holder.tv_evaluation_ontime.setText(0.0 + "");
            }
            if (!TextUtils.isEmpty(judges.legerHeart)) {
                holder.tv_evaluation_heart.setText(Math.round(Float.parseFloat(judges.legerHeart) * 10) / 10.0f + "");
            } else {
                holder.tv_evaluation_heart.setText(0.0 + "");
            }
            if (!TextUtils.isEmpty(judges.legerCharm)) {
                holder.tv_evaluation_face.setText(Math.round(Float.parseFloat(judges.legerCharm) * 10) / 10.0f + "");
            } else {
                holder.tv_evaluation_face.setText(0.0 + "");
            }
            // The avatar border colour follows the gender of the person whose profile the row
            // shows.
            holder.iv_head_photo_eva.setBorderColor(UIUtils.getGenderColor(judges.legerGender));
            // An empty or null review from this side shows the placeholder text instead.
            if (TextUtils.isEmpty(judges.legerContent) || judges.legerContent.equals(null)) {
                holder.tv_evaluation_content.setText("暂未评价");
            } else {
                holder.tv_evaluation_content.setText(judges.legerContent);
            }
            if (TextUtils.isEmpty(judges.lazyerContent) || judges.lazyerContent.equals(null)) {
                String content = "我的：暂未评价";
                SpannableString span = new SpannableString(content);
                // Span 0 to 3 covers exactly the three characters of the "我的：" prefix, so only the
                // prefix turns black and the review text keeps the view's colour.
                span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_evaluation_my_content.setText(span);
            } else {
                String content = "我的：" + judges.lazyerContent;
                SpannableString span = new SpannableString(content);
                span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_evaluation_my_content.setText(span);
            }
        } else if (flag.equals("1")) {
            Glide.with(mContext).load(judges.lazyerImgUrl).placeholder(R.drawable.ic_logo_s).error(R.drawable.ic_logo_s).centerCrop().crossFade().into(holder.iv_head_photo_eva);
            holder.tv_evaluation_name.setText(judges.getLazyerName());
            holder.tv_evaluation_type.setText("求送");
            if (!TextUtils.isEmpty(judges.lazyerOntime)) {
                holder.tv_evaluation_ontime.setText(Math.round(Float.parseFloat(judges.lazyerOntime) * 10) / 10.0f + "");
            } else {
                holder.tv_evaluation_ontime.setText(0.0 + "");
            }
            if (!TextUtils.isEmpty(judges.lazyerHeart)) {
                holder.tv_evaluation_heart.setText(Math.round(Float.parseFloat(judges.lazyerHeart) * 10) / 10.0f + "");
            } else {
                holder.tv_evaluation_heart.setText(0.0 + "");
            }
            if (!TextUtils.isEmpty(judges.lazyerCharm)) {
                holder.tv_evaluation_face.setText(Math.round(Float.parseFloat(judges.lazyerCharm) * 10) / 10.0f + "");
            } else {
                holder.tv_evaluation_face.setText(0.0 + "");
            }
            holder.iv_head_photo_eva.setBorderColor(UIUtils.getGenderColor(judges.lazyerGender));
            if (TextUtils.isEmpty(judges.lazyerContent) || judges.lazyerContent.equals(null)) {
                holder.tv_evaluation_content.setText("暂未评价");
            } else {
                holder.tv_evaluation_content.setText(judges.lazyerContent);
            }
            // Here the leger review goes on the second line, the reverse of the "0" branch.
            if (TextUtils.isEmpty(judges.legerContent) || judges.legerContent.equals(null)) {
                String content = "我的：暂未评价";
                SpannableString span = new SpannableString(content);
                span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_evaluation_my_content.setText(span);
            } else {
                String content = "我的：" + judges.legerContent;
                SpannableString span = new SpannableString(content);
                span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_evaluation_my_content.setText(span);
            }
        }
    }

    /**
     * Caches the nine view references of one row, found once when the holder is created.
     */
    static class ViewHolder {
        TextView tv_evaluation_name;
        TextView tv_evaluation_type;
        TextView tv_evaluation_time;
        TextView tv_evaluation_ontime;
        TextView tv_evaluation_heart;
        TextView tv_evaluation_face;
        TextView tv_evaluation_content;
        TextView tv_evaluation_my_content;
        CircularImageView iv_head_photo_eva;

        public ViewHolder(View view) {
            tv_evaluation_name = (TextView) view.findViewById(R.id.tv_evaluation_name);
            tv_evaluation_type = (TextView) view.findViewById(R.id.tv_evaluation_type);
            tv_evaluation_time = (TextView) view.findViewById(R.id.tv_evaluation_time);
            tv_evaluation_ontime = (TextView) view.findViewById(R.id.tv_evaluation_ontime);
            tv_evaluation_heart = (TextView) view.findViewById(R.id.tv_evaluation_heart);
            tv_evaluation_face = (TextView) view.findViewById(R.id.tv_evaluation_face);
            tv_evaluation_content = (TextView) view.findViewById(R.id.tv_evaluation_content);
            tv_evaluation_my_content = (TextView) view.findViewById(R.id.tv_evaluation_my_content);
            iv_head_photo_eva = (CircularImageView) view.findViewById(R.id.iv_head_photo_eva);
        }
    }
}
