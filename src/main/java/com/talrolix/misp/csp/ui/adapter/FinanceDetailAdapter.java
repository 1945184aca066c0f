/*
 * Lists payout detail items, and each row shows the type, amount, date and settlement rate from a
 * FinanceOmniDetailItemVO. updateItems swaps in a new backing list and calls notifyDataSetChanged
 * so the list redraws; a null list is shown as empty. Each row is inflated once, and its four
 * TextViews are kept in a FinanceDetailHolder tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.finance.vo.FinanceOmniDetailItemVO;

import java.util.List;

public class FinanceDetailAdapter extends BaseAdapter {

    private Context                          context;
    private List<FinanceOmniDetailItemVO>      details;

    public FinanceDetailAdapter(Context context, List<FinanceOmniDetailItemVO> details) {
        this.context = context;
        this.details = details;
    }
    
    /**
     * Stores the reference without copying it, so later changes to the caller's list appear at the
     * next redraw.
     */
    public void updateItems(List<FinanceOmniDetailItemVO> details) {
        this.details = details;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return details != null ? details.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return details != null ? details.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return details != null ? details.get(position).hashCode() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // getCount is 0 when details is null, so the list only asks for a row while this check
        // passes.
        if (details != null) {
            final FinanceOmniDetailItemVO pvo = details.get(position);
            FinanceDetailHolder holder;
            if (view == null) {
                holder = new FinanceDetailHolder(this);
                view = LayoutInflater.from(context).inflate(R.layout.finance_detail_item, null);

                holder.typeText = (TextView) view.findViewById(R.id.type_text);
                holder.amountText = (TextView) view.findViewById(R.id.amount_text);
                holder.dateText = (TextView) view.findViewById(R.id.distri_date_text);
                holder.rateText = (TextView) view.findViewById(R.id.interest_rate_text);
                view.setTag(holder);
            } else {
                holder = (FinanceDetailHolder) view.getTag();
            }

            holder.typeText.setText(pvo.getDistriType());
            holder.amountText.setText(pvo.getDistriAmount());

            // The date is cleared before the check. Otherwise a recycled row whose item has no
            // date would keep the previous item's date.
            holder.dateText.setText("");
            if (pvo.getDistriDate() != null && !pvo.getDistriDate().equals("")) {
                holder.dateText.setText(pvo.getDistriDate());
            }
            
            // The rate is cleared for the same reason. A non-null rate is shown after its label
            // prefix, and a null rate leaves the field blank.
            holder.rateText.setText("");
            if (pvo.getIntRate() != null) {
                holder.rateText.setText("结算利率：" + pvo.getIntRate());
            }
        }
        return view;
    }

}
