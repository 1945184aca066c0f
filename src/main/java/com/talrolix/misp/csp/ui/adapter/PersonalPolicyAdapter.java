/*
 * Shows a user's policies with a check box each and tracks which ones are selected in the static
 * selectedPolicies list. That list is shared by every instance and read through
 * getSelectedPolicies. Each construction replaces it with a new list holding every policy, so all
 * start checked. getView binds each row's check box to a PolicyCheckedListener for that index, and
 * the listener adds or removes the policy from the shared list when the user toggles it.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.PersonalPolicy;

import java.util.ArrayList;
import java.util.List;

public class PersonalPolicyAdapter extends BaseAdapter{
	List<PersonalPolicy> policies;
	private Context context;
	/**
	 * This list is static, so it is shared by all instances, and the most recently constructed
	 * adapter decides its contents.
	 */
	public static List<PersonalPolicy>  selectedPolicies;
	private LayoutInflater inflater=null;
	public PersonalPolicyAdapter(Context context,List<PersonalPolicy> policies){
		this.context=context;
		this.policies=policies;
		inflater=LayoutInflater.from(context);
		// Readers holding the previous list keep the old object; after this line,
		// getSelectedPolicies returns the new one.
		selectedPolicies=new ArrayList<PersonalPolicy>();
		initSelected();
	}
	/**
	 * Returns the live list itself, so later check-box changes show up through the returned
	 * reference.
	 */
	public static List<PersonalPolicy> getSelectedPolicies(){
		return selectedPolicies;
	}

	private  void initSelected(){
		// Preselects every policy; for 4 policies, the shared list starts with all 4.
		for(int i=0;i<policies.size();i++){
				selectedPolicies.add(policies.get(i));
		}
	}
	public int getCount() {
		
		// The null check here does not protect the constructor, whose initSelected call already
		// needs a non-null list.
		return policies!=null?policies.size():0;
	}

	public Object getItem(int position) {
		
		return policies!=null?policies.get(position):0;
	}

	public long getItemId(int position) {
		
		return policies!=null?policies.get(position).hashCode():0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		final PolicyCheckedListener policyCheckedListener;
		PersonalPolicyViewHolder holder = null;
		View view = null;
		PersonalPolicy policy=policies.get(index);
		if(convertView==null){
			holder = new PersonalPolicyViewHolder(this);
			view = inflater.inflate(R.layout.user_notice_set_policy_items, null);
			holder.productNameView = (TextView) view.findViewById(R.id.notice_policy_set_product_name);
			holder.selectCheckBox=(CheckBox) view.findViewById(R.id.notice_policy_set_check_box);
			holder.policyCodeView=(TextView) view.findViewById(R.id.notice_policy_set_policy_code);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (PersonalPolicyViewHolder) view.getTag();
		}
		
		// A fresh listener is made on every bind so the check box acts on the index this row now
		// shows, not on the index it showed before recycling.
		policyCheckedListener = new PolicyCheckedListener(this,index);
		// Removing the old listener first stops setChecked from firing it and adding or removing a
		// policy while the row is merely being restored.
		holder.selectCheckBox.setOnCheckedChangeListener(null);
		// The checked state comes from contains, so it follows the equals of PersonalPolicy.
		holder.selectCheckBox.setChecked(selectedPolicies.contains(policy));
		holder.selectCheckBox.setOnCheckedChangeListener(policyCheckedListener);
		holder.productNameView.setText(policy.getProductName());
		//可选的保单
		holder.policyCodeView.setText(policy.getPolicyCode());	
		return view;
	}

}
