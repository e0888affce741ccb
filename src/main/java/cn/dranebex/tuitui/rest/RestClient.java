/*
 * Static helper, with no instances, that creates a Volley RequestQueue over the given HttpStack;
 * each call builds and starts a new queue.
 */
package cn.dranebex.tuitui.rest;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;

/**
 * Builds the app's Volley queue.
 */
public class RestClient {

	private RestClient() {
	}

	public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
		return Volley.newRequestQueue(context, stack);
	}
}
