/*
 * Shows orders with product name, coloured state text, a client-type icon, premium and submit
 * time. The constructor takes no list, so the adapter is empty until setOrders supplies one and
 * calls notifyDataSetChanged. getView inflates policy_items once per recycled row, caches five
 * views in an OrderListViewHolder kept as the tag, and restyles the row from the order at the
 * index.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OrderListItemVO;
import com.talrolix.misp.csp.util.DateUtil;

import java.util.List;

/**
 * 保单信息适配器
 */
public class OrderListAdapter extends BaseAdapter{
	private List<OrderListItemVO> orders;
	private Context context;
	
	public OrderListAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Replacing the list also triggers a redraw; passing null empties the list view, because
	 * getCount then returns 0.
	 */
	public void setOrders(List<OrderListItemVO> orders){
		this.orders = orders;
		this.notifyDataSetChanged();//刷新显示
	}

	public int getCount() {
		return orders!=null?orders.size():0;
	}

	public Object getItem(int position) {
		// Returns the boxed Integer 0 when no list has been set.
		return orders!=null?orders.get(position):0;
	}

	public long getItemId(int position) {
		return orders!=null?orders.get(position).hashCode():0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		if(orders!=null){
			View view = null;
			OrderListViewHolder holder = null;
			OrderListItemVO order = orders.get(index);
			if(convertView==null){
				holder = new OrderListViewHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.policy_items, null);
				holder.stateText = (TextView) view.findViewById(R.id.policy_items_state);
				holder.productNameText = (TextView) view.findViewById(R.id.policy_items_product_name);
				holder.premText = (TextView) view.findViewById(R.id.policy_items_prem);
				holder.submitTimeText = (TextView) view.findViewById(R.id.policy_items_time);
				holder.clientTypeIcon = (ImageView) view.findViewById(R.id.order_status_apply_item_icon);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(OrderListViewHolder)view.getTag();
			}
			holder.productNameText.setText(order.getProductName());
			
			// The state code picks an ARGB text colour: states 01, 02 and 04 get 0xfffc8320, and
			// states 03, 21 and 05 get 0xff282f24. Any other state leaves whatever colour the
			// recycled row already had.
			if(order.getState().equals("01")){
				holder.stateText.setTextColor(0xfffc8320);
			}else if(order.getState().equals("02")){
				holder.stateText.setTextColor(0xfffc8320);
			}else if(order.getState().equals("03")){
				holder.stateText.setTextColor(0xff282f24);
			}else if(order.getState().equals("21")){
				holder.stateText.setTextColor(0xff282f24);
			}else if(order.getState().equals("04")){
				holder.stateText.setTextColor(0xfffc8320);
			}else if(order.getState().equals("05")){
				holder.stateText.setTextColor(0xff282f24);
			}
			
			// States 01 and 02 use the "no" icon variants, and every other state uses the plain
			// ones. Within each group, client types 01 to 04 each pick one drawable; for example,
			// state 03 with client type 02 shows order_status_client_submit. The state is
			// dereferenced directly, while the client-type checks put the constant first, so a
			// null client type matches no branch. An unmatched client type leaves the icon
			// unchanged.
			if(order.getState().equals("01")||order.getState().equals("02")){
				if("01".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_no_self_processing);
				}else if("02".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_no_submit);
				}else if("03".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_no_proxy_other);
				}else if("04".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_no_proxy);
				}
			}else{//其他状态
				if("01".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_self_processing);
				}else if("02".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_submit);
				}else if("03".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_proxy_other);
				}else if("04".equals(order.getClientType())){
					holder.clientTypeIcon.setImageResource(R.drawable.order_status_client_proxy);
				}
			}
			holder.stateText.setText(order.getStateDesc());
			// The premium is prefixed with the yuan sign; a premium of 120.5 shows as "￥120.5".
			holder.premText.setText("￥"+order.getPrem());
			// The label is joined to the formatted time with no separator between them.
			holder.submitTimeText.setText("提交时间"+DateUtil.formatDateTime(order.getSubmitTime()));
			return view;
		}
		
		
		
		// Reached only when no order list has been set; the offered view is returned as is.
		return convertView;
	}

}
