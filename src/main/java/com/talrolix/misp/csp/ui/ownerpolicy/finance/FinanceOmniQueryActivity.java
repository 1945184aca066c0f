/*
 * Shows a policy's non-unit-linked transaction details, plus a profit summary when the policy is
 * flagged as an app policy. onCreate reads the titleName, policyId, isAppPolicy and policyCode
 * extras and sets up the views before it calls requestDetail, so those fields are filled before
 * any request is built. requestDetail sends a 0120 detail request and, when isAppPolicy is "Y",
 * also a 0136 profit request, both answered through the same requestHandler. onServerMessage tells
 * the two answers apart by response type: a detail list goes to the adapter or switches to the
 * empty text, and profit data is shown through showProfit.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.finance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util.DateUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.ReadSecondTextView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.finance.vo.FinanceOmniDetailItemVO;
import com.talrolix.misp.csp.finance.vo.FinanceOmniDetailListResponseVO;
import com.talrolix.misp.csp.finance.vo.FinanceRequestVO;
import com.talrolix.misp.csp.order.vo.PolicyProfitDetailResponseVO;
import com.talrolix.misp.csp.order.vo.PolicyProfitRequestVO;
import com.talrolix.misp.csp.ui.adapter.FinanceDetailAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 财务中心 非 投连险 交易详情
 */
public class FinanceOmniQueryActivity extends AbsActivity {
	private ListView listView;
	private FinanceDetailAdapter adapter;
	private String policyId;
    /**
     * Backing list given to the adapter in onCreate; later results reach the adapter through
     * updateItems, not through this field.
     */
    private List<FinanceOmniDetailItemVO> items = new ArrayList<FinanceOmniDetailItemVO>();
    private TextView emptyView;
    private RelativeLayout missLayout;
    private RelativeLayout detailLayout;
	private LinearLayout profitLayout;
	private ReadSecondTextView yesterdayProfitView;
	private TextView totalAmountView;
	private TextView profitRateView;
	private TextView weekProfitView;
	private TextView totalProfitView;
	/**
	 * Raw isAppPolicy extra; only the exact value "Y" adds the profit request.
	 */
	private String appPolicyFlag;
	private String policyCode;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_detail);
		String titleName = getIntent().getStringExtra("titleName");
 		policyId = getIntent().getStringExtra("policyId");
 		appPolicyFlag = getIntent().getStringExtra("isAppPolicy");
 		policyCode = getIntent().getStringExtra("policyCode");
 		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.title_bar);
 		titleBar.setTitleName(titleName);
 		titleBar.showBackButton();
 		detailLayout = (RelativeLayout)findViewById(R.id.finance_detail_layout_detail);
 		// The detail and profit areas stay hidden until a successful 0136 profit response makes
 		// them visible.
 		detailLayout.setVisibility(View.GONE);
 		emptyView = (TextView)findViewById(R.id.omni_query_empty);
 		emptyView.setText("未查询到相应数据");
 		listView = (ListView)findViewById(R.id.finance_detail_list);
 		listView.setBackgroundColor(Color.WHITE);
 		// 问题提示图层
		missLayout = (RelativeLayout)findViewById(R.id.layout_miss);
		missLayout.setVisibility(View.VISIBLE);
		profitLayout = (LinearLayout)findViewById(R.id.finance_detail_layout_profit);
		profitLayout.setVisibility(View.GONE);
		
 		adapter = new FinanceDetailAdapter(this,items);
 		listView.setAdapter(adapter);
		requestDetail();
    }
	/**    
	 * 关闭提示图层
	 * @param v
	 */
	public void clickMiss(View v){
		missLayout.setVisibility(View.GONE);
	}
	 
	void requestDetail(){
		// onServerMessage dismisses this dialog on whichever response it receives first.
		LoadingDialog.showCustomLayout(this, "正在查询详情...");
		FinanceRequestVO request = new FinanceRequestVO();
		request.setPolicyId(policyId);
		Date today = new Date();
		String dateStr = DateUtils.formatDate(today, "yyyy-MM-dd");
		// The query window runs from six months before today up to today, both as yyyy-MM-dd text.
		request.setStartDate(DateUtils.formatDate(DateUtils.addMonths(today, -6), "yyyy-MM-dd"));
		request.setEndDate(dateStr);
		// Any other flag, including null from a missing extra, skips the profit request; the
		// detail request below is sent in either case.
		if("Y".equals(appPolicyFlag)){
			PolicyProfitRequestVO profir = new PolicyProfitRequestVO();
			profir.setPolicyCode(policyCode);
			NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0136", profir);
		}
		
		NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0120", request);
	}
	
	/**
	 * Returns one twentieth of the parsed value, which is used as the step for the
	 * yesterday-profit counter; for example "3.5" gives 0.175. Null or non-numeric text makes
	 * Double.parseDouble throw.
	 */
	private double parseProfitStep(String profit){
		double v = Double.parseDouble(profit);
		return v / 20;
	}
	
	private void showProfit(PolicyProfitDetailResponseVO profit){
		yesterdayProfitView= (ReadSecondTextView)findViewById(R.id.finance_detail_value_yesterday);
		// Starts at 0.0 and targets yesterday's profit in ADD mode, with the step from
		// parseProfitStep; the same string is parsed once for the target and once for the step.
		yesterdayProfitView.start(0.0, Double.parseDouble(profit.getYestodayProfit()), parseProfitStep(profit.getYestodayProfit()), ReadSecondTextView.ReadMode.ADD);
		
		totalAmountView = ((TextView)findViewById(R.id.finance_detail_value_total_amount));
		totalAmountView.setText(profit.getTotalAmount());
		profitRateView = ((TextView)findViewById(R.id.finance_detail_value_rate));
		profitRateView.setText(profit.getProfitRate());
		weekProfitView = ((TextView)findViewById(R.id.finance_detail_value_weekly));
		weekProfitView.setText(profit.getWeekProfit());
		totalProfitView = ((TextView)findViewById(R.id.finance_detail_value_total_profit));
		totalProfitView.setText(profit.getTotalProfit());
	}
	@Override
	public void onServerMessage(Message msg) {
		// The dialog is dismissed before any type check, so even an unrecognised message closes
		// it.
		LoadingDialog.dismiss();
		if(msg.obj != null && msg.obj instanceof FinanceOmniDetailListResponseVO){
			FinanceOmniDetailListResponseVO response = (FinanceOmniDetailListResponseVO)msg.obj;
			if("200".equals(response.getCode())){
				List<FinanceOmniDetailItemVO> list = response.getFinanceOmniDealItem();
				// A null or empty list hides the list and shows the "no data" text instead of
				// clearing the adapter.
				if(list==null || !(list.size()>0))
				{
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}else{
					adapter.updateItems(list);
				}
			}else{
				// A non-200 code leaves the views unchanged and only shows the server message.
				ToastUtil.showLong(this, response.getMessage());
			}
		}else if(msg.obj !=null && msg.obj instanceof PolicyProfitDetailResponseVO){
			PolicyProfitDetailResponseVO profit = (PolicyProfitDetailResponseVO)msg.obj;
			if("200".equals(profit.getCode())){
				// A 200 profit response is shown only when its server code is 0136; any other code
				// hides the list, the profit area and the detail area and shows the empty text.
				if(profit.getServerCode().equals("0136")){
					profitLayout.setVisibility(View.VISIBLE);
					detailLayout.setVisibility(View.VISIBLE);
					showProfit(profit);
				}else{
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					profitLayout.setVisibility(View.GONE);
					detailLayout.setVisibility(View.GONE);
				}
			}else{
				ToastUtil.showLong(this, profit.getMessage());
			}
		}
	}
}
