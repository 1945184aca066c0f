/*
 * Opens NewProductDetailsActivity for the tapped policy-list row, passing the adapter item at the
 * clicked position as the "product_vo" extra.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.ProductVO;

class PolicyItemClickListener implements AdapterView.OnItemClickListener {
    final PolicyListActivity activity;
    
    PolicyItemClickListener(PolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The adapter item is cast to ProductVO and passed on exactly as getItem returns it.
        ProductVO vo = (ProductVO) ((Adapter) parent.getAdapter()).getItem(
                position);
        Intent intent = new Intent(activity,
                NewProductDetailsActivity.class);
        intent.putExtra("product_vo", vo);
        activity.startActivity(intent);
    }
}
