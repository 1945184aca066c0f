/*
 * Lets a user enter a gift activation code with name, ID number, phone and area, in one of two
 * modes set by the boolean "isLogn" intent extra (false when absent). Logged in, it fetches the
 * user's profile with request "0022" to prefill fields and submits the code with request "0059".
 * Not logged in, it shows a tip overlay, submits request "0053", and on success passes the entered
 * values to ActivateConfirmActivity. Every reply reaches onServerMessage, which branches on the
 * response object's type. The chosen area arrives through onActivityResult, and its id is stored
 * as areaView's tag, which serves as the area code.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.ActiveHandselPolicyRequestVO;
import com.talrolix.misp.csp.user.vo.ActiveHandselPolicyResponseVO;
import com.talrolix.misp.csp.user.vo.UserInfoResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.RecommendUserVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * 赠险激活
 */
public class ActivatePolicyActivity extends AbsActivity {
	private UserInfoResponseVO userInfoResponse;
	/**
	 * Set from a RecommendUserVO reply and read by showRecommendDialog.
	 */
	private RecommendUserVO  recommendUser;
	TextView areaView;
	private String realName;
	private String userName;
	private String activeCode;
	private String certiCode;
	private String areaCode;
	EditText activeCodeField;
	EditText certiCodeField;
	EditText realNameField;
	EditText mobileField;
	private RelativeLayout tipOverlay;
	/**
	 * onCreate overwrites this from the intent before initViews, so the initial true is never used
	 * for layout.
	 */
	private boolean isLoggedIn = true;

	private void initViews() {
		tipOverlay = (RelativeLayout) findViewById(R.id.rv_tip_overlay);
		Button submitButton = (Button) findViewById(R.id.btn_ok_activate);
		if (isLoggedIn)
			submitButton.setText("完成");
		else
			submitButton.setText("下一步");

		realNameField = (EditText) findViewById(R.id.et_real_name);
		mobileField = (EditText) findViewById(R.id.et_mobile);
		realNameField.setHint("请输入");
		realNameField.setOnTouchListener(new RealNameTouchListener(this));
		// When not logged in, the mobile field is editable. When logged in, it is made unfocusable
		// and greyed, and the profile reply fills it.
		if (!isLoggedIn) {
			Log.i("Activate", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			mobileField.setHint("请输入");
			mobileField.setOnTouchListener(new UserNameTouchListener(this));
		} else {
			mobileField.setClickable(false);
			mobileField.setFocusable(false);
			mobileField.setTextColor(0xFF777D6F);
		}

		activeCodeField = (EditText) findViewById(R.id.et_activate_code);
		activeCodeField
				.setOnTouchListener(new ActiveCodeTouchListener(this));
		certiCodeField = (EditText) findViewById(R.id.et_certi_code);
		certiCodeField.setOnTouchListener(new CertiCodeTouchListener(this));
		areaView = (TextView) findViewById(R.id.tv_area);
		areaView.setOnClickListener(new AreaCodeClickListener(this));
	}

	/**
	 * Called once from onCreate. Logged-out users get the tip overlay straight away instead of a
	 * profile request.
	 */
	private void requestUserInfo() {
		if (isLoggedIn) {
			ProgressDialogHelper.showProgress(this, null);
			MapRequestVO reqVO = new MapRequestVO();
			reqVO.put("userId", UserSettings.getUserId(this));
			reqVO.put("password", UserSettings.getPassword(this));
			NetApi.sendRequest(this, requestHandler, "0022", reqVO);
		} else {
			tipOverlay.setVisibility(View.VISIBLE);
		}
	}

	private void showRecommendDialog(){
        // show() runs before setContentView, and the custom layout's views are then looked up on
        // the dialog itself.
        AlertDialog dialog = new AlertDialog.Builder(this).show();  
        dialog.setContentView(R.layout.dialog_code);   
        TextView  textView =  (TextView) dialog.findViewById(R.id.tv_name_show);
        // The giver's name is added only when present; the giver's code is always shown through
        // StringUtils.maskPhone.
        if(recommendUser.getRecommendName()!= null){
        	textView.setText("该激活码的赠送人为："+recommendUser.getRecommendName()+"("+StringUtils.maskPhone(recommendUser.getRecommendCode())+"),请您确定是否激活");
        }else{
        	textView.setText("该激活码的赠送人为："+"("+StringUtils.maskPhone(recommendUser.getRecommendCode())+"),请您确定是否激活");
        }
        Button activateSubmit = (Button) dialog.findViewById(R.id.btn_activate_submit);
        Button activateDismiss = (Button) dialog.findViewById(R.id.btn_activate_dismiss);
        // Both listeners receive the dialog so they can act on it when tapped.
        activateSubmit.setOnClickListener(new ActivateSubmitClickListener(this,dialog));
        activateDismiss.setOnClickListener(new DialogDismissClickListener(this,dialog));
	}
	
	public void clickMiss(View v) {
		tipOverlay.setVisibility(View.GONE);	
	}

	public void clickOk(View v) {
		boolean isOK = true;
		ActiveHandselPolicyRequestVO requestVO = new ActiveHandselPolicyRequestVO();
		
		// Only the activation code is trimmed; the other fields are taken exactly as typed.
		activeCode = activeCodeField.getText().toString().trim();
		realName =  realNameField.getText().toString();
		certiCode = certiCodeField.getText().toString();
		userName = mobileField.getText().toString();
		// areaCode copies the tag only when one is set; otherwise it keeps its earlier value, and
		// the tag check below still marks the area as missing.
		if(null != areaView.getTag()){
			areaCode =  areaView.getTag().toString();
		}
		if (TextUtils.isEmpty(activeCode)) {
			activeCodeField.setTextColor(0xFFFE0000);
			activeCodeField.setHintTextColor(0xFFFE0000);
			isOK = false;
		}
		// The ID number must have exactly 18 characters and pass TextUtils2.isValidIdCard, so a
		// 15-character number fails on length alone.
		if (certiCodeField.getText().toString().length() != 18
				|| !TextUtils2.isValidIdCard(certiCodeField.getText().toString())) {
			certiCodeField.setTextColor(0xFFFE0000);
			certiCodeField.setHintTextColor(0xFFFE0000);
			isOK = false;
		}
		if (areaView.getTag() == null) {
			areaView.setTextColor(0xFFFE0000);
			areaView.setHintTextColor(0xFFFE0000);
			isOK = false;
		}
		// Name and mobile are checked only when not logged in. The mobile must be exactly 11
		// characters, so a 10-digit entry is marked red.
		if (!isLoggedIn) {
			Logger.error(ActivatePolicyActivity.class, "isLogn  no");
			if (TextUtils.isEmpty(realNameField.getText().toString())) {
				realNameField.setTextColor(0xFFFE0000);
				realNameField.setHintTextColor(0xFFFE0000);
				isOK = false;
			}
			if (mobileField.getText().toString().length() != 11) {
				mobileField.setTextColor(0xFFFE0000);
				mobileField.setHintTextColor(0xFFFE0000);
				isOK = false;
			}
			// Flags the request as coming from a user who is not logged in.
			requestVO.setNotLogin("Y");
		} else {
			Logger.error(ActivatePolicyActivity.class, "isLogn  yes");
			requestVO.setUserId(UserSettings.getUserId(this));
			requestVO.setPassword(UserSettings.getPassword(this));
		}

		if (isOK) {
			ProgressDialogHelper.showProgress(this, null);
			// Logged in: a map request carries the stored credentials and the coupon code. The
			// area is added when tagged, which validation has already required.
			if (isLoggedIn) {
				MapRequestVO reqVO = new MapRequestVO();
				reqVO.put("userId", UserSettings.getUserId(this));
				reqVO.put("password", UserSettings.getPassword(this));
				reqVO.put("couponCode", activeCode);
				if (areaView.getTag() != null) {
					reqVO.put("areaCode", areaView.getTag().toString());
				}
				NetApi.sendRequest(this, requestHandler, "0059", reqVO);
			} else {
				// Not logged in: the full request carries the values just read from the form.
				requestVO.setActiveCode(activeCode);
				requestVO.setRealName(realName);
				requestVO.setCertiCode(certiCode);
				requestVO.setUserName(userName);
				requestVO.setAreaCode(areaCode);
				requestVO.setIsCheckByUserToken(true);
				NetApi.sendRequest(this, requestHandler, "0053", requestVO);
			}

		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 100 with data is used, whatever the requestCode. The area's name is
		// displayed and its id kept as the tag that clickOk reads and validates.
		if (data != null) {
			if (resultCode == 100) {
				String addName = data.getStringExtra("addName");
				String addAreaId = data.getStringExtra("addAreaId");
				areaView.setText(addName);
				areaView.setTag(addAreaId);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_activate);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.activate_title_bar);
		titleBar.setTitleName("激活赠险");
		titleBar.showBackButton();
		// Read before initViews and requestUserInfo, since both branch on it.
		isLoggedIn = getIntent().getBooleanExtra("isLogn", false);
		Logger.error(ActivatePolicyActivity.class, "isLogn:" + isLoggedIn);
		initViews();
		requestUserInfo();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		// Profile reply: fills name, mobile, ID number and area from the returned user info.
		if (null != msg.obj && msg.obj instanceof UserInfoResponseVO) {
			userInfoResponse = (UserInfoResponseVO) msg.obj;
			if ("200".equals(userInfoResponse.getCode())) {
				if (userInfoResponse.getUserInfo() != null) {
					realNameField.setText(userInfoResponse.getUserInfo()
							.getRealName());
					mobileField.setText(userInfoResponse.getUserInfo().getMobile());
				}
				if (userInfoResponse.getUserInfo() != null
						&& userInfoResponse.getUserInfo().getCertiCode() != null) {
					certiCodeField.setText(userInfoResponse.getUserInfo()
							.getCertiCode());
				}
				// When the profile says the details cannot change, the name and ID fields are
				// locked and greyed; otherwise the tip overlay is shown.
				if (!userInfoResponse.isCanChange()) {
					certiCodeField.setFocusable(false);
					certiCodeField.setClickable(false);
					certiCodeField.setTextColor(0xFF777D6F);
					realNameField.setFocusable(false);
					realNameField.setClickable(false);
					realNameField.setTextColor(0xFF777D6F);
				} else {
					tipOverlay.setVisibility(View.VISIBLE);
				}
				if (userInfoResponse.getUserInfo() != null
						&& userInfoResponse.getUserInfo().getAddressVO() != null) {
					// The area is filled only when both description and code are present, so the
					// displayed text and the tag stay consistent.
					if (userInfoResponse.getUserInfo().getAddressVO()
							.getAreaDesc() != null
							&& userInfoResponse.getUserInfo().getAddressVO()
									.getAreaCode() != null) {
						areaView.setTag(userInfoResponse.getUserInfo()
								.getAddressVO().getAreaCode());
						areaView.setText(userInfoResponse.getUserInfo()
								.getAddressVO().getAreaDesc());
					}
				}
			} else {
				ToastUtil.showLong(this, userInfoResponse.getShowMessage());
			}
		} else if (msg.obj != null
				&& msg.obj instanceof ActiveHandselPolicyResponseVO) {
			ActiveHandselPolicyResponseVO resp = (ActiveHandselPolicyResponseVO) msg.obj;
			if ("200".equals(resp.getCode())) {
				// The values captured in clickOk are passed on, with nextStep chosen by the
				// server. areaView's tag is non-null here because clickOk sends nothing without
				// it.
				if (!isLoggedIn) {// 未登录，跳到下一页
					String recommendMsg = resp.getActivateCodeMsg();
					String nextSt = resp.getNextStep();
					Intent intent = new Intent(this,
							ActivateConfirmActivity.class);
					intent.putExtra("nextStep", nextSt);
					intent.putExtra("activateCodeMsg", recommendMsg);
					intent.putExtra("activateCodeStr", activeCode);
					intent.putExtra("activateNameStr", realName);
					intent.putExtra("activateIdStr", certiCode);
					intent.putExtra("activateTelStr", userName);
					intent.putExtra("areaCode", areaView.getTag().toString());
					startActivity(intent);
				} else {// 已登录，直接激活
					Intent intent = new Intent(this,
							CompleteActivateActivity.class);
					intent.putExtra("policyId", resp.getPolicyId());
					intent.putExtra("policyMsg", resp.getHandselMsg());
					startActivity(intent);
				}
				// On success the screen closes in both modes.
				finish();
			} else {
				ToastUtil.showLong(this, resp.getShowMessage());
			}
		}else if (null != msg.obj && msg.obj instanceof RecommendUserVO ) {
			 // Reply with the gift giver's details; code "200" opens the confirmation dialog.
			 recommendUser =  (RecommendUserVO) msg.obj;
			 if ("200".equals(recommendUser.getCode())) {
				    showRecommendDialog();
			 	}else {
			 		ToastUtil.showLong(this, recommendUser.getShowMessage());
			 	}
	     }
	}
}
