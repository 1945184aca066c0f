/*
 * Opens NewProductDetailsActivity for the tapped hot-sell row, passing the row's ProductVO under
 * the "product_vo" extra.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.ProductVO;

class HotSellItemClickListener implements AdapterView.OnItemClickListener {

    final HotSellProductActivity activity;

    HotSellItemClickListener(HotSellProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item is read from the list's own adapter at the clicked position and cast to
        // ProductVO; a null item opens nothing.
        ProductVO vo = (ProductVO) ((Adapter) parent.getAdapter()).getItem(
                position);
        if (vo != null) {
            Intent intent = new Intent(activity,
                    NewProductDetailsActivity.class);
            intent.putExtra("product_vo", vo);
            activity.startActivity(intent);
        }
    }

}
