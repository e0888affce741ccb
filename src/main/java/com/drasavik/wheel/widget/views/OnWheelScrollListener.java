package com.drasavik.wheel.widget.views;

/**
 * Wheel scrolled listener interface.<br>
 * The onScrollingStarted() method is called when a wheel scroll started, the
 * onScrollingFinished() method is called when a wheel scroll finished
 * 
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 
     * @param wheel
     *            the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling finished.
     * 
     * @param wheel
     *            the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
