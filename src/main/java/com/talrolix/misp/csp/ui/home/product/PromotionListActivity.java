/*
 * Shows one promotion's details. onCreate takes the PromotionsVO from the intent, sends a detail
 * request whose reply goes to PromotionResponseHandler, and builds the title, a product list with
 * an expandable description header, and a plain description scroll view. The handler stores the
 * reply in promotionDetail and calls showPromotion. showPromotion either fills the list through
 * RecommendProductAdapter or shows only the description text. ExpandClickListener and
 * PromotionItemClickListener work on the package-visible header fields.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.ui.widget.OverScrollView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.PromotionsDetailVO;
import com.talrolix.misp.csp.product.vo.PromotionsVO;
import com.talrolix.misp.csp.ui.adapter.RecommendProductAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class PromotionListActivity extends AbsActivity {

    private long promotionId;
    private TextView descriptionText;
    private TextView titleText;
    private JPListView productList;
    private OverScrollView scrollView;
    private RecommendProductAdapter adapter;
    /**
     * Created with this activity as both owner and context; it receives the detail reply in place
     * of this activity's onServerMessage.
     */
    private ServerMessageHandler responseHandler = new PromotionResponseHandler(this, this);
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "promotion_id" extra must hold a PromotionsVO; if it is missing, onCreate throws at
        // once.
        PromotionsVO source = (PromotionsVO) this.getIntent().getSerializableExtra("promotion_id");
        if (source == null) {
            throw new RuntimeException("促销vo对象给空");
        }
        // The request goes out before the views below are found, so showPromotion, which uses
        // them, depends on the reply being handled after onCreate returns.
        requestDetail(source);
        setContentView(R.layout.promotion_detail_layout);
        CommonTitleBar tb = (CommonTitleBar) findViewById(R.id.promotion_detail_title_bar);
        tb.setTitleName("活动详情");
        tb.showBackButton();
        titleText = (TextView)findViewById(R.id.promotion_title_text);
        titleText.setText(source.getTitle());
        productList = (JPListView)findViewById(R.id.promotion_product_list_view);
        final View footer = new View(this);
        View headerLayout = LayoutInflater.from(this).inflate(R.layout.promotion_list_header_layout, null);
        headerDescription = (TextView)headerLayout.findViewById(R.id.promotion_notice_text);
        expandButton = (ImageView)headerLayout.findViewById(R.id.promotion_expand_button);
        expandButton.setOnClickListener(new ExpandClickListener(this));
        // JPListView's own blank header is position 0 and this header position 1, so product rows
        // start at 2; PromotionItemClickListener skips positions 0 and 1 for this reason.
        productList.addHeaderView(headerLayout);
        productList.addFooterView(footer);
        productList.setOnItemClickListener(new PromotionItemClickListener(this));
        scrollView = (OverScrollView) findViewById(R.id.promotion_description_view);
        descriptionText = (TextView)findViewById(R.id.promotion_description_text);
        super.onCreate(savedInstanceState);
    }

    
    PromotionsDetailVO promotionDetail;
    
    /**
     * Left empty because detail replies are routed to responseHandler.
     */
    @Override
    public void onServerMessage(Message msg) {
    }
    
    /**
     * Header state shared with ExpandClickListener, which reads and flips this flag and changes
     * the two views below.
     */
    boolean expanded = false;
    
    TextView headerDescription;
    
    ImageView expandButton;
    
    
    @Override
    protected void onResume() {
        // adapter stays null until a detail reply with a product list arrives; refreshing it on
        // resume redraws the rows when the user comes back from another screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    /**
     * Called by PromotionResponseHandler on a code "200" reply; does nothing if no detail has been
     * stored.
     */
    void showPromotion() {
        if (promotionDetail != null) {
            String subTitle = promotionDetail.getDescription();
            // A non-null product list, even an empty one, selects the list layout with the
            // description in its header; a null list falls back to the plain description view.
            if (promotionDetail.getProductList() != null) {
                productList.setVisibility(View.VISIBLE);
                headerDescription.setText(subTitle);
                adapter = new RecommendProductAdapter(this, promotionDetail);
                productList.setAdapter(adapter);
            } else {
                scrollView.setVisibility(View.VISIBLE);
                descriptionText.setText(subTitle);
            }
            
        }
    }


    void requestDetail(PromotionsVO source) {
        ProgressDialogHelper.showProgress(this, null);
        promotionId = source.getPromotionsId();
        MapRequestVO v = new MapRequestVO();
        v.put("promotionsId", promotionId);
        NetApi.sendRequest(this, responseHandler, "0007", v);
    }

}
