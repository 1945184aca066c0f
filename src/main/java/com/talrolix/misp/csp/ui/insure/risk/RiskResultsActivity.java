/*
 * Shows the assessment result passed from RiskAssessmentActivity and confirms it. readIntentExtras
 * must run before initViews, which builds the result line and declaration from those fields.
 * clickOK requires the declaration while it is visible, then resends the same answer list as
 * "0081" with pre set to false. A "200" reply opens InsuranceNoticeActivity with the product id,
 * notice URL and any referral ids present.
 */
package com.talrolix.misp.csp.ui.insure.risk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ListRiskAnswerRequestVO;
import com.talrolix.misp.csp.product.vo.RiskAnswerResponseVO;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.insure.InsuranceNoticeActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class RiskResultsActivity extends AbsActivity {
    private TextView resultText;
    private TextView descText;
    private CheckBox declarationCheckBox;
    private ListRiskAnswerRequestVO listRequest;
    private long productDefineId;
    private long recommendUserId;
    private long recommendAgentId;
    private String noticeUrl;
    private String riskLevel;
    private String name;
    private String riskLevelDesc;
    private String ownerDescription;

    /**
     * Absent long extras default to -1, which onServerMessage uses to leave referral ids out.
     */
    private void readIntentExtras() {
        listRequest = (ListRiskAnswerRequestVO) getIntent().getSerializableExtra("listRiskAnswerRequestVO");
        productDefineId = getIntent().getLongExtra("product_define_vo", -1L);
        recommendUserId = getIntent().getLongExtra("recommendUserId", -1L);
        recommendAgentId = getIntent().getLongExtra("recommendAgentId", -1L);
        noticeUrl = getIntent().getStringExtra("noticeUrl");
        riskLevel = getIntent().getStringExtra("RiskLevel");
        name = getIntent().getStringExtra("Name");
        riskLevelDesc = getIntent().getStringExtra("RiskLevelDesc");
        ownerDescription = getIntent().getStringExtra("OwnerDescription");
    }

    private void initViews() {
        CommonTitleBar commontitlebar = (CommonTitleBar) findViewById(R.id.titlelayout);
        commontitlebar.showBackButton();
        commontitlebar.setTitleName("\u6D4B\u8BC4\u7ED3\u679C");
        resultText = (TextView) findViewById(R.id.resultText);
        descText = (TextView) findViewById(R.id.descText);
        declarationCheckBox = (CheckBox) findViewById(R.id.declarationCheckBox);
        // s is the name plus a separator; String.valueOf turns a missing name into the text
        // "null".
        String s = (new StringBuilder(String.valueOf(name))).append("\u2014\u2014\u2014\u2014").toString();
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder((new StringBuilder(String.valueOf(s))).append(riskLevel).toString());
        // Colors only the risk level: for a name "AB", s has 6 characters and a level "R3" is
        // colored from 6 to 8. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
        spannablestringbuilder.setSpan(new ForegroundColorSpan(0xfffb8420), s.length(), s.length() + riskLevel.length(), 33);
        resultText.setText(spannablestringbuilder);
        if (riskLevelDesc != null) {
            descText.setText(riskLevelDesc);
        }
        if (ownerDescription != null) {
            declarationCheckBox.setText(ownerDescription);
        } else {
            // 4 is View.INVISIBLE; clickOK demands the declaration only while visibility is 0,
            // VISIBLE, so a missing owner description skips that check.
            declarationCheckBox.setVisibility(4);
        }
    }

    public void clickBack(View view) {
        Intent intent = new Intent(this, NewProductDetailsActivity.class);
        // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP, so an existing NewProductDetailsActivity in the
        // task is brought back with the screens above it closed.
        intent.setFlags(0x4000000);
        startActivity(intent);
    }

    public void clickOK(View view) {
        boolean flag = true;
        if (declarationCheckBox.getVisibility() == 0 && !declarationCheckBox.isChecked()) {
            flag = false;
            ToastUtil.showLong(this, "\u8BF7\u786E\u8BA4\u672C\u4EBA\u58F0\u660E");
        }
        if (!flag) {
            return;
        } else {
            LoadingDialog.showCustomLayout(this, null);
            // Switches the same answer list from preliminary to final before sending it.
            listRequest.setPre(false);
            NetApi.sendEncryptedRequest(this, requestHandler, "0081", listRequest);
            return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.c_riskresults);
        readIntentExtras();
        initViews();
    }

    @Override
    public void onServerMessage(Message message) {
        LoadingDialog.dismiss();
        if (message.obj != null && (message.obj instanceof RiskAnswerResponseVO)) {
            RiskAnswerResponseVO riskanswerresponsevo = (RiskAnswerResponseVO) message.obj;
            // Only a "200" answer reply navigates; other replies just close the loading dialog
            // with no message shown.
            if ("200".equals(riskanswerresponsevo.getCode())) {
                Intent intent = new Intent(this, InsuranceNoticeActivity.class);
                intent.putExtra("product_define_vo", productDefineId);
                intent.putExtra("noticeUrl", noticeUrl);
                if (recommendUserId != -1L) {
                    intent.putExtra("recommendUserId", recommendUserId);
                }
                if (recommendAgentId != -1L) {
                    intent.putExtra("recommendAgentId", recommendAgentId);
                }
                startActivity(intent);
                return;
            }
        }
    }
}
