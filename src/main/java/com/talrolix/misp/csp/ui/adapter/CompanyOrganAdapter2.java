/*
 * Feeds a list view with one row per company organ taken from the list inside a CompanyOrgansVo,
 * showing each organ's abbreviated name. A row view is inflated only when none is offered for
 * reuse, and a CompanyOrganHolder kept in its tag carries the looked-up TextView so recycled rows
 * skip the lookup.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.CompanyOrganVo;
import com.talrolix.misp.csp.user.vo.CompanyOrgansVo;

public class CompanyOrganAdapter2 extends BaseAdapter {
	Context context;
	CompanyOrgansVo companyOrgans;

	public CompanyOrganAdapter2(Context context, CompanyOrgansVo companyOrgans) {
		this.context = context;
		this.companyOrgans = companyOrgans;
	}

	@Override
	public int getCount() {
		// Both companyOrgans and its inner list must be non-null whenever the list view asks for a
		// count.
		return companyOrgans.getListCompanyOrganVo().size();
	}

	@Override
	public Object getItem(int position) {
		return companyOrgans.getListCompanyOrganVo().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are each item's hashCode, so they follow however CompanyOrganVo defines it.
		return companyOrgans.getListCompanyOrganVo().get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyOrganHolder holder;
		if (convertView == null) {
			holder = new CompanyOrganHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.company_organ_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.company_organ_name);
			convertView.setTag(holder);
		} else {
			holder = (CompanyOrganHolder) convertView.getTag();
		}
		
		// Every occurrence of the literal "(汇总)" is stripped, so "A(汇总)" shows as "A"; a null
		// abbreviated name throws here.
		holder.nameText.setText(((CompanyOrganVo) companyOrgans.getListCompanyOrganVo().get(position)).getAbbrName().replace("(汇总)", ""));
		return convertView;
	}
}
