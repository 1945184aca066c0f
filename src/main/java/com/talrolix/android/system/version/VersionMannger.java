/*
 * Asks the server whether a newer app version exists and, when the caller wants it, offers the
 * download to the user. checkVersion sends the installed version code, and the reply comes back
 * asynchronously to an anonymous handler. That handler records the outcome in the static
 * IS_LAST_VERSION flag, which isLastVersion reads, and may open showUpdateAlert. The dialog's
 * checkbox stores "Y" or "N" under a preference key that isShow reads back. showUpdateAlert does
 * not consult isShow itself.
 */
package com.talrolix.android.system.version;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.widget.CheckBox;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.utils.PrefsUtils;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.system.server.SystemServerCode;
import com.talrolix.misp.pub.web.vo.CheckVersionRequestVO;
import com.talrolix.misp.pub.web.vo.CheckVersionResponseVO;

/**
 * @TODO APP版本更新管理类
 */
public class VersionMannger {

	/**
	 * Preferences file that holds the "do not remind again" choice.
	 */
	static String ULIC_SHARED_FILE_VERSION = "ulic_shared_version";
	/**
	 * Key inside that file; its value is "Y" or "N", written by either dialog button.
	 */
	static String ULIC_SHARED_ISSHOW = "ulic_version_isshow";
	
	/**与服务器交互判断版本是否最新*/
	static boolean IS_LAST_VERSION = true;
	
	/**
	 * showCheckProgress controls the loading dialog and the result toasts; alertNewVersion
	 * controls only whether the update dialog opens.
	 */
	public static void checkVersion(final Context context, final boolean showCheckProgress, final boolean alertNewVersion){
		
		ServerMessageHandler serverMessageHandler = new ServerMessageHandler(context) {
			@Override
			public void onServerMessage(Message msg) {
				// Replies that are not a version response return here, before the dismiss below,
				// so the loading dialog stays open.
				if(msg.obj == null || !(msg.obj instanceof CheckVersionResponseVO)){
					return;
				}
				
				if(showCheckProgress){
					LoadingDialog.dismiss();
				}
				
				CheckVersionResponseVO result = (CheckVersionResponseVO) msg.obj;
				
				// IS_LAST_VERSION changes only on code "200"; any other code keeps the previous
				// value and shows the server's message.
				if("200".equals(result.getCode()) ){
					if(result != null && result.isNeedUpdate()){
						IS_LAST_VERSION = false;
						if(alertNewVersion){
							showUpdateAlert(context, result);
						}
					}else{
						IS_LAST_VERSION = true;
						if(showCheckProgress){
							ToastUtil.showLong(context, "目前已是最新版本,无须升级");
						}
					}
				}else{	
					if(showCheckProgress){
						ToastUtil.showLong(context,result.getShowMessage());
					}
				}
				
			}
		};
		
		// Shown before sending, so the handler's dismiss always follows it.
		if(showCheckProgress){
			LoadingDialog.showCustomLayout(context, "正在检测新版本,请稍候...");
		}
		
		CheckVersionRequestVO reqVO = new CheckVersionRequestVO();
		// Sends this package's own installed version code so the server can decide isNeedUpdate.
		reqVO.setCurrentVersion(AndroidUtils.getVersionCode(context, context.getPackageName()));
		NetApi.sendRawRequest(context, serverMessageHandler, SystemServerCode.CHECK_APP_VIERSION_CODE, reqVO);
	}
	
	/**判断是否是最新版本*/
	public static boolean isLastVersion() {
		return IS_LAST_VERSION;
	}
	
	/**升级提醒时否显示*/
	public static boolean isShow(Context context){
		// A missing preference, or any value other than "Y", means the reminder should show.
		boolean isShow = true;
		String temp = PrefsUtils.getStringPrefIn(context, ULIC_SHARED_FILE_VERSION, ULIC_SHARED_ISSHOW);
		if("Y".equals(temp)){
			isShow = false;
		}
		return isShow;
	}
	
	/**版本更新提醒*/
	static void showUpdateAlert(final Context context,CheckVersionResponseVO result){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final String downloadUrl = result.getDownloadUrl();
		final CheckBox cBox = new CheckBox(context);
		cBox.setText("下次启动不再提示版本升级");
		cBox.setChecked(false);
		builder.setTitle("检测到新版本").setMessage(result.getDescription()).setView(cBox)
				.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if(cBox.isChecked()){
							// Both buttons save the checkbox state, so unticking it and pressing
							// either button replaces an earlier "Y" with "N".
							PrefsUtils.putStringPrefIn(context, ULIC_SHARED_FILE_VERSION, ULIC_SHARED_ISSHOW, "Y");
						}else{
							PrefsUtils.putStringPrefIn(context, ULIC_SHARED_FILE_VERSION, ULIC_SHARED_ISSHOW, "N");
						}
						// Opens the server-given download URL with whatever app handles
						// ACTION_VIEW for it.
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(downloadUrl));
						context.startActivity(intent);
					}
				}).setNegativeButton("下次升级", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if(cBox.isChecked()){
							PrefsUtils.putStringPrefIn(context, ULIC_SHARED_FILE_VERSION, ULIC_SHARED_ISSHOW, "Y");
						}else{
							PrefsUtils.putStringPrefIn(context, ULIC_SHARED_FILE_VERSION, ULIC_SHARED_ISSHOW, "N");
						}
					}
				}).show();
	}
		
}
