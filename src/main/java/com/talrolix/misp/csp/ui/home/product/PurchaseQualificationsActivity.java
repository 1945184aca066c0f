/*
 * Collects the extra purchase conditions a product requires and checks them with the server before
 * the insurance notice. onCreate reads the ProductExtraConditionVO and ids from the intent,
 * initViews finds the title bar, container and prompt, and fillConditions adds one label-and-input
 * row per condition. clickOk, bound from the layout, copies each input into its condition and
 * sends an encrypted check request. A code "200" reply opens InsuranceNoticeActivity with the
 * filled conditions; other codes toast the server message.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ProductExtraConditionVO;
import com.talrolix.misp.csp.product.vo.SellProductECVO;
import com.talrolix.misp.csp.ui.insure.InsuranceNoticeActivity;
import com.talrolix.misp.csp.uw.vo.CheckConditionRequestVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.CommonResponseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 校验购买资格页面
 */
public class PurchaseQualificationsActivity extends AbsActivity {

    private ProductExtraConditionVO extraCondition; // 购买附加条件
    private LinearLayout container;
    private TextView promptText;
    private List<SellProductECVO> productEcs;
    private long productId;
    /**
     * Recommender ids default to -1 when absent, and -1 is never forwarded.
     */
    private long recommendUserId;
    private long recommendAgentId;
    private String noticeUrl;
    /**
     * Kept in the same order as productEcs, so index x of both lists refers to the same condition.
     */
    private List<EditText> inputs = new ArrayList<EditText>(); // 装用户输入的附加条件
    private boolean valid = true;
    /**
     * Chosen once per process by the static block at the end of the class and shared by every
     * instance.
     */
    protected static float textSize;

    private void initViews() {
        CommonTitleBar tb = (CommonTitleBar) findViewById(R.id.purchase_qualifications_title_bar);
        tb.setTitleName("校验购买资格");
        tb.showBackButton();
        container = (LinearLayout) findViewById(R.id.purchase_qualification_container_layout);
        promptText = (TextView) findViewById(R.id.prompt_text);
    }

    private void fillConditions() {
        promptText.setText(extraCondition.getExtraConditionPrompt());
        promptText.setTextSize(textSize);
        promptText.setTextColor(0xFF82847C);
        LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll1.setMargins(0, 5, 0, 5);

        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        leftLp.addRule(RelativeLayout.CENTER_VERTICAL);
        leftLp.setMargins(15, 0, 0, 0);

        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Each row's label gets id 1001, so this rule places the input to the right of the label
        // in its own row; the id repeats across rows, and each rule resolves only among the
        // children of its own RelativeLayout.
        rightLp.addRule(RelativeLayout.RIGHT_OF, 1001);
        rightLp.addRule(RelativeLayout.CENTER_VERTICAL);

        productEcs = extraCondition.getSellProductECs();
        // Requires extraCondition and container to be set, as onCreate does before calling this;
        // one row is added per condition, and none if the list is empty.
        for (int x = 0; x < productEcs.size(); x++) {
            RelativeLayout conditionLayout = new RelativeLayout(this);
            conditionLayout
                    .setBackgroundResource(R.drawable.qulifications_layout_bg);
            TextView leftItem = new TextView(this); // 左边的TextView
            leftItem.setTextColor(0xFFCBCBCB);
            leftItem.setTextSize(textSize);
            leftItem.setText(extraCondition.getSellProductECs().get(x)
                    .getEcNameDesc());
            leftItem.setId(1001);
            conditionLayout.addView(leftItem, leftLp);

            EditText rightItem = new EditText(this); // 右边的EditText
            rightItem.setHint("请输入");
            rightItem.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            rightItem.setBackgroundResource(0);
            rightItem.setHintTextColor(0xFF86C540);
            rightItem.setTextColor(0xFF86C540);
            rightItem.setTextSize(textSize);
            inputs.add(rightItem);
            conditionLayout.addView(rightItem, rightLp);
            container.addView(conditionLayout, ll1);
        }
    }

    public void clickOk(View view) {
        // Stops at the first empty input with a toast and no request, but values of the inputs
        // before it are already written into productEcs. With three conditions and the second one
        // empty, only the first value is stored.
        for (int x = 0; x < productEcs.size(); x++) {
            if (inputs.get(x).getText().toString() == null
                    || inputs.get(x).getText().toString().equals("")) {
                valid = false;
                ToastUtil.showLong(this, "保单号不能为空");
                return;
            } else {
                valid = true;
                productEcs.get(x).setEcValue(
                        inputs.get(x).getText().toString());
            }
        }
        // Reached only when no input was empty.
        if (valid) {
            ProgressDialogHelper.showProgress(this, null);
            CheckConditionRequestVO ccrVo = new CheckConditionRequestVO();
            ccrVo.setSellProductECs(productEcs);
            ccrVo.setAppType("01");
            ccrVo.setClientType("01");
            ccrVo.setProductId(productId);
            // The reply comes back through onServerMessage.
            NetApi.sendEncryptedRequest(this, requestHandler, "0070", ccrVo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_qualification_layout);
        // initViews and fillConditions run after setContentView and after the extras are read,
        // since they look up layout views and read extraCondition.
        extraCondition = (ProductExtraConditionVO) getIntent()
                .getSerializableExtra("extraCondition");
        // Read with default -1; the product id is sent in the check request and forwarded to the
        // next screen.
        productId = getIntent().getLongExtra("productId", -1);
        recommendUserId = getIntent().getLongExtra("recommendUserId", -1);
        recommendAgentId = getIntent().getLongExtra("recommendAgentId", -1);
        noticeUrl = getIntent().getStringExtra("noticeUrl");
        initViews();
        fillConditions();
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        // Replies of any other type are ignored once the progress dialog closes.
        if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
            CommonResponseVO res = (CommonResponseVO) msg.obj;
            if ("200".equals(res.getCode())) {
                Intent intent = new Intent(this,
                        InsuranceNoticeActivity.class);
                intent.putExtra("product_define_vo", productId);
                intent.putExtra("noticeUrl", noticeUrl);
                if (recommendUserId != -1) {
                    intent.putExtra("recommendUserId", recommendUserId);
                }
                if (recommendAgentId != -1) {
                    intent.putExtra("recommendAgentId",recommendAgentId);
                }
                // The conditions carry the values entered in clickOk, so the next screen gets them
                // inside extraConditionVO.
                extraCondition.setSellProductECs(productEcs);
                intent.putExtra("extraConditionVO", extraCondition);
                startActivity(intent);
            } else {
                ToastUtil.showLong(this, res.getShowMessage());
            }
        }
    }

    static {
        // Screen width picks the size: above 700 gives 15, 601 to 700 gives 14, 501 to 600 gives
        // 15, and 500 or less gives 14. For example, a width of 640 gives 14.
        if (ScreenMetrics.getScreenWidth() > 700) {
            textSize = 15;
        } else if (ScreenMetrics.getScreenWidth() > 600) {
            textSize = 14;
        } else if (ScreenMetrics.getScreenWidth() > 500) {
            textSize = 15;
        } else {
            textSize = 14;
        }
    }
}
