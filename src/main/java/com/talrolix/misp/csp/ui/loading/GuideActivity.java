/*
 * Shows a swipeable intro of three full-screen images before the home screen. onCreate decodes the
 * three page backgrounds and the extra last-page picture into fields that GuidePagerAdapter reads
 * by page position. It sizes the FlowIndicator from the same array, so the dots and the pages
 * always match. PageChangeListener moves the selected dot as pages change, and
 * GuideStartClickListener leaves the guide from the last page. The activity owns every decoded
 * bitmap and recycles them in onDestroy.
 */
package com.talrolix.misp.csp.ui.loading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowIndicator;
import com.talrolix.misp.csp.R;

public class GuideActivity extends AbsActivity {

	private String						TAG				= GuideActivity.class.getSimpleName();
	private ViewPager					viewPager;
	private Animation					slideInAnimation, slideOutAnimation;

	FlowIndicator						indicator;
	FrameLayout							pageFrame;
	/**
	 * The length of this array sets both the pager's page count and the indicator's dot count.
	 * Adding a page means growing the array and decoding one more entry in onCreate.
	 */
	Bitmap[]							guideBitmaps	= new Bitmap[3];
	/**
	 * Shown only on the final page, together with the start button.
	 */
	Bitmap								lastPageBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_guide_page);

		guideBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.guide_bg1);
		guideBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.guide_bg2);
		guideBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.guide_bg3);
		lastPageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start);

		indicator = (FlowIndicator) findViewById(R.id.flowindicator);
		// Deriving the count from the array keeps one dot per page, three here.
		indicator.setCount(guideBitmaps.length);
		indicator.setSpaceWidth(8);
		indicator.setDrawable(R.drawable.point_bg_blank, R.drawable.point_bg);

		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha03_to_10_600_linear);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha10_to_03_600_linear);

		pageFrame = (FrameLayout) findViewById(R.id.guide_page_frame);

		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setAdapter(new GuidePagerAdapter(this, this));
	}

	@Override
	public void onServerMessage(Message msg) {

	}

	@Override
	protected void onDestroy() {
		// Each slot is checked before recycling and then cleared, so a slot that is already empty
		// is skipped.
		for (int i = 0; i < guideBitmaps.length; i++) {
			if (guideBitmaps[i] != null) {
				guideBitmaps[i].recycle();
				guideBitmaps[i] = null;
			}
		}
		if (lastPageBitmap != null) {
			lastPageBitmap.recycle();
			lastPageBitmap = null;
		}
		super.onDestroy();
	}

}
