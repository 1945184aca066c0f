/*
 * Drives the app home page: a swipeable promotion banner with an auto-scroll timer, a gift-coupon
 * counter, and shortcut buttons. The buttons open product lists, policy activation, points
 * recharge, friend gifting, hot-sale products and a service call. Server replies arrive in
 * onServerMessage, which tells them apart by the class of msg.obj, with message code 401 reserved
 * for page switching. onResume fetches the coupon count when a query is pending and, on the first
 * resume with a stored token, requests the promotions. The promotions reply builds the adapter and
 * starts the timer.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ProductPromotionVO;
import com.talrolix.misp.csp.product.vo.ProductPromotionsRequestVO;
import com.talrolix.misp.csp.product.vo.ProductPromotionsResponseVO;
import com.talrolix.misp.csp.product.vo.PromotionsResponseVO;
import com.talrolix.misp.csp.ui.adapter.PromotionsPagerAdapter;
import com.talrolix.misp.csp.ui.home.gift.ActivatePolicyActivity;
import com.talrolix.misp.csp.ui.home.gift.GiveFriendActivity;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.home.product.PolicyListActivity;
import com.talrolix.misp.csp.user.vo.CheckHandselResponseVO;
import com.talrolix.misp.csp.user.vo.UserCouponRequestVO;
import com.talrolix.misp.csp.user.vo.UserCouponResponseVO;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.util.LoginGuard;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.HomeViewpager;
import com.talrolix.misp.csp.widget.InterceptScrollView;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * APP首页
 * 
 */
public class HomePage2Activity extends AbsActivity {
	private static String TAG = HomePage2Activity.class.getSimpleName();

	private CommonTitleBar titleBar; 	//标题栏
	RelativeLayout rootLayout; 			//整个页面
	private HomeViewpager viewPager; 		//可滑动图片
	FlowLine flowLine;
	private InterceptScrollView scrollView; //拦截出现viewpager到边界,阻止滑动原listview
	PromotionsPagerAdapter adapter; 		//图片适配器
	private PromotionsResponseVO promotionsResponse; 
	int currentPage = 0;

	private TextView couponCountView; 	// 可 赠送次数
	private UserCouponResponseVO userCoupon;
	/**
	 * Set to false once the first coupon query is sent; after that only needReload triggers
	 * another query.
	 */
	private boolean needCouponQuery = true; // 首次需要刷赠送次数

	private Timer timer; 				//图片自动滚动
	private TimerTask pageTask;
	/**
	 * It is static and public, so it can be set without a reference to this activity.
	 */
	public static boolean needReload = false; //首次登陆，重新更新user信息

	Long productId; //热销

	/**
	 * Promotions are requested on the first resume that finds a stored token; until then every
	 * resume tries again.
	 */
	private boolean firstResume = true; 	//判断第一次
	private int lastKeyCode;

	/**
	 * Time of the last key press. A second back press less than exitIntervalMs after it exits the
	 * page.
	 */
	private long lastKeyTime; 			//按-返回键退出时间
	private long exitIntervalMs = 2000L;
	private ImageView promotionTag;
	/**
	 * Guards timer.schedule, because java.util.Timer throws IllegalStateException if the same
	 * TimerTask is scheduled twice.
	 */
	private boolean timerStarted = false; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstResume = true;
		setContentView(R.layout.homepage_layout2);
		initViews();

		// One timer lasts for the activity's life and is cancelled in onDestroy.
		timer = new Timer();
		// The task is only created here. showPromotions schedules it, and only once there is at
		// least one promotion.
		pageTask = new AutoScrollTask(this); 	//图片自动滚动

	}

	@Override
	protected void onResume() { 		//刷新 可 赠送次数
		// Resetting to -1 means a back press made before the page was left cannot pair with one
		// made after returning.
		lastKeyCode = -1; 				//重置返回键计数器
		refreshCouponCount();
		if (firstResume) {
			// Without a token no request is sent and firstResume stays true.
			if (!TextUtils.isEmpty(UserSettings.getToken(this))) {
				requestPromotions();
				firstResume = false;
			}
		} else {
			// On later resumes the banner moves on. Message 401 asks onServerMessage to show
			// currentPage, and the index then wraps: with 3 promotions, currentPage 2 becomes 0.
			if (adapter != null && adapter.getPromotionCount() > 0) {
				requestHandler.sendEmptyMessage(401); //更新图片
				currentPage = (currentPage + 1) % adapter.getPromotionCount(); //循环滚动
			}
		}
		super.onResume();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onDestroy() {
		// Stops the auto-scroll task from firing after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * 刷新 可 赠送次数
	 */
	private void refreshCouponCount() { 
		// The branches are exclusive. If needCouponQuery and needReload are both true, only the
		// first runs and needReload stays set, so the following resume queries again.
		if (needCouponQuery && UserSettings.isLoggedIn(this)) {
			needCouponQuery = false;
			requestUserCoupon(); 		//获取可赠送次数
		}else if (needReload && UserSettings.isLoggedIn(this)) {
			needReload = false;
			requestUserCoupon(); 
		}
		if (!UserSettings.isLoggedIn(this)) {
			couponCountView.setText("0"); //没登陆 可 赠送次数0
		}		
	}
	/**
	 * 初始化业务变量和控件
	 */
	void initViews() {		
		titleBar = (CommonTitleBar) this.findViewById(R.id.homepage2_title); 
		// Only "test" and "dev" change the title; any other environment keeps the layout's title.
		String environment = NetApi.getEnvironment(this);
		promotionTag = (ImageView) findViewById(R.id.promotion_title);
		if (environment.equals("test")) {
			titleBar.setTitleName("示例保险  (测试环境)");
		} else if (environment.equals("dev")) {
			titleBar.setTitleName("示例保险  (开发环境)");
		}
		titleBar.setRightImage(R.drawable.hot_sell);
		titleBar.setRightTextClickListener(new HotSellClickListener(this));
		flowLine = (FlowLine) this.findViewById(R.id.flow_line); 
		flowLine.setLineColor(0xFF8AC243, 0xFFC9C8C8);

		rootLayout = (RelativeLayout) this.findViewById(R.id.homepage2_layout);
		scrollView = (InterceptScrollView) this
				.findViewById(R.id.homepage2_scroll); 

		couponCountView = (TextView) this.findViewById(R.id.coupon_count);

		viewPager = (HomeViewpager) findViewById(R.id.fg_home_viewpager); 

		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));

	}

	/**
	 * Opens the product list with the given type code in the product_type extra. The click methods
	 * below each pass one code.
	 */
	void openPolicyList(String productType) {
		Intent intent = new Intent(getApplicationContext(),
				PolicyListActivity.class);
		intent.putExtra("product_type", productType);
		startActivity(intent);
	}

	/**
	 * 获取产品推广信息
	 * 
	 */
	void requestPromotions() {
		// Sent with no body. The PromotionsResponseVO branch of onServerMessage stores the
		// promotion reply and calls showPromotions.
		NetApi.sendRequest(this, requestHandler, "0006", null); //加载图片地址
	}
 
	/**
	 * 去图片适配器
	 */
	void showPromotions() { 

		if (promotionsResponse != null) { //图片地址
			//-- 活动提示
			if (promotionsResponse.getInPromotionProductList() != null
					&& promotionsResponse.getInPromotionProductList().size() > 0) {
				// Only the first product decides whether the promotion tag shows. With a null or
				// empty list, the tag keeps its current visibility.
				if (((ProductPromotionVO) promotionsResponse.getInPromotionProductList().get(0)).isInPromotion()) {
					promotionTag.setVisibility(View.VISIBLE);
				} else {
					promotionTag.setVisibility(View.GONE);
				}
			}

			// A new adapter is built on every call, and the flow line indicator is sized to the
			// same promotion count.
			adapter = new PromotionsPagerAdapter(this, promotionsResponse);
			viewPager.setAdapter(adapter);
			flowLine.setCount(adapter.getPromotionCount());

			// 自动播放图片
			if (adapter.getPromotionCount() > 0 && !timerStarted) {
				// The first auto-scroll comes after 5 s, then one every 6 s.
				timer.schedule(pageTask, 5000L,
						6000L);
				timerStarted = true;
			}
		}
	}

	public void click01(View view) {
		openPolicyList("01");
	}

	public void click02(View view) {
		openPolicyList("03");
	}

	public void click03(View view) {
		openPolicyList("02");
	}

	public void click04(View view) {
		openPolicyList("04");
	}

	public void click05(View view) {
		openPolicyList("05");
	}
 
	public void clickActivatePolicy(View view) {
		// A logged-in user is first checked on the server with the stored id and password. The
		// CheckHandselResponseVO branch of onServerMessage then decides whether to open the
		// activation page. A logged-out user goes straight there with isLogn false.
		if (UserSettings.isLoggedIn(this)) { 
			LoadingDialog.showCustomLayout(this, null);
			MapRequestVO vo = new MapRequestVO(); 			//判断是否已经激活保单
			vo.put("userId", UserSettings.getUserId(this));
			vo.put("password", UserSettings.getPassword(this));
			NetApi.sendRequest(getApplicationContext(), requestHandler, "0054", vo); //判断是否有大礼包
		} else {
			Intent intent = new Intent(this, ActivatePolicyActivity.class);
			intent.putExtra("isLogn", false);

			startActivity(intent);
		}
	}

	/**
	 * 积分充话费
	 * @param view
	 */
	public void clickCharge(View view) {
		if (LoginGuard.checkLogin(this)) {
			startActivity(new Intent(this, PointsForTelephoneChargesActivity.class));
		}
	}

	/**
	 * 赠送好友
	 * @param view
	 */
	public void clickGiveFriend(View view) {
		if (LoginGuard.checkLogin(this)) {
			// userCoupon stays null until a coupon reply arrives, which leads to the re-login
			// warning. A count below 1 blocks gifting.
			if (userCoupon != null) {
				if (userCoupon.getUserCouponCount() < 1L) {
					DialogHelper.showWarningDialog(this, "您的可用赠险数量为0");
				} else {
					startActivity(new Intent(this, GiveFriendActivity.class));
				}
			} else {
				DialogHelper.showWarningDialog(this, "您的赠送服务异常,请尝试重新登录后再赠送");
			}
		}
	}

	/**
	 * 拨打客服电话
	 * @param view
	 */
	public void clickPhone(View view) {
		DialogHelper.showActionDialog(this, "您确定拨打 4000000000 吗?", "4000000000");
	}

	/**
	 * 热销推荐 
	 * 判断是否登录
	 * @param view
	 */
	public void clickSales(View view) {
		if (LoginGuard.checkLogin(this)) {
			// Only the first product in the promotion list is used. Without a promotions reply, or
			// with an empty list, the tap does nothing.
			if (promotionsResponse != null && promotionsResponse.getInPromotionProductList() != null && promotionsResponse.getInPromotionProductList().size() > 0) {
				LoadingDialog.showCustomLayout(this, null);
				ProductPromotionVO promotion = (ProductPromotionVO) promotionsResponse.getInPromotionProductList().get(0);

				ProductPromotionsRequestVO reqVo = new ProductPromotionsRequestVO();
				// Kept in a field because the ProductPromotionsResponseVO branch of
				// onServerMessage passes it to the product details page. Long.parseLong needs a
				// decimal digit string.
				productId = Long.parseLong(promotion.getProductId());
				reqVo.setProductId(productId);
				NetApi.sendEncryptedRequest(this,requestHandler,"0132" ,reqVo);//请求热销推荐
			}	
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// 按两次返回键退出应用
		if (keyCode == lastKeyCode && keyCode == KeyEvent.KEYCODE_BACK
				&& System.currentTimeMillis() - lastKeyTime < exitIntervalMs) {
			if (!UserSettings.isAutoLogin(this)) {
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
			}
			finish();		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				ToastUtil.showLong(this, "再按一次退出财保街");
				lastKeyCode = keyCode;
				lastKeyTime = System.currentTimeMillis();
			} else {
				// Other keys are recorded too, so the sequence back, menu, back does not count as
				// a double back press.
				lastKeyCode = keyCode;
				lastKeyTime = System.currentTimeMillis();
				// Back presses return true without reaching the default handler, so back never
				// closes the page on the first press.
				ret = super.onKeyDown(keyCode, event);
			}
			return ret;
	} 
	/**
	 * 响应平台的返回信息
	 */
	@Override
	public void onServerMessage(Message msg) {
		if (msg.obj != null && msg.obj instanceof PromotionsResponseVO) {//产品推广 图片
			promotionsResponse = (PromotionsResponseVO) msg.obj;
			if ("200".equals(promotionsResponse.getCode())) {
				// The scroll view is given the combined height of the banner, flow line and title
				// bar.
				scrollView.setListenerHeight(viewPager.getHeight()
						+ flowLine.getHeight() + titleBar.getHeight());
				Log.i(TAG, " height:"+viewPager.getHeight()
						+ flowLine.getHeight() + titleBar.getHeight());
				showPromotions();
			} else {
				ToastUtil.showLong(this, promotionsResponse.getShowMessage());
			}
		} else if (msg.what == 401) {//切换图片
			// 回到第一页时不使用动画
			if (currentPage != 0) {
				viewPager.showPage(currentPage, true);
			} else {
				viewPager.showPage(currentPage, false);
			}
		} else if (msg.obj != null && msg.obj instanceof CheckHandselResponseVO) {//判断是否购买保单
			LoadingDialog.dismiss();
			CheckHandselResponseVO res = (CheckHandselResponseVO) msg.obj;
			if ("200".equals(res.getCode())) {
				if (res.isHasHandselPolicy()) { //已有保单
					DialogHelper.showWarningDialog(this, res.getShowMessage());
				} else { //未购买保单
					Intent intent = new Intent(this,ActivatePolicyActivity.class);
					intent.putExtra("isLogn", true);
					startActivity(intent);
				}
			} else {
				ToastUtil.showLong(this, res.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof UserCouponResponseVO) {
			LoadingDialog.dismiss();
			// The reply is stored even when its code is not 200, and clickGiveFriend reads it
			// later.
			userCoupon = (UserCouponResponseVO) msg.obj;
			if ("200".equals(userCoupon.getCode())) {
				StringBuilder sb = new StringBuilder();//可赠送次数
				couponCountView.setText(sb.append(
						userCoupon.getUserCouponCount()).toString());
			} else {
				ToastUtil.showLong(this, userCoupon.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof ProductPromotionsResponseVO) {//热销推荐
			LoadingDialog.dismiss();
			final ProductPromotionsResponseVO res = (ProductPromotionsResponseVO) msg.obj;
			if ("200".equals(res.getCode())) {

				if (res.isHasValidPolicy()) { //已有保单
					// A user who already holds a valid policy picks between adding premium and a
					// new purchase, and each button has its own listener.
					DialogHelper.showDualTextDialog(this, "抢购方式选择",
							"您已有本险种有效保单，可以进行万能追加保费申请，请点击“追加保费”，如申请重新投保请点击“新投保”",
							"追加保费", "新投保", new AdditionalPremiumClickListener(this),
							new NewProductClickListener(this));
				} else { //未购买保单 去详细页面
					Intent intent = new Intent();
					intent.setClass(this, NewProductDetailsActivity.class);
					intent.putExtra("productId",productId);
					startActivity(intent);
				}
			} else {
				ToastUtil.showLong(this, res.getShowMessage());
			}
		} else {
			// Any other reply, including one with a null obj, still closes a loading dialog that
			// may be open.
			LoadingDialog.dismiss();
		}
	}

	private void requestUserCoupon() { //获取可赠送次数
		// The dialog stays up until the UserCouponResponseVO branch, or the final else branch, of
		// onServerMessage dismisses it.
		LoadingDialog.showCustomLayout(this, null);
		UserCouponRequestVO reqVo = new UserCouponRequestVO();

		reqVo.setCouponConfigId(10001L);
		NetApi.sendEncryptedRequest(this, requestHandler,
				"0062", reqVo);
	}
}
