/*
 * Lets a user review and edit the contact details of a policy's applicant and insured person, then
 * passes the edits on to ChangeInfoImageInputActivity. onCreate builds country and marriage
 * pickers from local lookup tables, binds the form views and sends request "0116". onServerMessage
 * stores the policy data as an untouched original plus an editable copy for each person, then
 * fills either one combined section (when samePerson is "1") or separate applicant and insured
 * sections. Address choices come back through onActivityResult. clickUpload reads the form back
 * into the copies, lists what differs from the originals, validates it, and only then starts the
 * next screen. The samePerson flag is set once the response arrives, and it decides which views
 * and which validation branch every later step uses.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.dao.CountryDesDao;
import com.talrolix.misp.csp.dao.MarriageDesDao;
import com.talrolix.misp.csp.po.CountryPo;
import com.talrolix.misp.csp.po.MarriagePo;
import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ps.vo.ApplicantVO;
import com.talrolix.misp.csp.ps.vo.InsuredVO;
import com.talrolix.misp.csp.ps.vo.PsDataRequestVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemDialog;
import com.talrolix.misp.csp.util.SelectItemListBuilder;
import com.talrolix.misp.csp.widget.AddressActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ListenSizeRelative;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 信息录入
 */
public class ChangeInfoActivity extends AbsActivity implements
		OnClickListener {
	private static final String LOG_TAG = ChangeInfoActivity.class
			.getSimpleName();

	/**
	 * Both come from the launching Intent in onCreate and go into the request built by
	 * requestPsData. serviceId is also forwarded again by clickUpload. If an extra is absent, the
	 * field is null and is sent or forwarded as null.
	 */
	private String serviceId;
	private String policyCode;

	/** 屏幕高度 */
	private int screenHeight;
	/** 第一次加载标记 */
	private boolean layoutPending = true;

	private CommonTitleBar titleBar;
	private ImageView psTitleImage;
	/**
	 * Its height is set once in onWindowFocusChanged, so that it fills the screen below the title
	 * bar, the applicant header and the title image.
	 */
	private OverScrollView scrollView;
	/**
	 * Root layout whose size changes go to a ScrollVisibilityListener. With
	 * SOFT_INPUT_ADJUST_RESIZE set in onCreate, the window resizes when the keyboard opens, so
	 * this layout's size changes at that moment.
	 */
	private ListenSizeRelative sizeListenerLayout;
	/**
	 * Package-private, unlike most view fields. Its measured height is one of the amounts
	 * subtracted from the screen height in onWindowFocusChanged.
	 */
	RelativeLayout applicantSectionHeader;

	/**
	 * Hidden until onServerMessage learns that the applicant and the insured are different people;
	 * only then is it made visible and filled.
	 */
	private LinearLayout insuredContainer;

	/**
	 * Collapsible applicant form. onClick hides it on a header tap when it is open. When it is
	 * opened, the insured form is collapsed, so a header tap never leaves both forms open.
	 */
	private View applicantSection;
	private RelativeLayout applicantToggle;
	private ImageView applicantToggleIcon;

	/**
	 * Views inside applicantSection, found by child ids that all three sections share. The name
	 * and certificate TextViews are display-only. The EditTexts are read back by
	 * collectApplicantChanges.
	 */
	private TextView applicantName, applicantCertiNo;
	/**
	 * Package-private TextViews showing the applicant's nationality and marriage labels.
	 * collectApplicantChanges reports their current text whenever the matching id in
	 * applicantEdited differs from the original.
	 */
	TextView applicantNationality, applicantMarriage;
	private EditText applicantHomePhone, applicantMobile, applicantEmail,
			applicantHomeDetail, applicantHomeZip, applicantContactDetail,
			applicantContactZip, applicantComName, applicantComZip,
			applicantNativeAddress, applicantComAddress;
	/**
	 * Address labels set from the server record and later from the address picker result. Their
	 * text, with spaces removed, becomes the stored address when the changes are collected.
	 */
	private TextView applicantHomeAddress, applicantContactAddress;
	/**
	 * Tappable rows. The address rows get listeners carrying the codes 200 and 201; the
	 * nationality and marriage rows get separate listener objects.
	 */
	private RelativeLayout applicantAddressTrigger, applicantContactTrigger,
			applicantMarriageTrigger, applicantCountryTrigger;

	/**
	 * Single combined form used when samePerson is "1". Every value read from it is stored in
	 * applicantEdited, because no insured copy is created in that case.
	 */
	private View sameApplicantSection;
	private TextView sameApplicantName, sameApplicantCertiNo;
	TextView sameApplicantNationality, sameApplicantMarriage;
	private EditText sameApplicantHomePhone, sameApplicantMobile,
			sameApplicantEmail, sameApplicantHomeDetail, sameApplicantHomeZip,
			sameApplicantContactDetail, sameApplicantContactZip,
			sameApplicantComName, sameApplicantComZip,
			sameApplicantNativeAddress, sameApplicantComAddress;
	/**
	 * Address labels of the combined form, updated by onActivityResult under the codes 100 and
	 * 102.
	 */
	private TextView sameApplicantHomeAddress, sameApplicantContactAddress;
	private RelativeLayout sameApplicantAddressTrigger,
			sameApplicantContactTrigger, sameApplicantMarriageTrigger,
			sameApplicantCountryTrigger;

	/**
	 * Collapsible insured form, toggled by onClick. Opening it collapses the applicant form.
	 */
	private View insuredSection;
	private RelativeLayout insuredToggle;
	private ImageView insuredToggleIcon;

	private TextView insuredName, insuredCertiNo;
	TextView insuredNationality, insuredMarriage;
	private EditText insuredHomePhone, insuredMobile, insuredEmail,
			insuredHomeDetail, insuredHomeZip, insuredContactDetail,
			insuredContactZip, insuredComName, insuredComZip,
			insuredNativeAddress, insuredComAddress;
	private TextView insuredHomeAddress, insuredContactAddress;
	private RelativeLayout insuredAddressTrigger, insuredContactTrigger,
			insuredMarriageTrigger, insuredCountryTrigger;

	/**
	 * The applicant record from the server, kept unchanged. Every collect method compares against
	 * it to decide whether a field has changed.
	 */
	private ApplicantVO applicantOriginal;
	/**
	 * Working copy made by copyApplicant. Address results and the collect methods write into it,
	 * the validators read it, and clickUpload forwards it to the next screen.
	 */
	ApplicantVO applicantEdited;
	/**
	 * Both stay null when samePerson is "1". Only the separate-persons path creates and reads
	 * them.
	 */
	private InsuredVO insuredOriginal;
	InsuredVO insuredEdited;

	/**
	 * The last response received. It is stored even when its code is not "200", and clickUpload
	 * forwards it unchanged.
	 */
	private PsDataResponseVO psResponse;
	/**
	 * Copied from the response. Only the exact string "1" selects the combined form, so null or
	 * any other value takes the separate-persons path in every check.
	 */
	private String samePerson;

	/**
	 * Three country pickers and three marriage pickers. Each group of three shares one item list
	 * and differs only in the listener object that is handed the selection.
	 */
	private SelectItemDialog marriagePicker;
	private SelectItemDialog countryPicker;
	private SelectItemDialog insuredMarriagePicker;
	private SelectItemDialog sameApplicantMarriagePicker2;
	private SelectItemDialog applicantCountryPicker;
	private SelectItemDialog insuredCountryPicker;

	/**
	 * Scratch arrays reused in onCreate. They are first filled with country codes and names, then
	 * replaced by new arrays of marriage ids and names, so after onCreate they hold the marriage
	 * data.
	 */
	private String[] codeValues;
	private String[] labelValues;

	/**
	 * Taken from the launching Intent and only passed on by clickUpload to the next screen.
	 */
	private String telephone;
	private List<QuestionAnswerVO> answerList;

	/**
	 * Made clickable in onServerMessage only after a response with code "200".
	 */
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. The pickers are built first, then initViews binds every view, and
		// requestPsData runs last, so any response finds all the views it fills already bound.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_personal_info);
		Display display = getWindowManager().getDefaultDisplay();
		// The default display's height in pixels. It is kept for the one-time scroll-view sizing
		// in onWindowFocusChanged.
		screenHeight = display.getHeight();

		// 初始隐藏软键盘，弹出时调整布局大小
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		serviceId = getIntent().getStringExtra("serviceId");
		policyCode = getIntent().getStringExtra("policyCode");
		telephone = getIntent().getStringExtra("telephone");

		// 构建国籍下拉字典
		List<CountryPo> countries = CountryDesDao.getInstance(this)
				.findAllCountry();
		// The arrays are sized to the row count, so an empty country table gives zero-length
		// arrays and a picker with no items.
		codeValues = new String[countries.size()];
		labelValues = new String[countries.size()];

		for (int i = 0; i < countries.size(); i++) {
			CountryPo countryPo = countries.get(i);

			// Sharing the index i keeps codeValues[i] and labelValues[i] describing the same
			// country, which is how toSelectItems receives them.
			codeValues[i] = countryPo.getCountryCode();
			labelValues[i] = countryPo.getCountryName();
		}

		SelectItemListBuilder builder = new SelectItemListBuilder();
		List<SelectItemVO> countryselectItems = builder.toSelectItems(
				codeValues, labelValues);
		// countryPicker is the one onClick opens for the combined form's nationality row. All
		// three country pickers share countryselectItems and differ only in their listener class.
		countryPicker = new SelectItemDialog(this, R.style.DialogTheme,
				countryselectItems, new NationalitySelectListener(this));

		applicantCountryPicker = new SelectItemDialog(this, R.style.DialogTheme,
				countryselectItems, new CountrySelectListener(this));
		insuredCountryPicker = new SelectItemDialog(this, R.style.DialogTheme,
				countryselectItems, new SecondNationalitySelectListener(this));

		// 构建婚姻下拉字典
		List<MarriagePo> marriages = MarriageDesDao.getInstance(this)
				.findAllMarriageType();
		// New arrays are allocated rather than refilled. The country arrays already passed to
		// toSelectItems are therefore left untouched by the marriage loop.
		codeValues = new String[marriages.size()];
		labelValues = new String[marriages.size()];

		for (int i = 0; i < marriages.size(); i++) {
			MarriagePo marriagePo = marriages.get(i);

			// Marriage ids are paired with their labels by index, just as the country codes were.
			codeValues[i] = marriagePo.getMarriageId();
			labelValues[i] = marriagePo.getMarriage();
		}

		List<SelectItemVO> marriageItems = builder.toSelectItems(codeValues,
				labelValues);
		// marriagePicker is the one onClick opens for the combined form's marriage row. The other
		// two share marriageItems but hand selections to different listener classes.
		marriagePicker = new SelectItemDialog(this, R.style.DialogTheme,
				marriageItems, new MarriageSelectListener(this));
		insuredMarriagePicker = new SelectItemDialog(this, R.style.DialogTheme,
				marriageItems, new PrimaryMarriageSelectListener(this));
		sameApplicantMarriagePicker2 = new SelectItemDialog(this, R.style.DialogTheme,
				marriageItems, new SecondMarriageSelectListener(this));

		// initViews must run before requestPsData, because the response handler writes straight
		// into the bound views.
		initViews();
		requestPsData();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The method runs on every focus change, but this block runs only once. By the first focus
		// the views have been laid out, so getHeight returns real sizes instead of 0.
		if (layoutPending) {
			// Worked example: screen 1280, title bar 96, header 80, title image 200. That gives
			// 1280 - 96 - 80 - 200 - 8 = 896 pixels for the scroll view.
			int height = screenHeight - titleBar.getHeight()
					- applicantSectionHeader.getHeight()
					- psTitleImage.getHeight() - 8;
			Logger.info(LOG_TAG, String.valueOf(height)
					+ "=============================" + screenHeight
					+ "=========" + titleBar.getHeight() + "=========="
					+ applicantSectionHeader.getHeight() + " psTitle.getHeight():"+psTitleImage.getHeight());
			// The cast to RelativeLayout.LayoutParams requires the scroll view's parent to be a
			// RelativeLayout. Any other parent type would throw a ClassCastException here.
			LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
			params.height = height;
			scrollView.setLayoutParams(params);
			// Clearing the flag stops later focus changes, such as returning from the address
			// picker, from resizing the scroll view again.
			layoutPending = false;
		}
	}

	private void initViews() {
		// The three sections reuse the same child ids. Their children are therefore looked up
		// through each section view, while the section headers and toggles are found at activity
		// level.
		psTitleImage = (ImageView) findViewById(R.id.ps_title_image);
		titleBar = (CommonTitleBar) findViewById(R.id.personal_info_title_bar);
		titleBar.initDefault();
		titleBar.setTitleName("信息录入");

		scrollView = (OverScrollView) findViewById(R.id.info_scroll_view);
		sizeListenerLayout = (ListenSizeRelative) findViewById(R.id.change_info_layout);
		applicantSectionHeader = (RelativeLayout) findViewById(R.id.applicant_section_header);
		// 监听虚拟键盘弹出状态
		sizeListenerLayout.setOnSizeChangeListener(new ScrollVisibilityListener(this));
		insuredContainer = (LinearLayout) findViewById(R.id.insured_container);
		/* 投保人与被保人是同一人 */
		sameApplicantSection = findViewById(R.id.same_applicant);
		sameApplicantName = (TextView) sameApplicantSection
				.findViewById(R.id.name);
		sameApplicantCertiNo = (TextView) sameApplicantSection
				.findViewById(R.id.certi_no);
		sameApplicantNationality = (TextView) sameApplicantSection
				.findViewById(R.id.nationality);
		sameApplicantCountryTrigger = (RelativeLayout) sameApplicantSection
				.findViewById(R.id.trigger_nationality);
		// The combined form's nationality, marriage and address rows all route to onClick. The
		// applicant and insured rows get dedicated listener objects instead.
		sameApplicantCountryTrigger.setOnClickListener(this);
		sameApplicantMarriageTrigger = (RelativeLayout) sameApplicantSection
				.findViewById(R.id.trigger_marriage);
		sameApplicantMarriageTrigger.setOnClickListener(this);
		sameApplicantMarriage = (TextView) sameApplicantSection
				.findViewById(R.id.marriage);
		sameApplicantHomePhone = (EditText) sameApplicantSection
				.findViewById(R.id.home_phone);
		// Each editable field gets its own ChangeInfoEditTextTouchListener bound to that field. In
		// every section, the company name and household registration fields are the only EditTexts
		// left without one.
		sameApplicantHomePhone
				.setOnTouchListener(createTouchListener(sameApplicantHomePhone));
		sameApplicantMobile = (EditText) sameApplicantSection
				.findViewById(R.id.mobile);
		sameApplicantMobile.setOnTouchListener(createTouchListener(sameApplicantMobile));
		sameApplicantEmail = (EditText) sameApplicantSection
				.findViewById(R.id.email);
		sameApplicantEmail.setOnTouchListener(createTouchListener(sameApplicantEmail));
		sameApplicantHomeAddress = (TextView) sameApplicantSection
				.findViewById(R.id.home_address);
		sameApplicantAddressTrigger = (RelativeLayout) sameApplicantSection
				.findViewById(R.id.trigger_home_address);
		sameApplicantAddressTrigger.setOnClickListener(this);
		sameApplicantHomeDetail = (EditText) sameApplicantSection
				.findViewById(R.id.home_detail);
		sameApplicantHomeDetail.setOnTouchListener(createTouchListener(sameApplicantHomeDetail));
		sameApplicantHomeZip = (EditText) sameApplicantSection
				.findViewById(R.id.home_zip);
		sameApplicantHomeZip.setOnTouchListener(createTouchListener(sameApplicantHomeZip));
		sameApplicantContactAddress = (TextView) sameApplicantSection
				.findViewById(R.id.contact_address);
		sameApplicantContactTrigger = (RelativeLayout) sameApplicantSection
				.findViewById(R.id.trigger_contact_address);
		sameApplicantContactTrigger.setOnClickListener(this);
		sameApplicantContactDetail = (EditText) sameApplicantSection
				.findViewById(R.id.contact_detail);
		sameApplicantContactDetail.setOnTouchListener(createTouchListener(sameApplicantContactDetail));
		sameApplicantContactZip = (EditText) sameApplicantSection
				.findViewById(R.id.contact_zip);
		sameApplicantContactZip.setOnTouchListener(createTouchListener(sameApplicantContactZip));
		sameApplicantComName = (EditText) sameApplicantSection
				.findViewById(R.id.com_name);
		sameApplicantComAddress = (EditText) sameApplicantSection
				.findViewById(R.id.com_address);
		sameApplicantComAddress.setOnTouchListener(createTouchListener(sameApplicantComAddress));
		sameApplicantComZip = (EditText) sameApplicantSection
				.findViewById(R.id.com_zip);
		sameApplicantComZip.setOnTouchListener(createTouchListener(sameApplicantComZip));
		sameApplicantNativeAddress = (EditText) sameApplicantSection
				.findViewById(R.id.native_address);

		/* 投保人 */
		applicantSection = findViewById(R.id.applicant);
		applicantToggle = (RelativeLayout) findViewById(R.id.applicant_header);
		applicantToggleIcon = (ImageView) findViewById(R.id.applicant_toggle);
		applicantToggle.setOnClickListener(this);
		applicantName = (TextView) applicantSection.findViewById(R.id.name);
		applicantCertiNo = (TextView) applicantSection
				.findViewById(R.id.certi_no);
		applicantNationality = (TextView) applicantSection
				.findViewById(R.id.nationality);
		applicantCountryTrigger = (RelativeLayout) applicantSection
				.findViewById(R.id.trigger_nationality);
		// The applicant's nationality and marriage rows use listener objects of their own, not
		// this activity. Taps on them therefore never reach the trigger cases in onClick.
		applicantCountryTrigger.setOnClickListener(new ChangeInfoConfirmClickListener(this));
		applicantMarriageTrigger = (RelativeLayout) applicantSection
				.findViewById(R.id.trigger_marriage);
		applicantMarriageTrigger.setOnClickListener(new ChangeInfoBackClickListener(this));
		applicantMarriage = (TextView) applicantSection
				.findViewById(R.id.marriage);
		applicantHomePhone = (EditText) applicantSection
				.findViewById(R.id.home_phone);
		applicantHomePhone
				.setOnTouchListener(createTouchListener(applicantHomePhone));
		applicantMobile = (EditText) applicantSection.findViewById(R.id.mobile);
		applicantMobile.setOnTouchListener(createTouchListener(applicantMobile));
		applicantEmail = (EditText) applicantSection.findViewById(R.id.email);
		applicantEmail.setOnTouchListener(createTouchListener(applicantEmail));
		applicantHomeAddress = (TextView) applicantSection
				.findViewById(R.id.home_address);
		applicantAddressTrigger = (RelativeLayout) applicantSection
				.findViewById(R.id.trigger_home_address);
		// The integer passed in is this row's code: 200 and 201 for the applicant's home and
		// contact address, and 300 and 301 for the insured's. These are the values
		// onActivityResult switches on.
		applicantAddressTrigger.setOnClickListener(createAddressClickListener(200));
		applicantHomeDetail = (EditText) applicantSection
				.findViewById(R.id.home_detail);
		applicantHomeDetail
				.setOnTouchListener(createTouchListener(applicantHomeDetail));
		applicantHomeZip = (EditText) applicantSection
				.findViewById(R.id.home_zip);
		applicantHomeZip.setOnTouchListener(createTouchListener(applicantHomeZip));
		applicantContactAddress = (TextView) applicantSection
				.findViewById(R.id.contact_address);
		applicantContactTrigger = (RelativeLayout) applicantSection
				.findViewById(R.id.trigger_contact_address);
		applicantContactTrigger.setOnClickListener(createAddressClickListener(201));
		applicantContactDetail = (EditText) applicantSection
				.findViewById(R.id.contact_detail);
		applicantContactDetail
				.setOnTouchListener(createTouchListener(applicantContactDetail));
		applicantContactZip = (EditText) applicantSection
				.findViewById(R.id.contact_zip);
		applicantContactZip
				.setOnTouchListener(createTouchListener(applicantContactZip));
		applicantComName = (EditText) applicantSection
				.findViewById(R.id.com_name);
		applicantComAddress = (EditText) applicantSection
				.findViewById(R.id.com_address);
		applicantComAddress
				.setOnTouchListener(createTouchListener(applicantComAddress));
		applicantComZip = (EditText) applicantSection.findViewById(R.id.com_zip);
		applicantComZip.setOnTouchListener(createTouchListener(applicantComZip));
		applicantNativeAddress = (EditText) applicantSection
				.findViewById(R.id.native_address);

		/* 被保人 */
		insuredSection = findViewById(R.id.insured);
		insuredToggle = (RelativeLayout) findViewById(R.id.insured_header);
		insuredToggleIcon = (ImageView) findViewById(R.id.insured_toggle);
		// The insured header uses onClick, which opens this section and closes the applicant
		// section.
		insuredToggle.setOnClickListener(this);
		insuredName = (TextView) insuredSection.findViewById(R.id.name);
		insuredCertiNo = (TextView) insuredSection.findViewById(R.id.certi_no);
		insuredNationality = (TextView) insuredSection
				.findViewById(R.id.nationality);
		insuredCountryTrigger = (RelativeLayout) insuredSection
				.findViewById(R.id.trigger_nationality);
		// As with the applicant, the insured nationality and marriage rows are handled by separate
		// listener objects tied to this activity.
		insuredCountryTrigger.setOnClickListener(new ChangeInfoSubmitClickListener(this));
		insuredMarriage = (TextView) insuredSection.findViewById(R.id.marriage);
		insuredMarriageTrigger = (RelativeLayout) insuredSection
				.findViewById(R.id.trigger_marriage);
		insuredMarriageTrigger.setOnClickListener(new ChangeInfoSaveClickListener(this));
		insuredHomePhone = (EditText) insuredSection
				.findViewById(R.id.home_phone);
		insuredHomePhone
				.setOnTouchListener(createTouchListener(insuredHomePhone));
		insuredMobile = (EditText) insuredSection.findViewById(R.id.mobile);
		insuredMobile.setOnTouchListener(createTouchListener(insuredMobile));
		insuredEmail = (EditText) insuredSection.findViewById(R.id.email);
		insuredEmail.setOnTouchListener(createTouchListener(insuredEmail));
		insuredHomeAddress = (TextView) insuredSection
				.findViewById(R.id.home_address);
		insuredAddressTrigger = (RelativeLayout) insuredSection
				.findViewById(R.id.trigger_home_address);
		insuredAddressTrigger.setOnClickListener(createAddressClickListener(300));
		insuredHomeDetail = (EditText) insuredSection
				.findViewById(R.id.home_detail);
		insuredHomeDetail
				.setOnTouchListener(createTouchListener(insuredHomeDetail));
		insuredHomeZip = (EditText) insuredSection.findViewById(R.id.home_zip);
		insuredHomeZip.setOnTouchListener(createTouchListener(insuredHomeZip));
		insuredContactAddress = (TextView) insuredSection
				.findViewById(R.id.contact_address);
		insuredContactTrigger = (RelativeLayout) insuredSection
				.findViewById(R.id.trigger_contact_address);
		insuredContactTrigger.setOnClickListener(createAddressClickListener(301));
		insuredContactDetail = (EditText) insuredSection
				.findViewById(R.id.contact_detail);
		insuredContactDetail
				.setOnTouchListener(createTouchListener(insuredContactDetail));
		insuredContactZip = (EditText) insuredSection
				.findViewById(R.id.contact_zip);
		insuredContactZip
				.setOnTouchListener(createTouchListener(insuredContactZip));
		insuredComName = (EditText) insuredSection.findViewById(R.id.com_name);
		insuredComAddress = (EditText) insuredSection
				.findViewById(R.id.com_address);
		insuredComAddress
				.setOnTouchListener(createTouchListener(insuredComAddress));
		insuredComZip = (EditText) insuredSection.findViewById(R.id.com_zip);
		insuredComZip.setOnTouchListener(createTouchListener(insuredComZip));
		insuredNativeAddress = (EditText) insuredSection
				.findViewById(R.id.native_address);

		/* 提交 */
		submitButton = (Button) findViewById(R.id.submit);
	}

	/* 事件处理- start */
	@Override
	public void onClick(View view) {
		// Accordion behaviour: collapsing a section only hides it, while expanding one also
		// collapses the other. The toggle icon is swapped to match each section's state.
		switch (view.getId()) {
		case R.id.applicant_header:// 展开/收起投保人
			if (applicantSection.getVisibility() == View.VISIBLE) {
				applicantToggleIcon.setImageResource(R.drawable.ps_section_collapsed);
				applicantSection.setVisibility(View.GONE);
				break;
			}
			applicantToggleIcon.setImageResource(R.drawable.ps_section_expanded);
			applicantSection.setVisibility(View.VISIBLE);
			insuredToggleIcon.setImageResource(R.drawable.ps_section_collapsed);
			insuredSection.setVisibility(View.GONE);
			break;
		case R.id.insured_header:// 展开/收起被保人
			if (insuredSection.getVisibility() == View.VISIBLE) {
				insuredToggleIcon.setImageResource(R.drawable.ps_section_collapsed);
				insuredSection.setVisibility(View.GONE);
				break;
			}
			insuredToggleIcon.setImageResource(R.drawable.ps_section_expanded);
			insuredSection.setVisibility(View.VISIBLE);
			applicantToggleIcon.setImageResource(R.drawable.ps_section_collapsed);
			applicantSection.setVisibility(View.GONE);
			break;
		// Only the combined form's rows use this activity as their click listener, so these four
		// cases always act for the same-person form. Its address rows use codes 100 and 102.
		case R.id.trigger_nationality:
			showCountryPicker();
			break;
		case R.id.trigger_marriage:
			showApplicantMarriagePicker();
			break;
		case R.id.trigger_home_address:
			startAddressPicker(100);
			break;
		case R.id.trigger_contact_address:
			startAddressPicker(102);
			break;
		default:
			break;
		}
	}
	/* 事件处理- end */

	// 复制投保人信息
	private ApplicantVO copyApplicant(ApplicantVO oldApplicant,
			ApplicantVO newApplicant) {
		// Field-by-field copy into the supplied object, which is also returned. The name is not
		// among the copied fields. The source is only read, so applicantOriginal stays usable as
		// the comparison baseline.
		newApplicant.setCertiNo(oldApplicant.getCertiNo());
		newApplicant.setNationalityId(oldApplicant.getNationalityId());
		newApplicant.setNationalityDesc(oldApplicant.getNationalityDesc());
		newApplicant.setMarriageDesc(oldApplicant.getMarriageDesc());
		newApplicant.setMarriageId(oldApplicant.getMarriageId());
		newApplicant.setHomePhone(oldApplicant.getHomePhone());
		newApplicant.setMobile(oldApplicant.getMobile());
		newApplicant.setEmail(oldApplicant.getEmail());
		newApplicant.setHomeAddress(oldApplicant.getHomeAddress());
		newApplicant.setHomeAddressP(oldApplicant.getHomeAddressP());
		newApplicant.setHomeAddressC(oldApplicant.getHomeAddressC());
		newApplicant.setHomeAddressD(oldApplicant.getHomeAddressD());
		newApplicant.setHomeAddressDetail(oldApplicant.getHomeAddressDetail());
		newApplicant.setHomeZipCode(oldApplicant.getHomeZipCode());
		newApplicant.setContactAddress(oldApplicant.getContactAddress());
		newApplicant.setContactAddressP(oldApplicant.getContactAddressP());
		newApplicant.setContactAddressC(oldApplicant.getContactAddressC());
		newApplicant.setContactAddressD(oldApplicant.getContactAddressD());
		newApplicant.setContactAddressDetail(oldApplicant
				.getContactAddressDetail());
		newApplicant.setContactZipCode(oldApplicant.getContactZipCode());

		newApplicant.setComName(oldApplicant.getComName());
		newApplicant.setComAddress(oldApplicant.getComAddress());
		newApplicant.setComAddressDetail(oldApplicant.getComAddressDetail());
		newApplicant.setComZipCode(oldApplicant.getComZipCode());
		newApplicant.setNativeAdress(oldApplicant.getNativeAdress());
		return newApplicant;
	}

	/**
	 * Does the same field-by-field copy as copyApplicant, for InsuredVO: certificate number,
	 * nationality, marriage, phones, email, the three addresses with their area ids, details and
	 * zip codes, and household registration. The name is not copied. The target is filled and
	 * returned so that insuredEdited starts equal to insuredOriginal.
	 */
	private InsuredVO copyInsured(InsuredVO oldInsured, InsuredVO newInsured) {
		newInsured.setCertiNo(oldInsured.getCertiNo());
		newInsured.setNationalityDesc(oldInsured.getNationalityDesc());
		newInsured.setNationalityId(oldInsured.getNationalityId());
		newInsured.setMarriageDesc(oldInsured.getMarriageDesc());
		newInsured.setMarriageId(oldInsured.getMarriageId());
		newInsured.setHomePhone(oldInsured.getHomePhone());
		newInsured.setMobile(oldInsured.getMobile());
		newInsured.setEmail(oldInsured.getEmail());
		newInsured.setHomeAddress(oldInsured.getHomeAddress());
		newInsured.setHomeAddressP(oldInsured.getHomeAddressP());
		newInsured.setHomeAddressC(oldInsured.getHomeAddressC());
		newInsured.setHomeAddressD(oldInsured.getHomeAddressD());
		newInsured.setHomeAddressDetail(oldInsured.getHomeAddressDetail());
		newInsured.setHomeZipCode(oldInsured.getHomeZipCode());
		newInsured.setContactAddress(oldInsured.getContactAddress());
		newInsured.setContactAddressP(oldInsured.getContactAddressP());
		newInsured.setContactAddressC(oldInsured.getContactAddressC());
		newInsured.setContactAddressD(oldInsured.getContactAddressD());
		newInsured.setContactAddressDetail(oldInsured.getContactAddressDetail());
		newInsured.setContactZipCode(oldInsured.getContactZipCode());

		newInsured.setComName(oldInsured.getComName());
		newInsured.setComAddress(oldInsured.getComAddress());
		newInsured.setComAddressDetail(oldInsured.getComAddressDetail());
		newInsured.setComZipCode(oldInsured.getComZipCode());
		newInsured.setNativeAdress(oldInsured.getNativeAdress());
		return newInsured;
	}

	private OnClickListener createAddressClickListener(final int type) {
		// Each returned listener captures its own code, so the home and contact rows of both
		// people stay distinguishable.
		return new ChangeInfoItemClickListener(this, type);
	}

	private OnTouchListener createTouchListener(final EditText target) {
		// A new listener object per field, bound to the EditText it was created for.
		return new ChangeInfoEditTextTouchListener(this, target);
	}

	// 投保人信息用于显示
	private void showApplicant(ApplicantVO applicant) {
		Logger.info(LOG_TAG,
				"showAppPersonInfo()===============被执行");
		// Called only on the separate-persons path. It fills the applicant section's views from
		// the given record and does not touch applicantEdited.
		applicantName.setText(applicant.getName());
		applicantCertiNo.setText(applicant.getCertiNo());
		applicantNationality.setText(applicant.getNationalityDesc());
		applicantMarriage.setText(applicant.getMarriageDesc());
		applicantHomePhone.setText(applicant.getHomePhone());
		applicantMobile.setText(applicant.getMobile());
		applicantEmail.setText(applicant.getEmail());
		applicantHomeAddress.setText(applicant.getHomeAddress());
		applicantHomeDetail.setText(applicant.getHomeAddressDetail());
		applicantHomeZip.setText(applicant.getHomeZipCode());
		applicantContactAddress.setText(applicant.getContactAddress());
		applicantContactDetail.setText(applicant.getContactAddressDetail());
		applicantContactZip.setText(applicant.getContactZipCode());
		applicantComName.setText(applicant.getComName());
		applicantComAddress.setText(applicant.getComAddress());
		applicantComZip.setText(applicant.getComZipCode());
		applicantNativeAddress.setText(applicant.getNativeAdress());
	}

	// 被保人信息用于显示
	private void showInsured(InsuredVO insured) {
		Logger.info(LOG_TAG,
				"showNsuredPersonInfo()===============被执行");
		// The insured counterpart of showApplicant, also used only when the two people differ.
		insuredName.setText(insured.getName());
		insuredCertiNo.setText(insured.getCertiNo());
		insuredNationality.setText(insured.getNationalityDesc());
		insuredMarriage.setText(insured.getMarriageDesc());
		insuredHomePhone.setText(insured.getHomePhone());
		insuredMobile.setText(insured.getMobile());
		insuredEmail.setText(insured.getEmail());
		insuredHomeAddress.setText(insured.getHomeAddress());
		insuredHomeDetail.setText(insured.getHomeAddressDetail());
		insuredHomeZip.setText(insured.getHomeZipCode());
		insuredContactAddress.setText(insured.getContactAddress());
		insuredContactDetail.setText(insured.getContactAddressDetail());
		insuredContactZip.setText(insured.getContactZipCode());
		insuredComName.setText(insured.getComName());
		insuredComAddress.setText(insured.getComAddress());
		insuredComZip.setText(insured.getComZipCode());
		insuredNativeAddress.setText(insured.getNativeAdress());
	}

	// 两者都为空视为相同
	private boolean isSameText(String left, String right) {
		// Null and "" count as equal. Traces: (null, "") gives true; ("a", "a") gives true; (null,
		// "a") falls to "".equals("a"), which is false; ("a", null) gives "a".equals(null), which
		// is false; ("", "a") falls to "".equals("a"), which is false.
		return (left == null || "".equals(left))
				&& (right == null || "".equals(right)) ? true :
					left != null ? left.equals(right) :
						"".equals(right);
	}

	/* 显示下拉列表- start */
	private void showApplicantMarriagePicker() {
		// Skipping show while the dialog is already showing keeps a second tap from reopening it.
		if (!marriagePicker.isShowing()) {
			marriagePicker.show();
		}
	}

	final void showInsuredMarriagePicker() {
		// The package-private show methods below apply the same already-showing guard to the other
		// pickers.
		if (!insuredMarriagePicker.isShowing()) {
			insuredMarriagePicker.show();
		}
	}
	
	final void showSameApplicantMarriagePicker() {
		if (!sameApplicantMarriagePicker2.isShowing()) {
			sameApplicantMarriagePicker2.show();
		}
	}

	private void showCountryPicker() {
		if (!countryPicker.isShowing()) {
			countryPicker.show();
		}
	}
	final void showApplicantCountryPicker() {
		if (!applicantCountryPicker.isShowing()) {
			applicantCountryPicker.show();
		}
	}
	final void showInsuredCountryPicker() {
		if (!insuredCountryPicker.isShowing()) {
			insuredCountryPicker.show();
		}
	}

	/* 显示下拉列表- end */

	/* 地址选择页面- start */
	void startAddressPicker(int requestCode) {
		// The code is sent both as the request code and as an Intent extra named "requestCode", so
		// AddressActivity has it either way.
		Intent intent = new Intent(this, AddressActivity.class);
		intent.putExtra("requestCode", requestCode);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When data is null, for example when the picker is closed without a result, every update
		// is skipped, but the call still reaches super.
		if (data != null) {
			String addName = data.getStringExtra("addName");
			String addAreaId = data.getStringExtra("addAreaId");
			String cityAreaId = data.getStringExtra("cityAreaId");
			String proAreaId = data.getStringExtra("proAreaId");
			Logger.error(this, "addName:-----------" + addName + "addAreaId:"
					+ addAreaId);
			Logger.error(this, "parentPoId:-----------" + cityAreaId
					+ "proAreaId:" + proAreaId);
			
			// Branches on resultCode, not requestCode, so the row that gets updated is decided by
			// the code the address screen returns. Codes not listed fall to default and change
			// nothing.
			switch (resultCode) {
			case 200:// 投保人-家庭地址选择 200
				// Each branch sets the visible label and copies the name plus proAreaId,
				// cityAreaId and addAreaId into the matching P, C and D fields of the edited
				// record.
				applicantHomeAddress.setText(addName);
				applicantEdited.setHomeAddress(addName);
				applicantEdited.setHomeAddressP(proAreaId);
				applicantEdited.setHomeAddressC(cityAreaId);
				applicantEdited.setHomeAddressD(addAreaId);
				break;
			case 201:// 投保人-联系地址选择 201
				applicantContactAddress.setText(addName);
				applicantEdited.setContactAddress(addName);
				applicantEdited.setContactAddressP(proAreaId);
				applicantEdited.setContactAddressC(cityAreaId);
				applicantEdited.setContactAddressD(addAreaId);
				break;
			case 100:// 投保人与被保人同一人-家庭地址选择 100
				sameApplicantHomeAddress.setText(addName);
				// The combined form has no insured copy, so codes 100 and 102 update
				// applicantEdited just as 200 and 201 do.
				applicantEdited.setHomeAddress(addName);
				applicantEdited.setHomeAddressP(proAreaId);
				applicantEdited.setHomeAddressC(cityAreaId);
				applicantEdited.setHomeAddressD(addAreaId);
				break;
			case 102:// 投保人与被保人同一人-联系地址选择 102
				sameApplicantContactAddress.setText(addName);
				applicantEdited.setContactAddress(addName);
				applicantEdited.setContactAddressP(proAreaId);
				applicantEdited.setContactAddressC(cityAreaId);
				applicantEdited.setContactAddressD(addAreaId);
				break;
			case 300:// 被保人-家庭地址选择 300
				insuredHomeAddress.setText(addName);
				insuredEdited.setHomeAddress(addName);
				insuredEdited.setHomeAddressP(proAreaId);
				insuredEdited.setHomeAddressC(cityAreaId);
				insuredEdited.setHomeAddressD(addAreaId);
				break;
			case 301:// 被保人-联系地址选择 301
				insuredContactAddress.setText(addName);
				insuredEdited.setContactAddress(addName);
				insuredEdited.setContactAddressP(proAreaId);
				insuredEdited.setContactAddressC(cityAreaId);
				insuredEdited.setContactAddressD(addAreaId);
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/* 地址选择页面- end */

	/* 验证- start */
	// 数据标记为红色
	private void markFieldError(EditText field) {
		// ARGB 0xFFFE0000 is opaque red. Setting the hint colour as well makes an empty field show
		// up red too.
		field.setTextColor(0xFFFE0000);
		field.setHintTextColor(0xFFFE0000);
	}

	private boolean validateApplicantAddresses(ApplicantVO original,
			ApplicantVO latest) {
		// Rule: if a home address is chosen, the detail must be at least 6 characters. "12345"
		// fails, "123456" passes. If no address is chosen, the detail must be empty.
		if (latest.getHomeAddress() != null
				&& !"".equals(latest.getHomeAddress())) {
			if (latest.getHomeAddressDetail() == null
					|| "".equals(latest.getHomeAddressDetail())
					|| latest.getHomeAddressDetail().length() < 6) {
				// samePerson picks which EditText is marked, because the same value may have been
				// typed into the combined form or the applicant form.
				if ("1".equals(samePerson)) {
					markFieldError(sameApplicantHomeDetail);
					ToastUtil.showLong(this, "家庭详细地址必须大于6个字");
				} else {
					markFieldError(applicantHomeDetail);
					ToastUtil.showLong(this, "投保人家庭详细地址必须大于6个字");
				}
				// Returning at the first failure means the user sees one toast per tap, and the
				// contact check is not reached.
				return false;
			}
		} else {
			if (latest.getHomeAddressDetail() != null
					&& !"".equals(latest.getHomeAddressDetail())) {
				if ("1".equals(samePerson)) {
					markFieldError(sameApplicantHomeDetail);
					ToastUtil.showLong(this, "家庭地址为空，所以家庭详细地址必须为空");
				} else {
					markFieldError(applicantHomeDetail);
					ToastUtil.showLong(this, "投保人家庭地址为空，投保人家庭详细地址必须为空");
				}
				return false;
			}
		}

		// The contact address follows the same rule: at least 6 detail characters when an address
		// is set, and an empty detail when it is not.
		if (latest.getContactAddress() != null
				&& !"".equals(latest.getContactAddress())) {
			if (latest.getContactAddressDetail() == null
					|| "".equals(latest.getContactAddressDetail())
					|| latest.getContactAddressDetail().length() < 6) {
				if ("1".equals(samePerson)) {
					markFieldError(sameApplicantContactDetail);
					ToastUtil.showLong(this, "联系详细地址必须大于6个字");
				} else {
					markFieldError(applicantContactDetail);
					ToastUtil.showLong(this, "投保人联系详细地址必须大于6个字");
				}
				return false;
			}
		} else {
			if (latest.getContactAddressDetail() != null
					&& !"".equals(latest.getContactAddressDetail())) {
				if ("1".equals(samePerson)) {
					markFieldError(sameApplicantContactDetail);
					ToastUtil.showLong(this, "联系地址为空，所以联系详细地址必须为空");
				} else {
					markFieldError(applicantContactDetail);
					ToastUtil.showLong(this, "投保人联系地址为空，投保人联系详细地址必须为空");
				}
				return false;
			}
		}
		return true;
	}

	private boolean validateInsuredAddresses(InsuredVO original,
			InsuredVO latest) {
		// Same rules as validateApplicantAddresses, but it always marks the insured section's
		// fields, because this is only called on the separate-persons path.
		if (latest.getHomeAddress() != null
				&& !"".equals(latest.getHomeAddress())) {
			if (latest.getHomeAddressDetail() == null
					|| "".equals(latest.getHomeAddressDetail())
					|| latest.getHomeAddressDetail().length() < 6) {
				markFieldError(insuredHomeDetail);
				ToastUtil.showLong(this, "被保人家庭详细地址必须大于6个字");
				return false;
			}
		} else {
			if (latest.getHomeAddressDetail() != null
					&& !"".equals(latest.getHomeAddressDetail())) {
				markFieldError(insuredHomeDetail);
				ToastUtil.showLong(this, "被保人家庭地址为空，被保人家庭详细地址必须为空");
				return false;
			}
		}

		// The contact checks run only if the home checks passed, so at most one insured address
		// field is marked per tap.
		if (latest.getContactAddress() != null
				&& !"".equals(latest.getContactAddress())) {
			if (latest.getContactAddressDetail() == null
					|| "".equals(latest.getContactAddressDetail())
					|| latest.getContactAddressDetail().length() < 6) {
				markFieldError(insuredContactDetail);
				ToastUtil.showLong(this, "被保人联系详细地址必须大于6个字");
				return false;
			}
		} else {
			if (latest.getContactAddressDetail() != null
					&& !"".equals(latest.getContactAddressDetail())) {
				markFieldError(insuredContactDetail);
				ToastUtil.showLong(this, "被保人联系地址为空，被保人联系详细地址必须为空");
				return false;
			}
		}
		return true;
	}

	// 只校验长度为11位
	private boolean isMobileNumber(String val) {
		// Only the length is checked. "12345678901" and "abcdefghijk" both pass, while a
		// 10-character value fails.
		return val != null && !"".equals(val) && val.length() == 11;
	}

	private boolean isPhoneNumber(String str) {
		// An empty or null value counts as valid, so the home phone is optional.
		if (str == null || "".equals(str)) {
			return true;
		}
		// Accepts three forms. The first is 1, then one of 3, 4, 5, 7 or 8, then nine digits,
		// making 11 digits. The second is a 0-led area code of 3–4 digits, a hyphen, and 7–8
		// digits. The third adds a hyphen and a 1–5 digit extension. "010-1234567" matches;
		// "0101234567" does not.
		Pattern p = Pattern.compile("^1[34578]{1}\\d{9}$|^(0{1}\\d{2,3}-\\d{7,8})$|^(0{1}\\d{2,3}-\\d{7,8}-\\d{1,5})$");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	private void requestPsData() {
		// The loading dialog opened here is dismissed at the start of onServerMessage.
		LoadingDialog.showCustomLayout(this, null);
		PsDataRequestVO request = new PsDataRequestVO();
		request.setServiceId(serviceId);
		request.setPolicyCode(policyCode);
		// requestHandler is not declared in this class, so it comes from AbsActivity. The request
		// carries serviceId and policyCode under the code string "0116".
		NetApi.sendEncryptedRequest(this, requestHandler, "0116", request);
	}

	// 投保人信息变更内容, 包括投保人与被保人为同一人的情况
	private List<Map<String, String>> collectSamePersonChanges() {
		// Besides building the list, it writes every editable field of the combined form into
		// applicantEdited. The validators read those values, so this must run before
		// validateApplicantFields.
		List<Map<String, String>> applicantChanges = new ArrayList<Map<String, String>>();
		Map<String, String> change;

		// Nationality and marriage are compared by id, not label, since their ids live in
		// applicantEdited. The reported value is the label currently shown.
		if (!isSameText(applicantOriginal.getNationalityId(),
				applicantEdited.getNationalityId())) {
			change = new LinkedHashMap<String, String>();
			change.put("国籍", sameApplicantNationality.getText().toString());
			applicantChanges.add(change);
		}

		if (!isSameText(applicantOriginal.getMarriageId(),
				applicantEdited.getMarriageId())) {
			change = new LinkedHashMap<String, String>();
			change.put("婚姻状况", sameApplicantMarriage.getText().toString());
			applicantChanges.add(change);
		}

		// Each text field is stored first and then compared with the original. An empty box gives
		// "", which isSameText treats as equal to a null original, so no change is reported.
		applicantEdited.setHomePhone(sameApplicantHomePhone.getText()
				.toString());
		if (!isSameText(applicantEdited.getHomePhone(),
				applicantOriginal.getHomePhone())) {
			change = new LinkedHashMap<String, String>();
			change.put("住宅电话", sameApplicantHomePhone.getText().toString());
			// Each change is a one-entry LinkedHashMap from the Chinese field label to the new
			// text. The list keeps the order in which the fields are checked.
			applicantChanges.add(change);
		}

		applicantEdited.setMobile(sameApplicantMobile.getText().toString());
		if (!isSameText(applicantEdited.getMobile(),
				applicantOriginal.getMobile())) {
			change = new LinkedHashMap<String, String>();
			change.put("手机号码", sameApplicantMobile.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setEmail(sameApplicantEmail.getText().toString());
		if (!isSameText(applicantEdited.getEmail(),
				applicantOriginal.getEmail())) {
			change = new LinkedHashMap<String, String>();
			change.put("电子邮件", sameApplicantEmail.getText().toString());
			applicantChanges.add(change);
		}

		// Spaces are removed before storing and comparing. A label "A B C" is stored and reported
		// as "ABC", so spacing differences alone never count as a change.
		String addr = sameApplicantHomeAddress.getText().toString();
		applicantEdited.setHomeAddress(addr.replace(" ", ""));
		if (!isSameText(applicantEdited.getHomeAddress(),
				applicantOriginal.getHomeAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭地址", addr.replace(" ", ""));
			applicantChanges.add(change);
		}

		// Unlike the address labels, detail text is stored exactly as typed, spaces included.
		applicantEdited.setHomeAddressDetail(sameApplicantHomeDetail.getText()
				.toString());
		if (!isSameText(applicantEdited.getHomeAddressDetail(),
				applicantOriginal.getHomeAddressDetail())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭详细地址", sameApplicantHomeDetail.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setHomeZipCode(sameApplicantHomeZip.getText()
				.toString());
		if (!isSameText(applicantEdited.getHomeZipCode(),
				applicantOriginal.getHomeZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭地址邮编", sameApplicantHomeZip.getText().toString());
			applicantChanges.add(change);
		}

		addr = sameApplicantContactAddress.getText().toString();
		applicantEdited.setContactAddress(addr.replace(" ", ""));
		if (!isSameText(applicantEdited.getContactAddress(),
				applicantOriginal.getContactAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系地址", addr.replace(" ", ""));
			applicantChanges.add(change);
		}

		applicantEdited.setContactAddressDetail(sameApplicantContactDetail
				.getText().toString());
		if (!isSameText(applicantEdited.getContactAddressDetail(),
				applicantOriginal.getContactAddressDetail())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系详细地址", sameApplicantContactDetail.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setContactZipCode(sameApplicantContactZip.getText()
				.toString());
		if (!isSameText(applicantEdited.getContactZipCode(),
				applicantOriginal.getContactZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系地址邮编", sameApplicantContactZip.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setComName(sameApplicantComName.getText().toString());
		if (!isSameText(applicantEdited.getComName(),
				applicantOriginal.getComName())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位名称", sameApplicantComName.getText().toString());
			applicantChanges.add(change);
		}

		// The company address is typed, not picked, yet it gets the same space stripping as the
		// picked addresses.
		addr = sameApplicantComAddress.getText().toString();
		applicantEdited.setComAddress(addr.replace(" ", ""));
		if (!isSameText(applicantEdited.getComAddress(),
				applicantOriginal.getComAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位地址", addr.replace(" ", ""));
			applicantChanges.add(change);
		}

		applicantEdited.setComZipCode(sameApplicantComZip.getText().toString());
		if (!isSameText(applicantEdited.getComZipCode(),
				applicantOriginal.getComZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位地址邮编", sameApplicantComZip.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setNativeAdress(sameApplicantNativeAddress.getText()
				.toString());
		if (!isSameText(applicantEdited.getNativeAdress(),
				applicantOriginal.getNativeAdress())) {
			change = new LinkedHashMap<String, String>();
			change.put("户口所在地", sameApplicantNativeAddress.getText()
					.toString());
			applicantChanges.add(change);
		}
		// The list is empty when nothing differs. clickUpload uses that to stop with a "no
		// changes" toast.
		return applicantChanges;
	}

	// 投保人信息变更内容, 不包括投保人与被保人为同一人的情况
	private List<Map<String, String>> collectApplicantChanges() {
		// Mirrors collectSamePersonChanges, but reads the applicant section's views. It has the
		// same side effect of writing every value into applicantEdited before comparing.
		List<Map<String, String>> applicantChanges = new ArrayList<Map<String, String>>();
		Map<String, String> change;

		if (!isSameText(applicantOriginal.getNationalityId(),
				applicantEdited.getNationalityId())) {
			change = new LinkedHashMap<String, String>();
			change.put("国籍", applicantNationality.getText().toString());
			applicantChanges.add(change);
		}

		if (!isSameText(applicantOriginal.getMarriageId(),
				applicantEdited.getMarriageId())) {
			change = new LinkedHashMap<String, String>();
			change.put("婚姻状况", applicantMarriage.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setHomePhone(applicantHomePhone.getText().toString());
		if (!isSameText(applicantEdited.getHomePhone(),
				applicantOriginal.getHomePhone())) {
			change = new LinkedHashMap<String, String>();
			change.put("住宅电话", applicantHomePhone.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setMobile(applicantMobile.getText().toString());
		if (!isSameText(applicantEdited.getMobile(),
				applicantOriginal.getMobile())) {
			change = new LinkedHashMap<String, String>();
			change.put("手机号码", applicantMobile.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setEmail(applicantEmail.getText().toString());
		if (!isSameText(applicantEdited.getEmail(),
				applicantOriginal.getEmail())) {
			change = new LinkedHashMap<String, String>();
			change.put("电子邮件", applicantEmail.getText().toString());
			applicantChanges.add(change);
		}

		// The picked address label is stripped of spaces, so both the stored value and the
		// reported value lack them.
		String addr = applicantHomeAddress.getText().toString();
		applicantEdited.setHomeAddress(addr.replace(" ", ""));
		if (!isSameText(applicantEdited.getHomeAddress(),
				applicantOriginal.getHomeAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭地址", addr.replace(" ", ""));
			applicantChanges.add(change);
		}

		applicantEdited.setHomeAddressDetail(applicantHomeDetail.getText().toString());
		if (!isSameText(applicantEdited.getHomeAddressDetail(),
				applicantOriginal.getHomeAddressDetail())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭详细地址", applicantHomeDetail.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setHomeZipCode(applicantHomeZip.getText().toString());
		if (!isSameText(applicantEdited.getHomeZipCode(),
				applicantOriginal.getHomeZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭地址邮编", applicantHomeZip.getText().toString());
			applicantChanges.add(change);
		}

		addr = applicantContactAddress.getText().toString();
		applicantEdited.setContactAddress(addr.replace(" ", ""));
		if (!isSameText(applicantEdited.getContactAddress(),
				applicantOriginal.getContactAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系地址", addr.replace(" ", ""));
			applicantChanges.add(change);
		}

		applicantEdited.setContactAddressDetail(applicantContactDetail.getText().toString());
		if (!isSameText(applicantEdited.getContactAddressDetail(),
				applicantOriginal.getContactAddressDetail())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系详细地址", applicantContactDetail.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setContactZipCode(applicantContactZip.getText().toString());
		if (!isSameText(applicantEdited.getContactZipCode(),
				applicantOriginal.getContactZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系地址邮编", applicantContactZip.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setComName(applicantComName.getText().toString());
		if (!isSameText(applicantEdited.getComName(),
				applicantOriginal.getComName())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位名称", applicantComName.getText().toString());
			applicantChanges.add(change);
		}

		addr = applicantComAddress.getText().toString();
		applicantEdited.setComAddress(addr.replace(" ", ""));
		if (!isSameText(applicantEdited.getComAddress(),
				applicantOriginal.getComAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位地址", addr.replace(" ", ""));
			applicantChanges.add(change);
		}

		applicantEdited.setComZipCode(applicantComZip.getText().toString());
		if (!isSameText(applicantEdited.getComZipCode(),
				applicantOriginal.getComZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位地址邮编", applicantComZip.getText().toString());
			applicantChanges.add(change);
		}

		applicantEdited.setNativeAdress(applicantNativeAddress.getText()
				.toString());
		if (!isSameText(applicantEdited.getNativeAdress(),
				applicantOriginal.getNativeAdress())) {
			change = new LinkedHashMap<String, String>();
			change.put("户口所在地", applicantNativeAddress.getText().toString());
			applicantChanges.add(change);
		}

		// Returned even when empty. clickUpload proceeds if either this list or the insured list
		// has any entry.
		return applicantChanges;
	}

	// 被保人信息变更内容
	private List<Map<String, String>> collectInsuredChanges() {
		// The insured counterpart: it copies the insured section's values into insuredEdited and
		// lists the fields that now differ from insuredOriginal, in the same order and with the
		// same labels.
		List<Map<String, String>> insuredChanges = new ArrayList<Map<String, String>>();

		Map<String, String> change;

		if (!isSameText(insuredOriginal.getNationalityId(),
				insuredEdited.getNationalityId())) {
			change = new LinkedHashMap<String, String>();
			change.put("国籍", insuredNationality.getText().toString());
			insuredChanges.add(change);
		}

		if (!isSameText(insuredOriginal.getMarriageId(),
				insuredEdited.getMarriageId())) {
			change = new LinkedHashMap<String, String>();
			change.put("婚姻状况", insuredMarriage.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setHomePhone(insuredHomePhone.getText().toString());
		if (!isSameText(insuredEdited.getHomePhone(),
				insuredOriginal.getHomePhone())) {
			change = new LinkedHashMap<String, String>();
			change.put("住宅电话", insuredHomePhone.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setMobile(insuredMobile.getText().toString());
		// A mobile number cleared to "" against a null original counts as unchanged, because of
		// isSameText.
		if (!isSameText(insuredEdited.getMobile(), insuredOriginal.getMobile())) {
			change = new LinkedHashMap<String, String>();
			change.put("手机号码", insuredMobile.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setEmail(insuredEmail.getText().toString());
		if (!isSameText(insuredEdited.getEmail(), insuredOriginal.getEmail())) {
			change = new LinkedHashMap<String, String>();
			change.put("电子邮件", insuredEmail.getText().toString());
			insuredChanges.add(change);
		}

		String addr = insuredHomeAddress.getText().toString();
		// As for the applicant, spaces are stripped from the chosen address before it is stored.
		insuredEdited.setHomeAddress(addr.replace(" ", ""));
		if (!isSameText(insuredEdited.getHomeAddress(),
				insuredOriginal.getHomeAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭地址", addr.replace(" ", ""));
			insuredChanges.add(change);
		}

		insuredEdited.setHomeAddressDetail(insuredHomeDetail.getText().toString());
		if (!isSameText(insuredEdited.getHomeAddressDetail(),
				insuredOriginal.getHomeAddressDetail())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭详细地址", insuredHomeDetail.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setHomeZipCode(insuredHomeZip.getText().toString());
		if (!isSameText(insuredEdited.getHomeZipCode(),
				insuredOriginal.getHomeZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("家庭地址邮编", insuredHomeZip.getText().toString());
			insuredChanges.add(change);
		}

		addr = insuredContactAddress.getText().toString();
		insuredEdited.setContactAddress(addr.replace(" ", ""));
		if (!isSameText(insuredEdited.getContactAddress(),
				insuredOriginal.getContactAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系地址", addr.replace(" ", ""));
			insuredChanges.add(change);
		}

		insuredEdited.setContactAddressDetail(insuredContactDetail.getText().toString());
		if (!isSameText(insuredEdited.getContactAddressDetail(),
				insuredOriginal.getContactAddressDetail())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系详细地址", insuredContactDetail.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setContactZipCode(insuredContactZip.getText().toString());
		if (!isSameText(insuredEdited.getContactZipCode(),
				insuredOriginal.getContactZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("联系地址邮编", insuredContactZip.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setComName(insuredComName.getText().toString());
		if (!isSameText(insuredEdited.getComName(), insuredOriginal.getComName())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位名称", insuredComName.getText().toString());
			insuredChanges.add(change);
		}

		addr = insuredComAddress.getText().toString();
		insuredEdited.setComAddress(addr.replace(" ", ""));
		if (!isSameText(insuredEdited.getComAddress(),
				insuredOriginal.getComAddress())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位地址", addr.replace(" ", ""));
			insuredChanges.add(change);
		}

		insuredEdited.setComZipCode(insuredComZip.getText().toString());
		if (!isSameText(insuredEdited.getComZipCode(),
				insuredOriginal.getComZipCode())) {
			change = new LinkedHashMap<String, String>();
			change.put("单位地址邮编", insuredComZip.getText().toString());
			insuredChanges.add(change);
		}

		insuredEdited.setNativeAdress(insuredNativeAddress.getText().toString());
		if (!isSameText(insuredEdited.getNativeAdress(),
				insuredOriginal.getNativeAdress())) {
			change = new LinkedHashMap<String, String>();
			change.put("户口所在地", insuredNativeAddress.getText().toString());
			insuredChanges.add(change);
		}
		// Must run before validateInsuredFields, which reads the values written here rather than
		// the views.
		return insuredChanges;
	}

	private boolean validateApplicantFields() {
		// Reads applicantEdited, not the views, so the collect method for the active form must
		// have run first. That also guarantees the zip codes are non-null strings for the length
		// calls below.
		if ("1".equals(samePerson)) {// 投保人与被保人是同一人时提交信息校验
			// The mobile number is optional; it is only checked when non-empty, and then only for
			// a length of 11.
			if (applicantEdited.getMobile() != null
					&& !"".equals(applicantEdited.getMobile())) {
				if (!isMobileNumber(applicantEdited.getMobile())) {
					markFieldError(sameApplicantMobile);
					ToastUtil.showLong(this, "手机号码格式不正确");
					return false;
				}
			}
			// The home phone is checked against the fixed-line and mobile patterns of
			// isPhoneNumber.
			if (applicantEdited.getHomePhone() != null
					&& !"".equals(applicantEdited.getHomePhone())) {
				if (!isPhoneNumber(applicantEdited.getHomePhone())) {
					markFieldError(sameApplicantHomePhone);
					ToastUtil.showLong(this, "固定电话格式不正确");
					return false;
				}
			}
			if (applicantEdited.getEmail() != null
					&& !"".equals(applicantEdited.getEmail())) {
				// The email is checked only when present; isEmail also returns true for empty
				// input.
				if (!isEmail(applicantEdited.getEmail())) {
					markFieldError(sameApplicantEmail);
					ToastUtil.showLong(this, "电子邮箱格式不正确");
					return false;
				}
			}

			// Zip rule: when the address is set, the zip must be at least 6 characters. "12345"
			// fails, while "123456" and "1234567" pass. When the address is empty, the zip must be
			// empty too.
			if (applicantEdited.getHomeAddress() != null
					&& !"".equals(applicantEdited.getHomeAddress())) {
				if (applicantEdited.getHomeZipCode().length() < 6) {
					markFieldError(sameApplicantHomeZip);
					ToastUtil.showLong(this, "家庭地址邮编格式不正确");
					return false;
				}
			} else {
				if (applicantEdited.getHomeZipCode().length() != 0) {
					markFieldError(sameApplicantHomeZip);
					ToastUtil.showLong(this, "家庭地址为空，家庭地址邮编必须为空");
					return false;
				}
			}
			if (applicantEdited.getComAddress() != null
					&& !"".equals(applicantEdited.getComAddress())) {
				if (applicantEdited.getComZipCode().length() < 6) {
					markFieldError(sameApplicantComZip);
					ToastUtil.showLong(this, "单位地址邮编格式不正确");
					return false;
				}
			} else {
				if (applicantEdited.getComZipCode().length() != 0) {
					markFieldError(sameApplicantComZip);
					ToastUtil.showLong(this, "单位地址为空，单位地址邮编必须为空");
					return false;
				}
			}
			if (applicantEdited.getContactAddress() != null
					&& !"".equals(applicantEdited.getContactAddress())) {
				if (applicantEdited.getContactZipCode().length() < 6) {
					markFieldError(sameApplicantContactZip);
					ToastUtil.showLong(this, "联系地址邮编格式不正确");
					return false;
				}
			} else {
				if (applicantEdited.getContactZipCode().length() != 0) {
					markFieldError(sameApplicantContactZip);
					ToastUtil.showLong(this, "联系地址为空，联系地址邮编必须为空");
					return false;
				}
			}
		} else {
			/* 投保人与被保人不是同一人时提交信息校验 */
			if (applicantEdited.getMobile() != null
					&& !"".equals(applicantEdited.getMobile())) {
				// Same checks in the same order, but the applicant section's fields are marked and
				// the messages name the applicant role.
				if (!isMobileNumber(applicantEdited.getMobile())) {
					markFieldError(applicantMobile);
					ToastUtil.showLong(this, "投保人手机号码格式不正确");
					return false;
				}
			}
			if (applicantEdited.getHomePhone() != null
					&& !"".equals(applicantEdited.getHomePhone())) {
				if (!isPhoneNumber(applicantEdited.getHomePhone())) {
					markFieldError(applicantHomePhone);
					ToastUtil.showLong(this, "投保人固定电话格式不正确");
					return false;
				}
			}
			if (applicantEdited.getEmail() != null
					&& !"".equals(applicantEdited.getEmail())) {
				if (!isEmail(applicantEdited.getEmail())) {
					markFieldError(applicantEmail);
					ToastUtil.showLong(this, "投保人电子邮箱格式不正确");
					return false;
				}
			}

			if (applicantEdited.getHomeAddress() != null
					&& !"".equals(applicantEdited.getHomeAddress())) {
				if (applicantEdited.getHomeZipCode().length() < 6) {
					markFieldError(applicantHomeZip);
					ToastUtil.showLong(this, "投保人家庭地址邮编格式不正确");
					return false;
				}
			} else {
				if (applicantEdited.getHomeZipCode().length() != 0) {
					markFieldError(applicantHomeZip);
					ToastUtil.showLong(this, "投保人家庭地址为空，投保人家庭地址邮编必须为空");
					return false;
				}
			}
			if (applicantEdited.getComAddress() != null
					&& !"".equals(applicantEdited.getComAddress())) {
				if (applicantEdited.getComZipCode().length() < 6) {
					markFieldError(applicantComZip);
					ToastUtil.showLong(this, "投保人单位地址邮编格式不正确");
					return false;
				}
			} else {
				if (applicantEdited.getComZipCode().length() != 0) {
					markFieldError(applicantComZip);
					ToastUtil.showLong(this, "投保人单位地址为空，投保人单位地址邮编必须为空");
					return false;
				}
			}
			if (applicantEdited.getContactAddress() != null
					&& !"".equals(applicantEdited.getContactAddress())) {
				if (applicantEdited.getContactZipCode().length() < 6) {
					markFieldError(applicantContactZip);
					ToastUtil.showLong(this, "投保人联系地址邮编格式不正确");
					return false;
				}
			} else {
				if (applicantEdited.getContactZipCode().length() != 0) {
					markFieldError(applicantContactZip);
					ToastUtil.showLong(this, "投保人联系地址为空，投保人联系地址邮编必须为空");
					return false;
				}
			}
		}
		// Reached only when every check in the active branch passed.
		return true;
	}

	private boolean validateInsuredFields() {
		// Requires collectInsuredChanges to have run, as clickUpload ensures. In the empty-address
		// branch the home zip is also tested for null, while the company and contact zips are read
		// directly.
		if (insuredEdited.getMobile() != null
				&& !"".equals(insuredEdited.getMobile())) {
			if (!isMobileNumber(insuredEdited.getMobile())) {
				markFieldError(insuredMobile);
				ToastUtil.showLong(this, "被保人手机号码格式不正确");
				return false;
			}
		}

		if (insuredEdited.getHomePhone() != null
				&& !"".equals(insuredEdited.getHomePhone())) {
			if (!isPhoneNumber(insuredEdited.getHomePhone())) {
				markFieldError(insuredHomePhone);
				ToastUtil.showLong(this, "被保人固定电话格式不正确");
				return false;
			}
		}
		if (insuredEdited.getEmail() != null
				&& !"".equals(insuredEdited.getEmail())) {
			if (!isEmail(insuredEdited.getEmail())) {
				markFieldError(insuredEmail);
				ToastUtil.showLong(this, "被保人电子邮箱格式不正确");
				return false;
			}
		}

		if (insuredEdited.getHomeAddress() != null
				&& !"".equals(insuredEdited.getHomeAddress())) {
			// The same 6-character minimum as for the applicant's zip codes.
			if (insuredEdited.getHomeZipCode().length() < 6) {
				markFieldError(insuredHomeZip);
				ToastUtil.showLong(this, "被保人家庭地址邮编格式不正确");
				return false;
			}
		} else {
			if (insuredEdited.getHomeZipCode() != null
					&& !"".equals(insuredEdited.getHomeZipCode())) {
				markFieldError(insuredHomeZip);
				ToastUtil.showLong(this, "被保人家庭地址为空，家庭地址邮编必须为空");
				return false;
			}
		}
		if (insuredEdited.getComAddress() != null
				&& !"".equals(insuredEdited.getComAddress())) {
			if (insuredEdited.getComZipCode().length() < 6) {
				markFieldError(insuredComZip);
				ToastUtil.showLong(this, "被保人单位地址邮编格式不正确");
				return false;
			}
		} else {
			if (insuredEdited.getComZipCode().length() != 0) {
				markFieldError(insuredComZip);
				ToastUtil.showLong(this, "被保人单位地址为空，单位邮编必须为空");
				return false;
			}
		}
		if (insuredEdited.getContactAddress() != null
				&& !"".equals(insuredEdited.getContactAddress())) {
			if (insuredEdited.getContactZipCode().length() < 6) {
				markFieldError(insuredContactZip);
				ToastUtil.showLong(this, "被保人联系地址邮编格式不正确");
				return false;
			}
		} else {
			if (insuredEdited.getContactZipCode().length() != 0) {
				markFieldError(insuredContactZip);
				ToastUtil.showLong(this, "被保人联系地址为空，联系地址邮编必须为空");
				return false;
			}
		}
		return true;
	}

	public boolean isEmail(String strEmail) {
		// An empty or null value counts as valid, so the email is optional.
		if(strEmail == null || "".equals(strEmail)) {
			return true;
		}
		// The pattern is a local part of letters, digits, underscore, hyphen or dot, then "@",
		// then either a bracketed three-number prefix or one or more dotted labels. It ends with
		// 2–4 letters or 1–3 digits and an optional closing bracket.
		Pattern p = Pattern
				.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	public void clickUpload(View target) {
		Logger.info(LOG_TAG, "ok");
		// The Intent is created up front, but it is only started when every check passes.
		Intent intent = new Intent(this, ChangeInfoImageInputActivity.class);
		if ("1".equals(samePerson)) {
			List<Map<String, String>> changeApplicantList = collectSamePersonChanges();
			// An empty change list stops here with a toast, before any validation, so an unchanged
			// form is never validated.
			if (changeApplicantList.size() == 0) {
				ToastUtil.showLong(this, "客户资料未做修改");
			} else {
				// Field checks run before address checks. Each validator marks a field and shows a
				// toast on its first failure, so the user sees one message per tap.
				if (validateApplicantFields()) {
					if (validateApplicantAddresses(applicantOriginal,
							applicantEdited)) {
						// The combined path sends its change list under "appLicantChanged",
						// together with the edited applicant, the response, samePerson, telephone
						// and serviceId. No insured record is sent on this path.
						intent.putExtra("appLicantChanged",
								(Serializable) changeApplicantList);
						intent.putExtra("newAppLicantVO", applicantEdited);
						intent.putExtra("pSResponseVO", psResponse);
						intent.putExtra("answerList",
								(Serializable) answerList);
						intent.putExtra("samePerson",
								samePerson);
						intent.putExtra("telephone", telephone);
						intent.putExtra("serviceId", serviceId);
						startActivity(intent);
					}
				}
			}
		} else {
			// Both lists are collected before the emptiness test, so both edited records are
			// refreshed from the views even if only one person changed. A change to either person
			// is enough to continue.
			List<Map<String, String>> changeApplicantList = collectApplicantChanges();
			List<Map<String, String>> changeInsuredList = collectInsuredChanges();
			if (changeApplicantList.size() == 0
					&& changeInsuredList.size() == 0) {
				ToastUtil.showLong(this, "客户资料未做修改");
			} else {
				// Order: applicant fields, insured fields, applicant addresses, insured addresses.
				// The first failure stops the chain, and later checks do not run.
				if (validateApplicantFields()) {
					if (validateInsuredFields()) {
						if (validateApplicantAddresses(applicantOriginal,
								applicantEdited)) {
							if (validateInsuredAddresses(insuredOriginal,
									insuredEdited)) {
								// This path sends both edited records and uses the keys
								// "applicantChange" and "insuredChange" for the two change lists.
								intent.putExtra("newAppLicantVO",
										applicantEdited);
								intent.putExtra("newInsuredVO", insuredEdited);
								intent.putExtra("pSResponseVO", psResponse);
								intent.putExtra("applicantChange",
										(Serializable) changeApplicantList);
								intent.putExtra("insuredChange",
										(Serializable) changeInsuredList);
								intent.putExtra("answerList",
										(Serializable) answerList);
								intent.putExtra("samePerson",
										samePerson);
								intent.putExtra("telephone", telephone);
								intent.putExtra("serviceId", serviceId);
								startActivity(intent);
							}
						}
					}
				}
			}
		}
	}

	/* 验证- end */

	@Override
	public void onServerMessage(Message msg) {
		// The dialog is dismissed first, so it closes for any message, including ones whose object
		// is ignored below.
		LoadingDialog.dismiss();
		// Any message whose object is not a PsDataResponseVO is ignored after the dialog is
		// dismissed.
		if (msg.obj != null && msg.obj instanceof PsDataResponseVO) {
			psResponse = (PsDataResponseVO) msg.obj;

			// Only the code "200" fills the form. Any other code shows the response message,
			// leaves the records unset and does not enable the submit button.
			if ("200".equals(psResponse.getCode())) {
				samePerson = psResponse.getSamePerson();
				applicantOriginal = psResponse.getAppnt();
				ApplicantVO newApplicant = new ApplicantVO();
				// The copy is made right away, so address results and collected edits never touch
				// applicantOriginal.
				applicantEdited = copyApplicant(applicantOriginal, newApplicant);

				if ("1".equals(samePerson)) {
					/* 投保人与被保人为同一人 */
					sameApplicantSection.setVisibility(View.VISIBLE);
					// The combined form is filled directly from the original record. Its
					// nationality and marriage labels show descriptions, while the ids stay in
					// applicantEdited.
					sameApplicantName.setText(applicantOriginal.getName());
					sameApplicantCertiNo.setText(applicantOriginal
							.getCertiNo());
					sameApplicantNationality.setText(applicantOriginal
							.getNationalityDesc());
					sameApplicantMarriage.setText(applicantOriginal
							.getMarriageDesc());
					sameApplicantHomePhone.setText(applicantOriginal
							.getHomePhone());
					sameApplicantMobile
							.setText(applicantOriginal.getMobile());
					sameApplicantEmail.setText(applicantOriginal.getEmail());
					sameApplicantHomeAddress.setText(applicantOriginal
							.getHomeAddress());
					sameApplicantHomeDetail.setText(applicantOriginal
							.getHomeAddressDetail());
					sameApplicantHomeZip.setText(applicantOriginal
							.getHomeZipCode());
					sameApplicantContactAddress.setText(applicantOriginal
							.getContactAddress());
					sameApplicantContactDetail.setText(applicantOriginal
							.getContactAddressDetail());
					sameApplicantContactZip.setText(applicantOriginal
							.getContactZipCode());
					sameApplicantComName.setText(applicantOriginal
							.getComName());
					sameApplicantComAddress.setText(applicantOriginal
							.getComAddress());
					sameApplicantComZip.setText(applicantOriginal
							.getComZipCode());
					sameApplicantNativeAddress.setText(applicantOriginal
							.getNativeAdress());
				} else {
					/* 投保人与被保人不是同一人 */
					InsuredVO newInsured = new InsuredVO();
					// The insured record is read and copied only on this path, so insuredOriginal
					// and insuredEdited exist only when the two people differ.
					insuredOriginal = psResponse.getInsured();
					insuredEdited = copyInsured(insuredOriginal, newInsured);

					insuredContainer.setVisibility(View.VISIBLE);
					// The applicant and insured sections are filled from the originals through the
					// shared display helpers.
					showApplicant(applicantOriginal);
					showInsured(insuredOriginal);
				}

				// Enabled on both successful paths, after the form has been filled.
				submitButton.setClickable(true);
			} else {
				// The server's own message is shown as is; nothing else changes on this path.
				ToastUtil.showLong(this, psResponse.getMessage());
			}
		}
	}
}
