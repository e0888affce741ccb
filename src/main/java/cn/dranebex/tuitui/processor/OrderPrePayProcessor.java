/*
 * Requests order prepayment data from the REST endpoint named by the "funCode" param and hands the
 * parsed OrderPrepay.OrderPrepayResponseData to a ResourceProcessorCallback. getResource and
 * postResource build the same GsonRequest and queue it with RequestManager, so both end in
 * responseListener or errorListener. Nothing from a good reply is written locally, but a reply
 * lacking a code or body also clears the "user" entry in the Settings singleton.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.OrderPrepay;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class OrderPrePayProcessor implements ResourceProcessor {

    private Context mContext;

    public OrderPrePayProcessor(Context context) {
        mContext = context;
    }
    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // The endpoint is the fixed base address plus params.get("funCode"); the full params map
        // is passed to the request.
        GsonRequest<OrderPrepay.OrderPrepayResponseData> myReq = new GsonRequest<OrderPrepay.OrderPrepayResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                OrderPrepay.OrderPrepayResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Same request as getResource; only the params differ between calls.
        GsonRequest<OrderPrepay.OrderPrepayResponseData> myReq = new GsonRequest<OrderPrepay.OrderPrepayResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                OrderPrepay.OrderPrepayResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    private <T> void executeRequest(Request<T> request) {
        RequestManager.addToRequestQueue(request,mContext);
    }

    private Response.Listener<OrderPrepay.OrderPrepayResponseData> responseListener(final ResourceProcessorCallback callback) {
        return new Response.Listener<OrderPrepay.OrderPrepayResponseData>() {
            @Override
            public void onResponse(OrderPrepay.OrderPrepayResponseData response){
                Intent returnData = new Intent();
                // The server code is read first; if it or the body is null the invalid branch
                // runs, otherwise it becomes the result unless it is "100005".
                String code = response.code;
                if (code == null || response.body == null) {
                    // The callback is sent before the "user" entry is set to null, so a listener
                    // that reacts at once may still read the previous value.
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, returnData);
                    // an incomplete answer drops the stored user
                    Settings.getInstance().setObject("user", null);
                    return;
                } else {
                    // "100005" is reported as TOKEN_INVALID with an empty Intent; unlike the
                    // invalid branch, it leaves the stored user in place.
                    if ("100005".equals(code)){
                        callback.send(ResultCode.TOKEN_INVALID, returnData);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_RETURN_DATA", response);
                    returnData.putExtras(bundle);
                }

                // Reached only with a non-null code and body, e.g. "200" is sent as "200" with the
                // response under "EXTRA_RETURN_DATA".
                callback.send(code, returnData);
            }
        };
    }

    /**
     * Prints the Volley error and sends RESULT_NET_ERROR with an empty Intent; Settings is not
     * touched on this path.
     */
    protected Response.ErrorListener errorListener(final ResourceProcessorCallback callback) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Intent i = new Intent();
                callback.send(ResultCode.RESULT_NET_ERROR, i);
            }
        };
    }

}
