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

/**
 * Unlike the short-address adapters, this one does no reordering.
 */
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
	public Object getItem(int arg0) {
		return activity.provinces.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		AddressViewHolder holder;
		if (arg1 == null) {
			holder = new AddressViewHolder(this.activity);
			arg1 = inflater.inflate(R.layout.address_layout, null);
			holder.nameView = (TextView) arg1.findViewById(R.id.address_text);
			arg1.setTag(holder);
		} else {
			holder = (AddressViewHolder) arg1.getTag();
		}
		holder.nameView.setText((activity.provinces.get(arg0)).getAreaName());

		return arg1;
	}

}
