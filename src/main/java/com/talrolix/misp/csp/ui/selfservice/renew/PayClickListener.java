/*
 * Builds and sends the payment request when the pay button is tapped, and picks the request by the
 * activity's className, which names the screen that opened payment. From the renewal payment
 * detail screen it fills an account record and a renewal bank payment request from the selected
 * bank item and sends them as "0143". From the insurance confirmation screen it sends an order
 * payment request as "0145". Both requests carry the trimmed verification code and the stored user
 * name as telephone, and the reply goes to the activity's request handler.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;
import android.view.View.OnClickListener;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.misp.csp.pay.vo.GnPayRequestVO;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.renew.vo.RenewBankPayRequestVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetermineActivity;

class PayClickListener implements OnClickListener {

	final RenewallPayActivity	activity;

	PayClickListener(RenewallPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.showCustomLayout(activity, "正在支付,请稍后...");
		/*
		 * 调用接口前根据不同的类名，根据对应的
		 * requestVO进行赋值
		 */
		if (activity.className.equals(RenewalPaymentDetailActivity.class.getName())) {
			AccountInfo accountInfo = new AccountInfo();
			// The account record is stored on the activity as well as filled here; it is not part
			// of the request sent below.
			activity.accountInfo = accountInfo;
			accountInfo.setAccountName(activity.accountResponse.getAccountName());
			accountInfo.setAccountType(activity.selectedBankItem.getAccountType());
			accountInfo.setAreaId(activity.selectedBankItem.getAreaName());
			accountInfo.setBankAccount(activity.selectedBankItem.getBankAccount());
			accountInfo.setBankCode(activity.selectedBankItem.getCoreBankCode());
			accountInfo.setBankName(activity.selectedBankItem.getBankCodeName());
			accountInfo.setAreaId(activity.selectedBankItem.getCityId());

			RenewBankPayRequestVO renewBankPayRequestVO = new RenewBankPayRequestVO();
			// Period list and policy code are read from activity state that must already be set
			// when pay is tapped.
			renewBankPayRequestVO.setPayPeriods(activity.periodList);
			renewBankPayRequestVO.setPolicyCode(activity.policyCode);
			renewBankPayRequestVO.setBankCode(activity.selectedBankItem.getCoreBankCode());
			renewBankPayRequestVO.setBankAccount(activity.selectedBankItem.getBankAccount());
			renewBankPayRequestVO.setBankArea(activity.selectedBankItem.getAreaCode());
			renewBankPayRequestVO.setAccountType(activity.selectedBankItem.getAccountType());
			// The code text is trimmed but not checked, so an empty input is still sent.
			renewBankPayRequestVO.setVerifyCode(activity.codeInput.getText().toString().trim());
			renewBankPayRequestVO.setTelephone(UserSettings.getUserName
					(activity.getApplicationContext()));
			NetApi.sendEncryptedRequest(activity.getApplicationContext(), activity.requestHandler,
					"0143", renewBankPayRequestVO);

		} else if (activity.className.equals(InsuranceDetermineActivity.class.getName())) {
			// The insurance-order path identifies the order to pay by the activity's payForId.
			GnPayRequestVO gnPayRequestVO = new GnPayRequestVO();
			gnPayRequestVO.setVerifyCode(activity.codeInput.getText().toString().trim());
			gnPayRequestVO.setTelephone(UserSettings.getUserName(activity.getApplicationContext()));
			gnPayRequestVO.setOrderId(activity.payForId);
			//银行编码

			if (activity.selectedBankItem.getAppBankCode() == null)
				activity.selectedBankItem.setAppBankCode(activity.selectedBank.getCode());
			// If the item had no bank code, the line above filled it from the bank chosen on
			// screen, and that write changes the shared selected item itself.
			gnPayRequestVO.setBankCode(activity.selectedBankItem.getAppBankCode());
			gnPayRequestVO.setAccountNo(activity.selectedBankItem.getBankAccount());
			gnPayRequestVO.setAccountType(activity.selectedBankItem.getAccountType());
			gnPayRequestVO.setBankName(activity.selectedBankItem.getBankCodeName());
			// City and province fall back to the activity's values when the item lacks them, and
			// the fallback is written into the item before it is copied into the request.
			if (activity.selectedBankItem.getCity() == null)
				activity.selectedBankItem.setCity(activity.city);
			if (activity.selectedBankItem.getProvince() == null)
				activity.selectedBankItem.setProvince(activity.province);

			gnPayRequestVO.setCity(activity.selectedBankItem.getCity());
			gnPayRequestVO.setProvince(activity.selectedBankItem.getProvince());
			gnPayRequestVO.setBankArea(activity.selectedBankItem.getAreaCode());

			NetApi.sendEncryptedRequest(activity.getApplicationContext(), activity.requestHandler,
					"0145", gnPayRequestVO);
		}
	}
}
