/*
 * Keeps one process-wide LocationClient set up for periodic fixes, plus static helpers that check
 * the GPS provider and send a settings broadcast. init(Context) must run before getInstance, which
 * otherwise throws. The client is built with the context from the first init call, while the
 * static mContext is replaced on every call; startLocation and stopLocation pass that latest
 * context to isGpsOPen and openGPS. The usual order is to attach a listener, then call
 * startLocation or requestLocation, and finally stopLocation, which detaches the last listener.
 */
package cn.dranebex.tuitui.map;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度地图定位管理类
 */
public class GpsLocationManager {
	private LocationClient mLocationClient ;
	private static Context mContext;
	private static GpsLocationManager sInstance;
    private BDLocationListener mListener;
	private GpsLocationManager(Context context) {
		mLocationClient = new LocationClient(context);
		initLocationOption();
	}

	/**
	 * 初始化定位参数配置
	 */
	private void initLocationOption() {
		LocationClientOption option = new LocationClientOption();
		//坐标类型：百度经纬度坐标系bd09ll
		option.setCoorType("bd09ll");
		//使用gps
		option.setOpenGps(true);
		//定位时间间隔：单位ms
		option.setScanSpan(15*60*1000);
		//需要地址信息
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		// With these options applied, a started client reports bd09ll coordinates with an address.
		// The scan span works out to 15*60*1000 = 900000 ms, so one periodic fix arrives every 15
		// minutes.
		mLocationClient.setLocOption(option);

	}

	/**
	 * 初始化定位实例
	 * @param context
	 */
	public static void init(Context context){
		// This runs even when the instance already exists, so later calls change only the context
		// used for GPS checks, not the client's own context.
		mContext = context;
		if (sInstance == null) {
			sInstance = new GpsLocationManager(context);
		}
	}

	/**
	 * 获得实例对象
	 */
	public static GpsLocationManager getInstance() {
		if (sInstance == null) {
			// The message names the call that must come first.
			throw new RuntimeException("LocationManager.init(Context context)");
		}
		return sInstance;
	}
	/**
	 * 设置定位监听
	 */
	public void setLocationListener(BDLocationListener listener) {
		if (mLocationClient!= null) {
			mListener = listener;
			// mListener keeps only the latest listener, and that is the one stopLocation
			// unregisters.
			mLocationClient.registerLocationListener(listener);
		}
	}

	/**
	 * 是否开启定位服务
	 */
	public boolean isStart(){
		return mLocationClient.isStarted();
	}

	/**
	 * 开始定位
	 */
	public void startLocation() {
		if (!isGpsOPen(mContext)){
			openGPS(mContext);
		}
		// The isStarted check keeps a running client from being started twice.
		if (mLocationClient != null && !mLocationClient.isStarted()) {
			System.out.println("startLocation");
			mLocationClient.start();
		}
	}

	/**
	 * 请求一次定位，未启动时先启动定位
	 */
	public void requestLocation(){
		if (mLocationClient != null) {
			// Unlike startLocation, this path skips the GPS check and starts the client directly
			// when needed, then asks for one fix.
			if (!mLocationClient.isStarted()) {
				mLocationClient.start();
			}
			System.out.println("requestLocation");
			mLocationClient.requestLocation();
		}
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		// Unregistering and stopping happen only on a started client, so calling this twice does
		// nothing the second time.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			System.out.println("stopLocation");
			mLocationClient.unRegisterLocationListener(mListener);
			mLocationClient.stop();
		}
		if (isGpsOPen(mContext)){
			openGPS(mContext);
		}
	}

	/**
	 * 判断GPS是否打开
	 */
	public static final boolean isGpsOPen(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// The returned value reflects only the GPS provider.
		boolean gps = locationManager    //判断GPS是否可用
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		locationManager  //判断网络定位是否可用
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return gps;
	}

	/**
	 * 打开GPS
	 */
	public static final void openGPS(Context context) {
		// Builds an explicit broadcast to the settings app's widget provider and sends it through
		// a PendingIntent. A CanceledException is printed and swallowed, so callers get no error.
		Intent GPSIntent = new Intent();
		GPSIntent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
		GPSIntent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}
}
