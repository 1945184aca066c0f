/*
 * Checks and sends the feedback typed in ContactUsActivity. Blank or whitespace-only text only
 * shows a toast. Otherwise the trimmed text goes out through NetApi.sendEncryptedRequest on the
 * activity's requestHandler, and ContactUsActivity.onServerMessage reads the reply.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.text.TextUtils;
import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.user.vo.SystemOpinionRequestVO;

class SubmitOpinionClickListener implements View.OnClickListener {

	final ContactUsActivity activity;

	SubmitOpinionClickListener(ContactUsActivity hostActivity) {
		activity = hostActivity;
	}

	@Override
	public void onClick(View v) {

		boolean canSubmit = true;
		// Trimming means text made only of spaces counts as empty.
		if (TextUtils.isEmpty(activity.opinionEdit.getText().toString().trim())) {
			canSubmit = false;
			ToastUtil.showLong(activity, "反馈意见不能为空,请确认后再提交");
		}

		if (canSubmit) {
			SystemOpinionRequestVO vo = new SystemOpinionRequestVO();
			vo.setContent(activity.opinionEdit.getText().toString().trim());
			vo.setAppType("01");
			vo.setClientType("01");
			NetApi.sendEncryptedRequest(activity, activity.requestHandler, "0061", vo);
		}
	}

}
