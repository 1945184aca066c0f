/*
 * Backs a list of policies held with other companies, each row showing company, state, product,
 * start and end dates and a selection icon. The list and a swipe flag come from the constructor or
 * setData, and getView reads both on every bind; setData does not notify, so callers must call
 * notifyDataSetChanged. Recycled rows carry an OtherPolicyHolder in their tag, and each bind
 * resets scroll, icon, colours and texts so nothing carries over from a row's previous item.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyItemVO;

import java.util.List;

public class OtherPolicyAdapter extends BaseAdapter{

	private Context context;
	private List<OtherCompanyPolicyItemVO> policies;
	/**
	 * Read on each bind to pick the horizontal scroll of every row's swipe layout.
	 */
	private boolean showSwipe;//是否要显示向左滑动， 
	public OtherPolicyAdapter(Context context,List<OtherCompanyPolicyItemVO> policies, boolean showSwipe){
		this.context = context;
		this.policies = policies;
		this.showSwipe = showSwipe;
	}

	public void setData(List<OtherCompanyPolicyItemVO> policies, boolean showSwipe) {
		this.policies = policies;
		this.showSwipe = showSwipe;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows and getView's null guard
		// is not reached through it.
		return policies != null ? policies.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return policies != null ? policies.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return policies != null ? policies.get(position).hashCode() : -1 ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(policies == null) return null;
		OtherPolicyHolder holder;
		if(convertView == null){
			holder = new OtherPolicyHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.other_policy_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.policy_list_item_code);
			holder.stateText = (TextView) convertView.findViewById(R.id.policy_list_item_state);
			holder.productText = (TextView) convertView.findViewById(R.id.policy_list_item_product);
			holder.dateText = (TextView) convertView.findViewById(R.id.policy_list_item_applydate);
			holder.endDateText = (TextView) convertView.findViewById(R.id.policy_list_item_enddate);
			holder.swipeLayout     = (LinearLayout) convertView.findViewById(R.id.other_policy_swipe_layout);		
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.other_policy_select_icon);
			convertView.setTag(holder);
		} else {
			holder = (OtherPolicyHolder) convertView.getTag();
		}
		
		// scrollTo(-80, 0) shifts the swipe layout's content 80 pixels right and scrollTo(0, 0)
		// restores it; both branches set a value because a recycled row may hold the other offset.
		if (showSwipe) {
			holder.swipeLayout.scrollTo(-80, 0);
		} else {
			holder.swipeLayout.scrollTo(0, 0);
		}
		// The icon follows the item's selected flag on each bind, since a recycled row may still
		// show another item's icon.
		if (policies.get(position).isSelected()) {
			holder.selectIcon.setImageResource(R.drawable.select_yes);
			policies.get(position).setSelected(true);
		} else {
			holder.selectIcon.setImageResource(R.drawable.select_no);
			policies.get(position).setSelected(false);
		}
		
		// Only an exact "终止" state gets the first colour pair; any other state, including null,
		// gets the second.
		if("终止".equals(policies.get(position).getPolicyState())){
			holder.stateText.setTextColor(0xFF282F24);
			holder.nameText.setTextColor(0xFFC2C2C2);
		}else{
			holder.stateText.setTextColor(0xFFFC8320);
			holder.nameText.setTextColor(0xFF8AC544);
		}
		holder.stateText.setText(policies.get(position).getPolicyState());
		holder.nameText.setText(policies.get(position).getCompanyName());
		// Dates are concatenated as returned, so a null date reads as "null" after its label.
		holder.dateText.setText("生效日期" + policies.get(position).getValidateDate());
		holder.endDateText.setText("终止日期" + policies.get(position).getEndDate());
		holder.productText.setText(policies.get(position).getProductName());
		
		return convertView;
	}
}
