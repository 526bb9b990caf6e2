/*
 * Main hall screen. Five fragments are switched by a TabSwitcher, and updateTabStyle restyles the
 * title bar and background for the chosen tab. startOrder caches an order and checks the user
 * through a UserInfoRequest, and submitOrder sends it. orderAllowed gates both steps and is
 * reopened when a request fails to start. onResume reads the launch source to log in with stored
 * credentials. The QR code, coupon and payment popups share titleButtonLayout as anchor and report
 * back through Home callbacks.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.EBuyModel;
import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.impl.ChannelCallbackRequest;
import com.mivaro.tv.lotteryticket.network.impl.CouponQueryRequest;
import com.mivaro.tv.lotteryticket.network.impl.EmptyRequest;
import com.mivaro.tv.lotteryticket.network.impl.PasswordLoginRequest;
import com.mivaro.tv.lotteryticket.network.impl.OrderCheckRequest;
import com.mivaro.tv.lotteryticket.network.impl.OrderSubmitByWapRequest;
import com.mivaro.tv.lotteryticket.network.impl.PpboxTokenRequest;
import com.mivaro.tv.lotteryticket.network.impl.UserInfoRequest;
import com.mivaro.tv.lotteryticket.network.impl.common.AppContextHolder;
import com.mivaro.tv.lotteryticket.ui.framgment.AnnouncementFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.BigLottoFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.DoubleColorBallFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.FootballBettingFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.MyLotteryFragment;
import com.mivaro.tv.lotteryticket.ui.view.PaymentSuccessCallback;
import com.mivaro.tv.lotteryticket.ui.view.PaymentSuccessPopup;
import com.mivaro.tv.lotteryticket.ui.view.QrCodePopup;
import com.mivaro.tv.lotteryticket.ui.view.ReceiveCouponPopup;
import com.mivaro.tv.lotteryticket.ui.view.TabSwitcher;
import com.mivaro.tv.lotteryticket.ui.view.UseCouponsPopup;
import com.mivaro.tv.lotteryticket.update.UpdateManager;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.BitmapLoader;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.SystemDialogReceiver;
import com.mivaro.tv.lotteryticket.util.AppToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HomeActivity extends BaseActivity {

	Context context;

	public static boolean firstLaunch = false;
	private Button athleticsButton, doubleColorButton, lottoButton;
	private Button announcementButton, myLotteryButton;
	private ImageView logoView;
	QrCodePopup qrCodePopup;
	ReceiveCouponPopup receiveCouponPopup;
	private PaymentSuccessPopup paymentSuccessPopup;
	UseCouponsPopup useCouponsPopup;
	TabSwitcher tabController;
	private RadioGroup tabsGroup;
	LinearLayout titleButtonLayout;
	private RelativeLayout titleLayout;
	/**
	 * Filled in onCreate. The order 0 to 4 matches the title buttons that focusTab and
	 * updateTabStyle use for the same indices.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private int tabIndex = 0;
	private SystemDialogReceiver systemDialogReceiver;
	/**
	 * The three backgrounds are decoded once in onCreate and recycled in onDestroy. updateTabStyle
	 * wraps them in new BitmapDrawables on each tab change.
	 */
	Bitmap bgBitmap = null;
	Bitmap footballBgBitmap = null;
	Bitmap announcementBgBitmap = null;
	private RelativeLayout loadView;
	/**
	 * Time of the last Back press that showed the exit toast. Starting at 0 means the first press
	 * always shows it.
	 */
	private long lastBackPress = 0;
	DialogInterface.OnClickListener positiveClick = new HomeExitDialogListener(this);
	DialogInterface.OnClickListener negativeClick = new HomeConfirmDialogListener(this);
	PaymentSuccessCallback paymentSuccessCallback = new HomePaymentSuccessCallback(this);
	/**
	 * Gate against overlapping orders. startOrder clears it. It is set true again when a request
	 * fails to start, or through resetOrderLock.
	 */
	boolean orderAllowed = true;
	/**
	 * Limits the plain-launch branch of onResume to the first resume of this instance.
	 */
	private boolean firstResume = true;
	boolean fromEbuyHome = false;
	/**
	 * True when launched from either ebuy source. isHomeAllowed then always returns true.
	 */
	private boolean fromEbuy = false;
	/**
	 * Read by isHomeAllowed and set by setLoginDone. onResume clears it on the first plain launch.
	 */
	boolean loginDone = false;
	/**
	 * Order cached by startOrder so that onActivityResult can replay it. clearOrderInfo resets
	 * everything except orderType.
	 */
	int orderType;
	String lotteryId;
	String issue;
	String numbers;
	int multiple;
	int amount;
	int periods;

	/**
	 * startOrder does not set price or couponCode; in this class only clearOrderInfo writes them.
	 */
	double price;
	String couponCode;

	/**
	 * Single popup with a transparent background. onKeyDown closes it on Back before any tab
	 * handling.
	 */
	public PopupWindow popupWindow;

	public final PopupWindow getPopupWindow() {
		return popupWindow;
	}

	private void login(String name, String password) {
		// Each attempt gets a fresh random UUID as its id. HomeLoginCallback receives the result.
		String loginId = UUID.randomUUID().toString();
		PasswordLoginRequest request = new PasswordLoginRequest(context, name, password, "", loginId);
		request.setCallback(new HomeLoginCallback(this));
		request.execute();
	}

	/**
	 * Resets the cached order to sentinels: empty strings, -1 for multiple, amount and periods, and
	 * 0.0 for price. orderType is left as it was.
	 */
	final void clearOrderInfo() {
		lotteryId = "";
		issue = "";
		numbers = "";
		multiple = -1;
		amount = -1;
		periods = -1;
		price = 0.0;
		couponCode = "";
	}

	final void setLoginDone() {
		loginDone = true;
	}

	/**
	 * Asks for the user token behind the "complete your info" QR code; HomeTokenCallback shows it.
	 */
	final void queryUserToken() {
		PpboxTokenRequest request = new PpboxTokenRequest(this);
		request.setCallback(new HomeTokenCallback(this));
		// orderAllowed is reopened only when execute() returns false; on a started request it
		// stays false here.
		if (!request.execute()) {
			orderAllowed = true;
		}
	}

	/**
	 * Same gate rule as queryUserToken: orderAllowed is reset only when the request fails to
	 * start.
	 */
	final void checkOrder() {
		OrderCheckRequest request = new OrderCheckRequest(this);
		request.setCallback(new HomeOrderCheckCallback(this));
		if (!request.execute()) {
			orderAllowed = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_home);

		super.onCreate(savedInstanceState);

		popupWindow = new PopupWindow(this);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		context = this;

		// Insertion order sets the tab indices 0 to 4.
		fragments.add(new DoubleColorBallFragment());
		fragments.add(new BigLottoFragment());
		fragments.add(new FootballBettingFragment());
		fragments.add(new AnnouncementFragment());
		fragments.add(new MyLotteryFragment());

		tabsGroup = (RadioGroup) findViewById(R.id.tabs_rg);

		tabController = new TabSwitcher(this, fragments, tabsGroup);
		// 事件回调
		tabController.setTabListener(new HomeTabSelectListener(this));

		// Backgrounds are decoded sampled to the scaled screen size; the football image uses a 720
		// by 1280 target.
		bgBitmap = BitmapLoader.loadSampledBitmap(context, R.drawable.bg, ScreenAdapter.scale(1280),
				ScreenAdapter.scale(720));
		announcementBgBitmap = BitmapLoader.loadSampledBitmap(context, R.drawable.bg2, ScreenAdapter.scale(1280),
				ScreenAdapter.scale(720));
		footballBgBitmap = BitmapLoader.loadSampledBitmap(context, R.drawable.athletics_football_bg, ScreenAdapter.scale(720),
				ScreenAdapter.scale(1280));

		loadView = (RelativeLayout) findViewById(R.id.loadview);
		// The tab 0 background is shown from the start.
		loadView.setBackgroundDrawable(new BitmapDrawable(bgBitmap));

		// 顶部菜单
		titleButtonLayout = (LinearLayout) findViewById(R.id.titleBtnLayout);
		titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		ScreenAdapter.adaptView(titleLayout);

		doubleColorButton = (Button) findViewById(R.id.titleDoubleColorBall);
		doubleColorButton.setTextColor(Color.WHITE);
		doubleColorButton.setBackgroundResource(R.drawable.hall_title_bg_selector);
		// Left focus from the first title button points at itself, so D-pad left stops there.
		doubleColorButton.setNextFocusLeftId(R.id.titleDoubleColorBall);
		ScreenAdapter.adaptView(doubleColorButton);
		lottoButton = (Button) findViewById(R.id.titleLotto);
		// 设置tab向下进入规则
		lottoButton.setNextFocusDownId(R.id.help_lotto);
		ScreenAdapter.adaptView(lottoButton);
		athleticsButton = (Button) findViewById(R.id.titleAthleticsFootball);
		ScreenAdapter.adaptView(athleticsButton);
		announcementButton = (Button) findViewById(R.id.titleAnnouncement);
		ScreenAdapter.adaptView(announcementButton);
		myLotteryButton = (Button) findViewById(R.id.titleMyLottery);
		ScreenAdapter.adaptView(myLotteryButton);

		logoView = (ImageView) findViewById(R.id.logo);
		ScreenAdapter.adaptView(logoView);

		// All five title buttons share HomeTabFocusListener. focusListener is a field initialized
		// at construction, so it is already set here.
		athleticsButton.setOnFocusChangeListener(focusListener);
		doubleColorButton.setOnFocusChangeListener(focusListener);
		lottoButton.setOnFocusChangeListener(focusListener);
		announcementButton.setOnFocusChangeListener(focusListener);
		myLotteryButton.setOnFocusChangeListener(focusListener);

		HomePayClickCallback payClickCallback = new HomePayClickCallback(this);
		// All popups are anchored to titleButtonLayout.
		qrCodePopup = new QrCodePopup(this, payClickCallback, titleButtonLayout);

		// paymentSuccessPopup and useCouponsPopup are built only when still null, so an existing
		// instance is kept.
		if (paymentSuccessPopup == null) {
			paymentSuccessPopup = new PaymentSuccessPopup(this, paymentSuccessCallback, titleButtonLayout);
		}

		HomeLoginCheckListener loginCheckListener = new HomeLoginCheckListener(this);
		receiveCouponPopup = new ReceiveCouponPopup(this, loginCheckListener, titleButtonLayout);

		HomeUseCouponsCallback useCouponsCallback = new HomeUseCouponsCallback(this);
		if (useCouponsPopup == null) {
			useCouponsPopup = new UseCouponsPopup(context, useCouponsCallback, titleButtonLayout);
		}

		// Created only here. onResume registers it and onPause unregisters it, so it listens only
		// while the activity is resumed.
		systemDialogReceiver = new SystemDialogReceiver(this);
		systemDialogReceiver.setListener(new HomeKeyListener(this));

		// Built for its constructor's effects; the instance is not kept.
		new UpdateManager(this);

		MobclickAgent.setDebugMode(true);

		MobclickAgent.setAutoLocation(true);

		// Analytics setup: sessions continue across a 60000 ms (one minute) gap, activity duration
		// tracking is off, and online config is refreshed.
		MobclickAgent.setSessionContinueMillis(60000);

		MobclickAgent.onKillProcess(this);

		MobclickAgent.openActivityDurationTrack(false);

		MobclickAgent.updateOnlineConfig(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each bitmap is recycled only while still alive and then nulled, so a repeat call skips
		// it.
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
		if (announcementBgBitmap != null && !announcementBgBitmap.isRecycled()) {
			announcementBgBitmap.recycle();
			announcementBgBitmap = null;
		}
		if (footballBgBitmap != null && !footballBgBitmap.isRecycled()) {
			footballBgBitmap.recycle();
			footballBgBitmap = null;
		}
		System.gc();
		System.runFinalization();

		AppContextHolder.reset();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only the first event of a press is acted on (repeat count 0). Held keys and all other
		// keys, including Home after its toast, fall through to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
			AppUtils.showToast("i am here");
		} else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (popupWindow.isShowing()) {
				popupWindow.setFocusable(false);
				popupWindow.dismiss();
				// The title button is unfocusable while tab_content, made focusable, takes the
				// focus, so requestFocus lands in the content area.
				doubleColorButton.setFocusable(false);
				View lowLevel = findViewById(R.id.tab_content);
				lowLevel.setFocusable(true);
				lowLevel.requestFocus();
				doubleColorButton.setFocusable(true);
				Fragment currentFragment = tabController.getCurrentFragment();
				// The current fragment's onResume is invoked by hand after the popup closes, and
				// Back is consumed.
				currentFragment.onResume();
				return true;
			}
			// Back on any tab but the first returns focus to tab 0 instead of leaving.
			if (tabController.getCurrentFragment() instanceof AnnouncementFragment
					|| tabController.getCurrentFragment() instanceof MyLotteryFragment
					|| tabController.getCurrentFragment() instanceof FootballBettingFragment
					|| tabController.getCurrentFragment() instanceof BigLottoFragment) {
				focusTab(0);
				return true;
			} else if (tabController.getCurrentFragment() instanceof DoubleColorBallFragment) {
				// Double-press exit. A press more than 2000 ms after the last recorded one only
				// shows a toast and records its time. Example: presses at 10000 and 11500 exit,
				// while presses at 10000 and 12500 show the toast twice.
				long now = System.currentTimeMillis();
				if (now - lastBackPress > 2000) {
					AppToast.show("再按一次退出程序");
					lastBackPress = now;
					return true;
				}
				exitApp();
				return true;
			}
			// Reached only when the current fragment is none of the five types. result is still
			// true, so Back is consumed.
			return result;
		}
		result = super.onKeyDown(keyCode, event);
		return result;
	}

	/**
	 * Sets RESULT_OK, finishes this activity, then calls finishApp on the application instance.
	 */
	final void exitApp() {
		setResult(RESULT_OK);
		finish();
		LotteryTicketApplication.getInstance().finishApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		systemDialogReceiver.unregister();
	}

	@Override
	public void onResume() {
		super.onResume();
		systemDialogReceiver.register();

		// The launch source comes from the "from" extra. For "com.mivaro.tv.ebuy", a stored login
		// is always attempted; without one, focus goes to tab 4. For the ".home" variant, login
		// runs only when credentials exist and the user is not logged in. Any other source, on the
		// first resume only, resets loginDone and runs HomeShowTimesRunnable 1000 ms later.
		String from = null;
		Intent intent = this.getIntent();
		// getExtras is checked for null, so a launch without extras falls into the last branch.
		if (intent.getExtras() != null) {
			from = intent.getExtras().getString("from");
		}
		// onResume runs on every return to the activity, so both ebuy branches re-check
		// credentials each time. Only the last branch is limited by firstResume.
		if ("com.mivaro.tv.ebuy".equals(from)) {
			fromEbuyHome = false;
			fromEbuy = true;
			Map<String, Object> map = EBuyModel.queryLoginUser(this);
			// A non-empty map counts as stored credentials. login_name and login_password are cast
			// to String.
			if (map.size() > 0) {
				// login with keys
				String name = (String) map.get("login_name");
				String pass = (String) map.get("login_password");
				login(name, pass);
			} else {
				focusTab(4);
			}
		} else if ("com.mivaro.tv.ebuy.home".equals(from)) {
			fromEbuyHome = true;
			fromEbuy = true;
			Map<String, Object> map = EBuyModel.queryLoginUser(this);
			if (map.size() > 0 && !LotteryTicketApplication.getInstance().isLoggedIn()) {
				// login with keys
				String name = (String) map.get("login_name");
				String pass = (String) map.get("login_password");
				login(name, pass);
			}
		} else {
			fromEbuy = false;
			if (firstResume) {
				firstResume = false;
				loginDone = false;
				new Handler().postDelayed(new HomeShowTimesRunnable(this), 1000);
			}
		}

	}

	public final void queryCoupons() {
		// Sends the cached lotteryId and amount as text. After clearOrderInfo, amount is sent as
		// "-1".
		CouponQueryRequest request = new CouponQueryRequest(context, lotteryId, String.valueOf(amount));
		request.setCallback(new HomeCouponCallback(this));
		request.execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled. The FROM extra (default 0) picks the
		// action: 2 replays the cached order, 1 runs receiveCoupon, anything else does nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1 :
					if (data != null) {
						int from = data.getIntExtra("FROM", 0);
						if (2 == from) {
							// startOrder still checks orderAllowed, so the replay is dropped while
							// another order is pending.
							startOrder(orderType, lotteryId, issue, numbers, multiple, amount, periods);

						} else if (1 == from) {
							receiveCoupon();
						}
					}
					break;
			}
		}
	}

	/**
	 * Declared here but set with the other field initializers, before onCreate runs.
	 */
	View.OnFocusChangeListener focusListener = new HomeTabFocusListener(this);

	/**
	 * update title background
	 */
	public final void updateTabStyle(int tabIndex) {
		// Each case restyles all five title buttons. The selected one gets white text and a
		// selector background; the rest get the tab's palette colour and a transparent background.
		// Cases 0 and 1 use bgBitmap, 2 the football bitmap, and 3 and 4 the announcement bitmap.
		// Cases 3 and 4 leave titleLayout's background as it was, and indices outside 0 to 4
		// change nothing.
		switch (tabIndex) {
			case 0 :
				athleticsButton.setTextColor(getResources().getColor(R.color.hall_title));
				athleticsButton.setBackgroundColor(Color.TRANSPARENT);

				// Only case 0 also moves focus, to the first title button.
				doubleColorButton.requestFocus();
				doubleColorButton.setTextColor(Color.WHITE);
				doubleColorButton.setBackgroundResource(R.drawable.hall_title_bg_selector);
				lottoButton.setTextColor(getResources().getColor(R.color.hall_title));
				lottoButton.setBackgroundColor(Color.TRANSPARENT);
				announcementButton.setTextColor(getResources().getColor(R.color.hall_title));
				announcementButton.setBackgroundColor(Color.TRANSPARENT);
				myLotteryButton.setTextColor(getResources().getColor(R.color.hall_title));
				myLotteryButton.setBackgroundColor(Color.TRANSPARENT);

				titleLayout.setBackgroundColor(Color.TRANSPARENT);
				logoView.setImageResource(R.drawable.logo);

				// Wraps the shared bitmap in a new drawable; the bitmap is not decoded again.
				loadView.setBackgroundDrawable(new BitmapDrawable(bgBitmap));
				break;
			case 1 :
				athleticsButton.setTextColor(getResources().getColor(R.color.hall_title));
				athleticsButton.setBackgroundColor(Color.TRANSPARENT);

				doubleColorButton.setTextColor(getResources().getColor(R.color.hall_title));
				doubleColorButton.setBackgroundColor(Color.TRANSPARENT);
				lottoButton.setTextColor(Color.WHITE);
				lottoButton.setBackgroundResource(R.drawable.hall_title_bg_selector);
				announcementButton.setTextColor(getResources().getColor(R.color.hall_title));
				announcementButton.setBackgroundColor(Color.TRANSPARENT);
				myLotteryButton.setTextColor(getResources().getColor(R.color.hall_title));
				myLotteryButton.setBackgroundColor(Color.TRANSPARENT);

				titleLayout.setBackgroundColor(Color.TRANSPARENT);
				logoView.setImageResource(R.drawable.logo);

				loadView.setBackgroundDrawable(new BitmapDrawable(bgBitmap));
				break;
			case 2 :
				// Tab 2 uses its own selector, palette and logo.
				athleticsButton.setTextColor(getResources().getColor(R.color.football_title_focus));
				athleticsButton.setBackgroundResource(R.drawable.hall_football_title_bg_selector);

				doubleColorButton.setTextColor(getResources().getColor(R.color.football_other_title));
				doubleColorButton.setBackgroundColor(Color.TRANSPARENT);
				lottoButton.setTextColor(getResources().getColor(R.color.football_other_title));
				lottoButton.setBackgroundColor(Color.TRANSPARENT);
				announcementButton.setTextColor(getResources().getColor(R.color.football_other_title));
				announcementButton.setBackgroundColor(Color.TRANSPARENT);
				myLotteryButton.setTextColor(getResources().getColor(R.color.football_other_title));
				myLotteryButton.setBackgroundColor(Color.TRANSPARENT);

				titleLayout.setBackgroundColor(Color.TRANSPARENT);
				logoView.setImageResource(R.drawable.logo_athletics_football);

				loadView.setBackgroundDrawable(new BitmapDrawable(footballBgBitmap));

				break;
			case 3 :
				athleticsButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				athleticsButton.setBackgroundColor(Color.TRANSPARENT);

				doubleColorButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				doubleColorButton.setBackgroundColor(Color.TRANSPARENT);
				lottoButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				lottoButton.setBackgroundColor(Color.TRANSPARENT);
				announcementButton.setTextColor(Color.WHITE);
				announcementButton.setBackgroundResource(R.drawable.hall_title_bg_selector);
				myLotteryButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				myLotteryButton.setBackgroundColor(Color.TRANSPARENT);

				logoView.setImageResource(R.drawable.logo);

				loadView.setBackgroundDrawable(new BitmapDrawable(announcementBgBitmap));
				break;
			case 4 :
				athleticsButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				athleticsButton.setBackgroundColor(Color.TRANSPARENT);

				doubleColorButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				doubleColorButton.setBackgroundColor(Color.TRANSPARENT);
				lottoButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				lottoButton.setBackgroundColor(Color.TRANSPARENT);
				announcementButton.setTextColor(getResources().getColor(R.color.announcement_text_color));
				announcementButton.setBackgroundColor(Color.TRANSPARENT);
				myLotteryButton.setTextColor(Color.WHITE);
				myLotteryButton.setBackgroundResource(R.drawable.hall_title_bg_selector);

				logoView.setImageResource(R.drawable.logo);

				loadView.setBackgroundDrawable(new BitmapDrawable(announcementBgBitmap));
				break;
		}
	}

	public final void startOrder(int orderType, String lotteryId, String issue, String numbers, int multiple, int amount,
			int periods) {
		// Returns silently while an earlier order is pending. The gate closes before the request
		// is built, so a second call in between is dropped.
		if (!orderAllowed) {
			return;
		}
		orderAllowed = false;

		this.orderType = orderType;
		this.lotteryId = lotteryId;
		this.issue = issue;
		this.numbers = numbers;
		this.multiple = multiple;
		this.amount = amount;
		// Cached before the check so onActivityResult can replay the same order.
		this.periods = periods;

		UserInfoRequest request = new UserInfoRequest(this);
		request.setCallback(new HomeUserInfoCallback(this));
		// The gate reopens only if the user info request fails to start.
		if (!request.execute()) {
			orderAllowed = true;
		}
	}

	/**
	 * A periods count above 1 uses the constructor without price and couponCode; 0 and 1 carry both.
	 * The gate is reopened here only if execute() fails to start.
	 */
	public final void submitOrder(final int orderType, String lotteryId, String issue, String numbers, int multiple, int amount,
			int periods, double price, String couponCode) {

		// Fired first; neither its result nor whether it started is checked.
		EmptyRequest emptyRequest = new EmptyRequest(context);
		emptyRequest.execute();

		// paymentSuccessCallback is attached again before each submit.
		this.paymentSuccessPopup.setCallback(paymentSuccessCallback);

		OrderSubmitByWapRequest request;
		if (periods > 1) {

			request = new OrderSubmitByWapRequest(this, lotteryId, issue, periods, numbers, multiple, amount);
		} else {

			request = new OrderSubmitByWapRequest(this, lotteryId, issue, numbers, multiple, amount, price, couponCode);
		}
		// orderType travels with the callback rather than being read back from the field.
		request.setCallback(new HomeOrderSubmitCallback(this, orderType));
		request.showLoadView();

		if (!request.execute()) {
			orderAllowed = true;
		}
	}

	/**
	 * Reopens the order gate that startOrder closes.
	 */
	final void resetOrderLock() {
		orderAllowed = true;
	}

	/**
	 * Blocks only a launch not from ebuy with positive show times, and then returns loginDone.
	 * Example: show times 2, plain launch, not yet logged in gives false; show times 0 gives true.
	 */
	public final boolean isHomeAllowed() {
		if (!fromEbuy && UserManager.instance().getShowTimes() > 0) {
			return loginDone;
		}
		return true;
	}

	/**
	 * Sends ChannelCallbackRequest; HomeReceiveCouponCallback handles the reply.
	 */
	final void receiveCoupon() {
		ChannelCallbackRequest request = new ChannelCallbackRequest(this);
		request.setCallback(new HomeReceiveCouponCallback(this));
		request.execute();
	}

	public final boolean isCurrentTab(int tabIndex) {
		return tabController.getCurrentIndex() == tabIndex;
	}

	public final void focusTab(int tabIndex) {
		// Only moves focus to the title button for tabIndex; it does not call updateTabStyle
		// itself. Other indices do nothing.
		switch (tabIndex) {
			case 0 :
				doubleColorButton.requestFocus();
				break;
			case 1 :
				lottoButton.requestFocus();
				break;
			case 2 :
				athleticsButton.requestFocus();
				break;
			case 3 :
				announcementButton.requestFocus();
				break;
			case 4 :
				myLotteryButton.requestFocus();
				break;
		}
	}

	public final void showPaymentSuccessPopup() {
		// Does nothing if the popup has not been built yet.
		if (null != paymentSuccessPopup) {
			paymentSuccessPopup.show();
		}
	}

	public final PaymentSuccessPopup getPaymentSuccessPopup() {
		return paymentSuccessPopup;
	}
}
