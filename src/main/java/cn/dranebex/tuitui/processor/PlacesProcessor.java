/*
 * Fetches data parsed into Place.PlaceResponseData and reports the outcome through the caller's
 * ResourceProcessorCallback. getResource builds a GsonRequest addressed by the params' funCode and
 * queues it through RequestManager with the stored Context. The success listener sends
 * RESULT_REQUEST_INVALID for a null body and TOKEN_INVALID for code "100005", and otherwise
 * forwards the server code with the parsed response in the Intent. Network failures reach the
 * error listener and become RESULT_NET_ERROR. A null body or a failure starts no background work.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.model.Place;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class PlacesProcessor implements ResourceProcessor
{
    private Context mContext;

    public PlacesProcessor(Context context)
    {
        mContext = context;
    }

    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        // The endpoint path is the funCode entry, and the full params map is sent with the
        // request. A missing funCode leaves the text null at the end of the address.
        Request<Place.PlaceResponseData> request =
                new GsonRequest<Place.PlaceResponseData>("http://backend.example/rest/" + params.get("funCode"),
                        params, Place.PlaceResponseData.class, responseListener(callback), errorListener(callback));
        executeRequest(request);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params)
    {

    }

    private void updateContentProvider(final Place.PlaceResponseData response)
    {
        TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                super.onPostExecute(result);
            }
        });
    }

    private <T> void executeRequest(Request<T> request)
    {
        // Returns once the request is queued; results come back through the listeners created for
        // this call's callback.
        RequestManager.addToRequestQueue(request, mContext);
    }

    private Response.Listener<Place.PlaceResponseData> responseListener(final ResourceProcessorCallback callback)
    {
        return new Response.Listener<Place.PlaceResponseData>()
        {
            @Override
            public void onResponse(final Place.PlaceResponseData response)
            {
                Intent intent = new Intent();
                //请求失败
                if (response == null)
                {
                    // A null parsed body gives RESULT_REQUEST_INVALID ("-1") with an empty Intent.
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
                    return;
                }
                String code = response.code;
                //token过时
				if (!"200".equals(code) && "100005".equals(code))
                {
                    // Only the exact code "100005" passes both tests, since it already differs
                    // from "200". It is reported as TOKEN_INVALID ("-3") with no data.
                    callback.send(ResultCode.TOKEN_INVALID, intent);
                    return;
                }

                //请求成功
                Bundle bundle = new Bundle();
                // Every other code is passed through as is. For example, "200" reaches send as
                // "200" with the response under EXTRA_RETURN_DATA. A null code also falls through
                // here, so send then receives null.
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
                // The stack trace is printed, and the caller gets RESULT_NET_ERROR ("-2") with an
                // empty Intent.
                error.printStackTrace();
                Intent i = new Intent();
                callback.send(ResultCode.RESULT_NET_ERROR, i);
            }
        };
    }
}
