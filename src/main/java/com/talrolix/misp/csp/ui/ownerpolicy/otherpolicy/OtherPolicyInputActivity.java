/*
 * Form for adding a policy from another insurer, or editing one when an itemVO extra is passed.
 * Each chosen value is kept twice: display text and a view tag, and the tag is what is sent. So
 * the company, dates, payment way and liability tags must be set by fillForm, the pickers'
 * listeners or onActivityResult before submitPolicy reads them. submitPolicy sends request 0101
 * for a new policy and 0111 for an edit. A 200 reply sets OwnerPolicyActivity's refresh flag and
 * returns to OtherPolicyListAcitivity.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyItemVO;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyRequestVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectDialog;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.util.SelectItemListBuilder;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ListenSizeRelative;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.List;

/**
 * 输入其他保险公司保单
 */
public class OtherPolicyInputActivity extends AbsActivity {
    /**
     * Package-private, so the listener classes in this package that receive this activity can
     * reach these views.
     */
    TextView companyNameText;
    TextView startDateText;
    TextView endDateText;
    TextView paymentWayText;
    TextView insuredLiabilityText;
    EditText policyCodeEdit;
    EditText productNameEdit;
    EditText amountEdit;
    EditText paymentPeriodEdit;
    EditText periodPremEdit;

    private CommonTitleBar titleBar;
    private Button submitButton;
    private DateSelectDialog startDatePicker;
    private DateSelectDialog endDatePicker;
    private SelectListDialog paymentWayPicker;
    private SelectListDialog liabilityPicker;
    private OtherCompanyPolicyItemVO policyItem;
    RelativeLayout bottomLayout;
    private OverScrollView scrollView;
    private ListenSizeRelative rootLayout;
    /**
     * Limits the scroll view sizing in onWindowFocusChanged to the first focus change.
     */
    private boolean needsLayout = true;
    private int screenHeight;
    /**
     * Kept in step with paymentWayNames: entry i of each array describes the same choice, and both
     * are passed together to toSelectItems. Any edit must keep the same length and order in both.
     */
    private String[] paymentWayIds = new String[] { "5", "1", "2", "3", "4", "0" };
    private String[] paymentWayNames = new String[] { "一次性交清", "年交", "半年交", "季交", "月交", "无关或不确定" };
    /**
     * Same pairing rule as the payment way arrays, here for the liability picker.
     */
    private String[] liabilityIds = new String[] { "01", "02", "03", "04", "05", "06", "07" };
    private String[] liabilityNames = new String[] { "寿险保障", "一般重疾保障", "癌症保障", "意外保障", "交通意外保障", "一般医疗", "意外医疗" };

    private void initViews() {
        // The keyboard starts hidden, and the window resizes when it opens, which changes
        // rootLayout's size and so reaches ScrollVisibilityListener.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Full display height, kept for the scroll view height worked out in onWindowFocusChanged.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        titleBar = (CommonTitleBar) findViewById(R.id.other_policy_input_titlebar);
        // policyItem must already be read from the intent, as onCreate does, for the edit title to
        // appear.
        if (policyItem != null) {
            titleBar.setTitleName("编辑保单");
        } else
            titleBar.setTitleName("添加保单");
        titleBar.showBackButton();
        scrollView = (OverScrollView) findViewById(R.id.scrollView);
        rootLayout = (ListenSizeRelative) findViewById(R.id.root);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);

        rootLayout.setOnSizeChangeListener(new ScrollVisibilityListener(this));

        companyNameText = (TextView) findViewById(R.id.company_text);
        startDateText = (TextView) findViewById(R.id.start_date);
        endDateText = (TextView) findViewById(R.id.end_text);
        paymentWayText = (TextView) findViewById(R.id.payment_method);
        insuredLiabilityText = (TextView) findViewById(R.id.insurance_liability);
        policyCodeEdit = (EditText) findViewById(R.id.number_edit);
        policyCodeEdit.setOnTouchListener(new PolicyCodeTouchListener(this));
        productNameEdit = (EditText) findViewById(R.id.name_text);
        productNameEdit.setOnTouchListener(new ProductNameTouchListener(this));
        amountEdit = (EditText) findViewById(R.id.amount_edit);
        amountEdit.setOnTouchListener(new AmountTouchListener(this));
        paymentPeriodEdit = (EditText) findViewById(R.id.paymentPeriod_edit);
        paymentPeriodEdit.setOnTouchListener(new PaymentPeriodTouchListener(this));
        periodPremEdit = (EditText) findViewById(R.id.periodyPrem_edit);
        periodPremEdit.setOnTouchListener(new PeriodPremTouchListener(this));
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new SaveClickListener(this));
    }
    
    /**
     * Copies an existing policy into the form. Names go into text and ids into tags, since
     * submitPolicy reads tags for the company, payment way and liability. For both dates the same
     * string serves as text and tag.
     */
    private void fillForm(OtherCompanyPolicyItemVO policy){
        companyNameText.setText(policy.getCompanyName());
        policyCodeEdit.setText(policy.getPolicyCode());
        companyNameText.setTag(policy.getCompanyId());
        productNameEdit.setText(policy.getProductName());
        amountEdit.setText(policy.getAmount());
        paymentPeriodEdit.setText(policy.getPaymentPeriod());
        periodPremEdit.setText(policy.getPeriodPrem());
        startDateText.setText(policy.getValidateDate());
        startDateText.setTag(policy.getValidateDate());
        endDateText.setTag(policy.getEndDate());
        endDateText.setText(policy.getEndDate());
        paymentWayText.setText(policy.getPaymentWay());
        paymentWayText.setTag(policy.getPaymentWayId());
        insuredLiabilityText.setText(policy.getInsuredLiability());
        insuredLiabilityText.setTag(policy.getInsuredLiabilityId());
    }

    /**
     * Builds the request from the form. Each tag is read with toString directly, so all five
     * tagged views need a tag before this runs. A new policy gets its tags only from the pickers
     * and the company list.
     */
    final void submitPolicy(){
        LoadingDialog.showCustomLayout(this, null);
        OtherCompanyPolicyRequestVO requestVO = new OtherCompanyPolicyRequestVO();
        requestVO.setCompanyId(companyNameText.getTag().toString());
        requestVO.setPolicyCode(policyCodeEdit.getText().toString());
        if (policyItem != null) {
            // Only an edit carries the policy id, and the same policyItem test picks request 0111
            // over 0101 below.
            requestVO.setPolicyId(Long.valueOf(policyItem.getPolicyId()));
        }
        requestVO.setProductName(productNameEdit.getText().toString());
        requestVO.setAmount(amountEdit.getText().toString());
        requestVO.setPeriodPrem(periodPremEdit.getText().toString());
        requestVO.setPaymentPeriod(paymentPeriodEdit.getText().toString());
        requestVO.setValidateDate(startDateText.getTag().toString());
        requestVO.setEndDate(endDateText.getTag().toString());
        requestVO.setPaymentWay(paymentWayText.getTag().toString());
        requestVO.setInsuredLiability(insuredLiabilityText.getTag().toString());
        if (policyItem != null) {
            NetApi.sendEncryptedRequest(this, requestHandler, "0111",
                    requestVO);
        } else
            NetApi.sendEncryptedRequest(this, requestHandler, "0101",
                    requestVO);
    }
    
    // 选择输入保险公司
    public void clickCompanyName(View v) {
        // Highlights the field, then opens CompanyListActivity with request code 101. The pick
        // comes back through onActivityResult.
        companyNameText.setTextColor(0xff8ac544);
        Intent intent = new Intent();
        intent.setClass(this, CompanyListActivity.class);
        startActivityForResult(intent, 101);

    }

    // 点击终止时间
    public void clickEndDate(View v) {
        endDateText.setTextColor(0xff8ac544);
        // The isShowing check keeps a repeated tap from calling show on a dialog that is already
        // open.
        if (!endDatePicker.isShowing()) {
            endDatePicker.show();
        }
    }

    // 选择保险责任
    public void clickInsuranceLiability(View v) {
        insuredLiabilityText.setTextColor(0xff8ac544);
        if (!liabilityPicker.isShowing()) {
            liabilityPicker.show();
        }
    }

    // 选择缴费方式
    public void clickPaymentMethod(View v) {
        paymentWayText.setTextColor(0xff8ac544);
        if (!paymentWayPicker.isShowing()) {
            paymentWayPicker.show();
        }
    }

    // 点击生效时间
    public void clickStartDate(View v) {
        startDateText.setTextColor(0xff8ac544);
        if (!startDatePicker.isShowing()) {
            startDatePicker.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose result code is 101 is accepted; requestCode is not checked. The
        // company id is stored as an Integer tag, which submitPolicy turns into text. A missing
        // CId extra stores -1.
        if ((data != null) && (resultCode == 101)) {
            int id = data.getIntExtra("CId", -1);
            String name = data.getStringExtra("CName");
            companyNameText.setText(name);
            companyNameText.setTag(id);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherpolicy_input);
        // Null for a new policy. When present, the form switches to edit mode and is filled in.
        policyItem = (OtherCompanyPolicyItemVO) getIntent().getSerializableExtra("itemVO");
        initViews();
        // fillForm depends on the views that initViews just bound.
        if (policyItem != null) fillForm(policyItem);
        startDatePicker = new DateSelectDialog(this, R.style.Translucent_NoTitle, new StartDatePickListener(this));
        endDatePicker = new DateSelectDialog(this, R.style.Translucent_NoTitle, new EndDatePickListener(this));

        SelectItemListBuilder builder = new SelectItemListBuilder();
        List<SelectItemVO> data = builder.toSelectItems(paymentWayIds, paymentWayNames);
        paymentWayPicker = new SelectListDialog(this, R.style.Translucent_NoTitle, data, new SelectOneListener(this, data));
        // data is reassigned, not cleared, so the payment way dialog and its listener keep the
        // first list.
        data = builder.toSelectItems(liabilityIds, liabilityNames);
        liabilityPicker = new SelectListDialog(this, R.style.Translucent_NoTitle, data, new SelectTwoListener(this, data));

    }

    @Override
    public void onServerMessage(Message message) {
        LoadingDialog.dismiss();
        // Only MapResponseVO replies are handled; any other reply just closes the dialog.
        if ((message.obj != null) && (message.obj instanceof MapResponseVO)) {
            MapResponseVO responseVO = (MapResponseVO) message.obj;
            if ("200".equals(responseVO.getCode())) {
                if (policyItem != null)
                    ToastUtil.showLong(this, "修改成功");
                else
                    ToastUtil.showLong(this, "添加成功");
                Intent intent = new Intent(this, OtherPolicyListAcitivity.class);
                // Sets the static flag on OwnerPolicyActivity before leaving; the list screen sets
                // the same flag after deleting.
                OwnerPolicyActivity.pendingRefresh = true;
                // If an OtherPolicyListAcitivity is already in the task, the screens above it,
                // this form included, are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                ToastUtil.showLong(this, responseVO.getMessage());
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus change, when the title bar and bottom bar have been laid out and
        // report real heights.
        if (needsLayout) {
            // Example: a 1920 pixel display with a 150 pixel title bar and a 200 pixel bottom bar
            // gives 1570, and the scroll view is set to 1520 after the 50 pixel margin.
            int viewHeight = screenHeight - titleBar.getHeight() - bottomLayout.getHeight();
            int listHeight = viewHeight;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = listHeight - 50;
            scrollView.setLayoutParams(params);
            needsLayout = false;
        }
    }
}
