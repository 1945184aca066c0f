/*
 * Lists products with name, prices, slogan, picture and a variable set of coverage rows. Pictures
 * come from an adapter-wide BitmapCache: getView shows a cached bitmap or a default image and
 * starts a load when ensureEntry returns true; ProductPicCallback stores the result and calls
 * notifyDataSetChanged so rows rebind and pick it up. setData replaces the list without notifying.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.BitmapCache;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ProductVO;
import com.talrolix.misp.csp.ui.insure.support.InfoRowBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能：产品列表adapter
 */
public class ProductAdapter extends BaseAdapter {
	/**
	 * Shared by every row and filled by ProductPicCallback; it lives as long as the adapter.
	 */
	BitmapCache imageCache = BitmapCache.create();
	private Context context;
	private List<ProductVO> products;

	public ProductAdapter(Context context, List<ProductVO> product) {
		this.context = context;
		this.products = product;
	}

	public void setData(List<ProductVO> products) {
		this.products = products;
	}

	@Override
	public int getCount() {
		return products != null ? products.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return products != null ? products.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return products != null ? products.get(position).hashCode() : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (products == null)
			return null;
		final long picId = products.get(position).getPicId();
		ProductHolder holder;
		if (convertView == null) {
			holder = new ProductHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.product_list_item, null);
			// Field names and view ids differ: nameText (old_money) gets the new price,
			// oldPremText (new_money) the original price, sloganText (product_name) the name and
			// priceText (product_slogan) the slogan.
			holder.nameText = (TextView) convertView.findViewById(R.id.old_money);
			holder.oldPremText = (TextView) convertView.findViewById(R.id.new_money);
			holder.sloganText = (TextView) convertView.findViewById(R.id.product_name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.product_pic);
			holder.priceText = (TextView) convertView.findViewById(R.id.product_slogan);
			holder.coverageLayout = (LinearLayout) convertView.findViewById(R.id.linear);
			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}
		
		// Cleared first because a recycled row still holds the previous product's coverage rows.
		holder.coverageLayout.removeAllViews();
		if (products.get(position).getCoverages() != null && products.get(position).getCoverages().size() > 0) {
			holder.coverageLayout.setVisibility(View.VISIBLE);
			// Each TextView key in the returned map is set to its value's toString, so a null
			// value would throw.
			Map<TextView, ?> pv = InfoRowBuilder.buildInfoRows(context, holder.coverageLayout, products.get(position).getCoverages());
			Set<TextView> keySet = pv.keySet();
			Iterator<TextView> it = keySet.iterator();
			while (it.hasNext()) {
				TextView tv = it.next();
				tv.setText(pv.get(tv).toString());
			}
		} else {
			holder.coverageLayout.setVisibility(View.GONE);
		}
		
		// Until the load finishes the default picture shows; after the callback caches the bitmap
		// and notifies, the rebind takes this branch.
		if (imageCache.contains(picId)) {
			// 直接读取缓存
			holder.imageView.setImageBitmap(imageCache.get(picId));
		} else {
			// 默认图
			holder.imageView.setImageResource(R.drawable.product_default_pic);

			// 网络加载
			if (imageCache.ensureEntry(picId)) {
				NetApi.loadImage(context, new ProductPicCallback(this, picId), picId);
			}
		}

		holder.nameText.setText("￥" + products.get(position).getNewPrem());
		// An old premium of -1 hides the original-price line; any other value, 0 included, shows
		// as "原价￥" plus the value.
		if(products.get(position).getOldPrem() != -1)
		{
			holder.oldPremText.setVisibility(View.VISIBLE);
			holder.oldPremText.setText("原价￥" + products.get(position).getOldPrem());
		}
		else
		{
			holder.oldPremText.setVisibility(View.GONE);
		}
		
		holder.sloganText.setText(products.get(position).getName());
		holder.priceText.setText(products.get(position).getSlogan());

		return convertView;
	}
}
