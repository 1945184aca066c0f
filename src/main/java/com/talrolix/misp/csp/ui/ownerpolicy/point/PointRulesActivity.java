/*
 * Shows the point rules as a web page: onCreate sets up the title bar and loads a server page into
 * a WebView with JavaScript on. Nothing goes through the request handler, so onServerMessage is
 * empty.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.point;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 积分规则
 * 
 * @ClassName: PointRulesActivity
 */
public class PointRulesActivity extends AbsActivity {

	private CommonTitleBar titleBar;


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.talrolix.android.ui.AbsActivity#onServerMessage(android.os.Message)
	 */
	@Override
	public void onServerMessage(Message msg) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.talrolix.android.ui.AbsActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_rules);
		titleBar = (CommonTitleBar) this
				.findViewById(R.id.point_rules_title_bar);
		titleBar.setTitleName("积分规则");
		titleBar.showBackButton();

		WebView webView = (WebView) findViewById(R.id.point_rules_web_view);
		// JavaScript is turned on for the rules page, and PointRulesWebViewClient is set as the
		// page's client.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PointRulesWebViewClient(this));
		// NetApi.buildUrl turns the relative path into the address that the WebView loads.
		webView.loadUrl(NetApi.buildUrl(this, "/mcp/csp/pointRule.html"));
	}

}
