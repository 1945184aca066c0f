/*
 * Shows one list of either jobs or job categories in product_job_choice_items rows. Whenever the
 * jobs list is non-null it drives the count, the items, the ids and the row text, and the category
 * list is used only when jobs is null. The text view is cached in a JobViewHolder stored as the
 * row tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.JobPo;
import com.talrolix.misp.csp.product.vo.JobCateVO;

import java.util.List;

public class JobAdapter extends BaseAdapter{
	private List<JobCateVO> jobCates;
	private List<JobPo> jobs;
	private Context context;
	public JobAdapter(Context context,List<JobPo> jobs,List<JobCateVO> jobCates){
		this.context=context;
		this.jobs=jobs;
		this.jobCates=jobCates;
	}

	public int getCount() {
		// Jobs take precedence: with 5 jobs and 3 categories the count is 5, and the categories
		// are not shown.
		return jobs!=null?jobs.size():jobCates.size();
	}

	public Object getItem(int position) {
		return jobs!=null?jobs.get(position):jobCates.get(position);
	}

	public long getItemId(int position) {
		return jobs!=null?jobs.get(position).hashCode():jobCates.get(position).hashCode();
	}

	public View getView(int index, View convertView, ViewGroup parent) {

		JobViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			holder = new JobViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.product_job_choice_items, null);
			holder.jobText = (TextView) view.findViewById(R.id.product_job_choice_text);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (JobViewHolder) view.getTag();
		}
		// This must use the same jobs-versus-categories choice as getCount, or the index could run
		// past the list being shown.
		if(jobs!=null){
			holder.jobText.setText(jobs.get(index).getJobDesc());
		}else{
			holder.jobText.setText(jobCates.get(index).getClassName());
		}
		return view;
	}
}
