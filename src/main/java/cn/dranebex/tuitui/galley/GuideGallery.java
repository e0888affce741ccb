package cn.dranebex.tuitui.galley;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import cn.dranebex.tuitui.ui.activity.MandonActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;

/**
 * Auto-rotating banner. Each selection change moves MyActivity's indicator dot to
 * position % real count. A touch pauses the activity's timer task; on release the activity's
 * watcher thread resumes it on its next tick (MyActivity takes every touch itself, so only
 * MandonActivity's banner sees this).
 */
public class GuideGallery extends Gallery {
	private MyActivity mMyActivity;
	private MandonActivity mMandonActivity;

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int realCount = getAdapter() instanceof ImageAdapter ? ((ImageAdapter) getAdapter()).getRealCount() : 0;
				if (mMyActivity != null && realCount > 0) {
					mMyActivity.changePointView(position % realCount);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setImageActivity(MyActivity activity) {
		mMyActivity = activity;
	}

	public void setImageActivity2(MandonActivity activity) {
		mMandonActivity = activity;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				pauseTimer();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				resumeTimer();
				break;
		}
		return super.onTouchEvent(event);
	}

	private void pauseTimer() {
		if (mMyActivity != null && mMyActivity.timeTaks != null) {
			mMyActivity.timeTaks.timeCondition = false;
		}
		if (mMandonActivity != null && mMandonActivity.timeTaks != null) {
			mMandonActivity.timeTaks.timeCondition = false;
		}
	}

	// The watcher thread wakes the task when it sees timeFlag false.
	private void resumeTimer() {
		if (mMyActivity != null) {
			mMyActivity.timeFlag = false;
		}
		if (mMandonActivity != null) {
			mMandonActivity.timeFlag = false;
		}
	}
}
