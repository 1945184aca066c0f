/*
 * Lists policy profit entries, and each row shows the rate, profit amount, date and type from a
 * PolicyProfitItemVO. Rows are inflated once and reused through a ProfitHolder tag. getView hides
 * the rate and its label when an item has no rate, and rewrites the profit date before showing it.
 * updateItems replaces the list reference the adapter reads from.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyProfitItemVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProfitAdapter extends BaseAdapter {

    private Context                          context;
    private List<PolicyProfitItemVO>         profits;

    public ProfitAdapter(Context context, List<PolicyProfitItemVO> profits) {
        this.context = context;
        this.profits = profits;
    }
    
    public void updateItems(List<PolicyProfitItemVO> profits) {
        this.profits = profits;
    }

    @Override
    public int getCount() {
        return profits != null ? profits.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list gives a null item here and an id of -1 below.
        return profits != null ? profits.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return profits != null ? profits.get(position).hashCode() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // With no list getCount is 0, so this early return is not reached for a row the list asked
        // for.
        if (profits == null) {
            return null;
        }
        ProfitHolder holder;
        if (view == null) {
            holder = new ProfitHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.profit_item, null);

            holder.rateText = (TextView) view.findViewById(R.id.rate_text);
            holder.profitText = (TextView) view.findViewById(R.id.profit_text);
            holder.dateText = (TextView) view.findViewById(R.id.profit_date_text);
            holder.typeText = (TextView) view.findViewById(R.id.profit_type_text);
            holder.rateLabel = (TextView) view.findViewById(R.id.rate_label);

            view.setTag(holder);
        } else {
            holder = (ProfitHolder) view.getTag();
        }
        
        // A null rate hides both the value and its label with INVISIBLE, which keeps their space
        // in the row, and both are made visible again when a rate exists.
        if (profits.get(position).getProfitRate() != null) {
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLabel.setVisibility(View.VISIBLE);
            holder.rateText.setText(profits.get(position).getProfitRate());
        } else {
            holder.rateText.setVisibility(View.INVISIBLE);
            holder.rateLabel.setVisibility(View.INVISIBLE);
        }
        
        // StringBuilder.append turns the profit into text whatever its declared type.
        holder.profitText.setText(new StringBuilder().append(profits.get(position).getProfit()).toString());
        
        // Profit dates come as yyyyMMdd and are shown as yyyy-MM-dd
        SimpleDateFormat fromFormat =new SimpleDateFormat("yyyyMMdd");
        // The input must be an eight-digit yyyyMMdd string. If parsing fails, the date text shows
        // the string as given.
        SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over into the next year instead of throwing.
            date = fromFormat.parse(profits.get(position).getProfitDate());
            String dateStr=toFormat.format(date);
            holder.dateText.setText(dateStr);
        } catch (ParseException e) {
            // If parsing fails, the date text falls back to the stored string, so the row still
            // shows a date.
            holder.dateText.setText(profits.get(position).getProfitDate());
            e.printStackTrace();
        }
        
        holder.typeText.setText(profits.get(position).getProfitType());
        
        return view;
    }
}
