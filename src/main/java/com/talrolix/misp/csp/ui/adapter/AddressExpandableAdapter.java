/*
 * Feeds a two-level expandable list of areas: each AddressPo in areas is a group, and its children
 * are looked up in areaMap under that group's area id. Group rows and child rows inflate different
 * layouts. Each new row stores its name TextView in an AddressHolder set as the view's tag, so a
 * recycled row only needs its text set again. The group list and the map are kept exactly as
 * passed to the constructor, so changes the caller makes to them later show up here.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.ui.adapter.ExpandableAddressListAdaperI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressExpandableAdapter extends BaseExpandableListAdapter {
	private static String TAG = AddressExpandableAdapter.class.getSimpleName();
	private List<AddressPo>				areas;
	// Child areas keyed by the parent area id
	private Map<String, List<AddressPo>>	areaMap;
	private LayoutInflater inflater;
	private Context context;
	
	List<ExpandableAddressListAdaperI.TreeNode> treeNodes = new ArrayList<ExpandableAddressListAdaperI.TreeNode>();
	
	public AddressExpandableAdapter(Context context,List<AddressPo> areas,Map<String, List<AddressPo>> areaMap) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.areas = areas;
		this.areaMap = areaMap;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Resolves the group first and then indexes into that group's child list. For example, a
		// group whose id maps to [a, b] returns b for childPosition 1. Every group's area id must
		// have an entry in areaMap.
		AddressPo areaTemp =(AddressPo)getGroup(groupPosition);
		return areaMap.get(areaTemp.getAreaId()).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are the child object's hashCode, so two equal children in one group get the
		// same id.
		return getChild(groupPosition, childPosition).hashCode();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		AddressPo data = (AddressPo)getChild(groupPosition, childPosition);
		View view = convertView;
		AddressHolder holder;
		// A null convertView means the list has no row to reuse, so one is inflated and its
		// TextView is looked up once; otherwise the holder stored in the tag is reused.
		if(view == null){
			holder = new AddressHolder(this);
			// No parent is passed to inflate, so the new view is not attached to anything yet and
			// the list adds it itself.
			view = inflater.inflate(R.layout.no_child_item, null);
			holder.nameText = (TextView)view.findViewById(R.id.child_name_text);
			view.setTag(holder);
		}else{
			holder = (AddressHolder) view.getTag();
		}
		holder.nameText.setText(data.getAreaName());
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Uses the same key lookup as getChild, so the child count always matches the list that
		// getChild indexes.
		return areaMap.get(areas.get(groupPosition).getAreaId()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return areas.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return areas.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return areas.get(groupPosition).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView;
		AddressHolder holder;
		if(view == null){
			holder = new AddressHolder(this);
			view = inflater.inflate(R.layout.has_child_item, null);
			holder.nameText = (TextView)view.findViewById(R.id.group_name_text);
			view.setTag(holder);
		}else{
			holder = (AddressHolder) view.getTag();
		}
		holder.nameText.setText(areas.get(groupPosition).getAreaName());
		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Tells the list that an id keeps naming the same item across data changes; the ids come
		// from hashCode in getGroupId and getChildId.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
