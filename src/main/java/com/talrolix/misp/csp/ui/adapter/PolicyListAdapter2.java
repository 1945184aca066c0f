/*
 * Lists insurance policies, and each row shows the product, status, policy or application number,
 * a gift mark, dates, a masked bank account and a selection checkbox. updateItems swaps in a new
 * list together with a checkable flag and notifies the list to redraw. getView chooses colours
 * from the status description and chooses which number and dates to show from the state code. The
 * checkbox follows each PolicyListItemVO's selected flag, so selection is stored on the items, not
 * in the views. Rows are inflated once and reused through a PolicyHolder tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.StringUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.csp.util.DateUtil;

import java.util.List;

public class PolicyListAdapter2 extends BaseAdapter {
    private Context context;
    private List<PolicyListItemVO> policies;
    private boolean checkable;
    
    public PolicyListAdapter2(Context context, List<PolicyListItemVO> policies) {
        this.context = context;
        this.policies = policies;
    }

    public void updateItems(List<PolicyListItemVO> policies, boolean checkable) {
        this.policies = policies;
        this.checkable = checkable;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return policies != null ? policies.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return policies != null ? policies.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return policies != null ? policies.get(position).hashCode() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PolicyHolder holder;
        // getCount returns 0 for a null list, so getView only runs with a list present and can
        // read policies directly.
        final PolicyListItemVO pvo = policies.get(position);
        if (view == null) {
            holder = new PolicyHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.policy_list_item2, null);

            holder.statusText = (TextView) view.findViewById(R.id.status_text);
            holder.productNameText = (TextView) view.findViewById(R.id.product_name_text);
            holder.policyNoText = (TextView) view.findViewById(R.id.policy_no_text);
            holder.endDateText = (TextView) view.findViewById(R.id.end_date_text);
            holder.effectiveDateText = (TextView) view.findViewById(R.id.effective_date_text);
            holder.giftText = (TextView) view.findViewById(R.id.gift_text);
            
            holder.bankNameText = (TextView) view.findViewById(R.id.bank_name_text);
            holder.bankAccountText = (TextView) view.findViewById(R.id.bank_account_text);
            
            holder.selectBox = (CheckBox) view.findViewById(R.id.select_button);

            view.setTag(holder);
        }else {
            holder = (PolicyHolder) view.getTag();
        }
        
        
        holder.productNameText.setText(pvo.getProductName());
        if (pvo.getState().equals("01")) {
            holder.statusText.setTextColor(0xffFC8320);
            holder.policyNoText.setTextColor(0xff8AC544);
        }else {
            Logger.debug(PolicyListAdapter2.class, "state:" + pvo.getState() + "    statedesc:" + pvo.getStateDesc());
        }
        // This block runs after the state-code check above, so its colours are the ones shown.
        // Terminated or stopped rows get a dark status and a grey number; every other row gets
        // orange status and a green number.
        if(pvo.getStateDesc().equals("终止") || pvo.getStateDesc().equals("停止")) {
            holder.statusText.setTextColor(0xff282F24);
            holder.policyNoText.setTextColor(0xffC2C2C2);
        }else {
            holder.statusText.setTextColor(0xffFC8320);
            holder.policyNoText.setTextColor(0xff8AC544);
        }
        
        // Comparing with the constant first means a null gift flag counts as not a gift. INVISIBLE
        // keeps the gift label's space so rows line up.
        if ("Y".equals(pvo.getIsGift())) {
            holder.giftText.setVisibility(View.VISIBLE);
        }else {
            holder.giftText.setVisibility(View.INVISIBLE);
        }
        holder.statusText.setText(pvo.getStateDesc());
        // States 11 and 01 show the application number from getSendCode. Every other state shows
        // the policy code, passed through StringUtils.maskIdCard.
        if (pvo.getState().equals("11") || pvo.getState().equals("01")) {
            holder.policyNoText.setText("投保单号" + pvo.getSendCode());
        }else {
            holder.policyNoText.setText("保单号" + StringUtils.maskIdCard(pvo.getPolicyCode()));
        }
        // State 11 puts the apply date in the effective-date view and hides the end date. All
        // other states show both the end date and the validate date. Any null date leaves only the
        // label text.
        if (pvo.getState().equals("11")) {
            if (pvo.getApplyDate() != null) {
                holder.effectiveDateText.setText("投保日期" +  DateUtil.formatDate(pvo.getApplyDate()));
            }else {
                holder.effectiveDateText.setText("投保日期" );
            }
            holder.endDateText.setVisibility(View.GONE);
           
        }else {
            
            String endDate = pvo.getEndDate() != null ? "终止日期" + DateUtil.formatDate(pvo.getEndDate()) : "终止日期";
            holder.endDateText.setText(endDate);
            holder.endDateText.setVisibility(View.VISIBLE);
            String effectiveDate = pvo.getValidateDate() != null ? "生效日期" + DateUtil.formatDate(pvo.getValidateDate()) : "生效日期";
            holder.effectiveDateText.setText(effectiveDate);
        }
    
        // The bank name is appended as is, with no null check.
        holder.bankNameText.setText("银行:"+ pvo.getBankName());
        // Only the first and last four characters of the account are shown
        String bankAccount = (pvo.getBankAccount() != null && pvo.getBankAccount().length() > 4) ? "账号:"+ pvo.getBankAccount().substring(0, 4) + " **** " + pvo.getBankAccount().substring(pvo.getBankAccount().length() - 4)  : "";

        // A null account, or one of four characters or fewer, leaves the text empty. A
        // twelve-character account ABCD1234WXYZ reads 账号:ABCD **** WXYZ.
        holder.bankAccountText.setText(bankAccount);
        
        // Both branches set the state, because a recycled checkbox would otherwise keep the
        // previous row's tick.
        if (pvo.isSelected()) {
            holder.selectBox.setChecked(true);
        }else {
            holder.selectBox.setChecked(false);
        }
        
        return view;
    }

}
