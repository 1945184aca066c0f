/*
 * Address picker with a province list and a city list that slide in and out, plus two overlay
 * panels the user can dismiss. onCreate shows a loading dialog and starts an AddressLoadThread to
 * fetch provinces. A level string, "province" or "city", tells back presses whether to slide back
 * to provinces or close the screen.
 */
package com.talrolix.misp.csp.widget;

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

public class ShortAddress2Activity extends AbsActivity {



	private void initTitleBar(CommonTitleBar titlebar){
		titlebar.setTitleName("选择地址");
    	titlebar.showBackButton();
    	// Replaces CommonTitleBar's default back handling for both bars with one
    	// AddressClickListener.
    	titlebar.setBackbtnOnClickListener(new AddressClickListener(this));
    }
	private RelativeLayout firstOverlay;
	private RelativeLayout secondOverlay;
	ListView provinceList;
	ListView cityList;
	List<AddressPo> provinces;
	Map<String,List<AddressPo>> cityMap;
	List<AddressPo> cities;
	int groupId;
	String selectedProvince;

	TranslateAnimation slideInFromRight;
	private TranslateAnimation slideOutToRight;
	TranslateAnimation slideOutToLeft;
	TranslateAnimation slideInFromLeft;
	LinearLayout animatedLayout;



	String level = "province";
	/**
	 * From the city step, shows the city list, slides the province list out to the right and
	 * resets level; from any other value, closes the activity.
	 */
	final void goBack(){
		if(level.equals("city")){
			cityList.setVisibility(View.VISIBLE);
			provinceList.startAnimation(slideOutToRight);
			level = "province";
		}else{
			this.finish();
		}

	}

	void loadProvinces(){
		AddressLoadThread task = new AddressLoadThread(this);
		task.start();

	}
	/**
	 * Public with a single View parameter, the form Android accepts for an onClick handler named
	 * in a layout; each handler just hides its overlay.
	 */
	public void clickMiss1(View view){
		firstOverlay.setVisibility(View.GONE);
	}
    public void clickMiss2(View view){
    	secondOverlay.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		this.goBack();
	};

	private float slideDistance = 600.0f;
	Handler handler = new ShortAddress2Handler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Defaults to -1 when the intent has no groupId extra.
		groupId = getIntent().getIntExtra("groupId", -1);
		setContentView(R.layout.activity_address2);
		firstOverlay =(RelativeLayout) findViewById(R.id.first_overlay);
		secondOverlay =(RelativeLayout) findViewById(R.id.second_overlay);
		provinceList = (ListView)findViewById(R.id.address2_province);
		cityList = (ListView)findViewById(R.id.address2_city);
		cityList.setOnItemClickListener(new ProvinceItemClickListener(this));
		provinceList.setOnItemClickListener(new CityItemClickListener(this));
		// The dialog shows before the load thread starts, so it covers the whole load.
		LoadingDialog.showCustomLayout(this, null);
		loadProvinces();
		CommonTitleBar titlebar1 = (CommonTitleBar) findViewById(R.id.address_titlebar1);
		CommonTitleBar titlebar2 = (CommonTitleBar) findViewById(R.id.address_titlebar2);
		initTitleBar(titlebar1);
		initTitleBar(titlebar2);
		// Slides span the screen width less 20, e.g. 720 gives 700.
		slideDistance = ScreenMetrics.getScreenWidth()-20;
		animatedLayout = (LinearLayout)findViewById(R.id.address_animated);
		slideInFromRight = new TranslateAnimation(slideDistance,0,0,0);
		slideInFromRight.setDuration(500);
		slideInFromRight.setFillAfter(true);
		slideInFromRight.setAnimationListener(new PanelAnimationListener(this));
		slideOutToRight = new TranslateAnimation(0,slideDistance,0,0);
		slideOutToRight.setDuration(1000);
		// Sliding out to the right takes 1000 ms and the rest take 500 ms; fill-after keeps the
		// views at their end positions.
		slideOutToRight.setFillAfter(true);
		slideOutToLeft = new TranslateAnimation(0,-slideDistance,0,0);
		slideOutToLeft.setDuration(500);
		slideOutToLeft.setFillAfter(true);

		slideInFromLeft = new TranslateAnimation(-slideDistance,0,0,0);
		slideInFromLeft.setDuration(500);
		slideInFromLeft.setFillAfter(true);
		slideOutToRight.setAnimationListener(new ShortSlideOutListener(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
	}

}
