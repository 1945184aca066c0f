/*
 * Abstract Android service that owns one XmppManager and a single-thread executor, on which the
 * manager's connect, register, login and disconnect tasks run one at a time in submission order.
 * onCreate builds the executor and registers a NetStateReceiver for connectivity changes. Each
 * onStart creates the manager and connects the first time; later calls connect only when the
 * session is down or not logged in. onDestroy unregisters the receiver, queues a disconnect and
 * then shuts the executor down.
 */
package com.talrolix.android.net.push;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import com.talrolix.android.net.push.listener.NetStateReceiver;
import com.talrolix.android.util2.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class is to manage the notification service.
 * 
 */
public abstract class XmppRunService extends Service{

	/**
	 * Static and shared by all instances; XmppManager sets it to true after a successful login,
	 * and this class never resets it.
	 */
	public static boolean isCanReconnected = false;
	
	private static final String tag = XmppRunService.class.getSimpleName();
	//定义连接管理类
	private XmppManager xmppManager;

	private NetStateReceiver connectivityReceiver;

	private ExecutorService executorService;

	/*
	 * 注册网络状态改变的广播
	 */
	private void registerConnectivityReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, filter);
	}

	/*
	 * 停止pnservice时调用的方法，用于释放相关资源
	 */
	private void stop() {
		unregisterReceiver(connectivityReceiver);
		xmppManager.disconnect();
		// shutdown still runs the disconnect task that was already queued but rejects new
		// submissions, which submitTask handles by building a new executor.
		executorService.shutdown();
	}

	/*
	 * 返回xmppManager
	 */
	public XmppManager getXmppManager() {
		return xmppManager;
	}

	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound, only started and stopped.
		return null;
	}

	/*
	 * 初始化方法，实例化广播和多线程类(executorService)
	 */
	@Override
	public void onCreate() {
		this.connectivityReceiver = new NetStateReceiver(this);
		this.executorService = Executors.newSingleThreadExecutor();
		registerConnectivityReceiver();
		Logger.error(XmppRunService.this, "XmppService onCreate");
	}

	@Override
	public void onDestroy() {
		stop();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if (xmppManager != null) {
			if (xmppManager.isNeedReconnect()) {
				Log.e(tag, "PNService onStart not new xmppManager,need to connect!");
				xmppManager.connect();
			} else {
				Log.e(tag, "PNService onStart not new xmppManager,not need to connect!");
			}
		} else {
			Log.e(tag, "PnService onStart new xmppManager!");
			xmppManager = new XmppManager(this);
			xmppManager.connect();
		}
	}

	/*
	 * 为了多线程使用
	 */
	public void submitTask(final Runnable runnable) {
		// A shut-down executor is replaced rather than rejecting the task, so tasks submitted
		// after stop() still run on a new thread.
		if (executorService == null || executorService.isShutdown() || executorService.isTerminated()) {
			Log.e(tag, "ExecutorService unReach");
			executorService = Executors.newSingleThreadExecutor();
			executorService.submit(runnable);
		} else {
			executorService.submit(runnable);
		}
	}
}
