/*
 * Supplies the rows of SelectItemDialog by reading dialog.items directly, so each call sees the
 * list's current contents. Each row reuses a recycled view and its ItemViewHolder when one is
 * given, shows the item's value and picks a rounded background by position.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;

class ItemAdapter extends BaseAdapter {

    private SelectItemVO currentItem;
    final SelectItemDialog dialog;


    ItemAdapter(SelectItemDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public int getCount() {
        return dialog.items.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so equal items share an id.
        return dialog.items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = dialog.items.get(position);

        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(dialog);
            convertView = LayoutInflater.from(dialog.context).inflate(R.layout.item_select_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.txt_select_item);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The first row gets the top background, the last row the bottom one, and all others the
        // center one. With a single item, the position 0 check wins and that row gets the top
        // background.
        if(position == 0){
            holder.label.setBackgroundResource(R.drawable.list_selector_top);
        }
        else if(position == dialog.items.size()-1){
            holder.label.setBackgroundResource(R.drawable.list_selector_bottom);
        }
        else{
            holder.label.setBackgroundResource(R.drawable.list_selector_center);
        }
        holder.label.setText(currentItem.getValue());
        return convertView;
    }
}
