/*
 * Runs a two-page sign-in screen: a password login page and a registration page, both held in a
 * SlidingPageView and sharing one scaled background bitmap. Alongside the forms it runs a QR-code
 * sign-in: onCreate requests a uuid, handleQrUuidResponse draws login and register codes from it
 * and starts polling, and handleQrLoginState uses each polled state to choose between polling
 * again, signing in through QrLoginRequest, or fetching a fresh uuid. Network requests report back
 * through callback objects that call the public methods here. A password login ends in
 * handleLoginResult, which stores the session, saves the account and finishes with RESULT_OK.
 * Polling stops in onPause and restarts in onResume once it has begun.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.data.dao.UserDao;
import com.mivaro.tv.lotteryticket.data.model.User;
import com.mivaro.tv.lotteryticket.model.LoginResult;
import com.mivaro.tv.lotteryticket.model.MenuItem;
import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.network.impl.EncryptedRegisterRequest;
import com.mivaro.tv.lotteryticket.network.impl.QrLoginRequest;
import com.mivaro.tv.lotteryticket.network.impl.PasswordLoginRequest;
import com.mivaro.tv.lotteryticket.network.impl.QrLoginStateRequest;
import com.mivaro.tv.lotteryticket.network.impl.QrUuidRequest;
import com.mivaro.tv.lotteryticket.network.impl.ValidateAuthCodeRequest;
import com.mivaro.tv.lotteryticket.network.impl.VerifyPhoneRequest;
import com.mivaro.tv.lotteryticket.ui.adapter.MenuAdapter;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.BitmapLoader;
import com.mivaro.tv.lotteryticket.util.LogUtil;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.AppToast;
import com.mivaro.tv.lotteryticket.util.view.SlidingPageView;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.client.CookieStore;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends BaseActivity {
	/**
	 * Counts the login results that demanded a verify code; onAccountChosen resets it to 0 when
	 * another history account is picked.
	 */
	int failedLoginCount = 0;
	Button smsCodeButton = null;
	/**
	 * Length of the SMS resend countdown; remainingSeconds starts at this value and onSmsCodeSent
	 * resets it back to 61.
	 */
	int countdownSeconds = 61;
	int remainingSeconds = countdownSeconds;
	boolean loginCheckPending = true;
	int passwordErrorCount = 0;
	String verifyCode = null;
	EditText verifyCodeInput = null;
	LinearLayout verifyCodeContainer = null;
	ImageView verifyCodeLabel = null;
	LinearLayout verifyCodeLayout1 = null;
	EditText phoneInput = null;
	EditText userNameInput = null;
	EditText loginPasswordInput = null;
	/**
	 * Generated once per activity instance and sent with every password login, so all attempts
	 * from this screen carry the same value.
	 */
	String sessionUuid = UUID.randomUUID().toString();
	CheckBox agreementCheckBox = null;
	private String version = "1.0";
	private int fromSource = 0;
	private Button submitButton = null;
	private Button registerButton = null;
	private View loginView = null;
	private View registerView = null;
	MenuAdapter historyAdapter = null;
	View historyView = null;
	private PopupWindow historyPopup = null;
	List<MenuItem> historyItems = null;
	private UserDao userDao = null;
	/**
	 * Stays empty until a uuid response with res_code "0" arrives. If a later success response has
	 * no "uuid" key, the previous value is kept and reused in the new QR URLs.
	 */
	String qrUuid = "";
	/**
	 * Starts at 5; the shown methods only lower it, to 2, once a poll reports state 1.
	 */
	int qrPollSeconds = 5;
	/**
	 * Caps how many times regenerateQrUuid may request a new uuid after a failed response; the
	 * initial request in onCreate does not count against it.
	 */
	private int uuidRetryCount = 5;
	/**
	 * Set once a state poll has been executed, so onResume knows to restart the polling that
	 * onPause cancelled.
	 */
	boolean resumeQrPolling = false;
	EditText smsCodeInput = null;
	/**
	 * Reset to -1 each time the history popup opens.
	 */
	int selectedPosition = -1;
	LinearLayout accountContainer = null;
	/**
	 * Makes the "scanned, confirm on phone" toast appear only once per uuid; it is re-armed when
	 * state 3 fetches a new uuid.
	 */
	private boolean showScanHint = true;
	private ImageView qrLoginImage;
	private QrUuidRequest qrUuidRequest;
	QrLoginStateRequest qrLoginStateRequest;
	Bitmap backgroundBitmap = null;
	/**
	 * Set to 1 in onCreate. loginWithPassword uses it to choose between the request's own loading
	 * view and the register page's load overlay.
	 */
	int requestMode;
	String phone;
	String password;
	SlidingPageView slidingPageView;
	/**
	 * Handler bound to this activity; the SMS countdown is driven through it together with
	 * remainingSeconds.
	 */
	Handler countdownHandler = new CountdownHandler(this);
	private ImageView qrRegisterImage;

	/**
	 * Opens the connection, decodes the whole stream into a Bitmap, and always closes the stream
	 * in the finally block. It returns null if the URL is malformed, the connection fails, or the
	 * data cannot be decoded. This is blocking network I/O on the calling thread.
	 */
	public static Bitmap loadBitmapFromUrl(String urlString) {
		InputStream inputStream = null;
		Bitmap result = null;
		try {
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			inputStream = connection.getInputStream();
			result = BitmapFactory.decodeStream(inputStream, null, null);
		} catch (Exception e) {
			// a failed download leaves the result as decoded so far
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Builds a fresh state request for the current qrUuid on every call and keeps it in
	 * qrLoginStateRequest, so cancelQrLoginState can stop whichever poll is in flight. A first
	 * poll (isRetry false) runs at once and marks polling as resumable. A retry hands off to
	 * QrPollDelayThread instead of executing directly.
	 */
	private void queryQrLoginState(boolean isRetry) {
		QrLoginStateRequest request = new QrLoginStateRequest(this, qrUuid);
		request.setCallback(new QrLoginStateCallback(this));
		qrLoginStateRequest = request;
		if (isRetry) {
			try {
				new QrPollDelayThread(this).start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			qrLoginStateRequest.execute();
			resumeQrPolling = true;
		}
	}

	/**
	 * Returns null if the encoder throws WriterException; passing that null to setImageBitmap
	 * simply leaves the QR view empty.
	 */
	private static Bitmap createQrBitmap(String content) {
		Bitmap bitmap = null;
		try {
			bitmap = AppUtils.createLargeQrCode(content);
		} catch (WriterException ex) {
			ex.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Inflates the login page and sizes every widget through ScreenAdapter and the margin/padding
	 * helpers. It fills the account-history popup with at most the first three saved users, then
	 * picks the initial focus. userDao must already be set before this runs, because it is read
	 * here to list users.
	 */
	private View buildLoginView() {
		View rootView = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
		loginView = rootView;
		rootView.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
		LinearLayout titleBar = (LinearLayout) rootView.findViewById(R.id.titleLayout);
		setViewMargin(380, 0, 240, 0, titleBar);
		LinearLayout leftPanel = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		ScreenAdapter.setViewSize(leftPanel, 600, Integer.MIN_VALUE);
		setViewMargin(360, 0, 340, 0, leftPanel);
		TextView loginLabel = (TextView) rootView.findViewById(R.id.login_title);
		loginLabel.setTextSize(ScreenAdapter.scaleFontSize(48.0F));
		ImageView titleMain = (ImageView) rootView.findViewById(R.id.title_main);
		ScreenAdapter.setViewSize(titleMain, 157, 49);
		setViewMargin(0, 18, 30, 10, titleMain);
		LinearLayout accountLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout2);
		accountContainer = accountLayout;
		setViewPadding(14, 20, 14, 15, accountLayout);
		ScreenAdapter.setViewSize(accountContainer, 600, 150);
		LinearLayout passwordLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout3);
		setViewPadding(14, 20, 14, 15, passwordLayout);
		ScreenAdapter.setViewSize(passwordLayout, 600, 150);
		setViewMargin(0, 0, -15, 0, passwordLayout);
		LinearLayout accountInput1 = (LinearLayout) rootView.findViewById(R.id.userInput1);
		ScreenAdapter.setViewSize(accountInput1, 573, 111);
		LinearLayout accountInput2 = (LinearLayout) rootView.findViewById(R.id.userInput2);
		ScreenAdapter.setViewSize(accountInput2, 573, 111);
		ImageView userPhoto = (ImageView) rootView.findViewById(R.id.user_photo);
		ScreenAdapter.setViewSize(userPhoto, 55, 60);
		setViewMargin(32, 0, 0, 0, userPhoto);
		ImageView userSecure = (ImageView) rootView.findViewById(R.id.user_secure);
		ScreenAdapter.setViewSize(userSecure, 55, 60);
		setViewMargin(32, 0, 0, 0, userSecure);
		EditText usernameEdit = (EditText) rootView.findViewById(R.id.user_name);
		userNameInput = usernameEdit;
		setViewMargin(30, 10, 0, 0, usernameEdit);
		ScreenAdapter.setViewSize(userNameInput, 410, 111);
		userNameInput.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		setViewPadding(0, 0, 0, 9, userNameInput);
		loginPasswordInput = (EditText) rootView.findViewById(R.id.user_password);
		setViewMargin(30, 10, 0, 0, loginPasswordInput);
		ScreenAdapter.setViewSize(loginPasswordInput, 410, 111);
		loginPasswordInput.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		setViewPadding(0, 0, 0, 9, loginPasswordInput);
		verifyCodeContainer = (LinearLayout) rootView.findViewById(R.id.linearLayout4);
		setViewMargin(0, 0, -15, 0, verifyCodeContainer);
		verifyCodeLayout1 = (LinearLayout) rootView.findViewById(R.id.verify_code_layout1);
		setViewPadding(14, 20, 14, 20, verifyCodeLayout1);
		ScreenAdapter.setViewSize(verifyCodeLayout1, 300, 150);
		LinearLayout verifyLayout2 = (LinearLayout) rootView.findViewById(R.id.verify_code_layout2);
		setViewPadding(14, 20, 14, 20, verifyLayout2);
		ScreenAdapter.setViewSize(verifyLayout2, 300, 150);
		rootView.findViewById(R.id.verify_code_img_layout);
		rootView.findViewById(R.id.verify_code_edit_layout);
		verifyCodeLabel = (ImageView) rootView.findViewById(R.id.user_verify_code_lable);
		ScreenAdapter.setViewSize(verifyCodeLabel, 164, 70);
		setViewPadding(0, 0, 0, 12, verifyCodeLabel);
		verifyCodeInput = (EditText) rootView.findViewById(R.id.user_verify_code);
		setViewMargin(0, 0, 0, 0, verifyCodeInput);
		setViewPadding(30, 0, 0, 9, verifyCodeInput);
		verifyCodeInput.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout5);
		setViewPadding(14, 20, 14, 15, buttonLayout);
		ScreenAdapter.setViewSize(buttonLayout, 600, 150);
		Button loginButton = (Button) rootView.findViewById(R.id.login_button);
		loginButton.setTextSize(ScreenAdapter.scaleFontSize(48.0F));
		ScreenAdapter.setViewSize(loginButton, 573, 111);
		setViewPadding(0, 0, 0, 9, loginButton);
		loginPasswordInput.setNextFocusDownId(R.id.login_button);
		LinearLayout spacerLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout6);
		setViewMargin(130, 0, 340, 0, spacerLayout);
		ImageView lineImage = (ImageView) rootView.findViewById(R.id.line);
		ScreenAdapter.setViewSize(lineImage, 3, 512);
		LinearLayout spacerLayout2 = (LinearLayout) rootView.findViewById(R.id.linearLayout7);
		setViewMargin(130, 0, 13, 0, spacerLayout2);
		LinearLayout qrLayout = (LinearLayout) rootView.findViewById(R.id.code_layout);
		ScreenAdapter.setViewSize(qrLayout, 380, 380);
		qrLoginImage = (ImageView) rootView.findViewById(R.id.login_code);
		ScreenAdapter.setViewSize(qrLoginImage, 360, 360);
		TextView codeLabel = (TextView) rootView.findViewById(R.id.code_lable);
		codeLabel.setTextSize(ScreenAdapter.scaleFontSize(36.0F));
		setViewMargin(0, 0, 23, 0, codeLabel);
		accountInput2.setBackgroundResource(R.drawable.account_bg_f);
		historyView = LayoutInflater.from(this).inflate(R.layout.user_histroy_list, null);
		ListView historyList = (ListView) historyView.findViewById(R.id.pop_list);
		// A null list from the DAO leaves historyItems empty, so the popup adapter still gets a
		// valid, empty list.
		List<User> userList = userDao.listUsers();
		historyItems = new ArrayList<MenuItem>();
		if (userList != null) {
			for (int i = 0; i < userList.size(); i++) {
				// Only indices 0 to 2 are added; for example, five stored users give three menu
				// items, in the order listUsers returns them.
				if (i < 3) {
					User user = userList.get(i);
					MenuItem item = new MenuItem(user.getLoginName());
					historyItems.add(item);
				}
			}
		}
		String savedUsername = UserManager.instance().getUserName();
		historyAdapter = new MenuAdapter(this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new MenuItemClickListener(this));
		historyList.setOnKeyListener(new ListKeyListener(this, historyList));
		// With a remembered user name, the name is pre-filled and focus jumps straight to the
		// password field, with the password row highlighted. Otherwise the user-name row is
		// highlighted and focused.
		if (!TextUtils.isEmpty(savedUsername)) {
			userNameInput.setText(savedUsername);
			accountInput1.setBackgroundResource(R.drawable.account_bg_n);
			accountContainer.setBackgroundDrawable(null);
			loginPasswordInput.requestFocus();
			passwordLayout.setBackgroundResource(R.drawable.account_bg_light);
			accountInput2.setBackgroundResource(R.drawable.account_bg_f);
		} else {
			accountInput1.setBackgroundResource(R.drawable.account_bg_f);
			accountContainer.setBackgroundResource(R.drawable.account_bg_light);
			userNameInput.requestFocus();
		}
		userNameInput.setOnFocusChangeListener(new AccountFocusListener(this, accountInput1));
		accountInput2.setBackgroundResource(R.drawable.account_bg_f);
		loginPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this, passwordLayout, accountInput2));
		loginButton.setOnFocusChangeListener(new LoginLayoutFocusListener(this, buttonLayout));
		verifyCodeLayout1.setFocusable(true);
		verifyCodeLayout1.setOnFocusChangeListener(new VerifyCodeImageFocusListener(this));
		verifyCodeInput.setOnFocusChangeListener(new LoginMiniFocusListener(this, verifyLayout2));
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		titleMain.setOnClickListener(new ShowRegisterPageListener(this));
		return rootView;
	}

	/**
	 * Every uuid request, whether initial, retried or triggered by state 3, routes its response to
	 * QrUuidCallback.
	 */
	private QrUuidRequest createQrUuidRequest() {
		QrUuidRequest request = new QrUuidRequest(this);
		request.setCallback(new QrUuidCallback(this));
		return request;
	}

	/**
	 * Each call spends one retry. Starting from 5, five failed responses use up 5, 4, 3, 2 and 1,
	 * and the sixth failure only shows the toast, which ends QR generation for this screen.
	 */
	private void regenerateQrUuid() {
		if (uuidRetryCount > 0) {
			LogUtil.debug((new StringBuilder("reGetUuidTimes>>>")).append(uuidRetryCount).toString());
			QrUuidRequest request = createQrUuidRequest();
			request.execute();
			uuidRetryCount -= 1;
		} else {
			AppToast.show("\u751f\u6210\u4e8c\u7ef4\u7801\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5\uff01");
		}
	}

	/**
	 * Cancels the pending state request and clears the field, so a later null check tells whether
	 * any poll is outstanding.
	 */
	private void cancelQrLoginState() {
		if (qrLoginStateRequest != null) {
			qrLoginStateRequest.cancelTask();
			qrLoginStateRequest = null;
		}
	}

	/**
	 * Verifies the phone number stored in the phone field; the result is handled by
	 * SmsCodeCallback.
	 */
	public final void sendRegisterSms() {
		VerifyPhoneRequest request = new VerifyPhoneRequest(this, phone);
		request.setCallback(new SmsCodeCallback(this));
		request.showLoadView();
		request.execute();
	}

	/**
	 * Sizes the popup from the adapter: width is 573 scaled, and height is 111 scaled per entry.
	 * Three saved accounts give 333 before scaling. The popup is shown 120 scaled units to the
	 * left of the anchor and is focusable, so key events go to the list.
	 */
	public final void showUserHistory(View anchorView, View popupContent) {
		selectedPosition = -1;
		int width = ScreenAdapter.scaleValue(573);
		int height = ScreenAdapter.scaleValue(historyAdapter.getCount() * 111);
		int xOffset = ScreenAdapter.scaleValue(120);
		historyPopup = new PopupWindow(popupContent, width, height, true);
		historyPopup.setFocusable(true);
		historyPopup.setOutsideTouchable(true);
		historyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		historyPopup.showAsDropDown(anchorView, -xOffset, 0);
		historyPopup.setOnDismissListener(new HistoryPopupDismissListener(this));
	}

	/**
	 * A login counts as successful only when the error code is empty and a user id is present. On
	 * success the cookie store and credentials are copied into UserManager, the app is marked
	 * logged in, cookies are synced, the account is saved, an analytics event is sent, and the
	 * activity finishes with RESULT_OK and the FROM value it was started with. Every other outcome
	 * shows a message chosen from the error code. A verify-code demand is then handled separately,
	 * after either branch.
	 */
	public final void handleLoginResult(LoginResult result, String username, String password) {
		if (result == null) {
			AppToast.show(R.string.not_person_card);
		} else {
			boolean showError = true;
			if (TextUtils.isEmpty(result.getErrorCode()) && !TextUtils.isEmpty(result.getUserId())) {
				showError = false;
				CookieStore cookieStore = NetworkClient.getInstance().getCookieStore();
				if (cookieStore != null) {
					UserManager.instance().setCookieStore(cookieStore);
				}
				// Credentials are stored only when a user name was supplied; with an empty name
				// the session cookies are kept, but nothing is written to UserManager or the user
				// table.
				if (!TextUtils.isEmpty(username)) {
					UserManager.instance().setUserName(username);
					UserManager.instance().setPassword(password);
				}
				LotteryTicketApplication.getInstance().setLoggedIn(true);
				NetworkClient.getInstance().syncCookies();
				if (!TextUtils.isEmpty(username)) {
					// The login name doubles as the record id, so logging in again with the same
					// name saves the same id with a new login time.
					User user = new User();
					user.setId(username);
					user.setLoginName(username);
					user.setLoginPassword(password);
					user.setIsLogin(1);
					user.setLoginTime((new Date()).getTime());
					userDao.saveUser(user);
				}
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("user", username);
				MobclickAgent.onEvent(this, "event_login", params);
				AppUtils.showToast("登录成功");
				Intent intent = new Intent();
				intent.putExtra("FROM", fromSource);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				if ("badVerifyCode".equals(result.getErrorCode())) {
					AppToast.show(R.string.bad_verify_code);
					showError = false;
				} else if (!"E4700000".equals(result.getErrorCode()) && !"E4700013".equals(result.getErrorCode())) {
					if (!"E4700A37".equals(result.getErrorCode()) && !"E4700440".equals(result.getErrorCode()) && !"E4700456".equals(result.getErrorCode())) {
						if ("E4700450".equals(result.getErrorCode())) {
							AppToast.show(R.string.not_fully_info);
							showError = false;
						} else if ("E4700480".equals(result.getErrorCode())) {
							AppToast.show(R.string.not_person_card);
							showError = false;
						} else if ("E4700451".equals(result.getErrorCode())) {
							AppToast.show(R.string.error_card);
							showError = false;
						} else if ("E4700A40".equals(result.getErrorCode())) {
							AppToast.show(R.string.account_dangerous);
							showError = false;
						} else if ("E4700464".equals(result.getErrorCode())) {
							AppToast.show("您的会员账号出现异常，请联系4000-111-222！");
							showError = false;
						} else if ("E4700443".equals(result.getErrorCode())) {
							AppToast.show("您的会员卡已被锁定，请联系4000-333-444!！");
							showError = false;
						} else if (result.getErrorCode().contains("badPassword")) {
							// The message is built from two resource strings with the server's
							// remaining-attempt count between them; for example, remainTimes 2
							// gives prefix, then "2", then the unit text.
							AppToast.show((new StringBuilder(String.valueOf(getResources().getString(R.string.input_error_password)))).append(result.getRemainTimes()).append(getResources().getString(R.string.input_error_password_unit)).toString());
							showError = false;
						} else if (result.getErrorCode().contains("needVerifyCode")) {
							AppToast.show(R.string.verify_code_input);
							showError = false;
						} else if ("lockedBySystem".equals(result.getErrorCode())) {
							AppToast.show(R.string.account_locked);
							showError = false;
						} else if ("serviceNotAvailable".equals(result.getErrorCode()) || "unsupportedCredentials".equals(result.getErrorCode())) {
							AppToast.show("当前服务不可用,请稍后再试");
							showError = false;
						} else if ("serviceNotAvailable".equals(result.getErrorCode())) {
							AppToast.show("当前服务不可用,请稍后再试");
							showError = false;
						} else if ("lockedByManual".equals(result.getErrorCode())) {
							AppToast.show("您的账号已经被锁定，请联系客服4000-333-444进行解锁");
							showError = false;
						} else if ("uncategorized".equals(result.getErrorCode())) {
							AppToast.show("验证失败，请稍后再试");
							showError = false;
						} else if ("badPwdOfNotBindingMemberCard.msg1".equals(result.getErrorCode())) {
							AppToast.show("会员卡号和密码不匹配，请重新输入");
							showError = false;
						} else {
							AppToast.show(R.string.login_exception);
							if (!TextUtils.isEmpty(result.getErrorMessage())) {
								AppToast.show(String.valueOf(result.getErrorMessage()));
							}
						}
					} else {
						AppToast.show(R.string.not_exist_account);
						showError = false;
					}
				} else {
					AppToast.show(R.string.busy_sys);
					showError = false;
				}
			}
			// This check runs after the success/error branch. When a verify code is needed, the
			// code row is shown, focus moves down from the password to the code field, the counter
			// rises, and a new code image is loaded. The typed code is cleared only when a
			// specific message was already shown (showError false).
			if (result.isNeedVerifyCode()) {
				verifyCodeContainer.setVisibility(View.VISIBLE);
				loginPasswordInput.setNextFocusDownId(R.id.user_verify_code);
				verifyCodeInput.setFocusable(true);
				verifyCodeInput.requestFocus();
				failedLoginCount += 1;
				if (!showError) {
					verifyCodeInput.setText("");
				}
				new LoginImageLoadTask(this).execute();
			}
		}
	}

	/**
	 * Checks the SMS code for the given mobile number; SmsCodeCheckCallback handles the outcome.
	 */
	public final void requestRegister(String mobile, String code) {
		ValidateAuthCodeRequest request = new ValidateAuthCodeRequest(this, mobile, code);
		request.setCallback(new SmsCodeCheckCallback(this));
		request.showLoadView();
		request.execute();
	}

	/**
	 * sessionUuid is sent with every attempt. When requestMode is not 1, the loading indicator is
	 * attached to the register page's overlay instead of the request's own view.
	 */
	public final void loginWithPassword(String username, String password, String verifyCode) {
		PasswordLoginRequest request = new PasswordLoginRequest(this, username, password, verifyCode, sessionUuid);
		request.setCallback(new LoginResultCallback(this));
		if (requestMode == 1) {
			request.showLoadView();
		} else {
			request.attachLoadView((RelativeLayout) registerView.findViewById(R.id.loadview));
		}
		request.execute();
	}

	public final void dismissAccountPopup() {
		if (historyPopup != null) {
			historyPopup.dismiss();
		}
	}

	/**
	 * Same effect as the non-retry path of queryQrLoginState, but it runs the request already
	 * stored in qrLoginStateRequest, so that request must have been created first.
	 */
	final void executeQrLoginState() {
		qrLoginStateRequest.execute();
		resumeQrPolling = true;
	}

	/**
	 * Switching accounts discards any verify-code state left from the previous account's failed
	 * attempts.
	 */
	final void onAccountChosen() {
		failedLoginCount = 0;
		verifyCode = null;
		verifyCodeInput.setText("");
	}

	final void onSmsCodeSent() {
		remainingSeconds = countdownSeconds;
	}

	/**
	 * A response whose res_code is "0" yields two URLs that differ only in actionTag (1 for login,
	 * 2 for register). Both are drawn as QR codes, and the first state poll starts immediately. An
	 * empty body, any other res_code, or malformed JSON all fall back to regenerateQrUuid and use
	 * up one retry.
	 */
	public final void handleQrUuidResponse(String responseStr) {
		if (!TextUtils.isEmpty(responseStr)) {
			try {
				JSONObject json = new JSONObject(responseStr);
				if ("0".equals(json.getString("res_code"))) {
					if (json.has("uuid")) {
						qrUuid = json.getString("uuid");
					}
					String qrLoginUrl = (new StringBuilder("http://mapp.shop.example/a.php?s=qrcode/offline&f=SMDL&pack=com.example.mobile.shop&uuid=")).append(qrUuid).append("&actionTag=1").toString();
					String qrRegisterUrl = (new StringBuilder("http://mapp.shop.example/a.php?s=qrcode/offline&f=SMDL&pack=com.example.mobile.shop&uuid=")).append(qrUuid).append("&actionTag=2").toString();
					LogUtil.debug((new StringBuilder("qrLoginUrl>>>")).append(qrLoginUrl).toString());
					LogUtil.debug((new StringBuilder("qrRegisterUrl>>>")).append(qrRegisterUrl).toString());
					qrLoginImage.setImageBitmap(createQrBitmap(qrLoginUrl));
					qrRegisterImage.setImageBitmap(createQrBitmap(qrRegisterUrl));
					queryQrLoginState(false);
				} else {
					regenerateQrUuid();
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
				regenerateQrUuid();
			}
		} else {
			regenerateQrUuid();
		}
	}

	/**
	 * Sends the mobile number and password for registration; the loading indicator sits over the
	 * register page's overlay, and RegisterSuccessCallback receives the result.
	 */
	public final void registerWithPassword(String mobile, String password) {
		EncryptedRegisterRequest request = new EncryptedRegisterRequest(this, mobile, password);
		request.setCallback(new RegisterSuccessCallback(this));
		request.attachLoadView((RelativeLayout) registerView.findViewById(R.id.loadview));
		request.execute();
	}

	/**
	 * The poll result may arrive off the main thread, so it is posted to the UI thread together
	 * with the uuid it belongs to.
	 */
	public final void postQrLoginState(String responseStr, String uuid) {
		runOnUiThread(new QrLoginStateRunnable(this, responseStr, uuid));
	}

	/**
	 * Reads the integer "state" from the poll response. States 0 and 4 poll again; 1 polls again
	 * at a 2-second interval and shows the scan hint once; 2 stops polling and signs in with the
	 * uuid; 3 requests a new uuid and stops polling. Any other state schedules nothing, so polling
	 * stops there. Malformed JSON retries, while an empty body only shows a toast and stops
	 * polling.
	 */
	public final void handleQrLoginState(String responseStr, String uuid) {
		if (!TextUtils.isEmpty(responseStr)) {
			try {
				JSONObject json = new JSONObject(responseStr);
				int state = json.getInt("state");
				switch (state) {
					case 0:
						queryQrLoginState(true);
						break;
					case 1:
						qrPollSeconds = 2;
						queryQrLoginState(true);
						if (showScanHint) {
							AppToast.show("成功扫描，请在手机端点击确认登录");
							showScanHint = false;
						}
						break;
					case 2:
						cancelQrLoginState();
						AppToast.show("同步登录中，请稍候...");
						QrLoginRequest loginRequest = new QrLoginRequest(this, uuid);
						loginRequest.setCallback(new QrRegisterCallback(this));
						loginRequest.execute();
						break;
					case 3:
						// The new uuid request is created before the old poll is cancelled. Its
						// response restarts polling through handleQrUuidResponse, and this path
						// does not use up uuidRetryCount.
						QrUuidRequest request = createQrUuidRequest();
						request.execute();
						cancelQrLoginState();
						showScanHint = true;
						break;
					case 4:
						queryQrLoginState(true);
						break;
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
				queryQrLoginState(true);
			}
		} else {
			AppToast.show("服务器返回为空，无法生成二维码！");
		}
	}

	@Override
	public void onBackPressed() {
		// Current page 1 closes the activity; page 0 calls showFirstPage instead; any other page
		// value ignores the back key.
		if (slidingPageView.getCurrentPage() == 1) {
			finish();
		} else if (slidingPageView.getCurrentPage() == 0) {
			slidingPageView.showFirstPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A single sampled bitmap, decoded at 720 by 1280 scaled units, serves as the background
		// of both pages and is recycled in onDestroy.
		backgroundBitmap = BitmapLoader.loadSampledBitmap(this, R.drawable.bg_all_category, ScreenAdapter.scaleValue(720), ScreenAdapter.scaleValue(1280));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		slidingPageView = new SlidingPageView(this);
		slidingPageView.setLayoutParams(params);
		// userDao must be assigned before buildLoginView, which reads the stored users from it.
		userDao = UserDao.getInstance();
		View loginPage = buildLoginView();
		registerView = LayoutInflater.from(this).inflate(R.layout.activity_register, null);
		registerView.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
		LinearLayout regHeader = (LinearLayout) registerView.findViewById(R.id.titleLayout);
		setViewMargin(380, 0, 240, 0, regHeader);
		LinearLayout regLeft = (LinearLayout) registerView.findViewById(R.id.linearLayout1);
		ScreenAdapter.setViewSize(regLeft, 600, Integer.MIN_VALUE);
		setViewMargin(360, 0, 340, 0, regLeft);
		TextView regTitle = (TextView) registerView.findViewById(R.id.register_title);
		regTitle.setTextSize(ScreenAdapter.scaleFontSize(48.0F));
		ImageView regLogo = (ImageView) registerView.findViewById(R.id.title_main);
		ScreenAdapter.setViewSize(regLogo, 157, 49);
		setViewMargin(18, 0, 30, 10, regLogo);
		LinearLayout phoneWrapper = (LinearLayout) registerView.findViewById(R.id.linearLayout2);
		setViewPadding(14, 20, 14, 15, phoneWrapper);
		ScreenAdapter.setViewSize(phoneWrapper, 600, 150);
		LinearLayout phoneWrapper1 = (LinearLayout) registerView.findViewById(R.id.linearLayout3);
		setViewPadding(14, 20, 14, 15, phoneWrapper1);
		ScreenAdapter.setViewSize(phoneWrapper1, 600, 150);
		setViewMargin(0, 0, -15, 0, phoneWrapper1);
		LinearLayout phoneBox1 = (LinearLayout) registerView.findViewById(R.id.userInput1);
		ScreenAdapter.setViewSize(phoneBox1, 573, 111);
		LinearLayout phoneBox2 = (LinearLayout) registerView.findViewById(R.id.userInput2);
		ScreenAdapter.setViewSize(phoneBox2, 573, 111);
		ImageView phoneIcon = (ImageView) registerView.findViewById(R.id.user_photo);
		ScreenAdapter.setViewSize(phoneIcon, 55, 60);
		setViewMargin(32, 0, 0, 0, phoneIcon);
		ImageView passIcon = (ImageView) registerView.findViewById(R.id.user_secure);
		ScreenAdapter.setViewSize(passIcon, 55, 60);
		setViewMargin(32, 0, 25, 25, passIcon);
		EditText phoneEdit = (EditText) registerView.findViewById(R.id.user_phone);
		phoneInput = phoneEdit;
		setViewMargin(40, 10, 0, 0, phoneInput);
		ScreenAdapter.setViewSize(phoneInput, 410, 111);
		phoneInput.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		setViewPadding(0, 0, 0, 9, phoneInput);
		EditText passEdit = (EditText) registerView.findViewById(R.id.user_password);
		setViewMargin(40, 10, 0, 0, passEdit);
		ScreenAdapter.setViewSize(passEdit, 410, 111);
		passEdit.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		setViewPadding(0, 0, 0, 9, passEdit);
		LinearLayout codeWrapper = (LinearLayout) registerView.findViewById(R.id.linearLayout4);
		setViewMargin(0, 0, -15, 0, codeWrapper);
		RelativeLayout codeBtnLayout1 = (RelativeLayout) registerView.findViewById(R.id.code_btn_layout);
		ScreenAdapter.setViewSize(codeBtnLayout1, 300, 150);
		setViewPadding(14, 20, 14, 20, codeBtnLayout1);
		LinearLayout codeEditLayout1 = (LinearLayout) registerView.findViewById(R.id.code_edit_layout);
		ScreenAdapter.setViewSize(codeEditLayout1, 300, 150);
		setViewPadding(14, 20, 14, 20, codeEditLayout1);
		smsCodeButton = (Button) registerView.findViewById(R.id.get_code_button);
		smsCodeButton.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		setViewPadding(0, 0, 0, 9, smsCodeButton);
		registerView.findViewById(R.id.user_code_Layout);
		LinearLayout codeBox2 = (LinearLayout) registerView.findViewById(R.id.register_code_layout);
		ScreenAdapter.setViewSize(codeBox2, 380, 380);
		EditText codeEdit = (EditText) registerView.findViewById(R.id.user_code);
		smsCodeInput = codeEdit;
		smsCodeInput.setTextSize(ScreenAdapter.scaleFontSize(40.0F));
		setViewPadding(30, 0, 0, 9, smsCodeInput);
		LinearLayout registerBtnLayout = (LinearLayout) registerView.findViewById(R.id.register_btn_layout);
		setViewMargin(0, 0, -10, 0, registerBtnLayout);
		setViewPadding(14, 20, 14, 15, registerBtnLayout);
		ScreenAdapter.setViewSize(registerBtnLayout, 600, 150);
		Button registerBtn = (Button) registerView.findViewById(R.id.register_button);
		registerButton = registerBtn;
		registerButton.setTextSize(ScreenAdapter.scaleFontSize(48.0F));
		ScreenAdapter.setViewSize(registerButton, 573, 111);
		setViewPadding(0, 0, 0, 9, registerButton);
		LinearLayout regSpacer1 = (LinearLayout) registerView.findViewById(R.id.linearLayout7);
		setViewMargin(130, 0, 340, 0, regSpacer1);
		ImageView regVLine = (ImageView) registerView.findViewById(R.id.line);
		ScreenAdapter.setViewSize(regVLine, 3, 512);
		LinearLayout regSpacer2 = (LinearLayout) registerView.findViewById(R.id.linearLayout8);
		setViewMargin(130, 0, 13, 0, regSpacer2);
		qrRegisterImage = (ImageView) registerView.findViewById(R.id.code);
		ScreenAdapter.setViewSize(qrRegisterImage, 360, 360);
		TextView regCodeLabel = (TextView) registerView.findViewById(R.id.code_lable);
		regCodeLabel.setTextSize(ScreenAdapter.scaleFontSize(36.0F));
		setViewMargin(0, 0, 23, 0, regCodeLabel);
		passEdit.setOnFocusChangeListener(new RegisterPasswordFocusListener(this, phoneWrapper1));
		phoneEdit.setOnFocusChangeListener(new RegisterPhoneFocusListener(this, phoneWrapper));
		codeEdit.setOnFocusChangeListener(new MiniLayoutFocusListener(this, codeEditLayout1));
		smsCodeButton.setOnFocusChangeListener(new MiniRelativeLayoutFocusListener(this, codeBtnLayout1));
		registerBtn.setOnFocusChangeListener(new RegisterButtonFocusListener(this, registerBtnLayout));
		smsCodeButton.setOnClickListener(new SendSmsClickListener(this, passEdit));
		registerBtn.setOnClickListener(new RegisterClickListener(this, passEdit));
		LinearLayout agree1 = (LinearLayout) registerView.findViewById(R.id.linearLayout9);
		setViewMargin(400, 0, 900, 0, agree1);
		agreementCheckBox = (CheckBox) registerView.findViewById(R.id.agreement);
		TextView agreeLabel = (TextView) registerView.findViewById(R.id.agreement_lable);
		TextView agreeLabel1 = (TextView) registerView.findViewById(R.id.agreement_lable1);
		TextView agreeLabel2 = (TextView) registerView.findViewById(R.id.agreement_lable2);
		TextView agreeLabel3 = (TextView) registerView.findViewById(R.id.agreement_lable3);
		agreeLabel.setTextSize(ScreenAdapter.scaleFontSize(30.0F));
		agreeLabel1.setTextSize(ScreenAdapter.scaleFontSize(30.0F));
		agreeLabel2.setTextSize(ScreenAdapter.scaleFontSize(30.0F));
		agreeLabel3.setTextSize(ScreenAdapter.scaleFontSize(30.0F));
		agreeLabel1.setText(getResources().getString(R.string.agreement_lable1));
		agreeLabel2.setText(getResources().getString(R.string.agreement_lable2));
		agreeLabel3.setText(getResources().getString(R.string.agreement_lable3));
		setViewMargin(5, 0, 0, 0, agreeLabel);
		setViewMargin(10, 0, 0, 0, agreeLabel1);
		setViewMargin(10, 0, 0, 0, agreeLabel2);
		setViewMargin(10, 0, 0, 0, agreeLabel3);
		agreeLabel1.setOnFocusChangeListener(new AgreementOneFocusListener(this, agreeLabel1));
		agreeLabel2.setOnFocusChangeListener(new AgreementTwoFocusListener(this, agreeLabel2));
		agreeLabel3.setOnFocusChangeListener(new AgreementThreeFocusListener(this, agreeLabel3));
		agreeLabel1.setOnClickListener(new AgreementOneClickListener(this));
		agreeLabel2.setOnClickListener(new AgreementTwoClickListener(this));
		agreeLabel3.setOnClickListener(new AgreementThreeClickListener(this));
		regLogo.setOnClickListener(new ShowLoginPageListener(this));
		// The login view becomes the first page and the register view the second; onBackPressed
		// relies on these page indices.
		slidingPageView.addFirstPage(loginPage);
		slidingPageView.addSecondPage(registerView);
		setContentView(slidingPageView);
		requestMode = 1;
		// Defaults to 1 when the caller passed no FROM extra; the value is returned unchanged in
		// the result intent after a successful login.
		fromSource = getIntent().getIntExtra("FROM", 1);
		slidingPageView.setPageChangeListener(new PageChangeListener(this));
		// The uuid request starts last, after qrLoginImage and qrRegisterImage exist, because its
		// response draws into both views.
		qrUuidRequest = createQrUuidRequest();
		qrUuidRequest.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both pages' drawables wrap this same bitmap, so it is recycled only once, and only if it
		// has not been already.
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any in-flight or scheduled state poll while the screen is hidden; resumeQrPolling
		// stays set, so onResume can start it again.
		cancelQrLoginState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts polling through the delayed path, and only after a first poll has already run.
		if (resumeQrPolling) {
			queryQrLoginState(true);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
