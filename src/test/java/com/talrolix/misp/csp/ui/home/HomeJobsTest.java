/*
 * Runs home-tab jobs on HomePage2Activity and the phone top-up screen. Each test starts logged out
 * through HomeTestSupport, and the RealTabs shadows make tab activities start for real. Each test
 * waits with waitUntil for background loads from the backend Store, then drives views and reads
 * the started intents, dialogs and toasts. Where a job writes data, the result is checked in the
 * Store.
 */
package com.talrolix.misp.csp.ui.home;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.PromotionsVO;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.home.product.PromotionListActivity;
import com.talrolix.misp.csp.ui.more.LoginActivity;

import stub.backend.Store;

/** Jobs of the home tab: banner (1), flash sale (5), points for a phone top-up (10). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Tabs.class, RealTabs.NoSandbox.class })
public class HomeJobsTest extends HomeTestSupport {

	@Test
	public void bannerShowsPromotionsAndOpensThem() throws Exception {
		final HomePage2Activity home = start(HomePage2Activity.class, null);
		final ViewGroup pager = (ViewGroup) home.findViewById(R.id.fg_home_viewpager);
		// The banner counts as loaded once the first page holds a bitmap 120 pixels wide; until
		// then the pager may hold no image.
		waitUntil(() -> pager.getChildCount() > 0 && ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap().getWidth() == 120);
		assertEquals(3, ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
		List<String> opened = new ArrayList<String>();
		// Clicks every page and records the class each click opens, adding the promotion title
		// when a PromotionsVO extra is present.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
			Intent in = nextStarted(home);
			PromotionsVO p = (PromotionsVO) in.getSerializableExtra("promotion_id");
			opened.add(in.getComponent().getClassName() + (p == null ? "" : ":" + p.getTitle()));
		}
		// banner 501 opens its detail; 502 is a web page that needs a login first
		assertTrue(opened.toString(), opened.contains(PromotionListActivity.class.getName() + ":新春特惠"));
		assertTrue(opened.toString(), opened.contains(LoginActivity.class.getName()));
	}

	/** With no promotions at all, coming back to the home page still works. */
	@Test
	public void homeResumesWithNoPromotions() throws Exception {
		loginSeedUser();
		// Clearing the promotions before start gives the adapter an empty list, and
		// pause().resume() then runs the resume path with zero promotions.
		Store.current().list("promotions").clear();
		final org.robolectric.android.controller.ActivityController<HomePage2Activity> home = startController(HomePage2Activity.class, null);
		waitUntil(() -> home.get().adapter != null);
		home.pause().resume();
		assertEquals(0, home.get().adapter.getPromotionCount());
	}

	@Test
	public void flashSaleOffersAdditionalPremiumToPolicyHolder() throws Exception {
		loginSeedUser();
		final HomePage2Activity home = start(HomePage2Activity.class, null);
		waitUntil(() -> home.adapter != null);
		// "热销推荐" opens a dialog, and its "新投保" option leads to the detail screen for product 102.
		clickText(home, "热销推荐");
		waitUntil(() -> dialog() != null && withText(dialog(), "新投保") != null);
		withText(dialog(), "新投保").performClick();
		Intent in = nextStarted(home);
		assertEquals(NewProductDetailsActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(102L, in.getLongExtra("productId", -1));
	}

	@Test
	public void pointsBuyPhoneTopUp() throws Exception {
		loginSeedUser();
		final PointsForTelephoneChargesActivity a = start(PointsForTelephoneChargesActivity.class, null);
		final TextView type = (TextView) a.findViewById(R.id.pfc_type);
		// The screen first shows "10元话费" and fills the phone field with the logged-in user's
		// number.
		waitUntil(() -> "10元话费".equals(type.getText().toString()));
		assertEquals("13800000001", ((TextView) a.findViewById(R.id.pfc_phone_et)).getText().toString());
		a.findViewById(R.id.pfc_ll_type).performClick();
		ListView options = (ListView) dialog().findViewById(R.id.listView);
		// The type list has three options; row 1 is "30元话费", which replaces the shown type.
		assertEquals(3, rowCount(options));
		clickRow(options, 1);
		assertEquals("30元话费", type.getText().toString());
		// A seven-digit number fails validation with the toast, while an eleven-digit number leads
		// to a confirmation dialog naming the number and the amount.
		type(a, R.id.pfc_phone_et, "1390000");
		clickText(a, "确定");
		assertEquals("请您正确填写红色字体标记的内容", toast());
		type(a, R.id.pfc_phone_et, "13900000009");
		clickText(a, "确定");
		assertTrue(texts(dialog()).contains("13900000009 充值 30元话费"));
		dialog().findViewById(R.id.ok).performClick();
		waitUntil(() -> a.isFinishing());
		assertEquals("充值请求提交成功,请留意短信通知,并且关注积分变化", toast());
		Map<String, Object> user = Store.current().find("users", "userId", 1);
		// After the top-up the seeded user's points stand at 20 in the Store.
		assertEquals(20L, ((Number) user.get("points")).longValue());
	}
}
