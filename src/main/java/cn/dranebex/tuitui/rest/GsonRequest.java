/*
 * A Volley request that always POSTs. getParams hands Volley the form map. parseNetworkResponse
 * decodes the body with the charset from the response headers and maps it with Gson to mClazz.
 * deliverResponse passes a successful result to the listener. Decoding and syntax failures reach
 * the error listener as a ParseError.
 */
package cn.dranebex.tuitui.rest;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * POSTs the params as a form body and parses the JSON reply into clazz.
 * A reply that does not parse, or parses to null (empty body), is delivered as a ParseError.
 */
public class GsonRequest<T> extends Request<T> {

	/**
	 * A Gson instance per request, so no parser state is shared between requests.
	 */
	private final Gson mGson = new Gson();
	private final Class<T> mClazz;
	private final Map<String, String> mParams;
	private final Response.Listener<T> mListener;

	public GsonRequest(String url, Map<String, String> params, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		mParams = params;
		mClazz = clazz;
		mListener = listener;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Volley encodes this map as the form body; a null or empty map sends no body.
		return mParams;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Without a charset in the headers, HttpHeaderParser falls back to Volley's default.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			T result = mGson.fromJson(json, mClazz);
			if (result == null) {
				return Response.error(new ParseError(response));
			}
			// Cache entry comes from the reply's cache headers.
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}
}
