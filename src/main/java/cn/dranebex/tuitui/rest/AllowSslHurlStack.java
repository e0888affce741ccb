/*
 * A Volley HurlStack whose connection factory only calls the parent's, so connections are opened
 * exactly as HurlStack opens them.
 */
package cn.dranebex.tuitui.rest;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AllowSslHurlStack extends HurlStack {

	@Override
	protected HttpURLConnection createConnection(URL url) throws IOException {
		return super.createConnection(url);
	}
}
