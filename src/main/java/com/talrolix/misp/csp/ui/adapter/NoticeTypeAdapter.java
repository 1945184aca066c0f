/*
 * Lists notice types, each with its name and its count in parentheses, using notice_type_items
 * rows. The two text views are cached in a NoticeTypeViewHolder stored as the row tag. A null list
 * counts as empty in getCount.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.notice.vo.NoticeTypeItemVO;

import java.util.List;

/**
 * 保单通知
 */
public class NoticeTypeAdapter extends BaseAdapter{
	private List<NoticeTypeItemVO> noticeTypes;
	private Context context;
	
	public NoticeTypeAdapter(Context context,List<NoticeTypeItemVO> noticeTypes){
		this.noticeTypes = noticeTypes;
		this.context = context;
	}

	public int getCount() {
		return noticeTypes!=null?noticeTypes.size():0;
	}

	public Object getItem(int position) {
		return noticeTypes!=null?noticeTypes.get(position):0;
	}

	public long getItemId(int position) {
		return noticeTypes!=null?noticeTypes.get(position).hashCode():0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		// The list is indexed directly; getView is only asked for positions below getCount, which
		// is 0 for a null list.
		final NoticeTypeItemVO noticeTypeItem = noticeTypes.get(index);
		
		View view = null;
		NoticeTypeViewHolder holder = null;
		if(convertView==null){
			holder = new NoticeTypeViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.notice_type_items, null);
			holder.nameText = (TextView) view.findViewById(R.id.notice_type_name);
			holder.countText = (TextView) view.findViewById(R.id.notice_type_num);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (NoticeTypeViewHolder)view.getTag();
		}
		holder.nameText.setText(noticeTypeItem.getNoticeTypeName());
		// String concatenation wraps the count, so a count of 3 shows as "(3)".
		holder.countText.setText("("+noticeTypeItem.getCount()+")");
		
		
		return view;
	}
}
