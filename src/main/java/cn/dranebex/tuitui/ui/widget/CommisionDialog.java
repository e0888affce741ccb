/*
 * Same amount dialog as SupportValueDialog, titled 佣金 and offering 2, 3, 5 or 10 元.
 */
package cn.dranebex.tuitui.ui.widget;

import android.content.Context;

/**
 * 设置佣金：与支持费对话框相同，只是金额不同。
 */
public class CommisionDialog extends SupportValueDialog {

	public CommisionDialog(Context context) {
		super(context, "佣金", new String[] {"2元", "3元", "5元", "10元"});
	}
}
