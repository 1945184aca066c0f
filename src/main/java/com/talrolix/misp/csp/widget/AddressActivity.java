/*
 * Two-step address picker: onCreate shows a progress dialog and starts an
 * AddressProvinceLoadThread, and the screen then switches between a province step and a city step
 * with slide animations. A level string, "province" or "city", tracks which step is showing, and
 * back presses use it either to return to provinces or to close the screen. Both title bars share
 * one back listener.
 */
package com.talrolix.misp.csp.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.util.ProgressDialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends AbsActivity {


	/**
	 * Replaces CommonTitleBar's own back handling, so its finish or confirm dialog no longer runs
	 * for these bars.
	 */
	private void initTitleBar(CommonTitleBar titlebar){
		titlebar.setTitleName("选择地址");
    	titlebar.showBackButton();
    	titlebar.setBackbtnOnClickListener(new AddressBackClickListener(this));
    }
	ExpandableListView expandableList;
	ListView cityList;
	List<AddressPo> provinces;
	Map<String,List<AddressPo>> cityMap;
	List<AddressPo> cities;
	int groupId;
	String selectedCity;
	String selectedProvince;
	TranslateAnimation slideInFromRight;
	private TranslateAnimation slideOutToRight;
	TranslateAnimation slideOutToLeft;
	TranslateAnimation slideInFromLeft;
	LinearLayout animatedLayout;
	int requestCode;

	Map<String,List<AddressPo>> cityCache = new HashMap<String,List<AddressPo>>();

	/**
	 * goBack compares this with "city"; any other value makes back close the activity.
	 */
	String level = "province";
	final void goBack(){
		if(level.equals("city")){
			cityList.setVisibility(View.VISIBLE);
			// The SlideOutListener attached in onCreate is notified of this animation.
			expandableList.startAnimation(slideOutToRight);
			level = "province";
		}else{
			this.finish();
		}

	}

	void loadProvinces(){
		AddressProvinceLoadThread task = new AddressProvinceLoadThread(this);
		task.start();

	}

	@Override
	public void onBackPressed() {
		this.goBack();
	};

	private float slideDistance = 600.0f;
	Handler handler = new AddressHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras default to -1 when the starting intent does not supply them.
		groupId = getIntent().getIntExtra("groupId", -1);
		requestCode = getIntent().getIntExtra("requestCode", -1);
		setContentView(R.layout.activity_address);
		expandableList = (ExpandableListView)findViewById(R.id.address_province);
		cityList = (ListView)findViewById(R.id.address_city);
		expandableList.setOnChildClickListener(new AddressChildClickListener(this));
		cityList.setOnItemClickListener(new AddressItemClickListener(this));
		// The progress dialog shows before the loading thread starts, so it is up while provinces
		// load.
		ProgressDialogHelper.showProgress(this, null);
		loadProvinces();
		CommonTitleBar titlebar1 = (CommonTitleBar) findViewById(R.id.address_titlebar1);
		CommonTitleBar titlebar2 = (CommonTitleBar) findViewById(R.id.address_titlebar2);
		initTitleBar(titlebar1);
		initTitleBar(titlebar2);

		// Each slide spans the screen width less 20, e.g. a width of 1080 gives 1060.
		slideDistance = ScreenMetrics.getScreenWidth()-20;
		animatedLayout = (LinearLayout)findViewById(R.id.address_animated);
		slideInFromRight = new TranslateAnimation(slideDistance,0,0,0);
		slideInFromRight.setDuration(500);
		slideInFromRight.setFillAfter(true);
		slideInFromRight.setAnimationListener(new AddressAnimationListener(this));
		slideOutToRight = new TranslateAnimation(0,slideDistance,0,0);
		// Sliding out to the right lasts 1000 ms, twice as long as the other three; setFillAfter
		// keeps each view where its animation ends.
		slideOutToRight.setDuration(1000);
		slideOutToRight.setFillAfter(true);
		slideOutToLeft = new TranslateAnimation(0,-slideDistance,0,0);
		slideOutToLeft.setDuration(500);
		slideOutToLeft.setFillAfter(true);

		slideInFromLeft = new TranslateAnimation(-slideDistance,0,0,0);
		slideInFromLeft.setDuration(500);
		slideInFromLeft.setFillAfter(true);
		slideOutToRight.setAnimationListener(new SlideOutListener(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
	}

}
