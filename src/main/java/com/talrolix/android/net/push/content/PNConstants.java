package com.talrolix.android.net.push.content;

/**
 * Shared key and name strings for the push client. Changing a value changes what is saved or read
 * under it.
 */
public class PNConstants {
	public static final String PNHeartTAG = "Heartbeat";
	/**
	 * 文件保存名称
	 */
	public static final String XMPP_SAVE_FILE_NAME = "xmpp_save_file";
	/**
	 * xmpp reg id key
	 */
	public static final String XMPP_REG_ID = "xmpp_regid";
	/**
	 * xmpp develop key
	 */
	public static final String XMPP_DEV_APPKEY = "ULIC_PN_APPKEY";
	/**
	 * xmpp develop name
	 */
	public static final String XMPP_DEV_NAME = "ULIC_PN_DEV_NAME";
	/**
	 * xmpp develop pwd
	 */
	public static final String XMPP_DEV_PWD = "ULIC_PN_DEV_PWD";
	/**
	 * xmpp service host
	 */
	public static final String XMPP_HOST = "ULIC_PN_HOST";
	/**
	 * xmpp service port
	 */
	public static final String XMPP_PORT = "ULIC_PN_PORT";
}
