/*
 * Lets the user choose whom to report for. Both choices open AccidentPersonInfoActivity and differ
 * only in the isSelf extra they pass.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class SelectReportActivity extends AbsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_phone_report);
		CommonTitleBar titleBar=(CommonTitleBar)this.findViewById(R.id.select_report_titlebar);
		titleBar.showBackButton();
		titleBar.setTitleName("我要报案");
	}

	/**
	 * No requests are made here, so server messages are ignored.
	 */
	@Override
	public void onServerMessage(Message msg) {
		
	}
	/**
	 * isSelf true starts the flow that InformantInfoActivity later receives as the locked 本人
	 * relation.
	 */
	public void clickSelf(View v){
		Intent intent=new Intent();
		intent.setClass(SelectReportActivity.this, AccidentPersonInfoActivity.class);
		intent.putExtra("isSelf",true);
		this.startActivity(intent);
	}
	/**
	 * isSelf false leaves the relation selectable from the dialog.
	 */
	public void clickOther(View v){
		Intent intent=new Intent();
		intent.setClass(SelectReportActivity.this, AccidentPersonInfoActivity.class);
		intent.putExtra("isSelf",false);
		this.startActivity(intent);
	}
}
