/*
 * Reacts to a tap on a due-payment row according to its fee status code. Codes "0" and "3" lead to
 * payment, either through an identity check or straight to the payment detail screen. Codes "10",
 * "1" and "4" only show a toast that explains why the user cannot pay now. Any other code does
 * nothing.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.renew.vo.RenewDuePayItemVO;

/**
 * 2、	点击列表中的状态为未支付或支付失败的保单，进入到支付详细页面。
 * 3、点击列表中的状态是已转账暂停的保单，提示客户。
 *
 */
class RenewalPaymentListItemClickListener implements OnItemClickListener {

	final RenewalPaymentListActivity	activity;

	RenewalPaymentListItemClickListener(RenewalPaymentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		RenewDuePayItemVO item = (RenewDuePayItemVO) ((Adapter) parent.getAdapter()).getItem(position);
		if ("0".equals(item.getFeeStatusCode()) || "3".equals(item.getFeeStatusCode())) {
			// Stored on the activity before either path, so the identity-check request and the
			// detail intent use the same policy code.
			activity.policyCode = item.getPolicyCode();
			//如果没有身份认证过并且需要认证的场合
			if (!"Y".equals(activity.isAuth) && RenewalPaymentListActivity.shouldGetAuth) {
				activity.requestIdentifyQuestion(activity.policyCode);
			} else {
				Intent intent = new Intent(activity, RenewalPaymentDetailActivity.class);
				intent.putExtra("policyCode", activity.policyCode);
				activity.startActivity(intent);
			}
		}
		// The status checks are separate ifs, but a row has one status code, so at most one of
		// them fires.
		if ("10".equals(item.getFeeStatusCode())) {
			// For status "10", the offset-premium flag decides which of the two messages is shown.
			if (item.isOffSetPrem())
				ToastUtil.showLong(activity, "保单已申请整单抵交，无法进行转账。");
			else
				ToastUtil.showLong(activity, "该保单已转账暂停，请拨打公司统一客服电话99999或联系您的服务人员解锁后再试。");
		}
		if ("1".equals(item.getFeeStatusCode())) {
			ToastUtil.showLong(activity, "您已成功交纳本期续期保费，请不要重复操作，稍后通过续期对账单可以查询您的交费记录，详询99999。");
		}
		if ("4".equals(item.getFeeStatusCode())) {
			ToastUtil.showLong(activity, "您的本期续期保费已通过自动扣款方式处理中，请不要重复操作，详询99999。");
		}

	}
}
