/*
 * Lets the user spend points on a phone bill recharge. onCreate requests the recharge options with
 * code 0055, sending the stored user id and password. The RechargePointResponseVO reply fills a
 * selection dialog and preselects the first option, whose code is kept as typeView's tag. The
 * phone field starts with the stored user name and can be filled from a contact chosen in the
 * system picker. clickOK checks the number and type before a confirmation dialog, submitRecharge
 * sends code 0051, and a successful CommonResponseVO reply closes the page.
 */
package com.talrolix.misp.csp.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.points.vo.RechargePointConfigVO;
import com.talrolix.misp.csp.points.vo.RechargePointResponseVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值获取积分页面
 * 
 */
public class PointsForTelephoneChargesActivity extends AbsActivity {
	EditText phoneInput;
	TextView typeView;
	SelectListDialog selectDialog;
	private LinearLayout typeLayout;

	/**
	 * Recharge options from the 0055 reply; null until that reply arrives.
	 */
	private List<RechargePointConfigVO> configList;
	/**
	 * Result of the length check in the last clickOK call.
	 */
	private boolean inputValid;
	/**
	 * Number read from the last picked contact. It is empty until one is read and is kept if a
	 * later pick reads no row.
	 */
	private String contactPhone = "";
	/**
	 * These characters are turned into spaces, which are then removed from contact numbers.
	 */
	char[] separators = { '-' }; 	//特殊字符处理

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.points_for_charges); //输入电话界面
		initViews(); 
		ProgressDialogHelper.showProgress(this, null); //进入页面获取可充值次数
		MapRequestVO reqVo = new MapRequestVO();
		reqVo.setUserId(UserSettings.getUserId(this));
		reqVo.setPassword(UserSettings.getPassword(this));
		NetApi.sendRequest(this, requestHandler,"0055", reqVo); //可充值次数
	}
	/**
	 * 获取可充值次数的回调
	 */
	@Override
	public void onServerMessage(Message msg) {
		// Dismissed for every reply, whichever request it answers. The two type checks below are
		// separate ifs, so each reply is matched by its class alone.
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
			CommonResponseVO res = (CommonResponseVO) msg.obj;
			if ("200".equals(res.getCode())) {
				ToastUtil.showLong(this, "充值请求提交成功,请留意短信通知,并且关注积分变化");
				// Success closes the page; on failure the page stays open and shows the server
				// message.
				finish();
			} else {
				ToastUtil.showLong(this, res.getShowMessage());
			}
		}

		if (msg.obj != null && msg.obj instanceof RechargePointResponseVO) {
			final RechargePointResponseVO res = (RechargePointResponseVO) msg.obj;
			if ("200".equals(res.getCode())) {
				configList = res.getRechargePointConfigVOList();
				showTypeChooser(); 	//选择充值类型
			} else {
				ToastUtil.showLong(this, res.getShowMessage());
			}
		}
	}

	/**
	 * 提交充值请求
	 */
	final void submitRecharge() {
		MapRequestVO reqVo = new MapRequestVO();
		reqVo.setUserId(UserSettings.getUserId(this));
		reqVo.setPassword(UserSettings.getPassword(this));
		// typeView's tag holds the selected option code, and clickOK only reaches the confirmation
		// when it is set.
		reqVo.put("code", typeView.getTag().toString());
		// The number is sent as typed; clickOK only checked its length.
		reqVo.put("phoneNumber", phoneInput.getText().toString());
		NetApi.sendRequest(this, requestHandler,"0051", reqVo); 
	}
	
	/**
	 * Walks every row of the picked contact. For a row flagged has_phone_number "1", it reads the
	 * first number from the phone data table. Each row overwrites contactPhone, so the last row
	 * wins, and a row without a number sets it to empty.
	 */
	private void readContactPhone(Intent data) {
		Uri uri = data.getData(); //从通讯录获取电话号码
		Cursor cursor = managedQuery(uri, null, null, null, null);

		while (cursor.moveToNext()) {
			String contactId = cursor.getString(cursor.getColumnIndex("_id"));
			String hasPhone = cursor.getString(cursor
					.getColumnIndex("has_phone_number"));

			String num = "";
			boolean isPhone = Boolean
					.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true"
							: "false");
			if (isPhone) {
				Cursor phones = getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ " = ?", new String[] { contactId }, null);
				if (phones.moveToNext()) {
					num += phones
							.getString(phones
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				phones.close();
			}
			//替换非法字符
			num = StringUtils.replaceChars(num, separators, ' ');
			num = num.replace(" ", "");
			if (num.startsWith("+86")) {
				contactPhone = num.substring(3);
			} else {
				contactPhone = num;
			}
		}

	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		phoneInput = (EditText) this.findViewById(R.id.pfc_phone_et);
		// The stored user name serves as the default number.
		phoneInput.setText(UserSettings.getUserName(this)); 	//填充手机号码
		phoneInput.setOnTouchListener(new ColorResetTouchListener(this));

		CommonTitleBar customize = (CommonTitleBar) findViewById(R.id.title_bar);
		customize.setTitleName("积分充话费");
		customize.showBackButton();

		typeView = (TextView) this.findViewById(R.id.pfc_type);
		typeLayout = (LinearLayout) this.findViewById(R.id.pfc_ll_type);
	}

	/**
	 * 选择充值类型
	 */
	private void showTypeChooser() {
		// 自定义dialog
		List<SelectItemVO> selectList = new ArrayList<SelectItemVO>();
		if (configList != null && configList.size() > 0) {
			// Each option becomes an item with its code as key and its name as value, in list
			// order.
			for (int i = 0; i <= configList.size() - 1; i++) {
				SelectItemVO selectItemVO = new SelectItemVO();
				selectItemVO.setKey(configList.get(i).getCode());
				selectItemVO.setValue(configList.get(i).getName());
				selectList.add(selectItemVO);
			}
		}
		selectDialog = new SelectListDialog(this, R.style.select_list_dialog_style,
				selectList, new TypeSelectListener(this, selectList));
		typeLayout
				.setOnClickListener(new DialogShowClickListener(this));

		// 设置默认值
		if (configList != null && configList.size() > 0) {
			typeView.setText(configList.get(0).getName());
			typeView.setTag(configList.get(0).getCode());
		}
	}

	/**
	 * 确认提示框
	 */
	private void showConfirmDialog() {
		// The custom layout is set on the dialog after show(), and the lookups below read views
		// from that layout.
		final AlertDialog dialog = new AlertDialog.Builder(this).show();
		dialog.setContentView(R.layout.widget_common_confirm_dialog);

		TextView content = (TextView) dialog.findViewById(R.id.content);
		content.setText("您确定向手机号码： " + phoneInput.getText().toString() + " 充值 "
				+ typeView.getText().toString() + " 话费吗?");

		Button ok = (Button) dialog.findViewById(R.id.ok);
		ok.setOnClickListener(new ConfirmPolicyClickListener(this,dialog));

		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new DismissClickListener(this,dialog));
	}

	public void clickContacts(View view) {
		// 启动系统的联系人程序选择联系人
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("vnd.android.cursor.dir/contact");
		// Request code 10 is the one onActivityResult checks for.
		startActivityForResult(intent, 10);
	}

	public void clickOK(View view) {
		inputValid = true;
		// Only the length is checked: exactly 11 characters passes, so "12345678901" is accepted
		// while a 10-character entry turns the field red.
		if (phoneInput.getText().toString().length() != 11) {
			phoneInput.setTextColor(0xFFFE0000);
			phoneInput.setHintTextColor(0xFFFE0000);
			inputValid = false;
		}

		// A missing type is reported first, so when both the type and the phone are wrong only the
		// type message shows.
		if (typeView.getTag() == null) {
			ToastUtil.showLong(this, "请选择充值类型");
		} else if (inputValid) {
			showConfirmDialog();
		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}
	}

	/**
	 * 系统通讯录触发回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		if (requestCode == 10) {
			if (resultCode == RESULT_OK && data != null) {
				Cursor cursor = this.managedQuery(data.getData(), null, null,
						null, null);
				// 继续查询合法的信息
				if (cursor.moveToFirst()) {
					// 读取联系人
					readContactPhone(data);
				} 
				// An empty cursor skips readContactPhone, and the field then gets whatever
				// contactPhone already held.
				phoneInput.setText(contactPhone);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
