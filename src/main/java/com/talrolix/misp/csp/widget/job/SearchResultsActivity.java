/*
 * Screen that receives a job search query from the system search UI, sends it to the server and
 * lists the matching job categories. onCreate wires the list and reads the groupId passed as
 * search app data. searchJobs then shows a progress dialog and sends request code 0041. The reply
 * arrives in onServerMessage, which closes the dialog and shows the list, an empty-state text or
 * the server's message. A tapped result is handled by SearchResultItemClickListener, which uses
 * groupId.
 */
package com.talrolix.misp.csp.widget.job;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.JobCateResponseVO;
import com.talrolix.misp.csp.product.vo.JobCateVO;
import com.talrolix.misp.csp.ui.adapter.JobAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.List;

public class SearchResultsActivity extends AbsActivity {

	private static String TAG = SearchResultsActivity.class.getSimpleName();

	private JPListView listView;
	
	private TextView emptyView;

	/**
	 * Holds -1 when the search app data had no groupId; SearchResultItemClickListener picks its
	 * branch on this value.
	 */
	int groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.search_result_layout);

		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
		titleBar.setTitleName("搜索结果");
		titleBar.showBackButton();

		this.emptyView = (TextView) findViewById(R.id.job_cate_search_result_list_empty);
		this.listView = (JPListView) findViewById(R.id.job_cate_search_result_list);
		View head = new View(this);
		View foot = new View(this);
		listView.addHeaderView(head);
		listView.addFooterView(foot);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));

		// Get the intent, verify the action and get the query
		Intent intent = getIntent();

		// The app data bundle comes from startSearch in TopSearchJobActivity.onSearchRequested,
		// which puts groupId in it.
		Bundle appData = intent.getBundleExtra(SearchManager.APP_DATA);
		this.groupId = appData.getInt("groupId", -1);

		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			searchJobs(intent);
			// The query is saved with the same authority and mode that SearchSuggestionImpl
			// registers, so it can show up as a recent suggestion.
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
					this, SearchSuggestionImpl.AUTHORITY,
					SearchSuggestionImpl.DATABASE_MODE_QUERIES);
			suggestions.saveRecentQuery(intent.getStringExtra(SearchManager.QUERY), null);
		}

		super.onCreate(savedInstanceState);
	}

	private void searchJobs(Intent intent) {
		String query = intent.getStringExtra(SearchManager.QUERY);
		Log.i(TAG, query);
		ProgressDialogHelper.showProgress(this, "正在搜索,请稍候...");
		MapRequestVO request = new MapRequestVO();
		request.setUserId(UserSettings.getUserId(this));
		request.setPassword(UserSettings.getPassword(this));
		request.put("jobName", query);
		NetApi.sendRequest(this, requestHandler, "0041", request);
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		
		// A null payload only closes the dialog and leaves the screen as it was.
		if (msg.obj != null) {
			JobCateResponseVO responseVO = (JobCateResponseVO) msg.obj;
			if ("200".equals(responseVO.getCode())) {
				Log.i(TAG, "ok");
				List<JobCateVO> jobs = responseVO.getJobs();
				if (null != jobs && jobs.size() > 0) {
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					// Jobs go in the third constructor argument, the slot TopJobHandler leaves
					// null.
					JobAdapter adapter = new JobAdapter(this, null, jobs);
					listView.setAdapter(adapter);
				} else {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else {
				ToastUtil.showLong(this, responseVO.getShowMessage());
			}
		}
	}
}
