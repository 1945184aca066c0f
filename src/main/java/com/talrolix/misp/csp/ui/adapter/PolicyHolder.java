/*
 * Caches the views of one policy row: product, status, numbers, gift mark, dates, bank details,
 * and a selection checkbox that, unlike the other fields, is public.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public class PolicyHolder {
    public PolicyHolder(PolicyListAdapter2 adapter) {
        this.adapter = adapter;
    }
    final PolicyListAdapter2 adapter;
    TextView productNameText;
    TextView statusText;
    TextView policyNoText;
    TextView giftText;
    TextView endDateText;
    TextView effectiveDateText;
    
    TextView bankNameText;
    TextView bankAccountText;
    
    public CheckBox selectBox;
    
}
