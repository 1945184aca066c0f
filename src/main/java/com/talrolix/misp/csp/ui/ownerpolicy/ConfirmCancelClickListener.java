/*
 * Sends the withdrawal request once the user confirms: it shows a loading dialog, then posts an
 * encrypted request carrying the policy's send code to the details activity's request handler.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * 保单详情 - 确认撤件
 */
class ConfirmCancelClickListener implements View.OnClickListener {

	/**
	 * Kept instead of the activity itself; its activity field supplies the context, the loaded
	 * detail response and the handler.
	 */
	final CancelClickListener cancelListener;

	ConfirmCancelClickListener(CancelClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.showCustomLayout(cancelListener.activity, "正在撤件,请稍候");

		MapRequestVO requestVO = new MapRequestVO();
		// detailResponse must already be set when this runs.
		requestVO.put("sendCode", cancelListener.activity.detailResponse.getSendCode());

		NetApi.sendEncryptedRequest(cancelListener.activity, cancelListener.activity.requestHandler, "0079", requestVO);
	}
}
