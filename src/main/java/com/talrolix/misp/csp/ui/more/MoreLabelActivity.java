/*
 * Runs the "More" menu screen. It shows the login state, sends button clicks on to other screens
 * and needs two Back presses within 2 seconds to exit. onResume rebuilds the login label from
 * UserSettings. A successful CommonResponseVO reply in onServerMessage clears the login flags and
 * calls onResume again to refresh that label. Most menu actions are gated on
 * UserSettings.isLoggedIn and show "请您先登录" otherwise. About us, find password and register always
 * open.
 */
package com.talrolix.misp.csp.ui.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.more.organ.AboutUsActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.CommonResponseVO;

public class MoreLabelActivity extends AbsActivity {

	
	/**
	 * The time window, in milliseconds, in which a second Back press exits.
	 */
	private long backIntervalMillis = 2000;
	/**
	 * Set to -1 in onResume, which matches no key code, so a Back pressed before leaving the
	 * screen does not count toward exit on return.
	 */
	private int lastKeyCode;
	private long lastBackTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_label_activity);

		initViews();
	}

	@Override
	protected void onResume() {
		lastKeyCode = -1;
		//标记跳过自动登录
		if(UserSettings.skipAutoLogin){
			this.loginStatusView.setText("登录");
		}else{
			if(UserSettings.isLoggedIn(this)){
				String userName = UserSettings.getUserName(this);
				// The stored user name is masked with maskPhone before it is shown after "注销登录 -
				// ".
				userName = StringUtils.maskPhone(userName);
				this.loginStatusView.setText("注销登录" + " - " + userName);
			}else{
				this.loginStatusView.setText("登录");
			}
		}
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Exits only when the previous key was also Back and came less than 2000 ms ago. Example:
		// Back at t=0 shows the toast; Back at t=1500 exits; Back at t=2500 instead shows the
		// toast again and restarts the window. Any other key in between replaces lastKeyCode, so
		// the next Back starts over.
		if(keyCode == lastKeyCode&&keyCode==KeyEvent.KEYCODE_BACK&&System.currentTimeMillis()-lastBackTime<backIntervalMillis){
			//退出
			if(!UserSettings.isAutoLogin(this)){
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
			}
			finish();
			return true;
		}
		if(keyCode==KeyEvent.KEYCODE_BACK){
			ToastUtil.showLong(this, "再按一次退出财保街");
			lastKeyCode = keyCode;
			lastBackTime = System.currentTimeMillis();
			// Returning true consumes the first Back, so the activity stays open.
			return true;
		}else{
			lastKeyCode = keyCode;
			lastBackTime = System.currentTimeMillis();
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private TextView loginStatusView;

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		// The progress dialog is dismissed for any message, but only a CommonResponseVO payload is
		// acted on.
		if (null != msg.obj && msg.obj instanceof CommonResponseVO) {
			CommonResponseVO response = (CommonResponseVO) msg.obj;
			String code = response.getCode();
			if ("200".equals(code)) {
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
				// onResume is called directly only to rebuild the login label.
				onResume();	// 刷新注销按钮下面显示的手机号码
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}

	void initViews() {
		CommonTitleBar title = (CommonTitleBar) this.findViewById(R.id.common_title);
		title.setTitleName("更多");
		loginStatusView = (TextView) this.findViewById(R.id.more_login);
	}

	private void showContactDialog() {
		// show() creates the dialog before setContentView replaces its content. The findViewById
		// calls on the dialog then find the buttons of the custom layout.
		AlertDialog phoneDialog = new AlertDialog.Builder(this).show();
		phoneDialog.setContentView(R.layout.custom_buttom_dialog);

		ImageView cancelBtn = (ImageView) phoneDialog.findViewById(R.id.cancel_img);
		cancelBtn.setOnClickListener(new MoreLabelDialogCancelListener(this,phoneDialog));

		Button serviceCall = (Button) phoneDialog.findViewById(R.id.service_call);
		serviceCall.setOnClickListener(new MoreLabelServiceCallClickListener(this,phoneDialog));

		Button contactUs = (Button) phoneDialog.findViewById(R.id.contact_us);
		contactUs.setOnClickListener(new MoreLabelContactUsClickListener(this,phoneDialog));
	}

	// 按钮监听
	/**
	 * 修改登录密码
	 */
	public void clickChangePassWord(View view) {
		if (UserSettings.isLoggedIn(this)) {
			Intent intent = new Intent(this, SetNewPasword.class);
			this.startActivity(intent);
		} else {
			ToastUtil.showLong(this, "请您先登录");
		}
	}

	/**
	 * 修改手机号
	 */
	public void clickChangePhoneNO(View view) {
		if (UserSettings.isLoggedIn(this)) {
			Intent intent = new Intent(this, ChangePhoneNumberActivity.class);
			this.startActivity(intent);
		} else {
			ToastUtil.showLong(this, "请您先登录");

		}
	}

	/**
	 * 联系我们
	 */
	public void clickContactUs(View view) {
		if (UserSettings.isLoggedIn(this)) {
			showContactDialog();
		} else {
			ToastUtil.showLong(this, "请您先登录");
		}
	}

	/**
	 * 关于我们
	 */
	public void clickAboutUs(View view) {
		Intent intent = new Intent(this, AboutUsActivity.class);
		this.startActivity(intent);
	}

	/**
	 * 忘记密码
	 */
	public void clickFindPassword(View view) {
		Intent intent = new Intent(this, RetrievePassWordActivity.class);
		this.startActivity(intent);
	}

	/**
	 * 实名认证
	 */
	public void clickIdentityAuthentication(View view) {
		if (UserSettings.isLoggedIn(this)) {
			Intent intent = new Intent(this, IdentityAuthenticationActivity.class);
			this.startActivity(intent);
		} else {
			ToastUtil.showLong(this, "请您先登录");
		}
	}

	/**
	 * 登录
	 */
	public void clickLogin(View view) {
		// When logged in, a confirm dialog opens with MoreLabelQueryClickListener as its positive
		// action. Otherwise LoginActivity opens.
		if (UserSettings.isLoggedIn(this)) {
			DialogHelper.showDualButtonDialog(this, "确定注销登录吗?", null, null, new MoreLabelQueryClickListener(this), null);
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivity(intent);
		}
	}

	/**
	 * 注册
	 */
	public void regUser(View view) {
		Intent intent = new Intent(this, RegistUserActivity.class);
		this.startActivity(intent);

	}

	/**
	 * 推荐人
	 */
	public void clickSetRefer(View view) {
		if (UserSettings.isLoggedIn(this)) {
			Intent intent = new Intent(this, SetRefereesActivity.class);
			this.startActivity(intent);
		} else {
			ToastUtil.showLong(this, "请您先登录");
		}
	}

	/**
	 * 个人设置
	 */
	public void clickOwnerSet(View view) {
		if (UserSettings.isLoggedIn(this)) {
			Intent intent = new Intent(this, OwnerSetActivity.class);
			this.startActivity(intent);
		} else {
			ToastUtil.showLong(this, "请您先登录");

		}
	}

}
