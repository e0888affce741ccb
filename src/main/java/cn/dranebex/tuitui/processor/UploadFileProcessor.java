/*
 * Uploads a local file as a multipart request and reports the reply, parsed into
 * UploadHeadPic.UploadFileResponseData, through the caller's callback. getResource removes the
 * path stored under "fileUd" from params and adds it as a file part only when it names an existing
 * file. It then queues a MultipartRequest carrying the remaining params and the parts. The success
 * listener maps a null body to RESULT_REQUEST_INVALID and "100005" to TOKEN_INVALID, and forwards
 * any other code with the response. Network failures become RESULT_NET_ERROR.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dranebex.tuitui.model.UploadHeadPic;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.MultipartRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class UploadFileProcessor implements ResourceProcessor
{
    private Context mContext;

    public UploadFileProcessor(Context context)
    {
        mContext = context;
    }

    @Override
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params)
    {
        //本地文件路径转为文件参数
        Map<String, File> fileParts = new TreeMap<String, File>();
        // A null, empty or nonexistent path leaves fileParts empty. The request is still sent,
        // just without a file part.
        String imgLocalPath = params.get("fileUd");
        if (!TextUtils.isEmpty(imgLocalPath))
        {
            File imgfileFile = new File(imgLocalPath);
            if (imgfileFile.exists())
            {
                // The part keeps the key "fileUd", and the TreeMap orders parts by key.
                fileParts.put("fileUd", imgfileFile);
            }
        }
        // Removed in every case, even when no file was attached. This edits the caller's map in
        // place, so the map must be mutable and no longer holds the path afterwards.
        params.remove("fileUd");

        // funCode is still in params after the removal, so it still selects the endpoint path.
        Request<UploadHeadPic.UploadFileResponseData> request =
                new MultipartRequest<UploadHeadPic.UploadFileResponseData>
                        ("http://backend.example/rest/" + params.get("funCode"),
                                params, fileParts, UploadHeadPic.UploadFileResponseData.class, responseListener(callback), errorListener(callback), null);
        executeRequest(request);
    }

    @Override
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params)
    {

    }

    private void updateContentProvider(final User.UserResponseData response)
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

    private <T> void executeRequest(Request<T> request)
    {
        // Adds the request to RequestManager's queue with the stored Context; the outcome arrives
        // through the listeners.
        RequestManager.addToRequestQueue(request, mContext);
    }

    private Response.Listener<UploadHeadPic.UploadFileResponseData> responseListener(final ResourceProcessorCallback callback)
    {
        return new Response.Listener<UploadHeadPic.UploadFileResponseData>()
        {
            @Override
            public void onResponse(final UploadHeadPic.UploadFileResponseData response)
            {
                Intent intent = new Intent();
                //请求失败
                if (response == null)
                {
                    // A null parsed body is reported as RESULT_REQUEST_INVALID ("-1") with no
                    // data.
                    callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
                    return;
                }
                String code = response.code;
                //token过时
				if (!"200".equals(code) && "100005".equals(code))
                {
                    // Only "100005" reaches this line, because it already fails the "200" test. It
                    // becomes TOKEN_INVALID ("-3").
                    callback.send(ResultCode.TOKEN_INVALID, intent);
                    return;
                }

                //请求成功
                Bundle bundle = new Bundle();
                // Every other code, including "200" and null, is forwarded unchanged with the
                // response under EXTRA_RETURN_DATA.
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
                error.printStackTrace();
                Intent i = new Intent();
                // The printed error is not passed on; the caller sees only RESULT_NET_ERROR
                // ("-2").
                callback.send(ResultCode.RESULT_NET_ERROR, i);
            }
        };
    }
}
