/*
 * Shows a list of FinanceUnitLinkPolicyItemVO entries, one row per policy, with risk name, policy
 * code, current value and apply date. Row views are inflated once and their children cached in a
 * FinanceUnitLinkViewHolder kept as the view's tag. getView reads that holder back on every call
 * and rebinds every field. updateItems replaces the list and calls notifyDataSetChanged; a null
 * list gives zero rows.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkPolicyItemVO;

import java.util.List;

public class FinanceUnitLinkAdapter extends BaseAdapter{
	private Context context;
	private List<FinanceUnitLinkPolicyItemVO> items;
	
	public FinanceUnitLinkAdapter(){
	}

	public FinanceUnitLinkAdapter(Context context, List<FinanceUnitLinkPolicyItemVO> items){
		this.context = context;
		this.items = items;
	}
	
	public void updateItems(List<FinanceUnitLinkPolicyItemVO> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items == null ? 0 : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode, so equal items get the same id.
		return items == null ? 0 : items.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.debug(getClass(),"    getView ");
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_finance_unitlink_item, null);
			FinanceUnitLinkViewHolder holder = new FinanceUnitLinkViewHolder(this);
			holder.policyCodeView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_policy_code);
			holder.riskNameView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_riskname);
			holder.accountValueView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_accountvalue);
			holder.applyDateView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_applydate);
			// This adapter also looks up the label view that sits in front of the value, which it
			// rewrites on every bind.
			holder.labelView = (TextView) convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_applydate_label);
			convertView.setTag(holder);
		}

		// Read from the tag on both paths; for a freshly inflated view this is the holder stored
		// just above.
		FinanceUnitLinkViewHolder holder = (FinanceUnitLinkViewHolder)convertView.getTag();
		
		// 初始化相关信息
		FinanceUnitLinkPolicyItemVO vo = items.get(position);
		// The label is reset on each bind because the shared item layout may be recycled with
		// other text in it.
		holder.labelView.setText("当前价值:");
		String policyCode = vo.getPolicyCode();
		String accountValue = vo.getAccountValue();
		// String concatenation turns a null apply date into "投保日期:null", and likewise a null value
		// into "￥null元".
		String applyDate = "投保日期:"+vo.getApplyDate();
		String riskName = vo.getRiskName();

		holder.riskNameView.setText(riskName);
		holder.policyCodeView.setText("保单号"+policyCode);
		holder.accountValueView.setText("￥"+accountValue+"元");
		holder.applyDateView.setText(applyDate);

		return convertView;
	}
	
}
