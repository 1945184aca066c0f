/*
 * Shows a product's notice page in a WebView and, once the user ticks the agree box, opens
 * InsuranceActivity with the ids it needs. The page URL is the "/mcp" base from NetApi.buildUrl
 * followed by the noticeUrl extra. The intent's product id, recommender ids, extra condition and
 * buy-again extras are stored in onCreate and forwarded by clickInsurance. No server request is
 * sent here, so onServerMessage has nothing to do.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ProductExtraConditionVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class InsuranceNoticeActivity extends AbsActivity {

	static String TAG = InsuranceNoticeActivity.class.getSimpleName();


	private WebView webView;
	private CheckBox agreeCheckBox;

	private CommonTitleBar titleBar;

	private ProductExtraConditionVO extraCondition;

	private String noticeUrl;
	/**
	 * -1 marks an id that was not passed. The two recommender ids are forwarded only when set.
	 */
	private long productDefineId;
	private long recommendUserId;
	private long recommendAgentId;

	

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_insurance_notice);
		titleBar = (CommonTitleBar) findViewById(R.id.insurance_notice_titlebar);
		titleBar.setTitleName("投保须知及客户声明");
		titleBar.showBackButton();
		agreeCheckBox = (CheckBox) findViewById(R.id.checkbox_notice_agree);
		productDefineId = getIntent().getLongExtra("product_define_vo", -1);
		recommendUserId = getIntent().getLongExtra("recommendUserId", -1);
		recommendAgentId = getIntent().getLongExtra("recommendAgentId", -1);
		noticeUrl = getIntent().getStringExtra("noticeUrl");
		extraCondition = (ProductExtraConditionVO) getIntent().getSerializableExtra("extraConditionVO");
		webView = (WebView) findViewById(R.id.wv_notice_view);
		webView.getSettings().setJavaScriptEnabled(true);
		String mainUrl = NetApi.buildUrl(this, "/mcp");

		// The progress dialog is shown before loading starts. The WebView client set just after
		// handles page events.
		ProgressDialogHelper.showProgress(this, null);
		Log.e("notice", "mainUrl: " + mainUrl + " noticeUrl: " + noticeUrl);
		// noticeUrl is appended to the base without a separator, so it must carry its own leading
		// path.
		webView.loadUrl(mainUrl + noticeUrl);
		webView.setWebViewClient(new NoticeWebViewClient(this));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setDownloadListener(new NoticeDownloadListener(this));


	}

	@Override
	public void onServerMessage(Message msg) {
		
	}
	

	/**
	 * When the box is unticked, only a prompt is shown and nothing is started. The buy-again
	 * extras default to -1 and false when this screen was not opened from an order.
	 */
	public void clickInsurance(View view) {
		if (agreeCheckBox.isChecked()) {
			Intent intent = new Intent(this, InsuranceActivity.class);
			intent.putExtra("product_define_vo", productDefineId);
			if (recommendUserId != -1)
				intent.putExtra("recommendUserId", recommendUserId);
			if (recommendAgentId != -1)
				intent.putExtra("recommendAgentId", recommendAgentId);
			intent.putExtra("extraConditionVO", extraCondition);
			// Buy again: the order id and flags InsuranceActivity reads go along.
			intent.putExtra("orderId", getIntent().getLongExtra("orderId", -1L));
			intent.putExtra("isPayForAngin", getIntent().getBooleanExtra("isPayForAngin", false));
			intent.putExtra("className", getIntent().getStringExtra("className"));
			startActivity(intent);
		} else {
			ToastUtil.showLong(this, "请您仔细阅读并同意投保须知各项内容");
		}
	}
	
	

}
