/*
 * Payment screen for a renewal or an order payment. onCreate sets up the views, reads the caller's
 * extras, prepares the code timer and requests the user's bank accounts (0147). Returned cards are
 * drawn into a LinearLayout after a footer. A card added in PaymentAddBankActivity comes back
 * through onActivityResult and is appended. clickPayment requires the agreement box, a chosen
 * account and a verification code before a confirmation dialog hands off to PayClickListener.
 * onServerMessage turns account, pay-list and pay replies into UI updates or a PayResultAcitvity
 * launch.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.dao.AccountInfoDao;
import com.talrolix.misp.csp.pay.vo.GnPayResponseVO;
import com.talrolix.misp.csp.po.BankCode;
import com.talrolix.misp.csp.po.UlArea;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.renew.vo.PayItemVO;
import com.talrolix.misp.csp.renew.vo.RenewBankAccountResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewBankItemVO;
import com.talrolix.misp.csp.renew.vo.RenewBankPayListResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.ui.adapter.RenewBankAdapter;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class RenewallPayActivity extends AbsActivity {
	private CheckBox agreeCheck;
	int countdownSeconds = 180;
	int elapsedSeconds = 0;
	boolean codeSent = false;
	TextView getCodeButton;
	TextView codeInput;
	private LinearLayout bankListLayout;
	private RelativeLayout bankFooterLayout;
	// 保存被选中的银行卡项是那个
	RenewBankItemVO selectedBankItem;
	private List<RenewBankItemVO> bankItems;
	RenewBankAdapter bankAdapter;
	//账户名
	private TextView accountNameView; 
	AccountInfo accountInfo = null;
	// 存储被选中的check项
	Map<CheckBox, Boolean> selectedAccounts = new HashMap<CheckBox, Boolean>();
	// 来自详情页面传递过来的保单code
	String policyCode;
	/**
	 * prem is read from the prem extra on both paths and is shown only when non-null and
	 * non-empty.
	 */
	private String prem,policyPeriod;
	// 来自上一个页面传递过来的保单列表
	private List<PayItemVO> payItems=new ArrayList<PayItemVO>();
	/**
	 * Read only on the non-detail path, defaulting to -1 when the payfor_Id extra is absent, and
	 * passed on as orderId to the result screen.
	 */
	Long payForId;
	// 用户选择的银行
	BankCode selectedBank;
	String className; 
	String province,city;

	// 计时信息
	Timer timer;
	TimerTask countdownTask;
	/**
	 * Set to 2 when the caller is RenewalPaymentDetailActivity and 1 otherwise; sent as the type
	 * field of the verification code request.
	 */
	String payType = "";

	private void showBankItems(List<RenewBankItemVO> bankItems) {
		// Each row is built directly through the adapter's getView and added by hand to the
		// LinearLayout.
		bankAdapter.setData(bankItems, -1);
		bankListLayout.removeAllViews();
		// Removing all views and re-adding the footer first makes each call rebuild the list
		// instead of appending duplicates. The footer ends up as the first child.
		bankListLayout.addView(bankFooterLayout);
		// A null list leaves only the footer.
		if(bankItems !=null){
			for (int i = 0; i < bankItems.size(); i++) {
				View view = bankAdapter.getView(i, null, null);
				// The view id is set to the card's position in bankItems, and each card is
				// preceded by a 2-pixel grey separator with a 2-pixel top margin.
				view.setId(i);
				view.setOnClickListener(new BankItemClickListener(this,view,bankItems));
				View separator = new View(this.getApplicationContext());
				LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 2);
				prams.topMargin = 2;
				separator.setBackgroundColor(0xFFC1C1C1);
				separator.setLayoutParams(prams);
				bankListLayout.addView(separator);
				bankListLayout.addView(view);
			}
		}
	}

	private void requestBankAccount() {
		LoadingDialog.showCustomLayout(this, null);
		RenewRequestVO vo = new RenewRequestVO();
		NetApi.sendEncryptedRequest(this, this.requestHandler,
				"0147", vo);
	}
	

	/**
	 * 请求验证码
	 */
	final void sendVerifyCode() {
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO vo = new MapRequestVO();
		vo.put("telphone",
				UserSettings.getUserName(getApplicationContext()));
		Logger.info(this.getClass(), "  telphone is "
				+ UserSettings.getUserName(getApplicationContext()));
		vo.put("type", payType);
		// The reply is delivered to the handler field, a RenewallPayHandler, and not to
		// requestHandler.
		NetApi.sendEncryptedRequest(this, this.handler,
				"0142", vo);
	}

	void initViews() {
		// 初始化头部标题:
		CommonTitleBar titleBar = (CommonTitleBar) this
				.findViewById(R.id.renewall_pay_title);
		titleBar.showBackButton();
		titleBar.setTitleName("支付页面");
		titleBar.setBackbtnOnClickListener(new BackClickListener2(this));
		this.prem = this.getIntent().getStringExtra("prem");
		// 初始化银行列表
		this.bankListLayout = (LinearLayout) this.findViewById(R.id.pay_bank_list);

		this.className = this.getIntent()
				.getStringExtra("className");
		// The caller must supply the className extra, because the comparison is made on it
		// directly.
		if(className.equals(RenewalPaymentDetailActivity.class.getName()))
		{
			
			payType="2";
			this.payItems=(List<PayItemVO>) getIntent()
					.getSerializableExtra("payList");
			policyCode = this.getIntent()
					.getStringExtra("policyCode");
			prem = this.getIntent().getStringExtra("prem");
			policyPeriod = this.getIntent().getStringExtra("policyPeriod");
			
			//保存对应详情中的保单期数
			periodList = new ArrayList<String>();
			for(PayItemVO item : payItems){
				periodList.add(item.getPolicyPeriod());
			}
			
		}else {
			payForId = this.getIntent()
					.getLongExtra("payfor_Id", -1);
			payType="1";
		}
		
		// bankItems is usually still null here; onServerMessage and showBankItems supply the data
		// later through setData.
		this.bankAdapter = new RenewBankAdapter(this.getApplicationContext(),
				this.bankItems);
		// 初始化银行列表脚部
		this.bankFooterLayout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.layout_pay_bank_footer, null);
		this.accountNameView = (TextView)bankFooterLayout.findViewById(R.id.pay_bank_account);


		SpannableString word = new SpannableString("本人已仔细阅读并同意转账授权书");
		// Characters 10 to 14, the last five of the 15-character text, become a span handled by
		// PromptClickableSpan. LinkMovementMethod makes that span react to taps inside the check
		// box label.
		word.setSpan(new PromptClickableSpan(this), 10, 15,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.agreeCheck = (CheckBox) this.findViewById(R.id.agree_check_renewal);
		this.agreeCheck.setText(word);
		this.agreeCheck.setMovementMethod(LinkMovementMethod.getInstance());
		TextView premText = (TextView) this.findViewById(R.id.renewallpay_prem);
		if(prem!=null&&!prem.equals("")){
		premText.setText("保费 ："+prem+" 元");
		}
	}

	void initCodeViews() {
		// The timer created here is the one onDestroy cancels.
		this.timer = new Timer();
		this.countdownTask = new CountdownTask(this);


		this.codeInput = (EditText) this.findViewById(R.id.editText1);
		// substring(7) keeps the user name from index 7 onward, for example the last four digits
		// of an 11-character phone number. A name shorter than 7 characters throws here.
		this.codeInput.setHint("请输入验证码(手机尾号"
				+ UserSettings.getUserName(getApplicationContext()).substring(7)
				+ ")");

		this.getCodeButton = (TextView) this.findViewById(R.id.renewall_get_code);
		this.getCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
	}

	public void clickPayment(View view) {
		// 点击支付
		if (!this.agreeCheck.isChecked()) {
			ToastUtil.showShort(
					this.getApplicationContext(), "请仔细阅读并同意转账授权书");
		} else {
			// Checks run in a fixed order: agreement, then account, then code, and only the first
			// failing check shows a toast.
			if ((selectedAccounts.size() <= 0)) {
				ToastUtil.showShort(
						this.getApplicationContext(), "请选择缴费账户");
			} else {
				if ((this.codeInput.getText() == null)
						|| this.codeInput.getText().toString().trim()
								.equals("")) {
					ToastUtil.showShort(
							this.getApplicationContext(), "请填写验证码");
				} else {
					// Only the dialog's positive button goes on to payment, through
					// PayClickListener.
					DialogHelper.showDualButtonDialog(this,
							"请您确认是否提交本次支付申请", "确定", "取消",
							new PayClickListener(this), null);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cleared on every result, including a cancelled one, before the codes are checked.
		selectedAccounts.clear();
		// 101 is both the request code sent by onclickAddBank and the result code the add-bank
		// screen must return.
		if (requestCode == 101 && resultCode == 101) {
			RenewBankItemVO bankItem = (RenewBankItemVO) data.getSerializableExtra("renewBankItem");
			// get(0) takes the first bank for the card's core bank code, so the DAO must return at
			// least one entry.
			selectedBank = AccountInfoDao.getInstance(this.getApplicationContext())
					.getBankList(bankItem.getCoreBankCode()).get(0);
			if(bankItems == null)
			{
				// The list may still be null if the 0147 reply has not arrived; the new card is
				// then the only entry.
				bankItems = new ArrayList<RenewBankItemVO>(); 
			}
			bankItems.add(bankItem);
			showBankItems(bankItems);

			// The city comes from the card's cityId, and the province from the parent of that
			// area.
			UlArea area = AccountInfoDao
					.getInstance(
							this.getApplicationContext())
					.getUlArea(bankItem.getCityId());
			city = area.getAreaName();
			UlArea areaC = AccountInfoDao
					.getInstance(
							this.getApplicationContext())
					.getUlArea(area.getParentId());
			province = areaC.getAreaName();
			
			Logger.debug(this.getClass(), " city is " + city
					+ "  province is " + province + "accountInfoVO.getAreaCode() "+bankItem.getAreaCode());
		}
	}

	@Override
	public void onBackPressed() {
		DialogHelper.showDualButtonDialog(this,
				"回到主页将丢失已填写的信息，您确定要回到主页吗?", null, null,
				new HomeClickListener(this), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_renewall_pay);
		this.initViews();
		this.initCodeViews();
		this.requestBankAccount();
	}

	@Override
	protected void onDestroy() {
		// initCodeViews creates timer during onCreate, so it exists when onDestroy runs.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed before the type checks, so every reply closes the loading dialog.
		LoadingDialog.dismiss();
		if (msg.obj != null
				&& msg.obj instanceof RenewBankAccountResponseVO) {
			this.accountResponse = (RenewBankAccountResponseVO) msg.obj;
			if (this.accountResponse.getCode().equals("200")) {
				// A successful 0147 reply replaces the whole list, including cards appended
				// earlier by onActivityResult.
				this.bankItems = accountResponse.getBankItems();
				// 处理获取账户情况的请求
				this.bankAdapter.setData(bankItems, -1);
				accountNameView.setText(accountResponse.getAccountName());
				showBankItems(bankItems);
			} else {
				ToastUtil.showShort(this.getApplicationContext(), this.accountResponse.getMessage());
			}
		} else if (msg.obj != null
				&& msg.obj instanceof RenewBankPayListResponseVO) {
			// 处理支付申请的请求
			RenewBankPayListResponseVO resultVO = (RenewBankPayListResponseVO) msg.obj;
			Intent intent = new Intent(this,
					PayResultAcitvity.class);
			intent.putExtra("resultCode", resultVO.getCode());
			intent.putExtra("serverCode", resultVO.getServerCode());
			if (resultVO.getCode().equals("200")) {
				intent.putExtra("policyCode", policyCode);
				intent.putExtra("accountInfo", accountInfo);
				
				// isOriginalAccount is passed through from the pay-list reply.
				intent.putExtra("isOriginalAccount", resultVO.isOriginalAccount());
				startActivity(intent);
			} else if (resultVO.getErrorCode().equals("201")) {
				ToastUtil.showShort(this.getApplicationContext(), resultVO.getMessage());
			}
			else {
				intent.putExtra("policyCode", resultVO.getMessage());
				startActivity(intent);
			}
		}
		else if (msg.obj != null && msg.obj instanceof GnPayResponseVO) {
			// 处理支付结果
			GnPayResponseVO resultVO = (GnPayResponseVO) msg.obj;
			Intent intent = new Intent(this,
					PayResultAcitvity.class);
			intent.putExtra("resultCode", resultVO.getCode());
			intent.putExtra("serverCode", resultVO.getServerCode());
			// On 200 the result screen gets the reply's policy code together with payForId as
			// orderId.
			if (resultVO.getCode().equals("200")) {
				intent.putExtra("policyCode", resultVO.getPolicyCode());
				intent.putExtra("orderId", payForId);
				Logger.info(this.getClass(), "orderId is "+payForId);
				
				startActivity(intent);
			} else if (resultVO.getErrorCode().equals("201")) {
				ToastUtil.showShort(this.getApplicationContext(), resultVO.getMessage());
			} else {
				intent.putExtra("orderId", payForId);
				intent.putExtra("errorText", resultVO.getMessage());
				
				startActivity(intent);
			}
		}
	}

	RenewBankAccountResponseVO accountResponse;
	/**
	 * Separate from requestHandler; sendVerifyCode is the only shown caller.
	 */
	Handler handler = new RenewallPayHandler(this);

	public void onclickAddBank(View view) {
		Intent intent = new Intent(
				this, PaymentAddBankActivity.class);
		// accountResponse is set only by a 0147 reply, so this button needs that reply to have
		// arrived.
		intent.putExtra("appRealName", accountResponse.getAccountName());	
		// 传递来源页面的类名
		intent.putExtra("className", this.className);
		// Request code 101 matches the check in onActivityResult.
		this.startActivityForResult(intent, 101);
	}

	// 保单期数列表
	List<String> periodList;
}
