/*
 * Lists the user's policies in two paged tabs: insured (state "02", service 0089) and uninsured
 * (state "01", service 0088). Tapping an item opens that policy's details. Each state owns a
 * PagingController in controllers. requestPolicyList records which state is loading, and
 * fillPolicyList routes the reply to that state's controller and adapter. An item tap sends a
 * detail or withdrawal-status request and stores policyCode, policyId and sourceId, so
 * onServerMessage can forward them either to UserIdentifyActivity or to PolicyDetailsActivity with
 * the reply attached. A single loading flag is shared by both tabs and cleared by any reply.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.csp.order.vo.PolicyListRequestVO;
import com.talrolix.misp.csp.order.vo.PolicyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.PolicyListAdapter;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyManagerActivity extends AbsActivity {
	/**
	 * The visible tab's state. It starts as insuredState and is switched by the two tab click
	 * handlers.
	 */
	String currentState;

	private PagingListView insuredList;
	private PagingListView uninsuredList;
	private PolicyListAdapter insuredAdapter;
	private PolicyListAdapter uninsuredAdapter;
	private TextView emptyView;

	/**
	 * Re-pointed to the visible tab's controller whenever the tab changes or a list reply is
	 * filled.
	 */
	PagingController currentController;
	private CommonTitleBar titleBar;
	private PolicyDetailResponseVO detailResponse;
	/**
	 * Keyed by state string and filled in onCreate; the tab handlers and fillPolicyList look up
	 * both keys without null checks.
	 */
	Map<String, PagingController> controllers = new HashMap<String, PagingController>();
	String uninsuredState = "01";
	String insuredState = "02";
	private List<PolicyListItemVO> policyItems = new ArrayList<PolicyListItemVO>();

	private String className;
	/**
	 * Starts at -1 and is overwritten on every item tap, then passed to UserIdentifyActivity when
	 * a detail reply needs authentication.
	 */
	private Integer sourceId = -1;
	private long policyId = -1;
	private String policyCode;
	static String TAG = PolicyManagerActivity.class.getSimpleName();
	/**
	 * A tapped item with this source id uses service 0113 instead of 0112.
	 */
	private static int sourceIdFlag = 10000;
	/**
	 * Set by requestPolicyList and cleared by any server reply, list or detail.
	 */
	private boolean loading;
	/**
	 * The state of the most recent list request; fillPolicyList uses it, not currentState, to
	 * decide where a reply goes.
	 */
	private String loadingState;
	private FlowLine flowLine;

	/**
	 * 
	 * 功能描述：保单列表请求服务 页码 状态保单列表查询
	 * 
	 */

	void requestPolicyList(int pageNo, String state) {
		loading = true;
		loadingState = state;
		// Only the first page shows the blocking dialog; later pages load without it.
		if (pageNo == 1)
			LoadingDialog.showCustomLayout(this, null);
		// Any state other than uninsuredState, including insuredState, uses 0089.
		String serviceName = state.equals(this.uninsuredState) ? "0088" : "0089";
		PolicyListRequestVO requestVO = new PolicyListRequestVO();
		requestVO.setUserId(UserSettings.getUserId(this));
		requestVO.setPassword(UserSettings.getPassword(this));
		requestVO.setPageNo(pageNo);
		requestVO.setState(state);  
		NetApi.sendRequest(this, requestHandler, serviceName, requestVO);
	}

	/**
	 * 
	 * 功能描述：保单条目单击事件
	 * 
	 */

	public void onPolicyItemClick(AdapterView<?> parent, View view, int position) {

		PolicyListItemVO item = (PolicyListItemVO) parent.getAdapter().getItem(
				position);
		if (item != null) {
			// 选中保单号
			policyCode = item.getPolicyCode();
			MapRequestVO mr = new MapRequestVO();
			mr.put("userId", UserSettings.getUserId(this));
			mr.put("password", UserSettings.getPassword(this));
			Logger.debug(this.getClass(), " sourceId " + item.getSourceId());
			String serviceName = "";
			// 如果sourceId为空，使用0114（保单详情）；不空时等于10000使用0113，否则使用0112
			if (item.getSourceId() == null) {
				serviceName = "0114";
				// 如果sourceId为空，直接使用此接口展示保单详情
				policyId = item.getPolicyId();
				sourceId = 10002;
				mr.put("policyId", item.getPolicyId());

			} else {
				serviceName = item.getSourceId() == sourceIdFlag ? "0113"
						: "0112";
				sourceId = item.getSourceId();
				mr.put("policyCode", item.getPolicyCode());
			}
			LoadingDialog.showCustomLayout(this, null);
			NetApi.sendRequest(this, requestHandler, serviceName, mr);
		}
	}

	/**
	 * 
	 * 功能描述：请求返回后的数据填充操作
	 * 
	 * @param requestVO
	 */

	void fillPolicyList(PolicyListResponseVO requestVO) {
		PagingController controller = controllers.get(loadingState);
		controller.setPageNumber(requestVO.getPageNo());
		controller.setTotalCount(requestVO.getTotalCount());
		controller.setPageNumber(requestVO.getPageNo());
		controller.putData(requestVO.getPolicyList());
		List<PolicyListItemVO> data = controller.getData();
		// The empty hint is only changed when the reply belongs to the visible tab.
		if (loadingState.equals(currentState)) {
			if (data != null && data.size() <= 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
		// Any state other than insuredState updates the uninsured adapter.
		if (loadingState.equals(insuredState)) {
			insuredAdapter.setData(controller.getData());
		} else {
			uninsuredAdapter.setData(controller.getData());
		}
		currentController = controllers.get(currentState);
		// Example: the user taps the uninsured tab while the insured first page is still loading.
		// clickUninsured skips its request because loading is true, and when the insured reply
		// lands here, the empty uninsured tab is fetched from page 1.
		if (!loadingState.equals(currentState)) {
			List<PolicyListItemVO> current = currentController.getData();
			if (current == null || current.size() <= 0) {
				requestPolicyList(1, currentState);
			}
		}
	}

	/**
	 * 
	 * 功能描述：已生效保单查询
	 * 
	 */

	public void clickHaveInsured(View v) {
		currentState = insuredState;
		// 更换水平滚动条图片位置
		flowLine.setSelection(0);
		uninsuredList.setVisibility(View.GONE);
		insuredList.setVisibility(View.VISIBLE);
		currentController = controllers.get(currentState);
		List<PolicyListItemVO> date = currentController.getData();
		// Cached items are reused. If the tab is empty and nothing is loading, page 1 is
		// requested. If a request is in flight, fillPolicyList fetches this tab once that reply
		// arrives.
		if (date != null && date.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else if (!loading) {
			requestPolicyList(1, insuredState);
		}
		Logger.error(this, "date  " + date.size());

		// The adapter gets the controller's current data even when a reload has just started;
		// fillPolicyList replaces it when the reply arrives.
		insuredAdapter.setData(date);
	}

	/**
	 * 
	 * 功能描述：未生效保单查询
	 * 
	 */

	public void clickUninsured(View v) {
		currentState = uninsuredState;
		insuredList.setVisibility(View.GONE);
		uninsuredList.setVisibility(View.VISIBLE);
		// 更换水平滚动条图片位置
		flowLine.setSelection(1);

		currentController = controllers.get(currentState);
		List<PolicyListItemVO> date = currentController.getData();
		if (date != null && date.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else if (!loading) {
			requestPolicyList(1, uninsuredState);
		}
		Logger.error(this, "date un  " + date.size());
		uninsuredAdapter.setData(date);
	}

	/**
	 * 
	 * 功能描述：重写返回键事件，返回到首页
	 * 
	 */

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeActivity.class);
		// super is not called, so back opens HomeActivity without finishing this activity.
		intent.putExtra("className", PolicyDetailsActivity.class.getSimpleName());
		startActivity(intent);
	}

	/**
	 * 
	 * 功能描述：方法初始化数据 初始化视图数据
	 * 
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_manager);
		titleBar = (CommonTitleBar) findViewById(R.id.policy_manager_titlebar);
		titleBar.setTitleName("保单管理");
		titleBar.showBackButton();

		flowLine = (FlowLine) findViewById(R.id.linefl);
		flowLine.setCount(2);
		flowLine.setLineColor(0xff86c53f, 0xff86c53f);
		flowLine.isDrawUnSelection(false);

		emptyView = (TextView) findViewById(R.id.policy_empty_tv);
		emptyView.setText("暂时没有此类保单");
		className = getIntent().getStringExtra("className");
		currentState = insuredState;
		insuredList = (PagingListView) findViewById(R.id.policy_now_lv);
		uninsuredList = (PagingListView) findViewById(R.id.policy_expired_lv);
		// currentController serves as a temporary while both controllers are registered, one per
		// list view.
		currentController = new PagingController(insuredList);
		controllers.put(insuredState, currentController);
		currentController = new PagingController(uninsuredList);
		controllers.put(uninsuredState, currentController);
		insuredList.setOnItemClickListener(new PolicyManagerItemClickListener(
				this));
		uninsuredList
				.setOnItemClickListener(new PolicyManagerAltItemClickListener(
						this));
		insuredList.setOnLoadListener(new PolicyInsuredLoadListener(this));
		uninsuredList
				.setOnLoadListener(new PolicyUninsuredLoadListener(this));
		// Both adapters start with the same policyItems list; each later receives its own
		// controller's data through setData.
		insuredAdapter = new PolicyListAdapter(this, policyItems);
		uninsuredAdapter = new PolicyListAdapter(this, policyItems);
		insuredList.setAdapter(insuredAdapter);
		uninsuredList.setAdapter(uninsuredAdapter);
		uninsuredList.setVisibility(View.GONE);
		// Only the insured tab loads at start. The uninsured tab loads when first selected.
		requestPolicyList(1, insuredState);
	}

	/**
	 * 
	 * 功能描述：收到新的Intent时清空分页控制器并重新请求当前列表
	 * 
	 * @param intent
	 */

	@Override
	protected void onNewIntent(Intent intent) {
		if (controllers != null) {
			for (PagingController c : controllers.values())
				c.clearData();
			// Only the visible tab reloads. The other is refetched when next selected, because its
			// controller is now empty.
			requestPolicyList(1, currentState);
		}
		super.onNewIntent(intent);
	}

	/**
	 * 
	 * 功能描述：根据ServerMessage来判断是否列表查询还是详情查询
	 * 
	 * @param msg
	 */

	@Override
	public void onServerMessage(Message msg) {
		// Cleared for every reply type, so a detail reply also ends the list-loading state.
		loading = false;
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof PolicyListResponseVO) {
			PolicyListResponseVO requestVO = (PolicyListResponseVO) msg.obj;
			if ("200".equals(requestVO.getCode())) {
				fillPolicyList(requestVO);
			} else {
				ToastUtil.showLong(this, requestVO.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof PolicyDetailResponseVO) {
			detailResponse = (PolicyDetailResponseVO) msg.obj;
			if ("200".equals(detailResponse.getCode())) {
				// When authentication is needed, the stored item values go to UserIdentifyActivity
				// with comeFrom "fromPolicyManager" instead of the details screen opening.
				if (detailResponse.isNeedAuth()) {
					Intent intent = new Intent();
					intent.setClass(this, UserIdentifyActivity.class);
					intent.putExtra("sourceId", sourceId); // 根据返回的用户信息，看是否需要用户确认;
					intent.putExtra("comeFrom", "fromPolicyManager"); // 来源判断
					intent.putExtra("policyCode", policyCode);
					intent.putExtra("policyId", policyId);
					startActivity(intent);
				} else {
					// 如果不需要进行问题确认：直接进入保单详情页面
					Intent intent = new Intent(this,
							PolicyDetailsActivity.class);
					// With this marker, PolicyDetailsActivity comes back here after a successful
					// withdrawal and keeps the default label on its action button.
					intent.putExtra("fromPolicyManager", "fromPolicyManager");
					// The tapped item's policyCode fills the gap, because PolicyDetailsActivity
					// builds the e-policy URL from the response's policyCode.
					if (detailResponse.getPolicyCode() == null) {
						detailResponse.setPolicyCode(policyCode);
					}

					intent.putExtra("detailResponseVO", detailResponse);
					startActivity(intent);
				}
			} else {
				ToastUtil.showLong(this, detailResponse.getShowMessage());
			}
		}
	}
}
