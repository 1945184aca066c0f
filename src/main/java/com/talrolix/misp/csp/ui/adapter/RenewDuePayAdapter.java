/*
 * Shows renewal payments that are due. Each row has the policy code, fee status, main risk name,
 * due date and premium. Rows are inflated once and their child views cached in a
 * RenewDuePayViewHolder stored as the view's tag; every field is rebound on each getView call. The
 * item list is fixed at construction, and this class has no method to replace it.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.android.util.NumberUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewDuePayItemVO;

import java.util.List;

public class RenewDuePayAdapter extends BaseAdapter{
	List<RenewDuePayItemVO> items ;
	Context context;
	
	public RenewDuePayAdapter(Context context,List<RenewDuePayItemVO> items){
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// The list passed to the constructor must not be null, because size() is called on it
		// directly.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode, so equal items share an id.
		return this.items.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RenewDuePayViewHolder holder;
		if(null == convertView){
			holder = new RenewDuePayViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_renewduepay_item, null);
			holder.policyCodeView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_policycode);
			holder.feeStatusView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_feestatus);
			holder.riskNameView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_riskname);
			holder.dueDateView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_duedate);
			holder.premiumView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_premium);
			convertView.setTag(holder);
		}else{
			holder = (RenewDuePayViewHolder)convertView.getTag();
		}
		// The policy code and due date are prefixed with fixed labels; a null value appears as the
		// text "null".
		holder.policyCodeView.setText("保单号"+items.get(position).getPolicyCode());
		holder.feeStatusView.setText(items.get(position).getFeeStatus());
		holder.riskNameView.setText(items.get(position).getMainRiskName());
		holder.dueDateView.setText("应交日期:"+items.get(position).getDueDate());
		
		// Cleared first; the premium text is set only when the item has a premium value.
		holder.premiumView.setText("");
		if(items.get(position).getDuePayPrem() != null && !"".equals(items.get(position).getDuePayPrem())){
			holder.premiumView.setText("￥"+NumberUtils.formatDecimal(items.get(position).getDuePayPrem().doubleValue(), 2));
		}
		return convertView;
	}
}
