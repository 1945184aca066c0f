/*
 * Opens a notice letter by type, year and policy. The type list shows its count, and the year
 * dialog switches the policy list from the latest year to an earlier one. The single letter opens
 * as a browser view of the notice servlet URL. A second start with a newsId lists the letter that
 * id names.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest extends SelfServiceTestSupport {

	@Test
	public void opensANoticeLetterByTypeYearAndPolicy() throws Exception {
		NoticeServiceListAcitivty types = start(NoticeServiceListAcitivty.class, null);
		ListView tl = (ListView) types.findViewById(R.id.listview);
		waitUntil(() -> rowWith(tl, "续期缴费通知书") >= 0);
		// "(3)" is the letter count shown beside the type name.
		assertTrue(rowText(tl, rowWith(tl, "续期缴费通知书")).contains("(3)"));
		clickRow(tl, rowWith(tl, "续期缴费通知书"));

		PolicyYearCheckActivity years = start(PolicyYearCheckActivity.class, nextStarted(types));
		ListView pl = (ListView) years.findViewById(R.id.listview);
		waitUntil(() -> rowWith(pl, "少儿教育金") >= 0); // the latest year, 2016
		years.findViewById(R.id.right_text).performClick();
		clickRow((ListView) dialogView(R.id.listView), 0); // 2015
		// Switching the year must both drop the newer policy and show the older one, so the wait
		// checks both.
		waitUntil(() -> rowWith(pl, "少儿教育金") < 0 && rowWith(pl, "健康重疾险") >= 0);
		clickRow(pl, rowWith(pl, "健康重疾险"));

		NoticeDetailsListActivyty letters = start(NoticeDetailsListActivyty.class, nextStarted(years));
		ListView ll = (ListView) letters.findViewById(R.id.listview);
		waitUntil(() -> rowWith(ll, "2015-12-01") >= 0);
		// Only one letter is expected for that policy and year.
		assertEquals(1, rowCount(ll));
		clickRow(ll, 0);
		Intent browser = nextStarted(letters);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		String url = browser.getDataString();
		// The URL must carry both the letter id and the chosen year.
		assertTrue(url, url.contains("/mcp/servlet/noticeServlet?") && url.contains("N1001") && url.contains("2015"));

		// From a push message: the letter its newsId names.
		Intent push = new Intent(context(), NoticeDetailsListActivyty.class).putExtra("newsId", "9001");
		NoticeDetailsListActivyty pushed = start(NoticeDetailsListActivyty.class, push);
		ListView pl2 = (ListView) pushed.findViewById(R.id.listview);
		waitUntil(() -> rowWith(pl2, "2016-12-01") >= 0);
	}
}
