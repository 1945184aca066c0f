/*
 * Sends a serialized HttpRequest by POST on a shared pool of three threads and reports to the
 * caller's Handler. The reply envelope is parsed, and its header code chooses the message. On code
 * 1 a decrypted VO is sent with what at its default of 0. Codes 0 and 2 send the header message
 * with what 292 or 293. Failures are sent as empty messages with what 291 or 294.
 */
package com.talrolix.android.net.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.JsonUtil;
import com.talrolix.android.net.cache.HttpUtil;
import com.talrolix.android.net.request.HttpRequest;
import com.talrolix.android.net.response.HttpResponse;
import com.talrolix.android.net.response.ResponseHeader;
import com.talrolix.misp.pub.web.response.IResponseVO;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpTextTask extends HttpNetTask {

	static final String tag = HttpTextTask.class.getSimpleName();

	Context mContext;

	Handler mHandler;

	/**
	 * Serialized only when the task runs, so changes made to the request after execute but before
	 * the run still go out.
	 */
	HttpRequest request;

	/**
	 * 与网络交互成功
	 */
	public static final int SERVER_SUCCESS = 1;
	/**
	 * 与网络交互失败
	 */
	public static final int SERVER_ERROR = 0;
	/**
	 * 需要重新登录
	 */
	public static final int SERVER_LONGIN = 2;

	/**
	 * @param request
	 *            请求的封装类
	 * @param handler
	 *            自定义的处理handler
	 * @param context
	 *            上下文
	 */
	public HttpTextTask(HttpRequest request, Handler handler, Context context) {
		super();
		this.mHandler = handler;
		this.mContext = context;
		this.request = request;
	}

	/**
	 * 返回发送异常---程序内部---比如与网络交互异常
	 */
	final void sendException(int code) {
		// Without a handler the outcome is dropped silently.
		if (mHandler != null) {
			mHandler.sendEmptyMessage(code);
		}
	}

	/**
	 * 返回到UI---服务器返回
	 * 
	 * @param vo
	 *            服务器返回数据
	 */
	final void sendTouser(IResponseVO vo) {
		if (mHandler != null) {
			// what keeps its default of 0, so receivers tell success apart by an IResponseVO in
			// obj.
			Message msg = mHandler.obtainMessage();
			msg.obj = vo;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Static, so all text tasks share three threads, and further requests queue behind them.
	 */
	private static final ExecutorService EXECUTOR_SERVICE = Executors
			.newFixedThreadPool(3);

	@Override
	public void execute(String endpointUrl) {
		EXECUTOR_SERVICE.submit(wapperTask(endpointUrl));
	}

	@Override
	public Runnable wapperTask(final String endpointUrl) {
		return new Runnable() {

			@Override
			public void run() {

				try {
					String responseInfo = HttpUtil.postForText(endpointUrl,
							request.toJson());
					if (responseInfo != null) {
						// 返回数据不为空，通常情况
						HttpResponse response = (HttpResponse) JsonUtil
								.fromJson(responseInfo, HttpResponse.class);
						// 返回头
						ResponseHeader header = response.getHeader();
						switch (header.getCode()) {
						case SERVER_SUCCESS:
							// header.isAuth() picks the key: true decrypts with the stored login
							// key, false with the default key.
							IResponseVO vo = HttpResponse.getResponseVO(mContext, response, header.isAuth());
							if (vo != null) {
								// The service code from the reply header is copied onto the VO so
								// the receiver can tell which call answered.
								vo.setServerCode(header.getServiceCode());
								sendTouser(vo);
							} else {
								sendException(294);// 返回数据解析失败
							}
							break;
						case SERVER_ERROR:
							// 提示错误
							if (mHandler != null) {
								Message msg = mHandler.obtainMessage();
								msg.obj = header.getMessage();
								msg.what = 292;// 服务器返回异常
								mHandler.sendMessage(msg);
							}
							break;
						case SERVER_LONGIN:
							// 需要重新登录
							if (mHandler != null) {
								Message msg = mHandler.obtainMessage();
								msg.obj = header.getMessage();
								msg.what = 293;// 需要重新登录
								mHandler.sendMessage(msg);
							}
							break;
						// Any other header code sends nothing, so the handler never hears about
						// this request.
						default:
							break;
						}
					} else {
						sendException(291);// 无返回数据
					}
				} catch (Exception e) {
					Logger.error(tag, "HttpClient.HTTP_NET_EXCEPTION" + ",网络异常");
					sendException(291);// 网络异常
					e.printStackTrace();
				}
			}

		};
	}

}
