/*
 * Lists coupon log entries. getView reuses rows through a CouponViewHolder kept in each row's tag
 * and formats dates as yyyy-MM-dd. typeCode decides which person, phone and date each row shows.
 * updateData replaces the list and typeCode together before notifyDataSetChanged, so every visible
 * row is redrawn in the new mode.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrolix.android.util.StringUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.CouponLogVO;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @Filename : CouponLogAdapter.java
 * @Description : 优惠券列表展示adapter
 */
public class CouponLogAdapter extends BaseAdapter {

	private Context context;
	private List<CouponLogVO> coupons;
	/**
	 * Holds the holder of the row most recently bound; it is reassigned at the start of each
	 * getView call and only read within that call.
	 */
	private CouponViewHolder viewHolder;
	private LayoutInflater inflater;
	/**
	 * Chooses between the activation layout of a row and the recipient layout of a row. It must
	 * not be null, since getView calls equals on it.
	 */
	private String typeCode;

	public CouponLogAdapter(Context context, List<CouponLogVO> coupons, String typeCode) {

		this.context = context;
		this.coupons = coupons;
		this.typeCode = typeCode;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void updateData(List<CouponLogVO> coupons, String typeCode) {

		this.coupons = coupons;
		this.typeCode = typeCode;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return (null != coupons ? coupons.size() : 0);
	}

	@Override
	public Object getItem(int position) {

		return (null != coupons ? coupons.get(position) : 0);
	}

	@Override
	public long getItemId(int position) {

		// The id comes from the item's hashCode, so two items that are equal under equals get the
		// same id.
		return coupons.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row gets its views looked up once and stored as its tag; the else branch reads
		// that same holder back from a recycled row.
		if (null == convertView) {
			viewHolder = new CouponViewHolder(this);
			convertView = this.inflater.inflate(R.layout.include_coupon_item, null);
			viewHolder.sendTimeView = (TextView)convertView.findViewById(R.id.coupon_send_time);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.coupon_name);
			viewHolder.phoneView = (TextView)convertView.findViewById(R.id.coupon_phone);
			viewHolder.endTimeView = (TextView)convertView.findViewById(R.id.coupon_end_time);
			viewHolder.labelView = (TextView)convertView.findViewById(R.id.coupon_phone_label);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CouponViewHolder)convertView.getTag();
		}
		CouponLogVO couponVO = coupons.get(position);

		// A new formatter is built on every bind. It uses the device's default locale and time
		// zone, so an instant near midnight can show a different day on another device.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		viewHolder.sendTimeView.setText(format.format(couponVO.getSendTime()));
		// When typeCode is exactly "0058", the row shows the activation name, the masked
		// activation number and the activation time under the label "激活时间:". Any other code shows
		// the recipient name, the masked phone and the end time under "失效时间:". The label is set on
		// every bind because a recycled row may carry the other mode's text.
		if (typeCode.equals("0058")) {
			viewHolder.phoneView.setText(StringUtils.maskPhone(couponVO.getActivationNumber()));
			viewHolder.nameView.setText(couponVO.getActivationName());
			viewHolder.endTimeView.setText(format.format(couponVO.getActivationTime()));
			viewHolder.labelView.setText("激活时间:");
		} else {
			viewHolder.nameView.setText(couponVO.getSendToName());
			viewHolder.phoneView.setText(StringUtils.maskPhone(couponVO.getSendToPhone()));
			viewHolder.endTimeView.setText(format.format(couponVO.getEndTime()));
			viewHolder.labelView.setText("失效时间:");
		}

		return convertView;
	}
}
