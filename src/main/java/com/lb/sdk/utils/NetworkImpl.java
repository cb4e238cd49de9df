/*
 * Posts a request to a URL and returns the server's decoded reply, or null. doRequestPost gets a
 * client from getHttpClient, which checks connectivity through isNetWorkConneted and picks WAP
 * proxy settings via isCmwapType. It then packs the whole parameter map into one form field and
 * tries the post up to twice. A 200 body is read into a string by parseIsStr and passed to
 * EncryptUtil.decompress. Each call builds its own client and shuts it down before returning.
 */
package com.lb.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 网络处理
 */
public class NetworkImpl {
	/**
	 * Sent as the encryptFlag field with every request that has parameters.
	 */
	private static final String flag = "1";

	// 获取HttpClient实例
	private static HttpClient getHttpClient(Context context) {
		// With no network, the user sees a toast and null comes back; doRequestPost checks for
		// null and returns null itself.
		if (!isNetWorkConneted(context)) {
			T.showShort(context, "网络连接错误，请检查当前网络状态！");
			return null;
		}
		HttpClient httpClient = null;
		// 如果是wap接入点
		if (isCmwapType(context)) {
			// On WAP access points the client gets a 10 s connect timeout, a 30 s read timeout and
			// a 100 KB socket buffer. Redirects are followed and traffic goes through a fixed
			// proxy on port 80.
			HttpParams httpParameters = new BasicHttpParams();// 连接超时时间配置
			// 基本参数配置
			HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);// 连接超时ms
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);// socket
																	// timeout
																	// 30秒
			HttpConnectionParams.setSocketBufferSize(httpParameters, 100 * 1024);
			HttpClientParams.setRedirecting(httpParameters, true);// 重定向配置
			// 设置代理
			HttpHost proxy = new HttpHost("10.0.0.172", 80);
			httpParameters.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			httpClient = new DefaultHttpClient(httpParameters);
		} else {
			// Other networks use a default client with 10 s connect and 10 s read timeouts.
			httpClient = new DefaultHttpClient();
			HttpParams httpParameter = httpClient.getParams();
			httpParameter.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			httpParameter.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
		}
		return httpClient;
	}

	/**
	 * Only called after isNetWorkConneted has returned true, so an active NetworkInfo is expected
	 * here.
	 */
	private static boolean isCmwapType(Context cx) {
		ConnectivityManager cmr = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = cmr.getActiveNetworkInfo();
		String nettype = netinfo.getExtraInfo();
		// Missing extra info counts as a non-WAP network.
		if (nettype == null) {
			return false;
		}
		// 接入网络是否是为WAP接入点
		if ("cmwap".equalsIgnoreCase(nettype) || "3gwap".equalsIgnoreCase(nettype)
				|| "uniwap".equalsIgnoreCase(nettype)) {
			return true;
		}
		return false;
	}

	// 检测网络可用情况
	public static boolean isNetWorkConneted(Context context) {
		try {
			ConnectivityManager conectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conectivityManager == null)
				return false;
			NetworkInfo networkinfo = conectivityManager.getActiveNetworkInfo();
			// A network that is still connecting passes this check; the final answer then rests on
			// isAvailable.
			if (networkinfo == null || !networkinfo.isConnectedOrConnecting()) {
				return false;
			}
			return networkinfo.isAvailable();
		} catch (Exception e) {
			T.showShort(context, "网络连接错误，请检查当前网络状态！");
			return false;

		}
	}

	public static String doRequestPost(Context cx, String url, Map<String, Object> params) {
		Logger.msg(cx, "请求地址：" + url + "，请求数据：" + params);

		HttpClient httpClient = getHttpClient(cx);
		if (null == httpClient) {
			return null;
		}
		HttpPost post = new HttpPost(url);
		// With null or empty params the post is sent with no body at all.
		if (null != params && !params.isEmpty()) {
			List<NameValuePair> parmList = new ArrayList<NameValuePair>();
			// The whole map becomes JSON text, goes through EncryptUtil.compress, and travels as
			// the single encryptParams field.
			parmList.add(new BasicNameValuePair("encryptParams", EncryptUtil.compress(JsonUtil.getJsonFromMap(params).toString())));
			parmList.add(new BasicNameValuePair("encryptFlag", flag));
			try {
				// If this fails, the post goes out without a body; UTF-8 is a charset every Java
				// platform must support.
				post.setEntity(new UrlEncodedFormEntity(parmList, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		int i = 0;
		int retryNumber = 2;    //最多请求次数
		// At most two attempts. In the worst case that is two timed-out attempts plus two 3000 ms
		// pauses before null is returned.
		while (i < retryNumber) {
			i++;
			try {
				HttpResponse httpResponse = httpClient.execute(post);
				// Only status 200 counts as success. A 500, for example, falls through to the
				// consume, the pause and the next attempt.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					InputStream is = httpResponse.getEntity().getContent();
					String ret = EncryptUtil.decompress(parseIsStr(is));
					Logger.msg(cx, "请求地址： " + url + "，出参：" + ret);
					// The client is not reused after this, so its connections are released before
					// the reply is returned.
					httpClient.getConnectionManager().shutdown();
					return ret;
				}
				// An unread reply keeps the client's one connection, which the next attempt needs.
				EntityUtils.consume(httpResponse.getEntity());
			} catch (Exception e) {
				// A thrown error (timeout, I/O) hides the loading dialog, and the loop then goes
				// on to the next attempt.
				LoadingUtil.hideLoading();
				e.printStackTrace();
			}
			try {
				// The pause follows every failed attempt, the second one too.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Reached only when both attempts failed.
		httpClient.getConnectionManager().shutdown();
		return null;
	}

	/**
	 * 解析数据
	 * @return 转码后数据
	 */
	private static String parseIsStr(InputStream is) {
		// Copies the stream in 1024-byte chunks until read returns -1.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int length = 0;
		try {
			while ((length = is.read(buf)) != -1) {
				bos.write(buf, 0, length);
			}
			// Bytes are decoded with the platform default charset, not a charset taken from the
			// response.
			return new String(bos.toByteArray());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != bos) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
