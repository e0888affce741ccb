/*
 * Forwards JPush custom messages: only broadcasts with action ACTION_MESSAGE_RECEIVED are handled.
 * Their extras Bundle is posted on the default EventBus inside a JpushEvent, and every other
 * action is ignored.
 */
package cn.dranebex.tuitui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dranebex.tuitui.event.JpushEvent;
import cn.jpush.android.api.JPushInterface;

import de.greenrobot.event.EventBus;

/**
 * 极光推送的自定义消息：把广播的 extras 作为 JpushEvent 发给订阅的页面（等待抢单、订单详情）。
 */
public class JpushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			EventBus.getDefault().post(new JpushEvent(intent.getExtras()));
		}
	}

}
