/*
 * A WebView subclass adding only the inflation constructor, so it behaves exactly as WebView.
 */
package cn.dranebex.tuitui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Plain WebView for WebActivity.
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
