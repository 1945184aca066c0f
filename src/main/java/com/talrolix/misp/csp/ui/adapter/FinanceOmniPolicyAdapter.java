/*
 * Shows a list of FinanceOmniPolicyItemVO entries in rows inflated from the unit-link item layout,
 * caching child views in an OmniPolicyViewHolder stored as each row's tag. updateItems swaps the
 * list and triggers a redraw. With a null list, including after the no-argument constructor,
 * getCount reports zero rows, so getView is not asked to bind.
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
import com.talrolix.misp.csp.finance.vo.FinanceOmniPolicyItemVO;

import java.util.List;

public class FinanceOmniPolicyAdapter extends BaseAdapter{
	private Context context;
	private List<FinanceOmniPolicyItemVO> items;
	
	public FinanceOmniPolicyAdapter(){
	}

	public FinanceOmniPolicyAdapter(Context context, List<FinanceOmniPolicyItemVO> items){
		this.context = context;
		this.items = items;
	}
	
	public void updateItems(List<FinanceOmniPolicyItemVO> items) {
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
		// The id is the item's hashCode, so items that are equal under equals share an id.
		return items == null ? 0 : items.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.debug(getClass(),"    getView ");
		OmniPolicyViewHolder holder;
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_finance_unitlink_item, null);
			holder = new OmniPolicyViewHolder(this);
			holder.policyCodeView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_policy_code);
			// The layout's risk name view is kept as hiddenView and set to GONE on every bind, so
			// these rows show only the policy code, account value and settlement date.
			holder.hiddenView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_riskname);
			holder.accountValueView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_accountvalue);
			holder.distriDateView = (TextView)convertView.findViewById(R.id.fianace_unit_link_policy_title_tv_applydate);
			convertView.setTag(holder);
		}else{
			holder = (OmniPolicyViewHolder)convertView.getTag();
		}
		Logger.debug(getClass()," holder "+holder+"  policyCode "+holder.policyCodeView);

		/*初始化相关信息*/
		
		holder.hiddenView.setVisibility(View.GONE);
		FinanceOmniPolicyItemVO vo = items.get(position);
		holder.policyCodeView.setText("保单号"+vo.getPolicyCode());
		// The value is concatenated as is: an account value of "1000.00" shows as "￥1000.00元", and
		// a null value shows as "￥null元".
		holder.accountValueView.setText("￥"+vo.getAccountValue()+"元");
		Logger.debug(getClass(),"    date "+vo.getDistriDate());
		// The date is cleared first because a recycled row may still hold the previous item's
		// date. It is filled only when distriDate is neither null nor empty, for example "结算日期:"
		// followed by the date text.
		holder.distriDateView.setText("");
		if(vo.getDistriDate()!=null && !vo.getDistriDate().equals(""))
			holder.distriDateView.setText("结算日期:"+vo.getDistriDate());
		return convertView;
	}
	
}
