/*
 * Renders policy rows showing product, state, a masked policy number or an application number,
 * dates and a gift marker. setData here calls notifyDataSetChanged itself. The state code picks
 * which number and dates appear and the state description picks the colours; both are dereferenced
 * directly, so each item needs them non-null.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.StringUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.csp.util.DateUtil;

import java.util.List;

public class PolicyListAdapter extends BaseAdapter {

	private Context context;
	private List<PolicyListItemVO> policies;

	public PolicyListAdapter(Context context, List<PolicyListItemVO> policies) {
		this.context = context;
		this.policies = policies;
	}
	
	public void setData(List<PolicyListItemVO> policies){
		this.policies = policies;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return policies != null ? policies.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 rather than null.
		return policies != null ? policies.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return policies != null ? policies.get(position).hashCode() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Hands back the offered view unchanged, possibly null, when no list is set; getCount
		// reports zero then.
		if(policies == null) return convertView;
		PolicyListItemVO policy = policies.get(position);
		PolicyListHolder holder = null;
		if (convertView == null) {
			holder = new PolicyListHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.policy_list_item, null);
			holder.stateText = (TextView) convertView.findViewById(R.id.policy_list_item_state);
			holder.productText = (TextView) convertView.findViewById(R.id.policy_list_item_product);
			holder.codeText = (TextView) convertView.findViewById(R.id.policy_list_item_code);
			holder.endDateText = (TextView) convertView.findViewById(R.id.policy_list_item_enddate);
			holder.applyDateText = (TextView) convertView.findViewById(R.id.policy_list_item_applydate);
			holder.giftText = (TextView) convertView.findViewById(R.id.policy_list_item_gift);
			convertView.setTag(holder);
		} else {
			holder = (PolicyListHolder) convertView.getTag();
		}

		holder.productText.setText(policy.getProductName());

		Logger.debug(PolicyListAdapter.class, "state:" + policy.getState() + "    statedesc:" + policy.getStateDesc());
		// Either "终止" or "停止" gets the first colour pair.
		if(policy.getStateDesc().equals("终止") || policy.getStateDesc().equals("停止")){
			holder.stateText.setTextColor(0xFF282F24);
			holder.codeText.setTextColor(0xFFC2C2C2);
		}else{
			holder.stateText.setTextColor(0xFFFC8320);//橙色
			holder.codeText.setTextColor(0xFF8AC544);
		}

		// INVISIBLE keeps the gift label's space, so rows line up whether or not the marker shows.
		if ("Y".equals(policy.getIsGift())) {
			holder.giftText.setVisibility(View.VISIBLE);
		} else {
			holder.giftText.setVisibility(View.INVISIBLE);
		}
		holder.stateText.setText(policy.getStateDesc());

		// 判断是保单号还是投保单号
		if (policy.getState().equals("11") || policy.getState().equals("01")) {
			// States "11" and "01" show the send code as the application number; other states show
			// the policy code through StringUtils.maskIdCard.
			holder.codeText.setText("投保单号" + policy.getSendCode());
		} else {
			holder.codeText.setText("保单号" + StringUtils.maskIdCard(policy.getPolicyCode()));
		}
		// Only "11" shows the apply date and hides the end date; "01" falls to the else branch, so
		// it shows end and validate dates beside an application number. The else branch sets
		// VISIBLE again because a recycled row may have been hidden.
		if (policy.getState().equals("11")) {
			if (policy.getApplyDate() != null) {
				holder.applyDateText.setText("投保日期" + DateUtil.formatDate(policy.getApplyDate()));
			} else {
				holder.applyDateText.setText("投保日期");
			}
			holder.endDateText.setVisibility(View.GONE);
		} else {
			// A null end date leaves the label "终止日期" alone, with no value.
			String endDate = policy.getEndDate() != null ? ("终止日期" + DateUtil.formatDate(policy.getEndDate())) : "终止日期";
			holder.endDateText.setText(endDate);
			holder.endDateText.setVisibility(View.VISIBLE);
			// The check is on getValidateDate, so a null validate date shows only the "生效日期"
			// label.
			String effectiveDate = policy.getValidateDate() != null ? ("生效日期" + DateUtil.formatDate(policy.getValidateDate())) : "生效日期";
			holder.applyDateText.setText(effectiveDate);
		}
		return convertView;
	}

}
