/*
 * Lists the user's renewal policies with premiums due. onCreate requests the list (0103). Each
 * resume requests an authentication check (0066) until a reply reports isAuth Y.
 * requestIdentifyQuestion fetches identity questions (0108), and a successful reply opens
 * UserIdentifyActivity. onServerMessage tells every reply apart by the type of its response object
 * and dismisses the loading dialog in every branch.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewDuePayListResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.ui.adapter.RenewDuePayAdapter;
import com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity;
import com.talrolix.misp.csp.user.vo.UserIdentifyQuesRequestVO;
import com.talrolix.misp.csp.user.vo.UserIdentifyQuesResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

public class RenewalPaymentListActivity extends AbsActivity {
	private JPListView listView;
	private RelativeLayout missLayout;
	private TextView emptyText;
	
	/**
	 * Static, so all instances share it. onCreate resets it to true and a Y isAuth reply sets it
	 * to false, which stops onResume from repeating the check.
	 */
	public static boolean shouldGetAuth= true; 
	/**
	 * Once a reply sets Y it stays Y, because missing or empty isAuth values leave the field
	 * unchanged.
	 */
	String isAuth = "N";
	/**
	 * Sent as the policyCode extra to UserIdentifyActivity. requestIdentifyQuestion uses its own
	 * parameter and does not write this field.
	 */
	String policyCode ;
	private void loadRenewPolicies() {
		LoadingDialog.showCustomLayout(this, null);
		RenewRequestVO vo = new RenewRequestVO();
		NetApi.sendEncryptedRequest(this, this.requestHandler,
				"0103", vo);
	}
	/***
	 * 请求身份验证问题
	 */
	final void requestIdentifyQuestion(String policyCode) {
		LoadingDialog.showCustomLayout(this, null);
		UserIdentifyQuesRequestVO vo = new UserIdentifyQuesRequestVO();
		vo.setPolicyCode(policyCode);
		vo.setQuestionWay("1");
		NetApi.sendEncryptedRequest(this, this.requestHandler, "0108", vo);
	}
	private void requestAuthCheck(){
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO vo = new MapRequestVO();
		NetApi.sendEncryptedRequest(this, this.requestHandler,
				"0066", vo);	
	}
	
	public void clickMiss(View view) {
		// Hides the rl_miss layout when it is tapped.
		missLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_renewal_payment_list);
		shouldGetAuth = true;
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.common_title);
		titleBar.setTitleName("续期交费");
		titleBar.showBackButton();

		this.missLayout = (RelativeLayout) findViewById(R.id.rl_miss);
		// 初始化界面
		this.listView = (JPListView) this.findViewById(R.id.reloading);
		this.listView
				.setOnItemClickListener(new RenewalPaymentListItemClickListener(
						this));
		this.emptyText = (TextView) this.findViewById(R.id.empty);
		// 发起请求
		this.loadRenewPolicies();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.info(this,"onResume");
		Logger.info(this, "2222shouldGetAuth"+shouldGetAuth);
		// onResume also runs right after onCreate, so a new screen sends both the list request and
		// the auth check.
		if(shouldGetAuth)
		{
			Logger.info(this, "shouldGetAuth"+shouldGetAuth);
			this.requestAuthCheck();
		}
	}

	@Override
	public void onServerMessage(Message msg) {
		if (msg.obj != null
				&& msg.obj instanceof RenewDuePayListResponseVO) {
			// 处理续期应缴保单列表的请求
			LoadingDialog.dismiss();
			RenewDuePayListResponseVO responseVO = (RenewDuePayListResponseVO) msg.obj;
			if ("200".equals(responseVO.getCode())) {
				// 判断保单列表中有没有服务器返回的数据
				if (responseVO.getRenewDuePayPolicyList() != null
						&& responseVO.getRenewDuePayPolicyList().size() > 0) {
					// A non-empty list shows the adapter and hides the empty text; a null or empty
					// list does the reverse.
					this.listView.setAdapter(new RenewDuePayAdapter(this,
							responseVO.getRenewDuePayPolicyList()));
					this.emptyText.setVisibility(View.GONE);
					this.listView.setVisibility(View.VISIBLE);
				} else {
					this.emptyText.setVisibility(View.VISIBLE);
					this.listView.setVisibility(View.GONE);
				}
			} else {
				// A non-200 reply leaves the current list and empty-state visibility as they were
				// and only shows the server message.
				ToastUtil.showLong(this, responseVO.getMessage());
			}
		}
		else if ( msg.obj != null && msg.obj instanceof UserIdentifyQuesResponseVO) {
			LoadingDialog.dismiss();
			UserIdentifyQuesResponseVO responseVO = (UserIdentifyQuesResponseVO) msg.obj;
			if ("200".equals(responseVO.getCode())) {
				// 跳转到需要回答问题的界面
				Intent intent = new Intent();
				intent.setClass(this, UserIdentifyActivity.class);
				intent.putExtra("policyCode", policyCode);
				intent.putExtra("comeFrom", "RenewalPaymentListActivity");
				// The whole response object travels as an extra, so UserIdentifyQuesResponseVO
				// must be Serializable or Parcelable.
				intent.putExtra("responseVO", responseVO);
				this.startActivity(intent);

			} else {
				ToastUtil.showLong(this, responseVO.getMessage());
			}
		}
		else if (msg.obj != null && msg.obj instanceof MapResponseVO)
		{
			// A MapResponseVO that matched neither earlier type is taken as the auth check reply.
			LoadingDialog.dismiss();
			MapResponseVO vo = (MapResponseVO)msg.obj;
			if("200".equals(vo.getCode()))
			{ 
				// Example: a reply with isAuth N stores N and leaves shouldGetAuth true, so the
				// next resume asks again.
				if(vo.get("isAuth") != null && !"".equals(vo.get("isAuth")))
        		{
					isAuth = (String)vo.get("isAuth");
        		}
				if("Y".equals(isAuth))
				{
					shouldGetAuth = false;
				}	
			}
			else {
				ToastUtil.showLong(this, vo.getMessage());
			}
			
		}
		else {
			// Replies of any other type still close the loading dialog.
			LoadingDialog.dismiss();
		}
	}
}
