/*
 * Shows the questions carried by the intent's responseVO and submits the answers. onCreate reads
 * the case data and builds one QuestionRow per question. clickOK gathers Y/N answers into the
 * answers field and sends them as request "0131". onServerMessage then either forwards the same
 * case data plus those answers to ImageInputActivity on code "200" or shows the server's message.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.QuestionSubmitRequestVO;
import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.csp.product.vo.QuestionVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.selfservice.ps.ImageInputActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RevivalQuestionActivity extends AbsActivity {
	private String caseId;
	private String serviceId;
	private String telephone;
	private String changeAccount;
	private String createImage;
	private LinearLayout questionContainer;
	private List<QuestionRow> questionRows;
	private PsDataResponseVO responseVO = null;
	private List<QuestionVO> questions;
	/**
	 * Package-visible and rebuilt on every clickOK; onServerMessage forwards whatever list the
	 * latest submit built.
	 */
	List<QuestionAnswerVO> answers;
	private boolean isReProduct;



	/**
	 * Stops at the first unanswered row with a toast, so a request is sent only when every row
	 * gives Y or N; a partly filled answers list is left in the field.
	 */
	public void clickOK(View source) {
		answers = new ArrayList<QuestionAnswerVO>();
		for (QuestionRow row : questionRows) {
			QuestionAnswerVO answer = new QuestionAnswerVO();
			answer.setQuestionId(row.getQuestion().getQuestionId());
			if (row.getAnswer() == null) {
				ToastUtil.showLong(this, "请回答所有的告知问题");
				return;
			}
			answer.setYesNo(row.getAnswer());
			answers.add(answer);
		}

		// The loading dialog stays up until onServerMessage dismisses it.
		LoadingDialog.showCustomLayout(this, null);

		QuestionSubmitRequestVO request = new QuestionSubmitRequestVO();
		request.setHolderAnswers(answers);
		// The reply is delivered to onServerMessage through requestHandler.
		NetApi.sendEncryptedRequest(this, requestHandler, "0131", request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		caseId = getIntent().getStringExtra("caseId");
		serviceId = getIntent().getStringExtra("serviceId");
		telephone = getIntent().getStringExtra("telephone");
		isReProduct = getIntent().getBooleanExtra("isReProduct", false);
		// The key "isChangeAccout" is read here and reused when forwarding, so senders and
		// receivers must use this exact spelling.
		changeAccount = getIntent().getStringExtra("isChangeAccout");
		createImage = getIntent().getStringExtra("createImage");
		// The intent must carry a responseVO whose question list is not null, since the list's
		// size drives the row loop below.
		responseVO = (PsDataResponseVO) getIntent().getSerializableExtra("responseVO");
		questions = responseVO.getQuestionList();
		setContentView(R.layout.activity_revival_question);
		questionRows = new ArrayList<QuestionRow>();
		questionContainer = (LinearLayout) findViewById(R.id.activity_revival_question_container);
		CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.activity_revival_question_titlebar);
		commonTitleBar.showBackButton();
		commonTitleBar.setTitleName("告知");
		// Rows are added in question order, so questionRows and the on-screen order match the
		// list.
		for (int i = 0; i < questions.size(); i++ ) {
			QuestionRow row = new QuestionRow(this, questions.get(i), i);
			questionRows.add(row);
			questionContainer.addView(row.createView());
		}
	}
	
	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Replies that are not a MapResponseVO only dismiss the loading dialog.
		if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			MapResponseVO response = (MapResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				Intent intent = new Intent(this, ImageInputActivity.class);
				intent.putExtra("responseVO", responseVO);
				intent.putExtra("caseId", caseId);
				intent.putExtra("serviceId", serviceId);
				intent.putExtra("telephone", telephone);
				intent.putExtra("isChangeAccout", changeAccount);
				intent.putExtra("createImage", createImage);
				// The cast is needed for putExtra; the list is an ArrayList, which is
				// Serializable.
				intent.putExtra("answerList", (Serializable) answers);
				intent.putExtra("isReProduct", isReProduct);
				startActivity(intent);
			} else {
				DialogHelper.showWarningDialog(this, response.getShowMessage());
			}
		}
	}
}
