package com.talrolix.misp.csp.ui.more.organ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.system.version.VersionMannger;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.util.LoginGuard;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 类描述：关于我们
 */
public class AboutUsActivity extends AbsActivity {

	TextView versionLabel;
	TextView copyrightLabel;
	
	/**
	 * Bound in onCreate before the first refreshVersionStatus call, which writes into it, so that
	 * binding must stay ahead of the call.
	 */
	private TextView versionStatusLabel;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.about_us_activity);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleName("关于我们");
		titleBar.showBackButton();
		versionLabel = (TextView) findViewById(R.id.about_us_version_label);
		versionLabel.setText(AndroidUtils.getVersionName(this, getPackageName()));
		copyrightLabel = (TextView) findViewById(R.id.about_us_copyright_label);
		copyrightLabel.setText("Copyright @ Acme");
		versionStatusLabel = (TextView) findViewById(R.id.about_us_version_status);
		refreshVersionStatus();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {

	}
	
	/**
	 * 点击检查版本的点击事件
	 */
	public void clickCheckVersion(View v) {
		VersionMannger.checkVersion(AboutUsActivity.this, true, true);
		// Re-reads the status right after starting the check, so the label shows whatever
		// isLastVersion returns at this moment.
		refreshVersionStatus();
	}
	
	/**
	 * 刷新版本状态
	 */
	private void refreshVersionStatus() {
		if (VersionMannger.isLastVersion()) {
			versionStatusLabel.setText("已是最新版本");
		} else {
			versionStatusLabel.setText("检测到新版本");
		}
	}
	
	/**
	 * Function: 点击公司简介
	 */
	public void clickCompanyProfile(View v) {
		startActivity(new Intent(AboutUsActivity.this, CompanyProfileActivity.class));
	}
	
	/**
	 * Function: 点击历史印象
	 */
	public void clickHistoryImpression(View v) {
		startActivity(new Intent(AboutUsActivity.this, HistoryImpressionActivity.class));
	}
	
	/**
	 * Function: 点击用户协议
	 */
	public void clickAgreement(View v) {
		startActivity(new Intent(AboutUsActivity.this, UserAgreementActivity.class));
	}

	/**
	 * Function: 点击加入Acme (登录后)
	 */
	public void clickJoinUlic(View v) {
		// When checkLogin returns false, nothing is started here.
		if (LoginGuard.checkLogin(this)) {
			startActivity(new Intent(AboutUsActivity.this, JoinUlicActivity.class));
		}
	}
	
}
