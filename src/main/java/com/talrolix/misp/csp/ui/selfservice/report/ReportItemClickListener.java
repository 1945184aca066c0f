/*
 * Opens the report detail screen for a tapped row, passing the row's case id as the "caseId"
 * extra.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.claim.vo.ReportItemResponseVO;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
	final ReportListActivity activity;
	ReportItemClickListener(ReportListActivity report) {
		this.activity = report;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Adapter adapter = adapterView.getAdapter();
		// Items must be ReportItemResponseVO; any other adapter item type fails this cast.
		ReportItemResponseVO vo = (ReportItemResponseVO) adapter.getItem(position);
		Long caseId = vo.getCaseId();
		Intent intent = new Intent(activity, ReportDetailActivity.class);
		// A boxed Long picks the Serializable putExtra overload, so nothing is unboxed here.
		intent.putExtra("caseId", caseId);
		activity.startActivity(intent);
	}
}
