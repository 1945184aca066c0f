/*
 * Sends the tapped organisation back to JoinUlicActivity as org_name, organId (the parent) and
 * subOrganId (the row's own id). FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing
 * JoinUlicActivity in the task.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talrolix.misp.csp.user.vo.CompanyOrganVo;

class OrganizationDetailsItemClickListener implements AdapterView.OnItemClickListener {

	final OrganizationDetailsAtivity activity;
	
	OrganizationDetailsItemClickListener(OrganizationDetailsAtivity hostActivity) {
		activity = hostActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Turns a list position into an organs index: with the one header view, tapped position 1
		// becomes index 0.
		position -= ((ListView) parent).getHeaderViewsCount();
		Intent intent = new Intent(activity, JoinUlicActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("org_name", ((CompanyOrganVo) activity.organs.getListCompanyOrganVo().get(position)).getAbbrName());
		intent.putExtra("organId", activity.parentOrganId);
		intent.putExtra("subOrganId", ((CompanyOrganVo) activity.organs.getListCompanyOrganVo().get(position)).getOrganId());
		activity.startActivity(intent);
	}

}
