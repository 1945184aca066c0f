/*
 * Renders the owning dialog's items list as text rows. It reads owner.items on every call, so a
 * list swapped in by setItems appears after notifyDataSetChanged. Each row is inflated once and
 * reused through an ItemViewHolder kept in the view's tag.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;

class SelectItemAdapter extends BaseAdapter {
	final SelectListDialog owner;

	SelectItemAdapter(SelectListDialog selectListDialog) {
		owner = selectListDialog;
	}

	@Override
	public int getCount() {
		return owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hash code, so items with equal hashes share an id.
		return owner.items.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder viewHolder = null;
		SelectItemVO item = owner.items.get(position);
		if (convertView == null) {
			viewHolder = new ItemViewHolder(owner);
			convertView = LayoutInflater.from(owner.context)
					.inflate(R.layout.lib_insurance_item, null);
			viewHolder.label = (TextView) convertView.findViewById(R.id.text1);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}
		// The first row gets the "on" background, the last row the "off" one, and every middle row
		// the "over" one. With three items, positions 0, 1 and 2 get on, over and off. With a
		// single item, only the first case applies.
		if (position == 0) {
			viewHolder.label.setBackgroundResource(R.drawable.insurance_lists_on);
		}
		else if (position == (owner.items.size() - 1)) {
			viewHolder.label.setBackgroundResource(R.drawable.insurance_lists_off);
		}
		else {
			viewHolder.label.setBackgroundResource(R.drawable.insurance_lists_over);
		}
		// Shows the value untrimmed, while the click listener reports a trimmed copy.
		viewHolder.label.setText(item.getValue());
		return convertView;
	}

}
