/*
 * Lists the user's policies for an account change and submits the chosen ones. onCreate requests
 * the list with the stored user id and password, and onServerMessage builds the adapter when a
 * PolicyListResponseVO arrives. The selection lives in selectedPolicyCodes and is changed by the
 * select-all checkbox here and by PolicyItemClickListener, which gets this activity. clickApply
 * sends the selection; a MapResponseVO reply with "200" shows the masked phone in a dialog whose
 * listener, PolicyToBankListener, receives that response.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.csp.order.vo.PolicyListRequestVO;
import com.talrolix.misp.csp.order.vo.PolicyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.PolicyListAdapter2;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;

/**账户变更保单列表
 * 
 *
 */
public class ChangePolicyListActivity extends AbsActivity {

	private JPListView listView;
	List<PolicyListItemVO> policyList;
	PolicyListAdapter2 policyAdapter;

	private PolicyListResponseVO policyListResponse;

	/**
	 * Holds the codes picked for submission; clickApply sends this list as it stands.
	 */
	List<String> selectedPolicyCodes = new ArrayList<String>();

	/**提交
	 * @param v
	 */
	public void clickApply(View v) {

		// With nothing selected, only a toast appears and no request is sent.
		if (selectedPolicyCodes.size() > 0) {
			LoadingDialog.showCustomLayout(this, "正在请求变更，请稍后...");
			MapRequestVO vo = new MapRequestVO();
			vo.put("psType", "200"); //变更类保全
			vo.put("policyList", selectedPolicyCodes);
			NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0115", vo);
		} else {
			ToastUtil.showShort(getApplicationContext(), "您没有选择保单");
		}
	}

	
	/**
	 * Does nothing before the list loads or when it is empty. Checking clears the codes and then
	 * adds every one, so repeated taps add no duplicates; unchecking clears them and deselects
	 * each item. The label then names the opposite action.
	 */
	public void onClickCheckBox(View v) {
		if (policyList != null && policyList.size() > 0) {
			CheckBox checkBox = (CheckBox) v;
			if (checkBox.isChecked()) {
				checkBox.setText("全不选 ");
				selectedPolicyCodes.clear();
				for (PolicyListItemVO itemVO : policyList) {
					itemVO.setSelected(true);
					selectedPolicyCodes.add(itemVO.getPolicyCode());
				}
				policyAdapter.updateItems(policyList, true);
			} else {
				checkBox.setText("全选 ");
				selectedPolicyCodes.clear();
				for (PolicyListItemVO itemVO : policyList) {
					itemVO.setSelected(false);
				}
				policyAdapter.updateItems(policyList, false);

			}
		}
	}

	/* (非 Javadoc) 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_list2);

		CommonTitleBar titleBar = (CommonTitleBar) this.findViewById(R.id.policyListTitleBar);
		titleBar.setTitleName("保单列表");
		titleBar.showBackButton();

		listView = (JPListView) findViewById(R.id.policyListView);

		listView.setOnItemClickListener(new PolicyItemClickListener(this));

		// Dismissed in onServerMessage when the reply arrives.
		LoadingDialog.showCustomLayout(this, "正在请求保单，请稍后...");

		PolicyListRequestVO vo = new PolicyListRequestVO();

		vo.setUserId(UserSettings.getUserId(this));
		vo.setPassword(UserSettings.getPassword(this));
		// Sent with sendRequest, unlike the sendEncryptedRequest call in clickApply.
		NetApi.sendRequest(this, requestHandler, "0146", vo);

	}

	/* (非 Javadoc) 
	 * @see com.talrolix.android.ui.AbsActivity#onServerMessage(android.os.Message)
	 */
	@Override
	public void onServerMessage(Message msg) {
		// Both kinds of reply share this method and are told apart by the type of msg.obj.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof PolicyListResponseVO) {

			// 获取保单列表
			policyListResponse = (PolicyListResponseVO) msg.obj;
			if ("200".equals(policyListResponse.getCode())) {

				policyList = policyListResponse.getPolicyList();

				// Each successful reply replaces both the list and the adapter.
				policyAdapter = new PolicyListAdapter2(getApplicationContext(), policyList);

				listView.setAdapter(policyAdapter);
			} else {
				ToastUtil.showLong(this, policyListResponse.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			final MapResponseVO mapResponseVO = (MapResponseVO) msg.obj;
			if ("200".equals(mapResponseVO.getCode())) {
				// The response must carry a telephone value, since toString is called on it; the
				// number is masked before it is shown.
				DialogHelper.showSingleButtonDialog(this, "您的手机号码是"
						+ StringUtils.maskPhone(mapResponseVO.get("telephone").toString()) + "，操作中涉及的短信验证码会发送到此号码，请注意接收。",
						new PolicyToBankListener(this, mapResponseVO));

			} else {
				ToastUtil.showLong(this, mapResponseVO.getShowMessage());
			}

		}

	}

}
