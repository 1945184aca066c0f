package com.talrolix.misp.csp.ui.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.more.organ.AboutUsActivity;
import com.talrolix.misp.csp.ui.more.organ.ContactUsActivity;
import com.talrolix.misp.csp.ui.more.organ.JoinUlicActivity;

import stub.backend.Store;

/** The input checks and refusals the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MoreRulesTest extends MoreTestSupport {

	static final String RED = "请您正确填写红色字体标记的内容";

	static boolean red(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getCurrentTextColor() == 0xfffe0000;
	}

	/** Login: a phone not 11 long and a password under 6 are marked red; a wrong password gets the stand-in's message. */
	@Test
	public void loginChecks() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.username_et, "1380000");
		type(login, R.id.password_et, "abc");
		clickText(login, "登录");
		assertEquals(RED, toast());
		assertTrue(red(login, R.id.username_et) && red(login, R.id.password_et));
		type(login, R.id.username_et, "13800000001");
		type(login, R.id.password_et, "wrong1");
		clickText(login, "登录");
		waitToast("用户名或密码错误");
		assertFalse(login.isFinishing());
	}

	/** Register: a short phone is refused before sending; a taken phone and a wrong SMS code by the stand-in; a resend checks the phone's form. */
	@Test
	public void registerChecks() throws Exception {
		RegistUserActivity reg = start(RegistUserActivity.class, null);
		type(reg, R.id.reg_input_phone, "1370000");
		type(reg, R.id.reg_password, "pass789");
		clickText(reg, "获取验证码");
		assertEquals(RED, toast());
		type(reg, R.id.reg_input_phone, "13800000001");
		clickText(reg, "获取验证码");
		waitToast("该手机号已注册");
		// after a refusal the code may be asked again: an 11-digit number that is no phone is marked red
		type(reg, R.id.reg_input_phone, "12345678901");
		((EditText) reg.findViewById(R.id.reg_input_phone)).setTextColor(0xff000000);
		reg.sendCodeView.performClick();
		assertTrue(red(reg, R.id.reg_input_phone));
		type(reg, R.id.reg_input_phone, "13700000003");
		reg.sendCodeView.performClick();
		waitToast("验证码已发送至您的手机");
		type(reg, R.id.reg_message_code, "000000".equals(Store.smsCode("13700000003")) ? "111111" : "000000");
		clickText(reg, "注册");
		waitToast("验证码错误");
		assertNull(Store.current().find("users", "userName", "13700000003"));
	}

	/** Change phone: the current phone is refused in the app, a wrong password by the stand-in. */
	@Test
	public void changePhoneChecks() throws Exception {
		loginSeedUser();
		ChangePhoneNumberActivity change = start(ChangePhoneNumberActivity.class, null);
		type(change, R.id.change_phone_pwd, "abc123");
		type(change, R.id.change_phone_number, "13800000001");
		change.sendCodeView.performClick();
		assertEquals("变更的手机号不能为原手机号", toast());
		type(change, R.id.change_phone_pwd, "nope12");
		type(change, R.id.change_phone_number, "13600000006");
		change.sendCodeView.performClick();
		waitToast("登录密码错误");
		assertNull(Store.smsCode("13600000006"));
	}

	/** Personal details: a wrong ID, a bad email and a too short address are marked red; the job list needs a valid ID. */
	@Test
	public void personalDetailsChecks() throws Exception {
		loginSeedUser();
		final OwnerSetActivity set = start(OwnerSetActivity.class, null);
		waitUntil(() -> "张明".equals(text(set, R.id.more_name_input)));
		type(set, R.id.more_family_id_input, "310101199002020027");
		type(set, R.id.more_mail_input, "mail@");
		type(set, R.id.more_address_input, "北京");
		clickText(set, "保存");
		assertEquals(RED, toast());
		assertTrue(red(set, R.id.more_family_id_input) && red(set, R.id.more_mail_input) && red(set, R.id.more_address_input));
		set.findViewById(R.id.more_job).performClick();
		assertEquals("您输入的身份证号不正确,请重新输入", toast());
		assertNull(shadowOf(set).getNextStartedActivity());
	}

	/** Identity: no end date is marked red, 长期有效 is one; each photo type must be taken before submitting. */
	@Test
	public void identityChecks() throws Exception {
		logInAs("13900000002", "qwe456");
		final IdentityAuthenticationActivity id = start(IdentityAuthenticationActivity.class, null);
		waitUntil(() -> id.imageList.size() == 2);
		clickText(id, "提交");
		assertEquals(RED, toast());
		((View) id.findViewById(R.id.input_indate).getParent()).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.date_picker_hint).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("长期有效", text(id, R.id.input_indate));
		clickText(id, "提交");
		assertEquals("请拍摄身份证正面", toast());
	}

	/** Logged out, the More tab's guarded buttons ask to log in, joining opens the login, and empty feedback is refused. */
	@Test
	public void loginGuardsAndEmptyFeedback() throws Exception {
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		for (String label : new String[] { "修改登录密码", "变更手机号", "身份认证", "设置推荐人", "个人设置", "联系我们" }) {
			clickText(more, label);
			assertEquals(label, "请您先登录", toast());
		}
		assertNull(shadowOf(more).getNextStartedActivity());
		AboutUsActivity about = start(AboutUsActivity.class, null);
		clickText(about, "加入Acme");
		assertEquals(LoginActivity.class.getName(), nextStarted(about).getComponent().getClassName());
		ContactUsActivity contact = start(ContactUsActivity.class, null);
		type(contact, R.id.more_contact_us_contents_et, "   ");
		contact.findViewById(R.id.more_contact_us_free).performClick();
		assertEquals("反馈意见不能为空,请确认后再提交", toast());
	}

	/** Join: no branch picked and a short phone are marked red. */
	@Test
	public void joinChecks() throws Exception {
		logInAs("13900000002", "qwe456");
		final JoinUlicActivity join = start(JoinUlicActivity.class, null);
		waitUntil(() -> "李华".equals(text(join, R.id.more_join_ulic_name)));
		type(join, R.id.more_join_ulic_phone, "1390000");
		clickText(join, "提交申请");
		assertEquals(RED, toast());
		assertTrue(red(join, R.id.more_join_ulic_phone) && ((TextView) join.findViewById(R.id.more_join_ulic_organ_text)).getCurrentHintTextColor() == 0xfffe0000);
		assertTrue(Store.current().list("joinRecords").isEmpty());
	}
}
