/*
 * Delivery-time picker dialog. onCreate fills the hour and minute spinners from fixed arrays. The
 * OK button turns the today/tomorrow choice into a yyyy-MM-dd date and reports it with the
 * selected hour and minute strings. The listener is optional, and the dialog dismisses itself on
 * OK either way.
 */
package cn.dranebex.tuitui.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

import cn.dranebex.tuitui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择交付时间：今天/明天，小时 08~20，分钟 00/15/30/45（同 QsServiceTimeActivity）
 */
public class ChangeTimeDialog extends Dialog {

	/**
	 * Spinner positions index these arrays directly, so the adapter order must match them; the
	 * listener receives these exact strings.
	 */
	private static final String[] mHour = {"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
	private static final String[] mMinute = {"00", "15", "30", "45"};

	private OnTimeListener mListener;

	public interface OnTimeListener {
		/**
		 * @param day yyyy-MM-dd
		 * @param hour HH
		 * @param min mm
		 */
		void onClick(String day, String hour, String min);
	}

	public ChangeTimeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("交付时间");
		setContentView(R.layout.dialog_change_time);

		final RadioButton rb_tomorrow = (RadioButton) findViewById(R.id.rb_tomorrow);
		final Spinner sp_hour = (Spinner) findViewById(R.id.sp_hour);
		final Spinner sp_minute = (Spinner) findViewById(R.id.sp_minute);
		sp_hour.setAdapter(newAdapter(mHour));
		sp_minute.setAdapter(newAdapter(mMinute));

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read now: callers set it after show().
				if (mListener != null) {
					long time = System.currentTimeMillis();
					// Tomorrow is now plus 24 hours in milliseconds (86,400,000). The time of day
					// is kept, but only the date part is formatted.
					if (rb_tomorrow.isChecked()) {
						time += 24 * 60 * 60 * 1000L;
					}
					// The date is formatted in the device's default time zone. For example,
					// choosing tomorrow at 23:30 on the 1st gives the 2nd.
					String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
					mListener.onClick(day, mHour[sp_hour.getSelectedItemPosition()],
							mMinute[sp_minute.getSelectedItemPosition()]);
				}
				dismiss();
			}
		});
	}

	private ArrayAdapter<String> newAdapter(String[] items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	public void setTimeListener(OnTimeListener listener) {
		mListener = listener;
	}
}
