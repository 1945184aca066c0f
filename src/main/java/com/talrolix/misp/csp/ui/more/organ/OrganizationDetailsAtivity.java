/*
 * Lists the child organisations of the one picked on the previous screen. onCreate reads the
 * "organId" extra into parentOrganId and adds empty header and footer views to the ListView.
 * requestOrgans sends parentOrganId as "parentId" with the stored credentials. onServerMessage
 * keeps the reply in organs and shows it with CompanyOrganAdapter on code "200".
 * OrganizationDetailsItemClickListener reads organs and parentOrganId to return the pick to
 * JoinUlicActivity.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.adapter.CompanyOrganAdapter;
import com.talrolix.misp.csp.user.vo.CompanyOrgansVo;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class OrganizationDetailsAtivity extends AbsActivity {

	String parentOrganId;
	private ListView listView;
	
	CompanyOrgansVo organs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before requestOrgans runs, because that method puts it into the request.
		parentOrganId = getIntent().getStringExtra("organId");
		setContentView(R.layout.more_organization_details);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.more_organization_detail_title_bar);
		titleBar.setTitleName("选择机构");
		titleBar.showBackButton();
		listView = (ListView) findViewById(R.id.more_organization_details_list_view);
		View listViewHeader = new View(this);
		View listViewFooter = new View(this);
		// Added before setAdapter runs in onServerMessage, which older Android releases require
		// for header views. The header shifts click positions by one, so the item listener
		// subtracts getHeaderViewsCount.
		listView.addHeaderView(listViewHeader);
		listView.addFooterView(listViewFooter);
		listView.setOnItemClickListener(new OrganizationDetailsItemClickListener(this));
		requestOrgans();
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null) {
			organs = (CompanyOrgansVo) msg.obj;
			if ("200".equals(organs.getCode())) {
				// An empty list sets no adapter and shows no message.
				if (organs != null && organs.getListCompanyOrganVo().size() > 0) {
					CompanyOrganAdapter adapter = new CompanyOrganAdapter(this, organs);
					listView.setAdapter(adapter);
				}
			} else {
				ToastUtil.showLong(this, organs.getShowMessage());
			}
		}
	}
	
	private void requestOrgans() {
		ProgressDialogHelper.showProgress(this, null);
		MapRequestVO requestVO = new MapRequestVO();
		requestVO.setUserId(UserSettings.getUserId(this));
		requestVO.setPassword(UserSettings.getPassword(this));
		requestVO.put("parentId", parentOrganId);
		NetApi.sendRequest(this, requestHandler, "0043", requestVO);
	}

}
