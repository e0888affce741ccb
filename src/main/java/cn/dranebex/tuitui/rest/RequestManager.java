/*
 * Holds one app-wide Volley queue and tags each added request, so that groups of requests can be
 * cancelled by tag.
 */
package cn.dranebex.tuitui.rest;

import android.util.Log;

import cn.dranebex.tuitui.Tuitui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class RequestManager {

	
	private static final String TAG = RequestManager.class.getSimpleName();

    /**
     * Built once when the class loads, from the app context and a MultiPartStack, and shared by
     * all callers.
     */
    private static RequestQueue sRequestQueue = RestClient
            .newRequestQueue(Tuitui.getContext(),
                    new MultiPartStack());

    
    private RequestManager() {
        // no instances
    }

    
    public static RequestQueue getRequestQueue() {
        return sRequestQueue;
    }

    
    public static <T> void addToRequestQueue(Request<T> req, Object tag) {
        // A null tag falls back to the class-name TAG, the same tag that the one-argument overload
        // sets.
        req.setTag(tag == null ? TAG : tag);
        sRequestQueue.add(req);
    }

    
    public static <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        sRequestQueue.add(req);
    }
    
    
    public static void cancelPendingRequests(final Object tag) {
    	// A null tag cancels nothing; otherwise every queued request whose tag equals it is
    	// cancelled.
    	if(tag != null) {
    		sRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
    			@Override
    			public boolean apply(Request<?> req) {
    				Log.i("aaaaaaaa", "tag->" + tag);
    				Log.i("aaaaaaaa", "req.getTag->" + req.getTag());
    				boolean flag = tag.equals(req.getTag());
    				Log.i("aaaaaaaa", "flag->" + flag);
    				return tag.equals(req.getTag());
    			}
    		});
    	}
    }
}
