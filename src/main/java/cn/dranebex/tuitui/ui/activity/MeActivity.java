package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.fragment.MeInfoFragment;

/**
 * 我的资料：承载 MeInfoFragment，并让它标题栏的返回键可用
 */
public class MeActivity extends BaseActivity {

	@Override
	protected int getContentView() {
		return R.layout.activity_me;
	}

	@Override
	protected void initView() {
		// After a recreate the fragment manager restores the fragment itself.
		if (null == getSupportFragmentManager().findFragmentById(R.id.fl_me)) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_me, new MeInfoFragment()).commit();
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		// The title bar is the fragment's (fragment_me_info); its view exists once started.
		View back = findViewById(R.id.iv_title_left);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
}
