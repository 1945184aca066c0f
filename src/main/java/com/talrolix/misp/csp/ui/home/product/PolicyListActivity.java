/*
 * Paged product list for the product type given in the "product_type" extra. onCreate sends the
 * page-1 request "0004" through productsResponseHandler. It then builds the list with a
 * PagingController, an adapter holding no data, a LoadMoreListener and an item click listener.
 * Replies to the list request go to that separate handler, which is given this activity, so
 * onServerMessage here does nothing.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.misp.csp.product.vo.ProductListRequestVO;
import com.talrolix.misp.csp.ui.adapter.ProductAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.R;

public class PolicyListActivity extends AbsActivity {

	private PagingListView listView;
	ProductAdapter adapter;
	TextView emptyView;
	PagingController pagingController;
	/**
	 * Null when the extra is missing, and sent as-is in each request.
	 */
	String productType;
	

	@Override
	public void onServerMessage(Message msg) {  }

	/**
	 * A field initializer, so the handler exists before onCreate sends the first request.
	 */
	private ServerMessageHandler productsResponseHandler = new ProductsResponseHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		productType = getIntent().getStringExtra("product_type");
		ProgressDialogHelper.showProgress(this, null);
		// The first request goes out before setContentView and initViews, which run later in this
		// same onCreate.
		requestProductList(1, productType);
		setContentView(R.layout.policy_list_layout);
		initViews();
	}
	
	void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.policy_list_common_title);
        titleBar.setTitleName("产品列表");
        titleBar
                .showBackButton();
		emptyView = (TextView)findViewById(R.id.product_null_text);
		// The adapter starts with no data.
		adapter = new ProductAdapter(this, null);
		listView = (PagingListView)findViewById(R.id.policy_list_listview);
		pagingController = new PagingController(listView);
		listView.setAdapter(adapter);
		listView.setOnLoadListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new PolicyItemClickListener(this));
	} 

	/**
	 * 请求保险列表
	 * 
	 * @param pageNo
	 */
	void requestProductList(int pageNo, String productType) {
		ProductListRequestVO params = new ProductListRequestVO();
		params.setProductType(productType);
		params.setPageNo(pageNo);
		NetApi.sendRequest(this, productsResponseHandler, "0004", params);
	}
}
