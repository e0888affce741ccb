/*
 * Shows the read-me screen. Each of its seven rows only shows a short toast naming its topic
 * through T.s, and the left title icon goes back.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.util.T;

public class LpReadMeActivity extends BaseActivity {

	@Override
	protected int getContentView() {
		return R.layout.activity_read_me;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("跑腿必读");
	}

	@Override
	protected void initData() {
	}

	@OnClick({ R.id.rl_college, R.id.rl_compensate, R.id.rl_pact,
			R.id.rl_protocol, R.id.rl_faq, R.id.rl_rule, R.id.rl_strategy })
	public void onClick(View v) {
		// Only the seven ids listed in @OnClick reach here. Each has a case, and any other id
		// would do nothing.
		switch (v.getId()) {
		case R.id.rl_college:
			T.s(this,"院校");
			break;
		case R.id.rl_compensate:
			T.s(this,"赔付");
			break;
		case R.id.rl_pact:
			T.s(this,"公约");
			break;
		case R.id.rl_protocol:
			T.s(this,"协议");
			break;
		case R.id.rl_faq:
			T.s(this,"问题");
			break;
		case R.id.rl_rule:
			T.s(this,"规则");
			break;
		case R.id.rl_strategy:
			T.s(this,"攻略");
			break;
		}
	}


	@OnClick({R.id.iv_title_left})
	public void back(){
		onBackPressed();
	}
}
