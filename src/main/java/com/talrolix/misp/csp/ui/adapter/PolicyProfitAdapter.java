/*
 * Shows each policy profit detail of a response as a row with its policy code, profit rate,
 * yesterday's profit, total amount and total profit. A row is inflated only when no recycled view
 * is offered, and its five text views are then cached in a PolicyProfitHolder set as the view's
 * tag. Every getView call rewrites all five texts from the entry at that position. The response is
 * read on every call, so the list shows whatever it holds at the next redraw.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.R;
import com.talrolix.misp.csp.order.vo.PolicyProfitDetailVO;
import com.talrolix.misp.csp.order.vo.PolicyProfitResponseVO;

public class PolicyProfitAdapter extends BaseAdapter {

	private Context context;
	private PolicyProfitResponseVO response;

	public PolicyProfitAdapter(Context context,
			PolicyProfitResponseVO recommendResponse) {
		this.context = context;
		this.response = recommendResponse;
	}

	@Override
	public int getCount() {
		return response.getPolicyProfits().size();
	}

	@Override
	public Object getItem(int position) {
		return response.getPolicyProfits().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the detail's hashCode, so details with equal hash codes share an id.
		return ((PolicyProfitDetailVO) response.getPolicyProfits().get(position)).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyProfitHolder holder;
		// Lookups run once per inflated row; a recycled view already carries its holder as the
		// tag.
		if (convertView == null) {
			holder = new PolicyProfitHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_profit_list_item, null);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.item_my_profit_code);
			holder.rateView = (TextView) convertView
					.findViewById(R.id.item_my_profit_rate);
			holder.yesterdayProfitView = (TextView) convertView
					.findViewById(R.id.item_my_profit_yesterday);
			holder.totalAmountView = (TextView) convertView
					.findViewById(R.id.item_my_profit_amount);
			holder.totalProfitView = (TextView) convertView
					.findViewById(R.id.item_my_profit_total);
			convertView.setTag(holder);
		} else {
			holder = (PolicyProfitHolder) convertView.getTag();
		}

		holder.codeView.setText(((PolicyProfitDetailVO) response.getPolicyProfits().get(position))
				.getPolicyCode());
		// Appending an empty string turns the value into its string form, so setText shows it as
		// text and never treats a number as a resource id.
		holder.rateView.setText(((PolicyProfitDetailVO) response.getPolicyProfits().get(position))
				.getProfitRate() + "");
		holder.yesterdayProfitView.setText(((PolicyProfitDetailVO) response.getPolicyProfits()
				.get(position)).getYestodayProfit() + "");
		holder.totalAmountView.setText(((PolicyProfitDetailVO) response.getPolicyProfits()
				.get(position)).getTotalAmount() + "");
		holder.totalProfitView.setText(((PolicyProfitDetailVO) response.getPolicyProfits()
				.get(position)).getTotalProfit() + "");
		return convertView;
	}
}
