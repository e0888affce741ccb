/*
 * Fetches the advice list over HTTP with Volley, parses the JSON reply into
 * AdviceListResponseData, caches the list in Settings under "advice" and reports to the callback.
 * getResource and postResource build the same request, whose endpoint is the REST base URL plus
 * the funCode entry of params. The listener chooses the result code: TOKEN_INVALID for "100005",
 * RESULT_REQUEST_INVALID when code or body is missing, and otherwise the server's own code with
 * the reply attached as EXTRA_RETURN_DATA.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.Map;

public class AdviceProcessor implements ResourceProcessor {

	private Context mContext;

	public AdviceProcessor(Context context) {
		mContext = context;
	}

	@Override
	public void getResource(final ResourceProcessorCallback callback, Map<String, String> params) {
		// If params has no funCode, the URL ends in "null", because Java string concatenation
		// turns a null value into that text.
		GsonRequest<Advice.AdviceListResponseData> gsonRequest = new GsonRequest<Advice.AdviceListResponseData>("http://app.server.example/rest/" + params.get("funCode"), params, Advice.AdviceListResponseData.class,
				responseListener(callback), errorListener(callback));
		executeRequest(gsonRequest);
	}

	@Override
	public void postResource(final ResourceProcessorCallback callback, Map<String, String> params) {
		GsonRequest<Advice.AdviceListResponseData> gsonRequest = new GsonRequest<Advice.AdviceListResponseData>("http://app.server.example/rest/" + params.get("funCode"), params, Advice.AdviceListResponseData.class,
				responseListener(callback), errorListener(callback));
		executeRequest(gsonRequest);
	}

	private <T> void executeRequest(Request<T> request) {
		RequestManager.addToRequestQueue(request, mContext);
	}

	private Response.Listener<Advice.AdviceListResponseData> responseListener(final ResourceProcessorCallback callback) {
		return new Response.Listener<Advice.AdviceListResponseData>() {

			@Override
			public void onResponse(final Advice.AdviceListResponseData response) {
				Intent intent = new Intent();
				String returnCode = response.code;

				Log.v("tag", "===== ==;" + returnCode);

				// Both code and body must be present. Otherwise the callback receives
				// RESULT_REQUEST_INVALID first, and only after that is the cached list cleared, so
				// a listener that reads Settings during that call still sees the old list.
				if (returnCode != null && response.body != null) {
					// Only a "200" reply replaces the cache; other codes except "100005" keep the
					// previous list but still forward the reply.
					if ("200".equals(returnCode)) {
						List<Advice> adviceList = response.body;

						Settings.getInstance().setObject("advice", adviceList);

						if (!adviceList.isEmpty()) {
							Log.v("tag", "=========9==;" + adviceList.get(0).getPicUrl());
						}

					} else if ("100005".equals(returnCode)) {
						callback.send(ResultCode.TOKEN_INVALID, intent);
						// Returning here skips attaching the reply, so the token-invalid intent
						// carries no extras.
						return;
					}

					Bundle bundle = new Bundle();
					bundle.putSerializable("EXTRA_RETURN_DATA", response);
					intent.putExtras(bundle);
					callback.send(returnCode, intent);
				} else {
					callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);
					Settings.getInstance().setObject("advice", null);
				}
			}
		};
	}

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
