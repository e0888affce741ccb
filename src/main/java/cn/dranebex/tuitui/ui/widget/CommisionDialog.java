package cn.dranebex.tuitui.ui.widget;

import android.content.Context;

/**
 * 设置佣金：与支持费对话框相同，只是金额不同。
 */
public class CommisionDialog extends SupportValueDialog {

	public interface OnMoneyListener extends SupportValueDialog.OnMoneyListener {
	}

	public CommisionDialog(Context context) {
		super(context, "佣金", new String[] {"2元", "3元", "5元", "10元"});
	}

	public void setMoneyListener(OnMoneyListener listener) {
		super.setMoneyListener(listener);
	}
}
