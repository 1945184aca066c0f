/*
 * Binds a list of ApplyInfo records to list rows built from step_apply_detail_items. getView
 * inflates a row only when no recycled view is offered, caches its four text views in an
 * ItemHolder stored as the row's tag, and on later calls takes the holder back from the tag. It
 * then fills every field from the record at the given index.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.ApplyInfo;

import java.util.List;

public class ApplyInfoAdapter extends BaseAdapter{
	private List<ApplyInfo> applyInfos;
	private Context context;
	
	public ApplyInfoAdapter(Context context,List<ApplyInfo> applyInfos){
		this.context=context;
		this.applyInfos=applyInfos;
	}
	
	public int getCount() {
		
		return applyInfos.size();
	}

	public Object getItem(int position) {
		
		return applyInfos.get(position);
	}

	public long getItemId(int position) {
		
		// The row id is the record's hashCode, so two records with equal hash codes report the
		// same id.
		return applyInfos.get(position).hashCode();
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		View view = null;
		if (convertView == null) {
			holder = new ItemHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.step_apply_detail_items, null);
			holder.dateText = (TextView) view.findViewById(R.id.apply_status_apply_date);
			holder.nameText = (TextView) view.findViewById(R.id.apply_status_apply_name);
			holder.stateText = (TextView) view.findViewById(R.id.apply_status_apply_state);
			holder.codeText=(TextView) view.findViewById(R.id.apply_pd_code);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemHolder) view.getTag();
		}
		ApplyInfo applyInfo=applyInfos.get(index);
		Logger.debug(this.getClass(), "  apply_name "+applyInfo.getApplyName()+"    state "+applyInfo.getApplyId());
		// Mapping of holder fields to values: dateText shows getPsName(), nameText shows the apply
		// id, and stateText shows the apply date.
		holder.dateText.setText(applyInfo.getPsName());
		// The validity-time line is shown only when getValidateTime() is non-null; for example a
		// null time hides it.
		if(applyInfo.getValidateTime()!=null){
			holder.codeText.setText("生效时间："+applyInfo.getValidateTime());
			holder.codeText.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE rather than GONE keeps the view's space, so rows keep the same height.
			// Setting visibility in both branches also matters because a recycled row may have
			// been made visible for an earlier record.
			holder.codeText.setVisibility(View.INVISIBLE);
		}
		holder.nameText.setText("批单号："+applyInfo.getApplyId());
		holder.stateText.setText("申请时间："+applyInfo.getApplyDate());
		return view;
	}
}
