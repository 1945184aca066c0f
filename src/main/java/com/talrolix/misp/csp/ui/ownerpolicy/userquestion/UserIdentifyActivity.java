/*
 * Runs an identity check for one policy: shows questions, validates the answers, sends them for
 * verification and, on success, opens the screen chosen by comeFrom. Questions come either
 * ready-made in the starting intent or from a "0108" request. Each question becomes a row through
 * QuestionViewFactory, and its UserQuestionView is kept in answerViews. clickNext validates the
 * visible rows and sends a "0109" request. onServerMessage handles both replies and rebuilds the
 * questions after a failed check. Intent extras read in onCreate are passed on to the next screen.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyDetailsActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewalPaymentDetailActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewalPaymentListActivity;
import com.talrolix.misp.csp.user.vo.UserAnswerVO;
import com.talrolix.misp.csp.user.vo.UserIdentifyQuesRequestVO;
import com.talrolix.misp.csp.user.vo.UserIdentifyQuesResponseVO;
import com.talrolix.misp.csp.user.vo.UserIdentifyVerifyRequestVO;
import com.talrolix.misp.csp.user.vo.UserIdentifyVerifyResponseVO;
import com.talrolix.misp.csp.user.vo.UserQuestionVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserIdentifyActivity extends AbsActivity {
    /**
     * Hidden by clickMiss.
     */
    private RelativeLayout missLayout;
    // 业务流水号，需传入下一步
    private Integer  sourceId;
    private String   policyCode;
    private String   dueDate;
    private String   productId;
    private String   policyPeriod;
    private String   gender;
    private String   birthday;
    /**
     * Decides in onServerMessage which screen follows a successful check, and which extras that
     * screen receives.
     */
    private String   comeFrom;
    // 问题回答view列表
    private Map<UserQuestionVO, UserQuestionView> answerViews = new HashMap<UserQuestionVO, UserQuestionView>();
    private UserIdentifyQuesResponseVO questionResponse;
    private List<UserQuestionVO>       questions;
    private LinearLayout               container;
    private TextView                   policyCodeText;

    /**
     * -1 when absent. Forwarded unchanged to PolicyDetailsActivity.
     */
    private long policyId;

    /**
     * Rows whose layout tag is not a UserQuestionView are shown but never validated or answered in
     * clickNext.
     */
    private LinearLayout createQuestionLayout(UserQuestionVO question) {
        LinearLayout layout = QuestionViewFactory.createView(this, question);
        if (layout.getTag() instanceof UserQuestionView) {
            UserQuestionView uv = (UserQuestionView) layout.getTag();
            answerViews.put(question, uv);
        }
        return layout;
    }

    /**
     * Must run after setContentView, since each view here is looked up in that layout. It also
     * displays policyCode, so policyCode must be read first.
     */
    private void initViews() {
        container = (LinearLayout) this.findViewById(R.id.userquestion_container);
        policyCodeText = (TextView) this.findViewById(R.id.policyCode);
        policyCodeText.setText(this.policyCode);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
        titleBar.setupDefault();
        titleBar.setTitleName("身份验证");
        
        missLayout = (RelativeLayout) this.findViewById(R.id.lay_miss);
    }

    /**
     * Appends one wrapper per question to container without clearing it. A caller rebuilding the
     * list must first clear container and answerViews.
     */
    private void addQuestions(List<UserQuestionVO> questions) {
        LinearLayout.LayoutParams questionlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        questionlp.setMargins(0, 0, 0, 0);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Dividers are one pixel high.
        lp2.height = 1;
        for (int i = 0; i < questions.size(); i++) {
            UserQuestionVO question = questions.get(i);
            LinearLayout questionLayout = new LinearLayout(this);
            questionLayout.setOrientation(LinearLayout.VERTICAL);
            questionLayout.setLayoutParams(questionlp);

            // A question with no view type still adds an empty wrapper, but gets no row, divider
            // or answer entry.
            if (!TextUtils.isEmpty(question.getQuesViewType())) {
                questionLayout.addView(createQuestionLayout(question));
                View view = new View(this);
                view.setBackgroundColor(0XFFE6E4E3);
                questionLayout.addView(view, lp2);
            }
            // Only the last question drops its divider, and only if it had one. A wrapper holds
            // two children only when both a row and a divider were added, so with three typed
            // questions, dividers follow the first two.
            if (questionLayout.getChildCount() > 1 && i == questions.size() - 1) {
                questionLayout.removeViewAt(questionLayout.getChildCount() - 1);
            }
            container.addView(questionLayout);
        }

    }

    private void requestQuestions() {
        // onServerMessage dismisses this dialog as soon as any reply arrives.
        LoadingDialog.showCustomLayout(this, null);
        UserIdentifyQuesRequestVO request = new UserIdentifyQuesRequestVO();
        request.setPolicyCode(this.policyCode);
        request.setQuestionWay("1");
        // When a UserIdentifyQuesResponseVO with code "200" arrives, onServerMessage builds the
        // rows.
        NetApi.sendEncryptedRequest(this, requestHandler, "0108", request);

    }

    public void clickMiss(View view) {
        missLayout.setVisibility(View.GONE);
    }

    // 点击下一步
    public void clickNext(View view) {
        // Validation pass: every visible row is checked, and each unanswered one marks itself, so
        // all errors show at once. Hidden rows are skipped and never block.
        boolean okToGo = true;
        Iterator<UserQuestionVO> iterator = answerViews.keySet().iterator();
        while (iterator.hasNext()) {
            UserQuestionVO question = iterator.next();
            UserQuestionView uqv = answerViews.get(question);
            if (uqv.isVisible()) {
                if (!uqv.isAnswered()) {
                    okToGo = false;
                    uqv.showError();
                }
            }
        }
        if (okToGo) {
            List<UserAnswerVO> answers = new ArrayList<UserAnswerVO>();
            // The collection pass covers every registered row, hidden ones included. HashMap
            // iteration order means answers need not follow screen order.
            Iterator<UserQuestionVO> iterator3 = answerViews.keySet().iterator();
            while (iterator3.hasNext()) {
                UserQuestionVO question = iterator3.next();
                UserQuestionView uqv = answerViews.get(question);
                UserAnswerVO answer = new UserAnswerVO();
                answer.setAnsID(uqv.getAnswerId());
                answer.setAnswer(uqv.getAnswerValue());
                answers.add(answer);
            }
            // Nothing is sent when no rows were registered, for example when no question had a
            // view type.
            if (answers != null && answers.size() > 0) {
                LoadingDialog.showCustomLayout(this, null);
                UserIdentifyVerifyRequestVO request = new UserIdentifyVerifyRequestVO();
                request.setPolicyCode(this.policyCode);
                request.setAnswers(answers);
                // sourceId is non-null once onCreate has run, because getIntExtra returns a
                // primitive with the -1 default. With -1 the field is simply omitted.
                if (sourceId.intValue() > 0) {
                    request.setSourceId("" + sourceId);
                }
                NetApi.sendEncryptedRequest(this, requestHandler, "0109", request);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        policyCode = getIntent().getStringExtra("policyCode");
        productId = getIntent().getStringExtra("productId");
        dueDate = getIntent().getStringExtra("dueDate");
        gender = getIntent().getStringExtra("gender");
        birthday = getIntent().getStringExtra("birthday");
        // -1 marks a missing sourceId and controls whether questions are requested below.
        sourceId = getIntent().getIntExtra("sourceId", -1);
        policyId = getIntent().getLongExtra("policyId", -1);
        policyPeriod = getIntent().getStringExtra("policyPeriod");
        this.questionResponse = (UserIdentifyQuesResponseVO) getIntent().getSerializableExtra("responseVO");
        comeFrom = getIntent().getStringExtra("comeFrom");
        this.setContentView(R.layout.block_userquestion);
        
        // Runs after setContentView and after policyCode is read, both of which initViews depends
        // on.
        initViews();
        // Questions passed in the intent are used directly, with no request. Otherwise a request
        // goes out only when a sourceId was given, so with neither the screen shows no questions.
        if (this.questionResponse != null && this.questionResponse.getQuestions() != null) {
            if (questions != null) {
                questions.clear();
            }
            questions = this.questionResponse.getQuestions();
            if (questions != null && questions.size() > 0) {
                addQuestions(questions);
            }
        } else {
            if (sourceId != -1) {
                requestQuestions();
            }
        }

    }

    @Override
    public void onServerMessage(Message msg) {
        // Dismissed for both reply types and for any other message.
        LoadingDialog.dismiss();
        if (msg.obj != null && msg.obj instanceof UserIdentifyQuesResponseVO) {
            questionResponse = (UserIdentifyQuesResponseVO) msg.obj;
            if ("200".equals(questionResponse.getCode())) {
                // A reply without a question list keeps the previous list.
                if (questionResponse.getQuestions() != null) {
                    if (questions != null) {
                        questions.clear();
                    }
                    questions = questionResponse.getQuestions();
                }
                if (questions != null && questions.size() > 0) {
                    addQuestions(questions);
                }
            } else {
                ToastUtil.showLong(this, questionResponse.getMessage());
            }
        } else if (msg.obj != null && msg.obj instanceof UserIdentifyVerifyResponseVO) {
            UserIdentifyVerifyResponseVO verifyResponse = (UserIdentifyVerifyResponseVO) msg.obj;
            if ("200".equals(verifyResponse.getCode())) {
                ToastUtil.showLong(this, "校验成功");
                // Clears this static flag on RenewalPaymentListActivity after a passed check.
                RenewalPaymentListActivity.shouldGetAuth = false;
                Intent intent = new Intent();
                // Each branch picks a different target and passes its own extras.
                // UWRenewalListActivity goes to QuestionActivity with the product and policy
                // details. RenewalPaymentListActivity gets only policyCode. The policy-manager
                // cases open PolicyDetailsActivity with policyId and sourceId.
                if ("UWRenewalListActivity".equals(comeFrom)) {
                    intent.setClass(UserIdentifyActivity.this, QuestionActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("dueDate", dueDate);
                    intent.putExtra("gender", gender);
                    
                    intent.putExtra("policyPeriod", policyPeriod);
                    intent.putExtra("birthday", birthday);

                    intent.putExtra("className", "UWRenewalListActivity");
                } else if ("RenewalPaymentListActivity".equals(comeFrom)) {
                    intent.setClass(UserIdentifyActivity.this, RenewalPaymentDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                } else if ("SurrenderList".equals(comeFrom)) {
                    intent.setClass(UserIdentifyActivity.this, PolicyDetailsActivity.class);
                    // This branch sends a fixed "SurrenderList" value, while the next branch
                    // passes comeFrom itself.
                    intent.putExtra("fromPolicyManager", "SurrenderList");
                    intent.putExtra("policyId", policyId);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("sourceId", sourceId);
                }
                else if ("RevivalList".equals(comeFrom) || "AdditionalPremium".equals(comeFrom)
                        || "ChangeInfo".equals(comeFrom) || "NoticeAddressChange".equals(comeFrom)) {
                    
                    intent.setClass(UserIdentifyActivity.this, PolicyDetailsActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("fromPolicyManager", comeFrom);
                    intent.putExtra("policyId", policyId);
                    intent.putExtra("sourceId", sourceId);
                } else if ("fromPolicyManager".equals(comeFrom)) {
                    intent.setClass(UserIdentifyActivity.this, PolicyDetailsActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("fromPolicyManager", "fromPolicyManager");
                    intent.putExtra("policyId", policyId);
                    intent.putExtra("sourceId", sourceId);
                }
                startActivity(intent);
                // finish removes this screen, so going back skips the answered questions.
                finish();
            } else {
                // Old rows and views are cleared before the new request, so the fresh question set
                // replaces them and no stale view is validated. This request is sent whatever
                // sourceId holds.
                container.removeAllViews();
                answerViews.clear();
                requestQuestions();
                ToastUtil.showLong(this, verifyResponse.getMessage());
            }

        }
    }

}
