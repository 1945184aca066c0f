/*
 * Keeps PersonalPolicyAdapter.selectedPolicies in step with one row's check box, bound to the
 * position it was created for. Checking the box adds the policy at that position. Unchecking
 * removes one equal entry when the list is non-empty.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.CompoundButton;

class PolicyCheckedListener implements CompoundButton.OnCheckedChangeListener  {
	final PersonalPolicyAdapter adapter;
	private final int position;
	
	PolicyCheckedListener(PersonalPolicyAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
		PersonalPolicyAdapter.selectedPolicies.add(adapter.policies.get(position));
		}
		else
			if(PersonalPolicyAdapter.selectedPolicies.size()>0){
				// remove(Object) deletes only the first element equal to the policy and does
				// nothing if none is present.
				PersonalPolicyAdapter.selectedPolicies.remove(adapter.policies.get(position));
			}
	}

}
