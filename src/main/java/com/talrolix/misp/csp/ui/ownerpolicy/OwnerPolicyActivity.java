/*
 * The account dashboard for the signed-in user: summary counts, the masked user name, and links to
 * the order, collection, finance, policy, point and message screens. onCreate sets needRefresh,
 * and each onResume calls refreshData. refreshData sends request "0077" with the saved user id and
 * password when needRefresh or pendingRefresh is set and the user is signed in, and clears the
 * flag it used. onServerMessage fills the counters from a "200" UserSummaryInfoResponseVO and also
 * handles CheckHandselResponseVO replies. Every link handler runs LoginGuard.checkLogin first and
 * opens its screen only when that returns true.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.StringUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.gift.ActivatePolicyActivity;
import com.talrolix.misp.csp.ui.more.OwnerSetActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.message.MessageListActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyListAcitivity;
import com.talrolix.misp.csp.ui.ownerpolicy.point.OwnerPointActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.recommend.RecommendedManagementActivity;
import com.talrolix.misp.csp.user.vo.CheckHandselResponseVO;
import com.talrolix.misp.csp.user.vo.UserSummaryInfoResponseVO;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.util.LoginGuard;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class OwnerPolicyActivity extends AbsActivity {
    private TextView recommendText;
    private TextView toBeSubmittedText;
    private TextView toBePaidText;
    private TextView policyCountText;
    private TextView pointsText;
    private TextView otherPolicyText;
    private ImageView toBeSubmittedDot;
    private ImageView toBePaidDot;
    private TextView balanceText;
	/**
	 * Key code of the previous key press, compared with the current one in onKeyDown.
	 */
	private int lastKeyCode;
	private long lastBackTime;
	/**
	 * Two seconds, in milliseconds.
	 */
	private long exitInterval=1000*2;
	/**
	 * Static, so other screens can ask for a reload on the next refreshData; the flag is cleared
	 * once that reload is sent.
	 */
	public static boolean needRefresh;
	public static boolean pendingRefresh = false;
	/**
	 * The last summary reply, read by showSummary.
	 */
	public  UserSummaryInfoResponseVO summaryInfo;
	
	public void refreshData() {
		Logger.info(OwnerPolicyActivity.class, "refreshData");

		// needRefresh is checked first. When both flags are set only needRefresh is cleared, so
		// pendingRefresh triggers a second load on a later refreshData.
		if (needRefresh && UserSettings.isLoggedIn(this)) {
			balanceText.setText(StringUtils.maskPhone(UserSettings.getUserName(this)));
			needRefresh = false;
			loadSummary();
		} else if(pendingRefresh && UserSettings.isLoggedIn(this)){
			balanceText.setText(StringUtils.maskPhone(UserSettings.getUserName(this)));
			pendingRefresh = false;
			loadSummary();
		} else if(UserSettings.isLoggedIn(this)){
			balanceText.setText(StringUtils.maskPhone(UserSettings.getUserName(this)));
		}
		
		// Signed out: the name is blanked, the order, other-policy, policy and point counters are
		// set to "0" and both dots are hidden.
		if (!UserSettings.isLoggedIn(this)) {
			balanceText.setText("");
			toBeSubmittedText.setText("0");
			toBeSubmittedDot.setVisibility(View.INVISIBLE);
			toBePaidText.setText("0");
			otherPolicyText.setText("0");
			toBePaidDot.setVisibility(View.INVISIBLE);
			policyCountText.setText("0");
			pointsText.setText("0");
		}
	}

	void loadSummary() {
		LoadingDialog.showCustomLayout(this,null);
		MapRequestVO vo = new MapRequestVO();
		vo.put("userId", UserSettings.getUserId(this));
		vo.put("password", UserSettings.getPassword(this));
		// Sent with the application context; the reply comes back through requestHandler to
		// onServerMessage, which dismisses the loading dialog.
		NetApi.sendRequest(getApplicationContext(),this.requestHandler,"0077",vo);
	}
	
	/**
	 * Needs summaryInfo to be set. Numbers become text by appending "", and each dot is shown only
	 * when its count is nonzero.
	 */
	public void showSummary() {
		recommendText.setText(summaryInfo.getRecommendCount() + "");
		toBeSubmittedText.setText(summaryInfo.getToBeSubmittedCount() + "");
		otherPolicyText.setText(summaryInfo.getOtherPolicyCount() + "");
		if(summaryInfo.getToBeSubmittedCount()==0){
			toBeSubmittedDot.setVisibility(View.INVISIBLE);
		} else {
			toBeSubmittedDot.setVisibility(View.VISIBLE);
		}
		
		toBePaidText.setText(summaryInfo.getToBePaidCount() + "");
		if(summaryInfo.getToBePaidCount()==0){
			toBePaidDot.setVisibility(View.INVISIBLE);
		} else {
			toBePaidDot.setVisibility(View.VISIBLE);
		}
		
		policyCountText.setText(summaryInfo.getPolicyCount() + "");
		pointsText.setText(summaryInfo.getPoints() + "");
	}

	/**
	 * The "01" tab extra opens OrderManagerActivity on its first tab; click02 does the same with
	 * "02".
	 */
	public void click01(View view) {
		if (LoginGuard.checkLogin(this))  {
			Intent intent = new Intent(this, OrderManagerActivity.class);
			intent.putExtra("tab", "01");
			startActivity(intent);
		}
	}

	public void click02(View view) {
		if (LoginGuard.checkLogin(this))  {
			Intent intent = new Intent(this, OrderManagerActivity.class);
			intent.putExtra("tab", "02");
			startActivity(intent);
		}
	}

	public void clickCollection(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, CollectionActivity.class));
		}
	}

	public void clickFinancialManager(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, FinancialManagerActivity.class));
		}
	}

	public void clickMyCustom(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, RecommendedManagementActivity.class));
		}
	}

	public void clickOtherPolicy(View view) {
	if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, OtherPolicyListAcitivity.class));
		}
	}

	public void clickPointSpecialist(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, OwnerPointActivity.class));
		}
	}

	public void clickPolicyManager(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, PolicyManagerActivity.class));
		}
	}

	public void clickUser(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, OwnerSetActivity.class));
		}
	}

	public void clickWealthManager(View view) {
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(OwnerPolicyActivity.this, WealthManagerActivity.class));
		}
	}

	public void initViews() {
		recommendText = (TextView) this.findViewById(R.id.ownerPolicyRecommendCount);
		toBeSubmittedText = (TextView) this.findViewById(R.id.ownerPolicyToBeSubmittedCount);
		toBePaidText = (TextView) this.findViewById(R.id.ownerPolicyToBePaidCount);
		policyCountText = (TextView) this.findViewById(R.id.ownerPolicyCount);
		pointsText = (TextView) this.findViewById(R.id.ownerPolicyPoints);
		toBeSubmittedDot  = (ImageView) this.findViewById(R.id.ownerToBeSubmittedDot);
		toBePaidDot  = (ImageView) this.findViewById(R.id.ownerToBePaidDot);
		otherPolicyText = (TextView) this.findViewById(R.id.ownerOtherPolicyCount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.ownerpolicy_main);
		this.initViews();
		// Makes the first onResume load the summary.
		needRefresh = true;
		// Bound before onResume, whose refreshData writes to it.
		balanceText = (TextView)this.findViewById(R.id.userBanlance);
	}
	
	// Pressing back twice within exitInterval closes the screen.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example with exitInterval at 2000: a back press at 0 ms shows the toast and records the
		// time. Another at 1500 ms finishes the screen, while one at 2500 ms shows the toast again
		// and restarts the window.
		boolean flag = true;
		if (keyCode == lastKeyCode && keyCode == KeyEvent.KEYCODE_BACK
				&& (System.currentTimeMillis() - lastBackTime) < exitInterval) {
			// Before finishing, a user without auto-login has force-login turned off and
			// auto-login saved as false.
			if (!UserSettings.isAutoLogin(this)) {
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
			}
			this.finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			ToastUtil.showShort(this, "再按一次退出示例应用");
			lastKeyCode = keyCode;
			lastBackTime = System.currentTimeMillis();
		} else {
			lastKeyCode = keyCode;
			lastBackTime = System.currentTimeMillis();
			flag = super.onKeyDown(keyCode, event);
		}
		// Back presses return true, so the event is consumed; other keys return the result from
		// super.
		return flag;
	}
	
	@Override
	protected void onResume() {
		// -1 matches no key code, so after every resume the back press has to be repeated.
		this.lastKeyCode = -1;
		this.refreshData();
		super.onResume();
	}

	@Override
	public void onServerMessage(Message msg) {
		// The dialog is dismissed for any reply, before its type is checked.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof UserSummaryInfoResponseVO) {
			summaryInfo = (UserSummaryInfoResponseVO) msg.obj;
			if ("200".equals(summaryInfo.getCode())) {
				this.showSummary();
			} else {
				ToastUtil.showLong(this,summaryInfo.getShowMessage());
			}
		}
		// This is a separate check, not an else, so each reply type is handled on its own.
		if (msg.obj != null && msg.obj instanceof CheckHandselResponseVO) {
			CheckHandselResponseVO result = (CheckHandselResponseVO) msg.obj;
			if ("200".equals(result.getCode())) {
				// If the user already holds such a policy, only a warning with the reply's message
				// is shown; otherwise ActivatePolicyActivity opens with "isLogn" set to true.
				if(result.isHasHandselPolicy()){
					DialogHelper.showWarningDialog(this, result.getShowMessage());
				} else {
					Intent intent = new Intent(this,ActivatePolicyActivity.class);
					intent.putExtra("isLogn", true);
					startActivity(intent);
				}
			} else {
				ToastUtil.showLong(this, result.getShowMessage());
			}
		}
	}
	
	public void onclickMessage(View view){
		if (LoginGuard.checkLogin(this))  {
			startActivity(new Intent(this,MessageListActivity.class));
		}
	}
}
