/*
 * Opens the product details screen for a tapped row of the collection list, passing the whole
 * ProductVO under the product_vo extra.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.ProductVO;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;

/**
 * 收藏
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final CollectionActivity activity;

	ProductItemClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every position, including 0, is cast to ProductVO; putExtra needs it to be Serializable
		// or Parcelable.
		ProductVO productVO = (ProductVO) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, NewProductDetailsActivity.class);
		intent.putExtra("product_vo", productVO);
		activity.startActivity(intent);
	}
}
