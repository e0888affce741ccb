/*
 * Queues a request parsed into Withdraw.WithdrawResponseData and reports the outcome through the
 * caller's ResourceProcessorCallback. getResource and postResource build the same GsonRequest,
 * addressed by the params' funCode. The success listener sends RESULT_REQUEST_INVALID for a null
 * body and TOKEN_INVALID for "100005", and forwards any other code with the response in the
 * Intent. Network failures become RESULT_NET_ERROR.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dranebex.tuitui.model.Withdraw;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class WithdrawProcessor implements ResourceProcessor
{
    private Context mContext;

    public WithdrawProcessor(Context context)
    {
        mContext = context;
    }

    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        // The endpoint path is the funCode value, and the full params map travels with the
        // request.
        Request<Withdraw.WithdrawResponseData> request =
                new GsonRequest<Withdraw.WithdrawResponseData>("http://backend.example/rest/" + params.get("funCode"),
                        params, Withdraw.WithdrawResponseData.class, responseListener(callback), errorListener(callback));
        executeRequest(request);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        // Builds the same request as getResource.
        Request<Withdraw.WithdrawResponseData> request =
                new GsonRequest<Withdraw.WithdrawResponseData>("http://backend.example/rest/" + params.get("funCode"),
                        params, Withdraw.WithdrawResponseData.class, responseListener(callback), errorListener(callback));
        executeRequest(request);
    }

    private <T> void executeRequest(Request<T> request)
    {
        // Adds the request to RequestManager's queue; the result arrives later through a listener.
        RequestManager.addToRequestQueue(request, mContext);
    }

    private Response.Listener<Withdraw.WithdrawResponseData> responseListener(final ResourceProcessorCallback callback)
    {
        return new Response.Listener<Withdraw.WithdrawResponseData>()
        {
            @Override
            public void onResponse(final Withdraw.WithdrawResponseData response)
            {
                Intent intent = new Intent();
                //请求失败
                if (response == null)
                {
                    // A null parsed body is reported as RESULT_REQUEST_INVALID ("-1") with an
                    // empty Intent.
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
                    return;
                }
                String code = response.code;
                //token过时
				if (!"200".equals(code) && "100005".equals(code))
                {
                    // Only the exact code "100005" reaches here and becomes TOKEN_INVALID ("-3").
                    callback.send(ResultCode.TOKEN_INVALID, intent);
                    return;
                }

                //请求成功
                Bundle bundle = new Bundle();
                // Any other code is passed through unchanged. For example, "200" is sent as "200"
                // with the response stored under EXTRA_RETURN_DATA.
                bundle.putSerializable(ResourceProcessorCallback.EXTRA_RETURN_DATA, response);
                intent.putExtras(bundle);
                callback.send(code, intent);
			}
        };
    }

    protected Response.ErrorListener errorListener(final ResourceProcessorCallback callback)
    {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // The error is only printed, and the caller receives RESULT_NET_ERROR ("-2").
                error.printStackTrace();
                Intent i = new Intent();
                callback.send(ResultCode.RESULT_NET_ERROR, i);
            }
        };
    }
}
