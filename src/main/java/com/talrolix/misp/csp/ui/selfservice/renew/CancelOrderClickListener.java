/*
 * Click handler that shows a loading dialog and sends an encrypted request, code 0032, carrying
 * the activity's orderId. The reply is delivered to PayResultAcitvity's requestHandler.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class CancelOrderClickListener  implements View.OnClickListener {
	final PayResultAcitvity activity;

	CancelOrderClickListener(PayResultAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.showCustomLayout(activity, "正在请求撤销订单，请稍后...");
		MapRequestVO vo = new MapRequestVO();
		// orderId is read from the activity at tap time, so it must be set before the button is
		// used.
		vo.put("orderId", this.activity.orderId);
		NetApi.sendEncryptedRequest(
				this.activity.getApplicationContext(), this.activity.requestHandler,
				"0032", vo);
	}

}
