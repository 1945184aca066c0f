/*
 * Performs blocking HTTP calls and returns their results. uploadFile streams a local file as a
 * chunked POST over HttpURLConnection and parses the JSON reply, while the other public methods
 * build Apache HttpClient GET or POST requests and pass each to execute2, which makes a new
 * DefaultHttpClient per call. doGet, postUrl and doPostBody return the response entity only for
 * status 200 and null otherwise; fetchBitmap and postForText turn that entity into a Bitmap or
 * UTF-8 text. Query strings are either moved into a form-encoded POST body (postUrl via
 * parseParams) or value-encoded in place for GET (doGet via encodeUrlParams). @SneakyThrows lets
 * checked exceptions escape undeclared.
 */
package com.talrolix.android.net.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.talrolix.android.util.JsonUtil;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.net.response.BigFileUploadResponseVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	private static final String LOG_TAG = HttpUtil.class.getSimpleName();
	
	/**
	 * 大文件上传.
	 * @param urlStr
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static BigFileUploadResponseVO uploadFile(String urlStr, String fileName)
			throws IOException {
		// The file is copied through this 2048-byte buffer, so memory use stays fixed whatever the
		// file size.
		byte[] buffer = new byte[2048];
		Log.i(LOG_TAG, "upload url:  " + urlStr);

		URL url = new URL(urlStr);
		int length;
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setDoOutput(true);
		con.setDoInput(true);
		con.setRequestProperty("Content-Type", "application/octet-stream");
		con.setRequestMethod("POST");
		con.setUseCaches(false);
		con.setAllowUserInteraction(true);
		// Chunk length 0 lets HttpURLConnection pick its default chunk size; chunked mode sends
		// the body without first needing its total length.
		con.setChunkedStreamingMode(0);
		con.connect();

		OutputStream out = null;
		RandomAccessFile raf = null;
		BufferedReader in = null;
		StringBuffer sbf = new StringBuffer();
		try {
			out = con.getOutputStream();
			Logger.debug(LOG_TAG, "filePath is " + fileName);
			raf = new RandomAccessFile(fileName, "r");
			while ((length = raf.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			// Flushing before getInputStream makes sure the whole body has gone out before the
			// reply is read.
			out.flush();

			// 读取服务器的响应内容并显示
			in = new BufferedReader(new InputStreamReader(
					con.getInputStream(), "utf-8"));
			String inputLine;
			// readLine drops line breaks, so a multi-line reply is joined into one string before
			// JSON parsing.
			while ((inputLine = in.readLine()) != null) {
				sbf.append(inputLine);
			}
			Log.i(LOG_TAG, "服务器返回的响应信息：" + sbf.toString());
		} finally {
			// Each stream is closed only if it was opened, so a failure at any step still releases
			// what was acquired and disconnects.
			if (raf != null) {
				raf.close();
			}
			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
			con.disconnect();
		}

		// Parsing runs after the finally block, on the text already collected.
		return (BigFileUploadResponseVO) JsonUtil.fromJson(
				sbf.toString(), BigFileUploadResponseVO.class);
	}

	@SneakyThrows
	public static HttpEntity postUrl(String url) {
		int startPos = url.indexOf("?");
		List<NameValuePair> params = null;
		if(startPos != -1){
			params = parseParams(url);
			url = url.substring(0, startPos);
		}
		
		HttpPost post = new HttpPost(url);
		
		// With no '?' in the URL the POST is sent with no entity.
		if (params != null) {
			// 设置编码方式参数
			HttpEntity entityRequest = new UrlEncodedFormEntity(params, "UTF-8");
			
			// 设置请求参数
			post.setEntity(entityRequest);
 		}

		// 发送请求
		HttpResponse httpResponse = execute2(post);
		
		// Any status other than 200 yields null, which fetchBitmap treats as no bitmap.
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			return httpResponse.getEntity();
		} else {
			return null;
		}
	}
	
	@SneakyThrows
	private static HttpResponse execute2(HttpRequestBase request) {
		// A new client per request means no client state is shared between calls.
		DefaultHttpClient hc = new DefaultHttpClient();
		return hc.execute(request);
	}
	
	/**
	 * 从地址上获得Bitmap
	 * @param method : 是get还是post方法
	 * @return
	 */
	@SneakyThrows
	public static Bitmap fetchBitmap(String urlStr, String method){
		Bitmap bitmap = null;
		HttpEntity entity = null;
		
		// Only the exact lowercase "get" selects GET; any other value, including null, falls
		// through to POST.
		if ("get".equals(method)) {
			entity = HttpUtil.doGet(urlStr);
		} else {
			entity = HttpUtil.postUrl(urlStr);
		}

		if (entity != null) {
			InputStream inputStream = entity.getContent();
			// decodeStream returns null for bytes it cannot decode, so the result is null both for
			// a failed request and for non-image content.
			bitmap = BitmapFactory.decodeStream(inputStream);
			if (inputStream != null) {
				inputStream.close();
			}
		}
		
		return bitmap;
		
	}
	
	public static String encodeUrlParams(String urlStr)
			throws UnsupportedEncodingException {
		StringBuffer urlBuffer = new StringBuffer();

		// Text up to and including the first '?' is copied unchanged and only the values are
		// URL-encoded, names kept: "p?q=a b&x=1" becomes "p?q=a+b&x=1".
		int ind = urlStr.indexOf("?");
		urlBuffer.append(urlStr.substring(0, ind + 1));

		String[] paramsPairs = urlStr.substring(ind + 1, urlStr.length()).split("&");
		for (int i = 0; i < paramsPairs.length; i++) {
			// The name keeps its trailing '=', and the value is everything after the first '='.
			String paramName = paramsPairs[i].substring(0, paramsPairs[i].indexOf("=") + 1);
			String paramValue = paramsPairs[i].substring(paramsPairs[i].indexOf("=") + 1, paramsPairs[i].length());
			// '&' is prefixed to every pair except the first, restoring the separators removed by
			// split.
			String format = i == 0 ? paramName + "%s" : "&" + paramName + "%s";
			String fmtParamValue = String.format(format, URLEncoder.encode(paramValue, "UTF-8"));

			urlBuffer.append(fmtParamValue);
		}
		return urlBuffer.toString();
	}
	
	/**
	 * POST方式向服务器发送请求。参数以UTF-8方式编码。
	 * @param url
	 * @param body
	 * @return
	 */
	@SneakyThrows
	public static String postForText(String url, String body) {
		String result = null;
		// A null entity from doPostBody (non-200 reply) passes through as a null result.
		HttpEntity httpEntity = HttpUtil.doPostBody(url, body);
		if (httpEntity != null) {
			result = EntityUtils.toString(httpEntity, "UTF-8");
		}
		return result;
	}
	
	/**
	 * 解析url中的参数
	 * @param url url
	 * @return 参数列表
	 */
	public static List<NameValuePair> parseParams(String url) {
		// Everything after the first '?' is parsed; an empty query, as in "p?", returns null
		// rather than an empty list.
		url = url.substring(url.indexOf("?") + 1);
		if (url == null || url.length() <= 0) {
			return null;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String[] paramsPairs = url.split("&");
		
		for (int i = 0, l = paramsPairs.length; i < l; i++) {
			// Splitting with limit 2 keeps later '=' in the value: "k=a=b" gives k and "a=b", and
			// a bare "k" gives k with an empty value.
			String[] paramsPair = paramsPairs[i].split("=", 2);
			params.add(new BasicNameValuePair(paramsPair[0], paramsPair.length > 1 ? paramsPair[1] : ""));
		}
		
		return params;
	}
	
	@SneakyThrows
	private static HttpEntity doGet(String url) {
		HttpEntity httpEntity = null;
		String currentUrl = url;

		// Only URLs with a query are re-encoded, since new URI rejects raw spaces and other
		// illegal characters in the values.
		int startPos = url.indexOf("?");
		if (startPos != -1) {
			currentUrl = encodeUrlParams(url);
		}

		URI myUrl = new URI(currentUrl);
		HttpRequestBase request = new HttpGet(myUrl);
		
		HttpResponse httpResponse = execute2(request);
		// 获取服务端放回的值
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			httpEntity = httpResponse.getEntity();
		}
		return httpEntity;
	}
	/**
	 * 以POST方式请求服务器.<br>
	 * 会将Body以utf-8方式编码
	 * @param url
	 * @param body
	 * @return
	 */
	@SneakyThrows
	private static HttpEntity doPostBody(String url, String body) {
		HttpEntity httpEntity = null;
		// 创建httpRequest对象
		HttpPost request = new HttpPost(url);

		// A null body sends a POST with no entity; otherwise the text goes as raw UTF-8 bytes with
		// no form encoding.
		if (body != null) {
			byte[] bytes = body.getBytes("UTF-8");
			
			ByteArrayEntity bae = new ByteArrayEntity(bytes);
            request.setEntity(bae);
		}

		// 发送请求
		HttpResponse httpResponse = execute2(request);
		
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			httpEntity = httpResponse.getEntity();
		}
		return httpEntity;
	}
}
