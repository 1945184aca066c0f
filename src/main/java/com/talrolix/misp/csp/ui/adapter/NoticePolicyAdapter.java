/*
 * Lists policies in a notice by product name and policy code, using policy_select_items rows. The
 * view lookups are cached in a NoticePolicyViewHolder stored as the row tag. A null list counts as
 * empty.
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
 * 通知消息保单概要信息
 */
public class NoticePolicyAdapter extends BaseAdapter{

	private List<NoticePolicyItemVO> policies;
	private Context context;
	
	public NoticePolicyAdapter(Context context,List<NoticePolicyItemVO> policies){
		this.policies = policies;
		this.context = context;
	}
	
	public int getCount() {
		return policies!=null?policies.size():0;
	}

	public Object getItem(int position) {
		// Returns the boxed Integer 0 when the list is null.
		return policies!=null?policies.get(position):0;
	}

	public long getItemId(int position) {
		return policies!=null?policies.get(position).hashCode():0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		// The list is indexed without a null check. The list view calls getView only for positions
		// below getCount, which is 0 when the list is null.
		final NoticePolicyItemVO policy = policies.get(index);
		View view = null;
		NoticePolicyViewHolder holder = null;
		
		if(convertView==null){
			holder = new NoticePolicyViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.policy_select_items, null);
			holder.productNameText = (TextView) view.findViewById(R.id.notice_policy_items_product_name);
			holder.policyCodeText = (TextView) view.findViewById(R.id.notice_policy_set_policy_code);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (NoticePolicyViewHolder)view.getTag();
		}
		
		holder.productNameText.setText(policy.getProductName());
		// The code is prefixed with a label, so code 123 shows as "保单号：123".
		holder.policyCodeText.setText("保单号："+policy.getPolicyCode());
		
		return view;
	}
}
