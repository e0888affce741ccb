/**
 * Stand-in for circleprogress' DonutProgress: draws a grey disc with a filled arc for the
 * progress out of 100. Values above 100 wrap around.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private static final int MAX = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mProgress;

    /**
     * The donut_ XML attributes are ignored in this stub, unlike the library's view, which reads
     * its progress, max and colours from them.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress > MAX ? progress % MAX : progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.LTGRAY);
        canvas.drawOval(mBounds, mPaint);
        mPaint.setColor(Color.rgb(0x42, 0x9e, 0xf5));
        canvas.drawArc(mBounds, -90, 360f * mProgress / MAX, true, mPaint);
    }
}
