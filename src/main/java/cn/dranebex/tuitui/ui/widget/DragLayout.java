package cn.dranebex.tuitui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Side-menu drawer. The first child is the menu, the second the main content. open() shifts the
 * content right by 60% of the width (the menu list's width) and shows the menu; close() moves
 * it back. While open, a tap on the content closes the menu.
 */
public class DragLayout extends FrameLayout {
	private static final float MENU_RATIO = 0.6f;

	public enum Status {
		Open, Close
	}

	public interface DragListener {
		void onOpen();

		void onClose();

		void onDrag(float percent);
	}

	private Status mStatus = Status.Close;
	private DragListener mDragListener;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The closed menu is hidden so touches on the content never fall through to it.
		getChildAt(0).setVisibility(View.INVISIBLE);
	}

	public void setDragListener(DragListener listener) {
		mDragListener = listener;
	}

	public Status getStatus() {
		return mStatus;
	}

	public void open() {
		getChildAt(0).setVisibility(View.VISIBLE);
		getChildAt(1).setTranslationX(getWidth() * MENU_RATIO);
		mStatus = Status.Open;
		if (mDragListener != null) {
			mDragListener.onDrag(1f);
			mDragListener.onOpen();
		}
	}

	public void close() {
		getChildAt(1).setTranslationX(0);
		getChildAt(0).setVisibility(View.INVISIBLE);
		mStatus = Status.Close;
		if (mDragListener != null) {
			mDragListener.onDrag(0f);
			mDragListener.onClose();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mStatus == Status.Open && ev.getAction() == MotionEvent.ACTION_DOWN && onContent(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mStatus == Status.Open) {
			if (ev.getAction() == MotionEvent.ACTION_UP && onContent(ev)) {
				close();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean onContent(MotionEvent ev) {
		View content = getChildAt(1);
		return ev.getX() >= content.getLeft() + content.getTranslationX();
	}
}
