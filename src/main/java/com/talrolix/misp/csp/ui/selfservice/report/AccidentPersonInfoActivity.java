/*
 * Collects the injured person's name, gender, birth date, certificate type and number at the start
 * of a claim report. If the claimant is the user (isSelf), onCreate requests the user's profile
 * with the stored user id and password, and onServerMessage fills the form from it. A mainland ID
 * number also fills the birth date. clickNext validates the fields, builds an AccidentPeopleVO and
 * sends it as an encrypted request. When the map response reports a non-empty isUlicUser value,
 * onServerMessage opens AccidentInfoActivity with that value and the person record. Chosen codes
 * live in each view's tag, and onWindowFocusChanged sizes the scroll view once after the first
 * layout.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.AccidentPeopleVO;
import com.talrolix.misp.csp.order.vo.CustomerVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectDialog;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.user.vo.UserInfoResponseVO;
import com.talrolix.misp.csp.util.SelectItemListBuilder;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ListenSizeRelative;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.List;

/**
 * 理赔申请事故人信息录入
 *
 */
public class AccidentPersonInfoActivity extends AbsActivity {

    private boolean firstFocus = true; // 是否第一次获取到焦点

    private CommonTitleBar titleBar; // 标题栏

    private ListenSizeRelative rootLayout; // 根布局

    private int screenHeight; // 屏幕高度

    RelativeLayout bottomLayout; // 底部按钮布局

    private OverScrollView scrollView; // 中间scrollView

    private DateSelectDialog datePicker; // 日期选择对话框

    TextView genderText; // 性别文本

    TextView birthdayText; // 出生日期文本

    TextView certiTypeText; // 证件类型文本

    EditText nameEdit; // 姓名编辑框

    EditText certiCodeEdit; // 证件号编辑框

    /**
     * Built fresh on each valid clickNext; onServerMessage later forwards it to
     * AccidentInfoActivity.
     */
    private AccidentPeopleVO accidentPeople;

    private boolean isSelf;

    /**
     * Hold the parts last split out of the birthday text by showDatePicker.
     */
    String year;
    String day;
    String month;

    private SelectListDialog certiTypeDialog; // 证件类型选择对话框

    private SelectListDialog genderDialog; // 性别选择对话框

    private String[] genderCodes = { "M", "F" };

    private String[] genderNames = { "男", "女" };

    /**
     * Fourteen codes, each matched by index to certiTypeNames. Code "1" pairs with 身份证, the type
     * that gets ID-number validation and blocks manual birth-date entry for the user's own claim.
     */
    private String[] certiTypeCodes = { "1", "2", "3", "4", "5", "6", "10",
            "11", "12", "13", "14", "15", "16", "9" };
    private String[] certiTypeNames = { "身份证", " 军人证", " 护照", " 出生证", "异常身份证",
            " 回乡证", "临时身份证", "户口簿", "武警证", "港澳通行证", "台湾通行证", "法人营业执照",
            "户名", "其他" };

    /**
     * 初始化界面
     */
    private void initViews() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置信息录入标题
        titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleName("信息录入");
        titleBar.showBackButton();

        TextView personTypeText = (TextView) findViewById(R.id.tv_title_display);

        String start = "姓名";
        String key = "(出险人)";
        String name = start + key;
        // start has 2 characters and key has 5, so the span covers indexes 2 to 7 and shrinks only
        // the bracketed part to 0.85 of the normal size.
        SpannableStringBuilder ssb = new SpannableStringBuilder(name);
        RelativeSizeSpan normalSize = new RelativeSizeSpan(0.85f);
        // 把括号部分字体变小
        ssb.setSpan(normalSize, start.length(), start.length() + key.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        personTypeText.setText(ssb);

        // 出生日期控件
        birthdayText = (TextView) findViewById(R.id.birthday);
        // 性别文本框
        genderText = (TextView) findViewById(R.id.et_person_sex);

        // 证件类型文本框
        certiTypeText = (TextView) findViewById(R.id.et_person_certi_type);

        // Certificate type defaults to code "1" / 身份证, so the tag is never null before a choice is
        // made.
        certiTypeText.setTag("1");

        certiTypeText.setText("身份证");

        // 姓名文本框
        nameEdit = (EditText) findViewById(R.id.et_name);
        nameEdit.setOnTouchListener(new PersonFieldTouchListener(
                AccidentPersonInfoActivity.this));
        // 证件号码文本框
        certiCodeEdit = (EditText) findViewById(R.id.et_id_card);
        certiCodeEdit.setOnTouchListener(new PersonCertiTouchListener(
                AccidentPersonInfoActivity.this));
        certiCodeEdit.addTextChangedListener(new CertiNoTextWatcher(
                AccidentPersonInfoActivity.this));

        // 出生日期选择对话框
        datePicker = new DateSelectDialog(this, R.style.dateDialogTheme,
                new PersonBirthDateListener(AccidentPersonInfoActivity.this));
        // 出生日期点选择完后的回调

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_button);

        scrollView = (OverScrollView) findViewById(R.id.sv_xml_data);


        rootLayout = (ListenSizeRelative) findViewById(R.id.root);

        rootLayout.setOnSizeChangeListener(new ScrollVisibilityListener(AccidentPersonInfoActivity.this));
    }

    /**
     * 用客户信息填充控件
     *
     */
    private void fillCustomerInfo(CustomerVO customerVO) {
        // Fills the form from the profile response. Gender code "F" shows 女 and any other non-null
        // code shows 男. The certificate type is applied only when the profile's type is "1".
        nameEdit.setText(customerVO.getRealName());

        if(customerVO.getGender() != null) {
            genderText.setTag(customerVO.getGender());
            if (customerVO.getGender().equals("F")) {
                genderText.setText("女");
            } else {
                genderText.setText("男");
            }
        }
        if(customerVO.getCertiType()!= null && customerVO.getCertiType().equals("1")) {
            certiTypeText.setTag(customerVO.getCertiType());
            certiTypeText.setText("身份证");
        }
        if (!TextUtils.isEmpty(customerVO.getCertiCode())) {

            certiCodeEdit.setText(customerVO.getCertiCode());
        }
        // When the number passes the ID-card check, characters 6–9, 10–11 and 12–13 are taken as
        // year, month and day. The result is written as yyyy-MM-dd into both text and tag, so
        // clickNext accepts it.
        if (TextUtils2.isIdCardNo(customerVO.getCertiCode())) {
            String year = customerVO.getCertiCode().substring(6, 10);
            String month = customerVO.getCertiCode().substring(10, 12);
            String day = customerVO.getCertiCode().substring(12, 14);

            birthdayText.setText(year + "-" + month + "-" + day);
            birthdayText.setTag(year + "-" + month + "-" + day);
        }
    }

    /**
     * 显示日期选择对话框
     */
    public void showDatePicker(TextView view, DateSelectDialog datePicker) {
        // Same logic as the accident-date picker. Placeholder text "请选择" opens the picker empty;
        // any other text must be in yyyy-MM-dd form; an already-showing dialog is left alone.
        if(view.getText().toString() == null ||view.getText().toString().equals("请选择")) {
            if(!datePicker.isShowing()) {
                datePicker.setDate(null, null, null);
                datePicker.show();
            }
        }else {
            if (datePicker.isShowing()) {
                return;
            } else {
                datePicker.show();
                String date = view.getText().toString().trim();
                year = date.substring(0,4);
                month = date.substring(5,7);
                day = date.substring(8);
                datePicker.setDate(year, month, day);
            }
        }
    }

    /**
     * 点击生日控件，弹出生日选择框
     *
     * @param v
     */
    public void clickBirthday(View v) {
            Logger.error("log", "certiType " + certiTypeText + " isself" + isSelf);
            // For the user's own claim with certificate type "1", the birth date comes from the ID
            // number, so tapping does nothing.
            if (certiTypeText.getTag().equals("1") && isSelf) {

            } else {
                showDatePicker(birthdayText, datePicker);
                birthdayText.setTextColor(Color.parseColor("#86C540"));
            }
    }

    /**
     * 点击证件类型，弹出证件类型选择框
     *
     * @param v
     */
    public void clickCertiType(View v) {
        certiTypeText.setTextColor(Color.parseColor("#86C540"));
        if(!certiTypeDialog.isShowing()) {
            certiTypeDialog.show();
        }
    }

    /**
     * 点击性别选择，弹出性别选择框
     *
     * @param v
     */
    public void clickGender(View v) {
        genderText.setTextColor(Color.parseColor("#86C540"));
        if(!genderDialog.isShowing()) {
            genderDialog.show();
        }
    }

    /**
     * 点击下一步
     *
     * @param v
     */
    public void clickNext(View v) {
        boolean flag = true;

        // Each missing field turns red and clears the flag. Every check still runs, so all faulty
        // fields are marked at once.
        if (birthdayText.getTag() == null) {
            birthdayText.setTextColor(Color.parseColor("#FE0000"));
            flag = false;
        }

        if (genderText.getTag() == null) {
            genderText.setTextColor(Color.parseColor("#FE0000"));
            flag = false;
        }

        if (certiTypeText.getTag() == null) {
            certiTypeText.setTextColor(Color.parseColor("#FE0000"));
            flag = false;
        }

        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            nameEdit.setTextColor(Color.parseColor("#FE0000"));
            nameEdit.setHintTextColor(Color.parseColor("#FE0000"));
            flag = false;
        }
            // An empty number always fails. A non-empty one is checked further only when the type
            // tag is "1".
            if (TextUtils.isEmpty(certiCodeEdit.getText().toString())) {
                certiCodeEdit.setTextColor(Color.parseColor("#FE0000"));
                certiCodeEdit.setHintTextColor(Color.parseColor("#FE0000"));
                flag = false;
            } else if (certiTypeText.getTag() != null && certiTypeText.getTag().equals("1")) {
                // 判断用户证件类型是否是身份证且用户证件输入不为空，判断用户证件输入是否正确
                String certi = certiCodeEdit.getText().toString().trim();
                // An ID number passes only if it has exactly 18 characters and
                // TextUtils2.isValidIdCard accepts it.
                if(!(certi.length() == 18) || !(TextUtils2.isValidIdCard(certi))) {
                    certiCodeEdit.setTextColor(Color.parseColor("#FE0000"));
                    certiCodeEdit.setHintTextColor(Color.parseColor("#FE0000"));
                    flag = false;
                }
            }

        if (flag == true) {
            // The loading dialog stays up until onServerMessage dismisses it.
            LoadingDialog.showCustomLayout(this, null);

            accidentPeople = new AccidentPeopleVO();

            accidentPeople.setBirth(birthdayText.getTag().toString());

            accidentPeople.setCertiType(certiTypeText.getTag().toString());

            accidentPeople.setGender(genderText.getTag().toString());

            accidentPeople.setCertiNo(certiCodeEdit.getText().toString());

            accidentPeople.setName(nameEdit.getText().toString());

            // Sends the person record encrypted under code "0082". The reply arrives in
            // onServerMessage, which uses this same accidentPeople field when opening the next
            // screen.
            NetApi.sendEncryptedRequest(this, requestHandler, "0082",
                    accidentPeople);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isSelf must be read and initViews run before the profile request below, because its
        // reply fills views created there.
        setContentView(R.layout.person_info);

        isSelf = getIntent().getBooleanExtra("isSelf", false);

        initViews();

        SelectItemListBuilder builder = new SelectItemListBuilder();
        // 证件类型的下拉框
        List<SelectItemVO> certiTypeList = builder.toSelectItems(certiTypeCodes, certiTypeNames);
        // The dialogs are built here rather than in initViews. They must exist before
        // clickCertiType or clickGender can call isShowing on them.
        certiTypeDialog = new SelectListDialog(this, R.style.dateDialogTheme, certiTypeList, new PersonRelationSelectListener(AccidentPersonInfoActivity.this, certiTypeList));

        //性别的检索下拉框
        List<SelectItemVO> selectGenderList = builder.toSelectItems(genderCodes, genderNames);
        genderDialog = new SelectListDialog(this, R.style.dateDialogTheme, selectGenderList, new PersonGenderSelectListener(AccidentPersonInfoActivity.this, selectGenderList));

        if (isSelf == true) {

            // The profile request uses the stored user id and password. A UserInfoResponseVO reply
            // fills the form through fillCustomerInfo.
            LoadingDialog.showCustomLayout(this, null);

            MapRequestVO request = new MapRequestVO();

            request.put("userId", UserSettings.getUserId(this));

            request.put("password", UserSettings.getPassword(this));

            NetApi.sendRequest(this, requestHandler, "0022", request);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onServerMessage(Message msg) {

        // Dismissed on every reply, closing the dialog opened by either request.
        LoadingDialog.dismiss();
        if (msg.obj != null && msg.obj instanceof MapResponseVO) {
            MapResponseVO response = (MapResponseVO) msg.obj; // 报文
            // A "200" code with a missing or empty isUlicUser value shows the no-policy toast and
            // stays on this screen. A non-"200" code shows the server's message instead.
            if ("200".equals(response.getCode())) {
                if (response.get("isUlicUser") != null
                        && !response.get("isUlicUser").equals("")) {

                    Intent intent = new Intent();
                    intent.setClass(this, AccidentInfoActivity.class);
                    intent.putExtra("isSelf", isSelf);
                    intent.putExtra("accidentPeopleVO", accidentPeople);
                    intent.putExtra("isUlicUser",
                            (String) response.get("isUlicUser"));
                    startActivity(intent);
                } else {

                    ToastUtil.showLong(
                            AccidentPersonInfoActivity.this,
                            "很抱歉，根据您提供的信息，没有找到相应保单。如有疑问请致电客户服务电话400-000-0000。");
                    return;
                }

            } else {

                ToastUtil.showLong(AccidentPersonInfoActivity.this, response.getShowMessage()); // 弹出系统显示信息

                return;
            }
        } else if (msg.obj != null && msg.obj instanceof UserInfoResponseVO) {
            UserInfoResponseVO userInfoResponse = (UserInfoResponseVO) msg.obj;

            // Only a "200" reply fills the form; any other code shows the server's message.
            if ("200".equals(userInfoResponse.getCode())) {

                fillCustomerInfo(userInfoResponse.getUserInfo());

            } else {
                ToastUtil.showLong(AccidentPersonInfoActivity.this, userInfoResponse.getShowMessage()); // 弹出系统显示信息

            }
        }

    }

    /**
     * 首次获取焦点时动态设置scrollView高度
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 取titlebar高度和底部布局高度来动态设置scrollView高度
        super.onWindowFocusChanged(hasFocus);

        // Same sizing as the accident screen: screen height minus the title bar and bottom bar,
        // less 50 pixels, applied only on the first focus.
        if (firstFocus) {
            int height = screenHeight - titleBar.getHeight()
                    - bottomLayout.getHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = height - 50;
            scrollView.setLayoutParams(params);
            firstFocus = false;
        }

    }

}
