/*
 * Reacts to a broadcast only by writing a log line and showing a short toast, and starts nothing
 * else.
 */
package com.talrolix.android.net.push.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

/**
 * 监听系统启动
 * 
 */
public class BootCompletedReceiver extends BroadcastReceiver {

	private static final String tag = BootCompletedReceiver.class.getSimpleName();
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(tag, "系统启动完毕");
		Toast.makeText(context, "系统启动完毕", Toast.LENGTH_SHORT).show();
	}

}
