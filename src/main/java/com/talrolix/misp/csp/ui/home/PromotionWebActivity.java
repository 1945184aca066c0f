/*
 * Shows a promotion page in a WebView, taken from the PromotionsVO passed in the promotionsVO
 * extra. When the promotion's needLogin is "Y", the page is opened with a POST whose body carries
 * the stored user id and, as userToken, the stored password. Otherwise the URL is loaded directly.
 * JavaScript is enabled, and the four toolbar images are wired to navigation listeners.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ImageView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.PromotionsVO;

import org.apache.http.util.EncodingUtils;

public class PromotionWebActivity extends AbsActivity {
	private ImageView closeButton;
	private ImageView backButton;
	private ImageView refreshButton;
	private ImageView shareButton;
	WebView webView;

	/**
	 * This page sends no requests, so server replies are ignored.
	 */
	@Override
	public void onServerMessage(Message msg) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.promotion_web);

		closeButton = (ImageView) findViewById(R.id.close_button);
		backButton = (ImageView) findViewById(R.id.back_button);
		webView = (WebView) findViewById(R.id.web_view);

		refreshButton = (ImageView) findViewById(R.id.refresh_button);
		shareButton = (ImageView) findViewById(R.id.share_button);

		webView.getSettings().setJavaScriptEnabled(true);

		backButton.setOnClickListener(new FinishClickListener(this));
		closeButton.setOnClickListener(new GoBackClickListener(this));
		refreshButton.setOnClickListener(new GoForwardClickListener(this)); //前进
		shareButton.setOnClickListener(new ReloadClickListener(this));		//刷新

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		PromotionsVO promotionsVo = (PromotionsVO) bundle.getSerializable("promotionsVO");

		// The client is set before any load call, so it applies to the first page as well.
		webView.setWebViewClient(new WebViewUrlClient(this));

		// Without a PromotionsVO the WebView stays blank.
		if (promotionsVo != null) {
			if ("Y".equals(promotionsVo.getNeedLogin())) {
				String postData = null;
				try {
					postData = "userId="
							+ UserSettings.getUserId(this)
							+ "&userToken="
							+ UserSettings.getPassword(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				webView.postUrl(promotionsVo.getPromotionsUrl(),
						EncodingUtils.getBytes(postData, "base64"));
			} else {
				webView.loadUrl(promotionsVo.getPromotionsUrl());
			}
		}
		super.onCreate(savedInstanceState);

	}
}
