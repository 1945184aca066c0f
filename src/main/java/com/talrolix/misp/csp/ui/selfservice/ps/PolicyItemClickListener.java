/*
 * Reacts to a tap on a policy row by recording the policy's identifiers on SurrenderListAcitivty
 * and sending an encrypted request. The response is handled by the activity's requestHandler. The
 * call code and request fields are chosen first from the row's sourceId and then from the
 * activity's from value, where only "TransactRecord" changes them. A loading dialog is shown just
 * before the request is sent.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class PolicyItemClickListener implements AdapterView.OnItemClickListener {
	final SurrenderListAcitivty activity;

	PolicyItemClickListener(SurrenderListAcitivty acitivty) {
		this.activity = acitivty;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		
		PolicyListItemVO result = (PolicyListItemVO) ((Adapter) parent
				.getAdapter()).getItem(position);
		// A null adapter item sends nothing.
		if (result != null) {
			activity.policyCode = result.getPolicyCode();
			MapRequestVO requestVO = new MapRequestVO();

			String callNumberCode;
			Logger.debug(getClass(), " sourceId " + result.getSourceId());
			// A null sourceId selects call code "0114" with the policyId field, and sets the
			// activity's sourceId to the fixed 10002 and its policyId from the row. Otherwise the
			// policyCode field is sent and the row's sourceId is copied.
			if (result.getSourceId() == null) {
				callNumberCode = "0114";
				activity.sourceId = 10002;
				activity.policyId = result.getPolicyId();
				requestVO.put("policyId", result.getPolicyId());
			} else if (result.getSourceId().intValue() == SurrenderListAcitivty.pageSize) {
				callNumberCode = "0113";
				requestVO.put("policyCode", result.getPolicyCode());
				activity.sourceId = result.getSourceId();
			} else {
				callNumberCode = "0112";
				requestVO.put("policyCode", result.getPolicyCode());
				activity.sourceId = result.getSourceId();
			}

			// The list, revival, change-info and notice-address branches leave from with the value
			// it already had. Only "TransactRecord" replaces the call code with "0117" and adds
			// policyCode, so a row with a null sourceId then sends both policyId and policyCode.
			if ("SurrenderList".equals(activity.from)) {
				activity.from = "SurrenderList";
			} else if ("RevivalList".equals(activity.from)) {
				activity.from = "RevivalList";
			} else if ("TransactRecord".equals(activity.from)) {
				// 办理记录
				callNumberCode = "0117";
				requestVO.put("policyCode", result.getPolicyCode());
			} else if ("ChangeInfo".equals(activity.from)) {
				activity.from = "ChangeInfo";
			} else if ("NoticeAddressChange".equals(activity.from)) {
				activity.from = "NoticeAddressChange";
			}
			// The loading dialog is shown before the asynchronous request is sent.
			LoadingDialog.showCustomLayout(activity, null);
			NetApi.sendEncryptedRequest(activity, activity.requestHandler,
					callNumberCode, requestVO);
		}
	}
}
