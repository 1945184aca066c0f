/*
 * Shows the user's finance policies and their profits. onCreate sends the encrypted request "0071"
 * with an empty MapRequestVO and then binds the views. The reply reaches onServerMessage, which
 * stores it in response, copies the policy count and calls showData. showData picks one of three
 * layouts from that count: exactly one policy fills a scroll view with that policy's figures, more
 * than one shows a list of policies under a header of totals, and zero or less shows the empty
 * layout. Amounts arrive as strings and are parsed to doubles before ReadSecondTextView.start
 * animates them.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.android.ui.widget.ReadSecondTextView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyProfitDetailVO;
import com.talrolix.misp.csp.order.vo.PolicyProfitResponseVO;
import com.talrolix.misp.csp.ui.adapter.PolicyProfitAdapter;
import com.talrolix.misp.csp.ui.ownerpolicy.finance.FinancialDetailsActivity;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class FinancialManagerActivity extends AbsActivity {

    private ReadSecondTextView headerTotalAmountView, totalAmountView;
    private ReadSecondTextView headerTotalProfitView, headerYesterdayProfitView, yesterdayProfitView;
    private TextView policyCodeText, totalProfitText, profitRateText, weekProfitText, monthProfitText;
    private ListView listView;
    private PolicyProfitAdapter adapter;
    private LinearLayout emptyLayout;
    private RelativeLayout financeLayout;
    private ImageView topImage,headerImageView;
    /**
     * The last successful reply; null until onServerMessage has stored one.
     */
    private PolicyProfitResponseVO response;
    /**
     * Copied from the reply's finance policy count and read only by showData.
     */
    private int policyCount;
    private OverScrollView scrollView;
    private View headerView;
    private RelativeLayout maskLayout;
    RelativeLayout headerLayout;
    
    // One twentieth of the given amount.
    private double computeRatio(String moneyStr) {
        // Example: "1000" gives 50.0. Double.parseDouble throws NumberFormatException on a
        // non-numeric string and NullPointerException on null, so every amount passed here must be
        // a numeric string.
        return Double.parseDouble(moneyStr) / 20d;
    }
    
    private void showData() {
        // Single-policy layout: the scroll view, top image and detail block are shown and the list
        // is hidden.
        if (1 == policyCount) {
            scrollView.setVisibility(View.VISIBLE);
            topImage.setVisibility(View.VISIBLE);
            financeLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            
            // Every per-policy field comes from element 0 of the policy list, so this branch needs
            // at least one entry in that list.
            policyCodeText.setText(((PolicyProfitDetailVO) response.getPolicyProfits().get(0)).getPolicyCode()+"");
            // Each counter animates from 0 to the parsed amount, with one twentieth of that amount
            // as the third argument; for example "400" gives 0, 400.0 and 20.0.
            totalAmountView.start(Double.valueOf(0), Double.valueOf(Double.parseDouble(response.getTotalAmount())), computeRatio(response.getTotalAmount()), ReadSecondTextView.ReadMode.ADD);
            totalProfitText.setText(response.getTotalProfit()+"");
            profitRateText.setText(((PolicyProfitDetailVO) response.getPolicyProfits().get(0)).getProfitRate()+"");
            weekProfitText.setText(((PolicyProfitDetailVO) response.getPolicyProfits().get(0)).getWeekProfit()+"");
            monthProfitText.setText(((PolicyProfitDetailVO) response.getPolicyProfits().get(0)).getMonthProfit()+"");
            yesterdayProfitView.start(Double.valueOf(0), Double.valueOf(Double.parseDouble(response.getYestodayProfit())), computeRatio(response.getYestodayProfit()), ReadSecondTextView.ReadMode.ADD);
        } else if (1 < policyCount) {
            scrollView.setVisibility(View.GONE);
            topImage.setVisibility(View.INVISIBLE);
            financeLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new PolicyProfitAdapter(FinancialManagerActivity.this, response);
            // headerView was inflated in initViews; adding it as a header puts the three total
            // counters above the policy rows.
            listView.addHeaderView(headerView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new FinancialItemClickListener(this));
            headerTotalAmountView.start(Double.valueOf(0),Double.valueOf(Double.parseDouble(response.getTotalAmount())), computeRatio(response.getTotalAmount()), ReadSecondTextView.ReadMode.ADD);
            headerTotalProfitView.start(Double.valueOf(0),Double.valueOf(Double.parseDouble(response.getTotalProfit())), computeRatio(response.getTotalProfit()), ReadSecondTextView.ReadMode.ADD);
            headerYesterdayProfitView.start(Double.valueOf(0),Double.valueOf(Double.parseDouble(response.getYestodayProfit())), computeRatio(response.getYestodayProfit()), ReadSecondTextView.ReadMode.ADD);
        } else {
            // A count of zero or below shows only the empty layout.
            topImage.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
    
    private void loadProfit() {
        LoadingDialog.showCustomLayout(this, null);
        MapRequestVO vo = new MapRequestVO();
        // requestHandler routes the reply to onServerMessage, which also dismisses the loading
        // dialog shown above.
        NetApi.sendEncryptedRequest(this, requestHandler, "0071", vo);
    }
    
    private void initViews() {
        yesterdayProfitView = (ReadSecondTextView) findViewById(R.id.estimatedOneDayProfitAmount);
        topImage = (ImageView)  findViewById(R.id.topImage);
        financeLayout = (RelativeLayout)  findViewById(R.id.finance_profit_layout);
        emptyLayout = (LinearLayout)  findViewById(R.id.finance_empty_layout);
        scrollView = (OverScrollView)  findViewById(R.id.finance_profit_scrollView);
        policyCodeText = (TextView)  findViewById(R.id.policyCode);
        totalAmountView = (ReadSecondTextView) findViewById(R.id.totalAmount);
        totalProfitText = (TextView)  findViewById(R.id.totalProfit);
        profitRateText = (TextView)  findViewById(R.id.profitRate);
        weekProfitText = (TextView)  findViewById(R.id.seventhProfit);
        monthProfitText = (TextView)  findViewById(R.id.monthProfit);
        listView = (ListView)  findViewById(R.id.finance_profit_listview);
        // Inflated without a parent; it appears on screen only once showData adds it to the list.
        headerView = getLayoutInflater().inflate(R.layout.listview_header,null);
        headerTotalAmountView = (ReadSecondTextView) headerView.findViewById(R.id.totalAmountOfAll);
        headerTotalProfitView = (ReadSecondTextView) headerView.findViewById(R.id.totalProfitAmountOfAll);
        headerYesterdayProfitView = (ReadSecondTextView) headerView.findViewById(R.id.estimatedOneDayProfitAmountOfAll);
        maskLayout = (RelativeLayout) findViewById(R.id.maskView);
        headerLayout = (RelativeLayout)headerView.findViewById(R.id.header_message);
        headerImageView = (ImageView)headerView.findViewById(R.id.headerImage);
        // Clicks on the header image are handed to FinancialHideClickListener along with this
        // activity.
        headerImageView.setOnClickListener(new FinancialHideClickListener(this));
    }
    
    public void clickBack(View view) {
        finish();
    }
    
    public void clickMiss(View view) {
    	maskLayout.setVisibility(View.GONE);
    }
    
    /**
     * Opens the details screen for the first policy of the last reply and passes its id as the
     * "policyId" extra. It needs response to be set and to hold at least one policy.
     */
    public void clickRightImage(View view) {
        Intent intent = new Intent(FinancialManagerActivity.this, FinancialDetailsActivity.class);
        intent.putExtra("policyId", ((PolicyProfitDetailVO) response.getPolicyProfits().get(0)).getPolicyId());
        startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_main);
        // The request is sent before initViews binds the views. showData, which uses those views,
        // is called only from onServerMessage.
        loadProfit();
        initViews();
    }
    
    @Override
    public void onServerMessage(Message msg) {
        LoadingDialog.dismiss();
        // The instanceof check drops any other message type, and a non-"200" code only shows the
        // reply's message.
        if (msg.obj != null && msg.obj instanceof PolicyProfitResponseVO) {
            response = (PolicyProfitResponseVO) msg.obj;
            if ("200".equals(response.getCode())) {
                policyCount = response.getFinancePolicyCount();
                showData();
            } else {
                ToastUtil.showLong(this, response.getShowMessage());
            }
        }
    }
}
