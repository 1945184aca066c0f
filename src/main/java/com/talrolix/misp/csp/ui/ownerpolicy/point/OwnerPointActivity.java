/*
 * Shows the user's points screen: onCreate loads the layout and sets up the title bar with a back
 * button, and two click methods each open another screen, one for point usage details and one for
 * point rules. No server request is made here, so onServerMessage is left empty.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.point;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 我的 - 积分
 * 
 * @ClassName: OwnerPointActivity
 */
public class OwnerPointActivity extends AbsActivity {

	/**
	 * 点击积分使用明细
	 * 
	 * @param view
	 */
	public void clickPointDetails(View view) {
		// The intent names the target class directly and carries no extras, so the details screen
		// has to load its own data.
		Intent intent = new Intent(this, PointDisposalActivity.class);
		startActivity(intent);
	}

	/**
	 * 点击积分规则
	 * 
	 * @param view
	 */
	public void clickRule(View view) {
		Intent intent = new Intent(this, PointRulesActivity.class);
		startActivity(intent);
	}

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
		setContentView(R.layout.activity_owner_point);

		CommonTitleBar titleBar = (CommonTitleBar) this
				.findViewById(R.id.owner_point_title_bar);
		titleBar.setTitleName("我的积分");
		titleBar.showBackButton();
	}
}
