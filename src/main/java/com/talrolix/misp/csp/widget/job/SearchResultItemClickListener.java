/*
 * Handles a tap on a job in the search results. When groupId is not -1, the job name and code are
 * stored in ParamViewFactory and InsuranceDetailsActivity is brought back. Otherwise
 * OwnerSetActivity is opened with the name and code as jobName and jobCode extras.
 */
package com.talrolix.misp.csp.widget.job;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.JobCateVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;
import com.talrolix.misp.csp.ui.more.OwnerSetActivity;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResultsActivity activity;

	SearchResultItemClickListener(SearchResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JobCateVO job = (JobCateVO) parent.getAdapter().getItem(position);
		if (this.activity.groupId != -1) {
			ParamViewFactory.setJobCodeValue(this.activity.groupId,
					job.getClassName(), job.getJobCode());
			Intent intent = new Intent(this.activity, InsuranceDetailsActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of the target
			// in the task, so the search screens are dropped rather than stacked under it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(this.activity, OwnerSetActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("jobName", job.getClassName());
			intent.putExtra("jobCode", job.getJobCode());
			this.activity.startActivity(intent);
		}
	}

}
