/*
 * Shows points records, one row per PointVO with its value, update time, remark and state. Rows
 * are inflated once and reused through a PointHolder in the view tag; setData swaps the list
 * without notifying, so the caller must call notifyDataSetChanged.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.points.vo.PointVO;

import java.util.List;

/**
 * 功能：积分
 */
public class PointAdapter extends BaseAdapter {
	private Context context;
	private List<PointVO> points;

	public PointAdapter(Context context, List<PointVO> points) {
		this.context = context;
		this.points = points;
	}

	public void setData(List<PointVO> points) {
		this.points = points;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, and getItem and getItemId then give null and -1.
		return points != null ? points.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return points != null ? points.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return points != null ? points.get(position).hashCode() : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (points == null)
			return null;
		PointHolder holder;
		if (convertView == null) {
			holder = new PointHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.point_item, null);
			holder.pointsText = (TextView) convertView
					.findViewById(R.id.point_item_value);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.point_item_time);
			holder.remarkText = (TextView) convertView
					.findViewById(R.id.point_item_remark);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.point_state);
			convertView.setTag(holder);
		} else {
			holder = (PointHolder) convertView.getTag();
		}

		// Concatenating with "" turns the points value into text; if it is an int, passing it
		// straight to setText would be read as a string resource id.
		holder.pointsText.setText("" + points.get(position).getPoints());
		holder.timeText.setText(points.get(position).getUpdateTime());
		holder.remarkText.setText(points.get(position).getRemark());
		
		// Two state values get the highlight colour and every other value the default; a null
		// state throws because equals is called on it.
		if(points.get(position).getState().equals("待生效") || points.get(position).getState().equals("已生效")){
			holder.stateText.setTextColor(0xFFFC8320);//橙色
		}else{
			holder.stateText.setTextColor(0xFF282F24);
		}
		holder.stateText.setText(points.get(position).getState());
		
		return convertView;
	}
}
