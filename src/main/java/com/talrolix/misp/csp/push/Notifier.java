/*
 * Builds and posts a system notification for a pushed message. sendNotify first tries to parse the
 * message body as JSON with content, id and type keys. It then fills a custom layout and chooses
 * the screen to open from type. Because id and type are instance fields, they keep their values
 * between calls on the same Notifier.
 */
package com.talrolix.misp.csp.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.ownerpolicy.message.MessageCenterActivity;
import com.talrolix.misp.csp.ui.selfservice.claim.ClaimListActivity;
import com.talrolix.misp.csp.ui.selfservice.noticeservice.NoticeDetailsListActivyty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发出通知
 */
public class Notifier {

	private static final String tag = Notifier.class.getSimpleName();

	/**
	 * Both fields are assigned only when JSON parsing reaches them; a failed parse leaves the
	 * previous values in place.
	 */
	private String id;//消息的id
	private String type = null;//消息的类型

	/**
	 * Fixed ID passed to notify, so each new notification replaces the one already shown instead
	 * of adding another.
	 */
	public static final int NOTIFICATION_ID = 0x1234;

	/**
	 * 发送通知
	 * 
	 * @param context
	 * @param notificationTitle
	 * @param notificationMessage
	 */
	public void sendNotify(Context context, String notificationTitle,
			String notificationMessage) {
		
		String title2 = notificationTitle;//提示信息
		String content = notificationMessage;
		//获取系统消息管理器
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 声明一个通知
		Notification notification = new Notification();
		//设置图标
		notification.icon = R.drawable.ic_msgbox;
		//设置震动或振铃提醒
		notification.defaults = Notification.DEFAULT_LIGHTS;
		// Flags are ORed together, so lights, sound and vibration all apply.
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;

		notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除通知
		notification.when = System.currentTimeMillis();

		notification.tickerText = title2;
		
		//修改通知内容为推送过来的内容
		try {
			// Keys are read in order content, id, type, and content is replaced only after all
			// three succeed. For example, JSON with content and id but no "type" updates id, then
			// throws, and the raw message text stays as the shown content.
			JSONObject json = new JSONObject(notificationMessage);
			String pushedContent = json.getString("content");
			id = json.getString("id");
			type = json.getString("type");
			content = pushedContent;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		//适用于在消息通知中显示多行信息
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.login_notifylayout);
		// The custom layout shows the icon, the title and the parsed or raw content in place of
		// the standard notification view.
		views.setImageViewResource(R.id.ico, R.drawable.ic_msgbox);
		views.setTextViewText(R.id.title, title2);
		views.setTextViewText(R.id.text, content);

		notification.contentView = views;
		
		// A type of "002" opens ClaimListActivity, a type of "003" opens NoticeDetailsListActivyty
		// with newsId, and any other non-null type leaves contentIntent unset.
		if(type != null){
			if (type.equals("002")) {
				// 为消息绑定动作
				Intent intent1 = new Intent(context, ClaimListActivity.class);
				// Request code 0 with FLAG_UPDATE_CURRENT means a pending intent for the same
				// target is reused, and its extras are replaced by the newest ones.
				PendingIntent appIntent = PendingIntent.getActivity(context, 0,
						intent1, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentIntent = appIntent;
			}else if(type.equals("003")){
				// 为消息绑定动作
				Intent intent1 = new Intent(context, NoticeDetailsListActivyty.class);
				intent1.putExtra("newsId",id);
				Logger.info(context, "id"+id+"------------------title"+title2);
				PendingIntent appIntent = PendingIntent.getActivity(context, 0,
						intent1, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentIntent = appIntent;
			}
		}else{
			// 为消息绑定动作
			Intent intent1 = new Intent(context, MessageCenterActivity.class);
			// id may still be null here if parsing failed before it was read.
			intent1.putExtra("id",id);
			intent1.putExtra("title",notificationTitle);
			PendingIntent appIntent = PendingIntent.getActivity(context, 0,
					intent1, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = appIntent;
		}
		
		// 发出通知
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

}
