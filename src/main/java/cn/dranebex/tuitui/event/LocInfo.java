package cn.dranebex.tuitui.event;

import com.baidu.location.BDLocation;

/**
 * EventBus event posted by MyLocationListener with each new fix.
 */
public class LocInfo {
	private BDLocation mLocation;

	public LocInfo(BDLocation location) {
		mLocation = location;
	}

	public BDLocation getLocation() {
		return mLocation;
	}
}
