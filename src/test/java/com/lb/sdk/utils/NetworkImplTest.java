/*
 * Tests NetworkImpl.doRequestPost against a local HttpServer that records each form body and
 * answers with compressed JSON counting the requests. A request must carry the params as
 * compressed JSON in encryptParams, with encryptFlag set to 1. The reply must come back
 * decompressed, and a failed status must cause exactly one retry. With no active network, the call
 * returns null without sending and shows a toast.
 */
package com.lb.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetworkImplTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, Object> params = new HashMap<>();
	private final List<Map<String, String>> forms = new ArrayList<>();
	private int failFirst;
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		params.put("uid", "guest");
		params.put("amount", 600);
		// Port 0 picks a free port, read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				// Limit 2 splits each pair at its first '=' only; the value is then URL-decoded.
				String[] kv = pair.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
			forms.add(form);
			// The answer equals the request's position: 1 for the first request, 2 for the second.
			byte[] reply = EncryptUtil.compress("{\"answer\":" + forms.size() + "}").getBytes(StandardCharsets.UTF_8);
			// With failFirst = 1, the first request gets 500 (1 <= 1) and the second 200 (2 > 1);
			// at 0, every request succeeds.
			exchange.sendResponseHeaders(forms.size() <= failFirst ? 500 : 200, reply.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(reply);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void doRequestPostSendsCompressedJsonAndDecodesTheReply() throws Exception {
		assertTrue(NetworkImpl.isNetWorkConneted(app));
		assertEquals("{\"answer\":1}", NetworkImpl.doRequestPost(app, url, params));
		assertEquals("1", forms.get(0).get("encryptFlag"));
		// Decompressing encryptParams gives exactly the two map entries, with the amount still a
		// number.
		JSONObject sent = new JSONObject(EncryptUtil.decompress(forms.get(0).get("encryptParams")));
		assertEquals("guest", sent.getString("uid"));
		assertEquals(600, sent.getInt("amount"));
		assertEquals(2, sent.length());
	}

	@Test
	public void aFailedAnswerIsRetriedOnce() {
		failFirst = 1;
		// Answer 2 proves the retry's reply was returned after exactly two requests.
		assertEquals("{\"answer\":2}", NetworkImpl.doRequestPost(app, url, params));
		assertEquals(2, forms.size());
	}

	@Test
	public void offlineGivesNullAtOnceWithAToast() {
		// With no active network, the connectivity check fails.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(NetworkImpl.isNetWorkConneted(app));
		assertNull(NetworkImpl.doRequestPost(app, url, params));
		assertTrue(forms.isEmpty());
		// The toast text is readable only after the main looper is drained.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络连接错误，请检查当前网络状态！", ShadowToast.getTextOfLatestToast());
	}
}
