package cn.dranebex.tuitui.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.dranebex.tuitui.util.UIUtils;

/**
 * Round avatar: the image (any drawable, so Glide's placeholder and cross-fade work) is clipped
 * to a circle and ringed by a border in the colour given to setBorderColor.
 */
public class CircularImageView extends ImageView {
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mClipPath = new Path();
	private float mBorderWidth;

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBorderWidth = UIUtils.dipToPixels(context, 2);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderWidth);
		mBorderPaint.setColor(Color.WHITE);
		// Hardware canvases clip to paths only from API 18 on.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
	}

	public void setBorderColor(int color) {
		mBorderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		mClipPath.reset();
		mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restore();
		canvas.drawCircle(cx, cy, radius - mBorderWidth / 2, mBorderPaint);
	}
}
