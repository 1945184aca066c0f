/*
 * Shows the success message of an activation and opens the policy's details on request, using the
 * "policyMsg" and "policyId" intent extras.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyDetailsActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 完成
 */
public class CompleteActivateActivity extends AbsActivity {

	private long policyId;
	private String policyMsg;
	private TextView messageView;

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.complete_activate_title_bar);
		titleBar.showBackButton();
		titleBar.setTitleName("激活成功");
		messageView = (TextView) findViewById(R.id.tv_reg_content);
	}

	public void clickCheckPolicy(View v) {
		Intent intent = new Intent(this, PolicyDetailsActivity.class);
		intent.putExtra("policyId", policyId);
		startActivity(intent);
		// The completion screen closes once the details screen is opened.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_complete_activate);
		// initViews runs before the extras are read so that messageView is already found.
		initViews();
		policyMsg = getIntent().getStringExtra("policyMsg");
		// Falls back to -1 when the extra is absent or not stored as a long, and is passed
		// unchanged to PolicyDetailsActivity.
		policyId = getIntent().getLongExtra("policyId", -1);
		messageView.setText(policyMsg);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {

	}
}
