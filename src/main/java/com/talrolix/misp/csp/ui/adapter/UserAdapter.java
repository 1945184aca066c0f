/*
 * Lists users with real name, registration date and masked user name, one UserHolder per inflated
 * row kept in its tag. setData swaps the list without calling notifyDataSetChanged, so callers
 * must notify afterwards; a null list shows no rows.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.android.util.DateUtils;
import com.talrolix.android.util.StringUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.UserVO;

import java.util.List;

/**
 * 功能：用户列表adapter
 */
public class UserAdapter extends BaseAdapter{

	private Context context;
	private List<UserVO> users;

	public UserAdapter(Context context,List<UserVO> users){
		this.context = context;
		this.users = users;
	}

	public void setData(List<UserVO> users) {
		this.users = users;
	}
	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return users != null ? users.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// A null list yields -1 here and null from getItem; otherwise ids are each UserVO's
		// hashCode.
		return users != null ? users.get(position).hashCode() : -1 ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Not reached through a list view with a null list, since getCount then reports zero.
		if(users == null) return null;
		UserHolder holder;
		if(convertView == null){
			holder = new UserHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.recommended_user_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.user_real_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.real_name_create_time);
			holder.userNameText = (TextView) convertView.findViewById(R.id.user_name);
			convertView.setTag(holder);
		} else {
			holder = (UserHolder) convertView.getTag();
		}
		
		holder.dateText.setText(DateUtils.formatDate(users.get(position).getRegistTime()));
		holder.nameText.setText(users.get(position).getRealName());
		holder.userNameText.setText(StringUtils.maskPhone(users.get(position).getUserName()));
		
		return convertView;
	}

}
