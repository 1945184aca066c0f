/*
 * Builds each guide page on demand from GuideActivity's bitmaps. The page count is the bitmap
 * array length. Each page is inflated fresh, filled with the bitmap at its position, added to the
 * ViewPager and returned as its own key object. The last page alone reveals the start button and
 * start picture.
 */
package com.talrolix.misp.csp.ui.loading;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.talrolix.misp.csp.R;

class GuidePagerAdapter extends PagerAdapter {

	private Context			context;
	final GuideActivity		activity;

	public GuidePagerAdapter(GuideActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.guideBitmaps.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself as the key, so an identity check is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = LayoutInflater.from(context).inflate(R.layout.layout_guide_page_item, null);
		Button button = (Button) v.findViewById(R.id.guide_start);
		ImageView guideImageview = (ImageView) v.findViewById(R.id.guide_bg);
		ImageView lastPageImageView = (ImageView) v.findViewById(R.id.guide_start_pic);
		guideImageview.setImageBitmap(activity.guideBitmaps[position]);
		// Every page gets the click listener, but the button can only be pressed where it is
		// visible, which is on the last page.
		button.setOnClickListener(new GuideStartClickListener(this));
		// With three bitmaps, position 2 is the last page. Positions 0 and 1 take the else branch
		// and hide both views.
		if (position == activity.guideBitmaps.length - 1) {
			lastPageImageView.setImageBitmap(activity.lastPageBitmap);
			button.setVisibility(View.VISIBLE);
			lastPageImageView.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.GONE);
			lastPageImageView.setVisibility(View.GONE);
		}
		((ViewPager) container).addView(v, position);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// A page view is removed only while the bitmap array exists and is non-empty.
		if ((activity.guideBitmaps != null) && (activity.guideBitmaps.length > 0))
			((ViewPager) container).removeView((View) object);
	}

}
