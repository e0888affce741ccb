/*
 * Fetches payment parameters from a REST endpoint picked by the "funCode" param and hands the
 * parsed PayParams.PayParamsResponseData to a ResourceProcessorCallback. getResource and
 * postResource build the same GsonRequest, so both follow one path: queue through RequestManager,
 * then responseListener or errorListener. Nothing from the reply is stored locally; the caller
 * gets the response object back inside the Intent.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dranebex.tuitui.model.PayParams;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class GetPayParamsProcessor implements ResourceProcessor {

    private Context mContext;

    public GetPayParamsProcessor(Context context) {
        mContext = context;
    }
    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Endpoint is the fixed base address with params.get("funCode") appended; the full map
        // also goes into the request.
        GsonRequest<PayParams.PayParamsResponseData> myReq = new GsonRequest<PayParams.PayParamsResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                PayParams.PayParamsResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Identical to getResource, so the params map alone decides the endpoint and what is sent,
        // whichever of the two is called.
        GsonRequest<PayParams.PayParamsResponseData> myReq = new GsonRequest<PayParams.PayParamsResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                PayParams.PayParamsResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    private <T> void executeRequest(Request<T> request) {
        RequestManager.addToRequestQueue(request,mContext);
    }

    private Response.Listener<PayParams.PayParamsResponseData> responseListener(final ResourceProcessorCallback callback) {
        return new Response.Listener<PayParams.PayParamsResponseData>() {
            @Override
            public void onResponse(PayParams.PayParamsResponseData response){
                Intent returnData = new Intent();
                // code starts as the server's value and is replaced by RESULT_REQUEST_INVALID when
                // it or the body is null; in that case the Intent stays empty.
                String code = response.code;
                if (code == null || response.body == null) {
                    code=ResultCode.RESULT_REQUEST_INVALID;
                } else {
                    // "100005" returns early as TOKEN_INVALID without attaching the response.
                    if ("100005".equals(code)){
                        callback.send(ResultCode.TOKEN_INVALID, returnData);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_RETURN_DATA", response);
                    returnData.putExtras(bundle);
                }

                // Reached for the invalid case and for every code other than "100005"; e.g. code
                // "200" with a body sends "200" plus the response under "EXTRA_RETURN_DATA".
                callback.send(code, returnData);
            }
        };
    }

    /**
     * Prints the Volley error and reports RESULT_NET_ERROR with an Intent that carries no extras.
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
