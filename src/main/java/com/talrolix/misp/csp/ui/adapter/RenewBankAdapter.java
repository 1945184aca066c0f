/*
 * Lists bank accounts for renewal payment with icon, name, masked account number, description and
 * a check box for the selected row. The selection is one index, replaced with the list through
 * setData, which also notifies the list view. Each bind sets the check box from that index and
 * hides the separate select icon.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBankItemVO;

import java.util.List;

/**
 * 功能：续期银行Adapter
 */
public class RenewBankAdapter extends BaseAdapter {

	private Context context;
	private List<RenewBankItemVO> banks;
	/**
	 * -1 matches no position, so no box is checked until setData supplies an index.
	 */
	private int selectedIndex = -1;

	public RenewBankAdapter(Context context, List<RenewBankItemVO> banks) {
		this.context = context;
		this.banks = banks;
	}

	public void setData(List<RenewBankItemVO> banks, int selectedIndex) {
		this.banks = banks;
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (banks != null && banks.size() > 0) ? banks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (banks != null && banks.size() > 0) ? banks.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they shift when rows are reordered.
		return (banks != null && banks.size() > 0) ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder is built only on inflation, but the tag is read back below on both paths.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.renew_bank_item, null);
			RenewBankHolder holder = new RenewBankHolder(this);
			holder.bankIcon = (ImageView) convertView.findViewById(R.id.bank_icon);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.bank_select_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.bank_name);
			holder.accountText = (TextView) convertView.findViewById(R.id.bank_code);// 卡号
			holder.descText = (TextView) convertView.findViewById(R.id.bank_desc);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.radiochk);
			holder.checkBox.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		}
		RenewBankHolder holder = (RenewBankHolder) convertView.getTag();
		// getItem gives Integer 0 only for an empty list, and the list view asks no positions
		// then, so this cast sees RenewBankItemVO values.
		RenewBankItemVO bankItem = (RenewBankItemVO) getItem(position);
		holder.accountText.setVisibility(View.VISIBLE);
		holder.selectIcon.setVisibility(View.GONE);
		// Only the row whose position equals selectedIndex is checked.
		holder.checkBox.setChecked(position == selectedIndex);
		// Integer.valueOf throws NumberFormatException on a non-numeric or null code. Codes not
		// listed show no icon.
		switch (Integer.valueOf(bankItem.getCoreBankCode())) {

		case 1002:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1002);
			break;
		case 1003:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1003);
			break;
		case 1004:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1004);
			break;
		case 1005:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1005);
			break;
		case 1009:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1009);
			break;
		case 1014:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1014);
			break;
		case 1015:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_1015);
			break;
		case 2001:
			holder.bankIcon.setImageResource(R.drawable.renew_bank_icon_2001);
			break;
		default:
			holder.bankIcon.setImageDrawable(null);
			break;
		}
		// Keeps the last four characters, e.g. "123456789" becomes "**** **** 6789".
		String accountCode = "**** **** " + bankItem.getBankAccount().substring(bankItem.getBankAccount().length() - 4);
		holder.nameText.setText(bankItem.getBankCodeName());
		holder.accountText.setText(accountCode);
		holder.descText.setVisibility(View.VISIBLE);
		holder.descText.setText(bankItem.getDesc());

		return convertView;
	}

}
