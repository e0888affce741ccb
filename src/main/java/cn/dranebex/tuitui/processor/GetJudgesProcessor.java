/*
 * Fetches a list of judges from a REST endpoint chosen by the "funCode" entry of the caller's
 * params, and reports the outcome to a ResourceProcessorCallback as a result code plus an Intent.
 * getResource builds a GsonRequest that parses the reply into Judges.JudgesListResponseData and
 * queues it through RequestManager. The reply then reaches responseListener, or errorListener on a
 * network failure. A reply with code "200" also replaces the locally stored judges with the new
 * body, on a background task through the JudgesHelper held in mDataHelper.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.dao.JudgesHelper;
import cn.dranebex.tuitui.model.Judges;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Map;

public class GetJudgesProcessor implements ResourceProcessor {

    private Context mContext;
    /**
     * Created once per processor in the constructor and used only from the background task started
     * by updateContentProvider.
     */
    private JudgesHelper mDataHelper;

    public GetJudgesProcessor(Context context) {
        mContext = context;
        mDataHelper = new JudgesHelper(context);
    }
    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params) {
        // The endpoint is a fixed base address with params.get("funCode") appended, and the whole
        // params map is handed on to the request as well.
        GsonRequest<Judges.JudgesListResponseData> myReq = new GsonRequest<Judges.JudgesListResponseData>(
                "http://app.service.example/rest/" + params.get("funCode"),
                params,
                Judges.JudgesListResponseData.class,
                responseListener(callback),
                errorListener(callback));

        executeRequest(myReq);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params) {

    }

    /**
     * Runs on a background task: deleteAll is called first and bulkInsert second, so the clear
     * always precedes the insert of the new batch.
     */
    private void updateContentProvider(final Judges.JudgesListResponseData response) {
        TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mDataHelper.deleteAll();
                ArrayList<Judges> list = response.body;
                // Copies the body element by element into a fresh list, and that list is what
                // bulkInsert receives.
                ArrayList<Judges> judgesList = new ArrayList<Judges>();
                for (Judges obj : list) {
                    judgesList.add(obj);
                }

                mDataHelper.bulkInsert(judgesList);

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

    private Response.Listener<Judges.JudgesListResponseData> responseListener(final ResourceProcessorCallback callback) {
        return new Response.Listener<Judges.JudgesListResponseData>() {
            @Override
            public void onResponse(Judges.JudgesListResponseData response){
                Intent returnData = new Intent();
                String code = response.code;
                // A missing code or a missing body turns the result into RESULT_REQUEST_INVALID,
                // sent with an Intent that carries no extras.
                if (code == null || response.body == null) {
                    code=ResultCode.RESULT_REQUEST_INVALID;
                } else {
                    if ("200".equals(response.code)) {
                        // The store update runs in the background and the callback below is sent
                        // without waiting for it, so a listener may receive "200" before the rows
                        // are written.
                        updateContentProvider(response);
                    }else if ("100005".equals(response.code)){
                        // Code "100005" is reported as TOKEN_INVALID with an empty Intent,
                        // returning before the response is bundled.
                        callback.send(ResultCode.TOKEN_INVALID, returnData);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_RETURN_DATA", response);
                    returnData.putExtras(bundle);
                }
                // For any other code the server's own string is the result; for example "200" with
                // a body of three judges sends "200" with the whole response under
                // "EXTRA_RETURN_DATA".
                callback.send(code, returnData);
            }
        };
    }
    /**
     * Any Volley failure is printed and reported as RESULT_NET_ERROR with an empty Intent, so the
     * caller receives no error details.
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
