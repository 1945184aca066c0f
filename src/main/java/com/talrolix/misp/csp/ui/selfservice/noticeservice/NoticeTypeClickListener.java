/*
 * Handles a tap on a notice type. It reads the row's NoticeTypeItemVO from the adapter and starts
 * PolicyYearCheckActivity with the type's name and id as the noticeTypeName and noticeTypeId
 * extras, which that screen reads in onCreate.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.notice.vo.NoticeTypeItemVO;

class NoticeTypeClickListener implements AdapterView.OnItemClickListener {
	final NoticeServiceListAcitivty serviceActivity;

	NoticeTypeClickListener(NoticeServiceListAcitivty serviceActivity) {
		this.serviceActivity = serviceActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		NoticeTypeItemVO data = (NoticeTypeItemVO) list.getAdapter()
				.getItem(position);

		Intent yearIntent = new Intent(serviceActivity,
				PolicyYearCheckActivity.class);
		yearIntent.putExtra("noticeTypeName", data.getNoticeTypeName());
		yearIntent.putExtra("noticeTypeId", data.getNoticeTypeId());
		serviceActivity.startActivity(yearIntent);

	}
}
