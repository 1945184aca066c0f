/*
 * Lists company organs by abbreviated name and address. Every method re-reads
 * organs.getListCompanyOrganVo(), so the rows follow whatever list that object holds when the list
 * view asks. getView inflates product_company_depart_items once per recycled row, caches both text
 * views in a CompanyOrganViewHolder stored as the tag, then fills them from the entry at the
 * index.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.CompanyOrgansVo;

public class CompanyOrganAdapter extends BaseAdapter{
	CompanyOrgansVo organs;
	Context context;
	public CompanyOrganAdapter(Context context,CompanyOrgansVo organs){
		this.context=context;
		this.organs=organs;
	}
	public int getCount() {
		return organs.getListCompanyOrganVo().size();
	}

	public Object getItem(int position) {
		return organs.getListCompanyOrganVo().get(position);
	}

	public long getItemId(int position) {
		return organs.getListCompanyOrganVo().get(position).hashCode();
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		CompanyOrganViewHolder holder = null;
		View view = null;
		if(convertView==null){
			holder = new CompanyOrganViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.product_company_depart_items, null);
			holder.abbrNameText = (TextView) view.findViewById(R.id.product_company_depart_items_name);
			holder.addressText = (TextView) view.findViewById(R.id.product_company_depart_items_address);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (CompanyOrganViewHolder) view.getTag();
		}
		// Both fields come from the same list entry; for index 2, the name and the address are
		// read from element 2 of the organ list.
		holder.abbrNameText.setText(organs.getListCompanyOrganVo().get(index).getAbbrName());
		holder.addressText.setText(organs.getListCompanyOrganVo().get(index).getAddress());
		return view;
	}

}
