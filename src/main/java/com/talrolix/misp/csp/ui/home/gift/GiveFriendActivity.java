/*
 * Lets the user pick a friend from the system contacts to fill a phone-and-name form, and reacts
 * to the server's reply for the gift. readContact loads the picked contact's name and first phone
 * number into fields, which onActivityResult then copies into the form. On a "200" reply it flags
 * HomePage2Activity for reload, passes the entered number and the server's gift message to
 * AndroidUtils.sendSms, and closes. Other codes show the server's message.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomePage2Activity;
import com.talrolix.misp.csp.user.vo.UserToUserPolicyResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 赠送好友界面
 */
public class GiveFriendActivity extends AbsActivity {
	private Button submitButton;
	String friendName;
	private String phoneNumber = "";
	Context context;

	EditText phoneField;
	EditText nameField;
	char[] separators = { '-' };

	/**
	 * Walks every row of the picked contact URI, so with several rows the last row's name and
	 * number win. A row without a phone gives an empty number, which clears phoneNumber.
	 */
	private void readContact(final Intent data) {
		final Cursor phonesCursor = managedQuery(data.getData(), null, null,
				null, null);
		while (phonesCursor.moveToNext()) {
			final String idStr = phonesCursor.getString(phonesCursor
					.getColumnIndex(ContactsContract.Contacts._ID));
			String hasPhone = phonesCursor
					.getString(phonesCursor
							.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
			friendName = phonesCursor
					.getString(phonesCursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String number = "";
			// 条件为联系人存在电话号码
			if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true"
					: "false")) {
				// 获取电话信息
				Cursor phones = getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ " = " + idStr, null, null);
				// Only the first phone row of the contact is used.
				if (phones.moveToFirst()) {
					number = phones
							.getString(phones
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				phones.close();
			}
			// The dash separator is passed to StringUtils.replaceChars with a space as
			// replacement, and every space is then removed.
			number = StringUtils.replaceChars(number, separators, ' ');
			number = number.replace(" ", "");
			// A leading "+86" is dropped, so "+8612345678901" becomes "12345678901".
			if (number.startsWith("+86")) {
				phoneNumber = number.substring(3);
			} else {
				phoneNumber = number;
			}
		}
	}

	/**
	 * Request code that pairs clickGiveContacts with its result in onActivityResult.
	 */
	private static final int PHOTO_REQUEST_GALLERY = 10;

	/*** 从通讯录中选择 */
	public void clickGiveContacts(View v) {
		// 利用系统API启动联系人查询，PICK为挑选
		Intent intent = new Intent(Intent.ACTION_PICK);
		// CONTENT_TYPE设置MIME类型
		intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
		startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PHOTO_REQUEST_GALLERY) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// This query only checks for at least one row before readContact queries
					// again. With no rows, the form still gets the values left from earlier picks,
					// which start as an empty number and a null name.
					final Cursor phonesCursor = managedQuery(data.getData(),
							null, null, null, null);
					if (phonesCursor.moveToFirst()) {
						readContact(data);
					}
					phoneField.setText(phoneNumber);
					nameField.setText(friendName);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Kept so that onServerMessage can pass a Context to AndroidUtils.sendSms.
		context = this;
		setContentView(R.layout.activity_give_friend);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.give_friend_title_bar);
		titleBar.setTitleName("赠送好友");
		titleBar.showBackButton();
		phoneField = (EditText) findViewById(R.id.et_friend_phone);
		phoneField.setOnTouchListener(new PhoneTouchListener(this));
		nameField = (EditText) findViewById(R.id.et_friend_name);
		nameField.setOnTouchListener(new GiftNameTouchListener(this));
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new GiveFriendSubmitClickListener(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (null != msg.obj) {
			// Every non-null reply is treated as a UserToUserPolicyResponseVO.
			UserToUserPolicyResponseVO resp = (UserToUserPolicyResponseVO) msg.obj;
			if ("200".equals(resp.getCode())) {
				HomePage2Activity.needReload = true;
				// Uses the phone field's current text rather than phoneNumber, so manual edits
				// after picking a contact are respected.
				AndroidUtils.sendSms(context, phoneField.getText().toString(), resp.getHandselMessage());
				finish();
			} else {
				ToastUtil.showLong(this, resp.getShowMessage());
			}
		}
	}
}
