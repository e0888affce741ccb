/*
 * A Volley POST request that sends string and file fields as one multipart body and parses the
 * JSON reply with Gson into an object of a given class. Each constructor fills a
 * CustomMultipartEntity before the request is queued. getBodyContentType and getBody then read
 * that same entity, so the boundary in the header matches the body. The entity's upload listener
 * sees percentages while getBody serializes it.
 */
package cn.dranebex.tuitui.rest;

import cn.dranebex.tuitui.util.LogUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class MultipartRequest<T> extends Request<T> {

	private final Gson mGson = new Gson();
	private LogUtil mLogUtil = LogUtil.HLog();
	private final Response.Listener<T> mListener;
	/**
	 * Target type for Gson; a reply that cannot map onto it ends as a ParseError.
	 */
	private final Class<T> mClazz;
	private final CustomMultipartEntity mEntity;
	
	/**
	 * Takes one mixed map; the upload listener may be null, and this constructor keeps Volley's
	 * default retry policy.
	 */
	public MultipartRequest(String url, Map<String, Object> multiParts, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener, CustomMultipartEntity.UploadProgressListener progressListener) {
		super(Method.POST, url, errorListener);
		mEntity = new CustomMultipartEntity(progressListener);
		mClazz = clazz;
		mListener = listener;
		buildMultipartEntity(multiParts);
	}

	public MultipartRequest(String url, Map<String, String> stringParts, Map<String, File> fileParts, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener, CustomMultipartEntity.UploadProgressListener progressListener) {
		super(Method.POST, url, errorListener);
		// 10,000 ms timeout, no retries and a backoff multiplier of 0, so a slow upload fails once
		// rather than being sent again.
		setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0));
		mClazz = clazz;
		mListener = listener;
		mEntity = new CustomMultipartEntity(progressListener);
		buildMultipartEntity(stringParts, fileParts);
		mLogUtil.i("url->" + url);
		// The part maps must be non-null; a null one would already have thrown while the entity
		// was built.
		mLogUtil.i("stringParts->" + stringParts.toString());
		mLogUtil.i("fileParts->" + fileParts.toString());
	}

	/**
	 * Adds String values as text parts in gb2312 and File values as file parts; null values and
	 * values of any other type are skipped without notice.
	 */
	private void buildMultipartEntity(Map<String, Object> multiParts) {
		Iterator<Map.Entry<String, Object>> iter = multiParts.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			Object value = entry.getValue();
			if(value == null) {
				continue;
			}
			try {
				if(value instanceof String) {
					mEntity.addPart(entry.getKey(), new StringBody((String) value, Charset.forName("gb2312")));
				}else if(value instanceof File) {
					mEntity.addPart(entry.getKey(), new FileBody((File) entry.getValue()));
				}
			} catch (UnsupportedEncodingException e) {
				// An encoding failure drops only this part, and the loop goes on with the rest.
				VolleyLog.e("UnsupportedEncodingException");
			}
		}
	}
	
	/**
	 * Adds every string part, in gb2312, before any file part, so the body lists them in that
	 * order.
	 */
	private void buildMultipartEntity(Map<String, String> stringParts, Map<String, File> fileParts) {
		Iterator<Map.Entry<String, String>> iter = stringParts.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			try {
				mEntity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("gb2312")));
			} catch (UnsupportedEncodingException e) {
				VolleyLog.e("UnsupportedEncodingException");
			}
		}
		Iterator<Map.Entry<String, File>> iter2 = fileParts.entrySet().iterator();
		while(iter2.hasNext()) {
			Map.Entry<String, File> entry = iter2.next();
			mEntity.addPart(entry.getKey(), new FileBody(entry.getValue()));
		}
	}
	
	@Override
	public String getBodyContentType() {
		// Returns the entity's Content-Type value, which carries the multipart boundary the server
		// needs to split the body.
		return mEntity.getContentType().getValue();
	}

	public MultipartEntity getEntity() {
		return mEntity;
	}

	/**
	 * The whole body is built in memory. The upload listener therefore fires while bytes are
	 * buffered, before any are sent. An IOException fails the request, so no truncated body is sent.
	 */
	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			mEntity.writeTo(bos);
		} catch (IOException e) {
			VolleyLog.e("IOException writing to ByteArrayOutputStream");
			// getBody may only throw AuthFailureError, so the IOException is wrapped in one.
			throw new AuthFailureError("IOException writing to ByteArrayOutputStream", e);
		}
		return bos.toByteArray();
	}

	@Override
    public void deliverResponse(T response) {
        if (mListener != null) {
        	mListener.onResponse(response);
        }
    }

	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		Response parsed;
		try {
			// Decodes with the charset from the response headers, falling back to Volley's default
			// when none is given.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			mLogUtil.i("json->" + json);
			parsed = Response.success(mGson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// An unknown charset and malformed JSON both end as a ParseError sent to the error
			// listener.
			parsed = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			parsed = Response.error(new ParseError(e));
		}
		return parsed;
	}
}
