/*
 * Lists clause attachments in an AttachAdapter, built from a policy detail passed as
 * "insuranceClause" or a product detail passed as "pro_d_vo". The policy detail takes precedence,
 * and item taps go to ClauseItemClickListener.
 */
package com.talrolix.misp.csp.ui.insure;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.product.vo.ProductDetailVO;
import com.talrolix.misp.csp.ui.adapter.AttachAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class InsuranceClauseActivity extends AbsActivity {
	private JPListView clauseList;
	private PolicyDetailResponseVO policyDetail;
	private ProductDetailVO productDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.insurance_clause_main_activity);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleName("保险条款");
		titleBar.showBackButton();
		clauseList = (JPListView) findViewById(R.id.clause_list_view);
		View headerView = new View(this);
		View footerView = new View(this);
		clauseList.addHeaderView(headerView);
		clauseList.addFooterView(footerView);
		policyDetail = (PolicyDetailResponseVO) this.getIntent()
				.getSerializableExtra("insuranceClause");
		productDetail = (ProductDetailVO) getIntent().getSerializableExtra("pro_d_vo");
		// If neither extra is present, no adapter is set and the list stays empty.
		if (policyDetail != null) {
			clauseList.setAdapter(new AttachAdapter(this, policyDetail));
		} else if (productDetail != null) {
			clauseList.setAdapter(new AttachAdapter(this, productDetail));
		}
		clauseList.setOnItemClickListener(new ClauseItemClickListener(this));
	}

	/**
	 * This screen sends no requests, so server messages are ignored.
	 */
	@Override
	public void onServerMessage(Message paramMessage) {
	}

}
