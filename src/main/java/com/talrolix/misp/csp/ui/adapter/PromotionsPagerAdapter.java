/*
 * Supplies promotion images to a ViewPager. Each page is a new ImageView scaled to fill the page.
 * Its bitmap comes from a BitmapCache keyed by picture id, or from a placeholder while NetApi
 * loads the image. BitmapLoadListener fills the cache and the view when a load ends, and
 * PromotionClickListener reads promotions and context from here and writes selectedPromotion. With
 * no promotion list, the pager still shows one placeholder page that cannot be tapped.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.BitmapCache;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.PromotionsResponseVO;
import com.talrolix.misp.csp.product.vo.PromotionsVO;

import java.util.List;

public class PromotionsPagerAdapter extends PagerAdapter {
	final static String TAG = PromotionsPagerAdapter.class.getSimpleName();
	Context				context;
	List<PromotionsVO>	promotions;
	/**
	 * Shared with BitmapLoadListener, which puts each loaded bitmap here under its picture id.
	 */
	BitmapCache			imageCache	= BitmapCache.create();
	private Bitmap		placeholderBitmap;

	PromotionsVO selectedPromotion;

	public PromotionsPagerAdapter(Context context, PromotionsResponseVO rep) {
		// Decoded once per adapter and shared by every page that has no image yet.
		this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_placeholder);
		this.context = context;
		if (rep != null) {
			this.promotions = rep.getPromotionsList();
		}

	}

	@Override
	public int getCount() {
		// Returns 1 when there is no list, so the pager shows a single placeholder page, while
		// getPromotionCount returns 0 in the same case.
		return this.promotions != null ? (int) this.promotions.size() : 1;
	}

	/**
	 * 推广图片数量, 没有推广列表时为0
	 */
	public int getPromotionCount() {
		return this.promotions != null ? this.promotions.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		final ImageView v = new ImageView(context);
		v.setScaleType(ImageView.ScaleType.FIT_XY);// 图片平铺
		if (promotions == null) {
			v.setImageBitmap(placeholderBitmap);
			((ViewPager) container).addView(v, 0);
			return v;
		}
		v.setOnClickListener(new PromotionClickListener(this, position));
		// A cache hit shows the bitmap at once; otherwise the placeholder is shown and a network
		// load starts only when ensureEntry returns true.
		if (imageCache.contains(promotions.get(position).getPicId())) {
			v.setImageBitmap(imageCache.get(promotions.get(position).getPicId()));
		} else {
			v.setImageBitmap(placeholderBitmap);
			if (imageCache.ensureEntry(promotions.get(position).getPicId())) {
				NetApi.loadImage(context, new BitmapLoadListener(this, position, v), promotions.get(position)
						.getPicId());
			}

		}
		((ViewPager) container).addView(v, 0);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its ImageView itself, so a view matches only the object that is the
		// same instance.
		return view == object;
	}

}
