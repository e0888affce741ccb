/*
 * Queries a count from the server with Volley, parses the reply into CanLegerCountResponseData,
 * and reports the result through the callback. Only getResource issues a request, sending it to
 * the REST base URL plus the funCode entry of params. The listener gives RESULT_REQUEST_INVALID
 * for a null reply, TOKEN_INVALID with no extras for "100005", and RESULT_NET_ERROR for a
 * transport failure. Any other code, including "200", is forwarded as-is with the reply in
 * EXTRA_RETURN_DATA.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dranebex.tuitui.model.CanLegerCount;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;
import cn.dranebex.tuitui.util.TaskUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class GetCanLegerCountProcessor implements ResourceProcessor {

	private Context mContext;

	public GetCanLegerCountProcessor(Context context) {
		mContext = context;
	}

	@Override
	public void getResource(final ResourceProcessorCallback callback, Map<String, String> params) {
		// The whole params map goes to GsonRequest along with the URL, so funCode is handed over
		// together with the other parameters.
		GsonRequest<CanLegerCount.CanLegerCountResponseData> gsonRequest = new GsonRequest<CanLegerCount.CanLegerCountResponseData>("http://app.server.example/rest/" + params.get("funCode"), params,
				CanLegerCount.CanLegerCountResponseData.class, responseListener(callback), errorListener(callback));
		executeRequest(gsonRequest);
	}

	@Override
	public void postResource(final ResourceProcessorCallback callback, Map<String, String> params) {
	}

	private void updateContentProvider(final CanLegerCount.CanLegerCountResponseData response) {
		TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			}
		});
	}

	private <T> void executeRequest(Request<T> request) {
		RequestManager.addToRequestQueue(request, mContext);
	}

	private Response.Listener<CanLegerCount.CanLegerCountResponseData> responseListener(final ResourceProcessorCallback callback) {
		return new Response.Listener<CanLegerCount.CanLegerCountResponseData>() {

			@Override
			public void onResponse(final CanLegerCount.CanLegerCountResponseData response) {
				Intent intent = new Intent();
				if (response == null) {
					callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
				} else {

					// Only "100005" is handled separately; "200" and any failure code both fall
					// through to the forwarding below.
					if ("100005".equals(response.code)) {
						callback.send(ResultCode.TOKEN_INVALID, intent);
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putSerializable("EXTRA_RETURN_DATA", response);
					intent.putExtras(bundle);
					callback.send(response.code, intent);
				}
			}
		};
	}

	protected Response.ErrorListener errorListener(final ResourceProcessorCallback callback) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// No error detail reaches the callback; the intent is empty, and only
				// RESULT_NET_ERROR tells the caller that the request failed.
				error.printStackTrace();

				Intent i = new Intent();
				callback.send(ResultCode.RESULT_NET_ERROR, i);
			}
		};
	}

}
