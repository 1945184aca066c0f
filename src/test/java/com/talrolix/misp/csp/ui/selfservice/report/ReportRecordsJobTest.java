/*
 * Checks the report list and detail for the logged-in user's stored report BA800001. It then
 * switches the login to user 2, who has no reports, and expects the list to show its empty view.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ReportRecordsJobTest extends SelfServiceTestSupport {

	@Test
	public void listsReportsAndShowsOne() throws Exception {
		ReportListActivity list = start(ReportListActivity.class, null);
		ListView lv = (ListView) list.findViewById(R.id.report_list_list);
		// The list loads asynchronously, so rows are found by report number.
		waitUntil(() -> rowWith(lv, "BA800001") >= 0);
		assertTrue(rowText(lv, rowWith(lv, "BA800001")).contains("意外"));
		clickRow(lv, rowWith(lv, "BA800001"));
		ReportDetailActivity detail = start(ReportDetailActivity.class, nextStarted(list));
		waitUntil(() -> "BA800001".equals(text(detail, R.id.report_detail_report_no)));
		// The ID number is shown masked.
		assertEquals("1101**********0010", text(detail, R.id.report_detail_certi_no));
		assertEquals("痊愈", text(detail, R.id.report_detail_accident_status));
		assertEquals("下楼时摔伤右脚", text(detail, R.id.report_detail_accident_sum));

		// Another user, with no reports: the empty view.
		server.store().find("users", "userId", 2).put("userToken", "token2");
		// The login state, the saved user info and the server's users record all share token2, so
		// the next list is fetched for user 2.
		com.talrolix.android.net.cache.UserSettings.saveLoginState(context(), "2", true);
		com.talrolix.android.net.cache.UserSettings.saveUserInfo(context(), "13900000002", "token2", "李华");
		ReportListActivity empty = start(ReportListActivity.class, null);
		waitUntil(() -> empty.findViewById(R.id.report_list_empty_view).getVisibility() == View.VISIBLE);
	}
}
