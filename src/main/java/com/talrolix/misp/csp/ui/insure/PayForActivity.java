/*
 * Shows the online payment page in a web view. onCreate builds an order payment URL from the
 * intent's order id and the stored user id, loads it, and attaches PayForWebViewClient, which
 * sends policy-detail links back to openPolicyDetail. Back handling steps through the web history
 * first. Once the history is empty, it flags the policy list for refresh and returns to
 * HomeActivity.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyDetailsActivity;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class PayForActivity extends AbsActivity {
    /**
     * Log tag, also read by PayForWebViewClient.
     */
    String tag = PayForActivity.class.getSimpleName();
    /**
     * Package-visible so that PayForBackListener can step through its history.
     */
    WebView webView;
    private long payForId;
    
    private String baseUrl;
    
    
    @Override
    public void onServerMessage(Message msg) {
    }
    
    /**
     * Called by PayForWebViewClient with the id taken from the link; a non-numeric id makes
     * Long.parseLong throw NumberFormatException. It passes the paySuccess extra on and finishes
     * this activity.
     */
    public void openPolicyDetail(String policyId) {
        Intent intent = new Intent(this, PolicyDetailsActivity.class);
        intent.putExtra("policyId", Long.parseLong(policyId));
        intent.putExtra("paySuccess", "paySuccess");
        this.startActivity(intent);
        this.finish();
    }
    
    public void onBackPressed(){
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            // With no web history left, OwnerPolicyActivity is marked for refresh and HomeActivity
            // receives this class's simple name. super.onBackPressed then closes this activity.
            OwnerPolicyActivity.pendingRefresh = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("className", PayForActivity.class.getSimpleName());
            startActivity(intent);
            super.onBackPressed();
        }
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        baseUrl = NetApi.buildOtherHostUrl(this, "", 1);
        setContentView(R.layout.activity_payfor);
        CommonTitleBar mTitleBar = (CommonTitleBar)this.findViewById(R.id.payfor_titlebar);
        mTitleBar.setTitleName("在线支付");
        mTitleBar.showBackButton();
        mTitleBar.setRightText("主页");
        mTitleBar.setRightTextClickListener(new PayForHomeListener(this));
        
        mTitleBar.setBackbtnOnClickListener(new PayForBackListener(this));
        ProgressDialogHelper.showProgress(this, null);
        Intent intent = getIntent();
        // A missing payfor_Id extra leaves -1, which is then sent as orderId=-1.
        payForId = intent.getLongExtra("payfor_Id",-1l);
        // Example: the base URL plus
        // /mcp/servlet/orderPay?orderId=1001&nativeCallType=01&userId=<stored id>.
        StringBuilder paramBuilder = new StringBuilder(String.valueOf(baseUrl));
        paramBuilder.append("/mcp/servlet/orderPay?");
        paramBuilder.append("orderId=").append(payForId);
        paramBuilder.append("&nativeCallType=").append("01");
        paramBuilder.append("&userId=").append(UserSettings.getUserId(this));
        String url = paramBuilder.toString();
        Log.i("PayFor: ", url);
        webView = (WebView) findViewById(R.id.webViewpayfor);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        
        webView.setDownloadListener(new PayForDownloadListener(this));
        
        webView.setWebViewClient(new PayForWebViewClient(this));

        super.onCreate(savedInstanceState);
    }
    
    
    
   

}
