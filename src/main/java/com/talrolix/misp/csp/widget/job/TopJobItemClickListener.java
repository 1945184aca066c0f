/*
 * Handles a tap on a top job, mirroring SearchResultItemClickListener but reading the job
 * description as the name. When groupId is not -1, the value is stored in ParamViewFactory and
 * InsuranceDetailsActivity is brought back. Otherwise OwnerSetActivity opens with jobName and
 * jobCode extras.
 */
package com.talrolix.misp.csp.widget.job;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.JobPo;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;
import com.talrolix.misp.csp.ui.more.OwnerSetActivity;

class TopJobItemClickListener implements AdapterView.OnItemClickListener {

	final TopSearchJobActivity activity;

	TopJobItemClickListener(TopSearchJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is fetched from the parent's adapter, which TopJobHandler builds from JobPo
		// objects.
		JobPo job = (JobPo) parent.getAdapter().getItem(position);
		if (this.activity.groupId != -1) {
			ParamViewFactory.setJobCodeValue(this.activity.groupId, 
					job.getJobDesc(), job.getJobCode());
			Intent intent = new Intent(this.activity, InsuranceDetailsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(this.activity, OwnerSetActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("jobName", job.getJobDesc());
			intent.putExtra("jobCode", job.getJobCode());
			this.activity.startActivity(intent);
		}
	}

}
