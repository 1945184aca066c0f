/*
 * Drives a join form with name, certiCode, phone and a chosen organisation. onCreate binds the
 * fields, each with a touch listener that turns red error colours back to green, then requests the
 * user's info to prefill them. The organisation is picked through JoinOrganizationActivity and
 * OrganizationDetailsAtivity; the pick is read from intent extras in onNewIntent. clickOK checks
 * all three inputs, marks failures red, and sends a JoinRecordVo only when every check passes.
 * onServerMessage tells the two replies apart by their class.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.JoinRecordVo;
import com.talrolix.misp.csp.user.vo.UserInfoResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

public class JoinUlicActivity extends AbsActivity {

	/**
	 * Set only in onNewIntent; clickOK treats an empty value as no organisation chosen.
	 */
	String orgName;
	private EditText nameEdit;
	EditText certiCodeEdit;
	EditText phoneEdit;
	TextView organText;
	RelativeLayout organLayout;
	
	boolean valid = false;
	
	/**
	 * organId holds the parent organisation and subOrganId the row picked on the details screen;
	 * both come from onNewIntent extras and go unchanged into the join request.
	 */
	String organId;
	String subOrganId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_join_ulic);
		initViews();
		requestUserInfo();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// All three fields are overwritten, so an intent without these extras sets them to null.
		orgName = intent.getStringExtra("org_name");
		organId = intent.getStringExtra("organId");
		subOrganId = intent.getStringExtra("subOrganId");
		// The label keeps its previous text when no name arrives, even though orgName is now
		// empty.
		if (!TextUtils.isEmpty(orgName)) {
		    organText.setText(orgName);
		}
		super.onNewIntent(intent);
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		// Both requests share requestHandler, so the reply's type picks the branch; null and other
		// types are ignored.
		if (msg.obj != null && msg.obj instanceof UserInfoResponseVO) {
			UserInfoResponseVO response = (UserInfoResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				nameEdit.setText(response.getUserInfo().getRealName());
				// A code from the server locks the field (grey, not clickable, not focusable), and
				// CertiCodeTouchListener checks isClickable before recolouring it.
				if (response.getUserInfo().getCertiCode() != null) {
					certiCodeEdit.setText(response.getUserInfo().getCertiCode());
					certiCodeEdit.setTextColor(Color.rgb(119, 125, 111));
					certiCodeEdit.setClickable(false);
					certiCodeEdit.setFocusable(false);
				}
				if (response.getUserInfo().getMobile() != null) {
					phoneEdit.setText(response.getUserInfo().getMobile());
				}
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			MapResponseVO response = (MapResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				ToastUtil.showLong(this, "加入Acme申请成功!");
				finish();
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}
	
	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.more_join_ulic_title_bar);
		titleBar.setTitleName("加入Acme");
		titleBar.showBackButton();
		nameEdit = (EditText) findViewById(R.id.more_join_ulic_name);
		certiCodeEdit = (EditText) findViewById(R.id.more_join_ulic_certi_code);
		certiCodeEdit.setOnTouchListener(new CertiCodeTouchListener(this));
		phoneEdit = (EditText) findViewById(R.id.more_join_ulic_phone);
		phoneEdit.setOnTouchListener(new PhoneTouchListener(this));
		organText = (TextView) findViewById(R.id.more_join_ulic_organ_text);
		organLayout = (RelativeLayout) findViewById(R.id.more_join_ulic_organ_layout);
		organLayout.setOnTouchListener(new OrganTouchListener(this));
	}
	
	private void requestUserInfo() {
		ProgressDialogHelper.showProgress(this, null);
		MapRequestVO requestVo = new MapRequestVO();
		requestVo.put("userId", UserSettings.getUserId(this));
		requestVo.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, requestHandler, "0022", requestVo);
	}
	
	public void clickOK(View view) {
		// Starts true and each failed check clears it, so all three checks run and every bad field
		// turns red in one pass.
		valid = true;
		// Only the length is checked: exactly 11 characters, so a 10-character entry fails.
		if (phoneEdit.getText().toString().length() != 11) {
			phoneEdit.setTextColor(Color.rgb(254, 0, 0));
			phoneEdit.setHintTextColor(Color.rgb(254, 0, 0));
			valid = false;
		}
		// orgName is the only sign that an organisation was chosen, and the red mark goes on
		// organText.
		if (TextUtils.isEmpty(orgName)) {
			organText.setTextColor(Color.rgb(254, 0, 0));
			organText.setHintTextColor(Color.rgb(254, 0, 0));
			valid = false;
		}
		// Needs length 18 and a passing TextUtils2.isValidCertiCode; a 17-character value fails on
		// length, and the second test is then skipped.
		if (certiCodeEdit.getText().toString().length() != 18
				|| !TextUtils2.isValidCertiCode(certiCodeEdit.getText().toString())) {
			certiCodeEdit.setTextColor(Color.rgb(254, 0, 0));
			certiCodeEdit.setHintTextColor(Color.rgb(254, 0, 0));
			valid = false;
		}
		
		if (valid) {
			// Dismissed at the top of onServerMessage.
			ProgressDialogHelper.showProgress(this, null);
			JoinRecordVo joinRecordVo = new JoinRecordVo();
			joinRecordVo.setUserId(UserSettings.getUserId(this));
			joinRecordVo.setPassword(UserSettings.getPassword(this));
			joinRecordVo.setUserName(nameEdit.getText().toString());
			joinRecordVo.setPhoneNumber(phoneEdit.getText().toString());
			joinRecordVo.setCertiCode(certiCodeEdit.getText().toString());
			// organId and subOrganId are set in onNewIntent together with orgName, which the check
			// above requires.
			joinRecordVo.setOrganId(organId);
			joinRecordVo.setSubOrganId(subOrganId);
			NetApi.sendRequest(this, requestHandler, "0044", joinRecordVo);
		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}
		
	}
	
	public void clickOrganization(View view) {
		// The chosen organisation comes back through OrganizationDetailsItemClickListener, which
		// starts this activity again with FLAG_ACTIVITY_CLEAR_TOP.
		startActivity(new Intent(this, JoinOrganizationActivity.class));
	}
	
}
