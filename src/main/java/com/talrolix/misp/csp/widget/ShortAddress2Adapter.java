/*
 * Adapter for the ShortAddress2Activity lists. The constructor reorders the given list in place so
 * that the 直辖市 entry comes first, and it then keeps that same list as its data. getView shows each
 * entry's area name in an address_layout row and reuses rows through ShortAddress2ViewHolder tags.
 */
package com.talrolix.misp.csp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.AddressPo;

import java.util.List;

class ShortAddress2Adapter extends BaseAdapter{

	final ShortAddress2Activity activity;
	
	private LayoutInflater inflater;
	List<AddressPo> addresses;
	private AddressPo municipality;
	
	public ShortAddress2Adapter(ShortAddress2Activity activity, Context context, List list){
		this.activity = activity;
		// move the "直辖市" entry to the top of the list
		if (list != null && list.size() > 0){
			// The list is copied to an array, cleared and refilled, so the caller's own list
			// object is reordered; for example, [A, 直辖市, B] becomes [直辖市, A, B].
			Object[] objects = list.toArray();
			list.clear();
			for (int i = 0; i < objects.length; i++){
				AddressPo po = (AddressPo)objects[i];
				if (!po.getAreaName().equals("直辖市"))
					list.add(po);
				else
					this.municipality = po;
			}
			// municipality ends up holding only the last 直辖市 entry seen, so with duplicates only
			// that one is put back at index 0 and the others drop out.
			if (municipality != null){
				list.add(0, municipality);
			}
		}
		
		inflater = LayoutInflater.from(context);
		// A null list skips the reordering and is stored as it is, so getCount requires the caller
		// to pass a non-null list.
		this.addresses = list;
	}
	
	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShortAddress2ViewHolder holder;
		if (convertView == null) {
			holder = new ShortAddress2ViewHolder(this.activity);
			convertView = inflater.inflate(R.layout.address_layout, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.address_text);
			convertView.setTag(holder);
		} else {
			holder = (ShortAddress2ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(addresses.get(position).getAreaName());

		return convertView;
	}
}
