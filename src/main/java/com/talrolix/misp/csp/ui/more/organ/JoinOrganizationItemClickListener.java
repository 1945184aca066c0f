/*
 * Opens OrganizationDetailsAtivity for the tapped row, passing that entry's organ id as the
 * "organId" extra.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.user.vo.CompanyOrganVo;

class JoinOrganizationItemClickListener implements AdapterView.OnItemClickListener {

	final JoinOrganizationActivity activity;
	
	JoinOrganizationItemClickListener(JoinOrganizationActivity hostActivity) {
		activity = hostActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(activity, OrganizationDetailsAtivity.class);
		// position indexes the list directly because this ListView has no header views, unlike the
		// details screen.
		intent.putExtra("organId", ((CompanyOrganVo) activity.organs.getListCompanyOrganVo().get(position)).getOrganId());
		activity.startActivity(intent);
	}

}
