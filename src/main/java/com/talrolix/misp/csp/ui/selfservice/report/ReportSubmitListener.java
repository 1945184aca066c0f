/*
 * Validates the informant form and, when it passes, sends the report request built from the
 * accident data already held by InformantInfoActivity. Every check runs, so all missing fields are
 * marked in the error colour at once rather than only the first. Submission is gated by the
 * activity's submitEnabled flag, which is cleared once a request goes out so repeated taps cannot
 * send it twice; the reply goes to the activity's requestHandler.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.text.TextUtils;
import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.claim.vo.ReportPeopleVO;
import com.talrolix.misp.csp.claim.vo.ReportRequestVO;

class ReportSubmitListener implements View.OnClickListener {
	final InformantInfoActivity activity;
	ReportSubmitListener(InformantInfoActivity informant) {
		this.activity = informant;
	}

	@Override
	public void onClick(View v) {
		boolean validate = true;
		if (TextUtils.isEmpty(activity.nameField.getText().toString())) {
			activity.nameField.setTextColor(-131072);
			activity.nameField.setHintTextColor(-131072);
			validate = false;
		}
		// The address is read from the view's tag, not its text, so a null tag counts as unfilled.
		if (activity.addressView.getTag() == null) {
			activity.addressView.setTextColor(-131072);
			validate = false;
		}
		if (TextUtils.isEmpty(activity.idNoField.getText().toString())) {
			activity.idNoField.setTextColor(-131072);
			activity.idNoField.setHintTextColor(-131072);
			validate = false;
		}
		// The tag is set by InformantSelectListener when a relation is picked.
		if (activity.relationView.getTag() == null) {
			activity.relationView.setTextColor(-131072);
			validate = false;
		}
		if (validate && activity.submitEnabled) {
			ReportPeopleVO reportPeople = new ReportPeopleVO();
			reportPeople.setAddress(activity.addressView.getTag().toString());
			reportPeople.setDetailAddr(activity.idNoField.getText().toString());
			reportPeople.setName(activity.nameField.getText().toString());
			if (activity.isUlicUser != null) {
				reportPeople.setClaimerId(activity.isUlicUser);
			}
			// 设置手机号码
			reportPeople.setPhoneNumber(activity.userCodeField.getText().toString());
			reportPeople.setRelation(activity.relationView.getTag().toString());

			LoadingDialog.showCustomLayout(activity, null);
			ReportRequestVO request = new ReportRequestVO();
			request.setAccidentInfoVO(activity.accidentInfo);
			request.setAccidentPeopleVO(activity.accidentPeople);
			request.setReportPeopleVO(reportPeople);
			NetApi.sendEncryptedRequest(activity, activity.requestHandler, "0083", request);
			activity.submitEnabled = false;
			activity.setSubmitEnabled(false);
		}

	}
}
