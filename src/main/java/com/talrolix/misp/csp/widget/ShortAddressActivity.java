/*
 * Two-step address picker: a list of provinces, then the cities of the tapped province, with the
 * result handed back when a city is tapped. onCreate shows a loading dialog and starts
 * ShortAddressProvinceLoadThread, which fills provinces and citiesByProvince and posts message 0
 * so that ShortAddressHandler fills provinceList. Tapping a province sets cities and provinceName,
 * slides cityList in and sets level to "city". goBack, reached from the system back key or from
 * either title bar, slides the city list back out, or finishes the activity when already at
 * province level.
 */
package com.talrolix.misp.csp.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.AddressPo;

import java.util.List;
import java.util.Map;

public class ShortAddressActivity extends AbsActivity {
	
	ListView cityList;
	
	ListView provinceList;
	
	List<AddressPo> provinces;
	Map<String, List<AddressPo>> citiesByProvince;
	List<AddressPo> cities;
	
	/**
	 * Holds "province" or "city"; goBack uses it to choose between sliding the city list away and
	 * finishing.
	 */
	String level = "province";
	
	/**
	 * Set to -1 when the starting Intent has no groupId, which makes a city tap return an Intent
	 * result instead of calling ParamViewFactory.
	 */
	int groupId;
	String provinceName;
	
	/**
	 * Created while the activity is constructed on the main thread, so messages posted by the load
	 * threads are handled there.
	 */
	Handler handler = new ShortAddressHandler(this);
	
	LinearLayout listContainer;
	
	TranslateAnimation slideInAnimation;
	private TranslateAnimation slideBackAnimation;
	TranslateAnimation slideOutLeftAnimation;
	TranslateAnimation slideInFromLeftAnimation;
	
	private RelativeLayout firstMaskLayout;
	private RelativeLayout secondMaskLayout;
	
	/**
	 * onCreate replaces this with the screen width minus 20, so a width of 1080 gives 1060; the
	 * 600 applies only before then.
	 */
	private float slideDistance = 600;
	
	private void initTitleBar(CommonTitleBar titleBar){
		titleBar.setTitleName("选择地址");
		titleBar.showBackButton();
		titleBar.setBackbtnOnClickListener(new ShortAddressBackClickListener(this));
	}
	
	final void goBack(){
		if (level.equals("city")){
			provinceList.setVisibility(View.VISIBLE);
			// slideBackAnimation moves the city list slideDistance to the right over 1000 ms, and
			// fillAfter keeps it there once the animation ends.
			cityList.startAnimation(slideBackAnimation);
			level = "province";
		}else{
			finish();
		}
	}
	
	void loadProvinces(){
		ShortAddressProvinceLoadThread loadThread = new ShortAddressProvinceLoadThread(this);
		loadThread.start();
	}
	
	public void clickMiss1(View v){
		firstMaskLayout.setVisibility(View.GONE);
	}
	
	public void clickMiss2(View v){
		secondMaskLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		goBack();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		this.groupId = intent.getIntExtra("groupId", -1);
		
		setContentView(R.layout.short_address_layout);
		
		firstMaskLayout = (RelativeLayout) findViewById(R.id.first_mask_layout);
		secondMaskLayout = (RelativeLayout) findViewById(R.id.second_mask_layout);
		
		cityList = (ListView)findViewById(R.id.city_list);
		provinceList = (ListView)findViewById(R.id.province_list);
		cityList.setOnItemClickListener(new ShortAddressCityClickListener(this));
		provinceList.setOnItemClickListener(new ShortAddressProvinceClickListener(this));
		
		LoadingDialog.showCustomLayout(this, null);
		
		// The loading dialog is shown first, and the handler dismisses it when the thread's
		// message arrives.
		loadProvinces();
		
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
		CommonTitleBar secondTitleBar = (CommonTitleBar) findViewById(R.id.second_common_title_bar);
		initTitleBar(titleBar);
		// Both title bars get the same title, back button and goBack listener, so either one steps
		// back the same way.
		initTitleBar(secondTitleBar);
		
		slideDistance = ScreenMetrics.getScreenWidth() - 20;
		
		listContainer = (LinearLayout) findViewById(R.id.listview_container);
		slideInAnimation = new TranslateAnimation(slideDistance, 0, 0, 0);
		slideInAnimation.setDuration(500);
		// fillAfter keeps the list at its end position after the animation instead of letting it
		// snap back.
		slideInAnimation.setFillAfter(true);
		// When this slide starts, the province list slides out to the left, and when it ends the
		// province list and listContainer are hidden.
		slideInAnimation.setAnimationListener(new ShortAddressAnimationListener(this));
		
		slideBackAnimation = new TranslateAnimation(0, slideDistance, 0, 0);
		slideBackAnimation.setDuration(1000);
		slideBackAnimation.setFillAfter(true);
		
		slideOutLeftAnimation = new TranslateAnimation(0, -slideDistance, 0, 0);
		slideOutLeftAnimation.setDuration(500);
		slideOutLeftAnimation.setFillAfter(true);
		
		slideInFromLeftAnimation = new TranslateAnimation(-slideDistance , 0, 0, 0);
		slideInFromLeftAnimation.setDuration(500);
		slideInFromLeftAnimation.setFillAfter(true);
		
		slideBackAnimation.setAnimationListener(new ShortAddressBackAnimationListener(this));
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onServerMessage(Message msg) {
	}
}
