/*
 * Supplies the rows of the first-level address list from the activity's provinces list, one
 * address_layout row per entry showing its area name. getView inflates a new row only when the
 * list offers no recycled view, and it stores an AddressViewHolder in the row's tag so that a
 * reused row skips the TextView lookup.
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

class AddressAdapter extends BaseAdapter{

	final AddressActivity activity;
	
	private LayoutInflater inflater;
	List<AddressPo> addresses;
	
	public AddressAdapter(AddressActivity activity, Context context, List list){
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.addresses = list;
	}
	
	/**
	 * Reads activity.provinces on every call, not the list passed in.
	 */
	@Override
	public int getCount() {
		return activity.provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		if (convertView == null) {
			holder = new AddressViewHolder(this.activity);
			// Inflated with a null parent, so the row is not attached here; the ListView attaches
			// the returned view itself.
			convertView = inflater.inflate(R.layout.address_layout, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.address_text);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		holder.nameView.setText((activity.provinces.get(position)).getAreaName());

		return convertView;
	}

}
