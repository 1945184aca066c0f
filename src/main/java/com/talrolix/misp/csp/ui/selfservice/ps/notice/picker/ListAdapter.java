/*
 * Adapter that exposes the dialog's items list to a ListView as one text row per string. Row views
 * are recycled: each row's tag keeps a ViewHolder with its label, so a reused row needs no new
 * lookup.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;

class ListAdapter extends BaseAdapter {

    final ListPickerDialog dialog;

    ListAdapter(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    private String currentItem;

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
        // Ids come from the string's hashCode, so equal strings share an id.
        return dialog.items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = dialog.items.get(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag supplies the label.
        if (convertView == null) {
            holder = new ViewHolder(dialog);
            convertView = LayoutInflater.from(dialog.context).inflate(R.layout.item_align_center, null);
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(currentItem);
        return convertView;
    }

}
