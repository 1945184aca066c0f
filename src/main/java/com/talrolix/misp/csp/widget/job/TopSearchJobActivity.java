/*
 * Shows the top jobs for an age passed in the intent and lets the user pick one or move to a
 * system search. onCreate reads groupId and jobAge. TopJobLoadThread then fills jobs,
 * TopJobHandler puts them into listView, and taps go to TopJobItemClickListener. The title bar's
 * search text calls onSearchRequested, which carries groupId to SearchResultsActivity.
 */
package com.talrolix.misp.csp.widget.job;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.JobPo;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 
 * 显示置顶职业
 * 
 * 
 */
public class TopSearchJobActivity extends AbsActivity implements
		View.OnClickListener {

	static String TAG = TopSearchJobActivity.class.getSimpleName();

	Handler handler = new TopJobHandler(this);

	List<JobPo> jobs;

	JPListView listView;

	int groupId;

	// 查询年龄
	int jobAge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras fall back to -1. A missing groupId selects the OwnerSetActivity path when a
		// job is picked, and a missing jobAge makes the loader skip the query.
		this.groupId = getIntent().getIntExtra("groupId", -1);
		this.jobAge = getIntent().getIntExtra("jobAge", -1);

		setContentView(R.layout.top_job_layout);

		this.listView = (JPListView) findViewById(R.id.top_job_layout_grid);
		this.listView.setOnItemClickListener(new TopJobItemClickListener(this));

		// listView and its click listener are set before the thread starts, since the handler
		// writes to listView once the load ends.
		loadTopJobs();

		CommonTitleBar mCommonTitleBar = (CommonTitleBar) findViewById(R.id.top_job_layout_title_bar);
		mCommonTitleBar.setTitleName("选择职业");
		mCommonTitleBar.showBackButton();
		mCommonTitleBar.setRightText("搜索");
		mCommonTitleBar.setRightTextClickListener(this);
		super.onCreate(savedInstanceState);
	}

	void loadTopJobs() {
		new TopJobLoadThread(this).start();
	}

	@Override
	public void onServerMessage(Message msg) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 搜索
		case R.id.common_title_bar_right_text:
			onSearchRequested();
			break;

		default:
			break;
		}
	}

	/**
	 * Override 搜索请求
	 */
	@Override
	public boolean onSearchRequested() {
		Bundle bundle = new Bundle();
		bundle.putInt("groupId", this.groupId);

		// The bundle becomes the SearchManager.APP_DATA extra that SearchResultsActivity reads
		// groupId from.
		startSearch(null, false, bundle, false);

		// Hide the app icon of the system search dialog via reflection
		try {
			Class<?> forName = Class.forName("android.app.Activity");
			Field mSearchManager = forName.getDeclaredField("mSearchManager");
			mSearchManager.setAccessible(true);
			Object searchManager = mSearchManager.get(this);
			Class<?> forName2 = Class.forName("android.app.SearchManager");
			Field mSearchDialog = forName2.getDeclaredField("mSearchDialog");
			mSearchDialog.setAccessible(true);
			Object searchDialog = mSearchDialog.get(searchManager);

			Class<?> forName3 = Class.forName("android.app.SearchDialog");
			Field mAppIcon = forName3.getDeclaredField("mAppIcon");
			mAppIcon.setAccessible(true);
			ImageView appIcon = (ImageView) mAppIcon.get(searchDialog);
			appIcon.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

}
