/*
 * Feeds hand-built NetworkResponse objects straight into GsonRequest.parseNetworkResponse, with no
 * network in between. The tests check that the body is decoded in the charset named by its
 * Content-Type header. They also check that an unreadable body yields a ParseError and no result.
 */
package cn.dranebex.tuitui.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;
import java.util.Collections;

import org.junit.Test;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.model.User;

/** How a reply becomes the processors' response object, and what is never handed to them. */
public class GsonRequestTest extends Host {

	/**
	 * Only parseNetworkResponse is ever called on this request, so its URL is never fetched.
	 */
	private final GsonRequest<User.UserResponseData> mRequest = new GsonRequest<User.UserResponseData>(
			"http://backend.example/rest/user/login", params("cell", "13800000001"), User.UserResponseData.class,
			null, null);

	@Test
	public void replyReadInTheCharsetItsHeadersName() {
		String json = "{\"code\":\"401\",\"msg\":\"密码错误\",\"body\":{\"name\":\"小明\"}}";
		// The body is encoded in GBK, so decoding it as UTF-8 would garble the Chinese text.
		// Getting the exact strings back proves that the header's charset was the one used.
		Response<User.UserResponseData> r = parse(json.getBytes(Charset.forName("GBK")), "application/json; charset=GBK");
		// A "401" code inside the body still parses as a success. The HTTP status here is 200, and
		// the code field is simply carried in the result.
		assertTrue(r.isSuccess());
		assertEquals("401", r.result.code);
		assertEquals("密码错误", r.result.msg);
		assertEquals("小明", r.result.body.name);
	}

	@Test
	public void unparsableEmptyOrUnknownCharsetIsAnError_neverNull() {
		// The three cases are an HTML page, a JSON null that would map to no object, and a charset
		// name the JVM does not know.
		String[][] cases = { { "<html>502 Bad Gateway</html>", "UTF-8" }, { "null", "UTF-8" }, { "{}", "no-such" } };
		for (String[] c : cases) {
			Response<User.UserResponseData> r = parse(c[0].getBytes(Charset.forName("UTF-8")),
					"application/json; charset=" + c[1]);
			assertFalse(c[0], r.isSuccess());
			// Each case must come back as an error with no result, never as a success that carries
			// null.
			assertNull(r.result);
			assertTrue(c[0], r.error instanceof ParseError);
		}
	}

	private Response<User.UserResponseData> parse(byte[] data, String type) {
		return mRequest.parseNetworkResponse(
				new NetworkResponse(200, data, Collections.singletonMap("Content-Type", type), false));
	}
}
