/**
 * Stand-in for zcw's ToggleButton: an on/off state drawn as a filled rounded rect, green when on
 * and grey when off. It sets no click listener; its owner flips it.
 */
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private boolean mToggleOn;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void toggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public void toggle() {
        mToggleOn = !mToggleOn;
        invalidate();
    }

    public boolean isToggleOn() {
        return mToggleOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        mPaint.setColor(mToggleOn ? Color.rgb(0x4e, 0xbe, 0x5a) : Color.LTGRAY);
        canvas.drawRoundRect(mBounds, radius, radius, mPaint);
    }
}
