/*
 * Product detail screen. The product id comes from a serialized ProductVO extra, else a
 * "productId" long extra, else the query of the launch URI. Each id found triggers request "0052",
 * whose ProductDetailResponseVO reply fills the web view, texts, slogans and collect button
 * through bindProductDetail. The same requestHandler also carries the add-to-favourites reply
 * (MapResponseVO) and share content (ShareContentResponseVO), which onServerMessage tells apart by
 * type. Removal replies go to a separate CancelFavoriteHandler, and the collected flag chooses
 * between adding and removing when clickCollection runs.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.product.vo.ProductDetailResponseVO;
import com.talrolix.misp.csp.product.vo.ProductVO;
import com.talrolix.misp.csp.product.vo.ShareContentResponseVO;
import com.talrolix.misp.csp.util.LoginGuard;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.List;
import com.talrolix.misp.csp.R;

/**
 * 产品详情页面。
 */
public class NewProductDetailsActivity extends AbsActivity {
	
	/**
	 * Log tag used by handleDeepLink.
	 */
	static String TAG = NewProductDetailsActivity.class.getSimpleName();
	private WebView  detailWebView;
    ProductDetailResponseVO detailResponse;
    private Button primaryButton;
    private Button secondaryButton;
    private ProductVO productVo;
    /**
     * Whether the product is in the user's favourites. It is set from the detail reply and after a
     * successful add, and clickCollection reads it to pick remove or add.
     */
    boolean collected;
    Button collectButton;
    /**
     * -1 means no id has been found yet.
     */
    long productId;
    /**
     * Filled only from the launch URI; -1 when absent or unparsable.
     */
    long recommendUserId;

    long recommendAgentId;
    private TextView sloganHead1;
    private TextView sloganHead2;
    private TextView sloganHead3;
    private TextView sloganTail1;
    private TextView sloganTail2;
    private TextView sloganTail3;
    private TextView productName;

    private CommonTitleBar titleBar;
    
    private TextView descriptionText;
    private TextView pointValueText;
    private TextView descriptionValueText;


    /**
     * 这个方法用于获取前排的连续的英文或数字，字符串前排如果是中文，则获取首字符，返回一个字符长度的字符串
     * 如：“新手学习古文ddd”则返回“新”, “Money Back”则返回“Money”
     * @param message 输入字符串
     * @return 截取的部分字符串
     */
    private String getLeadingRun(String message) {
        // An empty message makes substring(0, 1) throw StringIndexOutOfBoundsException, so callers
        // must pass at least one character.
        String firstString = message.substring(0, 1);
        if (TextUtils2.isLetterOrDigit(firstString)) {
            char[] c = message.toCharArray();
            int cnt = 0;
            // The loop re-tests the first character, so cnt is at least 1. For example, "A1 plan"
            // counts 'A' and '1', stops at the space and yields "A1".
            for (int i=0; i < c.length; i++) {
                if (TextUtils2.isLetterOrDigit("" + c[i])) {
                    cnt++;
                } else {
                    break;
                }
            }
            return message.substring(0, cnt);
        } else {
            return firstString;
        }
    }

    /**
     * 这个方法用于截取前繁字符串后面部分,character指前半部分字符串的长度,整个字符串除开前半部分后的内容
     */
    private String substringFrom(String message, int character) {
        // Called with the head's length, so head plus tail rebuild the slogan; for example, "新手学习"
        // splits into "新" and "手学习".
        return message.substring(character, message.length());
    }
	
    /**
     * Built in an instance initializer, which runs before onCreate, so the handler exists before
     * removeCollection can use it; this activity is passed as both constructor arguments.
     */
    private ServerMessageHandler newproductDetailsResponseHandler = null;
    {
    	newproductDetailsResponseHandler = new CancelFavoriteHandler(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both referrer ids start at -1 and change only if handleDeepLink parses them.
        recommendUserId = -1L;
        recommendAgentId = -1L;
        setContentView(R.layout.new_product_details_layout);
        // -1 when the extra is missing.
        productId = getIntent().getLongExtra("productId", -1L);

        // When a ProductVO extra exists, this call already overwrites productId and sends the
        // detail request, so the branches below are skipped.
        loadProductFromExtra();

        if (productVo == null) {
            if (productId != -1L) {
                // The detail request goes out before initViews. bindProductDetail needs those
                // views, so it relies on the reply being handled after onCreate returns.
                requestProductDetail();
            } else {
                // With neither extra, the id can only come from the launch URI.
                handleDeepLink();
            }
        }

        initViews();
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initViews() {

        detailWebView = (WebView) findViewById(R.id.new_detail_webview);
        // Scripts are allowed for the detail page that bindProductDetail loads into this view.
        detailWebView.getSettings().setJavaScriptEnabled(true);
        sloganHead1 = (TextView) findViewById(R.id.hot_m_text0_n);
        sloganTail1 = (TextView) findViewById(R.id.hot_m_text0_d_n);
        sloganHead2 = (TextView) findViewById(R.id.hot_m_text1_n);
        sloganTail2 = (TextView) findViewById(R.id.hot_m_text1_d_n);
        sloganHead3 = (TextView) findViewById(R.id.hot_m_text2_n);
        sloganTail3 = (TextView) findViewById(R.id.hot_m_text2_d_n);
        primaryButton = (Button) findViewById(R.id.details_get_policy);
        primaryButton.setOnClickListener(new PurchaseClickListener(this));
        secondaryButton = (Button) findViewById(R.id.details_send_to_friend);
        secondaryButton.setOnClickListener(new ShareClickListener(this));
        productName = (TextView) findViewById(R.id.details_name);
        titleBar = (CommonTitleBar) findViewById(R.id.product_details_common_title);
        titleBar.setTitleName("产品详情");
        titleBar.showBackButton();
        
        descriptionText = (TextView) findViewById(R.id.details_new_diskey);
        pointValueText = (TextView) findViewById(R.id.details_new_disv);
        descriptionValueText = (TextView) findViewById(R.id.details_new_disvalue2);
        
        
        collectButton = (Button) findViewById(R.id.detalis_collection_btn);
       
    }

    void loadProductFromExtra() {
        // Null when the extra is absent, which leaves productId as read from the intent.
        productVo = (ProductVO)getIntent().getSerializableExtra("product_vo");
        if (productVo != null) {
            productId = productVo.getId();
            requestProductDetail();
        }
    }

    void handleDeepLink() {
    	Uri uri = getIntent().getData();
        // A launch without a data URI requests nothing, so the screen keeps its empty views.
        if (uri != null) {
        	String productIdValue = uri.getQueryParameter("productId");
            String recommendUserIdValue = uri.getQueryParameter("recommendUserId");
            String recommendAgentIdValue = uri.getQueryParameter("recommendAgentId");
            Log.i(TAG,productIdValue+" : "+recommendUserIdValue+" : "+recommendAgentIdValue);
            // Parsing stops at the first query value that is not a decimal long.
            // Absent or unparsed IDs stay at -1.
            try {
            if (!TextUtils.isEmpty(productIdValue)) {
                productId = Long.parseLong(productIdValue);
                // The request goes out as soon as productId parses. For example,
                // productId=12&recommendUserId=x sends the request for 12, then fails on x,
                // leaving both referrer ids at -1 even if recommendAgentId was valid.
                requestProductDetail();
            }
            if (!TextUtils.isEmpty(recommendUserIdValue)) {
                recommendUserId = Long.parseLong(recommendUserIdValue);
            }
            if (!TextUtils.isEmpty(recommendAgentIdValue)) {
                recommendAgentId = Long.parseLong(recommendAgentIdValue);
            }
            } catch (NumberFormatException e) {
                Log.w(TAG, "invalid id in link", e);
            }
        }
    }

    void requestProductDetail() {
        // The loading dialog opened here is closed by onServerMessage on any reply.
        LoadingDialog.showCustomLayout(this, null);
        MapRequestVO params = new MapRequestVO();
        // The user id is sent even when logged out; isLogin is added only for a logged-in user, so
        // its absence means not logged in.
        params.put("userId", UserSettings.getUserId(this));
        params.put("productId", productId);
        if(UserSettings.isLoggedIn(this)){
        	params.put("isLogin", "Y");
        }
        NetApi.sendRequest(this, requestHandler, "0052", params);
    }

    void bindProductDetail() {
        if (detailResponse != null) {
        	// The detail URL from the reply is appended by plain concatenation to the base that
        	// NetApi.buildUrl builds for "/mcp".
        	String serverAddress = NetApi.buildUrl(this, "/mcp");
        	detailWebView.loadUrl(serverAddress+detailResponse.getDetailUrl());
        	
            // 加特效文字 Title
            descriptionText.setText(detailResponse.getDescriptionKey()); // 标题
            pointValueText.setText(detailResponse.getDescriptionPointValue());
            // A null description value leaves the view's previous text in place.
            if (detailResponse.getDescriptionValue() != null) {
            	descriptionValueText.setText(detailResponse.getDescriptionValue());
            }
            // 加特效文字 Title end
            
            productName.setText(detailResponse.getName());

            // 收藏
            if ("Y".equals(detailResponse.getIsCollected())) {
            	collected = true;
            	collectButton.setBackgroundResource(R.drawable.collect_button_collected);
            } else {
            	collected = false;
            	collectButton.setBackgroundResource(R.drawable.collect_button_selector);
            }

            
            //描述语
            List<String> sloganList = detailResponse.getSloganList();
            // There are up to three slogan slots. Each is shown only if its entry exists and is
            // non-null, entries past the third are ignored, and a null or empty list hides all six
            // views. For example, ["A1 plan", null] shows slot 1 and hides slots 2 and 3.
            if (sloganList != null && sloganList.size() > 0) {
                String slogan1 = sloganList.get(0);
                if (slogan1 != null) {
                    sloganHead1.setVisibility(View.VISIBLE);
                    sloganTail1.setVisibility(View.VISIBLE);
                    // Head and tail split the slogan at the end of its leading run, so an empty
                    // slogan string would throw inside getLeadingRun.
                    String head = getLeadingRun(slogan1);
                    sloganHead1.setText(head);
                    
                    sloganTail1.setText(substringFrom(slogan1, head.length()));
                } else {
                    sloganHead1.setVisibility(View.GONE);
                    sloganTail1.setVisibility(View.GONE);
                }
                if (sloganList.size() > 1) {
                    String slogan2 = sloganList.get(1);
                    if (slogan2 != null) {
                        sloganHead2.setVisibility(View.VISIBLE);
                        sloganTail2.setVisibility(View.VISIBLE);
                        String head = getLeadingRun(slogan2);
                        sloganHead2.setText(head);
                        sloganTail2.setText(substringFrom(slogan2, head.length()));
                    } else {
                        sloganHead2.setVisibility(View.GONE);
                        sloganTail2.setVisibility(View.GONE);
                    }
                } else {
                    sloganHead2.setVisibility(View.GONE);
                    sloganTail2.setVisibility(View.GONE);

                }
                if (sloganList.size() > 2) {
                    String slogan3 = sloganList.get(2);
                    if (slogan3 != null) {
                        sloganHead3.setVisibility(View.VISIBLE);
                        sloganTail3.setVisibility(View.VISIBLE);
                        String head = getLeadingRun(slogan3);
                        sloganHead3.setText(head);
                        sloganTail3.setText(substringFrom(slogan3, head.length()));
                    } else {
                        sloganHead3.setVisibility(View.GONE);
                        sloganTail3.setVisibility(View.GONE);
                    }
                } else {
                    sloganHead3.setVisibility(View.GONE);
                    sloganTail3.setVisibility(View.GONE);
                }
            } else {
                sloganHead1.setVisibility(View.GONE);
                sloganTail1.setVisibility(View.GONE);
                sloganHead2.setVisibility(View.GONE);
                sloganTail2.setVisibility(View.GONE);
                sloganHead3.setVisibility(View.GONE);
                sloganTail3.setVisibility(View.GONE);
            }
            //描述语 end
        }
    }

    @Override
    public void onServerMessage(Message msg) {
        // Every reply closes the loading dialog first, whichever request it answers.
        LoadingDialog.dismiss();
        // One requestHandler serves several requests, so replies are told apart by their type.
        if (msg.obj != null && msg.obj instanceof ProductDetailResponseVO) {
            // Stored before the code check, so a failed reply also replaces the response that
            // clickCollection later reads.
            detailResponse = (ProductDetailResponseVO)msg.obj;
            if ("200".equals(detailResponse.getCode())) {
                bindProductDetail();
            } else {
                ToastUtil.showLong(this, detailResponse.getShowMessage());
            }
        } else if(msg.obj != null && msg.obj instanceof MapResponseVO) {
        	MapResponseVO responseVO = (MapResponseVO)msg.obj;
            if ("200".equals(responseVO.getCode())) {
            	 ToastUtil.showShort(this, "收藏成功");
            	 collectButton.setBackgroundResource(R.drawable.collect_button_collected);
            	 collected = true;
            } else {
                ToastUtil.showLong(this, responseVO.getShowMessage());
            }
        } else if(msg.obj != null && msg.obj instanceof ShareContentResponseVO) {
            ShareContentResponseVO responseVO = (ShareContentResponseVO)msg.obj;
            if ("200".equals(responseVO.getCode())) {
            	AndroidUtils.shareText(this, "分享给好友", responseVO.getShareContent(), "示例保险");
            } else {
                ToastUtil.showLong(this, responseVO.getShowMessage());
            }
        }
    }

    /**
     * 添加产品收藏
     */
    private void addCollection(final Long productId){
    	// When checkLogin returns false, no request is sent.
    	if(LoginGuard.checkLogin(this)){
    		LoadingDialog.showCustomLayout(this,"正在收藏,请稍候...");
    		MapRequestVO params = new MapRequestVO();
    		params.setUserId(UserSettings.getUserId(this));
    		// The parameter shadows the productId field, so the id sent is the one from
    		// detailResponse that clickCollection passes in.
    		params.put("productId", productId);
    		params.setPassword(UserSettings.getPassword(this));
    		NetApi.sendRequest(this, requestHandler, "0038", params);
    	}
    }
    
    private void removeCollection(final Long productId) {
    	if(LoginGuard.checkLogin(this)){
    		LoadingDialog.showCustomLayout(this,"正在取消收藏,请稍候...");
    		MapRequestVO params = new MapRequestVO();
    		params.setUserId(UserSettings.getUserId(this));
    		params.put("productId", productId);
    		params.setPassword(UserSettings.getPassword(this));
    		// The removal reply goes to newproductDetailsResponseHandler, not requestHandler, so
    		// onServerMessage never sees it and this class itself does not reset collected.
    		NetApi.sendRequest(this, newproductDetailsResponseHandler, "0039", params);
    	}

    }
    public void clickCollection(View view){
    	// Does nothing until a detail reply has been stored; collected then picks removal or
    	// addition.
    	if (detailResponse != null) {
            if (collected) {
            	removeCollection(detailResponse.getProductId());
            } else {
            	addCollection(detailResponse.getProductId());	
            }
        }
    }
}
