/*
 * Reacts to a tap on a due renewal policy by recording it on UWRenewalListActivity and branching
 * on its fee status code. For "0" or "3" it either opens the questionnaire directly or first asks
 * the server for identity questions, whose reply the activity handles using the recorded item;
 * "10", "1" and "4" only show a toast, and any other code does nothing.
 */
package com.talrolix.misp.csp.ui.selfservice.uwrenew;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.renew.vo.UWRenewDuePayItemVO;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;

class RenewItemClickListener implements AdapterView.OnItemClickListener {
	final UWRenewalListActivity activity;
	RenewItemClickListener(UWRenewalListActivity renew) {
		this.activity = renew;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Adapter adapter = adapterView.getAdapter();
		// Stored on the activity rather than locally, because the identity-question reply handler
		// reads selectedItem and selectedPolicyCode later.
		activity.selectedItem  = (UWRenewDuePayItemVO) adapter.getItem(position);
		activity.selectedPolicyCode = activity.selectedItem.getPolicyCode();
		if("0".equals(activity.selectedItem.getFeeStatusCode())||"3".equals(activity.selectedItem.getFeeStatusCode())){
			/**如果需要鉴权先请求鉴权问题，否则跳转到问卷页面*/
			if("Y".equals(activity.authFlag) || !UWRenewalListActivity.shouldGetAuth){
				Intent intent = new Intent(activity, QuestionActivity.class);
				intent.putExtra("className", "UWRenewalListActivity");
				intent.putExtra("policyCode", activity.selectedPolicyCode);
				intent.putExtra("productId", activity.selectedItem.getMainRiskID());
				intent.putExtra("policyPeriod", activity.selectedItem.getPolicyPeriod());
				intent.putExtra("dueDate", activity.selectedItem.getDueDate());
				intent.putExtra("gender", activity.selectedItem.getInsurantGender());
				intent.putExtra("birthday", activity.selectedItem.getInsurantBirthday());
				activity.startActivity(intent);
			}else{
				//获取用户鉴权信息
				activity.requestIdentifyQuestion(activity.selectedPolicyCode);
			}
		}
		if("10".equals(activity.selectedItem.getFeeStatusCode())){
			ToastUtil.showLong(activity, "该保单已转账暂停，请拨打公司统一客服电话400-000-0000或联系您的服务人员解锁后再试。");
		}
		if("1".equals(activity.selectedItem.getFeeStatusCode())){
			ToastUtil.showLong(activity, "您已成功交纳本年度续保保费，请不要重复操作，详询400-000-0000。");
		}
		if("4".equals(activity.selectedItem.getFeeStatusCode())){
			ToastUtil.showLong(activity, "您的本年度续保保费已通过自动扣款方式处理中，请不要重复操作，详询400-000-0000。");
		}
	}
}
