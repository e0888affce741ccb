/*
 * Loads a list of Mandon records from the REST endpoint named by the "funCode" param, keeps a
 * local copy through MandonHelper, and reports the result to a ResourceProcessorCallback.
 * getResource and postResource build the same GsonRequest for Mandon.MandonResponseData and queue
 * it with RequestManager. responseListener sorts the reply by code; on "200" it starts
 * updateContentProvider, which clears and refills the local table on a background task, and then
 * forwards the response. errorListener covers Volley failures.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.dao.MandonHelper;
import cn.dranebex.tuitui.model.Mandon;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Map;

public class MandonListProcessor implements ResourceProcessor {

    private Context mContext;
    /**
     * Built from the same Context in the constructor; touched only by the background task in
     * updateContentProvider.
     */
    private MandonHelper mDataHelper;

    public MandonListProcessor(Context context) {
        mContext = context;
        mDataHelper = new MandonHelper(mContext);
    }
    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // URL is the fixed base address plus params.get("funCode"), with the full params map
        // passed into the request.
        GsonRequest<Mandon.MandonResponseData> myReq = new GsonRequest<Mandon.MandonResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                Mandon.MandonResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Same request as getResource, so posting and getting differ only in the params the caller
        // supplies.
        GsonRequest<Mandon.MandonResponseData> myReq = new GsonRequest<Mandon.MandonResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                Mandon.MandonResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    /**
     * deleteAll runs before bulkInsert inside one background task, so the insert of the new batch
     * always follows the clear.
     */
    private void updateContentProvider(final Mandon.MandonResponseData response) {
        TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mDataHelper.deleteAll();
                ArrayList<Mandon> list = response.body;
                // response.body is handed straight to bulkInsert without being copied into a new
                // list.
                mDataHelper.bulkInsert(list);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        });
    }

    private <T> void executeRequest(Request<T> request) {
        RequestManager.addToRequestQueue(request,mContext);
    }

    private Response.Listener<Mandon.MandonResponseData> responseListener(final ResourceProcessorCallback callback) {
        return new Response.Listener<Mandon.MandonResponseData>() {
            @Override
            public void onResponse(Mandon.MandonResponseData response){
                Intent returnData = new Intent();
                // A null response yields RESULT_REQUEST_INVALID with an empty Intent and no store
                // update.
                if (response == null) {
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, returnData);
                    return;
                } else {
                    if ("200".equals(response.code)) {
                        // Started in the background; the callback below fires without waiting, so
                        // a listener can see "200" before the rows are written.
                        updateContentProvider(response);
                    }else if ("100005".equals(response.code)){
                        // "100005" is reported as TOKEN_INVALID and returns before bundling,
                        // leaving the stored rows untouched.
                        callback.send(ResultCode.TOKEN_INVALID, returnData);
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_RETURN_DATA", response);
                    returnData.putExtras(bundle);
                    // Any code other than "100005" is passed through as the result with the
                    // response under "EXTRA_RETURN_DATA"; only "200" also refreshes the store.
                    callback.send(response.code, returnData);
                }
            }
        };
    }
    /**
     * Prints the Volley error and sends RESULT_NET_ERROR with an empty Intent, leaving the local
     * table as it was.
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
