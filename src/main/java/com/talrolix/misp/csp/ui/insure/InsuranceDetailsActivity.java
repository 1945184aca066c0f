/*
 * Builds an editable form for one parameter-group wrapper of the ProductDefineVO passed in the
 * intent, and hands the edited object back to the caller. onCreate uses the insurance_code extra
 * to pick the wrapper and a groupId, then buildGroups lays out a title and a block of input views
 * for each visible group. It records each input view in paramViewMap and, on screens 2 and 3,
 * records groups of type "03" and "06" in the static groupHolders so they can be shown or hidden.
 * clickOk checks the visible inputs and writes their values into the ParamVOs. It then either
 * sends a premium request, whose reply arrives in onServerMessage, or returns productDefine at
 * once. productDefine and groupHolders are static and shared across instances, and onDestroy
 * clears the holders and the factory's views.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ParamGroupVO;
import com.talrolix.misp.csp.product.vo.ParamGroupWrapper;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.product.vo.ProductDefineVO;
import com.talrolix.misp.csp.uw.vo.PremCalRequestVO;
import com.talrolix.misp.csp.uw.vo.PremCalResponseVO;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;
import com.talrolix.misp.csp.ui.insure.fields.BaseParamView;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ListenSizeRelative;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceDetailsActivity extends AbsActivity {

	private static final String TAG = InsuranceDetailsActivity.class.getSimpleName();

	private ParamGroupWrapper paramGroupWrapper;
	private CommonTitleBar titleBar;
	private OverScrollView scrollView;
	private LinearLayout contentLayout;
	/**
	 * Static, so it is shared by every instance and stays set after this screen finishes. onCreate
	 * overwrites it from the intent, and clickOk edits it in place through the ParamVOs of the
	 * selected wrapper.
	 */
	public static ProductDefineVO productDefine;

	RelativeLayout bottomLayout;
	private ListenSizeRelative sizeListenLayout;
	/**
	 * The request code read from the intent (564 to 567 select a wrapper, -1 means absent). It is
	 * also passed to setResult as the result code.
	 */
	private int insuranceCode;

	private int screenHeight;
	
	/**
	 * Keyed by group type, so a later group with the same type replaces the earlier holder. It is
	 * static so showGroups and hideGroups can be called without an instance, and onDestroy empties
	 * it.
	 */
	private static Map<String, DetailsViewToggler> groupHolders = new HashMap<String, DetailsViewToggler>();

	/**
	 * Makes onWindowFocusChanged size the scroll view only on the first focus gain, not every time
	 * focus returns.
	 */
	private boolean firstFocus = true;

	/**
	 * Holds only params whose layout tag is a BaseParamView. clickOk walks this map, so HashMap
	 * iteration gives no fixed order of validation.
	 */
	private Map<ParamVO, BaseParamView> paramViewMap = new HashMap<ParamVO, BaseParamView>();

	/**
	 * Set by onCreate: 0 to 3 for codes 564 to 567. Values 2 and 3 turn on relation capture and
	 * group toggling, and 3 also skips the premium calculation.
	 */
	private int groupId;
	public static String insureTag=null;
	private String relationToInsured;
	private String relation;
	
	public static String insureTagTwo=null;

	/**
	 * Only holders registered under group types "03" and "06" are touched; any other key in the
	 * map is left alone.
	 */
	public static void showGroups() {
		for (String group_type : groupHolders.keySet()) {
			DetailsViewToggler holder = groupHolders.get(group_type);
			if("03".equals(group_type) || "06".equals(group_type)) 
				holder.show();
		}
	}
	
	public static void hideGroups() {
		for (String group_type : groupHolders.keySet()) {
			DetailsViewToggler holder = groupHolders.get(group_type);
			if("03".equals(group_type) || "06".equals(group_type))
				holder.hide();
		}
	}
	
	/**
	 * The factory marks an input view by putting its BaseParamView in the layout tag. Layouts
	 * without that tag are shown but never validated or read back.
	 */
	LinearLayout createParamView(ParamVO param) {
		LinearLayout layout = ParamViewFactory.createParamLayout(this, param, groupId);
		if (layout.getTag() instanceof BaseParamView) {
			BaseParamView baseParamView = (BaseParamView) layout.getTag();
			paramViewMap.put(param, baseParamView);
		}
		return layout;

	}

	/**
	 * A null or empty title still yields a view, a size-8 single space used as a spacer, so every
	 * group has a title view for a DetailsViewToggler to hold.
	 */
	TextView createTitleView(String titleString) {
		TextView titleView = null;
		if (titleString != null && !"".equals(titleString)) {
			titleView = new TextView(this);
			titleView.setTextColor(0xFF808476);
			titleView.setTextSize(15);
			titleView.setText(titleString);
		} else {
			titleView = new TextView(this);
			titleView.setTextColor(0xFF808476);
			titleView.setTextSize(8);
			titleView.setText(" ");
		}
		return titleView;
	}

	void buildGroups() {
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleLayoutParams.setMargins(0, 15, 0, 15);
		LinearLayout.LayoutParams blankTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		blankTitleLayoutParams.setMargins(0, 5, 0, 5);
		LinearLayout.LayoutParams paramLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramLineLayoutParams.height = 1;

		// Each visible group adds a title view and then a vertical block of param views separated
		// by 1-pixel lines.
		List<ParamGroupVO> paramGroups = paramGroupWrapper.getParamGroups();
		for (int i = 0; i < paramGroups.size(); i++) {
			ParamGroupVO paramGroup = paramGroups.get(i);
			if (!paramGroup.isShow()) {
				continue;
			}
			TextView titleView = createTitleView(paramGroup.getGroupTitle());
			// This checks only for null, so an empty title gets the spacer text with the 15-pixel
			// title margins rather than the 5-pixel blank margins.
			if (paramGroup.getGroupTitle() != null) {
				contentLayout.addView(titleView, titleLayoutParams);
			} else {
				contentLayout.addView(titleView, blankTitleLayoutParams);
			}
			LinearLayout groupLayout = new LinearLayout(this);
			groupLayout.setOrientation(LinearLayout.VERTICAL);
			groupLayout.setBackgroundResource(R.drawable.bg_paramgroup);
			List<ParamVO> params = paramGroup.getParams();
			for (int j = 0; j < params.size(); j++) {
				// The relation values are read before the view-type check, so a param with no view
				// still supplies its value. For example, a hidden "relation" param set to "5"
				// still hides the groups later.
				if(groupId==2){
					ParamVO tempParam = params.get(j);
					if(tempParam.getParamName().equals("relation")){
						relation = tempParam.getParamValue();
					}
				}else if(groupId==3){
					ParamVO tempParam = params.get(j);
					if(tempParam.getParamName().equals("relationToInsured")){
						relationToInsured=tempParam.getParamValue();
					}
				}
				
				
				// Params without a view type get no view and no separator, and are never put in
				// paramViewMap.
				if (TextUtils.isEmpty(params.get(j).getViewType()))
					continue;
				View paramView = createParamView(params.get(j));
				groupLayout.addView(paramView);
				View paramLine = new View(this);
				paramLine.setBackgroundColor(0xffe6e8e3);
				groupLayout.addView(paramLine, paramLineLayoutParams);
			}
			// drop the trailing separator line
			if (groupLayout.getChildCount() > 1)
				groupLayout.removeViewAt(groupLayout.getChildCount() - 1);
			// A group whose params all lack a view type is still added as an empty background
			// block.
			contentLayout.addView(groupLayout);
			// Only screens 2 and 3 register their "03" and "06" groups, together with the title
			// view, so the title hides along with the block.
			if((groupId==2||groupId==3)&&("03".equals(paramGroup.getGroupType())||"06".equals(paramGroup.getGroupType()))){
				DetailsViewToggler holder = new DetailsViewToggler(this);
				holder.textView = titleView;
				holder.layout = groupLayout;
				groupHolders.put(paramGroup.getGroupType(), holder);
			}
			
		}
		Log.i(TAG, "groupID:+"+groupId);
		// This runs after every group is built, so both values are known. relation is only read on
		// screen 2 and relationToInsured only on screen 3, so each screen tests its own value.
		if(groupId==2||groupId==3){
			Log.i(TAG, "relation:+"+relation+"      relation_to:"+relationToInsured);
			if("5".equals(relation) || "8".equals(relationToInsured))
				hideGroups();
		}
		// The beneficiary screen ends with a fixed statement line added after all the groups.
		if(groupId==3) {
			TextView titleView = new TextView(this);
			titleView.setTextColor(0xFF808476);
			titleView.setTextSize(15);
			titleView.setText("生存保险金受益人为被保险人本人");
			contentLayout.addView(titleView, titleLayoutParams);
		}
	}

	/**
	 * Validation marks every failing input rather than stopping at the first one. A required input
	 * must have a value. An optional input with an empty value is skipped and its ParamVO keeps
	 * its old value, while a non-empty optional value must still pass hasValue. Display text is
	 * copied only when it is non-empty.
	 */
	public void clickOk(View view) {
		boolean allOk = true;
		for (ParamVO param : paramViewMap.keySet()) {
			BaseParamView paramView = paramViewMap.get(param);
			if (paramView.isVisibleOnScreen()) {
				if ("Y".equals(param.getIsMust())) {
					if (paramView.hasValue()) {
						if (!TextUtils.isEmpty(paramView.getValue()))
							param.setParamValue(paramView.getValue());
						if (!TextUtils.isEmpty(paramView.getDisplayText()))
							param.setParamValueDesc(paramView.getDisplayText());
					} else {
						paramView.showError();
						allOk = false;
					}
				} else {
					if (TextUtils.isEmpty(paramView.getValue()))
						continue;
					else if (paramView.hasValue()) {
						param.setParamValue(paramView.getValue());
						if (!TextUtils.isEmpty(paramView.getDisplayText()))
							param.setParamValueDesc(paramView.getDisplayText());
					} else {
						paramView.showError();
						allOk = false;
					}
				}
			}
		}
		if (allOk) {
			// Marking this wrapper able to calculate happens before the combined check. For
			// example, on the holder screen (groupId 1) the holder is marked true, but if the
			// product or insured wrapper is not yet marked, no request is sent and the result
			// returns at once.
			boolean needNet = productDefine.getNeedCalPrem() && groupId != 3;
			if (needNet) {
				paramGroupWrapper.setCanCalcPrem(true);
				needNet = needNet && productDefine.getProduct().isCanCalcPrem() && productDefine.getHolder().isCanCalcPrem() && productDefine.getInsurant().isCanCalcPrem();
				if (needNet) {
					ProgressDialogHelper.showProgress(this, "正在计算保费,请稍候...");
					PremCalRequestVO requestVO = new PremCalRequestVO();
					requestVO.setUserId(UserSettings.getUserId(this));
					requestVO.setPassword(UserSettings.getPassword(this));
					requestVO.setProductDefine(productDefine);
					// The early return keeps the screen open. onServerMessage finishes it once the
					// premium reply succeeds.
					NetApi.sendRequest(this, requestHandler, "0031", requestVO);
					return;
				}
			}
			Log.i(TAG, ""
					+ productDefine.getDiscountPrem() + " : " + productDefine.getDiscountRate() + " : " + productDefine.getSumPrem());

			// The caller gets the shared productDefine, with the edited param values, under result
			// code insuranceCode.
			Intent resultIntent = new Intent();
			resultIntent.putExtra("insurance_definevo_key", productDefine);
			setResult(insuranceCode, resultIntent);
			finish();
		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}
	}

	void initViews() {
		// ADJUST_RESIZE lets the soft keyboard shrink the window, which the size-listening layout
		// then reports.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		titleBar = (CommonTitleBar) findViewById(R.id.insurance_details_titlebar);
		titleBar.showBackButton();
		contentLayout = (LinearLayout) findViewById(R.id.insurance_details_content);
		bottomLayout = (RelativeLayout) findViewById(R.id.insurance_details_bottom);
		scrollView = (OverScrollView) findViewById(R.id.insurance_details_scroll);
		sizeListenLayout = (ListenSizeRelative) findViewById(R.id.insurance_details_slr);
		sizeListenLayout.setOnSizeChangeListener(new ScrollVisibilityListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_insurance_details);

		initViews();
		// The full display height is read once here and used by onWindowFocusChanged to size the
		// scroll view.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		productDefine = (ProductDefineVO) this.getIntent().getSerializableExtra("insurance_definevo_key");
		insuranceCode = this.getIntent().getIntExtra("insurance_code", -1);

		// Both extras are needed. Without them no title is set and no groups are built.
		if (productDefine != null && insuranceCode != -1) {
			switch (insuranceCode) {
			case 564:
				titleBar.setTitleName("投保计划");
				groupId = 0;
				paramGroupWrapper = productDefine.getProduct();
				break;
			case 565:
				titleBar.setTitleName("投保人信息");
				groupId = 1;
				paramGroupWrapper = productDefine.getHolder();
				break;
			case 566:
				titleBar.setTitleName("被保人信息");
				groupId = 2;
				paramGroupWrapper = productDefine.getInsurant();
				break;
			case 567:
				titleBar.setTitleName("受益人信息");
				groupId = 3;
				paramGroupWrapper = productDefine.getBnf();
				break;
			default:
				break;
			}
			buildGroups();
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// The holders are static and hold this screen's views, so clearing them keeps the next
		// screen from showing or hiding stale views.
		groupHolders.clear();
		ParamViewFactory.clearParamViews();
		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if(msg.obj!=null){
			PremCalResponseVO response = (PremCalResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {	
				productDefine.resetProductParam(response.getPrems());
				productDefine.setDiscountPrem(response.getDiscountPrem());
				productDefine.setDiscountRate(response.getDiscountRate());
				productDefine.setSumPrem(response.getSumPrem());
				Intent resultIntent = new Intent();
				resultIntent.putExtra("insurance_definevo_key", productDefine);
				resultIntent.putExtra("isDiscount", response.getIsDiscount());
				Logger.info("---------------", response.getIsDiscount());
				setResult(insuranceCode, resultIntent);
				finish();
			} else {
				ToastUtil.showLong(this, response.getShowMessage());				
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// size the scroll area once, after the first layout pass
		if (firstFocus) {
			// Heights are only known after layout, so they are read on first focus. For example,
			// screen 1280 minus title 96 minus bottom 120 gives 1064, and the scroll view gets
			// 1014 after the extra 50.
			int height = screenHeight - titleBar.getHeight() - bottomLayout.getHeight();
			Log.i(TAG, "" + height + "=============================" + screenHeight + "=========" + titleBar.getHeight() + "==========" + bottomLayout.getHeight());
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
			layoutParams.height = height - 50;
			scrollView.setLayoutParams(layoutParams);
			firstFocus = false;
		}
	}

}
