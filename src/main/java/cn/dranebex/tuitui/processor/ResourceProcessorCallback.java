/*
 * Defines how processors report back. send takes a result code string and an Intent, and data
 * travels in the Intent's extras under EXTRA_RETURN_DATA.
 */
package cn.dranebex.tuitui.processor;

import android.content.Intent;

public interface ResourceProcessorCallback
{
    //请求结果的数据
    public static final String EXTRA_RETURN_DATA = "EXTRA_RETURN_DATA";
    public static final String EXTRA_RETURN_PROGRESS = "EXTRA_RETURN_PROGRESS";

    //ResultCode
    public static interface ResultCode
    {
        //请求结果，-1 请求无效，-2 网络错误, -3 token不合法，200表示正常，其他表示正常的服务器返回码
        public static final String RESULT_REQUEST_VALID = "0";
        /**
         * Processors pass these local negative codes through the same send call as raw server
         * codes such as "200" or "100005".
         */
        public static final String RESULT_REQUEST_INVALID = "-1";
        public static final String RESULT_NET_ERROR = "-2";
        public static final String TOKEN_INVALID = "-3";
        public static final String RESULT_PROGRESS = "-4";
    }

    public void send(String resultCode, Intent intent);
}
