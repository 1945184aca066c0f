/*
 * Shows the gift-insurance records in two tabs backed by two list views: request code "0058" feeds
 * the activated list and "0057" the unactivated one. Each code gets its own PagingController,
 * stored in controllers when the first page for that code arrives, so returning to a tab reuses
 * its stored rows without a new request. Activated pages go through requestHandler and are handled
 * in onServerMessage, while unactivated pages go through the separate SendRecordHandler. The
 * status field records which tab is showing and decides which code loadMore requests.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.adapter.CouponLogAdapter;
import com.talrolix.misp.csp.user.vo.CouponLogVO;
import com.talrolix.misp.csp.user.vo.CouponResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠险记录
 * 
 * @ClassName: SendRecordActivity
 */
public class SendRecordActivity extends AbsActivity {
	public static String TAG = SendRecordActivity.class.getSimpleName();
	private PagingListView activatedListView;
	private PagingListView unActivatedListView;
	private FlowLine tabLine;

	private CouponLogAdapter activatedAdapter;
	CouponLogAdapter unActivatedAdapter;
	/**
	 * Set to the controller of the code whose reply is being handled; onServerMessage replaces it
	 * from controllers before calling updateCoupons.
	 */
	PagingController pagingController;
	private List<CouponLogVO> coupons = new ArrayList<CouponLogVO>();

	String status = "activated"; // 当前显示的tab
	Map<String, PagingController> controllers = new HashMap<String, PagingController>(); // 两个tab的控制器

	/**
	 * While true, the next requestCoupons call shows the progress dialog; every request clears it.
	 */
	private boolean firstLoad = true;

	private boolean unActivatedOpened = false;

	private boolean reloadOnSwitch = true;

	protected Handler handler = new SendRecordHandler(SendRecordActivity.this);
	TextView emptyText;

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) this
				.findViewById(R.id.send_coupon_log_platform);
		titleBar.setTitleName("赠险记录");
		titleBar.showBackButton();

		activatedListView = (PagingListView) this
				.findViewById(R.id.send_coupon_log_activated_list);
		unActivatedListView = (PagingListView) this
				.findViewById(R.id.send_coupon_log_unactivated_list);
		emptyText = (TextView) this.findViewById(R.id.send_coupon_empty);

		tabLine = (FlowLine) this.findViewById(R.id.card_tag_line);
		tabLine.setCount(2);
		tabLine.setLineColor(0xFF86C53F, 0xFF86C53F);
		tabLine.isDrawUnSelection(false);

		activatedAdapter = new CouponLogAdapter(this, coupons, status);
		unActivatedAdapter = new CouponLogAdapter(this, coupons, status);
		activatedListView.setAdapter(activatedAdapter);
		unActivatedListView.setAdapter(unActivatedAdapter);
		pagingController = new PagingController(activatedListView);

		activatedListView
				.setOnLoadListener(new ActivatedLoadListener(SendRecordActivity.this));
		unActivatedListView
				.setOnLoadListener(new UnactivatedLoadListener(SendRecordActivity.this));
	}

	private void requestCoupons(Handler handler, int pageNo, String serverCode) {
		// The dialog is shown only for a tab's first request; load-more requests run without it.
		if (firstLoad) {
			ProgressDialogHelper.showProgress(this, null);
		}
		firstLoad = false;
		MapRequestVO map = new MapRequestVO();
		// The map carries only the page number, and NetApi.sendEncryptedRequest sends it under the
		// given code to the given handler.
		map.put("pageNo", pageNo);
		Log.e(TAG, "getdate");
		NetApi.sendEncryptedRequest(this, handler, serverCode, map);
	}

	private void loadCoupons(final CouponLogAdapter adapter, Handler handler,
			String serverCode) {

		// The matching list is made visible before any data is known, so the tab switch shows at
		// once.
		switchList(serverCode);

		PagingController controller = controllers.get(serverCode);
		// A stored controller means the tab was loaded before: its load-more state is applied
		// again, the empty text follows its data, and the adapter gets that data without
		// contacting the server. Without one, page 1 is requested.
		if (controller != null) {
			updateLoadMoreState(serverCode, controller);

			List<CouponLogVO> coupons = controller.getData();
			if (coupons != null && coupons.size() > 0)
				emptyText.setVisibility(View.GONE);
			else
				emptyText.setVisibility(View.VISIBLE);
			adapter.updateData(coupons, serverCode);

		}
		else {
			requestCoupons(handler, 1, serverCode);
		}
	}

	void updateCoupons(CouponResponseVO vo, List<CouponLogVO> coupons) {
		// A null controller marks the first page for this code: the controller attached to the
		// matching list is fetched, filled with page number, total count and rows, and stored
		// under the code. Later pages only set the page number and pass the new rows to putData.
		if (pagingController == null) {
			pagingController = vo.getServerCode().equals("0058") ? PagingController.get(activatedListView)
					: PagingController.get(unActivatedListView);
			pagingController.setPageNumber(vo.getPageNo());
			pagingController.setTotalCount(vo.getTotalCount());
			pagingController.putData(coupons);
			controllers.put(vo.getServerCode(), pagingController);
		}
		else {
			pagingController.setPageNumber(vo.getPageNo());
			pagingController.putData(vo.getList());
		}
	}

	final void switchList(String serverCode) {
		if (serverCode.equals("0058")) {
			unActivatedListView.setVisibility(View.GONE);
			activatedListView.setVisibility(View.VISIBLE);
		}
		else {
			unActivatedListView.setVisibility(View.VISIBLE);
			activatedListView.setVisibility(View.GONE);
		}
	}

	private void updateLoadMoreState(String serverCode,
			PagingController controller) {
		// When the controller allows no more loads, load-more is closed on the code's list;
		// otherwise it is opened, on the unactivated list for "0057" and on the activated list for
		// any other code.
		if (controller != null && !controller.isCallLoadMore()) {
			if (controller != null && !controller.isCallLoadMore()) {
				if (serverCode.equals("0058")) {
					activatedListView.closeLoadMore();
				}
				else {
					unActivatedListView.closeLoadMore();
				}
			}
		}
		else if (serverCode.equals("0057")) {
			unActivatedListView.openLoadMore();
		}
		else {
			activatedListView.openLoadMore();
		}
	}

	final void loadMore(String status) {
		// The next page number is the stored controller's page plus one, e.g. a stored page 2
		// gives a request for page 3.
		if (status.equals("activated")) {
			requestCoupons(requestHandler, controllers.get("0058").getPageNumber() + 1,
					"0058");
		}
		else {
			PagingController controller = controllers
					.get("0057");

			// For the unactivated tab, nothing is sent until its first page has stored a
			// controller.
			if (controller != null) {
				requestCoupons(handler, controller.getPageNumber() + 1,
						"0057");
			}
		}
	}

	public void clickActivated(View view) {
		status = "activated";
		tabLine.setSelection(0);
		loadCoupons(activatedAdapter, requestHandler,
				"0058");
	}

	public void clickUnActivated(View view) {
		// firstLoad is reset only the first time this tab opens, so its first request also shows
		// the progress dialog.
		if (!unActivatedOpened) {
			firstLoad = true;
			unActivatedOpened = true;
		}

		status = "unActivated";
		tabLine.setSelection(1);
		loadCoupons(unActivatedAdapter, handler,
				"0057");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proxy_send_coupon_log);

		initViews();
		requestCoupons(requestHandler, 1, "0058");
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null) {
			CouponResponseVO result = (CouponResponseVO) msg.obj;
			if ("200".equals(result.getCode())) {
				List<CouponLogVO> coupons = result.getList();
				// controllers.get returns null for a code's first reply, which sends updateCoupons
				// down its first-page branch.
				pagingController = controllers.get(result.getServerCode());
				updateCoupons(result, coupons);

				if (pagingController.getData() != null
						&& pagingController.getData().size() > 0)
					emptyText.setVisibility(View.GONE);
				else
					emptyText.setVisibility(View.VISIBLE);

				// The activated adapter and list are refreshed only while the activated tab is
				// selected.
				if (status.equals("activated")) {
					activatedAdapter.updateData(pagingController.getData(),
							result.getServerCode());
					switchList(result.getServerCode());
				}

			}
			else {
				ToastUtil.showLong(this, result.getMessage());
			}
		}
	}
}
