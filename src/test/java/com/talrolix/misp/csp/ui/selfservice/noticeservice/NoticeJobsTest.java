package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest extends SelfServiceTestSupport {

	@Test
	public void opensANoticeLetterByTypeYearAndPolicy() throws Exception {
		NoticeServiceListAcitivty types = Robolectric.buildActivity(NoticeServiceListAcitivty.class).setup().get();
		ListView tl = (ListView) types.findViewById(R.id.listview);
		waitUntil(() -> tl.getAdapter() != null && rowWith(tl, "续期缴费通知书") >= 0);
		assertTrue(rowText(tl, rowWith(tl, "续期缴费通知书")).contains("(3)"));
		clickRow(tl, rowWith(tl, "续期缴费通知书"));

		PolicyYearCheckActivity years = Robolectric.buildActivity(PolicyYearCheckActivity.class, next(types)).setup().get();
		ListView pl = (ListView) years.findViewById(R.id.listview);
		waitUntil(() -> pl.getAdapter() != null && rowWith(pl, "少儿教育金") >= 0); // the latest year, 2016
		years.findViewById(R.id.right_text).performClick();
		clickRow((ListView) dialogView(R.id.listView), 0); // 2015
		waitUntil(() -> rowWith(pl, "少儿教育金") < 0 && rowWith(pl, "健康重疾险") >= 0);
		clickRow(pl, rowWith(pl, "健康重疾险"));

		NoticeDetailsListActivyty letters = Robolectric.buildActivity(NoticeDetailsListActivyty.class, next(years)).setup().get();
		ListView ll = (ListView) letters.findViewById(R.id.listview);
		waitUntil(() -> ll.getAdapter() != null && rowWith(ll, "2015-12-01") >= 0);
		assertEquals(1, ll.getAdapter().getCount() - ll.getHeaderViewsCount() - ll.getFooterViewsCount());
		clickRow(ll, 0);
		Intent browser = next(letters);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		String url = browser.getDataString();
		assertTrue(url, url.contains("/mcp/servlet/noticeServlet?") && url.contains("N1001") && url.contains("2015"));

		// From a push message: the letter its newsId names.
		Intent push = new Intent(context(), NoticeDetailsListActivyty.class).putExtra("newsId", "9001");
		NoticeDetailsListActivyty pushed = Robolectric.buildActivity(NoticeDetailsListActivyty.class, push).setup().get();
		ListView pl2 = (ListView) pushed.findViewById(R.id.listview);
		waitUntil(() -> pl2.getAdapter() != null && rowWith(pl2, "2016-12-01") >= 0);
	}
}
