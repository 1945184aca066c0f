/*
 * Splash screen that picks the next screen and refreshes its own splash image. onCreate decides
 * whether this version is running for the first time, requests a token if none is stored, shows
 * the cached image or a default drawable, asks the server for the current image id and starts
 * LoadingThread. onServerMessage then combines the token reply, the image-info reply and messages
 * 101 and 291. Navigation happens once a token has arrived and the screen is not paused. While an
 * image download runs, navigation leaves the activity open and LoadingBitmapCallback finishes it
 * later.
 */
package com.talrolix.misp.csp.ui.loading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.utils.PrefsUtils;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.pub.loading.vo.LoadingRequestVO;
import com.talrolix.misp.pub.loading.vo.LoadingResponseVO;
import com.talrolix.misp.pub.web.vo.TokenResponseVO;

public class LoadingActivity extends AbsActivity {

	/**
	 * Static so other screens can read it. It is true for a fresh install or after a version
	 * upgrade, otherwise false.
	 */
	public static boolean			firstLaunch;

	private ImageView				splashView;
	private Intent					nextIntent;
	private Bitmap					loadingBitmap;
	/**
	 * navigatePending records that message 101 came before the token reply. usingDefaultImage
	 * records that no cached splash file could be decoded.
	 */
	private boolean					navigatePending, tokenReceived, usingDefaultImage;

	private String					imageFileName		= "loading.png";
	String							imageIdKey			= "loadingImageId";
	private String					launcherCountKey	= "launcherCount";

	/**
	 * fetchingImage is true from the start of a download until LoadingBitmapCallback runs.
	 * navigated tells that callback whether the activity still has to be finished.
	 */
	boolean							fetchingImage, paused, navigated;

	private void requestLoadingInfo() {
		LoadingRequestVO vo = new LoadingRequestVO();
		vo.setClientType("01");
		NetApi.sendRawRequest(this, requestHandler, "0048", vo);
	}

	private void downloadLoadingImage(long picId) {
		fetchingImage = true;
		NetApi.loadImage(this, new LoadingBitmapCallback(this, picId), picId, imageFileName);
	}

	/**
	 * Downloads when no id is stored, when the cached file was missing, or when the ids differ.
	 * For example, stored "12" from server "12" with a cached file means no download, while server
	 * "13" triggers one. A non-numeric id makes Long.parseLong throw.
	 */
	private void checkLoadingImageId(String picId) {
		String oldLoadingImageId = PrefsUtils.getStringPrefIn(this, UserSettings.prefsName, imageIdKey);
		if (!TextUtils.isEmpty(oldLoadingImageId)) {
			if (usingDefaultImage)
				downloadLoadingImage(Long.parseLong(picId));
			else if (!oldLoadingImageId.equals(picId))
				downloadLoadingImage(Long.parseLong(picId));
		} else {
			downloadLoadingImage(Long.parseLong(picId));
		}
	}

	/**
	 * Passing false keeps this activity alive so a running image download can finish and store its
	 * id. The callback then finishes the activity, because navigated is set.
	 */
	void navigateNext(boolean finishImmediately) {
		navigated = true;
		if (firstLaunch)
			nextIntent = new Intent(this, GuideActivity.class);
		else
			nextIntent = new Intent(this, HomeActivity.class);

		startActivity(nextIntent);
		overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		if (finishImmediately)
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		ScreenMetrics.readMetrics(this);
		// the stored value is the version code of the last launch; a newer version shows the guide again
		String countString = PrefsUtils.getStringPrefIn(this, UserSettings.prefsName, launcherCountKey);
		if (TextUtils.isEmpty(countString)) {
			firstLaunch = true;
			PrefsUtils.putStringPrefIn(this, UserSettings.prefsName, launcherCountKey, AndroidUtils.getVersionCode(this, getPackageName()) + "");
		} else {
			// A non-numeric stored value would throw here. For example, stored 5 with an installed
			// version code of 6 sets firstLaunch and stores 6.
			int counts = Integer.parseInt(countString);
			if (AndroidUtils.getVersionCode(this, getPackageName()) > counts) {
				firstLaunch = true;
				PrefsUtils.putStringPrefIn(this, UserSettings.prefsName, launcherCountKey, AndroidUtils.getVersionCode(this, getPackageName()) + "");
			} else {
				firstLaunch = false;
			}
		}
		// With a stored token, navigation is not gated on a token reply.
		if (UserSettings.hasToken(this)) {
			tokenReceived = true;
		} else {
			UserSettings.sendClientInfo(this, requestHandler);
		}
		splashView = (ImageView) findViewById(R.id.loading_bg);
		splashView.setOnClickListener(new LoadingImageClickListener(this));
		// decodeFile yields null when the file is absent or undecodable, which selects the default
		// drawable below.
		loadingBitmap = BitmapFactory.decodeFile(StorageUtils.getImageDirPath(this) + "/" + imageFileName);

		if (loadingBitmap != null) {
			splashView.setImageBitmap(loadingBitmap);
			usingDefaultImage = false;
		} else {
			splashView.setImageResource(R.drawable.splash);
			usingDefaultImage = true;
		}
		requestLoadingInfo();

		(new LoadingThread(this)).start();
	}

	@Override
	protected void onDestroy() {
		if (loadingBitmap != null) {
			loadingBitmap.recycle();
			loadingBitmap = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onServerMessage(Message msg) {

		// tokenReceived is set for both success and failure codes, so a failed token request still
		// lets navigation proceed.
		if ((msg.obj != null) && (msg.obj instanceof TokenResponseVO)) {
			tokenReceived = true;
			TokenResponseVO tokenResponse = (TokenResponseVO) msg.obj;
			if ("200".equals(tokenResponse.getCode())) {
				UserSettings.saveCredentials(this, tokenResponse.getAppToken(), tokenResponse.getKey());

			} else {

				ToastUtil.showLong(this, tokenResponse.getShowMessage());

			}
			// Only navigates when message 101 already arrived and was deferred.
			if (navigatePending)
				navigateNext(fetchingImage ? false : true);

		} else if ((msg.obj != null) && (msg.obj instanceof LoadingResponseVO)) {
			LoadingResponseVO loadingVO = (LoadingResponseVO) msg.obj;
			if ("200".equals(loadingVO.getCode())) {

				checkLoadingImageId(loadingVO.getPicId().toString());

			} else {

				ToastUtil.showLong(this, loadingVO.getShowMessage());

			}

		} else if (msg.what == 101) {

			// Message 101 navigates right away only when a token is present and the screen has not
			// been paused. Without a token it defers to the token reply by setting
			// navigatePending.
			if (tokenReceived) {
				if (!paused)
					navigateNext(fetchingImage ? false : true);
			} else
				navigatePending = true;

		} else if (msg.what == 291) {
			// Message 291 marks the token as received and flags navigation as pending, but does
			// not navigate itself.
			tokenReceived = true;
			navigatePending = true;
		}
	}
}
