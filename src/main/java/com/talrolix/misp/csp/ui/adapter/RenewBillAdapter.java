/*
 * Lists renewal bills, and each row shows the payment period, due date, premium, and a checked or
 * unchecked image. Rows reuse their views through a RenewBillHolder tag. On each bind the image
 * follows the item's isChecked flag, so the adapter keeps no selection of its own. The bill list
 * must be non-null, because the count and the items are read from it directly.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.util.NumberUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBillItemVO;

import java.util.List;

public class RenewBillAdapter extends BaseAdapter {

    private Context context;
    private List<RenewBillItemVO> renewBills;
    
    public RenewBillAdapter(Context context, List<RenewBillItemVO> renewBills) {
        this.context = context;
        this.renewBills = renewBills;
    }
    
    @Override
    public int getCount() {
        return renewBills.size();
    }

    @Override
    public Object getItem(int position) {
        return this.renewBills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the bill objects' hashCodes.
        return this.renewBills.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RenewBillHolder holder;
        if (view == null) {
            holder = new RenewBillHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.renew_bill_item, null);
            holder.periodText = (TextView) view.findViewById(R.id.period_text);
            holder.dateText = (TextView) view.findViewById(R.id.date_text);
            holder.premiumText = (TextView) view.findViewById(R.id.premium_text);
            holder.checkImage = (ImageView) view.findViewById(R.id.check_image);
            view.setTag(holder);
        }else {
            holder = (RenewBillHolder) view.getTag();
        }
        
        holder.periodText.setText("交费期数    " + renewBills.get(position).getPolicyPeriod());
        // Both branches set an image, because a recycled row would otherwise keep the previous
        // bill's check state.
        if (renewBills.get(position).isChecked() == false) {
            holder.checkImage.setImageResource(R.drawable.unchecked_image);
        }else {
            holder.checkImage.setImageResource(R.drawable.checked_image);
        }
        // The premium from getStandPrem is converted to a double and passed to
        // NumberUtils.formatDecimal with 2 as the second argument, and the result becomes the
        // premium text.
        holder.premiumText.setText(new StringBuilder().append(NumberUtils.formatDecimal ( renewBills.get(position).getStandPrem().doubleValue(),2 )).toString());
        // The due date is shown as stored, after its label, with no reformatting.
        holder.dateText.setText("应交日期：" + renewBills.get(position).getDutDate());
        return view;
    }

}
