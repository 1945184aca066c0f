/*
 * Shows a company profile page in a WebView, loading the about.html path resolved by
 * NetApi.buildUrl with JavaScript enabled, under a title bar with a back button.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 类描述：公司简介
 */
public class CompanyProfileActivity extends AbsActivity {

	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.more_company_profile);
		
		webView = (WebView) findViewById(R.id.more_company_profile_wv);

		// Set before loadUrl so that scripts already run on the first page load.
		webView.getSettings().setJavaScriptEnabled(true);
		String url = NetApi.buildUrl(this, "/mcp/csp/about.html");
		webView.loadUrl(url);
		
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.more_company_profile_title);
		titleBar.setTitleName("公司简介");
		titleBar.showBackButton();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Left empty because this screen sends no server request.
	 */
	@Override
	public void onServerMessage(Message msg) {
		
	}

}
