/*
 * A screen that loads the insurant's disclosure questions, shows one QuestionItemView per
 * question, and submits the answers. Intent extras pick the flow. An orderId other than -1 means
 * the order flow, which loads with request 0045 and submits with 0046. Otherwise, a className of
 * "UWRenewalListActivity" means the renewal flow, which loads with encrypted request 0127 and
 * submits with 0128. Server replies arrive in onServerMessage, which tells the two stages apart by
 * reply type. A QuestionResponseVO carries questions, while a MapResponseVO confirms a submission
 * and triggers navigation. Validation relies on static flags in QuestionItemView.
 */
package com.talrolix.misp.csp.ui.insure.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.QuestionSubmitRequestVO;
import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.csp.product.vo.QuestionResponseVO;
import com.talrolix.misp.csp.product.vo.QuestionVO;
import com.talrolix.misp.csp.renew.vo.UWRenewRequestVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetermineActivity;
import com.talrolix.misp.csp.ui.insure.support.QuestionViewFactory;
import com.talrolix.misp.csp.ui.more.IdentityAuthenticationActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OrderManagerActivity;
import com.talrolix.misp.csp.ui.selfservice.uwrenew.UWOrderDetailActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends AbsActivity {

	private static final String TAG = QuestionActivity.class.getSimpleName();
	private LinearLayout questionContainer;
	// 问题数据
	private QuestionResponseVO responseVO;
	/**
	 * Filled by showQuestions in display order, then walked by clickUpload to collect the answers.
	 */
	private List<QuestionItemView> questions;
	private RelativeLayout missLayout;

	/**
	 * A Long compared with -1 by unboxing, where -1 means no orderId extra was passed.
	 */
	private Long orderId;
	private String productId;
	private String policyCode;
	private String dueDate;
	private String birthday;
	private String gender;
	private String className;
	private String policyPeriod;

	/**
	 * Reads the renewal inputs. orderId and className are read separately in onCreate.
	 */
	private void loadIntentExtras() {
		policyCode = getIntent().getStringExtra("policyCode");
		productId = getIntent().getStringExtra("productId");
		dueDate = getIntent().getStringExtra("dueDate");
		gender = getIntent().getStringExtra("gender");
		birthday = getIntent().getStringExtra("birthday");
		policyPeriod = this.getIntent().getStringExtra("policyPeriod");
	}

	private void requestRenewQuestions() {
		// The loading dialog stays open until onServerMessage dismisses it when any reply arrives.
		LoadingDialog.showCustomLayout(this, null);
		UWRenewRequestVO vo = new UWRenewRequestVO();
		vo.setPolicyCode(this.policyCode);
		vo.setProductId(this.productId);
		vo.setDueTime(this.dueDate);
		vo.setInsurantBirthday(this.birthday);
		vo.setInsurantGender(this.gender);
		// Unlike the order requests, this one is sent encrypted and carries the insurant's
		// birthday and gender instead of user credentials.
		NetApi.sendEncryptedRequest(this, requestHandler, "0127", vo);
	}

	private void requestOrderQuestions() {
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO vo = new MapRequestVO();
		vo.setUserId(UserSettings.getUserId(this));
		vo.setPassword(UserSettings.getPassword(this));
		vo.put("orderId", orderId);
		NetApi.sendRequest(this, requestHandler, "0045", vo);
	}

	/**
	 * Appends without clearing, so each successful question reply adds more rows. The list index i
	 * is passed to the factory with each question. If responseVO is null, nothing happens.
	 */
	void showQuestions() {
		if (responseVO != null) {
			List<QuestionVO> insurantQuestions = responseVO.getInsurantQuestions();
			for (int i = 0; i < insurantQuestions.size(); i++) {
				QuestionItemView item =
						QuestionViewFactory.createQuestionView(this, insurantQuestions.get(i), i);
				questions.add(item);
				questionContainer.addView(item.createItemView());
			}

		}
	}

	/**
	 * Hides the missing_layout panel.
	 */
	public void clickMiss(View v) {
		missLayout.setVisibility(View.GONE);
	}

	public void clickUpload(View v) {
		if (orderId != -1) {
			// The static flags are reset before the loop so that a result from an earlier tap does
			// not carry over. They are checked only after every answer has been collected.
			QuestionItemView.hasBlankAnswer = false;
			QuestionItemView.yesNoUnanswered = false;
			QuestionSubmitRequestVO vo = new QuestionSubmitRequestVO();
			vo.setOrderId(orderId);
			vo.setUserId(UserSettings.getUserId(this));
			vo.setPassword(UserSettings.getPassword(this));
			List<QuestionAnswerVO> list = new ArrayList<QuestionAnswerVO>();
			for (QuestionItemView item : questions) {
				QuestionAnswerVO insurantAnswer = new QuestionAnswerVO();
				insurantAnswer.setAnswers(item.getAnswers());
				insurantAnswer.setQuestionId(item.getQuestionId());
				// A yes/no answer is attached only to questions whose isSelect is "Y".
				if ("Y".equals(item.getQuestion().getIsSelect())) {
					insurantAnswer.setYesNo(item.getYesNoAnswer());
				}
				list.add(insurantAnswer);
			}
			// An unanswered yes/no question wins: a toast is shown and nothing is sent. If only
			// hasBlankAnswer is set, nothing is sent and no message is shown here.
			if (QuestionItemView.yesNoUnanswered) {
				ToastUtil.showLong(QuestionActivity.this, "请回答所有的告知问题");
				return;
			}
			else if (!QuestionItemView.hasBlankAnswer) {
				vo.setInsurantAnswers(list);
				LoadingDialog.showCustomLayout(this, "正在提交,请稍候...");
				NetApi.sendRequest(this, requestHandler, "0046", vo);

			}
		}
		else if ("UWRenewalListActivity".equals(className)) {
			QuestionItemView.hasBlankAnswer = false;
			QuestionItemView.yesNoUnanswered = false;
			QuestionSubmitRequestVO vo = new QuestionSubmitRequestVO();
			vo.setPolicyCode(this.policyCode);
			vo.setUserId(UserSettings.getUserId(this));
			vo.setPassword(UserSettings.getPassword(this));
			List<QuestionAnswerVO> list = new ArrayList<QuestionAnswerVO>();
			for (QuestionItemView item : questions) {
				QuestionAnswerVO insurantAnswer = new QuestionAnswerVO();
				insurantAnswer.setAnswers(item.getAnswers());
				insurantAnswer.setQuestionId(item.getQuestionId());
				if ("Y".equals(item.getQuestion().getIsSelect())) {
					insurantAnswer.setYesNo(item.getYesNoAnswer());
				}
				list.add(insurantAnswer);
			}
			if (QuestionItemView.yesNoUnanswered) {
				ToastUtil.showLong(QuestionActivity.this, "请回答所有的告知问题");
				return;
			}
			if (!QuestionItemView.hasBlankAnswer) {
				vo.setInsurantAnswers(list);
				LoadingDialog.showCustomLayout(this, "正在提交,请稍候...");
				NetApi.sendRequest(this, requestHandler, "0128", vo);

			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created first, so the list exists before any reply can add to it.
		questions = new ArrayList<QuestionItemView>();
		Log.i(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.question_activity);
		loadIntentExtras();
		questionContainer = (LinearLayout) findViewById(R.id.question_view_group);
		className = getIntent().getStringExtra("className");
		// A missing extra yields -1. That leads to the renewal request if className matches, and
		// otherwise to no request at all, so no questions appear.
		orderId = getIntent().getLongExtra("orderId", -1l);
		if (orderId != -1) {
			requestOrderQuestions();
		}
		else if ("UWRenewalListActivity".equals(className)) {
			requestRenewQuestions();
		}
		final CommonTitleBar bar = (CommonTitleBar) findViewById(R.id.common_title_bar);
		bar.setTitleName("被保人告知");
		bar.showBackButton();
		// The back-confirmation text is set in every case except the renewal flow.
		if (!"UWRenewalListActivity".equals(className)) {
			bar.setBackDialogText("返回将丢失已经填写的内容,确定返回吗?");
		}
		missLayout = (RelativeLayout) findViewById(R.id.missing_layout);

	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first so the loading dialog closes for every reply, including errors.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof QuestionResponseVO) {
			responseVO = (QuestionResponseVO) msg.obj;
			// Code "200" means success. Any other code shows the server's message as a toast.
			if ("200".equals(responseVO.getCode())) {
				showQuestions();
			}
			else {
				ToastUtil.showLong(QuestionActivity.this, responseVO.getShowMessage());
			}
		}
		else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			MapResponseVO reponse = (MapResponseVO) msg.obj;
			if ("200".equals(reponse.getCode())) {
				// The order flow treats a missing needImage entry as "N". A value of "Y" opens
				// IdentityAuthenticationActivity, and any other value opens
				// InsuranceDetermineActivity.
				if (orderId != -1) {
					String isDenyAuth = "N";
					if (reponse.get("needImage") != null) {
						isDenyAuth = reponse.get("needImage").toString();
					}
					if ("Y".equals(isDenyAuth)) {// 客户需要拍摄照片上传
						Intent intent1 =
								new Intent(QuestionActivity.this, IdentityAuthenticationActivity.class);
						intent1.putExtra("orderId", orderId);
						// className is forwarded only when it equals OrderManagerActivity's simple
						// name.
						if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
							intent1.putExtra("className", className);
						}
						startActivity(intent1);

					}
					else {
						Intent intent2 =
								new Intent(QuestionActivity.this, InsuranceDetermineActivity.class);
						intent2.putExtra("orderId", orderId);
						if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
							intent2.putExtra("className", className);
						}
						startActivity(intent2);
					}
				}
				else if ("UWRenewalListActivity".equals(className)) {
					// A successful renewal submission opens the order detail, passing on
					// policyCode and policyPeriod.
					Intent intent = new Intent(QuestionActivity.this, UWOrderDetailActivity.class);
					intent.putExtra("policyCode", policyCode);
					intent.putExtra("policyPeriod", policyPeriod);
					startActivity(intent);
				}
			}
			else {
				// A failed submission shows a warning dialog, unlike a failed question load, which
				// shows a toast.
				DialogHelper.showWarningDialog(this, reponse.getShowMessage());
			}
		}
	}

}
