/*
 * Lists companies by their other-company name, one company_item row each, and reuses rows through
 * a CompanyHolder tag. A null list counts as empty: getCount returns 0, so the list asks for no
 * rows.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.CompanyPo;

import java.util.List;

public class CompanyAdapter extends BaseAdapter {

	private Context		context;
	private List<CompanyPo> companys;

	public CompanyAdapter(Context context, List<CompanyPo> companys) {
		this.context = context;
		this.companys = companys;
	}

	@Override
	public int getCount() {
		// The null checks here and in the next two methods let the adapter exist before any
		// company list has been supplied.
		return companys != null ? companys.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return companys != null ? companys.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// -1 is the id returned when there is no list; with a count of 0 the list does not ask for
		// it.
		return companys != null ? companys.get(position).hashCode() : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CompanyHolder holder;
		if (view == null) {
			holder = new CompanyHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.company_item, null);
			holder.nameText = (TextView) view.findViewById(R.id.name_text);
			view.setTag(holder);
		} else {
			holder = (CompanyHolder) view.getTag();
		}

		// Reads the list without a null check, because getView is reached only when getCount is
		// above 0.
		holder.nameText.setText(companys.get(position).getOtherCompanyName());
		return view;
	}

}
