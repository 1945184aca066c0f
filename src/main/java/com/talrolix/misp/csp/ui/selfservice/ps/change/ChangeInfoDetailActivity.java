/*
 * Shows a read-only confirmation page for a customer information change. Data from the launching
 * intent is read first; server detail groups, the requested changes and fixed tips are then
 * appended to one LinearLayout container. readIntentExtras must run before populateDetail, because
 * populateDetail reads samePerson and the change lists that readIntentExtras fills. A verification
 * code can be requested for a phone number through serverHandler, and the Timer, TimerTask and
 * countdown fields are kept here for resending. Submission goes through a confirmation dialog, and
 * onServerMessage shows the outcome of the "0118" reply.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.utils.BitmapUtils;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.ApplicantVO;
import com.talrolix.misp.csp.ps.vo.InsuredVO;
import com.talrolix.misp.csp.ps.vo.PagerVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.vo.RowVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ChangeInfoDetailActivity extends AbsActivity {

    /**
     * Tap target that requests a verification code again; its listener is attached in onCreate.
     */
    TextView sendCodeButton;

    private LinearLayout container; // 内容

    private ArrayList<String> imagePaths; // 申请影像路径集合

    /**
     * Read from the "pSResponseVO" extra; its detail row groups are rendered at the top of the
     * page.
     */
    PsDataResponseVO psResponseVO;

    /**
     * Encoded application images built by loadPagers; stays null when the intent has no "list"
     * extra.
     */
    List<PagerVO> pagers;

    EditText verifyCodeInput;

    /**
     * samePerson arrives as an intent extra and is rewritten by populateDetail to "0", "1" or "2"
     * according to which party's changes are shown.
     */
    String serviceId, remark, telephone, samePerson, isChangeAccount;

    /**
     * Each list item is a map whose first entry is a label and value pair. Only samePersonChanges
     * is read when samePerson is "1"; otherwise only insuredChanges and applicantChanges are read,
     * so the unused lists stay null.
     */
    private List<Map<String, String>> samePersonChanges, insuredChanges, applicantChanges;

    ApplicantVO newApplicant;

    InsuredVO newInsured;

    static final String TAG = ChangeInfoDetailActivity.class.getSimpleName();

    Timer timer;

    TimerTask timerTask;

    // 倒计时总数
    int totalSeconds = 3 * 60;

    // 剩余秒数
    int remainingSeconds = totalSeconds;

    boolean timerRunning = false;

    // 验证码发送状态：0 未发送，1 倒计时中，2 可重新发送
    int sendState = 0;

    /**
     * Passed as the handler for the "0130" verification code request in sendVerifyCode.
     */
    Handler serverHandler = new VerificationCodeHandler(this);

    /**
     * 创建dataRow的行
     */
    private LinearLayout createRowView(final String name, final String value) {
        // Inflated with a null root. Empty name and value strings give a blank spacer row, as
        // populateDetail uses between the applicant and insured sections.
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ps_address_child_layout,
                null);
        final TextView nameView = (TextView) layout.findViewById(R.id.text1);
        final TextView valueView = (TextView) layout.findViewById(R.id.text2);
        nameView.setText(name);
        valueView.setText(value);
        return layout;
    }

    /**
     * 创建组的名称
     */
    private TextView createHeaderView(final String title) {
        final TextView view = new TextView(this);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, so their visible size varies with screen
        // density.
        params.setMargins(5, 0, 0, 10);
        view.setLayoutParams(params);
        view.setText(title);
        view.setTextSize(18.0f);
        view.setPadding(12, 10, 12, 10);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(Color.parseColor("#808476"));
        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return view;
    }

    /**
     * 把图片编码成base64
     * 
     * @param list
     *            图片文件名集合
     * @return 已编码的影像
     */
    private List<PagerVO> loadPagers(final ArrayList<String> list) {
        pagers = new ArrayList<PagerVO>();
        for (String fileName : list) {
            // Each name maps to <image dir>/changeinfo/<name>.png; names with no such file are
            // skipped without error.
            final String path = StorageUtils.getImageDirPath(this) + "/changeinfo/" + fileName + ".png";
            if (new File(path).isFile()) {
                final PagerVO pager = new PagerVO();
                // The paper id is the first two characters of the file name, e.g. "12front" gives
                // "12"; a name shorter than two characters throws StringIndexOutOfBoundsException.
                pager.setPaperId(fileName.substring(0, 2));

                // Each image is fully decoded and re-encoded in memory as PNG Base64 text.
                final Bitmap bitmap = BitmapFactory.decodeFile(path);
                final String encodeToBase64 = BitmapUtils.encodeToBase64(bitmap, Bitmap.CompressFormat.PNG);
                pager.setJpgStream(encodeToBase64);
                pagers.add(pager);
            }
        }
        Logger.debug(getClass(), " listPager.size() is " + pagers.size());
        return pagers;
    }

    /**
     * 初始化
     */
    private void populateDetail(final PsDataResponseVO vo) {
        // Server detail groups come first, each as a header followed by one row per name and
        // value.
        final List<RowGroupVO> rowGroups = vo.getDetailVO().getRowGroup();
        for (RowGroupVO rowGroupVO : rowGroups) {
            TextView textView = createHeaderView(rowGroupVO.getGroupTitle());
            container.addView(textView);
            List<RowVO> rows = rowGroupVO.getRows();
            for (RowVO rowVO : rows) {
                LinearLayout rowView = createRowView(rowVO.getRowName(), rowVO.getRowValue());
                container.addView(rowView);
            }
        }

        // 用户变更申请的信息部分
        container.addView(createHeaderView("申请项目 - 客户基本资料变更"));
        container.addView(createTipView("您申请变更后的信息如下:"));

        // Only samePerson "1" reads samePersonChanges; any other value reads applicantChanges and
        // insuredChanges, which must then both be non-null.
        if ("1".equals(samePerson)) {
            // 投保人与被保人为同一人
            if (samePersonChanges.size() > 0) {
                // 有变更业务
                samePerson = "1";
                addChangeItems(samePersonChanges);
            }
            container.addView(createTipView("本人申请名下所有保单同时变更。"));
        } else {
            // Both lists non-empty gives "0", and only insured changes gives "2". Anything else,
            // including both lists empty, falls to the applicant-only branch with "1". samePerson
            // is set before addChangeItems, because that method logs the insured's contact address
            // only when samePerson is not "1".
            if ((applicantChanges.size() > 0) && (insuredChanges.size() > 0)) {
                // 投保人与被保人均有变更业务
                samePerson = "0";
                container.addView(createRowView("变更对象:", "投保人"));
                // applicantChanges为投保人变更业务信息
                addChangeItems(applicantChanges);

                container.addView(createRowView("", ""));
                container.addView(createRowView("变更对象:", "被保人"));
                // insuredChanges为被保人变更业务信息
                addChangeItems(insuredChanges);
                container.addView(createTipView("本人申请名下所有保单同时变更。"));
            } else if (insuredChanges.size() > 0) {
                // 只有被保人变更业务
                samePerson = "2";
                container.addView(createRowView("变更对象:", "被保人"));
                // insuredChanges为被保人变更业务信息
                addChangeItems(insuredChanges);
                container.addView(createTipView("本人申请名下所有保单同时变更。"));
            } else {
                // 只有投保人变更业务
                samePerson = "1";
                container.addView(createRowView("变更对象:", "投保人"));
                // applicantChanges为投保人变更业务信息
                addChangeItems(applicantChanges);
                container.addView(createTipView("本人申请名下所有保单同时变更。"));
            }
        }

        container.addView(createHeaderView("申请提示 - 客户资料变更提示"));
        container
                .addView(createTipView("  1.本次保险合同变更申请须由投保人本人操作。\n  2.请如实填写变更信息，若因您输入的信息与实际不相符引起的责任，将由您本人承担。\n  3.如有疑问，请您联系保单服务人员、所在地客服中心或拨打400-000-0000咨询。"));
    }

    /**
     * 填充需要变更的业务
     * 
     * @param appLicantChanges
     *            变更项，每项一个名称与值
     */
    private void addChangeItems(final List<Map<String, String>> appLicantChanges) {

        // Only the first entry of each map is shown, so each map is expected to hold one label and
        // value; an empty map makes next() throw NoSuchElementException.
        for (int i = 0; i < appLicantChanges.size(); i++) {
            Map<String, String> map = appLicantChanges.get(i);
            Map.Entry<String, String> entrySet = map.entrySet().iterator().next();
            container.addView(createRowView(entrySet.getKey(), entrySet.getValue()));
            String key = entrySet.getKey();
            String value = entrySet.getValue();
            Logger.info(TAG, "key= " + key + " and value= " + value);
        }
        // newApplicant must be non-null on every call, and newInsured too whenever samePerson is
        // not "1"; these address parts are only logged, not displayed.
        String homeAddressC = newApplicant.getHomeAddressC();
        String homeAddressD = newApplicant.getHomeAddressD();
        String homeAddressP = newApplicant.getHomeAddressP();
        Logger.info(TAG, "key= " + homeAddressC + " and value= " + homeAddressD);
        Logger.info(TAG, "key= " + homeAddressP);

        if (!"1".equals(samePerson)) {
            String contactAddressC = newInsured.getContactAddressC();
            String contactAddressD = newInsured.getContactAddressD();
            String contactAddressP = newInsured.getContactAddressP();
            Logger.info(TAG, "key= " + contactAddressC + " and value= " + contactAddressD);
            Logger.info(TAG, "key= " + contactAddressP);
        }
    }

    private TextView createTipView(final String tip) {
        final TextView view = new TextView(this);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 0, 0, 10);
        view.setLayoutParams(params);
        view.setText(tip);
        view.setTextSize(14.0f);
        view.setPadding(16, 10, 16, 10);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(Color.parseColor("#7d8972"));
        return view;
    }

    /**
     * 读取意图
     */
    private void readIntentExtras() {

        // Extra keys must match the sender's spelling exactly, e.g. "isChangeAccout" and
        // "appLicantChanged".
        psResponseVO = (PsDataResponseVO) getIntent().getSerializableExtra("pSResponseVO");
        isChangeAccount = getIntent().getStringExtra("isChangeAccout");
        samePerson = getIntent().getStringExtra("samePerson");
        telephone = getIntent().getStringExtra("telephone");
        serviceId = getIntent().getStringExtra("serviceId");

        // samePerson decides which change lists are read, and populateDetail later dereferences
        // whichever lists this branch fills.
        if ("1".equals(samePerson)) {
            samePersonChanges = (List<Map<String, String>>) getIntent().getSerializableExtra("appLicantChanged");

        } else {
            insuredChanges = (List<Map<String, String>>) getIntent().getSerializableExtra("insuredChange");
            applicantChanges = (List<Map<String, String>>) getIntent().getSerializableExtra("applicantChange");
        }
        newApplicant = (ApplicantVO) getIntent().getSerializableExtra("newAppLicantVO");
        newInsured = (InsuredVO) getIntent().getSerializableExtra("newInsuredVO");
        imagePaths = getIntent().getStringArrayListExtra("list");
        // Images are encoded synchronously while onCreate runs, before the page is populated.
        if (imagePaths != null) {
            loadPagers(imagePaths);
        }
    }

    /**
     * 发送验证码
     */
    final void sendVerifyCode(String telephone) {
        LoadingDialog.showCustomLayout(this, null);
        final MapRequestVO vo = new MapRequestVO();
        // The request key is spelled "telphone", and serverHandler is passed as the handler for
        // this request.
        vo.put("telphone", telephone);
        NetApi.sendEncryptedRequest(this, serverHandler, "0130", vo);
    }

    /**
     * 点击提交
     */
    public void clickOK(final View view) {

        // Only empty input is rejected. Any non-empty text opens the confirmation dialog, whose
        // confirm button runs SubmitClickListener with this activity.
        if (verifyCodeInput.getText().toString() == null || "".equals(verifyCodeInput.getText().toString())) {
            ToastUtil.showLong(this, "请输入验证码");
        } else {
            DialogHelper.showDualButtonDialog(this, "请您确认是否提交本次资料变更申请", "确定", "取消", new SubmitClickListener(this),
                    null);
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing keeps the code input visible above the keyboard, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.ps_change_detail_layout);
        readIntentExtras();

        // populateDetail appends to this container, so it is looked up before that call.
        container = (LinearLayout) findViewById(R.id.container);

        CommonTitleBar cTitleBar = (CommonTitleBar) findViewById(R.id.titleabr_id);
        cTitleBar.showBackButton();
        cTitleBar.setTitleName("保险合同变更申请书");
        // 下面初始化
        timer = new java.util.Timer();
        timerTask = new CountdownTimerTask(this);

        verifyCodeInput = (EditText) this.findViewById(R.id.verify_code_input_xx);
        sendCodeButton = (TextView) this.findViewById(R.id.verify_code_again);
        sendCodeButton.setOnClickListener(new ResendCodeClickListener(this));

        populateDetail(psResponseVO);

    }

    /**
     * 获取服务端消息处理
     */
    @Override
    public void onServerMessage(final Message msg) {

        // The loading dialog is dismissed for every message. After that, only a MapResponseVO with
        // server code "0118" is acted on, and any other message is ignored.
        LoadingDialog.dismiss();
        final Object o = msg.obj;
        if (null != o && o instanceof MapResponseVO) {
            final MapResponseVO vo = (MapResponseVO) o;
            final String serverCode = vo.getServerCode();
            if ("0118".equals(serverCode)) {
                // Code "200" shows the submitted-request dialog, whose button is handled by
                // HomeNavigationClickListener; any other code shows the server's own message as a
                // long toast.
                if ("200".equals(vo.getCode())) {

                    String message = "您的本次资料变更申请已提交，我们将短信反馈您审核结果，请关注。谢谢！";
                    DialogHelper.showTwoLineDialog(this, message, "温馨提示", new HomeNavigationClickListener(this));
                } else {
                    ToastUtil.showLong(this, vo.getMessage());
                }

            }
        }
    }

}
