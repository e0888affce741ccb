/*
 * A Volley GET request that saves the whole response body to a file path and delivers that path as
 * its result. parseNetworkResponse writes response.data to the file on Volley's worker thread, and
 * deliverResponse hands the string to the success listener. Progress and cancel calls are passed
 * on to an optional listener.
 */
package cn.dranebex.tuitui.rest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DownloadRequest extends Request<String> implements ProgressListener{
 
    private final Response.Listener<String> mListener;
 
    private final String mFilePath;
    private ProgressListener mProgressListener;
 
    public DownloadRequest(String url, String filePath, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        // Caching is off, so each download goes to the network instead of being answered from
        // Volley's cache.
        setShouldCache(false);
        mFilePath = filePath;
        mListener = listener;
    }
 
    public void setOnProgressListener(ProgressListener listener) {
    	this.mProgressListener = listener;
    }
    
    @Override
    public void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
 
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Stays "0" if opening or writing the file throws; the exception is only printed and the
        // request still succeeds, so a result of "0" means nothing was saved.
        String parsed = "0";
        try {
            byte[] data = response.data;
            // Overwrites any existing file at the path; the close in finally runs even when the
            // write fails.
            FileOutputStream fileOutputStream = new FileOutputStream(mFilePath);
            try {
                fileOutputStream.write(data);
            } finally {
                fileOutputStream.close();
            }
            parsed = mFilePath;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
 
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

	/**
	 * Forwards to the listener from setOnProgressListener; with none set it does nothing.
	 */
	@Override
	public void onProgress(long transferedBytes, long totalSize) {
		if(mProgressListener != null) {
			mProgressListener.onProgress(transferedBytes, totalSize);
		}
	}

	@Override
	public void onCanceled(String substring) {
		if(mProgressListener != null) {
			mProgressListener.onCanceled(substring);
		}
	}
}
