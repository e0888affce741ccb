/*
 * Sends a request whose reply is parsed into PhoneNum.PhoneNumResponseData, then reports the
 * outcome to the caller's ResourceProcessorCallback as a result code plus an Intent. getResource
 * builds a GsonRequest whose address ends with the params' funCode and queues it through
 * RequestManager with the stored Context. Volley later calls one of two listeners created for that
 * call's callback. The success listener turns a null body or the token code into local codes and
 * forwards every other server code with the parsed response. The error listener reports a network
 * error.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.model.PhoneNum;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class PhoneNumProcessor implements ResourceProcessor
{
    /**
     * Handed to RequestManager with every request this processor queues.
     */
    private Context mContext;

    public PhoneNumProcessor(Context context)
    {
        mContext = context;
    }

    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        // funCode picks the endpoint path, and the whole params map, funCode included, goes into
        // the request. If funCode is absent, string concatenation makes the address end in the
        // text null.
        Request<PhoneNum.PhoneNumResponseData> request =
                new GsonRequest<PhoneNum.PhoneNumResponseData>("http://backend.example/rest/" + params.get("funCode"),
                        params, PhoneNum.PhoneNumResponseData.class,
                        responseListener(callback), errorListener(callback));
        executeRequest(request);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params)
    {

    }

    private void rollbackContentProvider()
    {
        TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                return null;
            }
        });
    }

    /**
     * Queues the request and returns without waiting; the outcome arrives later through the
     * listeners built below.
     */
    private <T> void executeRequest(Request<T> request)
    {
        RequestManager.addToRequestQueue(request, mContext);
    }

    private Response.Listener<PhoneNum.PhoneNumResponseData> responseListener(final ResourceProcessorCallback callback)
    {
        return new Response.Listener<PhoneNum.PhoneNumResponseData>()
        {
            @Override
            public void onResponse(final PhoneNum.PhoneNumResponseData response)
            {
                // A fresh Intent for each reply; it carries the parsed response only on the
                // forwarding path.
                Intent intent = new Intent();
                //请求失败
                if (response == null)
                {
                    // A null parsed body is reported as RESULT_REQUEST_INVALID ("-1") with an
                    // empty Intent, and rollbackContentProvider is then started.
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
                    rollbackContentProvider();
                    return;
                }
                String code = response.code;
                //token过时
                if ("100005".equals(code))
                {
                    // The server code "100005" becomes the local TOKEN_INVALID ("-3"), and no data
                    // is attached.
                    callback.send(ResultCode.TOKEN_INVALID, intent);
                    return;
                }

                //请求成功
                Bundle bundle = new Bundle();
                // Every other code, "200" or not, is forwarded unchanged. For example, a reply
                // with code "200" reaches send as "200" with the response under EXTRA_RETURN_DATA,
                // which requires the response type to be Serializable.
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
                // The Volley error is only printed. rollbackContentProvider starts, then the
                // caller gets RESULT_NET_ERROR ("-2") with an empty Intent.
                error.printStackTrace();
                Intent i = new Intent();
                rollbackContentProvider();
                callback.send(ResultCode.RESULT_NET_ERROR, i);
            }
        };
    }
}
