/*
 * Sends user requests through Volley and keeps the "user" entry in Settings in step with the
 * reply. getResource and postResource build the same GsonRequest, parsed into
 * User.UserResponseData. When a reply has both code and body, "200" stores the body in Settings
 * before the response is forwarded, "100005" becomes TOKEN_INVALID, and any other code is
 * forwarded without touching Settings. A reply missing code or body is reported as
 * RESULT_REQUEST_INVALID, and the stored user is then set to null.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class UserProcessor implements ResourceProcessor
{
    private Context mContext;

    public UserProcessor(Context context)
    {
        mContext = context;
    }

    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        // The endpoint path comes from funCode, and the whole params map goes with the request.
        Request<User.UserResponseData> request =
                new GsonRequest<User.UserResponseData>("http://backend.example/rest/" + params.get("funCode"),
                        params, User.UserResponseData.class, responseListener(callback), errorListener(callback));
        executeRequest(request);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        // Identical to getResource, so either entry point behaves the same.
        Request<User.UserResponseData> request =
                new GsonRequest<User.UserResponseData>("http://backend.example/rest/" + params.get("funCode"),
                        params, User.UserResponseData.class, responseListener(callback), errorListener(callback));
        executeRequest(request);
    }

    private <T> void executeRequest(Request<T> request)
    {
        RequestManager.addToRequestQueue(request, mContext);
    }

    private Response.Listener<User.UserResponseData> responseListener(final ResourceProcessorCallback callback)
    {
        return new Response.Listener<User.UserResponseData>()
        {
            @Override
            public void onResponse(final User.UserResponseData response)
            {
                Intent intent = new Intent();
                String code = response.code;
                //成功
                if (code != null && response.body != null)
                {
                    // The body is cached before send, so a callback that reads "user" from
                    // Settings already sees the new object.
                    if ("200".equals(code))
                    {
                        //缓存
                        User user = response.body;

                        Settings.getInstance().setObject("user", user);
                     } else if ("100005".equals(code))
                    //token过时
                    {
                        // Returning skips the forwarding below, so a token reply carries no data
                        // and leaves Settings untouched.
                        callback.send(ResultCode.TOKEN_INVALID, intent);
                        return;
                    }

                    //请求成功
                    Bundle bundle = new Bundle();
                    // Reached for "200" after caching and for any code other than "100005". For
                    // example, "300" is forwarded as "300" with the response, and Settings stays
                    // as it was.
                    bundle.putSerializable(ResourceProcessorCallback.EXTRA_RETURN_DATA, response);
                    intent.putExtras(bundle);
                    callback.send(code, intent);
                }
                else
                {
                    // send runs before Settings is cleared, so the callback can still read the
                    // previous "user" object.
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
                    Settings.getInstance().setObject("user", null);
                }
            }
        };
    }

    protected Response.ErrorListener errorListener(final ResourceProcessorCallback callback)
    {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // Network failures leave the cached user as it is and report RESULT_NET_ERROR
                // ("-2").
                error.printStackTrace();
                Intent i = new Intent();

                callback.send(ResultCode.RESULT_NET_ERROR, i);
            }
        };
    }
}
