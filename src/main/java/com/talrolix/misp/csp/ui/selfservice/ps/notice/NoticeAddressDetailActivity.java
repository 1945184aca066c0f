/*
 * Confirmation screen of the notice delivery change: it shows the policy details received from
 * NoticeAddressChangeActivity together with the new send type, asks for an SMS verification code,
 * then submits. onCreate reads the intent extras first, because showDetail and the submit step use
 * them, and then builds the summary rows and the countdown timer objects. Verification code
 * requests go out as 0130 through handler, a VerifyCodeHandler, while onServerMessage reacts to
 * replies tagged 0118. clickOK only opens a confirmation dialog whose confirm button is handled by
 * SubmitClickListener.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.PagerVO;
import com.talrolix.misp.csp.ps.vo.PersonalPolicy;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.vo.RowVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NoticeAddressDetailActivity extends AbsActivity{
	
	
	private static final String TAG = NoticeAddressDetailActivity.class.getSimpleName();
	
	
	private LinearLayout contentLayout;
	private ImageView headerImage;
	/**
	 * Cancelled in onDestroy; its task is a CountdownTask bound to this activity.
	 */
	Timer timer;
	TimerTask timerTask;
	TextView countdownText;
	EditText codeInput;
	PsDataResponseVO response;
	String serviceId ;
	String telephone;
	private String mode ;
	String sendType;
	ArrayList<PersonalPolicy> policies;
	List<PagerVO> pagers = new ArrayList<PagerVO>();
	
	int countdownSeconds = 180;
	int elapsedSeconds = 0;
	boolean codeSent = false;
	/**
	 * Receives replies to request 0130, which requestVerifyCode sends here instead of to
	 * requestHandler.
	 */
	Handler handler = new VerifyCodeHandler(this);
	
	
	
	private LinearLayout buildRow(String label,String value){
		LinearLayout rowLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.layout_two_lavel_row, null);
		TextView labelText = (TextView)rowLayout.findViewById(R.id.txt_label);
		TextView valueText = (TextView)rowLayout.findViewById(R.id.txt_value);
		labelText.setText(label);
		valueText.setText(value);
		return rowLayout;
	}
	
	private TextView buildTitle(String title){
		TextView textView = new TextView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	     		 LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    // Margins are in pixels, while setTextSize(18) is in scaled pixels.
	    params.setMargins(5, 0, 0, 10);
		textView.setLayoutParams(params);
		textView.setText(title);
		textView.setTextSize(18);
		textView.setPadding(12, 10, 12, 10);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextColor(Color.parseColor("#808476"));
		textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		return textView;
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		response = (PsDataResponseVO)intent.getSerializableExtra("pSResponseVO");
		telephone = intent.getStringExtra("telephone");
		serviceId = intent.getStringExtra("serviceId");
		mode = intent.getStringExtra("mode");
		sendType = intent.getStringExtra("sendType");
		// Extras written by NoticeAddressChangeActivity.clickUpload. policyCodeNumber is null when
		// none was sent, and showDetail checks for that.
		policies = (ArrayList)getIntent().getSerializableExtra("policyCodeNumber");
	}
	 private void showDetail(PsDataResponseVO response){
	    	// getDetailVO and its row groups must be non-null. Each group adds a title, then one
	    	// row per entry, in list order.
	    	List<RowGroupVO> rowGroupVOs = response.getDetailVO().getRowGroup();
	    	for(RowGroupVO vo : rowGroupVOs){
	    		contentLayout.addView(buildTitle(vo.getGroupTitle()));
	    	    for(RowVO rowVO : vo.getRows()){
	    	    	contentLayout.addView(buildRow(rowVO.getRowName(), rowVO.getRowValue()));
	    	    }
	    	}
	    	
	    	contentLayout.addView(buildTitle("申请项目 - 通知书寄送方式变更"));
	    	
	    	contentLayout.addView(buildNote("您申请变更后的信息如下:"));
	    	// mode is the label text of the radio button chosen on the previous screen.
	    	contentLayout.addView(buildRow("通知书寄送方式:", mode));
	    	String value = "";
	    	
	    	// Codes are joined with a trailing comma, then the last character is cut: codes A and
	    	// B give A,B, and then A,B. The non-empty check keeps substring from getting a
	    	// negative end.
	    	if(policies!=null&&policies.size()!=0){
		    	for(int i=0;i<policies.size();i++){
		    		value += policies.get(i).getPolicyCode()+",";	
		    	}
		    	
		    	Logger.info(this, value);
		    	
		    	contentLayout.addView(buildNote("您申请的同步变更的保单为:"+value.substring(0, value.length()-1)));
	    	}
	    	
	    	contentLayout.addView(buildTitle("申请提示 - 通知书寄送方式变更申请提示内容"));
	    	contentLayout.addView(buildNote("  1.本次保险合同变更申请须由投保人本人操作。\n"+
	                                        "  2.请如实填写变更后的通知书接收方式。\n"+
	                                        "  3.请确认通知书寄送地址能够正常接收通知书，如需修改，请申请客户基本资料变更。\n"+
	                                        " 4.如有疑问，请您联系保单服务人员、所在地客服中心或拨打95000咨询。"
	    			));
	}
	    
	 private TextView buildNote(String note){
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		     		 LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    // Same margins as buildTitle, but with smaller text, more padding and no background.
		    params.setMargins(5, 0, 0, 10);
			textView.setLayoutParams(params);
			textView.setText(note);
			textView.setTextSize(14);
			textView.setPadding(16, 10, 16, 10);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setTextColor(Color.parseColor("#7d8972"));
			return textView;
		}
	    
    /**
     * Shows the loading dialog and sends the phone number under the key telphone as encrypted
     * request 0130; the reply goes to handler.
     */
    final void requestVerifyCode(String telephone){
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO request = new MapRequestVO();
		request.put("telphone", telephone);
		NetApi.sendEncryptedRequest(this, handler, "0130", request);
	}
    
    public void clickOK(View v){
    	
    	// An empty code shows a toast. Otherwise a confirmation dialog opens, its confirm button
    	// runs SubmitClickListener, and its cancel button has no listener.
    	if (codeInput.getText().toString() == null
    	        || "".equals(codeInput.getText().toString())) {
    	    ToastUtil.showLong(this, "请输入验证码");
    	
    		}else {
    			DialogHelper.showDualButtonDialog(this, "请您确认是否提交本次通知书寄送方式变更申请", "确定", "取消", new SubmitClickListener(this), null);
            }
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView so the keyboard starts hidden and the window resizes when it
		// opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_notice_address_detail);
		
		// Must run before showDetail, which reads response, mode and policies.
		readIntent();
		
		contentLayout = (LinearLayout)findViewById(R.id.txt_info);
		headerImage    = (ImageView)findViewById(R.id.image_icon);
		headerImage.setImageResource(R.drawable.bg_ps_change_pending);
		
		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.detail_title_bar);
		titleBar.showBackButton();
		titleBar.setTitleName("通知书寄送方式变更");
		
	
		/** 创建计时器 */
		timer = new Timer();
		timerTask = new CountdownTask(this);
		
		codeInput = (EditText)findViewById(R.id.verifycode);
		countdownText = (TextView)findViewById(R.id.cntdown_txt);
		countdownText.setOnClickListener(new ResendCodeClickListener(this));
		
		showDetail(response);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Only MapResponseVO replies are handled. The local response shadows the field, which
		// keeps the PsDataResponseVO from the intent.
		if(msg.obj!=null&&msg.obj instanceof MapResponseVO){
			MapResponseVO response = (MapResponseVO)msg.obj;
			// Only replies tagged 0118 act here. Code 200 shows the submitted notice, whose button
			// goes to BackToHomeClickListener; any other code shows the server message as a toast.
			// Other replies only close the loading dialog.
			if("0118".equals(response.getServerCode())){
				
				if("200".equals(response.getCode())){
					DialogHelper.showTwoLineDialog(this, "您的本次通知书寄送方式变更申请已提交，我们将短信反馈您审核结果，请关注。谢谢！", "温馨提示", new BackToHomeClickListener(this));
				}
				else{
					ToastUtil.showLong(this, response.getMessage());
				}
			}
			
		}	
	}	
}
