/*
 * Drives the product screens: the promotion list, the paged category list and its empty case, the
 * hot-sell list, product details, purchase qualification, and where the buy button leads. Each
 * test starts a screen from an Intent and waits for its asynchronous content with waitUntil. It
 * then clicks and checks the Intent that screen started next. productOf reads the product name
 * from that Intent, details opens a details screen once its reply has arrived, and favourite looks
 * up the Store. Tests that favourite or buy call loginSeedUser first, so the Store records and
 * share links belong to user 1.
 */
package com.talrolix.misp.csp.ui.home.product;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ProductVO;
import com.talrolix.misp.csp.product.vo.PromotionsVO;
import com.talrolix.misp.csp.ui.home.HomeTestSupport;
import com.talrolix.misp.csp.ui.insure.InsuranceNoticeActivity;
import com.talrolix.misp.csp.ui.insure.risk.RiskAssessmentActivity;

import stub.backend.Store;

/** Jobs 2–4, 6, 7: promotion detail, category list, hot sell, product details, purchase qualification. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends HomeTestSupport {

	/**
	 * Casts the "product_vo" extra to ProductVO; if the extra is absent the cast yields null and
	 * getName throws a NullPointerException.
	 */
	static String productOf(Intent in) {
		return ((ProductVO) in.getSerializableExtra("product_vo")).getName();
	}

	/**
	 * Returns only after detailResponse is set, so a caller's click on the buy button acts on the
	 * loaded reply rather than on a screen still waiting for it.
	 */
	static NewProductDetailsActivity details(long productId) throws Exception {
		Intent in = new Intent(context(), NewProductDetailsActivity.class).putExtra("productId", productId);
		final NewProductDetailsActivity a = start(NewProductDetailsActivity.class, in);
		waitUntil(() -> a.detailResponse != null);
		return a;
	}

	@Test
	public void promotionDetailListsItsProducts() throws Exception {
		// Only the id and title are set; the whole object is passed as a serializable extra under
		// "promotion_id".
		PromotionsVO banner = new PromotionsVO(); // as the home banner hands it on
		banner.setPromotionsId(501);
		banner.setTitle("新春特惠");
		Intent in = new Intent(context(), PromotionListActivity.class).putExtra("promotion_id", banner);
		final PromotionListActivity a = start(PromotionListActivity.class, in);
		final ListView list = (ListView) a.findViewById(R.id.promotion_product_list_view);
		// The product rows arrive asynchronously, so the list is polled until it has at least one
		// row.
		waitUntil(() -> rowCount(list) > 0);
		// The notice is looked up through the list, so it sits inside the list's own views rather
		// than elsewhere on the screen.
		assertEquals("活动期间投保指定产品享九折优惠", ((TextView) list.findViewById(R.id.promotion_notice_text)).getText().toString());
		List<String> rows = rowTexts(list);
		assertTrue(rows.get(0).contains("安心意外险") && rows.get(1).contains("健康重疾险"));
		// Row 1 is the second product, so the Intent started next must carry that product.
		clickRow(list, 1);
		assertEquals("健康重疾险", productOf(nextStarted(a)));
	}

	@Test
	public void categoryListPagesAndEmptyCategoryShowsText() throws Exception {
		Intent in = new Intent(context(), PolicyListActivity.class).putExtra("product_type", "01");
		final PolicyListActivity a = start(PolicyListActivity.class, in);
		final ListView list = (ListView) a.findViewById(R.id.policy_list_listview);
		// The first page holds two products.
		waitUntil(() -> rowCount(list) == 2);
		// the user reaches the end of the first page
		AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) list;
		// First visible 0, visible count equal to total count: the last row is on screen; the idle
		// state that follows is what asks for the next page.
		scroll.onScroll(list, 0, list.getCount(), list.getCount());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The second page adds one product, taking the list from two rows to three.
		waitUntil(() -> rowCount(list) == 3);
		assertTrue(rowTexts(list).toString(), rowTexts(list).get(2).contains("综合意外险"));
		clickRow(list, 2);
		assertEquals("综合意外险", productOf(nextStarted(a)));

		in = new Intent(context(), PolicyListActivity.class).putExtra("product_type", "05");
		// Category "05" has no products, so the empty text becomes visible instead of rows.
		final PolicyListActivity empty = start(PolicyListActivity.class, in);
		final TextView none = (TextView) empty.findViewById(R.id.product_null_text);
		waitUntil(() -> none.getVisibility() == View.VISIBLE);
		assertEquals("暂无产品", none.getText().toString());
	}

	@Test
	public void hotSellListsRecommendedProducts() throws Exception {
		// Started with a null Intent: this list needs no extras.
		final HotSellProductActivity a = start(HotSellProductActivity.class, null);
		final ListView list = (ListView) a.findViewById(R.id.hotsell_listview);
		waitUntil(() -> rowCount(list) == 2);
		assertTrue(rowTexts(list).get(1).contains("健康重疾险"));
		clickRow(list, 0);
		assertEquals("安心意外险", productOf(nextStarted(a)));
	}

	@Test
	public void productDetailsFavouriteShareAndBuy() throws Exception {
		// Logged in so the favourite is stored under user 1 and the share link carries
		// recommendUserId=1.
		loginSeedUser();
		final NewProductDetailsActivity a = details(101);
		assertEquals("安心意外险", ((TextView) a.findViewById(R.id.details_name)).getText().toString());
		assertEquals("Money", ((TextView) a.findViewById(R.id.hot_m_text1_n)).getText().toString());
		// Product 101 starts out not favourited for user 1; the same button then adds and removes
		// it, each time checked by toast and in the Store.
		assertFalse(a.collected);
		a.findViewById(R.id.detalis_collection_btn).performClick();
		waitToast("收藏成功");
		assertNotNull(favourite(1, 101));
		a.findViewById(R.id.detalis_collection_btn).performClick();
		waitToast("取消收藏成功");
		assertNull(favourite(1, 101));

		// Share opens a chooser whose wrapped Intent holds the text; the text needs both the
		// product name and the link query with the product and the logged-in user.
		a.findViewById(R.id.details_send_to_friend).performClick();
		Intent chooser = nextStarted(a);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("安心意外险") && text.contains("productId=101&recommendUserId=1"));

		// Product 101 needs no extra step, so buy goes straight to the notice with the id as a
		// long extra.
		a.findViewById(R.id.details_get_policy).performClick();
		Intent buy = nextStarted(a);
		assertEquals(InsuranceNoticeActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals(101L, buy.getLongExtra("product_define_vo", -1));
	}

	@Test
	public void purchaseQualificationChecksPolicyCode() throws Exception {
		loginSeedUser();
		// Product 104 needs extra conditions, so buy starts the qualification screen; its Intent
		// is reused to start that screen as the app would.
		NewProductDetailsActivity d = details(104);
		d.findViewById(R.id.details_get_policy).performClick();
		Intent in = nextStarted(d); // the Intent the details page sends
		final PurchaseQualificationsActivity a = start(PurchaseQualificationsActivity.class, in);
		assertEquals("本产品仅限持有本公司有效保单的客户购买", ((TextView) a.findViewById(R.id.prompt_text)).getText().toString());
		LinearLayout rows = (LinearLayout) a.findViewById(R.id.purchase_qualification_container_layout);
		assertTrue(texts(rows).startsWith("保单号|"));
		// The policy-code input is found as the row's empty text view.
		EditText policyCode = (EditText) withText(rows, "");
		// An empty code is refused at once with a toast, before any request.
		clickText(a, "确定");
		assertEquals("保单号不能为空", toast());
		policyCode.setText("P880000000009");
		clickText(a, "确定");
		// An unknown code is refused only after the reply, so the toast is polled; it names the
		// code.
		waitUntil(() -> toast().contains("P880000000009不存在"));
		// A known code moves on to the notice for product 104.
		policyCode.setText("P880000000001");
		clickText(a, "确定");
		Intent notice = nextStarted(a);
		assertEquals(InsuranceNoticeActivity.class.getName(), notice.getComponent().getClassName());
		assertEquals(104L, notice.getLongExtra("product_define_vo", -1));
	}

	@Test
	public void buyRoutesByTheDetailReply() throws Exception {
		// Each case below is chosen by the product id, which selects the detail reply.
		loginSeedUser();
		// not for sale: the reason
		details(103).findViewById(R.id.details_get_policy).performClick();
		assertEquals("少儿教育金暂停销售,敬请期待", toast());
		// extra conditions
		NewProductDetailsActivity a = details(104);
		a.findViewById(R.id.details_get_policy).performClick();
		assertEquals(PurchaseQualificationsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		// risk test not done yet
		a = details(102);
		a.findViewById(R.id.details_get_policy).performClick();
		assertEquals(RiskAssessmentActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		// risk test done: the result dialog, "提交" goes on to the notice
		Store.current().find("users", "userId", 1).put("riskLevel", "稳健型");
		Store.current().find("users", "userId", 1).put("riskName", "张明");
		a = details(102);
		a.findViewById(R.id.details_get_policy).performClick();
		// With a stored risk level, buy shows it in a dialog; 提交 then continues to the notice.
		assertTrue(texts(dialog()).contains("稳健型"));
		withText(dialog(), "提交").performClick();
		assertEquals(InsuranceNoticeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}

	/** The user's favourite of the product in the stand-in's store, or null. */
	static Object favourite(long userId, long productId) {
		// Ids are compared as strings, so the match does not depend on which boxed number type the
		// Store holds.
		for (java.util.Map<String, Object> f : Store.current().findAll("favourites", "userId", userId))
			if (String.valueOf(f.get("productId")).equals(String.valueOf(productId)))
				return f;
		return null;
	}
}
