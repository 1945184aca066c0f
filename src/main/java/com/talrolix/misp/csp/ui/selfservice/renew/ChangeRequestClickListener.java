/*
 * Click handler that starts a change request for the activity's current policy. It shows a loading
 * dialog and sends request 0115 with psType 200 and a policy list, and the reply goes to
 * requestHandler.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;

class ChangeRequestClickListener implements View.OnClickListener {
	final PayResultAcitvity activity;

	ChangeRequestClickListener(PayResultAcitvity acitvity) {
		this.activity = acitvity;
	}

	public void onClick(View view) {
		LoadingDialog.showCustomLayout(activity, "正在请求变更，请稍后...");
		MapRequestVO vo = new MapRequestVO();
		vo.put("psType", "200");
		// Replaces the activity's shared policyCodeList with a one-element list holding
		// policyCode. QueryAccountClickListener later sends this same field.
		activity.policyCodeList = new ArrayList<String>();
		activity.policyCodeList.add(activity.policyCode);
		vo.put("policyList",activity.policyCodeList);
		NetApi.sendEncryptedRequest(activity.getApplicationContext(),
				activity.requestHandler, "0115", vo);
	}

}
