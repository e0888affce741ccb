/*
 * Fetches the user's order list from the REST endpoint named by the "funCode" param and caches it
 * locally per scene number through OrdersHelper. getResource records params "sceneNum" in a field
 * before queuing a GsonRequest for Orders.OrderListResponseData; postResource queues the same
 * request without touching that field. On code "200" responseListener starts
 * updateContentProvider, which on a background task deletes the rows of that scene, tags each new
 * order with the scene number and bulk-inserts them. The response is then forwarded to the
 * ResourceProcessorCallback; errorListener handles Volley failures.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.dao.OrdersHelper;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Map;

public class MyOrderListProcessor implements ResourceProcessor {

    private Context mContext;
    /**
     * Shared between a request and its later background write; it is read when the task runs, so a
     * newer getResource call made before then changes which scene the earlier reply is stored
     * under.
     */
    private String sceneNum;
    private OrdersHelper mDataHelper;

    public MyOrderListProcessor(Context context) {
        mContext = context;
        mDataHelper = new OrdersHelper(mContext);
    }
    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Set before the request is queued so the value is in place when the reply arrives; a null
        // or absent "sceneNum" is stored as null.
        sceneNum=params.get("sceneNum");
        GsonRequest<Orders.OrderListResponseData> myReq = new GsonRequest<Orders.OrderListResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                Orders.OrderListResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Leaves sceneNum unchanged, so a "200" reply to a post is stored under the scene number
        // of the most recent getResource, or null if there was none.
        GsonRequest<Orders.OrderListResponseData> myReq = new GsonRequest<Orders.OrderListResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                Orders.OrderListResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    private void updateContentProvider(final Orders.OrderListResponseData response) {
        TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Only rows of the current scene are deleted, so cached orders of other scenes
                // survive; replies for scene "1" leave scene "2" intact.
                mDataHelper.deleteAllBySceneNum(sceneNum);
                ArrayList<Orders> list = response.body;
                ArrayList<Orders> ordersList = new ArrayList<Orders>();
                for (Orders obj : list) {
                    // Each order gets the scene number before insert, so the rows belong to the
                    // scene that deleteAllBySceneNum just cleared.
                    obj.setSceneNum(sceneNum);
                    ordersList.add(obj);
                }
                mDataHelper.bulkInsert(ordersList);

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

    private Response.Listener<Orders.OrderListResponseData> responseListener(final ResourceProcessorCallback callback) {
        return new Response.Listener<Orders.OrderListResponseData>() {
            @Override
            public void onResponse(Orders.OrderListResponseData response){
                Intent returnData = new Intent();
                // A null response returns RESULT_REQUEST_INVALID with an empty Intent and no cache
                // change.
                if (response == null) {
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, returnData);
                    return;
                } else {
                    if ("200".equals(response.code)) {
                        // Started in the background; the callback below is sent without waiting
                        // for the write to finish.
                        updateContentProvider(response);
                    }else if ("100005".equals(response.code)){
                        // "100005" is sent as TOKEN_INVALID and returns before bundling, leaving
                        // the cached orders as they were.
                        callback.send(ResultCode.TOKEN_INVALID, returnData);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_RETURN_DATA", response);
                    returnData.putExtras(bundle);
                    // The server code is the result as it is, with the response under
                    // "EXTRA_RETURN_DATA".
                    callback.send(response.code, returnData);
                }
            }
        };
    }
    /**
     * Prints the Volley error and sends RESULT_NET_ERROR with an empty Intent.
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
