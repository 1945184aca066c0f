/*
 * Shows the outcome of an account change from the Intent extras. With resultCode "200" it marks
 * success and lists the new bank, account and policy codes; otherwise it hides that panel and
 * shows a failure message. Back and the self-service button both open HomeActivity tagged with
 * className "ChangeResultActivity", and replies from the server are ignored.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 账户变更结果Activity
 */
public class ChangeResultActivity extends AbsActivity {

	private LinearLayout container;
	private TextView resultText;

	/**
	 * Works like ChangeConfirmActivity's row builder, but inflates product_info_table_row_no_line.
	 */
	private LinearLayout createRowView(String labelText, String valueText) {
		// New a row
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout rowLayout = (LinearLayout) inflater.inflate(
				R.layout.product_info_table_row_no_line, null);
		TextView rowLabelView = (TextView) rowLayout.findViewById(R.id.rowLabelView);
		TextView rowValueView = (TextView) rowLayout.findViewById(R.id.rowValueView);
		// Set the text on row
		rowLabelView.setText(labelText);
		rowValueView.setText(valueText);
		return rowLayout;
	}

	/**
	 * Runs only on the success path; accountInfo must not be null here.
	 */
	private void showResult(AccountInfo accountInfo, String policyCodes) {

		container.addView(createRowView("变更后的开户银行", accountInfo.getBankName()));
		container.addView(createRowView("变更后的银行账号", accountInfo.getBankAccount()));
		container.addView(createRowView("变更的保单", policyCodes));
		
	}
	
	/**
	 * 我的服务
	 * 
	 * @param v
	 */
	public void clickSelfService(View v) {
		Intent intent = new Intent(this, HomeActivity.class);
		// The plain text name, the same tag that onBackPressed sends.
		intent.putExtra("className", "ChangeResultActivity");
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, and HomeActivity is opened after it anyway.
		super.onBackPressed();
		Intent intent = new Intent(this, HomeActivity.class);
		intent.putExtra("className", "ChangeResultActivity");
		startActivity(intent);
	}

	/* (非 Javadoc) 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_result);

		CommonTitleBar titleBar = (CommonTitleBar) this.findViewById(R.id.changeResultTitleBar);
		titleBar.showBackButton();
		titleBar.setTitleName("变更结果");
		titleBar.setRightImage1(R.drawable.ic_home);
		// Taps on the right side of the title bar go to ResultPayListener, built with this
		// activity.
		titleBar.setRightTextClickListener(new ResultPayListener(this));
		
		AccountInfo accountInfo = (AccountInfo) this.getIntent().getSerializableExtra("accountInfo");
		String policyCodes = this.getIntent().getStringExtra("policyCodeStr");
		// resultCode must be present; the failure path in ChangeConfirmActivity sends only this
		// extra, and the other two are read only for "200".
		String resultCode = this.getIntent().getStringExtra("resultCode");
		

		container = (LinearLayout) this.findViewById(R.id.resultPanel);
		resultText = (TextView) this.findViewById(R.id.success_statustext);
		
		// Only "200" counts as success, so for example "201" takes the failure branch.
		if(resultCode.equals("200")){
			Drawable icon = getResources().getDrawable(R.drawable.success);
			resultText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
			

			showResult(accountInfo, policyCodes);
		} else {
			
			container.setVisibility(View.GONE);
			resultText.setVisibility(View.GONE);
			
			TextView errorMsg = (TextView) this.findViewById(R.id.fail_statustext);
			errorMsg.setText("变更失败");
			Drawable failIcon = getResources().getDrawable(R.drawable.fail);
			errorMsg.setCompoundDrawablesWithIntrinsicBounds(failIcon, null, null, null);

			View subError = this.findViewById(R.id.fail_substatusText);
			subError.setVisibility(View.GONE);
		}
	}

	/* (非 Javadoc) 
	 * @see com.talrolix.android.ui.AbsActivity#onServerMessage(android.os.Message)
	 */
	@Override
	public void onServerMessage(Message msg) {
		
	}

}
