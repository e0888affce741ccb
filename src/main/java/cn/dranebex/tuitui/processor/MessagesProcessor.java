/*
 * Downloads messages from the REST endpoint named by the "funCode" param, mirrors them into local
 * storage through MessageHelper, and reports the result to a ResourceProcessorCallback.
 * getResource queues a GsonRequest for Message.MessageResponseData through RequestManager. When
 * responseListener gets code "200" it starts updateContentProvider, which clears the stored
 * messages and inserts the new body on a background task, then forwards the response;
 * errorListener reports network failures.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.dao.MessageHelper;
import cn.dranebex.tuitui.model.Message;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Map;

public class MessagesProcessor implements ResourceProcessor {

    private Context mContext;
    /**
     * Built in the constructor from the given Context and used only inside the background task of
     * updateContentProvider.
     */
    private MessageHelper mDataHelper;

    public MessagesProcessor(Context context) {
        mContext = context;
        mDataHelper = new MessageHelper(context);
    }
    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // Endpoint is the fixed base address plus params.get("funCode"); the same map becomes the
        // request's params.
        GsonRequest<Message.MessageResponseData> myReq = new GsonRequest<Message.MessageResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                Message.MessageResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params) {

    }

    /**
     * Clears the stored messages with deleteAll and then passes response.body as it is to
     * bulkInsert, both on one background task so the clear precedes the insert.
     */
    private void updateContentProvider(final Message.MessageResponseData response) {
        TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mDataHelper.deleteAll();
                ArrayList<Message> list = response.body;
                mDataHelper.bulkInsert(list);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        });
    }

    /**
     * Queues the request through RequestManager with this processor's Context; the outcome arrives
     * later through the listeners.
     */
    private <T> void executeRequest(Request<T> request) {
        RequestManager.addToRequestQueue(request,mContext);
    }

    private Response.Listener<Message.MessageResponseData> responseListener(final ResourceProcessorCallback callback) {
        return new Response.Listener<Message.MessageResponseData>() {
            @Override
            public void onResponse(Message.MessageResponseData response){
                Intent returnData = new Intent();
                // A null response is reported as RESULT_REQUEST_INVALID with no data and leaves
                // the store alone.
                if (response == null) {
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, returnData);
                    return;
                } else {
                    if ("200".equals(response.code)) {
                        // The store refresh runs in the background and the send below does not
                        // wait for it, so callers may read the table before the new messages are
                        // in.
                        updateContentProvider(response);
                    }else if ("100005".equals(response.code)){
                        // "100005" goes out as TOKEN_INVALID with an empty Intent and skips both
                        // the store update and the bundle.
                        callback.send(ResultCode.TOKEN_INVALID, returnData);
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_RETURN_DATA", response);
                    returnData.putExtras(bundle);
                    // The result code is the server's own string, e.g. "200", and the response is
                    // attached under "EXTRA_RETURN_DATA".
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
