/*
 * Shows pushed news items with a type icon, type label, content and insert time. The list can be
 * replaced later through setNewsList, which triggers a redraw. A null list counts as empty, so
 * getCount returns 0. getView inflates push_notice_items once per recycled row and caches its four
 * views in a NewsViewHolder kept as the tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.NewsVO;

import java.util.List;

/**
 * 推送消息适配器
 */
public class NewsAdapter extends BaseAdapter{
	private List<NewsVO> newsList;
	private Context context;
	
	public NewsAdapter(Context context,List<NewsVO> newsList){
		this.context = context;
		this.newsList = newsList;
	}

	/**
	 * Setting null is accepted; getCount then returns 0 and the list shows no rows.
	 */
	public void setNewsList(List<NewsVO> newsList){
		this.newsList = newsList;
		this.notifyDataSetChanged();//刷新显示数据
	}
	
	public int getCount() {
		return newsList!=null?newsList.size():0;
	}

	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 instead of a news item. This is
		// reached only if a caller asks for a position while getCount is 0.
		return newsList!=null?newsList.get(position):0;
	}

	public long getItemId(int position) {
		return newsList!=null?newsList.get(position).hashCode():0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		// When the list is null, no row is built and the offered convertView, possibly null, is
		// returned unchanged.
		if(newsList!=null){
			View view = null;
			NewsViewHolder holder = null;
			final NewsVO newsVO = newsList.get(index);
			if(convertView==null){
				holder = new NewsViewHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.push_notice_items, null);
				holder.typeIcon = (ImageView)view.findViewById(R.id.push_notice_item_type_icon);
				holder.contentText = (TextView) view.findViewById(R.id.push_notice_item_content);
				holder.typeText = (TextView) view.findViewById(R.id.push_notice_item_type_text);
				holder.timeText = (TextView) view.findViewById(R.id.push_notice_item_time);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(NewsViewHolder)view.getTag();
			}
			// Each known type code sets both an icon and a label; code "21" reuses the claim icon
			// with its own label.
			if(newsVO.getNewsTypeCode().equals("01")){//新朋友
				holder.typeIcon.setImageResource(R.drawable.push_notice_new_friend);
				holder.typeText.setText("新朋友");
			}else if(newsVO.getNewsTypeCode().equals("02")){//新保单
				holder.typeIcon.setImageResource(R.drawable.push_notice_new_policy);
				holder.typeText.setText("新保单");
			}else if(newsVO.getNewsTypeCode().equals("03")){//生日提醒
				holder.typeIcon.setImageResource(R.drawable.push_notice_birthday);
				holder.typeText.setText("生日提醒");
			}else if(newsVO.getNewsTypeCode().equals("04")){//保单到期
				holder.typeIcon.setImageResource(R.drawable.push_notice_policy_expire);
				holder.typeText.setText("保单到期");
			}else if(newsVO.getNewsTypeCode().equals("05")){//续期交费
				holder.typeIcon.setImageResource(R.drawable.push_notice_pay_fee);
				holder.typeText.setText("续期交费");
			}else if(newsVO.getNewsTypeCode().equals("06")){//理赔助手
				holder.typeIcon.setImageResource(R.drawable.push_notice_claim);
				holder.typeText.setText("理赔助手");
			}else if(newsVO.getNewsTypeCode().equals("21")){//通知公告
				holder.typeIcon.setImageResource(R.drawable.push_notice_claim);
				holder.typeText.setText("通知公告");
			}else{
				// An unknown code clears both icon and label, so a recycled row does not keep the
				// type of the news item it last showed.
				holder.typeIcon.setImageDrawable(null);
				holder.typeText.setText("");
			}
			holder.contentText.setText(newsVO.getContent());
			holder.timeText.setText(newsVO.getInsertTime());
			
			return view;
		}
		return convertView;
	}

}
