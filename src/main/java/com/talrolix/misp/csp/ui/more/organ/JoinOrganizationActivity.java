/*
 * Lists organisations to choose from when applying to join; no parent id is sent. requestOrgans
 * sends the stored credentials. onServerMessage keeps the reply in the package-visible organs
 * field and, on code "200", fills the ListView with CompanyOrganAdapter2.
 * JoinOrganizationItemClickListener later reads that same organs list by row position to open
 * OrganizationDetailsAtivity.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.adapter.CompanyOrganAdapter2;
import com.talrolix.misp.csp.user.vo.CompanyOrgansVo;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class JoinOrganizationActivity extends AbsActivity {

	private ListView listView;
	
	/**
	 * Shared with JoinOrganizationItemClickListener. It is null until the first reply and is
	 * replaced by every reply, failures included.
	 */
	CompanyOrgansVo organs;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_join_organization);
		initViews();
		requestOrgans();
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null) {
			organs = (CompanyOrgansVo) msg.obj;
			if ("200".equals(organs.getCode())) {
				// With an empty list no adapter is set, so no row can be clicked and organs is
				// never indexed.
				if (organs != null && organs.getListCompanyOrganVo().size() > 0) {
					CompanyOrganAdapter2 adapter = new CompanyOrganAdapter2(this, organs);
					listView.setAdapter(adapter);
				}
			} else {
				ToastUtil.showLong(this, organs.getShowMessage());
			}
		} 
	}
	
	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.more_join_organization_title_bar);
		titleBar.setTitleName("选择机构");
		titleBar.showBackButton();
		listView = (ListView) findViewById(R.id.more_join_orgization_listview);
		// Set before data arrives; rows exist only after setAdapter, by which time organs holds
		// the reply.
		listView.setOnItemClickListener(new JoinOrganizationItemClickListener(this));
	}
	
	private void requestOrgans() {
		ProgressDialogHelper.showProgress(this, null);
		MapRequestVO requestVO = new MapRequestVO();
		requestVO.setUserId(UserSettings.getUserId(this));
		requestVO.setPassword(UserSettings.getPassword(this));
		NetApi.sendRequest(this, requestHandler, "0042", requestVO);
	}
	
	
}
