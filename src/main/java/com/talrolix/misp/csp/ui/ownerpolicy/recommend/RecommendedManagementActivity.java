/*
 * Runs the recommendation screen, which has three tabs: customers the user recommended, who
 * recommended the user, and the user's service specialist. Setup sends the agent-info request and
 * asks for the first customer page. The recommended-to-me details are fetched only when that tab
 * is first opened. Every reply reaches onServerMessage, which tells replies apart by response type
 * and fills the matching views. The load-more listener pulls further customer pages through the
 * shared pagingController. The tab line gets two or three slots depending on whether an agent
 * comes back.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.agent.vo.AgentInfoResponseVO;
import com.talrolix.misp.csp.ui.adapter.UserAdapter;
import com.talrolix.misp.csp.user.vo.RecommendInfoResponseVO;
import com.talrolix.misp.csp.user.vo.RecommendUserResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * 推荐管理
 * 
 * @ClassName: RecommendedManagementActivity
 */
public class RecommendedManagementActivity extends AbsActivity {

	private FrameLayout ownerListLayout;
	private PagingListView listView;
	private LinearLayout emptyLayout;
	private FrameLayout recommendToMeLayout;
	private LinearLayout specialistLayout;
	private FlowLine tabLine;
	private UserAdapter adapter;
	/**
	 * Package-visible so RecommendedLoadMoreListener can read the page number and the load-more
	 * state.
	 */
	PagingController pagingController;

	private LinearLayout agentInfoLayout;
	private AgentInfoResponseVO agentInfo;
	private TextView agentNameText;
	private TextView agentCodeText;
	private TextView genderText;
	private TextView phoneText;
	private TextView emailText;
	private TextView organText;
	private TextView yingFuText;
	private TextView yingYeBuText;
	private TextView agentTitleText;

	private LinearLayout recommendInfoLayout;
	private LinearLayout noRecommendLayout;
	/**
	 * Cached recommended-to-me reply; while it is null, opening that tab sends a new request
	 * instead of showing the layout.
	 */
	private RecommendInfoResponseVO recommendInfo;
	private TextView recommendTypeText;
	private EditText recommendNameInput;
	private String tag = RecommendedManagementActivity.class.getSimpleName();

	/**
	 * @Title: loadCustomers
	 * @Description: 获取我推荐的客户列表
	 * @param pageNo
	 * @return void
	 */
	final void loadCustomers(int pageNo) {
		MapRequestVO map = new MapRequestVO();
		// Request code "0056" fetches one page of the customers the user recommended, sending the
		// stored credentials along with the page number.
		map.put("userId", UserSettings.getUserId(this));
		map.put("password", UserSettings.getPassword(this));
		map.put("pageNo", pageNo);
		NetApi.sendRequest(this, requestHandler, "0056", map);
	}

	/**
	 * @Title: initViews
	 * @return void
	 */
	private void initViews() {

		CommonTitleBar titleBar = (CommonTitleBar) this.findViewById(R.id.recommended_user_title_bar);
		titleBar.setTitleName("推荐管理");
		titleBar.showBackButton();
		// The right-hand image opens the gift-insurance records through OpenSendRecordListener.
		titleBar.setRightImage1(R.drawable.history_icon);
		titleBar.setRightTextClickListener(new OpenSendRecordListener(RecommendedManagementActivity.this));

		tabLine = (FlowLine) findViewById(R.id.recommended_user_line);
		tabLine.setLineColor(0xFF86C53F, 0xFF86C53F);
		tabLine.isDrawUnSelection(false);

		agentTitleText = (TextView) findViewById(R.id.recommended_user_agent_info_title);

		// requestAgentInfo shows a loading dialog and sends request "0027"; its reply decides in
		// onServerMessage whether the tab line has two or three slots.
		requestAgentInfo();

		initAgentViews();
		initRecommendViews();

		recommendToMeLayout = (FrameLayout) findViewById(R.id.recommended_user_recommend_to_me_layout);
		specialistLayout = (LinearLayout) findViewById(R.id.recommended_user_specialist_layout);

		emptyLayout = (LinearLayout) findViewById(R.id.recommended_user_empty_layout);
		ownerListLayout = (FrameLayout) findViewById(R.id.recommended_user_owner_layout);
		listView = (PagingListView) findViewById(R.id.recommended_user_owner_list);

		// The adapter starts empty; customer pages reach it through onServerMessage.
		adapter = new UserAdapter(this, null);
		pagingController = new PagingController(listView);

		listView.setAdapter(adapter);
		listView.setOnLoadListener(new RecommendedLoadMoreListener(RecommendedManagementActivity.this));
	}

	/**
	 * @Title: initAgentViews
	 * @return void
	 */
	private void initAgentViews() {
		agentInfoLayout = (LinearLayout) findViewById(R.id.recommended_user_agent_info_layout);
		agentInfoLayout.setOnClickListener(new OpenServerSpecialistListener(this));
		agentNameText = (TextView) findViewById(R.id.csp_agent_real_name_text);
		agentCodeText = (TextView) findViewById(R.id.recommended_user_agent_code_text);
		genderText = (TextView) findViewById(R.id.recommended_user_gender_text);
		phoneText = (TextView) findViewById(R.id.recommended_user_phone_text);
		emailText = (TextView) findViewById(R.id.recommended_user_email_text);
		organText = (TextView) findViewById(R.id.recommended_user_organ_text);
		yingFuText = (TextView) findViewById(R.id.recommended_user_yingfu_text);
		yingYeBuText = (TextView) findViewById(R.id.recommended_user_yingyebu_text);
	}

	/**
	 * @Title: initRecommendViews
	 * @return void
	 */
	private void initRecommendViews() {
		recommendInfoLayout = (LinearLayout) findViewById(R.id.recommended_user_recommend_info_layout);
		noRecommendLayout = (LinearLayout) findViewById(R.id.recommended_user_no_recommend_layout);
		recommendTypeText = (TextView) findViewById(R.id.recommended_user_can_password_type_text);
		recommendNameInput = (EditText) findViewById(R.id.recommended_user_recommend_name_input);

	}

	/**
	 * @Title: requestAgentInfo
	 * @return void
	 */
	public void requestAgentInfo() {
		// LoadingDialog.dismiss runs at the top of onServerMessage for every reply, so when
		// several requests are pending, the first reply to arrive closes the dialog.
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO map = new MapRequestVO();
		map.put("userId", UserSettings.getUserId(this));
		map.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, requestHandler, "0027", map);
	}

	/**
	 * @Title: requestRecommendInfo
	 * @return void
	 */
	public void requestRecommendInfo() {
		// Request code "0021" fetches who recommended this user; clickRecommendedToMe sends it
		// only while recommendInfo is still null.
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO map = new MapRequestVO();
		map.put("userId", UserSettings.getUserId(this));
		map.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, requestHandler, "0021", map);
	}

	/**
	 * 点击我推荐的
	 * 
	 * @param view
	 */
	public void clickOwerRecommended(View view) {
		// Each tab click hides the other two content layouts and moves the tab line to that tab's
		// index: 0 for own recommendations, 1 for recommended-to-me and 2 for the specialist.
		recommendToMeLayout.setVisibility(View.GONE);
		specialistLayout.setVisibility(View.GONE);
		ownerListLayout.setVisibility(View.VISIBLE);
		tabLine.setSelection(0);
	}

	/**
	 * 点击推荐给我的
	 * 
	 * @param view
	 */
	public void clickRecommendedToMe(View view) {
		specialistLayout.setVisibility(View.GONE);
		ownerListLayout.setVisibility(View.GONE);
		tabLine.setSelection(1);
		// The recommended-to-me layout is shown at once only when a reply is cached; otherwise it
		// stays hidden until the reply to requestRecommendInfo makes it visible.
		if (recommendInfo != null) {
			recommendToMeLayout.setVisibility(View.VISIBLE);
		}
		else {
			requestRecommendInfo();
		}

	}

	/**
	 * 点击服务专员
	 * 
	 * @param view
	 */
	public void clickServerSpecialist(View view) {
		recommendToMeLayout.setVisibility(View.GONE);
		ownerListLayout.setVisibility(View.GONE);
		tabLine.setSelection(2);
		specialistLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, the view setup and the first customer request all happen before
		// super.onCreate runs; the loading dialog is shown again here for the customer page.
		setContentView(R.layout.activity_recommended_user);

		initViews();
		LoadingDialog.showCustomLayout(this, null);
		loadCustomers(1);

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Replies are sorted by type, and the three checks are independent, so a message that
		// matches none of them only dismisses the loading dialog.
		if (msg.obj != null && msg.obj instanceof RecommendUserResponseVO) {
			RecommendUserResponseVO recommendUserResponseVO = (RecommendUserResponseVO) msg.obj;
			if ("200".equals(recommendUserResponseVO.getCode())) {
				// A non-empty page sets the paging controller's page number, total count and rows,
				// and the adapter then gets the controller's data; a null or empty list shows the
				// empty layout instead.
				if (null != recommendUserResponseVO.getCustomers()
						&& recommendUserResponseVO.getCustomers().size() > 0) {
					pagingController.setPageNumber(recommendUserResponseVO.getPageNo());
					pagingController.setTotalCount(recommendUserResponseVO.getTotalCount());
					pagingController.putData(recommendUserResponseVO.getCustomers());
					adapter.setData(pagingController.getData());

					adapter.notifyDataSetChanged();

				}
				else {
					emptyLayout.setVisibility(View.VISIBLE);
				}

			}
			else {
				// A code other than "200" only shows the server's message in a long toast.
				ToastUtil.showLong(this, recommendUserResponseVO.getMessage());
			}
		}
		if (msg.obj != null && msg.obj instanceof AgentInfoResponseVO) {
			agentInfo = (AgentInfoResponseVO) msg.obj;
			if ("200".equals(agentInfo.getCode())) {
				// With an agent, the tab line gets three slots and the agent title and details are
				// shown; without one, it gets two slots and both are hidden. In both cases
				// specialistLayout is made visible.
				if (agentInfo.getAgent() != null) {
					tabLine.setCount(3);
					agentTitleText.setVisibility(View.VISIBLE);
					specialistLayout.setVisibility(View.VISIBLE);
					Log.i(tag, agentInfo.getAgent().getAgentRealName());
					agentNameText.setText(agentInfo.getAgent().getAgentRealName());
					agentCodeText.setText(agentInfo.getAgent().getAgentCode());
					genderText.setText(agentInfo.getAgent().getGenderName());
					phoneText.setText(agentInfo.getAgent().getPhone());
					emailText.setText(agentInfo.getAgent().getEmail());
					organText.setText(agentInfo.getAgent().getOrganName());
					yingFuText.setText(agentInfo.getAgent().getYingFu());
					yingYeBuText.setText(agentInfo.getAgent().getYingYeBu());

					agentInfoLayout.setVisibility(View.VISIBLE);
				}
				else {
					tabLine.setCount(2);
					agentTitleText.setVisibility(View.GONE);
					specialistLayout.setVisibility(View.VISIBLE);
					agentInfoLayout.setVisibility(View.GONE);
				}
			}
			else {
				ToastUtil.showShort(this, agentInfo.getMessage());
			}

		}

		if (msg.obj != null && msg.obj instanceof RecommendInfoResponseVO) {
			recommendInfo = (RecommendInfoResponseVO) msg.obj;

			// Recommendation details are shown only when a recommend name is present; otherwise
			// the no-recommendation layout is shown.
			if (null != recommendInfo && null != recommendInfo.getRecommendName()) {
				// Type 1 is labelled as a customer and type 2 as a salesperson; any other value
				// leaves the label text unchanged.
				if (recommendInfo.getRecommendType() == 1) {
					recommendTypeText.setText("客户");
				}
				else if (recommendInfo.getRecommendType() == 2) {
					recommendTypeText.setText("业务员");
				}
				// Name and code are joined with one space, e.g. name "X" and code "7" give "X 7";
				// a null code would appear as the text "null".
				recommendNameInput.setText(recommendInfo.getRecommendName() + " "
						+ recommendInfo.getRecommendCode());
				recommendInfoLayout.setVisibility(View.VISIBLE);
				noRecommendLayout.setVisibility(View.GONE);
			}
			else {
				recommendInfoLayout.setVisibility(View.GONE);
				noRecommendLayout.setVisibility(View.VISIBLE);
			}
			// The tab layout is made visible in both branches, which finishes the delayed display
			// that clickRecommendedToMe started.
			recommendToMeLayout.setVisibility(View.VISIBLE);

		}
	}

}
