/*
 * Tests gift-policy activation and gifting, starting logged out. pickArea is the shared step that
 * answers the area field through AddressActivity. The activation tests fill the
 * ActivatePolicyActivity fields and trip its validation, which colours bad fields 0xFFFE0000 and
 * shows a toast. They then go on through the confirm dialog or ActivateConfirmActivity, and check
 * the outcome in the backend Store and in UserSettings. The gifting test goes from the coupon
 * count on the home page to GiveFriendActivity, then checks the SMS intent for the activation code
 * the backend recorded.
 */
package com.talrolix.misp.csp.ui.home.gift;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomePage2Activity;
import com.talrolix.misp.csp.ui.home.HomeTestSupport;
import com.talrolix.misp.csp.widget.AddressActivity;

import stub.backend.Store;

/** Jobs 8 (activate a gift policy, logged in and out, with the area picker of job 11) and 9 (give one to a friend). */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest extends HomeTestSupport {

	/** Taps the area field, picks the named first-level area in the address picker and hands its result back. */
	static void pickArea(ActivatePolicyActivity a, String name) throws Exception {
		// The picker reads misp.db, so the databases are installed on every pick.
		installDatabases();
		a.findViewById(R.id.tv_area).performClick();
		// Keeps the for-result record, so the picker's result can later be returned against its
		// intent.
		ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
		nextStarted(a);
		final AddressActivity picker = start(AddressActivity.class, asked.intent);
		final ListView provinces = (ListView) picker.findViewById(R.id.address_city);
		waitUntil(() -> rowCount(provinces) > 0);
		// For the first-level names used here, one click finishes the picker, as the next
		// assertion requires.
		clickRow(provinces, rowWith(provinces, name));
		assertTrue(picker.isFinishing());
		shadowOf(a).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void activateGiftLoggedIn() throws Exception {
		// seed user 2 (the ID number of user 1 fails the check digit)
		UserSettings.saveLoginState(context(), "2", true);
		UserSettings.saveUserInfo(context(), "13900000002", "qwe456", "李华");
		final HomePage2Activity home = start(HomePage2Activity.class, null);
		clickText(home, "激活赠险");
		final ActivatePolicyActivity a = start(ActivatePolicyActivity.class, nextStarted(home));
		// The name, mobile and ID fields are filled in from the profile once it loads.
		waitUntil(() -> "李华".equals(a.realNameField.getText().toString()));
		assertEquals("13900000002", a.mobileField.getText().toString());
		assertEquals("310101199002020028", a.certiCodeField.getText().toString());
		pickArea(a, "其他");
		assertEquals("其他", a.areaView.getText().toString());
		// With code G880001, the confirm dialog names the giver "张明".
		a.activeCodeField.setText("G880001");
		clickText(a, "完成");
		waitUntil(() -> dialog() != null && texts(dialog()).contains("赠送人"));
		assertTrue(texts(dialog()), texts(dialog()).contains("张明"));
		dialog().findViewById(R.id.btn_activate_submit).performClick();
		Activity done = start(CompleteActivateActivity.class, nextStarted(a));
		// The completion text carries the policy code that the Store recorded for G880001.
		assertEquals("恭喜您成功激活安心意外险,保单号" + Store.current().find("policies", "activeCode", "G880001").get("policyCode"),
				((TextView) done.findViewById(R.id.tv_reg_content)).getText().toString());
	}

	@Test
	public void activateGiftLoggedOutSignsUp() throws Exception {
		Intent in = new Intent(context(), ActivatePolicyActivity.class).putExtra("isLogn", false);
		final ActivatePolicyActivity a = start(ActivatePolicyActivity.class, in);
		a.certiCodeField.setText("110101199003070012"); // wrong check digit
		clickText(a, "下一步");
		assertEquals("请您正确填写红色字体标记的内容", toast());
		// Both the ID field with its bad check digit and the still-empty activation code turn red.
		assertEquals(0xFFFE0000, a.certiCodeField.getCurrentTextColor());
		assertEquals(0xFFFE0000, a.activeCodeField.getCurrentTextColor());
		a.activeCodeField.setText("G880002");
		a.certiCodeField.setText("110101199003070011");
		a.realNameField.setText("王五");
		a.mobileField.setText("13600000099");
		pickArea(a, "其他");
		clickText(a, "下一步");
		final ActivateConfirmActivity c = start(ActivateConfirmActivity.class, nextStarted(a));
		assertTrue(((TextView) c.findViewById(R.id.et_name)).getText().toString().contains("由张明赠送"));
		// Reaching the confirm screen has sent an SMS code, which Store.smsCode reads back.
		String first = Store.smsCode("13600000099");
		assertNotNull(first);
		c.remainingSeconds = 0; // the 180 s countdown runs out
		// Once the countdown is zeroed, the test waits for state 2 and then taps the resend view.
		waitUntil(() -> c.state == 2);
		c.sendVerifyCodeView.performClick();
		waitToast("验证码已发送至您的手机");
		clickText(c, "完成");
		// Completing without a password or a code fails validation.
		assertEquals("请您正确填写红色字体标记的内容", toast());
		type(c, R.id.et_next_step_code, "wang888");
		// Uses the latest code, which the resend has replaced.
		type(c, R.id.et_new_user_verify_code, Store.smsCode("13600000099"));
		clickText(c, "完成");
		assertEquals(CompleteActivateActivity.class.getName(), nextStarted(c).getComponent().getClassName());
		Map<String, Object> user = Store.current().find("users", "userName", "13600000099");
		assertEquals("wang888", user.get("password"));
		// The new user is created with this password, and the login state stores the user's id and
		// the userToken as the saved password.
		assertEquals(String.valueOf(user.get("userId")), String.valueOf(UserSettings.getUserId(c)));
		assertTrue(UserSettings.isLoggedIn(c));
		assertEquals(user.get("userToken"), UserSettings.getPassword(c));
	}

	@Test
	public void giveGiftToFriendBySms() throws Exception {
		loginSeedUser();
		final HomePage2Activity home = start(HomePage2Activity.class, null);
		final TextView count = (TextView) home.findViewById(R.id.coupon_count);
		// The count "2" shows that coupons have loaded; the count's parent view is the clickable
		// entry.
		waitUntil(() -> "2".equals(count.getText().toString()));
		((android.view.View) count.getParent()).performClick();
		final GiveFriendActivity g = start(GiveFriendActivity.class, nextStarted(home));
		// A ten-digit number fails validation; the eleven-digit one below goes through.
		type(g, R.id.et_friend_phone, "1360000008");
		type(g, R.id.et_friend_name, "周八");
		g.findViewById(R.id.btn_submit).performClick();
		assertEquals("请您正确填写红色字体标记的内容", toast());
		type(g, R.id.et_friend_phone, "13600000088");
		g.findViewById(R.id.btn_submit).performClick();
		waitUntil(() -> g.isFinishing());
		Intent sms = nextStarted(g);
		assertEquals("smsto:13600000088", sms.getDataString());
		// The activation code recorded in couponLogs under the friend's number must appear in the
		// SMS body.
		String code = (String) Store.current().find("couponLogs", "activationNumber", "13600000088").get("activeCode");
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("周八您好,张明送您一份安心意外险,激活码" + code));
		// needReload is set, so the home page reloads when it is next shown.
		assertTrue(HomePage2Activity.needReload);
	}

	@Test
	public void activationChecksAndExistingUserPassword() throws Exception {
		Intent in = new Intent(context(), ActivatePolicyActivity.class).putExtra("isLogn", false);
		final ActivatePolicyActivity a = start(ActivatePolicyActivity.class, in);
		// Read before validation, so that fields which pass can be shown to keep this colour.
		int plain = a.activeCodeField.getCurrentTextColor();
		a.activeCodeField.setText("G880002");
		a.certiCodeField.setText("110101199003070011");
		a.mobileField.setText("1390000000");
		clickText(a, "下一步");
		assertEquals("请您正确填写红色字体标记的内容", toast());
		assertEquals(plain, a.activeCodeField.getCurrentTextColor());
		assertEquals(plain, a.certiCodeField.getCurrentTextColor());
		// The empty name, the ten-digit mobile and the unset area turn red, while the valid code
		// and ID fields do not.
		for (TextView bad : new TextView[] { a.realNameField, a.mobileField, a.areaView })
			assertEquals(0xFFFE0000, bad.getCurrentTextColor());
		// A failed check starts no activity.
		assertNull(shadowOf(a).peekNextStartedActivity());
		// a registered phone goes on to the password step
		a.realNameField.setText("李华");
		a.mobileField.setText("13900000002");
		pickArea(a, "其他");
		clickText(a, "下一步");
		final ActivateConfirmActivity c = start(ActivateConfirmActivity.class, nextStarted(a));
		// A registered phone, 13900000002, shows the password layout instead of sign-up.
		assertEquals(android.view.View.VISIBLE, c.findViewById(R.id.next_step_layout).getVisibility());
		type(c, R.id.et_new_user_password, "qwe45");
		clickText(c, "完成");
		// A five-character password is marked red on the spot, a wrong password brings the "密码错误"
		// toast, and the right one logs in as user 2.
		assertEquals(0xFFFE0000, ((TextView) c.findViewById(R.id.et_new_user_password)).getCurrentTextColor());
		type(c, R.id.et_new_user_password, "qwe000");
		clickText(c, "完成");
		waitToast("密码错误");
		type(c, R.id.et_new_user_password, "qwe456");
		clickText(c, "完成");
		waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
		assertEquals(2L, (long) UserSettings.getUserId(c));
	}
}
