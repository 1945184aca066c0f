/*
 * Shows a notice page for a policy-service request in a WebView and makes the user tick an
 * agreement box before continuing. The "from" extra decides the call button's background, the
 * checkbox text for surrenders, and which input screen clickInsurance opens. The incoming
 * policyCode, serviceId, telephone and isReProduct are forwarded unchanged to that screen.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.ps.addprem.APInputActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.change.ChangeInfoActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.notice.NoticeAddressChangeActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.revival.RevivalInputActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.surrender.SurrenderInfoInputActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 保全业务申请提示页
 */
public class PromptActivity extends AbsActivity {
    /**
     * Static, so every instance shares the same tag.
     */
    static String TAG = PromptActivity.class.getSimpleName();
    // 页面标题栏
    private CommonTitleBar titleBar;
    // 申请提示内容
    private WebView webView;
    // 已了解同意复选框
    private CheckBox agreeCheckBox;
    // 产品ID
    private long productId;
    // 保单号，后续业务需要
    private String policyCode;
    // 服务ID，后续业务需要
    private String serviceId;
    /**
     * Path relative to the "/mcp" base URL; onCreate loads the concatenation of the two.
     */
    private String noticeUrl;
    private String from;
    private String telephone;
    private Boolean isReProduct;

    /**
     * 同意按钮
     *
     * @param view
     */
    public void clickInsurance(View view) {
        // An unchecked box only shows a toast, and no screen is opened.
        if (agreeCheckBox.isChecked()) {
            Intent intent = new Intent();
            intent.putExtra("policyCode", policyCode);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("telephone", telephone);
            intent.putExtra("isReProduct", isReProduct);
            intent.putExtra("from", from);
            // Each known "from" value picks its own input screen. Only the "AdditionalPremium"
            // screen also receives productId.
            if ("SurrenderList".equals(from)) {
                intent.setClass(PromptActivity.this, SurrenderInfoInputActivity.class);
            } else if ("RevivalList".equals(from)) {
                intent.setClass(PromptActivity.this, RevivalInputActivity.class);
            }else if ("AdditionalPremium".equals(from)) {
                intent.putExtra("productId",productId);
                intent.setClass(PromptActivity.this, APInputActivity.class);
            }else if ("ChangeInfo".equals(from)) {
                intent.setClass(PromptActivity.this, ChangeInfoActivity.class);
            }else if ("NoticeAddressChange".equals(from)) {
                intent.setClass(PromptActivity.this, NoticeAddressChangeActivity.class);
            }
            startActivity(intent);
        } else {
            ToastUtil.showLong(this, "请您仔细阅读并同意以上内容");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_apply_prompt);

        from = getIntent().getStringExtra("from");
        // "NoticeAddressChange" gets the btn_able background on the call button; every other
        // source gets btn_red.
        if ("NoticeAddressChange".equals(from)) {
            findViewById(R.id.btn_call).setBackgroundResource(R.drawable.btn_able);
        } else {
            findViewById(R.id.btn_call).setBackgroundResource(R.drawable.btn_red);
        }
        policyCode = getIntent().getStringExtra("policyCode");
        serviceId = getIntent().getStringExtra("serviceId");
        telephone = getIntent().getStringExtra("telephone");
        // Defaults to -1 when the extra is absent; the value is forwarded only for
        // "AdditionalPremium".
        productId = getIntent().getLongExtra("productId",-1);
        isReProduct = getIntent().getBooleanExtra("isReProduct",false);
        titleBar = (CommonTitleBar) findViewById(R.id.promptBar);
        titleBar.setTitleName("申请提示");
        titleBar.showBackButton();
        titleBar.setRightImage(R.drawable.common_title_phone);
        titleBar.setRightTextClickListener(new CallHotlineListener(this));


        // 已了解同意复选框
        agreeCheckBox = (CheckBox) findViewById(R.id.bonusBox);
        // Only the surrender flow replaces the layout's checkbox text, adding an acknowledgement
        // of possible surrender losses.
        if ("SurrenderList".equals(from)) {
            agreeCheckBox.setText("本人已仔细阅读并了解保险条款，知晓解约可能带来的损失，同意上述各项内容");
        }
        // 获取提示页地址
        noticeUrl = getIntent().getStringExtra("noticeUrl");
        webView = (WebView) findViewById(R.id.ps_apply_prompt_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page URL is the base from NetApi.buildUrl with noticeUrl appended directly, so
        // noticeUrl needs its own leading separator, e.g. base + "/notice.html".
        String mainUrl = NetApi.buildUrl(this, "/mcp");
        // Shown before the load starts; this class never dismisses it.
        LoadingDialog.showCustomLayout(this, null);
        Log.e("notice", "mainUrl: " + mainUrl + " noticeUrl: " + noticeUrl);
        webView.loadUrl(mainUrl + noticeUrl);
        // The client and download listener are attached after loadUrl is called, and both receive
        // this activity.
        webView.setWebViewClient(new PromptWebViewClient(PromptActivity.this));
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setDownloadListener(new PromptDownloadListener(PromptActivity.this));
    }

    @Override
    public void onServerMessage(Message msg) {

    }
}
