/*
 * Lists renewal policies with premiums due and decides whether choosing one needs identity
 * questions first. onCreate resets the static shouldGetAuth flag and requests the list ("0126");
 * onResume, which also runs right after onCreate, requests the auth config ("0066") while that
 * flag is true. onServerMessage dispatches on the reply type: the list reply fills the list or
 * shows the empty text, the config reply sets authFlag, and the identity-question reply opens
 * UserIdentifyActivity using the item that RenewItemClickListener stored.
 */
package com.talrolix.misp.csp.ui.selfservice.uwrenew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.renew.vo.UWRenewDuePayItemVO;
import com.talrolix.misp.csp.renew.vo.UWRenewDuePayListResponseVO;
import com.talrolix.misp.csp.ui.adapter.UWRenewDuePayAdapter;
import com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity;
import com.talrolix.misp.csp.user.vo.UserIdentifyQuesRequestVO;
import com.talrolix.misp.csp.user.vo.UserIdentifyQuesResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

/**
 * 续保交费 Activity：展示待交费续保保单列表
 */
public class UWRenewalListActivity extends AbsActivity {

	private JPListView policyList ;
	private RelativeLayout hintLayout;
	private TextView emptyText ;

	/**
	 * Set by RenewItemClickListener before requestIdentifyQuestion, and read when that request's
	 * reply arrives.
	 */
	UWRenewDuePayItemVO selectedItem;
	String selectedPolicyCode ;

	/**
	 * Static, so it is shared by every instance of this activity and outlives any one of them;
	 * onCreate resets it to true.
	 */
	public static boolean shouldGetAuth = true ;//设置是否需要获取用户鉴权方式
	/**
	 * Stays "N" until a config reply carries a non-empty isAuth, so until then taps go through
	 * identity questions while shouldGetAuth is true.
	 */
	String authFlag = "N";

	private void requestPolicyList(){
		LoadingDialog.showCustomLayout(UWRenewalListActivity.this, null);
		RenewRequestVO request = new RenewRequestVO();
		NetApi.sendEncryptedRequest(this, requestHandler, "0126" , request);
	}

	/*
	 * 发送用户鉴权问题请求
	 */
	final void requestIdentifyQuestion(String policyCode) {
		// Called by RenewItemClickListener; the reply is handled as UserIdentifyQuesResponseVO in
		// onServerMessage.
		LoadingDialog.showCustomLayout(UWRenewalListActivity.this, null);
		UserIdentifyQuesRequestVO request = new UserIdentifyQuesRequestVO();
		request.setPolicyCode(policyCode);
		request.setQuestionWay("1");
		NetApi.sendEncryptedRequest(UWRenewalListActivity.this, requestHandler, "0108", request);
	}

	/** 获取后台是否需要鉴权的配置 */
	private void requestAuthInfo(){
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO request = new MapRequestVO();
		NetApi.sendEncryptedRequest(UWRenewalListActivity.this, requestHandler, "0066", request);
	}

	public void clickMiss(View v) {
		// GONE removes the hint from the layout entirely.
		hintLayout.setVisibility(View.GONE);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uw_renewal_list);

		//设置是否需要获取用户鉴权设置为true
		shouldGetAuth = true;

		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.uwrenew_list_titlebar);
		titleBar.setTitleName("续保交费");
		titleBar.showBackButton();

		emptyText = (TextView)findViewById(R.id.empty_text);
		hintLayout = (RelativeLayout)findViewById(R.id.start_miss);

		policyList = (JPListView)findViewById(R.id.list);
		policyList.setOnItemClickListener(new RenewItemClickListener(this));

		// On first start, this list request and the config request from onResume are both
		// outstanding.
		requestPolicyList();

	}


	@Override
	protected void onResume() {
		super.onResume();
		Logger.info(UWRenewalListActivity.this, "onResume");
		Logger.info(UWRenewalListActivity.this, "2222shouldGetAuth"+shouldGetAuth);
		/** 判断后台的配置（是否需要获取鉴权信息） */
		if(shouldGetAuth){ //默认值为true，后台返回isAuth为Y时改为false
			Logger.info(UWRenewalListActivity.this, "shouldGetAuth"+shouldGetAuth);
			// Runs on every resume until a "Y" reply clears the flag, so returning from another
			// screen asks again.
			requestAuthInfo();
		}
	}

	@Override
	public void onServerMessage(Message msg) {
		// Every path, including null and unknown reply types, dismisses the loading dialog.
		Object datas = msg.obj;
		if (datas == null) {
			LoadingDialog.dismiss();
			return;
		}
		if(msg.obj instanceof UWRenewDuePayListResponseVO) {
			LoadingDialog.dismiss();
			UWRenewDuePayListResponseVO renewList = ((UWRenewDuePayListResponseVO) msg.obj) ;
			if ("200".equals(renewList.getCode())) {
				// A null or empty list hides the list view and shows the empty text; a non-empty
				// one replaces the adapter with a fresh one.
				if(renewList.getUwRenewDuePayPolicyList()!=null && renewList.getUwRenewDuePayPolicyList().size()>0){
					policyList.setAdapter(new UWRenewDuePayAdapter(this, renewList.getUwRenewDuePayPolicyList()));
					emptyText.setVisibility(View.GONE);
					policyList.setVisibility(View.VISIBLE);
				}else{
					policyList.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
				}
			}else {
				ToastUtil.showLong(this, renewList.getMessage());
			}
		} else if(msg.obj instanceof UserIdentifyQuesResponseVO) {
			LoadingDialog.dismiss();
			UserIdentifyQuesResponseVO  usr = (UserIdentifyQuesResponseVO)msg.obj;
			if("200".equals((usr.getCode()))) {
				Intent loginIntent = new Intent();
				loginIntent.setClass(this, UserIdentifyActivity.class);
				loginIntent.putExtra("policyCode", selectedPolicyCode);
				loginIntent.putExtra("responseVO", usr);
				// Reads selectedItem, so this relies on a tap having stored one before the reply.
				loginIntent.putExtra("productId", selectedItem.getMainRiskID());
				loginIntent.putExtra("dueDate", selectedItem.getDueDate());
				loginIntent.putExtra("gender", selectedItem.getInsurantGender());
				loginIntent.putExtra("policyPeriod", selectedItem.getPolicyPeriod());
				loginIntent.putExtra("birthday", selectedItem.getInsurantBirthday());
				loginIntent.putExtra("comeFrom", "UWRenewalListActivity");
				startActivity(loginIntent);
			}else {
				ToastUtil.showLong(this, usr.getMessage());
			}
		} else if(msg.obj instanceof MapResponseVO) {
			LoadingDialog.dismiss();
			MapResponseVO authVO = (MapResponseVO) msg.obj;
			if("200".equals((authVO.getCode()))){ //返回成功
				/**是否需要鉴权，由后台返回的isAuth决定*/
				if(authVO.get("isAuth")!=null && !"".equals(authVO.get("isAuth"))) {
					// An empty or missing isAuth keeps the previous authFlag; any value other than
					// "Y" leaves shouldGetAuth true, so the config is fetched again on the next
					// resume.
					authFlag = (String) authVO.get("isAuth");
				}
				//不需鉴权时下一次不再请求，否则每次都请求后台
				if("Y".equals(authFlag)) shouldGetAuth = false;
			}else {
				ToastUtil.showLong(this, authVO.getMessage());
			}
		} else {
			LoadingDialog.dismiss();
		}
	}
}
