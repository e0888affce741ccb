/*
 * Handles each fix delivered by the location client. A null fix asks for another fix and bumps a
 * static counter shared by all instances; this class never resets it. A non-null fix copies
 * latitude, longitude, city and address into static fields of Tuitui. Only when Settings holds a
 * user with a non-empty userId does it go on to post a LocInfo on the default EventBus.
 */
package cn.dranebex.tuitui.map;

import android.content.Context;
import android.text.TextUtils;

import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.event.LocInfo;
import cn.dranebex.tuitui.model.User;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MyLocationListener implements BDLocationListener {

    private Context context;
    /**
     * Because the field is static, nulls from every instance and every session count toward the
     * limit of six.
     */
    private static int times;

    public MyLocationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix triggers another request; from the sixth null on (times >= 6) location
        // updates are stopped.
        if (location == null) {
            GpsLocationManager.getInstance().requestLocation();
            times++;
            if(times>=6){
                GpsLocationManager.getInstance().stopLocation();
            }
        } else {
            //取出经纬度
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String city = location.getCity();
            String add = location.getAddrStr();
            // 将获取的地址、经纬度、城市保存到Tuitui
            Tuitui.mAdd = add;
            Tuitui.mLatitude = latitude;
            Tuitui.mLongitude = longitude;
            Tuitui.mCity = city;
            User user = (User) Settings.getInstance().getObject("user");
            // A missing user, or one with an empty userId, returns here after the static fields
            // are already updated, so no LocInfo is posted.
            if (user == null || TextUtils.isEmpty(user.userId))
                return;
            HashMap<String, String> param = new HashMap<>();
            param.put("lat", latitude + "");
            param.put("lng", longitude + "");
            param.put("userId", user.userId);
            System.out.println(latitude + "  " + longitude);
            // Subscribers get the whole BDLocation wrapped in LocInfo, not just the coordinates
            // that were printed.
            EventBus.getDefault().post(new LocInfo(location));
        }

    }

}
