/*
 * Shows a unit-linked policy's fund values and, when deal records exist, adds a chart of policy
 * value by publish date as a list footer. onCreate reads the extras and calls requestDetail, which
 * sends one 0122 request covering the last month. On success, onServerMessage fills in the pricing
 * date from the first fund entry and loads the fund list. It then passes the deal items through
 * createPremiumChartPanel, which parses dates and values; fillChartData, which scales them into
 * bar values and axis labels; and createChartPanel, which sizes the panel to the screen.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.finance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanor.rchart.android.ChartPanel;
import com.talrolix.android.util.DateUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.chart.ChartData;
import com.talrolix.misp.csp.chart.ChartFactory;
import com.talrolix.misp.csp.finance.vo.FinanceRequestVO;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkDetailItemVO;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkDetailListResponseVO;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkNowVO;
import com.talrolix.misp.csp.ui.adapter.FundAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 财务中心 投连险 交易详情
 */
public class FinanceUnitLinkQueryActivity extends AbsActivity {
	private ListView listView;
	private FundAdapter adapter;
	private String policyId;
	private TextView pricingDateView;
	private TextView emptyView;
	/**
	 * Title area; it is hidden, and the empty text is shown, when either result list is empty.
	 */
	private RelativeLayout layout;
	private String policyCode;
	private List<FinanceUnitLinkNowVO> items = new ArrayList<FinanceUnitLinkNowVO>();
	/**
	 * The panel height is 40% of the screen height, or 50% when the screen width exceeds 700. A
	 * 720 by 1280 screen gives 640 and a 480 by 800 screen gives 320, while the width is always
	 * the full screen width.
	 */
	private ChartPanel createChartPanel(ChartData chartData){
		ChartPanel panel = new ChartPanel(this);
		int width = ScreenMetrics.getScreenWidth();
		float heightRatio = 0.4f;
		if(width>700){
			heightRatio = 0.5f;
		}
		int height = (int) (heightRatio * ScreenMetrics.getScreenHeight());
		panel.setChart(ChartFactory.createChart(this, chartData,ScreenMetrics.getScreenWidth(), height));
		return panel;
	}

	private ChartPanel createPremiumChartPanel(ChartData chartData, List<FinanceUnitLinkDetailItemVO> items){
		String[] months = new String[items.size()];
		Double[] premiums = new Double[items.size()];
		for (int i = 0; i < items.size(); i++) {
			FinanceUnitLinkDetailItemVO item = items.get(i);
			months[i] = item.getPublishDate();
			Logger.debug(getClass(), "  month "+months[i] );
			// Double.valueOf throws on a null or non-numeric policy value, so a single bad item
			// fails the whole chart.
			premiums[i] = Double.valueOf(item.getPolicyValue());
		}
		chartData = fillChartData(chartData,items, months,premiums);
		ChartPanel panel = createChartPanel(chartData);
		return panel;
	}

	/**
	 * 填充图表数据
	 */
	@SuppressLint("UseValueOf")
	private ChartData fillChartData(ChartData chartData, List<FinanceUnitLinkDetailItemVO> items, String[] months, Double[] premiums){
		// Finds the first index holding the largest premium. premiums must have at least one entry
		// because premiums[0] is read; the caller ensures this by charting only non-empty lists.
		int maxIndex = 0;
		for(int i=0;i<premiums.length;i++){
    		if(premiums[maxIndex]<premiums[i]){
    			maxIndex = i;
    		}
    	}
		Logger.info(getClass(), "max: "+maxIndex +" : "+premiums[maxIndex]);
		Float[] values;
		String[] valueLabels;
		values = new Float[items.size()];
		valueLabels = new String[premiums.length];
		Logger.error(getClass(), " premiums.length "+premiums.length);
		// The unit is the largest premium divided by the item count, truncated to an int and at
		// least 1. For premiums 100, 250 and 180 the unit is (int)(250/3) = 83, which gives values
		// of about 1.20, 3.01 and 2.17, value labels "100.0", "250.0" and "180.0", and y labels 0,
		// 83, 166 and 249. Premiums 0.5 and 0.8 truncate to 0 and fall back to 1, so they stay
		// unscaled.
		int unit = (int) (premiums[maxIndex]/values.length);
		if(unit==0)
		{
			unit = 1;
		}
		for (int i = 0; i < premiums.length; i++) {
			Float data = new Float(premiums[i]/unit);
			Logger.info(getClass(), "data array: "+data+"   unit: "+unit);
			values[i] = data;
			valueLabels[i] = String.valueOf(premiums[i]);
		}
		Logger.error(this.getClass(), " months "+months.length +"  month "+months[0]);
		chartData.setXLabels(months);
		String[] yLabels;
		//设置y轴刻度
		yLabels = new String[values.length + 1];
		for (int i = 0; i < values.length + 1; i++) {
			Logger.info(getClass(), "unit:"+unit);
			yLabels[i] = String.valueOf(unit*i);
			Logger.debug(getClass(), "yLAB: "+yLabels[i] );
		}

		chartData.setYLabels(yLabels);
		chartData.setValueLabels(valueLabels );
		chartData.setValues(values);
		return chartData;
	}
	
	void requestDetail(){
		LoadingDialog.showCustomLayout(this, "正在查询详情...");
		FinanceRequestVO request = new FinanceRequestVO();
		request.setPolicyId(policyId);
		request.setPolicyCode(policyCode);
		Date today = new Date();
		String dateStr = DateUtils.formatDate(today, "yyyy-MM-dd");
		// Only the last month is queried, from one month before today up to today, which matches
		// the empty text set in onCreate.
		request.setStartDate(DateUtils.formatDate(DateUtils.addMonths(today, -1), "yyyy-MM-dd"));
		request.setEndDate(dateStr);
		NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0122", request);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_detail);
		String titleName = getIntent().getStringExtra("titleName");
 		policyId = getIntent().getStringExtra("policyId");
 		policyCode = getIntent().getStringExtra("policyCode");
 		layout = (RelativeLayout)findViewById(R.id.fund_detail_layout_title);
 		// 判断是否为投连险有查询结果不
 		emptyView = (TextView)findViewById(R.id.fund_detail_empty);
 		emptyView.setText("近一个月内没有此类数据");
 		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.fund_detail_title_bar);
 		titleBar.setTitleName(titleName);
 		titleBar.showBackButton();
 		listView = (ListView)findViewById(R.id.fund_detail_list_view);
 		pricingDateView = (TextView)findViewById(R.id.fund_detail_value_date);
 		adapter = new FundAdapter(this,items);
 		listView.setAdapter(adapter);
 		requestDetail();
    }
	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Any non-null message is cast to the unit-linked response type.
		if(msg.obj != null){
			FinanceUnitLinkDetailListResponseVO response = (FinanceUnitLinkDetailListResponseVO)msg.obj;
			if("200".equals(response.getCode())){
				// Replaces the items field with the response list; the adapter receives the data
				// through updateItems below.
				items = response.getFinanceUnitLinkItem();
				if(items==null || !(items.size()>0))
				{
					
					layout.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					
				}
				else{
					List<FinanceUnitLinkNowVO> nowlist = response.getFinanceUnitLinkItem();
					pricingDateView.setText(nowlist.get(0).getPricingDate());
					adapter.updateItems(items);
					List<FinanceUnitLinkDetailItemVO> list = response.getFinanceUnitLinkDealItem();
					// If there are no deal items, the title area is hidden and the empty text is
					// shown even though fund entries are already listed, and no chart is built.
					if(list==null || !(list.size()>0)){
						layout.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}else{
						ChartData chartData = new ChartData();
						chartData.setBarColor("0x00d1d1d1");
						chartData.setTextColor("0x4eb3d1");
						chartData.setLineColor("0x897e72");
						ChartPanel chartPanel = createPremiumChartPanel(chartData,list);
						LinearLayout footLayout =(LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.customized_chart_layout, null);
						footLayout.addView(chartPanel);
						// The chart becomes a list footer, so it scrolls after the fund rows; each
						// such response adds another footer.
						listView.addFooterView(footLayout);
					}
					
				}
			}else{
				ToastUtil.showLong(this, response.getMessage());
			}
		}
	}
}
