/*
 * Drives the self-service hub. It opens the more menu, taps each service label in turn and checks
 * which screen is started, then checks the hotline dialog. Last, it checks that a signed-out user
 * is sent to the login screen instead.
 */
package com.talrolix.misp.csp.ui.selfservice;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.accountChange.ChangePolicyListActivity;
import com.talrolix.misp.csp.ui.selfservice.claim.ClaimListActivity;
import com.talrolix.misp.csp.ui.selfservice.noticeservice.NoticeServiceListAcitivty;
import com.talrolix.misp.csp.ui.selfservice.ps.SurrenderListAcitivty;
import com.talrolix.misp.csp.ui.selfservice.report.ReportListActivity;
import com.talrolix.misp.csp.ui.selfservice.report.SelectReportActivity;
import com.talrolix.misp.csp.ui.selfservice.uwrenew.UWRenewalListActivity;
import com.talrolix.misp.csp.ui.more.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SelfServiceHubTest extends SelfServiceTestSupport {

	@Test
	public void opensEachServiceBehindTheLoginCheck() throws Exception {
		SelfServiceActivity hub = start(SelfServiceActivity.class, null);
		// The more label is read before the click because opening the menu must change its text.
		String label = text(hub, R.id.more_label);
		clickText(hub, "更多");
		assertEquals(View.VISIBLE, hub.findViewById(R.id.self_service_more_menu).getVisibility());
		assertNotEquals(label, text(hub, R.id.more_label));
		String[] labels = { "账号变更", "理赔查询", "通知书服务", "我要报案", "报案记录", "续保交费", "解约" };
		Class<?>[] screens = { ChangePolicyListActivity.class, ClaimListActivity.class, NoticeServiceListAcitivty.class,
				SelectReportActivity.class, ReportListActivity.class, UWRenewalListActivity.class, SurrenderListAcitivty.class };
		// Labels and screens are paired by index, so the two arrays must keep the same length and
		// order.
		for (int i = 0; i < labels.length; i++) {
			clickText(hub, labels[i]);
			assertEquals(labels[i], screens[i].getName(), nextStarted(hub).getComponent().getClassName());
		}
		clickText(hub, "客服电话");
		assertTrue(((TextView) dialogView(R.id.dialog_message)).getText().toString().contains("95515"));

		// These three settings undo the signed-in state that signIn set up, so the next tap meets
		// the login check.
		UserSettings.setForceLogin(false);
		UserSettings.saveLoginState(context(), "1", false);
		UserSettings.skipAutoLogin = false;
		clickText(hub, "理赔查询");
		assertEquals(LoginActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
	}
}
