/*
 * Shows the outcome of a renewal payment from the launching intent: a result code of "200" draws
 * the success view with the policy number, and any other code draws the failure view with either
 * the bare policy number or the intent's error text. When the server code is "0143" on success, a
 * change button starts an account-change request through ChangeRequestClickListener; if the paid
 * account is not the original one, a dialog also offers it at once. onServerMessage handles the
 * replies in order: a "0115" MapResponseVO stores the telephone and shows a notice, then a
 * PsDataResponseVO opens ChangeConfirmActivity with that telephone and accountInfo. A "0032"
 * CommonResponseVO returns to the home screen.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyManagerActivity;
import com.talrolix.misp.csp.ui.selfservice.accountChange.ChangeConfirmActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;

@SuppressLint("InlinedApi")
public class PayResultAcitvity extends AbsActivity {
	private TextView errorTextView;
	/**
	 * Defaults to -1 when the intent carries no "orderId" extra; this class only logs it.
	 */
	Long orderId;
	private String resultCode;
	private String serverCode;
	String policyCode;
	private AccountInfo accountInfo;
	ArrayList<String> policyCodeList;
	private String telephone;

	/**
	 * Opens the policy manager for this policy and passes this class name as the source, then
	 * finishes so this result page is not returned to.
	 */
	public void clickPolicyDetail(View v) {
		Intent intent = new Intent(PayResultAcitvity.this, PolicyManagerActivity.class);
		intent.putExtra("policyCode", policyCode);//保单号
		intent.putExtra("className", getClass().getName()); //所在的界面
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// After a successful payment, back leads to the home screen instead of the previous
		// activity. On failure, the default back behaviour returns to the screen that launched
		// this one, which onclickRepay relies on.
		if (resultCode.equals("200")) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.putExtra("className", RenewallPayActivity.class.getSimpleName());
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		TextView tvStatus = (TextView) findViewById(R.id.tv_status);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.pay_result_titlebar);
		titleBar.setTitleName("支付结果");
		titleBar.showBackButton();
		titleBar.setBackbtnOnClickListener(new BackClickListener(this));

		// 获取数据
		resultCode = getIntent().getStringExtra("resultCode");
		orderId = getIntent().getLongExtra("orderId", -1);
		Logger.debug(getClass(), "orderId is " + orderId);
		policyCode = getIntent().getStringExtra("policyCode");
		serverCode = getIntent().getStringExtra("serverCode");
		// Defaults to true, so a missing extra never triggers the change-account dialog.
		boolean isOriginalAccount = getIntent().getBooleanExtra("isOriginalAccount", true);
		LinearLayout llErrorText = (LinearLayout) findViewById(R.id.ll_error_text);
		Button changeBtn = (Button) findViewById(R.id.change_accont);
		errorTextView = (TextView) findViewById(R.id.tv_errortext);
		TextView policyCodeTextView = (TextView) findViewById(R.id.tv_tip);

		Logger.info(getClass(), "policyCode is " + policyCode);

		// On success tvStatus keeps its layout text and only gains the success icon on its left.
		if (resultCode.equals("200")) { //交易成功
			Drawable drawable = getResources().getDrawable(R.drawable.textview_right_layout);
			tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null); //设置左图标
			policyCodeTextView.setText("保单号 " + policyCode);
			// Only a "0143" server code reveals the change button; every other code hides it.
			if (serverCode != null && serverCode.equals("0143")) {
				changeBtn.setVisibility(View.VISIBLE);
				// The button asks for the same change as the dialog below; the PsDataResponseVO
				// branch of onServerMessage reads accountInfo.
				accountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
				changeBtn.setOnClickListener(new ChangeRequestClickListener(this));
				// The dialog's confirm button uses the same listener as the change button, so both
				// start the same request.
				if (!isOriginalAccount) {
					DialogHelper.showDualButtonDialog(this, "是否将该保单此后的续期缴费账户设置为当前缴费账户",
							"确定", "取消",
							new ChangeRequestClickListener(this), null);
				}
			} else {
				changeBtn.setVisibility(View.GONE);
			}

			llErrorText.setVisibility(View.GONE);
		} else { //交易失败
			// 赋值
			tvStatus.setText("交易失败");
			Drawable Errorbitmap = getResources().getDrawable(R.drawable.textview_error_layout);
			tvStatus.setCompoundDrawablesWithIntrinsicBounds(Errorbitmap, null, null, null); //设置左图标

			// A "0143" failure shows the policy number without the "保单号" prefix and hides the
			// error block. Other failures show the intent's "errorText" instead.
			if (serverCode != null && serverCode.equals("0143")) {
				llErrorText.setVisibility(View.GONE);
				policyCodeTextView.setText(policyCode);
				policyCodeTextView.setVisibility(View.VISIBLE);
			} else {
				policyCodeTextView.setVisibility(View.GONE);
				errorTextView = (TextView) findViewById(R.id.tv_errortext);
				errorTextView.setText(getIntent().getStringExtra("errorText"));
				errorTextView.setVisibility(View.VISIBLE);
				llErrorText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onServerMessage(Message msg) {
		// The loading dialog is dismissed before any branch runs, including when msg.obj is null.
		LoadingDialog.dismiss();
		if (msg.obj != null) {
			if (msg.obj instanceof MapResponseVO && ((MapResponseVO) msg.obj).getServerCode().equals("0115")) {
				MapResponseVO responseVO = (MapResponseVO) msg.obj;
				if ("200".equals(responseVO.getCode())) {
					// Only a successful reply holds it. The later PsDataResponseVO branch passes it
					// on to ChangeConfirmActivity.
					telephone = responseVO.get("telephone").toString();

					DialogHelper.showSingleButtonDialog(
							PayResultAcitvity.this,
							"您的手机号码是" + StringUtils.maskPhone(responseVO.get("telephone").toString()) + "，操作中涉及的短信验证码会发送到此号码，请注意接收。",
							new QueryAccountClickListener(PayResultAcitvity.this));

				} else {
					ToastUtil.showLong(PayResultAcitvity.this, responseVO.getShowMessage());
				}
			} else if (msg.obj != null && msg.obj instanceof PsDataResponseVO) {
				PsDataResponseVO responseVO = (PsDataResponseVO) msg.obj;
				if ("200".equals(responseVO.getCode())) {
					Intent intent = new Intent(this, ChangeConfirmActivity.class);
					intent.putExtra("accountInfo", accountInfo);
					intent.putExtra("appRealName", accountInfo.getAccountName());
					intent.putExtra("detailVO", responseVO.getDetailVO());
					intent.putExtra("telephone", telephone);
					intent.putExtra("className", PayResultAcitvity.class.getName());
					// Finishing here keeps back navigation from returning to the payment result.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putStringArrayListExtra("policyCodeList", policyCodeList);
					startActivity(intent);
					finish();
				} else {
					ToastUtil.showLong(PayResultAcitvity.this, responseVO.getShowMessage());
				}
			} else if (msg.obj instanceof CommonResponseVO && ((CommonResponseVO) msg.obj).getServerCode().equals("0032")) {

				// A successful "0032" reply leads to the same home navigation as back after
				// success. A failure shows the server message and stays on this screen.
				CommonResponseVO responseVO = (CommonResponseVO) msg.obj;
				if (responseVO.getCode().equals("200")) {
					Intent intent = new Intent(this, HomeActivity.class);
					intent.putExtra("className", RenewallPayActivity.class.getSimpleName());
					startActivity(intent);
					finish();
				} else {
					ToastUtil.showLong(PayResultAcitvity.this, responseVO.getMessage());
				}
			}
		}
	}

	/**
	 * Only asks for confirmation; the cancel work runs in CancelOrderClickListener if the user
	 * confirms.
	 */
	public void onclickCancle(View v) {

		DialogHelper.showDualButtonDialog(PayResultAcitvity.this, "确认取消该订单吗?", "确定", "取消",
				new CancelOrderClickListener(PayResultAcitvity.this), null);
	}

	/**
	 * Reuses the back logic: after a failure this returns to the payment screen.
	 */
	public void onclickRepay(View v) {
		onBackPressed();
	}

}
