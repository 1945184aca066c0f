package com.talrolix.misp.csp.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.dao.JobAddressDao;
import com.talrolix.misp.csp.dao.JobDao;
import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.po.JobPo;
import com.talrolix.misp.csp.ui.more.OwnerSetActivity;
import com.talrolix.misp.csp.widget.ShortAddress2Activity;
import com.talrolix.misp.csp.widget.ShortAddressActivity;
import com.talrolix.misp.csp.widget.job.SearchResultsActivity;

/** Job 11: the short address picker on the shipped misp.db, and the job search with its recent suggestions. */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest extends HomeTestSupport {

	static int rowWith(ListView list, String text) {
		List<String> rows = rows(list);
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).contains(text))
				return i;
		throw new AssertionError(text + " not in " + rows);
	}

	@Test
	public void shortAddressPickerReturnsProvinceAndCity() throws Exception {
		installDatabases();
		// as the self-service forms open it
		final ShortAddressActivity a = Robolectric.buildActivity(ShortAddressActivity.class, new Intent(context(), ShortAddressActivity.class)).setup().get();
		final ListView provinces = (ListView) a.findViewById(R.id.province_list);
		waitUntil(() -> rows(provinces).size() > 0);
		tapRow(provinces, rowWith(provinces, "广东省"));
		final ListView cities = (ListView) a.findViewById(R.id.city_list);
		waitUntil(() -> rows(cities).size() > 0);
		assertFalse(rows(cities).toString().contains("佛山市")); // only cities with a branch office
		tapRow(cities, rowWith(cities, "深圳市"));
		assertTrue(a.isFinishing());
		assertEquals(101, shadowOf(a).getResultCode());
		assertEquals("广东省 深圳市", shadowOf(a).getResultIntent().getStringExtra("addName"));
		assertEquals("440300", shadowOf(a).getResultIntent().getStringExtra("addAreaId"));

		// the bank-account forms' picker reads the pay areas
		final ShortAddress2Activity b = Robolectric.buildActivity(ShortAddress2Activity.class, new Intent(context(), ShortAddress2Activity.class)).setup().get();
		final ListView payProvinces = (ListView) b.findViewById(R.id.address2_city); // the first level
		waitUntil(() -> rows(payProvinces).size() > 0);
		tapRow(payProvinces, rowWith(payProvinces, "江苏省"));
		final ListView payCities = (ListView) b.findViewById(R.id.address2_province);
		waitUntil(() -> rows(payCities).size() == 2);
		tapRow(payCities, rowWith(payCities, "苏州市"));
		assertEquals(101, shadowOf(b).getResultCode());
		assertEquals("320500", shadowOf(b).getResultIntent().getStringExtra("addAreaId"));
	}

	@Test
	public void jobSearchListsMatchesAndKeepsTheQuery() throws Exception {
		loginSeedUser();
		Intent search = new Intent(Intent.ACTION_SEARCH).setClass(context(), SearchResultsActivity.class)
				.putExtra(SearchManager.QUERY, "人员").putExtra(SearchManager.APP_DATA, new Bundle());
		final SearchResultsActivity a = Robolectric.buildActivity(SearchResultsActivity.class, search).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.job_cate_search_result_list);
		waitUntil(() -> rows(list).size() == 2);
		tapRow(list, rowWith(list, "外勤人员"));
		Intent picked = next(a);
		assertEquals(OwnerSetActivity.class.getName(), picked.getComponent().getClassName());
		assertEquals("0001002", picked.getStringExtra("jobCode"));
		Cursor recent = context().getContentResolver().query(
				Uri.parse("content://com.talrolix.misp.csp.widget.job.SearchSuggestionImpl/suggestions"), null, null, null, null);
		assertTrue(recent.moveToFirst());
		assertEquals("人员", recent.getString(recent.getColumnIndex("query")));
	}

	static String names(List<?> pos) {
		StringBuilder sb = new StringBuilder();
		for (Object o : pos)
			sb.append(o instanceof AddressPo ? ((AddressPo) o).getAreaName() : ((JobPo) o).getJobDesc()).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void lookupQueriesOnTheShippedDatabases() throws Exception {
		installDatabases();
		JobAddressDao areas = JobAddressDao.getInstance(context());
		String provinces = names(areas.findAllProvinces());
		assertTrue(provinces, provinces.startsWith("直辖市 ") && provinces.endsWith(" 其他"));
		assertTrue(provinces, provinces.contains("广东省") && provinces.contains("浙江省"));
		assertFalse(provinces, provinces.contains("北京市"));
		assertEquals("广州市 深圳市 佛山市", names(areas.findAllCitysByProvinceId("440000")));
		// the short pickers offer only areas with a branch office
		assertFalse(names(areas.findAllProvincesHaveOrgan()).contains("浙江省"));
		assertEquals("广州市 深圳市", names(areas.findAllCitysByProvinceIdHaveOrgan("440000")));
		// top jobs by age, bounds included
		assertEquals("内勤人员 教师 出租车司机", names(JobDao.getInstance(context()).getTopJob(30)));
		assertEquals("学生 学龄前儿童", names(JobDao.getInstance(context()).getTopJob(6)));
		assertEquals("内勤人员 出租车司机 学生", names(JobDao.getInstance(context()).getTopJob(18)));
	}
}
