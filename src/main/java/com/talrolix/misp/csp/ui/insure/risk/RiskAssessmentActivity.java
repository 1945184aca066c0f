/*
 * Runs a risk-tolerance questionnaire. onCreate keeps the product and referral extras and requests
 * the questions with code "0080", and a successful reply builds one RadioGroup per question
 * followed by a declaration checkbox. clickOK requires a choice in every group and a ticked
 * declaration, maps each checked button id back to its option through optionAnswers, and sends the
 * list as "0081" with pre set to true. A "200" reply to that opens RiskResultsActivity with the
 * result fields, the request object and the forwarded extras.
 */
package com.talrolix.misp.csp.ui.insure.risk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ListRiskAnswerRequestVO;
import com.talrolix.misp.csp.product.vo.RiskAnswerRequestVO;
import com.talrolix.misp.csp.product.vo.RiskAnswerResponseVO;
import com.talrolix.misp.csp.product.vo.RiskOptionResponseVO;
import com.talrolix.misp.csp.product.vo.RiskQuestionResponseVO;
import com.talrolix.misp.csp.product.vo.RiskResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskAssessmentActivity extends AbsActivity {

    private LinearLayout container;
    /**
     * Reassigned for each question while building, so after showQuestions these refer to the last
     * question only.
     */
    private LinearLayout questionLayout;
    private RadioGroup optionGroup;
    private TextView questionText;
    private List<RiskAnswerRequestVO> answers;
    private RiskResponseVO vo;
    private CheckBox declarationCheckBox;
    private ListRiskAnswerRequestVO listRequest;
    List<RiskQuestionResponseVO> questions;
    /**
     * Entry i is the option group for question i; clickOK walks it in this order, so answers
     * follow question order.
     */
    List<RadioGroup> optionGroups;
    /**
     * Holds -1 when the launching intent lacks the extra; the referral ids are forwarded only when
     * not -1.
     */
    private long productDefineId;
    private long recommendUserId;
    private long recommendAgentId;
    private String noticeUrl;
    /**
     * Keyed by each radio button's id; the value already carries the option and question ids to
     * send for that choice.
     */
    Map<Integer, RiskAnswerRequestVO> optionAnswers;

    public RiskAssessmentActivity() {
        answers = new ArrayList<RiskAnswerRequestVO>();
        vo = null;
        optionGroups = new ArrayList<RadioGroup>();
        optionAnswers = new HashMap<Integer, RiskAnswerRequestVO>();
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.ra_main);
        CommonTitleBar commontitlebar = (CommonTitleBar) findViewById(R.id.ra_titlelayout);
        commontitlebar.setTitleName("风险承受能力评测");
        commontitlebar.showBackButton();
        // Created early but added to the container only by addDeclaration, after all questions, so
        // it sits at the bottom.
        declarationCheckBox = new CheckBox(this);
    }

    private void showQuestions(RiskResponseVO riskresponsevo) {
        questions = riskresponsevo.getListQuestions();
        for (int i = 0; i < questions.size(); i++) {
            questionLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ra_question, null);
            optionGroup = (RadioGroup) questionLayout.findViewById(R.id.ra_optionRadioGroup);
            questionText = (TextView) questionLayout.findViewById(R.id.ra_questionText);
            questionText.setText((new StringBuilder(String.valueOf(i + 1))).append("、").append(questions.get(i).getContent()).toString());
            List<RiskOptionResponseVO> list = questions.get(i).getListOptions();
            for (int j = 0; j < list.size(); j++) {
                RadioButton radiobutton = new RadioButton(this);
                radiobutton.setText(list.get(j).getOptionDesc());
                radiobutton.setTextColor(0xff777d6f);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel size read from the
                // dimension resource.
                radiobutton.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.ra_ansText));
                radiobutton.setButtonDrawable(R.drawable.btn_radiobox_selector);
                // The hash code as id gives RadioGroup an id to track checking and makes
                // getCheckedRadioButtonId a key into optionAnswers.
                radiobutton.setId(radiobutton.hashCode());
                RiskAnswerRequestVO riskanswerrequestvo = new RiskAnswerRequestVO();
                riskanswerrequestvo.setOptionId(list.get(j).getOptionId());
                riskanswerrequestvo.setQuestionId(list.get(j).getQuestionId());
                optionAnswers.put(Integer.valueOf(radiobutton.getId()), riskanswerrequestvo);
                optionGroup.addView(radiobutton);
            }

            // Index i equals the current size here, so this appends.
            optionGroups.add(i, optionGroup);
            container.addView(questionLayout);
        }

        addDeclaration();
    }

    private void requestRiskQuestions() {
        LoadingDialog.showCustomLayout(this, null);
        MapRequestVO maprequestvo = new MapRequestVO();
        // The request map is empty; the reply comes back through requestHandler to
        // onServerMessage, which also dismisses the loading dialog.
        NetApi.sendEncryptedRequest(this, requestHandler, "0080", maprequestvo);
    }

    private void addDeclaration() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margins are in pixels.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.setMargins(30, 15, 30, 30);
        declarationCheckBox.setButtonDrawable(R.drawable.btn_check_selector);
        declarationCheckBox.setText("\u5728\u6295\u8D44\u98CE\u9669\u6D4B\u8BD5\u8FC7\u7A0B\u4E2D\uFF0C\u672C\u4EBA\u63D0\u4F9B\u7684\u5168\u90E8\u4FE1\u606F\u3001\u8D44\u6599\u662F\u771F\u5B9E\u3001\u51C6\u786E\u548C\u5B8C\u6574\u7684\u3002");
        declarationCheckBox.setTextColor(0xff777d6f);
        declarationCheckBox.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.ra_ansText));
        container.addView(declarationCheckBox, layoutparams);
    }

    public void clickOK(View view) {
        int i;
        boolean flag;
        for (int j = 0; j < optionGroups.size(); j++) {
            // getCheckedRadioButtonId returns -1 when no button in the group is checked; the first
            // such group stops submission.
            if (optionGroups.get(j).getCheckedRadioButtonId() <= 0) {
                ToastUtil.showLong(this, "\u8bf7\u60a8\u56de\u7b54\u6240\u6709\u95ee\u9898");
                return;
            }
        }

        flag = true;
        if (!declarationCheckBox.isChecked()) {
            flag = false;
            ToastUtil.showLong(this, "\u8bf7\u786e\u8ba4\u60a8\u63d0\u4f9b\u7684\u4fe1\u606f\u3001\u8d44\u6599\u662f\u771f\u5b9e\u3001\u51c6\u786e\u548c\u5b8c\u6574\u7684");
        }
        if (!flag) {
            return;
        }
        // Cleared so a repeated tap does not append a second copy of each answer.
        if (answers.size() > 0) {
            answers.clear();
        }
        LoadingDialog.showCustomLayout(this, null);
        for (int k = 0; k < optionGroups.size(); k++) {
            i = optionGroups.get(k).getCheckedRadioButtonId();
            Logger.info("+++++++++++++++++++++++++", (new StringBuilder(String.valueOf(i))).toString());
            // The checked id is the button's hash code, so this returns the option chosen for
            // question k.
            answers.add(optionAnswers.get(Integer.valueOf(i)));
        }

        listRequest = new ListRiskAnswerRequestVO();
        listRequest.setList(answers);
        // Marked preliminary; RiskResultsActivity resends the same list with pre set to false once
        // the user confirms.
        listRequest.setPre(true);
        NetApi.sendEncryptedRequest(this, requestHandler, "0081", listRequest);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so it is already in place while the base class
        // initializes.
        setContentView(R.layout.c_riskevaluation);
        super.onCreate(bundle);
        productDefineId = getIntent().getLongExtra("product_define_vo", -1L);
        recommendUserId = getIntent().getLongExtra("recommendUserId", -1L);
        recommendAgentId = getIntent().getLongExtra("recommendAgentId", -1L);
        noticeUrl = getIntent().getStringExtra("noticeUrl");
        initViews();
        requestRiskQuestions();
    }

    @Override
    protected void onDestroy() {
        if (optionGroups != null) {
            optionGroups.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onServerMessage(Message message) {
        LoadingDialog.dismiss();
        // Replies are told apart by the type of message.obj: RiskResponseVO carries the questions,
        // RiskAnswerResponseVO the assessment; anything else is ignored once the dialog is
        // dismissed.
        if (message.obj != null && (message.obj instanceof RiskResponseVO)) {
            vo = (RiskResponseVO) message.obj;
            // Only code "200" builds the questions; otherwise the server's message is shown and
            // nothing is drawn.
            if ("200".equals(vo.getCode())) {
                showQuestions(vo);
                return;
            } else {
                ToastUtil.showLong(this, vo.getShowMessage());
                return;
            }
        }
        if (message.obj != null && (message.obj instanceof RiskAnswerResponseVO)) {
            RiskAnswerResponseVO riskanswerresponsevo = (RiskAnswerResponseVO) message.obj;
            if ("200".equals(riskanswerresponsevo.getCode())) {
                Intent intent = new Intent(this, com.talrolix.misp.csp.ui.insure.risk.RiskResultsActivity.class);
                // Passed as a Serializable extra; RiskResultsActivity reads it back with
                // getSerializableExtra and submits it again.
                intent.putExtra("listRiskAnswerRequestVO", listRequest);
                intent.putExtra("RiskLevel", riskanswerresponsevo.getRiskLevel());
                intent.putExtra("Name", riskanswerresponsevo.getName());
                intent.putExtra("RiskLevelDesc", riskanswerresponsevo.getRiskLevelDesc());
                intent.putExtra("OwnerDescription", riskanswerresponsevo.getOwnerDescription());
                intent.putExtra("product_define_vo", productDefineId);
                intent.putExtra("noticeUrl", noticeUrl);
                // -1 marks an absent id, so missing referral ids are not forwarded.
                if (recommendUserId != -1L) {
                    intent.putExtra("recommendUserId", recommendUserId);
                }
                if (recommendAgentId != -1L) {
                    intent.putExtra("recommendAgentId", recommendAgentId);
                }
                startActivity(intent);
                return;
            } else {
                ToastUtil.showLong(this, riskanswerresponsevo.getShowMessage());
            }
        }
    }
}
