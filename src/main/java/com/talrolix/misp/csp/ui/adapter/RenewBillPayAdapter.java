/*
 * Lists renewal payment records in the policy list row layout: policy number, fee status, main
 * risk name, start date and next due date fill its code, state, product, apply-date and end-date
 * views. The list comes only from the constructor and must be non-null, since count, item and id
 * read it directly. A RenewBillPayHolder in each row's tag avoids repeated lookups.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBillPayItemVO;

import java.util.List;

public class RenewBillPayAdapter extends BaseAdapter {
	private Context context;
	private List<RenewBillPayItemVO> payItems;

	public RenewBillPayAdapter(Context context, List<RenewBillPayItemVO> payItems) {
		this.context = context;
		this.payItems = payItems;
	}

	@Override
	public int getCount() {
		return payItems.size();
	}

	@Override
	public Object getItem(int position) {
		return payItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return payItems.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RenewBillPayHolder holder;
		if (convertView == null) {
			holder = new RenewBillPayHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.policy_list_item, null);
			holder.codeText = (TextView) convertView.findViewById(R.id.policy_list_item_code);
			holder.statusText = (TextView) convertView.findViewById(R.id.policy_list_item_state);
			holder.riskText = (TextView) convertView.findViewById(R.id.policy_list_item_product);
			holder.effectiveDateText = (TextView) convertView.findViewById(R.id.policy_list_item_applydate);
			holder.endDateText = (TextView) convertView.findViewById(R.id.policy_list_item_enddate);
			convertView.setTag(holder);
		} else {
			holder = (RenewBillPayHolder) convertView.getTag();
		}

		// The policy code is shown in full, without masking.
		holder.codeText.setText("保单号" + payItems.get(position).getPolicyCode());
		holder.statusText.setText(payItems.get(position).getFeeStatus());
		holder.riskText.setText(payItems.get(position).getMainRiskName());
		// Values are concatenated as returned, so a null date reads as "null" after the label.
		holder.effectiveDateText.setText("生效日期" + payItems.get(position).getValiDate());
		// When the next due date equals "9999-09-09", the end-date text is cleared instead of
		// being written.
		if (!"9999-09-09".equals(payItems.get(position).getNextDueDate())) {
			holder.endDateText.setText("终止日期" + payItems.get(position).getNextDueDate());
		} else {
			// Clearing matters because a recycled row may still show another item's due date.
			holder.endDateText.setText("");
		}
		return convertView;
	}

}
