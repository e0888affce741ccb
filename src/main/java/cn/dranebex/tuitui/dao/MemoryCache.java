/*
 * Process-wide in-memory holder for session values: the auto-guide flag, audio URL, open-app flag,
 * launch coordinates, prepay id and recharge value. Callers must call init() before getInstance().
 * Nothing is persisted, so the values vanish when the instance is replaced or the process ends.
 */
package cn.dranebex.tuitui.dao;

public class MemoryCache {
    private static MemoryCache sInstance;

    private boolean isAutoGuide = false;
    private String audioUrl;
    private boolean isOpenApp = true;
    private double openAppLong, openAppLat;
    private String prepayid;//单次支付订单id
    private String rechargeValue;

    private MemoryCache() {

    }

    /**
     * Each call builds a fresh instance, so calling it again discards every value set so far and
     * restores the defaults: isOpenApp true, isAutoGuide false, coordinates 0.0.
     */
    public static void init() {
        sInstance = new MemoryCache();
    }

    /**
     * Returns null until init() has run; nothing here creates the instance lazily.
     */
    public static MemoryCache getInstance() {
        return sInstance;
    }

    public boolean isAutoGuide() {
        return isAutoGuide;
    }

    public void setAutoGuide(boolean isAutoGuide) {
        this.isAutoGuide = isAutoGuide;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public boolean isOpenApp() {
        return isOpenApp;
    }

    public void setOpenApp(boolean isOpenApp) {
        this.isOpenApp = isOpenApp;
    }

    public double getOpenAppLong() {
        return openAppLong;
    }

    public void setOpenAppLong(double openAppLong) {
        this.openAppLong = openAppLong;
    }

    public double getOpenAppLat() {
        return openAppLat;
    }

    public void setOpenAppLat(double openAppLat) {
        this.openAppLat = openAppLat;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getRechargeValue() {
        return rechargeValue;
    }

    public void setRechargeValue(String rechargeValue) {
        this.rechargeValue = rechargeValue;
    }
}
