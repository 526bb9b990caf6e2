/*
 * Drives ActivityLogin under Robolectric against LotteryServer, which is started once and reset
 * before each test. open builds the screen with a FROM extra and waits for the QR uuid, so every
 * test begins after the initial requests have answered. Tests set text in package-visible fields
 * such as userNameInput, phoneInput and smsCodeInput. They read outcomes from the finish result,
 * from toasts, and from server helpers such as qrConfirm and smsCode. After each test,
 * closeActivity takes the controller down through pause, stop and destroy.
 */
package com.mivaro.tv.lotteryticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.data.dao.UserDao;
import com.mivaro.tv.lotteryticket.data.model.User;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.view.SlidingPageView;

import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.LotteryServer;

/** ActivityLogin against the stand-in server: password, captcha, history, QR, registration, agreements. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

	/**
	 * Set by open, so every test has to call open before closeActivity uses it.
	 */
	private ActivityController<ActivityLogin> controller;

	@BeforeClass
	public static void startServer() throws Exception {
		LotteryServer.start();
	}

	@Before
	public void resetServer() throws Exception {
		LotteryServer.reset();
	}

	@After
	public void closeActivity() {
		// onPause stops the QR polling
		controller.pause().stop().destroy();
	}

	private ActivityLogin open(int from) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLogin.class).putExtra("FROM", from);
		controller = Robolectric.buildActivity(ActivityLogin.class, intent).setup();
		final ActivityLogin activity = controller.get();
		// A non-empty qrUuid shows that the QR request has answered.
		Ui.waitUntil("QR uuid", () -> !TextUtils.isEmpty(activity.qrUuid));
		return activity;
	}

	private static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	private static void waitToast(final String expected) throws Exception {
		// The expected resource text goes through AppUtils.toHalfWidth before the comparison,
		// because the toast is compared in that form.
		Ui.waitUntil("toast " + expected, () -> AppUtils.toHalfWidth(expected).equals(ShadowToast.getTextOfLatestToast()));
	}

	private static View registerPage(ActivityLogin activity) {
		// Clicking title_main switches to the registration page, which is child 1 of
		// slidingPageView.
		activity.findViewById(R.id.title_main).performClick();
		return activity.slidingPageView.getChildAt(1);
	}

	@Test
	public void seededAccountLogsInAndReturnsFrom() throws Exception {
		// FROM 2 must come back unchanged in the result intent.
		final ActivityLogin activity = open(2);
		activity.userNameInput.setText("13800000001");
		activity.loginPasswordInput.setText("abc12345");
		activity.findViewById(R.id.login_button).performClick();
		Ui.waitUntil("login finished", activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("FROM", 0));
		assertTrue(LotteryTicketApplication.getInstance().isLoggedIn());
		// A successful login stores the account, so the first listed user is 13800000001.
		assertEquals("13800000001", UserDao.getInstance().listUsers().get(0).getLoginName());
	}

	@Test
	public void wrongPasswordToastsThenCaptchaRowWithImage() throws Exception {
		final ActivityLogin activity = open(1);
		activity.userNameInput.setText("13800000004");
		activity.loginPasswordInput.setText("wrong123");
		View loginButton = activity.findViewById(R.id.login_button);
		loginButton.performClick();
		// The toast is input_error_password, then the tries left, then the unit: 4 after the first
		// failure and 3 after the second.
		waitToast(text(R.string.input_error_password) + 4 + text(R.string.input_error_password_unit));
		// After one failure the captcha row linearLayout4 is still hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayout4).getVisibility());
		// the stand-in asks for the captcha from the second failure on
		loginButton.performClick();
		waitToast(text(R.string.input_error_password) + 3 + text(R.string.input_error_password_unit));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout4).getVisibility());
		final ImageView captcha = (ImageView) activity.findViewById(R.id.user_verify_code_lable);
		Ui.waitUntil("captcha image", () -> captcha.getDrawable() != null);
	}

	@Test
	public void historyDropDownListsLatestAccountsAndPickFillsField() throws Exception {
		// Four accounts are saved with login times 1000 to 4000, so 13800000004 is the latest.
		for (int i = 1; i <= 4; i++) {
			User user = new User();
			user.setId("1380000000" + i);
			user.setLoginName("1380000000" + i);
			user.setLoginTime(i * 1000L);
			UserDao.getInstance().saveUser(user);
		}
		final ActivityLogin activity = open(1);
		activity.loginPasswordInput.setText("secret");
		// Focusing the password field first makes the move back to the name field a real focus
		// change, which opens the history list.
		activity.loginPasswordInput.requestFocus();
		activity.userNameInput.requestFocus();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.historyView.findViewById(R.id.pop_list);
		assertTrue(list.isAttachedToWindow());
		// Only three of the four accounts are listed, latest first: 04, 03, 02. The oldest, 01, is
		// left out.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("13800000004", activity.historyItems.get(0).getText());
		assertEquals("13800000002", activity.historyItems.get(2).getText());
		// Position 1 is 13800000003.
		list.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("13800000003", activity.userNameInput.getText().toString());
		// Picking an account clears the password typed earlier ("secret") and closes the list.
		assertEquals("", activity.loginPasswordInput.getText().toString());
		assertTrue(!list.isAttachedToWindow());
	}

	@Test
	public void qrLoginConfirmedOnPhoneLogsIn() throws Exception {
		final ActivityLogin activity = open(3);
		assertNotNull(((ImageView) activity.findViewById(R.id.login_code)).getDrawable());
		// qrConfirm marks the uuid as confirmed on the server, and the screen's polling picks this
		// up and logs in.
		LotteryServer.qrConfirm(activity.qrUuid, "13800000001");
		Ui.waitUntil("QR login finished", activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("FROM", 0));
	}

	@Test
	public void qrLoginStillCompletesAfterAPauseWithoutStop() throws Exception {
		final ActivityLogin activity = open(3);
		// A pause followed by a resume, without a stop, must leave the QR polling able to finish
		// the login.
		controller.pause().resume();
		LotteryServer.qrConfirm(activity.qrUuid, "13800000001");
		Ui.waitUntil("QR login finished", activity::isFinishing);
	}

	@Test
	public void newMobileRegistersWithSmsCodeAndLogsIn() throws Exception {
		final ActivityLogin activity = open(1);
		View page = registerPage(activity);
		activity.phoneInput.setText("13912345678");
		((EditText) page.findViewById(R.id.user_password)).setText("abc12345");
		final Button smsButton = (Button) page.findViewById(R.id.get_code_button);
		smsButton.performClick();
		// After the error_1001 toast, the button text must count down, beginning with
		// message_sms_5 and a space.
		waitToast(text(R.string.error_1001));
		Ui.waitUntil("countdown", () -> smsButton.getText().toString().startsWith(text(R.string.message_sms_5) + " "));
		// smsCode reads the code that LotteryServer issued for this number.
		activity.smsCodeInput.setText(LotteryServer.smsCode("13912345678").trim());
		// The agreement box has to be checked before registration.
		page.findViewById(R.id.agreement).performClick();
		page.findViewById(R.id.register_button).performClick();
		Ui.waitUntil("registered and logged in", activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void invalidMobileIsRefusedBeforeAnyRequest() throws Exception {
		final ActivityLogin activity = open(1);
		View page = registerPage(activity);
		// A number starting with 2 is refused locally. The toast is therefore checked at once
		// without waiting, and the button stays enabled because no countdown started.
		activity.phoneInput.setText("23456789012");
		((EditText) page.findViewById(R.id.user_password)).setText("abc12345");
		Button smsButton = (Button) page.findViewById(R.id.get_code_button);
		smsButton.performClick();
		assertEquals(AppUtils.toHalfWidth(text(R.string.error_phone_expr)), ShadowToast.getTextOfLatestToast());
		assertTrue(smsButton.isEnabled());
	}

	@Test
	public void agreementLinkOpensItsPanel() throws Exception {
		final ActivityLogin activity = open(1);
		TextView link = (TextView) registerPage(activity).findViewById(R.id.agreement_lable1);
		link.requestFocus();
		// The focused link is drawn underlined.
		assertTrue((link.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		link.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityAgreement.class.getName(), started.getComponent().getClassName());
		ActivityAgreement panel = Robolectric.buildActivity(ActivityAgreement.class, started).setup().get();
		WebView web = (WebView) panel.findViewById(R.id.register_content);
		assertEquals("file:///android_asset/sn.html", shadowOf(web).getLastLoadedUrl());
		int screenWidth = LotteryTicketApplication.getInstance().getScreenWidth();
		// The panel's width is 0.6 of the screen width, truncated to an int, so a 1920 wide screen
		// gives 1152.
		assertEquals((int) (screenWidth * 0.6), ((View) web.getParent()).getLayoutParams().width);
	}

	@Test
	public void tooShortPasswordThreeTimesBlocksForTenSeconds() throws Exception {
		final ActivityLogin activity = open(1);
		activity.userNameInput.setText("13800000001");
		// Three clicks with a too-short password each toast logon_password_error. The fourth
		// toasts logon_error. Once the looper has advanced 10 s, the first toast comes back.
		activity.loginPasswordInput.setText("123");
		View loginButton = activity.findViewById(R.id.login_button);
		for (int i = 0; i < 3; i++) {
			loginButton.performClick();
			assertEquals(AppUtils.toHalfWidth(text(R.string.logon_password_error)), ShadowToast.getTextOfLatestToast());
		}
		loginButton.performClick();
		assertEquals(AppUtils.toHalfWidth(text(R.string.logon_error)), ShadowToast.getTextOfLatestToast());
		// Only looper time moves forward here, so the block has to end through a delayed message
		// or SystemClock, not the wall clock.
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
		loginButton.performClick();
		assertEquals(AppUtils.toHalfWidth(text(R.string.logon_password_error)), ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
	public void theRemoteGoesFromLoginToEveryRegistrationControl() throws Exception {
		// With touch mode off, D-pad focus can reach every control. This test also runs at the
		// 1920x1080 design size.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
		ActivityLogin activity = open(1);
		View window = activity.getWindow().getDecorView();
		// the name field, or the password one when an account is remembered; 登录 is below both
		Ui.remote(window, KeyEvent.KEYCODE_DPAD_DOWN);
		// The walk leaves 登录 to the right, onto the registration page, goes through phone,
		// password, code and its button, down to 注册, then along the agreement row to the checkbox.
		// DPAD_CENTER toggles the checkbox while the focus stays on it.
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_DOWN, R.id.login_button, KeyEvent.KEYCODE_DPAD_RIGHT, R.id.user_phone,
				KeyEvent.KEYCODE_DPAD_DOWN, R.id.user_password,
				KeyEvent.KEYCODE_DPAD_DOWN, R.id.user_code, KeyEvent.KEYCODE_DPAD_RIGHT, R.id.get_code_button,
				KeyEvent.KEYCODE_DPAD_LEFT, R.id.user_code, KeyEvent.KEYCODE_DPAD_DOWN, R.id.register_button,
				KeyEvent.KEYCODE_DPAD_DOWN, R.id.agreement_lable3, KeyEvent.KEYCODE_DPAD_LEFT, R.id.agreement_lable2,
				KeyEvent.KEYCODE_DPAD_LEFT, R.id.agreement_lable1, KeyEvent.KEYCODE_DPAD_LEFT, R.id.agreement,
				KeyEvent.KEYCODE_DPAD_CENTER, R.id.agreement);
		assertTrue(((CheckBox) activity.slidingPageView.getChildAt(1).findViewById(R.id.agreement)).isChecked());
	}

	@Test
	public void backToTheSecondPageMidReturnStopsAtIt() throws Exception {
		SlidingPageView pages = open(1).slidingPageView;
		// When the second page is fully shown, scrollX should equal the width of child 1.
		int width = pages.getChildAt(1).getWidth();
		pages.showSecondPage();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		// Nothing draws under Robolectric, and scrolling normally advances computeScroll from
		// drawing, so it is called by hand after each stretch of looper time.
		pages.computeScroll();
		pages.showFirstPage();
		// Only 300 ms of the return slide is run, so the following showSecondPage starts from a
		// position in mid-slide.
		shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
		pages.computeScroll();
		pages.showSecondPage();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		pages.computeScroll();
		// Starting again from mid-slide must stop exactly at the second page, neither short of it
		// nor past it.
		assertEquals(width, pages.getScrollX());
	}
}
