/*
 * Lists notice policy items by policy code and send date in simple_policy_info_items rows. The two
 * text views are cached in a PolicyNoticeViewHolder stored as the row tag. A null list counts as
 * empty in getCount.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.notice.vo.NoticePolicyItemVO;

import java.util.List;

/**
 * 保单明细
 */
public class PolicyNoticeAdapter extends BaseAdapter {

	private Context context;
	private List<NoticePolicyItemVO> items;
	/**
	 * Written on every getView call, so it holds the item of the most recently bound row rather
	 * than any selection.
	 */
	private NoticePolicyItemVO currentItem;
	
	public PolicyNoticeAdapter(Context context,List<NoticePolicyItemVO> items){
		this.context = context;
		this.items = items;
	}
	
	public int getCount() {
		return items!=null?items.size():0;
	}

	public Object getItem(int position) {
		return items!=null?items.get(position):0;
	}

	public long getItemId(int position) {
		return items!=null?items.get(position).hashCode():0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		// The list is indexed without a null check; getView runs only for positions below
		// getCount, which is 0 for a null list.
		currentItem = items.get(index);
		PolicyNoticeViewHolder holder = null;
		View view = null;
		
		if(convertView==null){
			holder = new PolicyNoticeViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.simple_policy_info_items, null);
			holder.policyCodeText = (TextView) view.findViewById(R.id.simple_policy_info_code);
			holder.sendTimeText = (TextView) view.findViewById(R.id.simple_policy_info_send_time);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (PolicyNoticeViewHolder) view.getTag();
		}
		// Both values get fixed labels; code 123 shows as "保单号：123".
		holder.policyCodeText.setText("保单号："+currentItem.getPolicyCode());
		holder.sendTimeText.setText("发送日期 ："+currentItem.getSendTime());
		
		return view;
	}
}
