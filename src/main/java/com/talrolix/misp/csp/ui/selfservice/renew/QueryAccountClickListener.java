/*
 * Click handler that shows a loading dialog and sends request 0116, with serviceId 200 and the
 * activity's policyCodeList, to PayResultAcitvity's requestHandler.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class QueryAccountClickListener implements View.OnClickListener {

	final PayResultAcitvity activity;

	QueryAccountClickListener(PayResultAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.showCustomLayout(activity, "正在请求账户信息,请稍后...");
		MapRequestVO vo = new MapRequestVO();
		vo.put("serviceId", "200");
		// The list sent is whatever the activity field holds at tap time, such as the one-policy
		// list built by ChangeRequestClickListener.
		vo.put("policyCodeList", activity.policyCodeList);
		NetApi.sendEncryptedRequest(activity.getApplicationContext(),
				activity.requestHandler, "0116", vo);
	}
}
