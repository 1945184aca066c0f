/*
 * Read-only view of one policy from another insurer, passed in as a serialized
 * OtherCompanyPolicyItemVO under the itemVO extra. onCreate must bind the views in initViews
 * before fillData writes the item's fields into them. When the item is missing, the labels keep
 * whatever the layout gives them. The title bar's right button goes to DetailEditClickListener,
 * which receives this activity and so can reach the package-private policyItem. No server request
 * is made, so onServerMessage is empty.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyItemVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 其他保障详情
 */
public class OtherPolicyDetailActivity extends AbsActivity {

    private TextView companyNameText;
    private TextView policyStateText;
    private TextView validateDateText;
    private TextView endDateText;
    private TextView paymentWayText;
    private TextView insuredLiabilityText;
    private TextView policyCodeText;
    private TextView productNameText;
    private TextView amountText;
    private TextView paymentPeriodText;
    private TextView periodPremText;
    /**
     * Package-private, and null until onCreate reads the itemVO extra.
     */
    OtherCompanyPolicyItemVO policyItem= null;
    
    private void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.policy_datails_common_title);
        titleBar.showBackButton();
        titleBar.setTitleName("保障详情");
        titleBar.setRightImage(R.drawable.edit);
        titleBar.setRightTextClickListener(new DetailEditClickListener(this));

        companyNameText = (TextView) findViewById(R.id.company_text);
        validateDateText = (TextView) findViewById(R.id.validate_date);
        endDateText = (TextView) findViewById(R.id.end_text);
        paymentWayText = (TextView) findViewById(R.id.payment_way);
        insuredLiabilityText = (TextView) findViewById(R.id.insured_liability);
        policyCodeText = (TextView) findViewById(R.id.number_text);
        productNameText = (TextView) findViewById(R.id.name_text);
        amountText = (TextView) findViewById(R.id.amount_text);
        paymentPeriodText = (TextView) findViewById(R.id.paymentPeriod_text);
        periodPremText = (TextView) findViewById(R.id.periodyPrem_text);
        // Every field used by fillData must be bound here, or fillData would dereference a null
        // view.
        policyStateText = (TextView)findViewById(R.id.state_title);  
    }
    
    private void fillData(){
        // A null item skips all writes, so a missing extra leaves the screen showing the layout's
        // defaults.
        if (policyItem != null) {
            companyNameText.setText(policyItem.getCompanyName());
            validateDateText.setText(policyItem.getValidateDate());
            endDateText.setText(policyItem.getEndDate());
            paymentWayText.setText(policyItem.getPaymentWay());
            insuredLiabilityText.setText(policyItem.getInsuredLiability());
            policyCodeText.setText(policyItem.getPolicyCode());
            productNameText.setText(policyItem.getProductName());
            amountText.setText(policyItem.getAmount());
            paymentPeriodText.setText(policyItem.getPaymentPeriod());
            periodPremText.setText(policyItem.getPeriodPrem());
            policyStateText.setText(policyItem.getPolicyState());
            // The state is compared literally with 终止. A match gets text color 0xff282f24; any
            // other state, null included, gets 0xfffc8320.
            if("终止".equals(policyItem.getPolicyState())){
                policyStateText.setTextColor(0xff282f24);
            }else{
                policyStateText.setTextColor(0xfffc8320);
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherpolicy_detail);
        // getSerializableExtra returns null when no itemVO was supplied, and fillData allows for
        // that.
        policyItem = (OtherCompanyPolicyItemVO) getIntent().getSerializableExtra("itemVO");
        initViews();
        fillData();
    }

    @Override
    public void onServerMessage(Message message) {
       
    }
    

}
