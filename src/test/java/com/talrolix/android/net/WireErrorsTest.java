package com.talrolix.android.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.ui.home.PointsForTelephoneChargesActivity;
import com.talrolix.misp.csp.ui.home.product.HotSellProductActivity;

import stub.backend.Store;

/** The error answers of the wire protocol, as a screen shows them (AbsActivity's request handler). */
@RunWith(RobolectricTestRunner.class)
public class WireErrorsTest extends BackendTestSupport {

	@Test
	public void errorAnswersReachTheUser() throws Exception {
		// code 2 (log in again): the user's token is no longer the one the server holds
		loginSeedUser();
		Store.current().find("users", "userId", 1).put("userToken", "changedElsewhere");
		Robolectric.buildActivity(PointsForTelephoneChargesActivity.class).setup();
		waitUntil(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));

		// code 0: a token and key the server never issued
		UserSettings.saveCredentials(context(), "unknownToken", "unknownKey00000000000000000000");
		Robolectric.buildActivity(PointsForTelephoneChargesActivity.class).setup();
		waitUntil(() -> "请求无法解密,请重新启动应用".equals(ShadowToast.getTextOfLatestToast()));

		// no answer at all
		server.stop();
		Robolectric.buildActivity(HotSellProductActivity.class).setup();
		waitUntil(() -> "网络异常,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("网络异常,请稍后重试", ShadowToast.getTextOfLatestToast());
	}
}
