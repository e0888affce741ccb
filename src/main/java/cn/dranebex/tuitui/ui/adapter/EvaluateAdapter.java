/*
 * Lists Judge reviews, one row per review with its time, a name, a star rating and the review
 * text. getView reuses each row's ViewHolder through the view tag. It shows lazyerName when the
 * type is "0" and legerName otherwise, and parses the total field into the star rating.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Judge;

import java.util.List;

public class EvaluateAdapter extends ArrayListAdapter<Judge> {
    private Context context;

    public EvaluateAdapter(Context context, List<Judge> list) {
        super(context);
        this.context = context;
        setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Judge judge = mList.get(position);
        holder.tv_evaluate_date.setText(judge.getJudgeTime());
        if ("0".equals(judge.getType())) {
            holder.tv_evaluate_phone_num.setText(judge.lazyerName);
        } else {
            holder.tv_evaluate_phone_num.setText(judge.legerName);
        }
        String num;
        // A null total, or the literal text "null", falls back to "0" so the rating shows no
        // stars; a total of "4.5" gives 4.5 stars, and any other non-numeric text makes
        // Float.parseFloat throw.
        if (mList.get(position).total != null && !mList.get(position).total.equals("null")){
            num = mList.get(position).total;
        }else {
            num = "0";
        }
        holder.rb_evaluate_level.setRating(Float.parseFloat(num));
        Log.i("--星星个数",""+Float.parseFloat(num));
        holder.tv_evaluate_content.setText(mList.get(position).getContent());

        return convertView;
    }

    static class ViewHolder {
        TextView tv_evaluate_date;
        TextView tv_evaluate_phone_num;
        RatingBar rb_evaluate_level;
        TextView tv_evaluate_content;

        public ViewHolder(View view) {
            tv_evaluate_date = (TextView) view.findViewById(R.id.tv_evaluate_date);
            tv_evaluate_phone_num = (TextView) view.findViewById(R.id.tv_evaluate_phone_num);
            // The rating bar is found under the rb_evaluate_total id.
            rb_evaluate_level = (RatingBar) view.findViewById(R.id.rb_evaluate_total);
            tv_evaluate_content = (TextView) view.findViewById(R.id.tv_evaluate_content);
        }
    }
}
