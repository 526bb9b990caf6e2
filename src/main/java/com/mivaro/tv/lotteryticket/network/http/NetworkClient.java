/*
 * Sends form POSTs and query-string GETs over one shared Apache HttpClient and returns each
 * response body as a string, or null when the request fails or the status is not handled. Callers
 * get the singleton from getInstance and must call init with a Context first; init fills in the
 * device code, version code and User-Agent that requests carry. Every request runs with the shared
 * httpContext, which ResponseParser reads to find the request it is answering. ResponseParser also
 * follows 301/302 responses and meta refreshes by calling back into postPath or getPath. Cookies
 * live in the client's cookie store and can be copied to the WebView cookie manager.
 */
package com.mivaro.tv.lotteryticket.network.http;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.SignUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class NetworkClient {
	private static ConnectionLock lock = null;
	private static NetworkClient instance = null;
	private final DefaultHttpClient httpClient;
	/**
	 * Shared by every request: execute stores the current request and target host here, and
	 * ResponseParser reads them back.
	 */
	HttpContext httpContext = new BasicHttpContext();
	private String deviceCode;
	private String versionCode;
	private String userAgent;
	private Context context;
	private HttpRequestRetryHandler retryHandler = new RetryHandler(this);
	private boolean prefixPending;

	public NetworkClient() {
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", new SslSocketFactory(), 443));
		HttpParams params = new BasicHttpParams();
		// Allows up to 30 pooled connections per route; ConnManagerParams.setTimeout below makes a
		// caller wait at most 10,000 ms for a free one.
		ConnManagerParams.setMaxConnectionsPerRoute(params,
				new ConnPerRouteBean(30));
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		// Connect and read timeouts are both 15,000 ms.
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		HttpConnectionParams.setSoTimeout(params, 15 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		ConnManagerParams.setTimeout(params, 10000);

		// Automatic redirects are off, so a 301 or 302 reaches ResponseParser, which issues the
		// follow-up request itself.
		HttpClientParams.setRedirecting(params, false);
		HttpClientParams.setCookiePolicy(params,
				CookiePolicy.BROWSER_COMPATIBILITY);
		params.setParameter(ConnRoutePNames.DEFAULT_PROXY, null);
		ClientConnectionManager cm = new ThreadSafeClientConnManager(params,
				schemeRegistry);
		this.httpClient = new DefaultHttpClient(cm, params);
		this.httpClient.setHttpRequestRetryHandler(this.retryHandler);

	}

	/**
	 * Lazily creates one shared client, using double-checked locking on the class.
	 */
	public static NetworkClient getInstance() {
		if (instance == null) {
			synchronized (NetworkClient.class) {
				if (instance == null) {
					instance = new NetworkClient();
				}
			}
		}
		return instance;
	}

	/**
	 * Sends the entity with gzip allowed and parses the reply through ResponseParser. Any I/O,
	 * protocol or NullPointerException is swallowed, so a failure returns null instead of
	 * throwing.
	 */
	private String executePost(HttpEntity postEntity, String url) {
		HttpPost httppost = new HttpPost(url);
		String result = null;
		httppost.addHeader("User-Agent", userAgent);
		httppost.addHeader("Accept-Encoding", "gzip");
		httppost.setEntity(postEntity);
		try {
			result = this.httpClient.execute(httppost, new ResponseParser(this, (byte) 0),
					this.httpContext);
		} catch (SocketTimeoutException e1) {
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (NullPointerException e) {
		}
		return result;
	}

	/**
	 * The device code and version code are added only when params is non-null, and json=1 is
	 * always added last. Example: [page=2] becomes [page=2, dcode, versionCode, json=1], while
	 * null becomes just [json=1].
	 */
	private List<NameValuePair> withCommonParams(final List<NameValuePair> params) {
		final List<NameValuePair> nparams = new ArrayList<NameValuePair>();
		if (params != null) {
			nparams.addAll(params);
			nparams.add(new BasicNameValuePair("dcode", this.deviceCode));
			nparams.add(new BasicNameValuePair("versionCode", versionCode));
		}
		nparams.add(new BasicNameValuePair("json", "1"));
		return nparams;
	}

	private String executeGet(List<NameValuePair> params, String url) {
		if (params != null) {
			url = url + "?" + URLEncodedUtils.format(params, "UTF-8");
		}
		String result = null;
		HttpGet httpget = new HttpGet(url);
		httpget.addHeader("User-Agent", this.userAgent);
		try {
			result = this.httpClient.execute(httpget, new ResponseParser(this, (byte) 0),
					this.httpContext);
		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (NullPointerException e) {

		}
		return result;
	}

	/**
	 * Always returns an empty string, so the path passed to the WithParams methods is used
	 * unchanged.
	 */
	private String consumePrefix() {
		if (prefixPending) {
			prefixPending = false;
		}
		return "";
	}

	/**
	 * Posts a body holding only json=1 to path + payloadPath. ResponseParser calls this with an
	 * empty payloadPath to follow redirects. A null path becomes the text "null".
	 */
	public final String postPath(String path, String payloadPath) throws UnsupportedEncodingException {
		List<NameValuePair> params = withCommonParams(null);
		HttpEntity postEntity = new UrlEncodedFormEntity(params, "UTF-8");
		return executePost(postEntity, String.valueOf(path) + payloadPath);
	}

	public final String postWithParams(List<NameValuePair> params, String path) throws UnsupportedEncodingException {
		List<NameValuePair> nparams = withCommonParams(params);

		HttpEntity postEntity = new UrlEncodedFormEntity(nparams, "UTF-8");
		return executePost(postEntity, String.valueOf(consumePrefix()) + path);
	}

	/**
	 * Must run before any request, since it sets deviceCode, versionCode and userAgent. The detail
	 * string is built as release; language-country; model Build/id, for example "11; en-us; M1
	 * Build/X1". It is then substituted into the webuseragent resource with String.format.
	 */
	@SuppressWarnings("deprecation")
	public final void init(Context context) {
		this.context = context;
		deviceCode = Settings.Secure.getString(
				context.getContentResolver(), "android_id");
		versionCode = String.valueOf(SignUtil.getVersionCode(this.context));
		final Locale locale = Locale.getDefault();
		StringBuffer buffer = new StringBuffer();
		String version = Build.VERSION.RELEASE;
		if (version.length() > 0) {
			buffer.append(version);
		} else {
			buffer.append("1.0");
		}
		buffer.append("; ");
		final String language = locale.getLanguage();
		if (language != null) {
			buffer.append(language.toLowerCase(locale));
			final String country = locale.getCountry();
			if (country != null) {
				buffer.append("-");
				buffer.append(country.toLowerCase(locale));
			}
		} else {
			buffer.append("en");
		}
		// The model is appended only on release builds, whose codename is "REL".
		if ("REL".equals(Build.VERSION.CODENAME)) {
			final String model = Build.MODEL;
			if (model.length() > 0) {
				buffer.append("; ");
				buffer.append(model);
			}
		}

		final String id = Build.ID;
		if (id.length() > 0) {
			buffer.append(" Build/");
			buffer.append(id);
		}
		this.userAgent = String.format(context
				.getString(R.string.webuseragent), buffer);

	}

	public final String getPath(String path, String payloadPath) {
		return executeGet(null, String.valueOf(path) + payloadPath);
	}

	public final String getWithParams(List<NameValuePair> params, String path) {
		return executeGet(params, String.valueOf(consumePrefix()) + path);
	}

	/**
	 * Drops the cookie store; DefaultHttpClient creates a new empty one the next time a store is
	 * needed.
	 */
	public final void clearCookies() {
		this.httpClient.setCookieStore(null);
	}

	public final CookieStore getCookieStore() {
		return this.httpClient.getCookieStore();
	}

	/**
	 * Copies each client cookie into the WebView CookieManager as "name=value; domain=d", keyed by
	 * its domain, then syncs. It does nothing when the store is empty, and it needs init to have
	 * set context.
	 */
	public final void syncCookies() {
		List<Cookie> cookies = this.httpClient.getCookieStore().getCookies();
		if (!cookies.isEmpty()) {
			CookieSyncManager cookieSyncManager = CookieSyncManager
					.createInstance(this.context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			for (Cookie cookie : cookies) {
				String domain = cookie.getDomain();
				String cookieString = cookie.getName() + "="
						+ cookie.getValue() + "; domain=" + domain;
				cookieManager.setCookie(domain, cookieString);
			}
			cookieSyncManager.sync();
		}
	}

}
