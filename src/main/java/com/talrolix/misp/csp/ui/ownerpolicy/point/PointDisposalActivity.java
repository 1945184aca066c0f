/*
 * Lists the user's point usage page by page. onCreate builds the views, shows a progress dialog
 * and requests page 1. Each reply reaches onServerMessage, which loads the page into a
 * PagingController and gives the adapter that controller's data. At the end of the list,
 * PointDisposalLoadListener checks the shared pagingController and calls loadPoints with the next
 * page number, which is why both are package-visible.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.point;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.points.vo.PointListRequestVO;
import com.talrolix.misp.csp.points.vo.PointListResponseVO;
import com.talrolix.misp.csp.ui.adapter.PointAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 积分使用明细
 * 
 * @ClassName: PointDisposalActivity
 */
public class PointDisposalActivity extends AbsActivity {

	private PagingListView pointListView;
	private TextView validPointText;
	private TextView totalPointText;
	private RelativeLayout contentLayout;
	private RelativeLayout emptyLayout;
	private PointAdapter pointAdapter;
	/**
	 * Package-visible so PointDisposalLoadListener can read the current page number and whether
	 * another load is allowed.
	 */
	PagingController pagingController;

	/**
	 * @Title: initViews
	 * @Description: 初始化页面
	 * @return void
	 */
	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) this.findViewById(R.id.point_disposal_title_bar);
		titleBar.setTitleName("积分明细");
		titleBar.showBackButton();

		pointListView = (PagingListView) findViewById(R.id.point_disposal_list);
		validPointText = (TextView) findViewById(R.id.point_disposal_valid_point_text);
		totalPointText = (TextView) findViewById(R.id.point_disposal_total_point_text);

		contentLayout = (RelativeLayout) findViewById(R.id.point_disposal_content_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.point_disposal_empty_layout);

		// The adapter starts with no data and gets it from onServerMessage once the first page
		// arrives.
		pointAdapter = new PointAdapter(this, null);
		pagingController = new PagingController(pointListView);

		pointListView.setAdapter(pointAdapter);
		pointListView.setOnLoadListener(new PointDisposalLoadListener(
				PointDisposalActivity.this));

	}

	/**
	 * @Title: loadPoints
	 * @Description: 获取积分明细
	 * @param pageNo
	 * @return void
	 */
	void loadPoints(int pageNo) {
		PointListRequestVO pointListRequestVO = new PointListRequestVO();
		// Every page request sends the stored user id and password with the page number; request
		// code "0025" selects the point list call, and the reply goes to requestHandler.
		pointListRequestVO.setUserId(UserSettings.getUserId(this));
		pointListRequestVO.setPassword(UserSettings.getPassword(this));
		pointListRequestVO.setPageNo(pageNo);
		NetApi.sendRequest(this, this.requestHandler, "0025", pointListRequestVO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.talrolix.android.ui.AbsActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_disposal);

		initViews();
		// The progress dialog is shown only before page 1; pages requested by the load listener
		// show none, but every reply still dismisses it in onServerMessage.
		ProgressDialogHelper.showProgress(PointDisposalActivity.this, null);
		loadPoints(1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.talrolix.android.ui.AbsActivity#onServerMessage(android.os.Message)
	 */
	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		// A null obj is ignored, so the dialog is closed and the screen stays as it was.
		if (null != msg.obj) {
			PointListResponseVO pointListResponseVO = (PointListResponseVO) msg.obj;
			if ("200".equals(pointListResponseVO.getCode())) {
				// A null or empty list hides both the list and the content area and shows the
				// empty layout instead; this check runs for every page that arrives.
				if (null != pointListResponseVO.getPoints()
						&& pointListResponseVO.getPoints().size() > 0) {
					pagingController.setPageNumber(pointListResponseVO.getPageNo());
					pagingController.setTotalCount(pointListResponseVO.getTotalCount());
					pagingController.putData(pointListResponseVO.getPoints());
					pointAdapter.setData(pagingController.getData());

					pointAdapter.notifyDataSetChanged();
					// The totals are turned into Strings first, so setText never receives a plain
					// number that it would read as a string resource id.
					totalPointText.setText(new StringBuilder().append(pointListResponseVO.getTotalPoint()).toString());
					validPointText.setText(new StringBuilder().append(pointListResponseVO.getValidPoint()).toString());
					contentLayout.setVisibility(View.VISIBLE);
				}
				else {
					pointListView.setVisibility(View.INVISIBLE);
					contentLayout.setVisibility(View.INVISIBLE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}
			else {
				// A code other than "200" hides the content area and shows the server's message in
				// a short toast.
				contentLayout.setVisibility(View.INVISIBLE);
				ToastUtil.showShort(PointDisposalActivity.this,
						pointListResponseVO.getMessage());
			}
		}
	}
}
