/*
 * Screen where the user reviews and edits the payment account for a policy revival before going on
 * to RevivalQuestionActivity. onCreate reads service id, policy code, telephone and a re-product
 * flag from the launching intent, finds the views and sends request "0116". onServerMessage takes
 * the PsDataResponseVO reply and passes it to fillData, which fills the form and builds the cause,
 * bank and account-type pickers. The click methods open those pickers or the address screen, and
 * the address result updates the city label and the reply's account info. clickOK validates the
 * form; jump then writes the choices into the same reply object and forwards it with the other
 * extras.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ps.vo.PsCause;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ShortAddressActivity;
import com.talrolix.misp.pub.vo.AccountTypeVO;
import com.talrolix.misp.pub.vo.BankVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.List;

public class RevivalInputActivity extends AbsActivity {
    /**
     * Read from the launching intent, sent in request "0116", and forwarded by jump.
     */
    private String              serviceId;

    private String              policyCode;

    /**
     * Read from the intent and only forwarded to the next screen.
     */
    private String              telephone;

    /**
     * Set in jump from the cause label's tag and sent on as the "caseId" extra.
     */
    private String              caseId;

    private TextView            policyCodeView;

    private TextView            insuranceNamesView;

    private TextView            accountNameView;

    /**
     * fillData switches its background between two drawables, depending on whether the area-code
     * row is shown.
     */
    RelativeLayout              accountLayout;

    /**
     * While it is visible, clickOK requires a choice on changeAccountCheckBox, and jump adds the
     * createImage and isChangeAccout extras.
     */
    RelativeLayout              changeAccountLayout;

    /**
     * Shown only for bank code "1003" with account type code "6"; its visibility decides how jump
     * stores the account number.
     */
    RelativeLayout              areaCodeLayout;

    /**
     * While it is visible, clickOK requires a typed number that matches the confirmation field
     * exactly.
     */
    RelativeLayout              confirmAccountLayout;

    /**
     * Starts empty, with the masked stored number as its hint; if it is left empty, the stored
     * number is kept.
     */
    EditText                    accountNumberEdit;

    private EditText            areaCodeEdit;

    private EditText            confirmAccountEdit;

    private JPCheckBox          changeAccountCheckBox;

    /**
     * Display form of the stored number: above 8 characters it becomes the first 4, four
     * asterisks, then the last 4, so 6222020200112233 becomes 6222****2233.
     */
    private String              maskedAccount;

    /**
     * Stored number without any area-code prefix; jump uses it when the number field is left
     * empty.
     */
    private String              rawAccount;

    /**
     * Its tag holds the chosen bank code; a null tag means no bank is chosen, and clickOK stops
     * there.
     */
    TextView                    bankNameView;

    /**
     * Its tag holds the account-type code; jump copies both tag and text into the reply.
     */
    TextView                    accountTypeView;

    /**
     * Its tag holds the chosen cause id; clickOK refuses to continue while the tag is null.
     */
    TextView                    causeView;

    /**
     * Its text shows province and city, and its tag holds the city code, which the id returned
     * from ShortAddressActivity replaces.
     */
    private TextView            bankCityView;

    ImageView                   arrowImage;

    /** 原因列表 */
    List<SelectItemVO>          causeItems;

    /**
     * Created only when the reply lists at least one cause, so until then clickCause does nothing.
     */
    private SelectListDialog    causePicker;

    /**
     * Null until fillData finds a non-empty bank list in the reply.
     */
    List<SelectItemVO>          bankItems;

    private SelectListDialog    bankPicker;

    /**
     * Null until fillData finds a non-empty account-type list.
     */
    List<SelectItemVO>          accountTypeItems;

    private SelectListDialog    accountTypePicker;

    /**
     * Set from the server reply, changed in place by jump and onActivityResult, then passed to the
     * next screen.
     */
    PsDataResponseVO            responseVO;

    /**
     * From the "isReProduct" extra, false by default, and passed on unchanged.
     */
    private boolean             reProduct;

    /**
     * Looks up the form's views and wires the change-account checkbox; it must run after
     * setContentView and before any reply arrives, because fillData writes into these views.
     */
    private void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        titleBar.initDefault();
        titleBar.setTitleName("信息录入");
        policyCodeView = (TextView) findViewById(R.id.policy_number);
        areaCodeEdit = (EditText) findViewById(R.id.area_code);
        confirmAccountEdit = (EditText) findViewById(R.id.edit_confirm_account_number);

        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        areaCodeLayout = (RelativeLayout) findViewById(R.id.layout_area_code);

        confirmAccountLayout = (RelativeLayout) findViewById(R.id.layout_confirm_account_number);
        accountLayout = (RelativeLayout) findViewById(R.id.account_manager_layout);
        insuranceNamesView = (TextView) findViewById(R.id.insurance_name);
        accountNameView = (TextView) findViewById(R.id.account_name);
        accountNumberEdit = (EditText) findViewById(R.id.account_number);

        bankNameView = (TextView) findViewById(R.id.bank_name);
        bankCityView = (TextView) findViewById(R.id.bank_address);
        accountTypeView = (TextView) findViewById(R.id.account_type);

        causeView = (TextView) findViewById(R.id.delay_reason);

        changeAccountCheckBox = (JPCheckBox) findViewById(R.id.checkbox_change);
        changeAccountCheckBox.setOnJpCheckedListener(new CheckTipListener(this));
        changeAccountLayout = (RelativeLayout) findViewById(R.id.layout_change_account);
    }

    /**
     * Copies policy, account and insurance data from a successful "0116" reply into the form, and
     * builds the three pickers from the reply's lists.
     */
    private void fillData(PsDataResponseVO responseVO) {
        // Bank, type, city, account number and even the policy code label are filled only when
        // account info is present.
        if (responseVO.getAccountInfo() != null) {
            this.bankNameView.setText(responseVO.getAccountInfo().getBankName());
            this.bankNameView.setTag(responseVO.getAccountInfo().getBankCode());
            policyCodeView.setText(responseVO.getPolicyCode());
            accountTypeView.setText(responseVO.getAccountInfo().getAccountType());
            accountTypeView.setTag(responseVO.getAccountInfo().getAccountTypeCode());
            bankCityView.setText(responseVO.getAccountInfo().getBankProvince() + " "
                            + responseVO.getAccountInfo().getBankCity());
            bankCityView.setTag(responseVO.getAccountInfo().getBankCityCode());
            String accountNumber = responseVO.getAccountInfo().getBankAccount();
            // For bank "1003" with type "6" the stored value may be area code, a dash, then the
            // number: "0571-62220202001122" gives area code 0571, rawAccount 62220202001122 and
            // the mask 6222****1122.
            if (accountNumber != null && "1003".equals(responseVO.getAccountInfo().getBankCode()) && "6".equals(responseVO.getAccountInfo().getAccountTypeCode())) {
                areaCodeLayout.setVisibility(View.VISIBLE);
                accountLayout.setBackgroundResource(R.drawable.icon_left);
                String[] strs = accountNumber.split("-");
                // Without a dash, the whole string is used as the number and the area-code field
                // is left untouched.
                if (strs.length == 1) {
                    if (accountNumber.length() > 8) {
                        maskedAccount = accountNumber.substring(0, 4)
                                        + "****"
                                        + accountNumber.substring(accountNumber.length() - 4, accountNumber.length());
                    } else {
                        maskedAccount = accountNumber;
                    }
                    rawAccount = accountNumber;
                    // Clearing the field lets the mask show as a hint; the user types a full
                    // number only to change it.
                    accountNumberEdit.setText("");
                    accountNumberEdit.setHint(maskedAccount);
                } else if (strs.length > 1) {
                    // Only the first two dash-separated parts are read.
                    if (strs[1].length() > 8) {
                        maskedAccount = strs[1].substring(0, 4)
                                        + "****"
                                        + strs[1].substring(strs[1].length() - 4, strs[1].length());
                    } else {
                        maskedAccount = strs[1];
                    }
                    rawAccount = strs[1];
                    accountNumberEdit.setText("");
                    areaCodeEdit.setText(strs[0]);
                    accountNumberEdit.setHint(maskedAccount);
                }
            } else {
                String BankAccount = responseVO.getAccountInfo().getBankAccount();
                // Null, empty values and numbers of 8 characters or fewer are shown unmasked.
                if (BankAccount != null && !"".equals(BankAccount) && BankAccount.length() > 8) {
                    maskedAccount = BankAccount.substring(0, 4)
                                    + "****"
                                    + BankAccount.substring(BankAccount.length() - 4, BankAccount.length());
                } else {
                    maskedAccount = BankAccount;
                }
                rawAccount = BankAccount;
                accountNumberEdit.setText("");
                accountNumberEdit.setHint(maskedAccount);
                areaCodeLayout.setVisibility(View.GONE);
                accountLayout.setBackgroundResource(R.drawable.icon_right);
            }
        }
        // Names are joined one per line, with no extra newline at either end, so [A, B] gives
        // "A\nB".
        StringBuffer strBuffer = new StringBuffer();
        if (responseVO.getInsuranceNames() != null) {
            for (int i = 0; i < responseVO.getInsuranceNames().size(); i++) {
                if (i == 0) {
                    strBuffer.append(responseVO.getInsuranceNames().get(i));
                } else {
                    strBuffer.append("\n" + responseVO.getInsuranceNames().get(i));
                }
            }
        }
        insuranceNamesView.setText(strBuffer);
        if (responseVO.getAccountInfo() != null) {
            accountNameView.setText(responseVO.getAccountInfo().getAccountName());
        }
        // Each cause becomes an item keyed by its id, with its name as the value.
        if (responseVO.getCauses() != null && responseVO.getCauses().size() > 0) {
            causeItems = new ArrayList<SelectItemVO>();
            for (PsCause cause : responseVO.getCauses()) {
                SelectItemVO item = new SelectItemVO();
                item.setKey(cause.getCauseId());
                item.setValue(cause.getCauseName());
                causeItems.add(item);
            }
            causePicker = new SelectListDialog(this, R.style.SelectListDialog, causeItems, new ItemSelectListener(this));
        }
        if (responseVO.getBankList() != null && responseVO.getBankList().size() > 0) {
            bankItems = new ArrayList<SelectItemVO>();
            for (BankVO bankVO : responseVO.getBankList()) {
                SelectItemVO item = new SelectItemVO();
                item.setKey(bankVO.getCode());
                item.setValue(bankVO.getDesc());
                bankItems.add(item);
            }

        }
        // The bank picker's listener is given the reply as well as the activity.
        bankPicker = new SelectListDialog(this, R.style.SelectListDialog, bankItems, new BankSelectListener(this, responseVO));
        if (responseVO.getTypeList() != null && responseVO.getTypeList().size() > 0) {
            accountTypeItems = new ArrayList<SelectItemVO>();
            for (AccountTypeVO accountResponse : responseVO.getTypeList()) {
                SelectItemVO item = new SelectItemVO();
                item.setKey(accountResponse.getCode());
                item.setValue(accountResponse.getDesc());
                accountTypeItems.add(item);
            }
        }
        accountTypePicker = new SelectListDialog(this, R.style.SelectListDialog, accountTypeItems, new AccountTypeSelectListener(this, responseVO));
    }

    /**
     * Shows a loading dialog and sends the service id and policy code as request "0116" through
     * requestHandler.
     */
    private void requestPolicyData() {
        LoadingDialog.showCustomLayout(this, null);
        MapRequestVO request = new MapRequestVO();
        request.put("serviceId", serviceId);
        request.put("policyCode", policyCode);
        NetApi.sendEncryptedRequest(this, requestHandler, "0116", request);
    }

    /**
     * Opens ShortAddressActivity with request code 101; onActivityResult matches 101 against the
     * result code, not the request code.
     */
    public void clickAccountAddress(View view) {
        Intent intent = new Intent(this, ShortAddressActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * Does nothing before the reply has built the picker or while it is already open, so it never
     * shows twice; the two methods below follow the same rule.
     */
    public void clickAccountType(View view) {
        if (accountTypePicker != null && !accountTypePicker.isShowing()) {
            accountTypePicker.show();
        }
    }

    public void clickBankName(View view) {
        if (bankPicker != null && !bankPicker.isShowing()) {
            bankPicker.show();
        }
    }

    public void clickCause(View view) {
        if (causePicker != null && !causePicker.isShowing()) {
            causePicker.show();
        }
    }

    @Override
    public void onServerMessage(Message msg) {
        // Dismissed first, for every message, including those that carry no PsDataResponseVO.
        LoadingDialog.dismiss();
        if (msg.obj != null && msg.obj instanceof PsDataResponseVO) {
            responseVO = (PsDataResponseVO) msg.obj;
            // The code is compared as the string "200"; any other code shows the server's message
            // and leaves the form unfilled.
            if ("200".equals(responseVO.getCode())) {
                fillData(responseVO);
                // Attached after fillData, so the setText("") calls made there do not reach the
                // watcher on this first fill.
                accountNumberEdit.addTextChangedListener(new AccountNumberWatcher(this));
            } else {
                ToastUtil.showLong(this, responseVO.getShowMessage());
            }
        }
    }

    /**
     * Runs its checks in order and shows only the first failure: bank, account type, cause,
     * account number, area code, then the confirmation field and the change-account choice.
     */
    public void clickOK(View view) {
        if (bankNameView.getTag() == null) {
            ToastUtil.showLong(this, "请选择开户银行");
        } else if (accountTypeView.getTag() == null) {
            ToastUtil.showLong(this, "请选择账户类型");     
        }else if (causeView.getTag() == null) {
            ToastUtil.showLong(this, "请选择未按时交费原因");
        } else if (TextUtils.isEmpty(accountNumberEdit.getText().toString())
                && TextUtils.isEmpty(rawAccount)) {
            // Reached only when the field is empty and no number is stored; an empty field with a
            // stored rawAccount passes.
            ToastUtil.showLong(this, "请输入银行账号");
        } else if (areaCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(areaCodeEdit.getText().toString())) {
            // An area code is required only while its row is shown.
            ToastUtil.showLong(this, "请输入银行区域码");
        } else {
            // Here an empty field fails even when a stored number exists.
            if (confirmAccountLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(accountNumberEdit.getText().toString())) {
                    ToastUtil.showLong(this, "请输入银行账号");
                    return;
                }
                if (!accountNumberEdit.getText().toString().equals(confirmAccountEdit.getText().toString())) {
                    ToastUtil.showLong(this, "两次输入的银行账号不一致");
                    return;
                }
            }
            if (changeAccountLayout.getVisibility() == View.VISIBLE) {
                // isChecked() stays null until the user has made a choice
                if (changeAccountCheckBox.isChecked() == null) {
                    // No navigation follows; the user has to choose and press OK again.
                    DialogHelper.showWarningDialog(this, "请选择是否将本次复效交费账号作为本保单今后续期交费账户");
                } else {
                    jump();
                }
            } else {
                jump();
            }
        }
    }

    /**
     * Writes the chosen codes, type text and account into responseVO in place, then starts
     * RevivalQuestionActivity with it; clickOK has already checked that the bank, type and cause
     * tags are non-null.
     */
    private void jump() {
        responseVO.getAccountInfo().setBankCode(bankNameView.getTag().toString());
        responseVO.getAccountInfo().setAccountTypeCode(accountTypeView.getTag().toString());
        responseVO.getAccountInfo().setAccountType(accountTypeView.getText().toString());
        // With no area code, a non-empty typed number replaces the stored one. With an area code,
        // the result is area code, dash, number, using rawAccount when the field is empty: 0571
        // and 62220202001122 give "0571-62220202001122".
        if (areaCodeLayout.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(accountNumberEdit.getText().toString())) {
                responseVO.getAccountInfo().setBankAccount(accountNumberEdit.getText().toString());
            }
        } else {
            if (!TextUtils.isEmpty(accountNumberEdit.getText().toString())) {
                responseVO.getAccountInfo().setBankAccount(areaCodeEdit.getText().toString() + "-"
                                + accountNumberEdit.getText().toString());
            } else {
                responseVO.getAccountInfo().setBankAccount(areaCodeEdit.getText().toString() + "-" + rawAccount);
            }
        }

        // The city tag may be null, because fillData copies the reply's city code, which can be
        // null; null is passed on as is.
        String bankCityCode = bankCityView.getTag() == null ? null : bankCityView.getTag().toString();
        responseVO.getAccountInfo().setBankCityCode(bankCityCode);
        caseId = causeView.getTag().toString();
        Logger.info("----------------", bankNameView.getTag().toString() + "---"
                        + accountTypeView.getTag().toString()
                        + "---" + bankCityCode + "---" + caseId + "---");
        Intent intent = new Intent();
        intent.putExtra("responseVO", responseVO);
        intent.putExtra("caseId", caseId);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("telephone", telephone);
        intent.putExtra("isReProduct", reProduct);
        // These extras are added only while the change-account row is shown, where clickOK has
        // already required the checkbox to hold a value.
        if (changeAccountLayout.getVisibility() == View.VISIBLE) {
            intent.putExtra("createImage", "createImage");
            if (changeAccountCheckBox.isChecked()) {
                intent.putExtra("isChangeAccout", "Y");
            } else {
                intent.putExtra("isChangeAccout", "N");
            }
        }
        intent.setClass(this, RevivalQuestionActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 101 that carries data is used: the label gets the returned
        // address, its tag the area id, and the province and city go into the reply's account
        // info.
        if (data != null && resultCode == 101) {
            String province = data.getStringExtra("pName");
            String city = data.getStringExtra("cName");
            String address = data.getStringExtra("addName");
            String addAreaId = data.getStringExtra("addAreaId");
            bankCityView.setText(address);
            bankCityView.setTag(addAreaId);
            responseVO.getAccountInfo().setBankProvince(province);
            responseVO.getAccountInfo().setBankCity(city);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revival_input);
        // Keeps the keyboard hidden on entry and resizes the window when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        serviceId = getIntent().getStringExtra("serviceId");
        policyCode = getIntent().getStringExtra("policyCode");
        telephone = getIntent().getStringExtra("telephone");
        reProduct = getIntent().getBooleanExtra("isReProduct", false);
        // Views are found before the request is sent, so the reply can fill them.
        initViews();
        requestPolicyData();
    }
}
