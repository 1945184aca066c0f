/*
 * Runs a personal-information form. onCreate shows progress and sends request "0022" with the
 * stored userId and password to userInfoCallback. fillUserInfo copies userInfoResponse into the
 * fields and locks name and ID when changes are not allowed. clickOk validates the form, takes
 * birthday and gender from the 18-character ID and sends a UserInfoRequestVO as "0023" through the
 * same callback. Area and job are picked elsewhere: area comes back through onActivityResult and
 * job through onNewIntent. Each keeps its display text in the view and its code in the view's tag.
 * onServerMessage is empty, so replies are handled only by the callback.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util.DateUtils;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.AddressVO;
import com.talrolix.misp.csp.order.vo.CustomerVO;
import com.talrolix.misp.csp.user.vo.UserInfoRequestVO;
import com.talrolix.misp.csp.user.vo.UserInfoResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.text.ParseException;

/**
 * 个人信息设置
 */
public class OwnerSetActivity extends AbsActivity {
	private static String TAG = OwnerSetActivity.class.getSimpleName();

	EditText nameInput;
	EditText certiCodeInput;
	EditText emailInput;
	EditText addressInput;
	private TextView jobView;
	private TextView areaView;
	
	private RelativeLayout missLayout;

	/**
	 * fillUserInfo does nothing while this is null.
	 */
	UserInfoResponseVO userInfoResponse; // 存储用户信息,第一次请求时用其填充原始信息
	
	private ServerMessageHandler userInfoCallback = new OwnerSetResponseHandler(this, this);

	@Override
	public void onServerMessage(Message msg) {

	}

	void fillUserInfo() {
		if (null != userInfoResponse) {
			CustomerVO customer = userInfoResponse.getUserInfo();
			// A field is overwritten only when the server value is non-empty, so blank server
			// values keep the layout's text and hint.
			if(!TextUtils.isEmpty(customer.getRealName())){
				nameInput.setText(customer.getRealName());
			}
			if(customer.getAddressVO()!=null){
				AddressVO address = customer.getAddressVO();
				// The address detail is shown only if it has at least 6 characters, the same limit
				// clickOk applies to a non-empty address.
				if(address.getAddressDetail()!=null&&address.getAddressDetail().length()>=6){
					addressInput.setText(address.getAddressDetail());
				}
			}
			if (!TextUtils.isEmpty(customer.getCertiCode())) {
				certiCodeInput.setText(customer.getCertiCode());
			}
			// When changes are not allowed, name and ID are greyed (0xFF777D6F) and made
			// non-clickable and non-focusable. Otherwise the tip layout is shown, and clickMiss
			// hides it.
			if (!userInfoResponse.isCanChange()) {
				this.nameInput.setTextColor(0xFF777D6F);
				this.certiCodeInput.setTextColor(0xFF777D6F);
				this.nameInput.setClickable(false);
				this.nameInput.setFocusable(false);
				this.certiCodeInput.setClickable(false);
				this.certiCodeInput.setFocusable(false);
			} else {
				this.missLayout.setVisibility(View.VISIBLE);
			}
			if(!TextUtils.isEmpty(customer.getJobDesc())){
				jobView.setText(customer.getJobDesc());
				// The tag holds the job code behind the shown description, and clickOk sends the
				// tag as the code.
				jobView.setTag(customer.getJobCode());
			}
			if(!TextUtils.isEmpty(customer.getEmail())){
				emailInput.setText(customer.getEmail());
			}if(customer.getAddressVO()!=null){
				AddressVO address = customer.getAddressVO();
				areaView.setText(address.getAreaDesc());
				areaView.setTag(address.getAreaCode());
			}
		}
	}

	void requestUserInfo() {
		Log.e(TAG, "userID: " + UserSettings.getUserId(this));
		MapRequestVO param = new MapRequestVO();
		param.put("userId", UserSettings.getUserId(this));
		// The profile request carries the userId and password stored in UserSettings.
		param.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, userInfoCallback, "0022", param);
	}

	void initViews() {
		this.missLayout =(RelativeLayout) this.findViewById(R.id.more_info_tip_layout);
		CommonTitleBar title = (CommonTitleBar) this.findViewById(R.id.more_owner_title);
		title.setTitleName("个人设置");
		title.showBackButton();

		addressInput = (EditText) this.findViewById(R.id.more_address_input);
		addressInput.setOnTouchListener(new OwnerSetFirstFieldTouchListener(this));
		nameInput = (EditText) this.findViewById(R.id.more_name_input);
		nameInput.setOnTouchListener(new OwnerSetSecondFieldTouchListener(this));
		certiCodeInput = (EditText) this.findViewById(R.id.more_family_id_input);
		certiCodeInput.setOnTouchListener(new OwnerSetThirdFieldTouchListener(this));
		emailInput = (EditText) this.findViewById(R.id.more_mail_input);
		emailInput.setOnTouchListener(new OwnerSetTouchListener(this));
		jobView = (TextView) this.findViewById(R.id.more_job);
		jobView.setOnClickListener(new IdCardClickListener(this));
		
		areaView = (TextView) this.findViewById(R.id.more_address);
		areaView.setOnClickListener(new AddressClickListener(this));	
	}

	public void clickMiss(View view){
		missLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 点击提交信息
	 */
	public void clickOk(View view) {
		
		boolean valid = true;
		final String name = nameInput.getText().toString();
		final String certiCode = certiCodeInput.getText().toString();
		final String mail = emailInput.getText().toString();
		
		// The ID must be exactly 18 characters and pass isIdCardNumber. The length check keeps the
		// substring calls below within range.
		if(!(certiCode.length() == 18)||!(TextUtils2.isIdCardNumber(certiCode))){
			valid = false;
			certiCodeInput.setTextColor(0xFFFE0000);
			certiCodeInput.setHintTextColor(0xFFFE0000);
		}
		
		if (TextUtils.isEmpty(name)) {
			valid = false;
			nameInput.setTextColor(0xFFFE0000);
			nameInput.setHintTextColor(0xFFFE0000);
		}
		
		// Email is optional: it is checked only when something was typed.
		if(!TextUtils.isEmpty(mail)){
			if(!TextUtils2.isEmail(mail)){
				valid = false;
				emailInput.setTextColor(0xFFFE0000);
				emailInput.setHintTextColor(0xFFFE0000);
			}
		}
		
		// Address is optional, but a non-empty one needs at least 6 characters: "" passes and
		// "abc" fails.
		if(addressInput.getText()!=null&&addressInput.getText().toString().length()>0&&addressInput.getText().toString().length()<6){
			valid = false;
			addressInput.setTextColor(0xFFFE0000);
			addressInput.setHintTextColor(0xFFFE0000);
		}

		if (valid) {
			ProgressDialogHelper.showProgress(this, "正在提交,请稍候...");
			UserInfoRequestVO request = new UserInfoRequestVO();
			request.setUserId(UserSettings.getUserId(this));
			request.setPassword(UserSettings.getPassword(this));
			CustomerVO customer = new CustomerVO();
			customer.setCertiCode(certiCodeInput.getText().toString());
			customer.setCertiType("1");
			customer.setRealName(nameInput.getText().toString());
			// Characters 7 to 14 of the ID are read as year, month and day. For example,
			// "19900115" there gives "1990-01-15" for DateUtils.parseDate.
			String year = certiCodeInput.getText().toString().substring(6, 10);
			String month = certiCodeInput.getText().toString().substring(10, 12);
			String date = certiCodeInput.getText().toString().substring(12, 14);
			try {
				customer.setBirthday(DateUtils.parseDate(year + "-" + month + "-" + date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The 17th character (index 16) gives the gender by parity: odd means "M" and even
			// means "F". For example, '3' gives M and '4' gives F.
			int sex = Integer.parseInt(certiCodeInput.getText().toString().substring(16, 17));
			if (sex % 2 == 0) {
				customer.setGender("F");
			} else {
				customer.setGender("M");
			}
			if(!TextUtils.isEmpty(emailInput.getText().toString())&&TextUtils2.isEmail(emailInput.getText().toString())){
				customer.setEmail(emailInput.getText().toString());
			}
			// The address detail goes into the customer's AddressVO, and one is created if the
			// customer has none.
			if(addressInput.getText().toString()!=null){
				AddressVO addressVO = customer.getAddressVO();
				if (null == addressVO) {
					addressVO = new AddressVO();
				}
				addressVO.setAddressDetail(addressInput.getText().toString());
				customer.setAddressVO(addressVO);
			}if(!TextUtils.isEmpty(areaView.getText().toString())){
				AddressVO addressVO = customer.getAddressVO();
				if (null == addressVO) {
					addressVO = new AddressVO();
				}
				if(areaView.getTag()!=null){
					addressVO.setAreaCode(areaView.getTag().toString());
				}
				customer.setAddressVO(addressVO);
			}if(!TextUtils.isEmpty(jobView.getText().toString())){
				if(jobView.getTag()!=null){
					customer.setJobCode(jobView.getTag().toString());
				}
				customer.setJobDesc(jobView.getText().toString());
			}

			request.setCustomer(customer);

			// The submit reply goes to the same callback as the initial profile load.
			NetApi.sendRequest(this, userInfoCallback, "0023", request);
		}else{
			ToastUtil.showLong(OwnerSetActivity.this, "请您正确填写红色字体标记的内容");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 with non-null data updates the area. requestCode is not checked.
		// The name and id come from the "addName" and "addAreaId" extras.
		if (data != null && resultCode == 100) {
			String name = data.getStringExtra("addName");
			String code = data.getStringExtra("addAreaId");
			areaView.setText(name);
			areaView.setTag(code);				
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.more_owner_set);
		initViews();

		ProgressDialogHelper.showProgress(this, null);
		requestUserInfo();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// A picked job arrives as a new intent with "jobName" and "jobCode". They are stored the
		// same way as in fillUserInfo: text for display and tag for the code.
		String name = intent.getStringExtra("jobName");
		String code = intent.getStringExtra("jobCode");
		Log.i(TAG, name+" : "+code);
		jobView.setText(name);
		jobView.setTag(code);
		super.onNewIntent(intent);
	}
}
