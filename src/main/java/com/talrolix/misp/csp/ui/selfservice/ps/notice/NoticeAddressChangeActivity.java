/*
 * First screen of the notice delivery change: it loads the policy and its current send type, lets
 * the user choose paper or electronic delivery, and hands everything to
 * NoticeAddressDetailActivity. onCreate reads serviceId, policyCode and telephone from the intent,
 * binds the views and sends encrypted request 0116. onServerMessage stores the reply in response
 * and fills the screen. ChangeTypeCheckListener writes sendType and mode as the radio choice
 * changes, and clickUpload checks them against response before starting the next screen.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.PersonalPolicy;
import com.talrolix.misp.csp.ps.vo.PsDataRequestVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.adapter.PersonalPolicyAdapter;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.List;

/**
 * 通知书寄送方式变更
 */
public class NoticeAddressChangeActivity extends AbsActivity {
	
	private TextView policyCodeText;
	private TextView appNameText;
	private TextView sendTypeText;
	private RadioGroup sendTypeGroup;
	/**
	 * Package-visible, like emailLayout, choiceLayout, emailText, response, mode and sendType, so
	 * that ChangeTypeCheckListener can read and set them.
	 */
	RadioButton paperRadio;
	RadioButton emailRadio;
	
	private JPListView policyList;
	private PersonalPolicyAdapter policyAdapter;
	private String serviceId;
	private String policyCode;
	private String telephone;//投保人手机号码
	private TextView policyTitle;
	LinearLayout emailLayout;
	RelativeLayout choiceLayout;
	TextView emailText;
	/**
	 * Reply to request 0116. It is null until onServerMessage receives a PsDataResponseVO, and is
	 * kept even when its code is not 200.
	 */
	PsDataResponseVO response;
	private LinearLayout resultLayout;
	private LinearLayout policyContainer;
	private List<PersonalPolicy> policies;
	private View policyView;
	/**
	 * Label text of the chosen radio button, shown on the next screen as the new send type.
	 */
	String mode = null;
	
	
	/**
	 * 1 for paper and 2 for electronic, set by ChangeTypeCheckListener; null while no radio button
	 * is checked.
	 */
	String sendType = null;
	
	private void initViews(){
		policyCodeText = (TextView)findViewById(R.id.txt_policycode);
		appNameText = (TextView)findViewById(R.id.txt_appname);
		sendTypeText = (TextView)findViewById(R.id.txt_sendtype);
		
		sendTypeGroup = (RadioGroup)findViewById(R.id.change_type_group);
		
		paperRadio  = (RadioButton)findViewById(R.id.paper_radio);
		emailRadio  = (RadioButton)findViewById(R.id.email_radio);
		
		emailLayout = (LinearLayout)findViewById(R.id.email_layout);
		choiceLayout = (RelativeLayout)findViewById(R.id.direct_choice_layout);
		
		emailText = (TextView)findViewById(R.id.email_txt);
		
		
		
		resultLayout = (LinearLayout)findViewById(R.id.mainLayout);
		
		policyContainer = (LinearLayout)findViewById(R.id.policy_container);
		
		policyTitle   = (TextView)findViewById(R.id.txt_policyCode);
		
		
		sendTypeGroup.setOnCheckedChangeListener(new ChangeTypeCheckListener(this));	
		
		policyList = (JPListView)findViewById(R.id.txt_police_number);	
	}
	
	private void fillResponse(PsDataResponseVO response){
		policyCodeText.setText(response.getPolicyCode());
		appNameText.setText(response.getAppRealName());
		// Only an old send type of 1 shows paper; any other value, null included, shows
		// electronic.
		if("1".equals(response.getOldSendType())){
			sendTypeText.setText("纸质");
		}else{
			sendTypeText.setText("电子");
		}
    }
	
	private void loadPolicyInfo(){
		// The loading dialog opened here is closed at the start of onServerMessage.
		LoadingDialog.showCustomLayout(this, null);
    	PsDataRequestVO  request = new PsDataRequestVO();
    	request.setServiceId(serviceId);
    	request.setPolicyCode(policyCode);
		NetApi.sendEncryptedRequest(this, requestHandler, "0116", request);
	}
	
	public void clickUpload(View v){
		Logger.error(NoticeAddressChangeActivity.class, "sendType:"+sendType);
		// Proceeds only when a type was chosen and it differs from the old one. No selection also
		// shows the same-type toast. response must already be loaded, since it is dereferenced; a
		// null old send type counts as different.
		if(sendType!=null&&!sendType.equals(response.getOldSendType())){
			// The email check runs only when changing to electronic, and only null blocks it. An empty
			// string passes.
			if("2".equals(sendType)&&response.getAppEmail()==null){
					
				// Reached only when changing to electronic with no email on file. The dialog
				// explains the missing address, and AddressChangeClickListener handles its button.
				DialogHelper.showSingleButtonDialog(this, "由于您没有填写电子邮箱，所以无法变更为电子。请申请客户基本资料变更填加电子邮箱地址。",  new AddressChangeClickListener(this));
			}else {
				Intent intent = new Intent(this,NoticeAddressDetailActivity.class);
				// These extra keys must match the ones read in
				// NoticeAddressDetailActivity.readIntent. policies may be null when no
				// synchronised policy was shown, and the detail screen checks for that.
				intent.putExtra("pSResponseVO", response);
				intent.putExtra("telephone",telephone);
				intent.putExtra("serviceId", serviceId);
				intent.putExtra("mode", mode);
				intent.putExtra("sendType", sendType);
				intent.putExtra("policyCodeNumber", (Serializable)policies);
				startActivity(intent);
			}
		}else {
			ToastUtil.showLong(this, "现寄送方式不能和原寄送方式相同！");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_address_change);
		
		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.titleBar);
		titleBar.setTitleName("资料录入");
		titleBar.showBackButton();
		
		
		// Read before initViews and loadPolicyInfo, because the 0116 request needs serviceId and
		// policyCode.
		serviceId = getIntent().getStringExtra("serviceId");
		policyCode = getIntent().getStringExtra("policyCode");
		telephone = getIntent().getStringExtra("telephone");
		Logger.info(this, "telephone"+telephone);
		initViews();
		loadPolicyInfo();
	}
	
	 @Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// A missing reply, or one that is not a PsDataResponseVO, hides the result area and shows
		// a generic retry toast.
		if(msg.obj!=null&&msg.obj instanceof PsDataResponseVO){
			response = (PsDataResponseVO)msg.obj;
			// Only code 200 shows the result; any other code hides it and shows the server's
			// message.
			if("200".equals(response.getCode())){
				
				resultLayout.setVisibility(View.VISIBLE);
				fillResponse(response);
				// getSyncPolicyApp must be non-null. Each policy row is built by the adapter and
				// added straight into policyContainer with a 20-pixel bottom margin, and rows are
				// appended after any already in the container.
				if(response.getSyncPolicyApp().size()!=0){
					policyTitle.setVisibility(View.VISIBLE);
					policyAdapter = new PersonalPolicyAdapter(this, response.getSyncPolicyApp());
					if(policyAdapter!=null){
					      for(int i = 0; i < policyAdapter.getCount(); i++){
					    	  policyView = policyAdapter.getView(i, null, policyContainer);
			     	    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							     		 LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			     	    		params.setMargins(0, 0, 0, 20);
			     	    		policyView.setLayoutParams(params);
			     	    		
					      policyContainer.addView(policyView);
					      }
					      // Read after the rows exist, from a static method of
					      // PersonalPolicyAdapter. This list is what clickUpload passes on as
					      // policyCodeNumber.
					      policies = PersonalPolicyAdapter.getSelectedPolicies();
					      policyAdapter.notifyDataSetChanged();
					}
				}
			}
			else{
				resultLayout.setVisibility(View.GONE);
				ToastUtil.showLong(this, response.getShowMessage());
	            return;
			}
        }else{
        	resultLayout.setVisibility(View.GONE);
        	ToastUtil.showLong(this, "请求失败，请稍后重试！");
        }
	}

}
