/*
 * Covers the address pickers and the job search. Each picker test installs the asset databases,
 * opens a picker, waits for its lists to fill, clicks rows by their text, and reads the result
 * code and extras the picker finishes with. The gift-activation case passes the picker's result
 * back into ActivatePolicyActivity with receiveResult, then checks the area text and tag. The
 * search case runs SearchResultsActivity on an ACTION_SEARCH intent, then reads the recent query
 * back from the suggestions content provider.
 */
package com.talrolix.misp.csp.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.gift.ActivatePolicyActivity;
import com.talrolix.misp.csp.ui.more.OwnerSetActivity;
import com.talrolix.misp.csp.widget.AddressActivity;
import com.talrolix.misp.csp.widget.ShortAddress2Activity;
import com.talrolix.misp.csp.widget.ShortAddressActivity;
import com.talrolix.misp.csp.widget.job.SearchResultsActivity;

/** Job 11: the address pickers on the shipped misp.db, and the job search with its recent suggestions. */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest extends HomeTestSupport {

	@Test
	public void shortAddressPickerReturnsProvinceAndCity() throws Exception {
		// The pickers read their areas from the installed database files, so these must be in
		// place before the activity starts.
		installDatabases();
		// as the self-service forms open it
		final ShortAddressActivity a = start(ShortAddressActivity.class, new Intent(context(), ShortAddressActivity.class));
		final ListView provinces = (ListView) a.findViewById(R.id.province_list);
		waitUntil(() -> rowCount(provinces) > 0);
		// Picking a province fills the city list, which the next wait polls for.
		clickRow(provinces, rowWith(provinces, "广东省"));
		final ListView cities = (ListView) a.findViewById(R.id.city_list);
		waitUntil(() -> rowCount(cities) > 0);
		assertFalse(rowTexts(cities).toString().contains("佛山市")); // only cities with a branch office
		clickRow(cities, rowWith(cities, "深圳市"));
		assertTrue(a.isFinishing());
		// The picker finishes with result code 101, the text "广东省 深圳市" and area id 440300.
		assertEquals(101, shadowOf(a).getResultCode());
		assertEquals("广东省 深圳市", shadowOf(a).getResultIntent().getStringExtra("addName"));
		assertEquals("440300", shadowOf(a).getResultIntent().getStringExtra("addAreaId"));

		// the bank-account forms' picker reads the pay areas
		final ShortAddress2Activity b = start(ShortAddress2Activity.class, new Intent(context(), ShortAddress2Activity.class));
		final ListView payProvinces = (ListView) b.findViewById(R.id.address2_city); // the first level
		waitUntil(() -> rowCount(payProvinces) > 0);
		clickRow(payProvinces, rowWith(payProvinces, "江苏省"));
		final ListView payCities = (ListView) b.findViewById(R.id.address2_province);
		// Waits for exactly two cities, the same count that findAllCitysByProvinceId2("320000")
		// returns.
		waitUntil(() -> rowCount(payCities) == 2);
		clickRow(payCities, rowWith(payCities, "苏州市"));
		assertEquals(101, shadowOf(b).getResultCode());
		assertEquals("320500", shadowOf(b).getResultIntent().getStringExtra("addAreaId"));
	}

	@Test
	public void addressPickerReturnsTheDistrict() throws Exception {
		installDatabases();
		// the gift activation's area field, as a logged-out user fills it
		ActivatePolicyActivity gift = start(ActivatePolicyActivity.class, new Intent().putExtra("isLogn", false));
		gift.findViewById(R.id.tv_area).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(gift).getNextStartedActivityForResult();
		final AddressActivity a = start(AddressActivity.class, asked.intent);
		final ListView provinces = (ListView) a.findViewById(R.id.address_city);
		waitUntil(() -> rowCount(provinces) > 0);
		clickRow(provinces, rowWith(provinces, "广东省"));
		final ListView cities = (ListView) a.findViewById(R.id.address_province);
		// Three cities under "广东省", unfiltered, so "佛山市" is included here.
		waitUntil(() -> rowCount(cities) == 3);
		clickRow(cities, rowWith(cities, "广州市")); // opens its districts
		// The same list now shows the districts of "广州市"; picking "天河区" finishes the picker.
		clickRow(cities, rowWith(cities, "天河区"));
		assertTrue(a.isFinishing());
		// Hands the picker's result back as the system would on return.
		shadowOf(gift).receiveResult(asked.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		assertEquals("广东省 广州市 天河区", text(gift, R.id.tv_area));
		// The area id is kept in the view's tag alongside the shown name.
		assertEquals("440106", gift.findViewById(R.id.tv_area).getTag());
	}

	@Test
	public void jobSearchListsMatchesAndKeepsTheQuery() throws Exception {
		loginSeedUser();
		// A search intent for "人员", with an empty APP_DATA bundle.
		Intent search = new Intent(Intent.ACTION_SEARCH).setClass(context(), SearchResultsActivity.class)
				.putExtra(SearchManager.QUERY, "人员").putExtra(SearchManager.APP_DATA, new Bundle());
		final SearchResultsActivity a = start(SearchResultsActivity.class, search);
		final ListView list = (ListView) a.findViewById(R.id.job_cate_search_result_list);
		// Two jobs match "人员": "内勤人员" and "外勤人员".
		waitUntil(() -> rowCount(list) == 2);
		clickRow(list, rowWith(list, "外勤人员"));
		Intent picked = nextStarted(a);
		assertEquals(OwnerSetActivity.class.getName(), picked.getComponent().getClassName());
		// Picking a job opens OwnerSetActivity with that job's code.
		assertEquals("0001002", picked.getStringExtra("jobCode"));
		// the recent query is saved on a background thread
		Uri suggestions = Uri.parse("content://com.talrolix.misp.csp.widget.job.SearchSuggestionImpl/suggestions");
		// Polls the provider until a row appears, then queries again to read the stored query
		// text.
		waitUntil(() -> context().getContentResolver().query(suggestions, null, null, null, null).getCount() > 0);
		Cursor recent = context().getContentResolver().query(suggestions, null, null, null, null);
		assertTrue(recent.moveToFirst());
		assertEquals("人员", recent.getString(recent.getColumnIndex("query")));
	}

}
