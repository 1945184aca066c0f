/*
 * Lists fund holdings, and each row shows the fund name, accumulated units, and buy and sell
 * prices from a FinanceUnitLinkNowVO. updateItems replaces the backing list and notifies the list
 * to redraw; a null list counts as empty. Views are looked up once per inflated row and kept in a
 * FundHolder tag. Each bind resets colours, labels and visibility as well as values, so a recycled
 * row shows only the current fund.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkNowVO;

import java.util.List;

public class FundAdapter extends BaseAdapter {

    private Context                          context;
    private List<FinanceUnitLinkNowVO>       funds;

    public FundAdapter(Context context, List<FinanceUnitLinkNowVO> funds) {
        this.context = context;
        this.funds = funds;
    }
    
    public void updateItems(List<FinanceUnitLinkNowVO> funds) {
        this.funds = funds;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return funds != null ? funds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return funds != null ? funds.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return funds != null ? funds.get(position).hashCode() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // getCount returns 0 for a null list, so getView is only reached for a row while funds is
        // present.
        if (funds != null) {
            final FinanceUnitLinkNowVO fvo = funds.get(position);
            FundHolder holder;
            if (view == null) {
                holder = new FundHolder(this);
                view = LayoutInflater.from(context).inflate(R.layout.finance_fund_item, null);

                holder.fundNameText = (TextView) view.findViewById(R.id.fund_name_text);
                holder.unitsText = (TextView) view.findViewById(R.id.units_text);
                holder.hiddenText = (TextView) view.findViewById(R.id.hidden_seperator_text);
                holder.buyPriceLabel = (TextView) view.findViewById(R.id.buy_price_label_text);
                holder.sellPriceLabel = (TextView) view.findViewById(R.id.sell_price_label_text);
                holder.buyPriceText = (TextView) view.findViewById(R.id.buy_price_text);
                holder.sellPriceText = (TextView) view.findViewById(R.id.sell_price_text);
                view.setTag(holder);
            } else {
                holder = (FundHolder) view.getTag();
            }
            
            // The separator is hidden and the name colour reset on every bind, so a row looks the
            // same whichever earlier row its view came from.
            holder.hiddenText.setVisibility(View.GONE);
            // The colour is an ARGB int: 0xff000000 is fully opaque black.
            holder.fundNameText.setTextColor(0xff000000);
            
            holder.fundNameText.setText(fvo.getFundName());
            // Appends the units suffix to the accumulated units, so 12 units display as 12份.
            holder.unitsText.setText(new StringBuilder().append(fvo.getAccumUnits()).append("份").toString());
            
            holder.buyPriceText.setText(fvo.getPurcPrice());
            holder.sellPriceText.setText(fvo.getSellPrice());
            // 0xffff0000 is fully opaque red, used only for the sell price.
            holder.sellPriceText.setTextColor(0xffff0000);
            
            holder.buyPriceLabel.setText("买入价格: ");
            // The sell label is forced visible on every bind instead of relying on the layout's
            // default.
            holder.sellPriceLabel.setVisibility(View.VISIBLE);
            holder.sellPriceLabel.setText("卖出价格: ");
        }
        return view;
    }

}
