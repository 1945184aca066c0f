/*
 * Starts asynchronous text and image requests against base URLs read once from manifest metadata
 * and kept in the static textUrl and imageUrl fields. A text request is signed by placing the
 * request JSON between two copies of the user token from UserSettings, taking the MD5 of its UTF-8
 * bytes and appending it to the URL as digest; an HttpTextTask then gets the request and handler.
 * An image request appends pictureId to the image base URL and passes it to an HttpImageLoadTask
 * with the callback.
 */
package com.talrolix.android.net.cache;

import android.content.Context;
import android.os.Handler;

import com.talrolix.android.util.CodecUtils;
import com.talrolix.android.crypto.Md5Util;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.bitmap.BitmapCallback;
import com.talrolix.android.net.request.HttpRequest;
import com.talrolix.android.net.task.HttpImageLoadTask;
import com.talrolix.android.net.task.HttpTextTask;

import java.io.UnsupportedEncodingException;

/**
 * 请求调用器
 * 
 * @resp   : http请求管理
 *
 */
public class RequestSender {
	public static String textUrl = null;

	public static String imageUrl = null;

	/**
	 * 发送JSON字符串请求给服务器,返回的结果会通知给Handler处理
	 * 
	 * @see ServerMessageHandler 通用的异常处理
	 * @param req
	 *            方法代码,参数
	 */
	public static HttpTextTask sendText(HttpRequest req,
			Handler rawMsgPubgenerateDirectoryBuilder, Context context) {
		return sendTextInternal(req, rawMsgPubgenerateDirectoryBuilder,
				context, false);
	}

	public static void loadImage(Context context, BitmapCallback callback,
			long pictureId, String... params) {
		// The base URL is resolved on first use and reused; a missing REQUEST_IMAGE_PATH entry
		// throws. Because "pictureId=" is appended directly, the resolved base must already end
		// with the query separator.
		if (imageUrl == null) {
			Object meta = AndroidUtils.getMetaData(context,
					"REQUEST_IMAGE_PATH");
			if (meta == null) {
				throw new RuntimeException(
						"未在清单文件中找到\"REQUEST_IMAGE_PATH\"相关配置");
			}
			imageUrl = NetApi
					.buildUrl(context, meta.toString());
		}

		HttpImageLoadTask loadTask = new HttpImageLoadTask(context, callback, params);
		loadTask.execute(imageUrl + "pictureId=" + pictureId);
	}

	/**
	 * 请求内部实现
	 * 
	 * @param req
	 * @param msgPub
	 * @param context
	 * @param isShowing
	 */
	private static HttpTextTask sendTextInternal(HttpRequest req,
			Handler msgPub, Context context, boolean isShowing) {
		HttpTextTask task = null;
		StringBuffer jsonString = new StringBuffer();
		// The token sits both before and after the JSON, so the digest changes if either the token
		// or the request body changes.
		jsonString.append(UserSettings.getToken(context));
		jsonString.append(req.toJson());
		jsonString.append(UserSettings.getToken(context));
		String digest;
		try {
			digest = Md5Util.md5(CodecUtils.toUtf8(jsonString.toString()));
			if (textUrl == null) {
				Object meta = AndroidUtils.getMetaData(context, "REQUEST_TEXT_PATH");
				if (meta == null) {
					throw new RuntimeException("未在清单文件中找到\"REQUEST_TEXT_PATH\"相关配置");
				}
				textUrl = NetApi.buildUrl(context, meta.toString());
			}
			task = new HttpTextTask(req, msgPub, context);
			// Only the digest goes into the URL; the request object reaches the task through its
			// constructor.
			task.execute(textUrl + "digest=" + digest);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return task;
	}

}
