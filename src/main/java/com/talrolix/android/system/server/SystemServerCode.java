/*
 * String codes that pick which server interface a network request targets.
 */
package com.talrolix.android.system.server;

/**
 * @TODO 服务器系统接口通讯
 */
public class SystemServerCode {
	
	public static final String CHECK_APP_VIERSION_CODE = "9999";
	
	public static final String AUTH_CODE = "0000";//登录接口
	
}
