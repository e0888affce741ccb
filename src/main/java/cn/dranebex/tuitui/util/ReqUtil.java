package cn.dranebex.tuitui.util;

import java.util.HashMap;

/**
 * Adds the request head to a copy of the caller's params.
 */
public class ReqUtil {

    private ReqUtil() {
    }

    public static HashMap<String, String> addReqHead(HashMap<String, String> params, String funCode) {
        return addReqHead(params, funCode, null, null);
    }

    /** Puts "funCode", and "userId"/"token" when they are not null. */
    public static HashMap<String, String> addReqHead(HashMap<String, String> params, String funCode,
            String userId, String token) {
        HashMap<String, String> head = new HashMap<String, String>(params);
        head.put("funCode", funCode);
        if (userId != null) {
            head.put("userId", userId);
        }
        if (token != null) {
            head.put("token", token);
        }
        return head;
    }
}
