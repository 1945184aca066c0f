/*
 * Shows the file names of a product's or a policy's attachments as a grouped list of single-line
 * rows. Both constructors only pick up getAttachments() from the given detail object, and every
 * adapter method reads that list. getView fills the group_items text view and caches it in an
 * AttachViewHolder kept as the row tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.product.vo.AttachVO;
import com.talrolix.misp.csp.product.vo.ProductDetailVO;

import java.util.List;

public class AttachAdapter extends BaseAdapter{
	private List<AttachVO> attachments;
	private Context context;
	public AttachAdapter(Context context,ProductDetailVO productDetailVO){
		this.context=context;
		this.attachments=productDetailVO.getAttachments();
	}
	public AttachAdapter(Context context,PolicyDetailResponseVO policyDetailResponseVO){
		this.context=context;
		this.attachments=policyDetailResponseVO.getAttachments();
	}
	public int getCount() {
		
		return attachments.size();
	}

	public Object getItem(int position) {
		
		return attachments.get(position);
	}

	public long getItemId(int position) {
		
		return attachments.get(position).hashCode();
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		AttachViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			holder = new AttachViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.group_items, null);
			holder.fileNameText = (TextView) view.findViewById(R.id.group_items_text);
			// The background is picked when a row is first inflated, using the index being built.
			// A lone attachment gets the single style. Otherwise index 0 gets the top style, the
			// last index the bottom style, and the rest the center style; with three attachments,
			// index 0 is top, 1 is center and 2 is bottom.
			if(attachments.size()==1)
				holder.fileNameText.setBackgroundResource(R.drawable.product_list_item_single_bg);
			else{
				if(index==0)
					holder.fileNameText.setBackgroundResource(R.drawable.product_list_item_top_bg);
				else if(index==attachments.size()-1)
					holder.fileNameText.setBackgroundResource(R.drawable.product_list_item_bottom_bg);
				else
					holder.fileNameText.setBackgroundResource(R.drawable.product_list_item_center_bg);
			}
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (AttachViewHolder) view.getTag();
		}
		// Only the file name is rebound on every call; a recycled row keeps the background it was
		// given when it was inflated.
		holder.fileNameText.setText(attachments.get(index).getFileName());
		return view;
	}
}
