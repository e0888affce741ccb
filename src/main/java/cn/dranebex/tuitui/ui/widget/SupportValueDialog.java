/*
 * Amount picker dialog. onCreate adds one button per preset amount. Each button, like OK with the
 * typed amount, passes a string to select(), which reports it to any listener and dismisses.
 * Subclasses change only the title and presets through the protected constructor.
 */
package cn.dranebex.tuitui.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.dranebex.tuitui.R;

/**
 * 设置支持费：点一个金额，或输入后确定。金额以“元”结尾，空输入返回 ""。
 */
public class SupportValueDialog extends Dialog {

	private final String mTitle;
	private final String[] mValues;

	private OnMoneyListener mListener;
	private EditText et_money;

	public interface OnMoneyListener {
		void onClick(String money);
	}

	public SupportValueDialog(Context context) {
		this(context, "支持费", new String[] {"1元", "2元", "3元", "5元"});
	}

	protected SupportValueDialog(Context context, String title, String[] values) {
		super(context);
		mTitle = title;
		mValues = values;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTitle);
		setContentView(R.layout.dialog_money);

		et_money = (EditText) findViewById(R.id.et_money);
		LinearLayout ll_choices = (LinearLayout) findViewById(R.id.ll_choices);
		for (final String value : mValues) {
			Button btn = new Button(getContext());
			btn.setText(value);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select(value);
				}
			});
			// Zero width with weight 1 gives each preset an equal share of the row, however many
			// there are.
			ll_choices.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String money = et_money.getText().toString().trim();
				// Typed text gets 元 appended, so 4 gives "4元", matching the presets;
				// whitespace-only input counts as empty.
				select(money.length() == 0 ? "" : money + "元");
			}
		});
	}

	/**
	 * The listener is read here: callers set it after show().
	 */
	private void select(String money) {
		if (mListener != null) {
			mListener.onClick(money);
		}
		dismiss();
	}

	public void setMoneyListener(OnMoneyListener listener) {
		mListener = listener;
	}
}
