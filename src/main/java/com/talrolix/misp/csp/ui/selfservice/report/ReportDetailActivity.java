/*
 * Shows one report's details. onCreate reads caseId from the intent, binds the views and sends an
 * encrypted request for that case. onServerMessage then fills the views from the
 * ReportDetailResponseVO. Along the way it masks an 18-character ID number, hides empty trip
 * information, and shows a reminder with the number of days since reporting only for some report
 * statuses.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.AccidentInfoVO;
import com.talrolix.misp.csp.claim.vo.AccidentPeopleVO;
import com.talrolix.misp.csp.claim.vo.ReportDetailResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * 报案详情页
 */
public class ReportDetailActivity extends AbsActivity {

	private TextView reportNoView;
	private TextView reportStatusView;
	private TextView reportTimeView; //报案时间
	private TextView nameView;
	private TextView genderView;
	private TextView certiTypeView;
	private TextView certiNoView;
	private TextView birthView;
	private TextView accidentTypeView;
	private TextView accidentStatusView;
	private TextView areaView;
	private TextView hospitalView;
	private TextView accidentSumView;
	private TextView accidentTimeView;  //出险时间
	/**
	 * When the intent carries no caseId, this is -1, and that value is still sent in the request.
	 */
	private Long caseId;
	private RelativeLayout tipLayout;
	private TextView reportDaysView;
	private ScrollView scrollView;
	private TextView tripView;
	private TextView tripTitleView;
	
	/**
	 * This must run before requestReportDetail, because the reply handler writes straight into
	 * these view fields.
	 */
	private void initViews(){
		accidentTimeView = (TextView)findViewById(R.id.report_detail_accident_time);
		reportTimeView = (TextView)findViewById(R.id.report_detail_report_time);  //报案时间显示标识
		tripTitleView = (TextView)findViewById(R.id.report_detail_accident_trip_title);

		
		
		scrollView = (ScrollView)findViewById(R.id.report_detail_scrollview);
		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.claim_common_titlebar);
		titleBar.showBackButton();
		titleBar.setTitleName("报案详情");
		tipLayout = (RelativeLayout)findViewById(R.id.report_detail_tip_layout);
		reportNoView = (TextView)findViewById(R.id.report_detail_report_no);
		reportStatusView = (TextView)findViewById(R.id.report_detail_report_status);
		nameView = (TextView)findViewById(R.id.report_detail_name);
		genderView = (TextView)findViewById(R.id.report_detail_gender);
		certiTypeView = (TextView)findViewById(R.id.report_detail_certi_type);
		certiNoView = (TextView)findViewById(R.id.report_detail_certi_no);
		birthView = (TextView)findViewById(R.id.report_detail_birth);
		accidentTypeView = (TextView)findViewById(R.id.report_detail_accident_type);
		accidentStatusView = (TextView)findViewById(R.id.report_detail_accident_status);
		accidentSumView = (TextView)findViewById(R.id.report_detail_accident_sum);
		areaView = (TextView)findViewById(R.id.report_detail_area);
		hospitalView = (TextView)findViewById(R.id.report_detail_hospital);
		reportDaysView = (TextView)findViewById(R.id.report_detail_report_days_text);
		tripView=(TextView)findViewById(R.id.report_detail_accident_trip);
	}
	/**
	 * The loading dialog shown here is closed in onServerMessage once the reply arrives through
	 * requestHandler.
	 */
	private void requestReportDetail(){
		LoadingDialog.showCustomLayout(ReportDetailActivity.this, null);
		MapRequestVO request=new MapRequestVO();
		request.put("caseId", caseId);
		// Only caseId goes into the request body. "0085" is the request code passed to NetApi.
		NetApi.sendEncryptedRequest(ReportDetailActivity.this, requestHandler, "0085", request);
	}
	/**
	 * 不再显示提示信息
	 * 
	 */
	public void clickMiss(View v){
		tipLayout.setVisibility(View.GONE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_report_detail);
		caseId = getIntent().getLongExtra("caseId", -1);
		initViews();
		requestReportDetail();
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Replies of any other type are ignored, apart from the dialog being dismissed.
		if(msg.obj!=null&&msg.obj instanceof ReportDetailResponseVO){
			ReportDetailResponseVO responseVO = (ReportDetailResponseVO)msg.obj;
			if("200".equals(responseVO.getCode())){
				// The scroll view is made visible only on a "200" reply.
				scrollView.setVisibility(View.VISIBLE);
				
				reportNoView.setText(responseVO.getReportNo());
			
				reportStatusView.setText(responseVO.getReportStatusDesc());
				
				//报案时间赋值
				reportTimeView.setText(responseVO.getReportTime());
				
				AccidentPeopleVO peopleVO = responseVO.getAccidentPeopleVO();
				nameView.setText(peopleVO.getName());
				//出险时间
				accidentTimeView.setText(peopleVO.getAccidentTime());
				genderView.setText(peopleVO.gender);
				// The first 4 and last 4 characters are kept and ten asterisks stand in for
				// characters 4–13, so the masked value keeps all 18 positions, e.g. ABCD +
				// ********** + last four.
				if(peopleVO.getCertiNo()!=null && peopleVO.getCertiNo().length() == 18){
					String certiNoStart = peopleVO.getCertiNo().substring(0, 4);
					String certiNoEnd = peopleVO.getCertiNo().substring(14, 18);
					String certiNoStr = certiNoStart+"**********"+certiNoEnd;  //证件号码处理为带有"*"
					certiNoView.setText(certiNoStr);
				}else if (peopleVO.getCertiNo() != null){
					certiNoView.setText(peopleVO.getCertiNo()); //证件号码
				}
				certiTypeView.setText(peopleVO.getCertiType());
				birthView.setText(peopleVO.getBirth());
				AccidentInfoVO accidentVO = responseVO.getAccidentInfoVO();
				accidentTypeView.setText(accidentVO.getAccidentType());
				accidentStatusView.setText(accidentVO.getAccidentStatu());
				//出险地点为"nullnull"时不显示
				if(accidentVO.getAreaCode() != null && !accidentVO.getAreaCode().equals("nullnull") ){
					areaView.setText(accidentVO.getAreaCode());
				}
				hospitalView.setText(accidentVO.getHospital());
				accidentSumView.setText(accidentVO.getAccidentSum());
				
				// Empty text and the literal string "null" both hide the trip text and its title
				// together.
				if(!TextUtils.isEmpty(responseVO.getTripMessage())&&!responseVO.getTripMessage().equals("null"))
				{
					tripView.setText(responseVO.getTripMessage());
				}
				else
				{
					tripView.setVisibility(View.GONE);
					tripTitleView.setVisibility(View.GONE);
				}
				
				//已报案天数
				if(responseVO.getReportDate() > 0 && 
						2 != responseVO.getReportStatus()  //如果status = 2;3;4的时候不需要显示此view
						&& 3 != responseVO.getReportStatus()
						&& 4 != responseVO.getReportStatus()){
					
					// Only reached when reportDate is above 0 and the status is not 2, 3 or 4. For
					// example, reportDate 3 gives 您已报案3天…. When no link phone is given, the fixed
					// number in the text is used.
					if(TextUtils.isEmpty(responseVO.getReportLinkTel())){
						reportDaysView.setText("您已报案"+responseVO.getReportDate()+"天，请及时申请理赔。如需帮助请致电理赔服务电话95000");
					}else{
						reportDaysView.setText("您已报案"+responseVO.getReportDate()+"天，请及时申请理赔。如需帮助请致电理赔服务电话"+responseVO.getReportLinkTel());
					}					
				}else{
					// Hiding the whole tip layout also hides its close control, so clickMiss has
					// nothing left to do.
					tipLayout.setVisibility(View.GONE); //否则不再显示提示
				}
				
			}else {
				// On a failed reply only the server message is shown, and the scroll view is not
				// made visible.
				ToastUtil.showLong(ReportDetailActivity.this, responseVO.getShowMessage());
			}
		}
	}

}
