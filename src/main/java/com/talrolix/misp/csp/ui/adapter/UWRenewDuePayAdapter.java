/*
 * Shows due renewal payments, using the same row layout as the due-payment list. Each row has the
 * policy code, fee status, main risk name and premium. Child views are cached in a
 * UWRenewDuePayViewHolder stored as each row's tag and rebound on every getView call. The item
 * list is set once by the constructor and has no replace method.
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
import com.talrolix.misp.csp.renew.vo.UWRenewDuePayItemVO;

import java.util.List;

public class UWRenewDuePayAdapter extends BaseAdapter {
	private List<UWRenewDuePayItemVO> items ;
	private Context context;
	
	public UWRenewDuePayAdapter(Context context,List<UWRenewDuePayItemVO> items){
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// The list given to the constructor must not be null, since size() is called on it without
		// a check.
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
		UWRenewDuePayViewHolder holder;
		if(null == convertView){
			holder = new UWRenewDuePayViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_renewduepay_item, null);
			holder.policyCodeView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_policycode);
			holder.feeStatusView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_feestatus);
			holder.riskNameView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_riskname);
			holder.dueDateView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_duedate);
			holder.premiumView = (TextView)convertView.findViewById(R.id.activity_renewduepay_item_premium);
			convertView.setTag(holder);
		}else{
			holder = (UWRenewDuePayViewHolder)convertView.getTag();
		}
		holder.policyCodeView.setText("保单号"+items.get(position).getPolicyCode());
		holder.feeStatusView.setText(items.get(position).getFeeStatus());
		holder.riskNameView.setText(items.get(position).getMainRiskName());
		// The due date view is made INVISIBLE on every bind, so it keeps its space in the layout
		// but is not shown, even though its text is still filled below.
		holder.dueDateView.setVisibility(View.INVISIBLE);
		holder.dueDateView.setText("应交日期:"+items.get(position).getDueDate());
		
		// Cleared first; the premium text is set only when the item has a premium value.
		holder.premiumView.setText("");
		if(items.get(position).getDuePayPrem() != null && !"".equals(items.get(position).getDuePayPrem())){
			holder.premiumView.setText("￥"+NumberUtils.formatDecimal(items.get(position).getDuePayPrem().doubleValue(), 2));
		}
		return convertView;
	}
}
