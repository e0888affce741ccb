/*
 * Builds the pre-pay request's timestamp and its MD5 signature over the Perpay fields.
 */
package cn.dranebex.tuitui.util;

import cn.dranebex.tuitui.model.Perpay;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Timestamp and sign for the pre-pay request.
 */
public class ParamsGenerator {

    private ParamsGenerator() {
    }

    public static String getTimestamp() {
        // Gives 14 digits in local time with seconds precision.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * MD5 (upper-case hex) of the non-null fields sorted by name as "k=v&..." followed by "&key=" + key.
     */
    public static String getSign(String key, Perpay perpay) throws Exception {
        // TreeMap keeps keys in ascending String order, so the joined string runs cell, shopName,
        // timestamp, totalFee, tradeType, type.
        TreeMap<String, String> fields = new TreeMap<String, String>();
        fields.put("cell", perpay.getCell());
        fields.put("shopName", perpay.getShopName());
        fields.put("timestamp", perpay.getTimestamp());
        fields.put("totalFee", perpay.getTotalFee());
        fields.put("tradeType", perpay.getTradeType());
        fields.put("type", perpay.getType());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // Null fields are skipped entirely, key included; an empty string is still signed as
            // "k=&".
            if (e.getValue() != null) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff makes the byte non-negative, giving two upper-case hex digits each and 32
            // characters for the 16-byte digest.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
