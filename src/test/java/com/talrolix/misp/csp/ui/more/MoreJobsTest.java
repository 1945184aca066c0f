/*
 * Runs the account jobs of the More tab against the Store: log in, register, reset and change
 * password, change phone, set a referrer, edit personal details, upload identity photos, log out
 * and send feedback. Most flows open a screen from the tab with clickText and follow each started
 * screen with next. They type into fields by id and wait until a screen finishes before checking
 * the toast, UserSettings and the Store records. Where a flow ends in a login, that LoginActivity
 * logs in by itself, so the saved user id shows which account is active. takePhoto answers the
 * camera and crop requests of the identity screen by writing a picture file itself.
 */
package com.talrolix.misp.csp.ui.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.JobPo;
import com.talrolix.misp.csp.ui.more.organ.ContactUsActivity;
import com.talrolix.misp.csp.widget.job.TopSearchJobActivity;

import stub.backend.Store;

/** The account jobs of the More tab, each from its start on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest extends MoreTestSupport {

	/** Logs in from the More tab; the tab then shows the user. */
	@Test
	public void logIn() throws Exception {
		// A controller is kept so the tab can be paused and resumed later to refresh its login
		// label.
		ActivityController<MoreLabelActivity> more = startController(MoreLabelActivity.class, null);
		clickText(more.get(), "登录");
		final LoginActivity login = next(more.get(), LoginActivity.class);
		type(login, R.id.username_et, "13800000001");
		type(login, R.id.password_et, "abc123");
		((CheckBox) login.findViewById(R.id.remember_password_cb)).setChecked(true);
		clickText(login, "登录");
		waitUntil(login::isFinishing);
		assertEquals(Long.valueOf(1), UserSettings.getUserId(context()));
		assertEquals(String.valueOf(Store.current().find("users", "userId", 1).get("userToken")), UserSettings.getPassword(context()));
		more.pause().resume();
		// After resume the label shows the logged-in phone with its middle digits masked.
		assertEquals("注销登录 - 138****0001", text(more.get(), R.id.more_login));
	}

	/** Registers with the SMS code; the new user is then logged in with the new password. */
	@Test
	public void register() throws Exception {
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "注册");
		RegistUserActivity reg = next(more, RegistUserActivity.class);
		type(reg, R.id.reg_input_phone, "13700000003");
		type(reg, R.id.reg_password, "pass789");
		clickText(reg, "获取验证码");
		waitToast("验证码已发送至您的手机");
		// The code is read from the Store for that phone.
		type(reg, R.id.reg_message_code, Store.smsCode("13700000003"));
		clickText(reg, "注册");
		waitUntil(reg::isFinishing);
		assertEquals("注册成功", toast());
		// Registration ends in a login screen that logs the new user in without input; the saved
		// id is the new user's.
		final LoginActivity login = next(reg, LoginActivity.class);
		waitUntil(login::isFinishing);
		Map<String, Object> user = Store.current().find("users", "userName", "13700000003");
		assertEquals(user.get("userId"), UserSettings.getUserId(context()));
	}

	/** Resets a forgotten password with the SMS code; the new password logs in. */
	@Test
	public void resetForgottenPassword() throws Exception {
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "找回密码");
		RetrievePassWordActivity retrieve = next(more, RetrievePassWordActivity.class);
		type(retrieve, R.id.phone_input, "13900000002");
		// The reset starts from the phone alone; the code and new password are entered on the next
		// screen.
		clickText(retrieve, "下一步");
		waitUntil(retrieve::isFinishing);
		ModifyPassWordActivity modify = next(retrieve, ModifyPassWordActivity.class);
		type(modify, R.id.retrieve_verify_code, Store.smsCode("13900000002"));
		type(modify, R.id.retrieve_new_password, "reset99");
		clickText(modify, "确定");
		waitUntil(modify::isFinishing);
		assertEquals("新密码设置成功", toast());
		LoginActivity login = next(modify, LoginActivity.class);
		waitUntil(login::isFinishing);
		// The reset account is user 2, now logged in.
		assertEquals(Long.valueOf(2), UserSettings.getUserId(context()));
	}

	/** Changes the password of the logged-in user; the login after it uses the new one. */
	@Test
	public void changePassword() throws Exception {
		loginSeedUser();
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "修改登录密码");
		SetNewPasword set = next(more, SetNewPasword.class);
		type(set, R.id.old_password_set, "abc123");
		type(set, R.id.new_password_set, "newpw1");
		clickText(set, "确定");
		waitUntil(set::isFinishing);
		assertEquals("密码修改成功", toast());
		LoginActivity login = next(set, LoginActivity.class);
		// The login screen comes prefilled with the new password.
		assertEquals("newpw1", text(login, R.id.password_et));
		waitUntil(login::isFinishing);
		assertEquals(String.valueOf(Store.current().find("users", "userId", 1).get("userToken")), UserSettings.getPassword(context()));
	}

	/** Changes the login phone with an SMS code sent to the new phone. */
	@Test
	public void changePhone() throws Exception {
		loginSeedUser();
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "变更手机号");
		ChangePhoneNumberActivity change = next(more, ChangePhoneNumberActivity.class);
		// The current phone is shown before changing; the account password confirms the change.
		assertEquals("13800000001", text(change, R.id.original_phone_number));
		type(change, R.id.change_phone_pwd, "abc123");
		type(change, R.id.change_phone_number, "13600000006");
		clickText(change, "获取验证码");
		waitToast("验证码已发送至您的手机");
		type(change, R.id.change_phone_verify_code, Store.smsCode("13600000006"));
		clickText(change, "确定");
		waitUntil(change::isFinishing);
		LoginActivity login = next(change, LoginActivity.class);
		waitUntil(login::isFinishing);
		// After the change the login name is the new phone while the user id stays 1.
		assertEquals("13600000006", UserSettings.getUserName(context()));
		assertEquals(Long.valueOf(1), UserSettings.getUserId(context()));
	}

	/** Sets an agent as referrer; the screen then shows the referrer read-only. */
	@Test
	public void setReferrer() throws Exception {
		logInAs("13900000002", "qwe456");
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "设置推荐人");
		final SetRefereesActivity set = next(more, SetRefereesActivity.class);
		// The entry form for a referrer number shows only once the screen has loaded.
		waitUntil(() -> set.findViewById(R.id.RefereesManage_ByRecommendNo).getVisibility() == View.VISIBLE);
		type(set, R.id.RefereesManage_RecommendNo, "A10086");
		clickText(set, "确定");
		waitUntil(set::isFinishing);
		assertEquals("推荐人设置成功", toast());
		clickText(more, "设置推荐人");
		final SetRefereesActivity again = next(more, SetRefereesActivity.class);
		// Once set, a different view shows the referrer's type and name read-only.
		waitUntil(() -> again.findViewById(R.id.RefereesManage_ByRecommendNo2).getVisibility() == View.VISIBLE);
		assertEquals("业务员", text(again, R.id.RefereesManage_RecommendType));
		assertEquals("王强 A10086", text(again, R.id.RefereesManage_RecommendName));
	}

	/** Personal details: shown from the store, a job picked through the job list, saved and shown again. */
	@Test
	public void personalDetails() throws Exception {
		logInAs("13900000002", "qwe456");
		// The job list reads the installed job database.
		installDatabases(); // the job list reads the shipped job database
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "个人设置");
		// The opening Intent is kept before nextStarted takes it, so the screen can be reopened
		// after saving.
		Intent open = shadowOf(more).peekNextStartedActivity();
		final ActivityController<OwnerSetActivity> owner = startController(OwnerSetActivity.class, nextStarted(more));
		final OwnerSetActivity set = owner.get();
		waitUntil(() -> "李华".equals(text(set, R.id.more_name_input)));
		assertEquals("310101199002020028", text(set, R.id.more_family_id_input));
		type(set, R.id.more_mail_input, "ming@example.org");
		type(set, R.id.more_address_input, "北京市朝阳区建国路88号");
		set.findViewById(R.id.more_address).performClick();
		// Answers the address picker with result code 100 and the picked area's name and id.
		shadowOf(set).receiveResult(nextStarted(set), 100, new Intent().putExtra("addName", "江苏省 南京市").putExtra("addAreaId", "320100"));
		set.findViewById(R.id.more_job).performClick();
		final TopSearchJobActivity jobs = next(set, TopSearchJobActivity.class);
		final ListView list = (ListView) jobs.findViewById(R.id.top_job_layout_grid);
		waitUntil(() -> rowCount(list) > 0);
		// The expected job is read at adapter position getHeaderViewsCount(), the item
		// clickRow(list, 0) is expected to pick.
		String job = ((JobPo) list.getAdapter().getItem(list.getHeaderViewsCount())).getJobDesc();
		clickRow(list, 0);
		// The job list replies by starting the details screen again; the controller delivers it to
		// the open screen as a new Intent.
		owner.newIntent(nextStarted(jobs));
		assertEquals(job, text(set, R.id.more_job));
		clickText(set, "保存");
		waitUntil(set::isFinishing);
		assertEquals("个人信息设置成功", toast());
		// Reopened with the kept Intent, the screen must show the saved mail, job and both address
		// parts.
		final OwnerSetActivity again = start(OwnerSetActivity.class, open);
		waitUntil(() -> "ming@example.org".equals(text(again, R.id.more_mail_input)));
		assertEquals(job, text(again, R.id.more_job));
		assertEquals("北京市朝阳区建国路88号", text(again, R.id.more_address_input));
		assertEquals("江苏省 南京市", text(again, R.id.more_address));
	}

	/** Identity check: an end date picked, both ID photos taken (camera, then crop) and uploaded. */
	@Test
	public void identityPhotos() throws Exception {
		logInAs("13900000002", "qwe456");
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "身份认证");
		Intent open = shadowOf(more).peekNextStartedActivity();
		final IdentityAuthenticationActivity id = next(more, IdentityAuthenticationActivity.class);
		final LinearLayout rows = (LinearLayout) id.findViewById(R.id.img_container);
		// Waits for both photo rows to load.
		waitUntil(() -> rows.getChildCount() == 2);
		((View) id.findViewById(R.id.input_indate).getParent()).performClick();
		Dialog dates = ShadowDialog.getLatestDialog();
		((DatePicker) dates.findViewById(R.id.date_picker)).updateDate(2036, 0, 15);
		dates.dismiss();
		assertEquals("2036-01-15", text(id, R.id.input_indate));
		// For each side, a tap starts the camera (request 400) and then the crop screen (request
		// 401), each answered by takePhoto.
		for (String side : new String[] { "身份证正面", "身份证反面" }) {
			clickText(id, side);
			takePhoto(id, 400);
			takePhoto(id, 401);
		}
		clickText(id, "提交");
		waitUntil(id::isFinishing);
		assertEquals("身份资料上传成功", toast());
		// Both photos are stored for user 2.
		assertEquals(2, Store.current().findAll("identityImages", "userId", 2).size());
		final IdentityAuthenticationActivity again = start(IdentityAuthenticationActivity.class, open);
		waitUntil(() -> "2036-01-15".equals(text(again, R.id.input_indate)));
		// the photos come back as sent (450 wide), not as placeholders
		waitUntil(() -> views(again.findViewById(R.id.img_container), android.widget.ImageView.class).stream()
				.filter(v -> v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
						&& ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 450).count() == 2);
	}

	/** Stands in for the camera and the crop screen: writes a 450x300 picture where the Intent says, then answers. */
	static void takePhoto(Activity a, int requestCode) throws Exception {
		// Writes the PNG to the path of the Uri the screen put in EXTRA_OUTPUT, creating its
		// folders. It answers RESULT_OK with no data, so the screen has to read the file it named.
		Intent i = shadowOf(a).getNextStartedActivity();
		Uri out = (Uri) i.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		new java.io.File(out.getPath()).getParentFile().mkdirs();
		java.io.FileOutputStream f = new java.io.FileOutputStream(out.getPath());
		Bitmap.createBitmap(450, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
		f.close();
		shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
	}

	/** Logs out from the More tab after confirming; the tab shows 登录 again. */
	@Test
	public void logOut() throws Exception {
		loginSeedUser();
		final MoreLabelActivity more = start(MoreLabelActivity.class, null);
		// When logged in, the login label reads as the logout action with the masked phone.
		clickText(more, "注销登录 - 138****0001");
		confirmDialog();
		waitUntil(() -> "登录".equals(text(more, R.id.more_login)));
		// Logout turns off auto-login and clears the user's userToken in the Store.
		assertFalse(UserSettings.isAutoLogin(more));
		assertNull(Store.current().find("users", "userId", 1).get("userToken"));
	}

	/** Feedback from the More tab's contact dialog. */
	@Test
	public void feedback() throws Exception {
		loginSeedUser();
		MoreLabelActivity more = start(MoreLabelActivity.class, null);
		clickText(more, "联系我们");
		// The contact dialog's feedback entry opens the feedback screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.contact_us).performClick();
		ContactUsActivity contact = next(more, ContactUsActivity.class);
		// The padded text is stored without its surrounding spaces.
		type(contact, R.id.more_contact_us_contents_et, "  希望增加夜间客服  ");
		contact.findViewById(R.id.more_contact_us_free).performClick();
		waitUntil(contact::isFinishing);
		assertEquals("意见提交成功", toast());
		assertEquals("希望增加夜间客服", Store.current().findAll("opinions", "userId", 1).get(0).get("content"));
	}
}
