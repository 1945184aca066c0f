/*
 * Shows the claim reports held in a ReportListResponseVO, one row per entry of getList(). Each row
 * has the accident name, accident type and report number. Rows are inflated once and their
 * children cached in a ReportViewHolder kept as the view's tag. The fixed title text, with its
 * smaller suffix, is built only when a row is created; the three per-item fields are set on every
 * bind.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.ReportListResponseVO;

public class ReportListAdapter extends BaseAdapter {
	ReportListResponseVO reportList;
	Context context;
	
	public ReportListAdapter(Context cont,ReportListResponseVO reportList){
		context = cont;
		this.reportList = reportList;
	}

	@Override
	public int getCount() {
		// Both reportList and its getList() must be non-null, because they are dereferenced
		// directly here and in every other method.
		return reportList.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return this.reportList.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return reportList.getList().get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportViewHolder holder;
		if(null == convertView){
			holder = new ReportViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_reportlist_item, null);
			holder.accidentNameView = (TextView)convertView.findViewById(R.id.activity_reportlist_item_accidentname);
			holder.accidentTypeView = (TextView)convertView.findViewById(R.id.activity_reportlist_item_accidenttype);
			holder.reportNoView = (TextView)convertView.findViewById(R.id.activity_reportlist_item_reportno);
			holder.titleView = (TextView)convertView.findViewById(R.id.activity_reportlist_item_title);
			
			//标题中“(出险人)”部分缩小显示
			SpannableStringBuilder builder = new SpannableStringBuilder("姓名"+"(出险人)");

			// The span runs from index 2, the length of "姓名", to index 7, after the five
			// characters of "(出险人)", so only the suffix is drawn at 0.85 times the size.
			// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
			RelativeSizeSpan span3 = new RelativeSizeSpan(0.85f); //0.85倍大小
			builder.setSpan(span3, "姓名".length(), "姓名".length()+"(出险人)".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The title is set only for a new row: it never changes, and a recycled row keeps it.
			holder.titleView .setText(builder);
			
			convertView.setTag(holder);
		}else{
			holder = (ReportViewHolder)convertView.getTag();
		}
		
		holder.accidentNameView.setText(this.reportList.getList().get(position).getAccidentName());
		holder.accidentTypeView.setText(this.reportList.getList().get(position).getAccidentType());
		holder.reportNoView.setText(this.reportList.getList().get(position).getReportNo());
		
		return convertView;
	}
	
}
