/*
 * Shows a list of bank accounts. Each row has a bank icon chosen from the account's bank code, the
 * bank name, and the account number with all but its last four characters hidden. getView inflates
 * a row only when no recycled view is given, keeps the row's child views in a CheckImageHolder
 * stored as the view's tag, and then rebinds every field for the requested position.
 * updateAccounts swaps the list and calls notifyDataSetChanged, so the list asks getCount and
 * getView again. A null list counts as zero rows.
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
import com.talrolix.misp.csp.ps.vo.AccountInfo;

import java.util.List;

/**
 * 简单的银行账户列表用Adapter!
 */

public class AccountInfoAdapter extends BaseAdapter {

	/**
	 * Held by reference as passed in, with no copy made, so the caller's edits to the list appear
	 * only after notifyDataSetChanged runs.
	 */
	private List<AccountInfo> accounts;

	private Context context;

	public AccountInfoAdapter(Context context, List<AccountInfo> accounts) {
		this.context = context;
		this.accounts = accounts;
	}

	/**
	 * Replaces the whole list and triggers a redraw; passing null empties the view, because
	 * getCount then returns 0.
	 */
	public void updateAccounts(List<AccountInfo> accounts) {
		this.accounts = accounts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts == null ? 0 : accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return accounts == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflating and looking up child views happens only for a new row; a recycled row already
		// carries its holder in its tag, so scrolling does not repeat findViewById.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_pay_bank_check_item, null);
			CheckImageHolder holder = new CheckImageHolder(this);
			holder.bankIcon = (ImageView) convertView.findViewById(R.id.activity_paybankcheckitem_image);
			holder.checkImage = (ImageView) convertView.findViewById(R.id.activity_paybankcheckitem_checkimage);
			holder.periodText = (TextView) convertView.findViewById(R.id.activity_paybankcheckitem_period);
			holder.dateText = (TextView) convertView.findViewById(R.id.activity_paybankcheckitem_date);
			convertView.setTag(holder);
		}

		// The cast assumes a non-null list, which holds because getView is only asked for
		// positions below getCount.
		AccountInfo accountInfo = (AccountInfo) this.getItem(position);

		CheckImageHolder holder = (CheckImageHolder) convertView.getTag();

		// Visibility is reset on each bind because a recycled row may carry state from another
		// position: the second text is always shown and the check image always hidden in this
		// list.
		holder.dateText.setVisibility(View.VISIBLE);
		holder.checkImage.setVisibility(View.GONE);

		// 根据银行代码显示银行图标
		switch (Integer.valueOf(accountInfo.getBankCode())) {
			case 1002:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_gs);
				break;
			case 1003:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_abc);
				break;
			case 1004:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_bcb);
				break;
			case 1005:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_bcc);
				break;
			case 1006:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_cmsb);
				break;
			case 1007:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_sdb);
				break;
			case 1008:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_sh);
				break;
			case 1009:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_sh);
				break;
			case 1010:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_sxb);
				break;
			case 1012:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_gdb);
				break;
			case 1013:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_pab);
				break;
			case 1014:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_zgy);
				break;
			case 1015:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_czccb);
				break;
			case 1016:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_hx);
				break;
			case 1018:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_msb);
				break;
			case 1019:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_spdb);
				break;
			case 1020:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_bok);
				break;
			case 1021:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_bob);
				break;
			case 1022:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_bjb);
				break;
			case 1025:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_nb);
				break;
			case 1026:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_hxb);
				break;
			case 1111:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_jtb);
				break;
			case 1112:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_nyb);
				break;
			case 1113:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_qdb);
				break;
			case 1114:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_xib);
				break;
			case 1115:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_xyb);
				break;
			case 1119:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_scb);
				break;
			case 1120:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_zgyjjb);
				break;
			case 1122:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_djb);
				break;
			case 1125:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_fjb);
				break;
			case 1127:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_yt);
				break;
			case 1128:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_pufa);
				break;
			case 1130:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_hnb);
				break;
			case 1132:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_zsb);
				break;
			case 1133:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_jh);
				break;
			case 1135:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_ah);
				break;
			case 1137:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_hzb);
				break;
			case 1138:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_cqb);
				break;
			case 2001:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_zj_ulic);
				break;
			// Any code not listed, for example 1011 or 1017, gets the default icon. The bank code
			// must still be numeric text, since Integer.valueOf throws NumberFormatException
			// before any case is chosen.
			default:
				holder.bankIcon.setImageResource(R.drawable.bank_icon_default);
				break;
		}

		// Masks the account by keeping only its last four characters: "12345678" becomes "****
		// **** 5678". The account must have at least four characters, or substring gets a negative
		// start index and throws.
		String prefix = "**** **** ";
		String formatAccount = prefix + accountInfo.getBankAccount().substring(accountInfo.getBankAccount().length() - 4);
		// The bank name goes into periodText and the masked number into dateText.
		holder.periodText.setText(accountInfo.getBankName());
		holder.dateText.setText(formatAccount);

		return convertView;
	}

}
