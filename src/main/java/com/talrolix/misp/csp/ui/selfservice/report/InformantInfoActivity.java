/*
 * Collects and confirms the details of the person filing the report. The accident person and
 * accident info come in on the intent, and the form is filled from stored user settings. In "self"
 * mode the name (when known) and the relation are filled in and locked. The address comes back
 * from AddressActivity, and the relation is chosen from a select dialog. Submission is handed to
 * ReportSubmitListener. The server's reply arrives in onServerMessage, which either opens
 * ReportResultActivity with the report number or turns submission back on and shows the error.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.AccidentInfoVO;
import com.talrolix.misp.csp.claim.vo.AccidentPeopleVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.util.SelectItemListBuilder;
import com.talrolix.misp.csp.widget.AddressActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.List;

/**
 * 
 * 功能描述： 报案人信息确认页
 * 
 */
public class InformantInfoActivity extends AbsActivity {
	/**
	 * These fields are package-private, so other classes in this package, such as the submit and
	 * select listeners given this activity, can reach them directly.
	 */
	AccidentPeopleVO accidentPeople;
	AccidentInfoVO accidentInfo;
	String isUlicUser;
	private boolean isSelf;
	EditText nameField;
	EditText idNoField;
	EditText userCodeField;
	TextView addressView;
	TextView relationView;
	private SelectListDialog relationDialog;
	private Button submitButton;
	Boolean submitEnabled=true; //是否允许提交
	
	/**
	 * These are parallel arrays: the code at index i pairs with the label at index i, so both must
	 * keep the same length and order.
	 */
	private String[] relationCodes = { "1", "3", "2", "4","6" };
	private String[] relationLabels = { "配偶", "父母", "子女", "亲属", "其他" };


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_report_informant);
		
		accidentPeople = (AccidentPeopleVO) getIntent().getSerializableExtra("accidentPeopleVO");
		accidentInfo = (AccidentInfoVO) getIntent().getSerializableExtra("accidentInfoVO");
		isUlicUser=getIntent().getStringExtra("isUlicUser");
		// isSelf is false when the extra is missing, so the relation stays selectable by default.
		isSelf=getIntent().getBooleanExtra("isSelf", false);

		initViews();
	}

	private void initViews() {
		//标题栏
		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.common_titlebar);
		titleBar.showBackButton();
		titleBar.setTitleName("报案人信息");
		//标记出"（报案人）"的字样
		TextView tv = (TextView)findViewById(R.id.report_layout_name_tv);
        String name = "姓名"; 
        SpannableStringBuilder style=new SpannableStringBuilder(name+"(报案人)"); 
        style.setSpan(new RelativeSizeSpan(0.85f),name.length(),name.length()+"(报案人)".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
        tv.setText(style);  
		
		nameField = (EditText)findViewById(R.id.informant_name);
		idNoField = (EditText)findViewById(R.id.informant_id_no);
		userCodeField = (EditText)findViewById(R.id.informant_user_code);
		// The user code is filled from the stored user name and made read-only by removing focus
		// and click.
		userCodeField.setText(UserSettings.getUserName(this));
		userCodeField.setFocusable(false);
		userCodeField.setClickable(false);
		userCodeField.setTextColor(0xff777d6f);
		
		addressView = (TextView)findViewById(R.id.informant_address_follow);
		idNoField.setOnTouchListener(new InformantTouchListener(this));
		//报案人与被保人的关系
		relationView = (TextView)findViewById(R.id.informant_relation);
		List<SelectItemVO> relations = new SelectItemListBuilder().toSelectItems(relationCodes, relationLabels);
		// Passing the same relations list to the listener keeps the dialog positions and the keys
		// in step.
		relationDialog = new SelectListDialog(this, R.style.Dialog, relations, new InformantSelectListener(this,relations));	
		if(isSelf)
		{
			//"本人"身份，填写相同信息
			if(UserSettings.getReallyName(this)!=null&&!"".equals(UserSettings.getReallyName(this))){
				// The name is only filled and locked when a non-empty real name is stored.
				// Otherwise it stays editable, while the relation below is locked in either case.
				nameField.setText(UserSettings.getReallyName(this));
				//不可编辑
				nameField.setFocusable(false);
				nameField.setClickable(false);
				nameField.setTextColor(0xff777d6f);
			}
			relationView.setText("本人");
			// The tag "5" is the relation code sent for 本人. It is not among relationCodes, so it
			// can't be picked from the dialog.
			relationView.setTag("5");
			relationView.setFocusable(false);
			relationView.setClickable(false);
			relationView.setTextColor(0xff777d6f);
			
		}
		submitButton = (Button)findViewById(R.id.report_submit_button);
		submitButton.setOnClickListener(new ReportSubmitListener(this));
	}

	/**
	 * Only the button's look and clickability change here. The submitEnabled flag is separate, and
	 * callers must update it themselves, as onServerMessage does.
	 */
	final void setSubmitEnabled(boolean enabled) { //这里只进行button enable的相关设置
		if (enabled) {
			submitButton.setBackgroundResource(R.drawable.global_button_shape);	
		} else {
			submitButton.setBackgroundResource(R.drawable.global_biaoshan_button);
		}
		submitButton.setClickable(enabled);
		submitButton.setFocusable(enabled);
	}
	
	/**
	 * This public method takes a single View, the shape an android:onClick layout attribute calls.
	 */
	public void clickLinkAddress(View v){
		//设置下拉框字体颜色
		addressView.setTextColor(0xff86c540);
		Intent address = new Intent(InformantInfoActivity.this,AddressActivity.class);
		// Request code 100 must match the check in onActivityResult, or the chosen address is
		// ignored.
		startActivityForResult(address, 100);
	}
	public void clickRelation(View v){
		//设置下拉框字体颜色
		if(!isSelf)
		{
			relationView.setTextColor(0xff86c540);
			// The isShowing check stops a second tap from showing the dialog again while it is
			// open.
			if (!relationDialog.isShowing()) {
				relationDialog.show();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.debug(this.getClass(), "  data is " + data);
		// resultCode is not checked. Any non-null data sent back for request 100 updates the
		// address.
		if(data != null){
			Logger.debug(this.getClass(), "  requestCode is " + requestCode + " resultCode " + resultCode );
			if(requestCode == 100){
				String addName = data.getStringExtra("addName");
				String addAreaId = data.getStringExtra("addAreaId");
				
				addressView.setText(addName);
				// The address name is shown, while the area id is kept in the tag as the value.
				addressView.setTag(addAreaId);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onServerMessage(Message msg) {
		// The loading dialog is dismissed before the reply is inspected, so it closes even when
		// the reply is not a MapResponseVO.
		LoadingDialog.dismiss();
		if(msg.obj!=null&&msg.obj instanceof MapResponseVO ){
			MapResponseVO caseNoResponseVO=(MapResponseVO)msg.obj;
			if("200".equals(caseNoResponseVO.getCode())){
				String reportNo = (String)caseNoResponseVO.get("reportNo");
				Intent intent=new Intent(this,ReportResultActivity.class);
				// The report number goes out under the key "reportId", which is the extra
				// ReportResultActivity reads.
				intent.putExtra("reportId", reportNo);
				startActivity(intent);
			}else{
				// On a failed reply both the flag and the button are reset, so the user can submit
				// again.
				submitEnabled = true;
				setSubmitEnabled(true);
				ToastUtil.showLong(this, caseNoResponseVO.getShowMessage());
			}
		}
	}

}
