/*
 * Checks the policy input form when save is pressed and submits only if every check passes. Each
 * failing field is turned red, and the edit fields' touch listeners later restore their color.
 * Checks do not stop at the first failure, so all bad fields are marked at once. Text fields are
 * checked for emptiness. Picker labels are checked by their tag, which the select and date
 * listeners set.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.DateUtils;

import java.text.ParseException;
import java.util.Date;

class SaveClickListener implements View.OnClickListener {

	final OtherPolicyInputActivity activity;

	SaveClickListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// fg stays true only if no check below clears it.
		boolean fg = true;
		// 保险公司名称
		if (activity.companyNameText.getTag() == null) {
			activity.companyNameText.setTextColor(Color.RED);
			fg = false;
		}
		// 保险单号
		if (TextUtils.isEmpty(activity.policyCodeEdit.getText().toString())) {
			activity.policyCodeEdit.setTextColor(Color.RED);
			activity.policyCodeEdit.setHintTextColor(Color.RED);
			fg = false;
		}
		// 产品名称
		if (TextUtils.isEmpty(activity.productNameEdit.getText().toString())) {
			activity.productNameEdit.setTextColor(Color.RED);
			activity.productNameEdit.setHintTextColor(Color.RED);
			fg = false;
		}
		// 保险金额
		if (TextUtils.isEmpty(activity.amountEdit.getText().toString())) {
			activity.amountEdit.setTextColor(Color.RED);
			activity.amountEdit.setHintTextColor(Color.RED);
			fg = false;
		}
		// 交费期间
		if (TextUtils
				.isEmpty(activity.paymentPeriodEdit.getText().toString())) {
			activity.paymentPeriodEdit.setTextColor(Color.RED);
			activity.paymentPeriodEdit.setHintTextColor(Color.RED);
			fg = false;
		}
		// 期交保险费
		if (TextUtils.isEmpty(activity.periodPremEdit.getText().toString())) {
			activity.periodPremEdit.setTextColor(Color.RED);
			activity.periodPremEdit.setHintTextColor(Color.RED);
			fg = false;
		}
		// 生效时间
		if (activity.startDateText.getTag() == null) {
			activity.startDateText.setTextColor(Color.RED);
			fg = false;
		}
		// 终止日期
		if (activity.endDateText.getTag() == null) {
			activity.endDateText.setTextColor(Color.RED);
			fg = false;
		}
		// 生效日期必须小于等于终止日期
		if (activity.endDateText.getTag() != null
				&& activity.startDateText.getTag() != null) {
			// Runs only when both dates are set. A parse failure is caught and leaves fg
			// unchanged, which skips this check.
			try {
				Date start = DateUtils.parseDate(activity.startDateText.getTag()
						.toString());
				Date end = DateUtils.parseDate(activity.endDateText.getTag()
						.toString());
				// Compares millisecond values, so equal dates pass. A start date one day after the
				// end date shows the toast and blocks saving.
				if (start.getTime() > end.getTime()) {
					ToastUtil.showLong(activity, "生效日期不能晚于终止日期");
					fg = false;
				}
			} catch (ParseException e) {
			}
		}
		// 交费方式
		if (activity.paymentWayText.getTag() == null) {
			activity.paymentWayText.setTextColor(Color.RED);
			fg = false;
		}
		// 被保险人与投保人关系
		if (activity.insuredLiabilityText.getTag() == null) {
			activity.insuredLiabilityText.setTextColor(Color.RED);
			fg = false;
		}
		// 检查通过,得到填入的数值
		if (fg) {
			activity.submitPolicy();
		}
	}
}
