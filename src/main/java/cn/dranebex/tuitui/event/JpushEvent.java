/*
 * Carries a Bundle as a single event object for subscribers to read.
 */
package cn.dranebex.tuitui.event;

import android.os.Bundle;

/**
 * 极光推送消息数据
 */
public class JpushEvent {

    private Bundle bundle;
    
    public JpushEvent(Bundle bundle) {
	this.bundle = bundle;
    }
    
    public Bundle getBundle() {
        return bundle;
    }
}
