/*
 * Collects the four groups of an insurance application (plan, holder, insured, beneficiary) and
 * submits them as an order. On creation it requests either a product definition ("0030") by
 * product id or an existing order's details ("0033") by order id. Replies arrive in
 * onServerMessage, which stores the ProductDefineVO and its group wrappers and refreshes the
 * summary rows. Each tab opens InsuranceDetailsActivity with a code from 564 to 567 and the whole
 * ProductDefineVO, and onActivityResult takes back the edited object. nextStep validates required
 * values, runs productDefine.check(), then sends "0002", and a 200 reply routes to the question,
 * identity or confirmation screen.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.android.ui.widget.OldTextView;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.util.LoginGuard;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.order.vo.OrderRequestVO;
import com.talrolix.misp.csp.product.vo.ParamGroupVO;
import com.talrolix.misp.csp.product.vo.ParamGroupWrapper;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.product.vo.ProductDefineVO;
import com.talrolix.misp.csp.product.vo.ProductExtraConditionVO;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;
import com.talrolix.misp.csp.ui.more.IdentityAuthenticationActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OrderManagerActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.List;

/**
 * 投保单信息录入界面，录入投保信息
 */
public class InsuranceActivity extends AbsActivity {
	private static final String TAG = InsuranceActivity.class.getSimpleName();
	/**
	 * Product id from the "product_define_vo" extra. -1 means none was given, and the order id is
	 * used instead.
	 */
	private long productId;
	private TextView productValueText;
	private TextView holderValueText;
	private TextView insurantValueText;
	private TextView beneficiaryValueText;
	/**
	 * Set together when a product definition loads, then one at a time from detail results.
	 * beneficiaryParamGroup may be null, which hides the beneficiary row and leaves that group out
	 * of nextStep validation.
	 */
	private ParamGroupWrapper holderParamGroup, insurantParamGroup,
			beneficiaryParamGroup, productParamGroup;
	/**
	 * Null until a 200 product definition arrives. Every tab handler and nextStep return early
	 * while it is null, and each detail result replaces it with the returned copy.
	 */
	private ProductDefineVO productDefine;
	private CommonTitleBar titleBar;
	private OldTextView originalPremText;
	private TextView sumPremText;
	private TextView planTab;
	private TextView applicantTab;
	private TextView recognizeeTab;
	private TextView beneficiaryTab;
	/**
	 * -1 means absent. Only a value other than -1 is put on the order request, and the same holds
	 * for recommendAgentId.
	 */
	private long recommendUserId;
	private long recommendAgentId;//代理人Id
	/**
	 * When it equals OrderManagerActivity's simple name, it is forwarded to the next screen, and
	 * after a successful cancel that list screen is reopened.
	 */
	private String className;
	/**
	 * -1 means no existing order. A successful submission overwrites it with the order id the
	 * server returns.
	 */
	Long orderId = -1L;
	private ProductExtraConditionVO extraConditionVO;
	private RelativeLayout beneficiaryLayout;
	private RelativeLayout beneficiaryHeaderLayout;
	private RelativeLayout paperCompactLayout;
	private JPCheckBox paperCompactCheckBox;
	//是否 是 立即支付请求
	private boolean isPayForAgain;
	/**
	 * "Y" shows both the original and the discounted premium. A detail result without an
	 * "isDiscount" extra keeps the previous value.
	 */
	private String discountFlag = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.insurance_definer_main_activity);
		super.onCreate(savedInstanceState);
		productId = this.getIntent().getLongExtra("product_define_vo", -1L);
		recommendUserId = this.getIntent()
				.getLongExtra("recommendUserId", -1L);
		recommendAgentId = this.getIntent()
				.getLongExtra("recommendAgentId", -1L);
		orderId = this.getIntent().getLongExtra("orderId", -1L);
		extraConditionVO = (ProductExtraConditionVO) this.getIntent().getSerializableExtra("extraConditionVO");
		className = this.getIntent().getStringExtra("className");
		beneficiaryLayout = (RelativeLayout) findViewById(R.id.beneficiary_layout);
		beneficiaryHeaderLayout = (RelativeLayout) findViewById(R.id.insurant_group_header);
		originalPremText = (OldTextView) findViewById(R.id.original_prem_text);
		paperCompactLayout = (RelativeLayout) findViewById(R.id.layout_paper_compact);
		paperCompactCheckBox = (JPCheckBox) findViewById(R.id.checkbox_paper_compact);
		// Read by this exact key. When the extra is absent the value is false, so an existing
		// order still gets the cancel text on the title bar.
		isPayForAgain = this.getIntent().getBooleanExtra("isPayForAngin", false);
		productValueText = (TextView) this
				.findViewById(R.id.product_group_value);
		holderValueText = (TextView) this.findViewById(R.id.holder_group_value);
		insurantValueText = (TextView) this
				.findViewById(R.id.insurant_group_value);
		beneficiaryValueText = (TextView) this
				.findViewById(R.id.beneficiary_group_value);
		planTab = (TextView) this.findViewById(R.id.product_group_title);
		applicantTab = (TextView) this.findViewById(R.id.holder_group_title);
		recognizeeTab = (TextView) this.findViewById(R.id.insurant_group_title);
		beneficiaryTab = (TextView) this
				.findViewById(R.id.beneficiary_group_title);
		sumPremText = (TextView) this.findViewById(R.id.sum_prem_text);
		titleBar = (CommonTitleBar) this.findViewById(R.id.titlebar);
		titleBar.setTitleName("投保单信息录入");
		titleBar.showBackButton();
		titleBar.setBackDialogText("返回将丢失已经填写的内容,确定返回吗?");

		// The listener is always installed, but the "撤销" text is set only further down, for an
		// existing order that is not a pay-again request.
		titleBar.setRightTextClickListener(new CancelOrderListener(this));
		// The product id takes precedence over the order id. If both are -1, nothing is requested
		// and productDefine stays null, so the whole screen is inert.
		if (productId != -1) {
			requestProductDefine();
		} else if (orderId != -1) {
			// 继续支付时，需要获取订单的投保单信息。
			requestOrderDetail();
		}
		// Clears InsuranceDetailsActivity's static fields each time this screen is created.
		InsuranceDetailsActivity.insureTag = null;
		InsuranceDetailsActivity.insureTagTwo = null;

		// 如果是立即支付请求，右上角没有撤销按钮
		if (orderId != -1 && !isPayForAgain) {
			titleBar.setRightText("撤销");
		}
	}

	/**
	 * The reply comes back through requestHandler to onServerMessage, which also dismisses the
	 * progress dialog shown here.
	 */
	void requestProductDefine() {
		ProgressDialogHelper.showProgress(this, null);
		MapRequestVO request = new MapRequestVO();
		request.put("productId", productId);
		request.put("userId", UserSettings.getUserId(this));
		request.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, this.requestHandler, "0030", request);
	}

	/**
	 * Each of the four codes sends the same extras, with insurance_code equal to the request code,
	 * so the detail screen knows which group to edit. Any other code launches without extras. The
	 * same code comes back as the result code in onActivityResult.
	 */
	void startDetailActivity(int requestCode) {
		if (productDefine == null) {
			return;
		}
		Intent intent = new Intent(this, InsuranceDetailsActivity.class);
		switch (requestCode) {
		case 564:
			intent.putExtra("insurance_definevo_key",
					productDefine);
			intent.putExtra("insurance_code", requestCode);
			break;
		case 565:
			intent.putExtra("insurance_definevo_key",
					productDefine);
			intent.putExtra("insurance_code", requestCode);
			break;
		case 566:
			intent.putExtra("insurance_definevo_key",
					productDefine);
			intent.putExtra("insurance_code", requestCode);
			break;
		case 567:
			intent.putExtra("insurance_definevo_key",
					productDefine);
			intent.putExtra("insurance_code", requestCode);
			break;
		default:
			break;
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Returns false if any param marked isMust "Y" has an empty value, but it keeps scanning and
	 * logs every missing name. In mode 2, a "relation" value of "5" sets skip; in mode 3, a
	 * "relationToInsured" value of "8" does. Once skip is set, later groups of type "03" or "06"
	 * are ignored, while the rest of the current group is still checked. Modes 0 and 1 never skip.
	 * Example, mode 2 with groups [type "01" holding relation=5, type "03" with an empty required
	 * value, type "02" with an empty required value]: the second group is skipped, the third
	 * fails, and the result is false.
	 */
	boolean validateParamGroup(ParamGroupWrapper paramGroup, int mode) {

		List<ParamGroupVO> list = paramGroup.getParamGroups();
		boolean canPass = true;
		boolean skip = false;
		for (int i = 0; i < list.size(); i++) {
			ParamGroupVO paramGroupVO = list.get(i);
			if (skip
					&& ("03".equals(paramGroupVO.getGroupType()) || "06"
							.equals(paramGroupVO.getGroupType()))) {
				// 关系满足条件后，跳过类型为03、06的分组
				continue;
			}
			List<ParamVO> parList = ((ParamGroupVO) paramGroupVO).getParams();
			for (int j = 0; j < parList.size(); j++) {
				ParamVO paramVO = parList.get(j);

				if ("Y".equals(paramVO.getIsMust())) {
					String paramValue = "";
					paramValue = paramVO.getParamValue();
					if (TextUtils.isEmpty(paramValue)) {
						Logger.error(this, paramVO.getParamName());
						canPass = false;
					}
				}
				//被保人页中，参数relation为“5”时，跳过之后类型为03、06的分组
				if (mode == 2) {
					if (paramVO.getParamName().equals(
							"relation")) {
						String value = paramVO.getParamValue();
						Logger.error(this, value + " : "+ "5");
						if ("5"
								.equals(value)) {
							skip = true;
						}
					}
				//受益人页中，参数relationToInsured为“8”时，跳过之后类型为03、06的分组
				} else if (mode == 3) {
					if (paramVO.getParamName().equals(
							"relationToInsured")) {
						String value = paramVO.getParamValue();
						Logger.error(this,value + " : "+ "8");
						if ("8"
								.equals(value)) {
							skip = true;
						}
					}
				}
			}
		}

		return canPass;
	}

	/**
	 * 获取订单详情。
	 */
	void requestOrderDetail() {
		// 显示进度条
		ProgressDialogHelper.showProgress(this, null);
		MapRequestVO request = new MapRequestVO();
		request.put("orderId", orderId);
		request.put("userId", UserSettings.getUserId(this));
		request.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, this.requestHandler, "0033", request);
	}

	/**
	 * Needs the product, holder and insured wrappers and productDefine to be non-null. "请输入" is
	 * shown for a group with no value description.
	 */
	void refreshValueViews() {
		if (!TextUtils.isEmpty(productParamGroup.getValueDesc())) {
			productValueText.setText(productParamGroup.getValueDesc());
		} else {
			productValueText.setText("请输入");
		}

		if (!TextUtils.isEmpty(holderParamGroup.getValueDesc())) {
			holderValueText.setText(holderParamGroup.getValueDesc());
		} else {
			holderValueText.setText("请输入");
		}

		if (!TextUtils.isEmpty(insurantParamGroup.getValueDesc())) {
			insurantValueText.setText(insurantParamGroup.getValueDesc());
		} else {
			insurantValueText.setText("请输入");
		}
		// A null beneficiary group hides its row and restyles the insured header as the last
		// group.
		if (this.beneficiaryParamGroup != null) {
			if (!TextUtils.isEmpty(beneficiaryParamGroup.getValueDesc())) {
				beneficiaryValueText.setText(beneficiaryParamGroup
						.getValueDesc());
			} else {
				beneficiaryValueText.setText("请输入");
			}
		}else{
			beneficiaryLayout.setVisibility(View.GONE);
			beneficiaryHeaderLayout.setBackgroundResource(R.drawable.insurance_last_group_bg);
		}

		if (!TextUtils.isEmpty(productDefine.getSumPrem())) {
			sumPremText.setText("￥" + productDefine.getSumPrem());
		} else {
			sumPremText.setText("     ");
		}
		// 有折扣时同时显示原保费和折后保费
		if ("Y".equals(discountFlag)) {
			originalPremText.setVisibility(View.VISIBLE);
			originalPremText.setText("￥" + productDefine.getSumPrem());
			sumPremText.setText("￥" + productDefine.getDiscountPrem());
		} else {
			if (!TextUtils.isEmpty(productDefine.getSumPrem())) {
				sumPremText.setText("￥" + productDefine.getSumPrem());
			} else {
				sumPremText.setText("     ");
			}
			originalPremText.setVisibility(View.GONE);
		}

	}

	/**
	 * Resets the tab colour from the red used for invalid groups. The holder page has no
	 * prerequisite, and startDetailActivity itself ignores the click while productDefine is null.
	 */
	public void clickApplicant(View view) {
		applicantTab.setTextColor(0xff777d6f);
		startDetailActivity(565);
	}

	public void clickBeneficiary(View view) {
		beneficiaryTab.setTextColor(0xff777d6f);
		if (productDefine == null) {
			return;
		}
		// The beneficiary page needs both the holder and the insured groups valid. When both fail,
		// the first branch shows a single combined message and marks both tabs red.
		if (!validateParamGroup(insurantParamGroup, 2)&&!validateParamGroup(holderParamGroup, 1)) {
			ToastUtil.showLong(this, "请您先完善投保人、被保人信息");
			applicantTab.setTextColor(0xfffe0000);
			recognizeeTab.setTextColor(0xfffe0000);
		} else if(!validateParamGroup(insurantParamGroup, 2)){
			ToastUtil.showLong(this, "请您先完善被保人信息");
			recognizeeTab.setTextColor(0xfffe0000);
		} else if(!validateParamGroup(holderParamGroup, 1)) {
			ToastUtil.showLong(this, "请您先完善投保人信息");
			applicantTab.setTextColor(0xfffe0000);
		}else{
			// Prepares the beneficiary params on productDefine before the object is passed to the
			// detail page.
			productDefine.initBnfParam();
			startDetailActivity(567);
		}
	}

	public void clickPlan(View view) {
		planTab.setTextColor(0xff777d6f);
		if (productDefine == null) {
			return;
		}
		// Same gate as the beneficiary tab: the plan page needs valid holder and insured groups
		// first.
		if (!validateParamGroup(insurantParamGroup, 2)&&!validateParamGroup(holderParamGroup, 1)) {
			ToastUtil.showLong(this, "请您先完善投保人、被保人信息");
			applicantTab.setTextColor(0xfffe0000);
			recognizeeTab.setTextColor(0xfffe0000);
		} else if(!validateParamGroup(insurantParamGroup, 2)){
			ToastUtil.showLong(this, "请您先完善被保人信息");
			recognizeeTab.setTextColor(0xfffe0000);
		} else if(!validateParamGroup(holderParamGroup, 1)) {
			ToastUtil.showLong(this, "请您先完善投保人信息");
			applicantTab.setTextColor(0xfffe0000);
		}else{
			startDetailActivity(564);
		}
	}

	public void clickRecognizee(View view) {
		recognizeeTab.setTextColor(0xff777d6f);
		if (productDefine == null) {
			return;
		}
		// The insured page depends only on the holder group being complete.
		if(!validateParamGroup(holderParamGroup, 1)) {
			ToastUtil.showLong(this, "请您先完善投保人信息");
			applicantTab.setTextColor(0xfffe0000);
		}else{
			startDetailActivity(566);
		}
	}

	/**
	 * Every group is checked without stopping at the first failure, so all incomplete tabs turn
	 * red together. Only when all required values are present does the cross-field rule check run.
	 */
	public void nextStep(View view) {
		
		if (productDefine == null) {
			return;
		}
		// 首先判断当前页面的填写信息是否完整,即红色文字信息是否已经填写。
		boolean canCommit = true;
		if (!validateParamGroup(productParamGroup, 0)) {
			canCommit = false;
			planTab.setTextColor(0xfffe0000);
		}
		if (!validateParamGroup(holderParamGroup, 1)) {
			canCommit = false;
			applicantTab.setTextColor(0xfffe0000);
		}
		if (!validateParamGroup(insurantParamGroup, 2)) {
			canCommit = false;
			recognizeeTab.setTextColor(0xfffe0000);
		}
		if (this.beneficiaryParamGroup != null&&!validateParamGroup(beneficiaryParamGroup, 3)) {
			canCommit = false;
			beneficiaryTab.setTextColor(0xfffe0000);
		}
		if (canCommit) {
			// 所有信息都填写完整时，进行投保单信息规则校验。
			String errorMsg = productDefine.check();
			if (!TextUtils.isEmpty(errorMsg)) {
				// 如果校验失败，将不符合校验规则的信息高亮显示，
				// 并提示错误信息。
				// 产品组高亮显示
				if (!productParamGroup.isTrue()) {
					planTab.setTextColor(0xfffe0000);
				}
				// 投保人组高亮显示
				if (!holderParamGroup.isTrue()) {
					applicantTab.setTextColor(0xfffe0000);
				}
				// 被保人组高亮显示
				if (!insurantParamGroup.isTrue()) {
					recognizeeTab.setTextColor(0xfffe0000);
				}
				if (this.beneficiaryParamGroup != null) {
					// 受益人组高亮显示
					if (!beneficiaryParamGroup.isTrue()) {
						beneficiaryTab.setTextColor(0xfffe0000);
					}
				}
				// 弹出错误提示：Tost
				ToastUtil.showLong(this, errorMsg);
			} else {
				// 校验成功，提交投保单，保存或修改信息
				if(!LoginGuard.checkLogin(this)){
					return;
				}
				
				// The paper-contract choice is written only for products that offer one; otherwise
				// the existing value is left as it is.
				if (productDefine.isHasPaperCompact()) {
					if (paperCompactCheckBox.isChecked()) {
						productDefine.setNeedPaperCompact("Y");
					} else {
						productDefine.setNeedPaperCompact("N");
					}
				}
				
				ProgressDialogHelper.showProgress(this,"正在提交,请稍候...");
				// Extra sell conditions from the launching screen are attached only when the list
				// is non-empty.
				if(this.extraConditionVO != null
						&& extraConditionVO.getSellProductECs()!= null
							&& extraConditionVO.getSellProductECs().size()>0){
					productDefine.setSellProductECs(extraConditionVO.getSellProductECs());
				}
				OrderRequestVO request = new OrderRequestVO();
				request.setClientType("01");
				request.setUserId(UserSettings.getUserId(this));
				request.setPassword(UserSettings.getPassword(this));
				if(recommendUserId != -1){
					request.setRecommendUserId(recommendUserId);
				}
				if(recommendAgentId != -1){//把代理人Id付给请求休对象
					request.setRecommendAgentId(recommendAgentId);
				}
				request.setProductDefine(productDefine);
				// 订单已存在且不是立即支付请求时，需要携带订单号。
				if (orderId != -1 && !isPayForAgain) {
					request.setOrderId(orderId);
				}
				NetApi.sendRequest(this, this.requestHandler, "0002", request);
			}
		} else {
			ToastUtil.showLong(this, "请填写完整红色字体标记的信息");
		}
	}

	
	/**
	 * Only runs when data is non-null. The switch keys on the result code (the second parameter),
	 * not the request code. Only the changed group's wrapper is re-read from the returned object;
	 * the other wrapper fields keep the references they already had.
	 */
	@Override
	protected void onActivityResult(int requestCode, int changedGroup, Intent data) {
		if (data != null) {
			productDefine = (ProductDefineVO) data
					.getSerializableExtra("insurance_definevo_key");
			discountFlag = data.hasExtra("isDiscount") ? data.getStringExtra("isDiscount") : discountFlag;
			switch (changedGroup) {
			case 564:
				productParamGroup = productDefine.getProduct();
				break;
			case 565:
				holderParamGroup = productDefine.getHolder();
				break;
			case 566:
				insurantParamGroup = productDefine.getInsurant();
				break;
			case 567:
				beneficiaryParamGroup = productDefine.getBnf();
				break;

			default:
				break;
			}
			refreshValueViews();
		}
		super.onActivityResult(requestCode, changedGroup, data);
	}

	@Override
	public void onBackPressed() {
		// Back shows a confirmation dialog instead of closing the screen directly.
		DialogHelper.showConfirmDialog(this, "返回将丢失已经填写的内容,确定返回吗?");
	}

	/**
	 * Dispatches on the type of msg.obj. A MapResponseVO is handled as the order-submission reply,
	 * a ProductDefineVO as loaded product data, and a CommonResponseVO as the cancel result. The
	 * progress dialog is dismissed for every message.
	 */
	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			MapResponseVO responseVO = (MapResponseVO) msg.obj;
			// 如果是200 说明是 提交成功
			if ("200".equals(responseVO.getCode())) {
				// 投保单填写信息发生变化，需要对待生效页面刷新
				OwnerPolicyActivity.pendingRefresh = true;
				// The new order id becomes the current one and is passed to whichever screen comes
				// next.
				orderId = Long.parseLong(responseVO.get("orderId").toString());
				// A missing "needImage" counts as "N".
				boolean needImage = "Y".equals(responseVO.get("needImage")!=null?responseVO.get("needImage").toString():"N");
				// Routing order: hasQuestion "Y" goes to QuestionActivity; otherwise needImage "Y"
				// goes to IdentityAuthenticationActivity; otherwise InsuranceDetermineActivity. A
				// missing hasQuestion is treated like any value other than "Y".
				if (responseVO.get("hasQuestion") != null) {
					// 需要健康告知，执行健康告知
					if ("Y".equals(responseVO.get("hasQuestion").toString())) {
						Intent questionActivity = new Intent(this,QuestionActivity.class);
						questionActivity.putExtra("orderId", orderId);
						if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
							questionActivity.putExtra("className", className);
						}
						startActivity(questionActivity);
					} else {
						if (needImage) {
							Intent identityActivity = new Intent(this,IdentityAuthenticationActivity.class);
							identityActivity.putExtra("orderId", orderId);
							if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
								identityActivity.putExtra("className", className);
							}
							startActivity(identityActivity);
						} else {
							Intent determineActivity = new Intent(this,InsuranceDetermineActivity.class);
							determineActivity.putExtra("orderId", orderId);
							if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
								determineActivity.putExtra("className", className);
							}
							startActivity(determineActivity);
						}
					}
				} else {
					// 如果不需要健康告知，则看是否需要身份认证
					if (needImage) {
						Intent identityActivity = new Intent(this,IdentityAuthenticationActivity.class);
						identityActivity.putExtra("orderId", orderId);
						if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
							identityActivity.putExtra("className", className);
						}
						startActivity(identityActivity);
					} else {
						Intent determineActivity = new Intent(this,InsuranceDetermineActivity.class);
						determineActivity.putExtra("orderId", orderId);
						if (className != null && className.equals(OrderManagerActivity.class.getSimpleName())) {
							determineActivity.putExtra("className", className);
						}
						startActivity(determineActivity);
					}
				}

			} else {
				DialogHelper.showWarningDialog(this, responseVO.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof ProductDefineVO) {
			// 请求产品定制信息，进行信息展示操作
			productDefine = (ProductDefineVO) msg.obj;
			// A non-200 reply shows the server message and resets productDefine to null, so the
			// tabs and nextStep stay inert.
			if ("200".equals(productDefine.getCode())) {
				if (productDefine != null) {
					if (productDefine.isHasPaperCompact()) {
						paperCompactLayout.setVisibility(View.VISIBLE);

						// 初始化纸质合同的选择项
						if (productDefine.getNeedPaperCompact().equals("Y")) {
							paperCompactCheckBox.setChecked(true);
						} else {
							paperCompactCheckBox.setChecked(false);
						}
					} else {
						paperCompactLayout.setVisibility(View.GONE);
						paperCompactCheckBox.setChecked(false);
					}
					// All four groups are taken from the freshly loaded object. getBnf may be
					// null, in which case refreshValueViews hides the beneficiary row.
					productParamGroup = productDefine.getProduct();
					holderParamGroup = productDefine.getHolder();
					insurantParamGroup = productDefine.getInsurant();
					beneficiaryParamGroup = productDefine.getBnf();
					refreshValueViews();
				}
			} else {
				ToastUtil.showLong(this, productDefine.getShowMessage());
				productDefine = null;
			}
		} else if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
			CommonResponseVO response = (CommonResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				// 投保单信息发生改变，需要进行待生效页面刷新操作。
				OwnerPolicyActivity.pendingRefresh = true;
				ToastUtil.showLong(this, "订单撤销成功");
				// FLAG_ACTIVITY_CLEAR_TOP brings back the existing order list when this screen was
				// opened from it. Otherwise the screen stays after the toast.
				if (className != null
						&& className.equals(OrderManagerActivity.class
								.getSimpleName())) {
					Intent orderManagerActivity = new Intent(this,OrderManagerActivity.class);
					orderManagerActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(orderManagerActivity);
				}
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
