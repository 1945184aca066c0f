/*
 * Self-service home screen: each click handler bound from the layout checks login through
 * LoginGuard and, if that passes, starts the matching list or form screen. Several handlers open
 * the same SurrenderListAcitivty and tell it which flow to run through a "from" extra. clickMore
 * expands or collapses a menu whose views onCreate looks up. onKeyDown implements
 * press-Back-twice-to-exit, sharing lastKeyCode and lastBackTime between presses, and onResume
 * resets lastKeyCode.
 */
package com.talrolix.misp.csp.ui.selfservice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.util.LoginGuard;
import com.talrolix.misp.csp.ui.selfservice.accountChange.ChangePolicyListActivity;
import com.talrolix.misp.csp.ui.selfservice.claim.ClaimListActivity;
import com.talrolix.misp.csp.ui.selfservice.noticeservice.NoticeServiceListAcitivty;
import com.talrolix.misp.csp.ui.selfservice.ps.SurrenderListAcitivty;
import com.talrolix.misp.csp.ui.selfservice.ps.addprem.AdditionalPremiumActivitty;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewalPaymentListActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.bill.RenewBillPayListActivity;
import com.talrolix.misp.csp.ui.selfservice.report.ReportListActivity;
import com.talrolix.misp.csp.ui.selfservice.report.SelectReportActivity;
import com.talrolix.misp.csp.ui.selfservice.uwrenew.UWRenewalListActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 自助服务
 */
public class SelfServiceActivity extends AbsActivity {

	/**返回按键之间的间隔不能超过2秒*/
	private long backPressWindow = 2000;
	/**
	 * Previous key code seen by onKeyDown; set to -1 in onResume, so the first Back after
	 * returning to this screen is never counted as the second press.
	 */
	private int lastKeyCode;
	/**
	 * Time in milliseconds of the previous key press, compared against backPressWindow.
	 */
	private long lastBackTime;
	
	/**跳到账户变更 */
	public void clickAccountChange(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,ChangePolicyListActivity.class);
			startActivity(intent);
		}
	}
	/**进入追加保费 */
	public void clickAdd(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,AdditionalPremiumActivitty.class);
			startActivity(intent);
		}
	}
	/**进入客户资料变更 */
	public void clickChange(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,SurrenderListAcitivty.class);
			// The shared list screen chooses its flow from this extra; other handlers send
			// "NoticeAddressChange", "RevivalList", "SurrenderList" and "TransactRecord" to the
			// same screen.
			intent.putExtra("from", "ChangeInfo");
			startActivity(intent);
		}
	}
	/**变更通讯地址 */
	public void clickChangeNoticeAddress(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent=new Intent(SelfServiceActivity.this,SurrenderListAcitivty.class);
			intent.putExtra("from", "NoticeAddressChange");
			startActivity(intent);
		}
	}
	/**理赔查询 */
	public void clickClaimSelect(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent=new Intent(this,ClaimListActivity.class);
			startActivity(intent);
		}
	}
	/**更多 */
	public void clickMore(View view){
		// The toggle is keyed on the menu's current visibility, and the divider, arrow icon and
		// label switch together so they stay in step; it relies on onCreate having assigned these
		// four fields.
		if(moreMenu.getVisibility() == View.VISIBLE){
			moreMenu.setVisibility(View.GONE);
			moreMenuDivider.setVisibility(View.GONE);
			moreArrow.setImageResource(R.drawable.tab_arrow_down);
			moreLabel.setText("更多");
		}else{
			moreMenu.setVisibility(View.VISIBLE);
			moreMenuDivider.setVisibility(View.VISIBLE);
			moreArrow.setImageResource(R.drawable.tab_arrow_up);
			moreLabel.setText("收起");
		}
	}
	/**通知服务查询 */
	public void clickPolicyQuery(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent=new Intent(SelfServiceActivity.this,NoticeServiceListAcitivty.class);
			startActivity(intent);
		}
	}
	/**进入续期缴费 */
	public void clickRenewDue(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent=new Intent(SelfServiceActivity.this,RenewalPaymentListActivity.class);
			startActivity(intent);
		}
	}
	/**续期账单查询 */
	public void clickRenewDueList(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent=new Intent(SelfServiceActivity.this,RenewBillPayListActivity.class);
			startActivity(intent);
		}
	}
	/**进入报案 */
	public void clickReport(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,SelectReportActivity.class);
			startActivity(intent);
		}
	}
	/**报案记录查询*/
	public void clickReportSelect(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,ReportListActivity.class);
			startActivity(intent);
		}
	}
	/**进入复效*/
	public void clickRevival(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent=new Intent(this,SurrenderListAcitivty.class);
			intent.putExtra("from", "RevivalList");
			startActivity(intent);
		}
	}
	/**服务热线*/
	public void clickService(View view){
		// Unlike the other entries, this one needs no login and only opens a confirmation dialog
		// carrying the number to act on.
		DialogHelper.showActionDialog(this, "您确定拨打 95515 吗?", "95515");
	}
	/**进入退保*/
	public void clickSurrender(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,SurrenderListAcitivty.class);
			intent.putExtra("from","SurrenderList");
			startActivity(intent);
		}
	}
	/**续保保单*/
	public void clickUWRenewDue(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,UWRenewalListActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Looked up once in onCreate and null before then, so clickMore only works after
	 * setContentView has run.
	 */
	private ImageView moreMenuDivider;
	private LinearLayout moreMenu;
	private ImageView moreArrow;
	private TextView moreLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_service);
		CommonTitleBar ctbTitle = (CommonTitleBar) findViewById(R.id.activity_self_service_title);
		ctbTitle.setTitleName("自助服务");
		moreMenuDivider = (ImageView) findViewById(R.id.more_menu_divider);
		moreMenu = (LinearLayout) findViewById(R.id.self_service_more_menu);
		moreArrow = (ImageView) findViewById(R.id.more_item_more_arrow);
		moreLabel = (TextView) findViewById(R.id.more_label);

	}

	@Override
	public void onServerMessage(Message msg) {
		
	}

	public void test(View view){
		if(LoginGuard.checkLogin(this)){	// 判断是否已经登录
			Intent intent = new Intent(SelfServiceActivity.this,SurrenderListAcitivty.class);
			intent.putExtra("from","TransactRecord");
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		lastKeyCode = -1;
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Exit needs this press and the previous one to both be Back, with a gap under
		// backPressWindow. For example, Back at 0 ms and again at 1500 ms exits, while Back at 0
		// ms and at 2500 ms shows the hint again and restarts the window.
		if(keyCode == lastKeyCode && keyCode == KeyEvent.KEYCODE_BACK && (System.currentTimeMillis()-lastBackTime < backPressWindow)){
			// When auto-login is off, the forced-login flag and the stored auto-login setting are
			// cleared before the screen finishes.
			if(!UserSettings.isAutoLogin(this)){
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
			}
			finish();
			result = true;
		}else if(keyCode==KeyEvent.KEYCODE_BACK){
			ToastUtil.showLong(this, "再按一次退出财保街");
			result = true;
			lastKeyCode = keyCode;
			lastBackTime = System.currentTimeMillis();
		}else{
			// Any other key is recorded too, so a Back that follows it starts a fresh window
			// instead of counting as the second press.
			lastKeyCode = keyCode;
			lastBackTime = System.currentTimeMillis();
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
