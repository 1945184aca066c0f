/*
 * Shows the report number passed in from the informant screen. Both the title-bar back button and
 * the hardware back key lead to HomeActivity instead of the previous screen.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 
 * 功能描述： 报案成功展示报案号
 * 
 */
public class ReportResultActivity extends AbsActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String reportNo= getIntent().getStringExtra("reportId");
		
		setContentView(R.layout.selfservice_report_result);
		TextView reportNoTextView = (TextView) findViewById(R.id.report_result_no);
		// When the extra is missing, the view keeps whatever text the layout gives it.
		if (reportNo != null) {
			reportNoTextView.setText(reportNo);
		}

		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.report_result_titlebar);
		titleBar.setTitleName("报案信息");
		titleBar.showBackButton();
		titleBar.setBackbtnOnClickListener(new ReportResultHomeListener(ReportResultActivity.this));
	}
	/**
	 * This screen sends no requests, so there is nothing to handle here.
	 */
	@Override
	public void onServerMessage(Message msg) {
		
	}
	/**
	 * 这里是覆写Activity系统的方法
	 * 当点返回键时，返回应用主页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key with true stops the default finish. A new HomeActivity is started
		// instead, told through className which screen it came from.
		if(keyCode == KeyEvent.KEYCODE_BACK ){//点击了返回键
			Intent goHome = new Intent();
			goHome.setClass(ReportResultActivity.this, HomeActivity.class);
			goHome.putExtra("className", "ReportResultActivity");
			startActivity(goHome);
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
		
	}
}
