/*
 * Shows the application prompt. When the "comeFrom" extra equals RenewallPayActivity's full class
 * name, it replaces the content with a fixed five-point authorization text; otherwise the layout's
 * own text stays. Replies from the server are ignored.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**申请提示
 * 
 *
 */
public class PromptActivity extends AbsActivity {

	/* (非 Javadoc) 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_apply_prompt);
		CommonTitleBar titleBar = (CommonTitleBar) this.findViewById(R.id.promptTitleBar);
		TextView promptContent = (TextView) findViewById(R.id.promptContent);

		titleBar.setTitleName("申请提示");
		titleBar.showBackButton();
		
		String from = this.getIntent().getStringExtra("comeFrom");
		// Compared with getName, the fully qualified name, so callers must pass that form and not
		// the simple name.
		if(from != null && from.equals(RenewallPayActivity.class.getName())){
			
			// The points are split by blank lines and each starts with two spaces.
			String promptText = new StringBuilder("  1、投保人同意示例企业在同意承保后授权银行从上面以其本人为账户所有人的账户中转账支付与保险公司约定的首期及续期保险费。")
			.append("\n\n  2、投保人保证此账号有足够的金额支付应缴保险费，若因账户存款余额不足造成转账不成功，致使合同不能生效或不能持续有效，因此引起的责任概由投保人承担。（为避免清户，账户中余额要始终保持≥10元）")
			.append("\n\n  3、投保人同意保险人将多收的保险费及因延期承保、退保等引起的退费通过以上账户返还给投保人。")
			.append("\n\n  4、投保人因故结清账户，应重新开立账户，并及时通知本公司进行变更。")
			.append("\n\n  5、如因系统原因保费划转不成功，造成合同未生效，本公司不承担责任。").toString();
			promptContent.setText(promptText);
		}

	}

	/*(non-Javadoc)
	 * @see com.talrolix.android.ui.AbsActivity#onServerMessage(android.os.Message)
	 */
	@Override
	public void onServerMessage(Message msg) {
		

	}

}
