/*
 * Shows the user's service specialist: onCreate looks up eight text views, shows a progress dialog
 * and sends request "0027" with the stored user id and password. onServerMessage then fills the
 * views from the agent in the reply.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.agent.vo.AgentInfoResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * 服务专员
 * 
 * @ClassName: ServerSpecialistActivity
 */
public class ServerSpecialistActivity extends AbsActivity {

	private TextView agentNameText;
	private TextView agentCodeText;
	private TextView genderText;
	private TextView phoneText;
	private TextView emailText;
	private TextView organText;
	private TextView yingFuText;
	private TextView yingYeBuText;

	/**
	 * @Title: initViews
	 * @return void
	 */
	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) this
				.findViewById(R.id.service_p_recommended_user_title_bar);
		titleBar.setTitleName("服务专员");
		titleBar.showBackButton();

		// These view ids are the same ones RecommendedManagementActivity uses for its agent
		// details.
		agentNameText = (TextView) findViewById(R.id.csp_agent_real_name_text);
		agentCodeText = (TextView) findViewById(R.id.recommended_user_agent_code_text);
		genderText = (TextView) findViewById(R.id.recommended_user_gender_text);
		phoneText = (TextView) findViewById(R.id.recommended_user_phone_text);
		emailText = (TextView) findViewById(R.id.recommended_user_email_text);
		organText = (TextView) findViewById(R.id.recommended_user_organ_text);
		yingFuText = (TextView) findViewById(R.id.recommended_user_yingfu_text);
		yingYeBuText = (TextView) findViewById(R.id.recommended_user_yingyebu_text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_service_specialist);

		initViews();
		// The views are looked up before super.onCreate runs, and the request is sent after it.
		super.onCreate(savedInstanceState);

		ProgressDialogHelper.showProgress(this, null);
		MapRequestVO map = new MapRequestVO();
		map.put("userId", UserSettings.getUserId(this));
		map.put("password", UserSettings.getPassword(this));
		NetApi.sendRequest(this, requestHandler, "0027",
				map);
	}

	@Override
	public void onServerMessage(Message msg) {
		// The dialog is dismissed for every message, including one whose obj is null.
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null) {
			// The obj is cast straight to AgentInfoResponseVO, since this screen sends only that
			// one request.
			AgentInfoResponseVO agentInfo = (AgentInfoResponseVO) msg.obj;
			// Fields are written only for a "200" reply that contains an agent; any other reply
			// leaves the layout's own text and shows no message.
			if ("200".equals(agentInfo.getCode())) {
				if (agentInfo.getAgent() != null) {
					agentNameText
							.setText(agentInfo.getAgent().getAgentRealName());
					agentCodeText.setText(agentInfo.getAgent().getAgentCode());
					genderText.setText(agentInfo.getAgent().getGenderName());
					phoneText.setText(agentInfo.getAgent().getPhone());
					emailText.setText(agentInfo.getAgent().getEmail());
					organText.setText(agentInfo.getAgent().getOrganName());
					yingFuText.setText(agentInfo.getAgent().getYingFu());
					yingYeBuText.setText(agentInfo.getAgent().getYingYeBu());
				}
			}
		}
	}

}
