/*
 * Reads hosts and push settings from a properties file in assets, and sends requests built from
 * them. Every lookup reloads the file, reads "env", and then reads the key with that env's prefix,
 * throwing a RuntimeException if the file, env or key is missing. The send methods obtain an
 * HttpRequest, set its header with the URL and the app's version code, set its body with two flags
 * that differ per method, and pass it to RequestSender with the caller's Handler. uploadFile and
 * loadImage check a precondition first and log instead of sending when it fails.
 */
package com.talrolix.android.net;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.net.bitmap.BitmapCallback;
import com.talrolix.android.net.cache.RequestSender;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.net.request.HttpRequest;
import com.talrolix.android.net.task.HttpUploadTask;
import com.talrolix.misp.pub.web.request.IRequestVO;

import java.util.Properties;

/**
 * 网络服务api类
 */
public class NetApi {
	/**
	 * Tag for this class's Logger calls.
	 */
	private static String tag = NetApi.class.getSimpleName();
	/**
	 * 配置文件名称
	 */
	public static String configFileName = "appConfig.properties";
	
	public static String pushHost = null;

	/**
	 * 获取消息推送IP地址
	 */
	public static String getPushIp(Context context) {
		// The file is loaded again on every call; nothing is cached here.
		Properties props = AndroidUtils.loadAssetProperties(context,
				NetApi.configFileName);
		if (props == null) {
			throw new RuntimeException("未能在assets目录下找到配置文件" + NetApi.configFileName);
		}
		String ip = "";
		// env selects the key prefix: env "test" reads test_push_ip.
		String env = props.getProperty("env");
		if ("dev".equals(env)) {
			ip = props.getProperty("dev_push_ip");
			// getProperty gives null for an absent key and TextUtils.isEmpty treats null like "",
			// so a missing or blank value both throw.
			if (!TextUtils.isEmpty(ip)) {
			} else {
				throw new RuntimeException("未能在配置文件中找到网络dev_push_ip地址配置");
			}
		} else if ("test".equals(env)) {
			ip = props.getProperty("test_push_ip");
			if (!TextUtils.isEmpty(ip)) {
			} else {
				throw new RuntimeException("未能在配置文件中找到网络test_push_ip地址配置");
			}
		} else if ("pro".equals(env)) {
			ip = props.getProperty("pro_push_ip");
			if (!TextUtils.isEmpty(ip)) {
			} else {
				throw new RuntimeException("未能在配置文件中找到网络pro_push_ip地址配置");
			}
		} else {
			// equals is case sensitive, so "Dev", an absent env or any other value all end here.
			throw new RuntimeException("未能在配置文件中找到env环境配置");
		}
		return ip;
	}
	
	/**
	 * <pre>
	 * 构造HTTP的主机URL
	 * 主机地址读取自assets目录下的配置文件
	 * </pre>
	 */
	public static String buildUrl(Context context,String url) {
		String httpUrl = null;
		Properties props = 	AndroidUtils.loadAssetProperties(context, NetApi.configFileName);
		if(props==null){
			throw new RuntimeException("未能在assets目录下找到配置文件"+NetApi.configFileName);
		}
		String env = props.getProperty("env");
		if("dev".equals(env)){
			String host=  props.getProperty("dev_host");
			if(!TextUtils.isEmpty(host)){
				// Plain concatenation with no separator added, so the host and path must supply
				// exactly one slash between them.
				httpUrl =  host+url;
			}else{
				throw new RuntimeException("未能在配置文件中找到网络dev_host地址配置");
			}
		}else if("test".equals(env)){
			String host=  props.getProperty("test_host");
			if(!TextUtils.isEmpty(host)){
				httpUrl =  host+url;
			}else{
				throw new RuntimeException("未能在配置文件中找到网络test_host地址配置");
			}
		}else if("pro".equals(env)){
			String host=  props.getProperty("pro_host");
			if(!TextUtils.isEmpty(host)){
				httpUrl =  host+url;
			}else{
				throw new RuntimeException("未能在配置文件中找到网络pro_host地址配置");
			}
		}else{
			throw new RuntimeException("未能在配置文件中找到env环境配置");
		}
		return httpUrl;
	}
	
	/**
	 * <pre>
	 * 构造第i个其他主机的HTTP URL
	 * 主机地址读取自assets目录下的配置文件
	 * </pre>
	 */
	public static String buildOtherHostUrl(Context context,String url,int i) {
		String httpUrl = null;
		Properties props = 	AndroidUtils.loadAssetProperties(context, NetApi.configFileName);
		if(props==null){
			throw new RuntimeException("未能在assets目录下找到配置文件"+NetApi.configFileName);
		}
		String env = props.getProperty("env");
		if("dev".equals(env)){
			// The key is built from i: with env "pro" and i 2 it reads pro_host_other2.
			String host=  props.getProperty("dev_host_other"+i);
			if(!TextUtils.isEmpty(host)){
				httpUrl =  host+url;
			}else{
				throw new RuntimeException("未能在配置文件中找到网络dev_host_other"+i+"地址配置");
			}
		}else if("test".equals(env)){
			String host=  props.getProperty("test_host_other"+i);
			if(!TextUtils.isEmpty(host)){
				httpUrl =  host+url;
			}else{
				throw new RuntimeException("未能在配置文件中找到网络test_host_other"+i+"地址配置");
			}
		}else if("pro".equals(env)){
			String host=  props.getProperty("pro_host_other"+i);
			if(!TextUtils.isEmpty(host)){
				httpUrl =  host+url;
			}else{
				throw new RuntimeException("未能在配置文件中找到网络pro_host_other"+i+"地址配置");
			}
		}else{
			throw new RuntimeException("未能在配置文件中找到env环境配置");
		}
		return httpUrl;
	}
	
	/**
	 * <pre>
	 * 根据Url和参数
	 * 发送一个请求到服务器
	 * </pre>
	 * 
	 * @param context 上下文对象
	 * @param handler 用于发送结果数据到上层调用方
	 * @param url 请求的URL位置
	 * @param requestVO 请求的数据传输对象
	 */
	public static void sendRequest(Context context, Handler handler,String url, IRequestVO requestVO) {
		// The header gets the URL and the versionCode of this app's own package.
		HttpRequest req = HttpRequest.get();
		int versionCode = AndroidUtils.getVersionCode(context, context.getPackageName());
		req.setHeader(context, url, versionCode);
		// Flags (true, false); sendEncryptedRequest uses (true, true) and sendRawRequest (false,
		// false), with the rest of the path the same.
		req.setBody(context, requestVO, true, false);
		RequestSender.sendText(req, handler, context);
	}
	
	/**
	 * <pre>
	 * 上传文件至服务器
	 * 附加用户ID，用户token，和业务来源
	 * 如果用户没有登陆，则不能使用此方法
	 * </pre>
	 */
	public static void uploadFile(Context context, Handler handler,String filePath,String fileName,String busiSource){
		//要上传文件，必须要有用户userId和userToken
		//因此只有在登陆情况下才能进行上传
		if(!UserSettings.isLoggedIn(context)){
			// Returns without notifying the handler, so the caller gets no result for this call.
			Logger.error(tag, "只有在登陆的情况下才能进行大文件的上传!");
			return;
		}else{
			// The base URL is built once and kept in a static field, so later config changes are
			// not seen within the process.
			if(uploadUrl==null){
				uploadUrl=buildUrl(context,"/mcp/servlet/fileUploadServlet?");
			}
			// A new buffer per call keeps the cached base unchanged; the base ends in "?", so the
			// first parameter is appended without "&".
			StringBuffer url = new StringBuffer(uploadUrl);
			url.append("fileName=").append(android.net.Uri.encode(fileName)); // a name may hold Chinese characters
			// Unlike fileName, these values are appended without encoding.
			url.append("&busiSource=").append(busiSource);
			url.append("&userId=").append(UserSettings.getUserId(context));
			url.append("&userToken=").append(UserSettings.getPassword(context));
			// The task is given the handler, local path and name, and the full URL goes to
			// execute.
			HttpUploadTask task = new HttpUploadTask(handler,filePath,fileName);
			task.execute(url.toString());
		}
		
	}
	/**
	 * Shared by every upload; null until the first logged-in upload fills it.
	 */
	public static String uploadUrl = null;// 文件上传URL路径
	
	/**
	 * <pre>
	 * 根据图片ID请求图片
	 * picId为0时不执行网络请求
	 * </pre>
	 */
	public static void loadImage(Context context,BitmapCallback callback,long picId,String... urls){
		// Only 0 is skipped; any other id, negative ones included, is requested.
		if(picId!=0){
			RequestSender.loadImage(context, callback, picId, urls);
		}else{
			Logger.warn(tag, "请求了picId为 0的图片,不执行网络请求!");
		}
		
	}
	
	/**
	 * 获取消息推送PORT
	 */
	public static String getPushPort(Context context) {
		// Same lookup as getPushIp with the _push_port keys; the port is returned as text, not
		// parsed.
		Properties props = AndroidUtils.loadAssetProperties(context,
				NetApi.configFileName);
		if (props == null) {
			throw new RuntimeException("未能在assets目录下找到配置文件" + NetApi.configFileName);
		}
		String port = "";
		String env = props.getProperty("env");
		if ("dev".equals(env)) {
			port = props.getProperty("dev_push_port");
			if (!TextUtils.isEmpty(port)) {
			} else {
				throw new RuntimeException("未能在配置文件中找到网络dev_push_port地址配置");
			}
		} else if ("test".equals(env)) {
			port = props.getProperty("test_push_port");
			if (!TextUtils.isEmpty(port)) {
			} else {
				throw new RuntimeException("未能在配置文件中找到网络test_push_port地址配置");
			}
		} else if ("pro".equals(env)) {
			port = props.getProperty("pro_push_port");
			if (!TextUtils.isEmpty(port)) {
			} else {
				throw new RuntimeException("未能在配置文件中找到网络pro_push_port地址配置");
			}
		} else {
			throw new RuntimeException("未能在配置文件中找到env环境配置");
		}
		return port;
	}
	
	/**
	 * <pre>
	 * 根据url和参数
	 * 发送一个请求到服务器
	 * </pre>
	 * 
	 * @param context 上下文
	 * @param handler 把数据结果传输到上层调用的handler中来
	 * @param url 请求路径
	 * @param requestVO 请求VO
	 */
	public static void sendEncryptedRequest(Context context, Handler handler,String url, IRequestVO requestVO) {
		HttpRequest req = HttpRequest.get();
		int versionCode = AndroidUtils.getVersionCode(context, context.getPackageName());
		req.setHeader(context, url, versionCode);
		req.setBody(context, requestVO, true, true);
		RequestSender.sendText(req, handler, context);
	}
	
	/**
	 * <pre>
	 * 获取配置的当前环境
	 * 未配置时抛出异常
	 * </pre>
	 *
	 * @return "dev"/"test"/"pro"
	 */
	public static String getEnvironment(Context context){
		// Unlike the builders, this checks only that env is non-empty, so a value such as
		// "staging" is returned as is.
		String temp = AndroidUtils.getAssetProperty(context,NetApi.configFileName, "env");
		if(TextUtils.isEmpty(temp)){
			throw new RuntimeException("未能在配置文件中找到env环境配置");
		}
		return temp;
	}
	
	/**
	 * <pre>
	 * 往服务器上发送网络请求数据, 请求体的两个标志都为false
	 * 工作原理基本同上述其他发送请求信息的方法
	 * </pre>
	 */
	public static void sendRawRequest(Context context, Handler handler,String urlLoc, IRequestVO requestVO){
		// Both body flags false; otherwise the same steps as sendRequest.
		HttpRequest req = HttpRequest.get();
		int versionCode = AndroidUtils.getVersionCode(context, context.getPackageName());
		req.setHeader(context, urlLoc, versionCode);
		req.setBody(context, requestVO, false, false);
		RequestSender.sendText(req, handler, context);
	}
}
