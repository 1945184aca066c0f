/*
 * Collects the accident details of a claim (accident date, place, nature, status, hospital,
 * summary and claim-submission place) for a person passed in from the previous screen. Each tap
 * handler highlights its field and opens a date picker, a list dialog or an address activity. The
 * chosen codes or dates are kept in each view's tag, and address results come back through
 * onActivityResult. clickNext checks every field, packs them into an AccidentInfoVO, writes the
 * accident date into the received AccidentPeopleVO and hands both, plus the isSelf and isUlicUser
 * extras, to InformantInfoActivity.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.DateUtils;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.AccidentInfoVO;
import com.talrolix.misp.csp.claim.vo.AccidentPeopleVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectDialog;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.util.SelectItemListBuilder;
import com.talrolix.misp.csp.widget.AddressActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ListenSizeRelative;
import com.talrolix.misp.csp.widget.ShortAddressActivity;

import java.util.Date;
import java.util.List;

public class AccidentInfoActivity extends AbsActivity {

    private CommonTitleBar titleBar; //标题栏

    private ListenSizeRelative rootLayout; //根布局

    /**
     * Read once in onCreate from the default display; used only by the first onWindowFocusChanged
     * to size the scroll view.
     */
    private int screenHeight = 0;

    RelativeLayout bottomLayout;    //底部按钮布局

    private OverScrollView scrollView; // 中间scrollView

    /**
     * Makes the scroll-view resizing in onWindowFocusChanged run once. At the first focus the
     * title bar and bottom layout have been laid out, so their heights are real.
     */
    private boolean firstFocus = true;  // 是否第一次获取到焦点

    TextView dateText;   //  事故时间文本框

    private DateSelectDialog datePicker; // 事故时间选择框

    TextView natureText; // 事故性质文本

    TextView statusText; // 事故状态文本

    EditText hospitalEdit;   //住院医院

    TextView reportAddressText; //交单地点文本

    /**
     * Received as a serializable extra in onCreate. clickNext sets its accident time and passes it
     * on to the next screen.
     */
    private AccidentPeopleVO accidentPeople; //事故人信息

    EditText accidentSumEdit; // 事故简述

    private TextView accidentAddressText; // 事故地点

    private boolean isSelf; //是否本人申请理赔

    /**
     * The isUlicUser extra string, forwarded unchanged in clickNext.
     */
    private String ulicUser; // 是否是公司保单用户

    /**
     * Hold the parts last split out of the date text by showDatePicker.
     */
    private String year;
    private String month;
    private String day;

    private SelectListDialog natureDialog;  //事故性质选择框

    private SelectListDialog statusDialog; // 事故状态性质选择框

    /**
     * Matched to natureNames by index, so the two arrays must keep the same length and order.
     */
    private String[] natureCodes = {"1", "2", "6"};

    private String[] natureNames = {"意外", "疾病", "其他"};

    /**
     * Matched to statusNames by index. Code "1" is paired with 身故, the one status clickNext lets
     * pass without a hospital.
     */
    private String[] statusCodes = {"3", "4", "5", "0", "2", "1"};

    private String[] statusNames = {"门诊治疗中", "住院治疗中", "治疗结束", "痊愈", "残疾", "身故"};

    /**
     * 初始化页面
     */
    private void initViews() {

        dateText = (TextView) findViewById(R.id.et_accident_date);
        datePicker = new DateSelectDialog(this, R.style.dateDialogTheme, new AccidentDateSetListener(AccidentInfoActivity.this));
        //事故时间选择完后的回调
        natureText = (TextView) findViewById(R.id.et_accident_nature);
        statusText  = (TextView) findViewById(R.id.et_accident_status);
        hospitalEdit = (EditText) findViewById(R.id.et_hospital_addr);
        hospitalEdit.setOnTouchListener(new AccidentFieldTouchListener(AccidentInfoActivity.this));
        accidentSumEdit = (EditText) findViewById(R.id.et_accident_description);
        accidentSumEdit.setOnTouchListener(new AccidentHintTouchListener(AccidentInfoActivity.this));

        //查看事故性质检索下拉框
        List<SelectItemVO> natureList = new SelectItemListBuilder().toSelectItems(natureCodes, natureNames);
        natureDialog = new SelectListDialog(this, R.style.dateDialogTheme, natureList, new AccidentTypeSelectListener(AccidentInfoActivity.this, natureList));
        //查看事故状态检索下拉框
        List<SelectItemVO> statusList = new SelectItemListBuilder().toSelectItems(statusCodes, statusNames);
        statusDialog = new SelectListDialog(this, R.style.dateDialogTheme, statusList, new AccidentStatusSelectListener(AccidentInfoActivity.this, statusList));

        //事故地点文本框
        accidentAddressText = (TextView) findViewById(R.id.et_accident_addr);
        //理赔申请交单地点文本框
        reportAddressText = (TextView) findViewById(R.id.et_report_addr);
        // Hiding the keyboard at start and resizing on input lets the root layout shrink when the
        // keyboard opens, which triggers the size-change listener set below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置信息录入标题
        titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleName("事故信息");
        titleBar.showBackButton();

        scrollView = (OverScrollView) findViewById(R.id.sv_xml_data);

        bottomLayout =  (RelativeLayout)findViewById(R.id.bottom_button);

        rootLayout = (ListenSizeRelative) findViewById(R.id.root);

        //监听尺寸变化
        rootLayout.setOnSizeChangeListener(new AccidentScrollListener(AccidentInfoActivity.this));
    }


    /**
     * 显示日期选择对话框
     */
    public void showDatePicker(TextView view, DateSelectDialog datePicker) {
        // Placeholder text "请选择" means nothing is chosen yet, so the picker opens with no preset
        // date. Otherwise the text must be in yyyy-MM-dd form. If the dialog is already showing,
        // nothing happens in either case.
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
                // For yyyy-MM-dd text, characters 0–3 are the year, 5–6 the month and 8 onward the
                // day.
                year = date.substring(0,4);
                month = date.substring(5,7);
                day = date.substring(8);
                datePicker.setDate(year, month, day);
            }
        }
    }

    /**
     * 点击选择事故地点
     * @param v
     */
    public void clickAccidentAddress(View v) {

        accidentAddressText.setTextColor(Color.parseColor("#86C540"));

        Intent intent = new Intent(AccidentInfoActivity.this, ShortAddressActivity.class);

        // Request code 101. onActivityResult, however, branches on the result code, so this field
        // is filled only when the address activity returns result code 101.
        startActivityForResult(intent, 101);

    }

    /**
     * 点击选择事故时间
     * @param v
     */
    public void clickAccidentDate(View v) {

        showDatePicker(dateText, datePicker);

        dateText.setTextColor(Color.parseColor("#86C540"));

    }

    /**
     * 点击选择事故性质
     * @param v
     */
    public void clickAccidentNature(View v) {

        natureText.setTextColor(Color.parseColor("#86C540"));

        if(!natureDialog.isShowing()) {
            natureDialog.show();
        }
    }

    /**
     * 点击选择事故状态
     *
     * @param v
     */
    public void clickAccidentStatus(View v) {

        statusText.setTextColor(Color.parseColor("#86C540"));

        if(!statusDialog.isShowing()) {
            statusDialog.show();
        }
    }

    /**
     * 点击下一步
     * @param v
     */
    public void clickNext(View v) {

        boolean flag = true;

        // The tag must be set for the date to count as chosen. The future-date check below reads
        // the displayed text instead.
        if(dateText.getTag() == null) {

            dateText.setTextColor(Color.parseColor("#FE0000"));

            flag = false;
        } else {
            // Removing the dashes turns yyyy-MM-dd into yyyyMMdd, which is compared as an integer
            // with today's yyyyMMdd. Because the fields run year, month, day, a later day always
            // gives a larger number, so any positive difference means a future date.
            String date = dateText.getText().toString().replace("-", "").trim();

            String now = DateUtils.formatDateOrDefault(new Date(), "yyyyMMdd");
            int dateInt = Integer.valueOf(date).intValue() - Integer.valueOf(now).intValue();
            if(dateInt >0) {
                ToastUtil.showLong(AccidentInfoActivity.this, "事故发生日期不能大于当前时间");
                flag =false;
            }
        }

        if(accidentAddressText.getTag() == null) {

            accidentAddressText.setTextColor(Color.parseColor("#FE0000"));

            flag = false;
        }

        if(statusText.getTag() == null) {

            statusText.setTextColor(Color.parseColor("#FE0000"));

            flag = false;
        }

        if(natureText.getTag() == null) {

            natureText.setTextColor(Color.parseColor("#FE0000"));

            flag = false;
        }

        if(reportAddressText.getTag() == null) {

            reportAddressText.setTextColor(Color.parseColor("#FE0000"));

            flag = false;
        }

        // A typed hospital always passes. An empty one is flagged only when a status is chosen and
        // its tag is not "1". If no status is chosen, the status check above has already failed.
        if(!TextUtils.isEmpty(hospitalEdit.getText().toString())) {

        }else if(statusText.getTag()!=null && !statusText.getTag().toString().equals("1")){

            hospitalEdit.setTextColor(Color.parseColor("#FE0000"));

            hospitalEdit.setHintTextColor(Color.parseColor("#FE0000"));

            flag = false;

        }

        if(TextUtils.isEmpty(accidentSumEdit.getText().toString())) {

            accidentSumEdit.setTextColor(Color.parseColor("#FE0000"));

            accidentSumEdit.setHintTextColor(Color.parseColor("#FE0000"));

            flag = false;

        }

        // All tags read here are non-null, because any null tag cleared the flag above.
        if(flag == true) {

            AccidentInfoVO accidentInfo = new AccidentInfoVO();

            accidentInfo.setAccidentStatu(statusText.getTag().toString());

            accidentInfo.setAccidentSum(accidentSumEdit.getText().toString());

            accidentInfo.setAccidentType(natureText.getTag().toString());

            accidentInfo.setAreaCode(accidentAddressText.getTag().toString());

            accidentInfo.setHospital(hospitalEdit.getText().toString());

            accidentInfo.setClaimPlace(reportAddressText.getTag().toString());

            // The date tag must hold a Date object for this cast; it is reformatted to yyyy-MM-dd
            // for the person record.
            accidentPeople.setAccidentTime(DateUtils.formatDateOrDefault((Date)dateText.getTag(), "yyyy-MM-dd"));

            Intent intent = new Intent();

            intent.setClass(AccidentInfoActivity.this, InformantInfoActivity.class);

            intent.putExtra("accidentInfoVO", accidentInfo);

            intent.putExtra("accidentPeopleVO", accidentPeople);

            intent.putExtra("isSelf", isSelf);
            intent.putExtra("isUlicUser", ulicUser);

            startActivity(intent);

        }
    }

    /**
     * 打开交单地点检索页面
     * @param v
     */
    public void clickReportAddress(View v) {

        reportAddressText.setTextColor(Color.parseColor("#86C540"));

        Intent intent = new Intent(AccidentInfoActivity.this,
                AddressActivity.class);

        // Request code 100. As with the accident address, only a returned result code of 100 fills
        // the report address.
        startActivityForResult(intent, 100);

    }

    /**
     * activity回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(data!= null){
            // Branches on resultCode, not requestCode. The address name becomes the visible text,
            // and the area id goes into the tag that clickNext checks and sends.
            if(resultCode == 101) {
                String name = data.getStringExtra("addName");
                String addAreaId =  data.getStringExtra("addAreaId");

                accidentAddressText.setText(name);
                accidentAddressText.setTag(addAreaId);
            }else if(resultCode == 100){
                String name = data.getStringExtra("addName");
                String addAreaId =  data.getStringExtra("addAreaId");

                reportAddressText.setText(name);
                reportAddressText.setTag(addAreaId);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.accident_info_activity);

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        ulicUser = getIntent().getStringExtra("isUlicUser");

        isSelf = getIntent().getBooleanExtra("isSelf", false);

        accidentPeople = (AccidentPeopleVO) getIntent().getSerializableExtra("accidentPeopleVO");

        initViews();

    }

    /**
     * This screen sends no network requests, so there are no server messages to handle.
     */
    @Override
    public void onServerMessage(Message msg) {

    }

    /**
     * 首次获取焦点时动态设置scrollView高度
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 取titlebar高度和底部布局高度来动态设置scrollView高度
        super.onWindowFocusChanged(hasFocus);

        if(firstFocus) {
            // Scroll view height is the screen minus the title bar and bottom bar, less 50 more
            // pixels. For example, a 1920 screen with a 150 bar and a 170 bar gives 1600 − 50 =
            // 1550.
            int height = screenHeight - titleBar.getHeight() - bottomLayout.getHeight();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

            params.height = height - 50;

            scrollView.setLayoutParams(params);

            firstFocus = false;
        }
    }


}
