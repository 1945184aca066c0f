/*
 * Drives the About us screens and the join application through Robolectric against the backend
 * data held in Store, checking both what the screens show and what Store records. Screens are
 * reached with next, which only starts the screen the previous one actually asked for, so a wrong
 * navigation fails at once. joinCompany keeps the join screen in an ActivityController so the
 * chosen office can be handed back to that same open screen as a new Intent.
 */
package com.talrolix.misp.csp.ui.more.organ;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.more.MoreLabelActivity;
import com.talrolix.misp.csp.ui.more.MoreTestSupport;

import stub.backend.Store;

/** About us, history impressions and joining the company, from the More tab on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrganJobsTest extends MoreTestSupport {

	/** About us: version, the version check against the stand-in, company profile and terms pages. */
	@Test
	public void aboutUs() throws Exception {
		// IS_LAST_VERSION is a static flag set to true by reflection before the About us screen is
		// built, so the screen first shows the up-to-date status; the later version check replaces
		// that status.
		java.lang.reflect.Field last = Class.forName("com.talrolix.android.system.version.VersionMannger").getDeclaredField("IS_LAST_VERSION");
		last.setAccessible(true);
		last.set(null, true);
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "关于我们");
		// next throws an AssertionError if the More screen started anything other than
		// AboutUsActivity.
		AboutUsActivity about = next(more, AboutUsActivity.class);
		assertEquals("1.0", text(about, R.id.about_us_version_label));
		assertEquals("已是最新版本", text(about, R.id.about_us_version_status));
		((View) about.findViewById(R.id.about_us_version_status).getParent()).performClick();
		// The new-version alert only appears after the check returns, so the test polls for an
		// alert with that title instead of reading the latest dialog at once.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "检测到新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog text must equal the description stored under the version settings, which ties
		// the dialog to backend data.
		assertEquals(Store.current().settings("version").get("description"), shadowOf(alert).getMessage().toString());
		// A fresh About us screen reads the outcome of the check, so its status now reads as a new
		// version instead of up to date.
		about = start(AboutUsActivity.class, null);
		assertEquals("检测到新版本", text(about, R.id.about_us_version_status));
		clickText(about, "公司简介");
		CompanyProfileActivity profile = next(about, CompanyProfileActivity.class);
		// Both pages are WebViews, and only the last URL each one loaded is compared, not the page
		// content.
		assertEquals("http://127.0.0.1:18080/mcp/csp/about.html", shadowOf((WebView) profile.findViewById(R.id.more_company_profile_wv)).getLastLoadedUrl());
		clickText(about, "用户协议");
		UserAgreementActivity terms = next(about, UserAgreementActivity.class);
		assertEquals("http://127.0.0.1:18080/mcp/csp/terms.html", shadowOf((WebView) terms.findViewById(R.id.more_user_agreement_wv)).getLastLoadedUrl());
	}

	/** History impressions: titles from 0049, each picture loaded by its id. */
	@Test
	public void historyImpressions() throws Exception {
		AboutUsActivity about = start(AboutUsActivity.class, null);
		clickText(about, "历史印象");
		HistoryImpressionActivity history = next(about, HistoryImpressionActivity.class);
		final GridView grid = (GridView) history.findViewById(R.id.more_history_impression_grid_view);
		// getView(1, ...) below builds the second item directly, so the adapter must exist and
		// hold two items first.
		waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals("2015 中秋", ((TextView) row.findViewById(R.id.item_loading_history_title)).getText().toString());
		// The picture arrives after the title, so the row is rebuilt on each poll until its
		// drawable is a bitmap 120 pixels wide.
		waitUntil(() -> {
			ImageView pic = (ImageView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_loading_history_pic);
			return ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == 120;
		});
	}

	/** Apply to join: opened from About us, a branch and its office picked, the application sent. */
	@Test
	public void joinCompany() throws Exception {
		// Logging in first lets the join screen fill the name and phone from the account, and both
		// are asserted below.
		logInAs("13900000002", "qwe456");
		AboutUsActivity about = start(AboutUsActivity.class, null);
		clickText(about, "加入Acme");
		// A controller is used instead of start so that the same JoinUlicActivity stays alive and
		// newIntent can deliver the picked office to it later.
		ActivityController<JoinUlicActivity> joinCtl = startController(JoinUlicActivity.class, nextStarted(about));
		final JoinUlicActivity join = joinCtl.get();
		waitUntil(() -> "李华".equals(text(join, R.id.more_join_ulic_name)));
		assertEquals("13900000002", text(join, R.id.more_join_ulic_phone));
		join.findViewById(R.id.more_join_ulic_organ_layout).performClick();
		JoinOrganizationActivity branches = next(join, JoinOrganizationActivity.class);
		final ListView list = (ListView) branches.findViewById(R.id.more_join_orgization_listview);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals("北京分公司", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.company_organ_name)).getText().toString());
		clickRow(list, 0);
		OrganizationDetailsAtivity offices = next(branches, OrganizationDetailsAtivity.class);
		final ListView list2 = (ListView) offices.findViewById(R.id.more_organization_details_list_view);
		waitUntil(() -> list2.getAdapter() != null);
		clickRow(list2, 1);
		// The Intent the office screen started is handed to the open join screen through
		// newIntent, and that is how the organ text becomes the office name.
		joinCtl.newIntent(nextStarted(offices));
		assertEquals("海淀营销部", text(join, R.id.more_join_ulic_organ_text));
		clickText(join, "提交申请");
		waitUntil(join::isFinishing);
		assertEquals("加入Acme申请成功!", toast());
		// The ids are compared as strings, so a record holding them as numbers would fail these
		// checks.
		Map<String, Object> rec = Store.current().find("joinRecords", "userId", 2);
		assertEquals("10", rec.get("organId"));
		assertEquals("1002", rec.get("subOrganId"));
	}
}
