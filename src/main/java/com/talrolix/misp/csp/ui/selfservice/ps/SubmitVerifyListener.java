/*
 * Submits the surrender application when tapped, showing an upload progress dialog first. When the
 * activity holds images, the typed verification code is first sent with the telephone as request
 * "0141" to the activity's requestHandler. Without images, the activity's submitRequest is called
 * directly.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class SubmitVerifyListener implements View.OnClickListener {
	final SurrenderDetailActivity activity;

	SubmitVerifyListener(SurrenderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is shown before branching, so both paths display it.
		LoadingDialog.showCustomLayout(activity,
				"正在上传申请信息，可能需要一些时间，请稍候...");
		if (activity.imageList != null && activity.imageList.size() > 0) {
			MapRequestVO requestVO = new MapRequestVO();
			requestVO.put("telephone", activity.telephone);
			requestVO.put("verifyCode",
					activity.verifyCodeInput.getText().toString());
			NetApi.sendEncryptedRequest(activity.getApplicationContext(),
					activity.requestHandler, "0141",
					requestVO);
		} else {
			activity.submitRequest();
		}
	}
}
