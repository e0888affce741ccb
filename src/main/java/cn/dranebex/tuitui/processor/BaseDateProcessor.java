/*
 * Sends a generic request through Volley, parses the reply with Gson into BaseResponseData, and
 * turns the outcome into a callback result code with an Intent. getResource and postResource build
 * identical requests to the REST base URL plus the funCode entry of params. A null reply gives
 * RESULT_REQUEST_INVALID, "100005" gives TOKEN_INVALID with no extras, and a transport failure
 * gives RESULT_NET_ERROR. Every other reply is passed on under its own code with the reply in
 * EXTRA_RETURN_DATA.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback.ResultCode;
import cn.dranebex.tuitui.rest.GsonRequest;
import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class BaseDateProcessor implements ResourceProcessor {

	private Context mContext;

	public BaseDateProcessor(Context context) {
		mContext = context;
	}

	@Override
	public void getResource(final ResourceProcessorCallback callback, Map<String, String> params) {

		GsonRequest<BaseModel.BaseResponseData> gsonRequest = new GsonRequest<BaseModel.BaseResponseData>("http://app.server.example/rest/" + params.get("funCode"), params, BaseModel.BaseResponseData.class, responseListener(callback),
				errorListener(callback));
		executeRequest(gsonRequest);
	}

	@Override
	public void postResource(final ResourceProcessorCallback callback, Map<String, String> params) {
		GsonRequest<BaseModel.BaseResponseData> gsonRequest = new GsonRequest<BaseModel.BaseResponseData>("http://app.server.example/rest/" + params.get("funCode"), params, BaseModel.BaseResponseData.class, responseListener(callback),
				errorListener(callback));
		executeRequest(gsonRequest);
	}

	private <T> void executeRequest(Request<T> request) {
		RequestManager.addToRequestQueue(request, mContext);
	}

	private Response.Listener<BaseModel.BaseResponseData> responseListener(final ResourceProcessorCallback callback) {
		return new Response.Listener<BaseModel.BaseResponseData>() {
			@Override
			public void onResponse(final BaseModel.BaseResponseData response) {
				Intent intent = new Intent();

				// Checked before code is read, so a null reply is reported to the callback instead
				// of throwing NullPointerException.
				if (response == null) {// 没取到服务器数据
					callback.send(ResultCode.RESULT_REQUEST_INVALID, intent);

				} else if ("200".equals(response.code)) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("EXTRA_RETURN_DATA", response);
					intent.putExtras(bundle);
					callback.send(response.code, intent);
				} else if ("100005".equals(response.code)) {

					callback.send(ResultCode.TOKEN_INVALID, intent);

				} else {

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
				// The stack trace is printed and no error detail goes into the intent, so callers
				// learn only RESULT_NET_ERROR.
				error.printStackTrace();

				Intent i = new Intent();
				callback.send(ResultCode.RESULT_NET_ERROR, i);
			}
		};
	}

}
