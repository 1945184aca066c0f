/*
 * Main tab screen that hosts four child activities in a TabHost: a home page, self service, the
 * user's policies and a "more" page. onCreate may send an auto-login request, checks the app
 * version, reads screen metrics, deletes an existing misp.db the first time a preference marker is
 * empty, and starts copy threads for two database files. It then builds the tabs and selects home.
 * When push registration is needed it registers a receiver for the device-key broadcast, which
 * onDestroy unregisters, and it always starts the push service. onNewIntent switches tabs
 * according to which screen sent the user back.
 */
package com.talrolix.misp.csp.ui.home;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.net.push.XmppSDK;
import com.talrolix.android.system.version.VersionMannger;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.utils.PrefsUtils;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.R;
import com.talrolix.misp.csp.push.PnService;
import com.talrolix.misp.csp.ui.insure.PayForActivity;
import com.talrolix.misp.csp.ui.more.MoreLabelActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceActivity;
import com.talrolix.misp.csp.user.vo.UserLoginRequestVO;

import java.io.File;

/**
 * 主页面 保险主Tab页面。
 */
public class HomeActivity extends TabActivity {
	/**
	 * Builds a bare TextView whose selector background draws the tab, and keeps it in the matching
	 * tab field. An unknown tag gets no background, and no field is set for it.
	 */
	View createTabIndicator(String tabName) {
		TextView labelView = new TextView(this);
		if (tabName.equals(homePageTag)) {
			homeTab = labelView;
			labelView
					.setBackgroundResource(R.drawable.home_tab_bg_selector_home);
		} else if (tabName.equals(collectionPageTag)) {
			collectionTab = labelView;
			labelView
					.setBackgroundResource(R.drawable.home_tab_bg_selector_collect);
		} else if (tabName.equals(policyPageTag)) {
			policyTab = labelView;
			labelView
					.setBackgroundResource(R.drawable.home_tab_bg_selector_clause);
		} else if (tabName.equals(moreLabelPageTag)) {
			moreLabelTab = labelView;
			labelView
					.setBackgroundResource(R.drawable.home_tab_bg_selector_more);
		}
		return labelView;
	}

	static String className = HomeActivity.class.getSimpleName();
	static String homePageTag = "homePage";
	static String collectionPageTag = "collectionPage";
	static String policyPageTag = "policyPage";
	static String moreLabelPageTag = "moreLabelPage";
	private static String dbInitKey = "db_key";

	// 底部tab
	private TabHost tabHost;
	TextView homeTab;
	TextView collectionTab;
	TextView policyTab;
	TextView moreLabelTab;
	private BroadcastReceiver pushReceiver;
	private AlphaAnimation fadeAnimation;
	private boolean payReturned;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Auto-login sends a login request carrying the app's version code and the push device
		// key; loginCallback handles the reply.
		if (UserSettings.isAutoLogin(this)) {
			UserLoginRequestVO userReq = new UserLoginRequestVO();
			userReq.setClientType("01");
			userReq.setVersion(AndroidUtils.getVersionCode(this, getPackageName()) + "");
			userReq.setDeviceKey(XmppSDK.getRegDeviceKey(this));
			NetApi.sendRequest(this, loginCallback, "0099", userReq);
		}
		// 版本检测
		if (VersionMannger.isShow(this)) {
			VersionMannger.checkVersion(this, false, true);
		} else {
			VersionMannger.checkVersion(this, false, false);
		}

		initLocalData();
		
		// 清除数据库
		if (TextUtils.isEmpty(PrefsUtils.getStringPref(this, dbInitKey))) {
			// 删除数据库
			File dbFile = getDatabasePath("misp.db");
			// An empty db_key preference means this step has not run yet. An existing misp.db is
			// deleted before the copy thread below prepares it, and the marker is then written so
			// the deletion happens only once.
			if (dbFile.exists()) {
				Logger.error(this, "已存在misp.db 执行删除");
				dbFile.delete();
			}
			// 打上标签
			PrefsUtils.putStringPref(this, dbInitKey, "ok");
		}
		
		// 启动数据库副本文件线程
		prepareDatabase("misp.db", true);
		prepareDatabase("misp_top_job.db", false);

		setContentView(R.layout.tabhost_layout);
		// createTabs assigns tabHost, so it must run after setContentView, which supplies
		// android.R.id.tabhost, and before a tab is selected by tag here.
		createTabs();
		tabHost.setCurrentTabByTag(homePageTag);

		// 向服务器注册设备
		if (XmppSDK.isNeedToRegPN(this)) {
			// Begin register notification
			pushReceiver = new DeviceKeyReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("org.androidpn.client.SEND_DEVICE_KEY");
			// From API 33 a runtime receiver must be registered with an export flag;
			// RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from it.
			if (Build.VERSION.SDK_INT >= 33) {
				registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(pushReceiver, filter);
			}
		}
		// start推送服务
		XmppSDK.startService(this,PnService.class);
	}
	
	@Override
	protected void onDestroy() {
		// pushReceiver is set only when registration was needed in onCreate, so the null check
		// avoids unregistering a receiver that was never registered.
		if (pushReceiver != null) {
			this.unregisterReceiver(pushReceiver);
		}
		super.onDestroy();
	}

	void initLocalData() {
		// 初始化手机分辨率数据
		ScreenMetrics.readMetrics(this);
	}

	/**
	 * Created as a field initializer, so it exists before onCreate passes it to
	 * NetApi.sendRequest.
	 */
	ServerMessageHandler loginCallback = new DeviceKeyHandler(this, this);

	void createTabs() {
		fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeAnimation.setDuration(1000);
		fadeAnimation.setFillAfter(true);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab on a TabHost found by id.
		tabHost.setup();
		tabHost.addTab(tabHost
				.newTabSpec(HomeActivity.homePageTag)
				.setIndicator(createTabIndicator(HomeActivity.homePageTag))
				.setContent(new Intent(this, HomePage2Activity.class)));
		tabHost.addTab(tabHost
				.newTabSpec(HomeActivity.collectionPageTag)
				.setIndicator(
						createTabIndicator(HomeActivity.collectionPageTag))
				.setContent(new Intent(this, SelfServiceActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec(HomeActivity.policyPageTag)
				.setIndicator(createTabIndicator(HomeActivity.policyPageTag))
				.setContent(new Intent(this, OwnerPolicyActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec(HomeActivity.moreLabelPageTag)
				.setIndicator(createTabIndicator(HomeActivity.moreLabelPageTag))
				.setContent(new Intent(this, MoreLabelActivity.class)));
		tabHost.setOnTabChangedListener(new HomeTabChangeListener(this));
	}

	/**
	 * Hands the file name and update flag to a DatabaseCopyThread and starts it; onCreate does not
	 * check the result.
	 */
	void prepareDatabase(String dbName, boolean forceUpdate) {
		DatabaseCopyThread dbt = new DatabaseCopyThread(this,
				dbName, forceUpdate);
		dbt.start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// 根据来源页面切换Tab
		String extra = intent.getStringExtra("className");
		// The className extra names the screen that sent the user back. A return from
		// PayForActivity also sets payReturned and shows home, policy details show the policy tab,
		// and change, report and renewal results show the self-service tab. Any other or missing
		// extra leaves the current tab as it is.
		if (extra != null && extra.equals(PayForActivity.class.getSimpleName())) {
			payReturned = true;
			tabHost.setCurrentTabByTag(HomeActivity.homePageTag);
		} else if (extra != null && extra.equals("PolicyDetailsActivity")) {
			tabHost.setCurrentTabByTag(HomeActivity.policyPageTag);
		} else if (extra != null && extra.equals("ChangeResultActivity")) {
			tabHost.setCurrentTabByTag(HomeActivity.collectionPageTag);
		} else if (extra != null && extra.equals("ReportResultActivity")) {
			tabHost.setCurrentTabByTag(HomeActivity.collectionPageTag);
		} else if (extra != null && extra.equals("RenewallPayActivity")) {
			tabHost.setCurrentTabByTag(HomeActivity.collectionPageTag);
		} 
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onResume() {
		// Clears payReturned on every resume, so the flag set in onNewIntent does not carry past
		// the next resume.
		payReturned = false;
		super.onResume();
	}
}
