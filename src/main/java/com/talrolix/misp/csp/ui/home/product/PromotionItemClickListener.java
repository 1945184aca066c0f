/*
 * Opens NewProductDetailsActivity for a tapped product row of the promotion list, passing its
 * ProductVO as the "product_vo" extra and skipping header rows.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.ProductVO;

class PromotionItemClickListener implements AdapterView.OnItemClickListener {
    final PromotionListActivity activity;
    
    PromotionItemClickListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Position 0 is JPListView's blank header and 1 the description header added in onCreate,
        // so only later rows open a product.
        if (position > 1) {
            // The click position goes to the parent's adapter unchanged, so that adapter must
            // count the two header rows the same way the click positions do.
            ProductVO vo = (ProductVO) ((Adapter) parent.getAdapter()).getItem(
                    position);
            Intent intent = new Intent(activity,
                    NewProductDetailsActivity.class);
            intent.putExtra("product_vo", vo);
            activity.startActivity(intent);
        }
    }
}
