// Stand-in for the lottery server's back end (passport login, QR login, SMS registration, user
// info, draw calendar, football matches and results, coupons, orders, payment, update check):
// the state it keeps in memory and the answers it computes from that state, its clock and the
// fixed data in stubs/data. Not part of the app; LotteryServer serves it over HTTP.
package stub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

final class StubState {
	static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int MAX_FAILURES = 5;
	private static final int CAPTCHA_AFTER = 2;
	private static final long QR_LIFETIME = 5 * 60 * 1000L;

	/** One HTTP answer. */
	static final class Reply {
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] body;
		String setCookie;

		static Reply json(Object o) {
			return text(Json.write(o), "application/json;charset=UTF-8");
		}

		static Reply text(String s, String type) {
			Reply r = new Reply();
			r.type = type;
			r.body = s.getBytes(StandardCharsets.UTF_8);
			return r;
		}

		static Reply html(String title, String body) {
			return text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
					+ title + "</h3>" + body + "</body></html>", "text/html;charset=UTF-8");
		}
	}

	static final class Coupon {
		String no, name, start, end;
		int money;
		boolean used;
	}

	static final class Account {
		String login, password, name = "", idCard = "", contactPhone = "", userId;
		int failures;
		boolean campaignReceived;
		List<Coupon> coupons = new ArrayList<Coupon>();
	}

	static final class Order {
		String projid, buyid, login, gid, pid, codes, couponNos = "", adddate, cendtime;
		int mulity, money, pnums;
		double coupon;
		boolean paid, chase;
		List<String> periods = new ArrayList<String>();
	}

	static final class Match {
		int offsetMinutes;
		String mid, league, home, guest, spf, name, itemId, day;
		Date et;
	}

	private final File dataDir;
	private final SecureRandom random = new SecureRandom();
	private long clockOffset;
	private Date matchBase;
	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final List<Order> orders = new ArrayList<Order>();
	private final Map<String, Object[]> qrs = new HashMap<String, Object[]>();
	private String latestUuid;
	private final Map<String, String[]> smsCodes = new HashMap<String, String[]>();
	private final Map<String, Boolean> validatedMobiles = new HashMap<String, Boolean>();
	private final Map<String, String> captchas = new HashMap<String, String>();
	private final List<Match> matches = new ArrayList<Match>();
	private List<String[]> draws01, draws50, results;
	private String[] campaignCoupon;
	private int campaignStock;
	private Properties version;
	private int seq;

	StubState(File dataDir) {
		this.dataDir = dataDir;
		reset();
	}

	// ---------------------------------------------------------------- state

	synchronized void reset() {
		clockOffset = 0;
		accounts.clear();
		sessions.clear();
		tokens.clear();
		orders.clear();
		qrs.clear();
		latestUuid = null;
		smsCodes.clear();
		validatedMobiles.clear();
		captchas.clear();
		seq = 0;
		draws01 = rows("draws_01.txt");
		draws50 = rows("draws_50.txt");
		results = rows("football_results.txt");
		for (String[] a : rows("accounts.txt")) {
			Account acc = newAccount(a[0], a[1]);
			acc.name = dash(a[2]);
			acc.idCard = dash(a[3]);
			acc.contactPhone = dash(a[4]);
		}
		for (String[] c : rows("coupons.txt")) {
			if ("stock".equals(c[0])) {
				campaignStock = Integer.parseInt(c[1]);
			} else if ("campaign".equals(c[0])) {
				campaignCoupon = c;
			} else if (accounts.containsKey(c[0])) {
				accounts.get(c[0]).coupons.add(coupon(c, c[1]));
			}
		}
		matches.clear();
		for (String[] m : rows("matches.txt")) {
			Match match = new Match();
			match.offsetMinutes = Integer.parseInt(m[0]);
			match.mid = String.valueOf(2001 + matches.size());
			match.league = m[1];
			match.home = m[2];
			match.guest = m[3];
			match.spf = m[4];
			matches.add(match);
		}
		rebaseMatches();
		version = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dataDir, "version.properties")),
				StandardCharsets.UTF_8)) {
			version.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void rebaseMatches() {
		Calendar c = cal(now());
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		matchBase = c.getTime();
		// numbers within a day are fixed here, so a match keeps its name and item id when it closes
		Map<String, Integer> perDay = new HashMap<String, Integer>();
		for (Match m : matches) {
			m.et = new Date(matchBase.getTime() + m.offsetMinutes * 60000L);
			m.day = day(m.et);
			int n = perDay.containsKey(m.day) ? perDay.get(m.day) + 1 : 1;
			perDay.put(m.day, n);
			String num = String.format("%03d", n);
			m.name = "周" + WEEK[cal(m.et).get(Calendar.DAY_OF_WEEK) - 1] + num;
			m.itemId = dayCode(m.et) + num;
		}
	}

	private List<String[]> rows(String file) {
		List<String[]> list = new ArrayList<String[]>();
		try {
			for (String line : Files.readAllLines(new File(dataDir, file).toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					list.add(line.split("\\s+"));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("stand-in data missing: " + file, e);
		}
		return list;
	}

	private static String dash(String s) {
		return "-".equals(s) ? "" : s;
	}

	private Account newAccount(String login, String password) {
		Account a = new Account();
		a.login = login;
		a.password = password;
		a.userId = String.valueOf(70000000 + accounts.size() + 1);
		accounts.put(login, a);
		return a;
	}

	private Coupon coupon(String[] c, String no) {
		Coupon k = new Coupon();
		k.no = no;
		k.money = Integer.parseInt(c[2]);
		Calendar cal = cal(now());
		k.start = day(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, Integer.parseInt(c[3]));
		k.end = day(cal.getTime());
		StringBuilder name = new StringBuilder();
		for (int i = 4; i < c.length; i++) {
			name.append(c[i]);
		}
		k.name = name.toString();
		return k;
	}

	// ---------------------------------------------------------------- clock and calendar

	/** The server clock: the real time plus an offset. */
	Date now() {
		return new Date(new Date().getTime() + clockOffset);
	}

	/** Sets the clock; the matches keep their closing times unless rebase is asked for. */
	synchronized void setClock(String text, boolean rebase) {
		clockOffset = text == null || text.isEmpty() ? 0 : parse(text).getTime() - new Date().getTime();
		if (rebase) {
			rebaseMatches();
		}
	}

	private static Calendar cal(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	static String fmt(Date d) {
		return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(d);
	}

	static String day(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
	}

	private static String dayCode(Date d) {
		return new SimpleDateFormat("yyMMdd", Locale.CHINA).format(d);
	}

	private static Date parse(String s) {
		try {
			return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException("date must be " + DATE_TIME + ": " + s);
		}
	}

	private static boolean isDrawDay(String gid, Calendar c) {
		int w = c.get(Calendar.DAY_OF_WEEK);
		if ("01".equals(gid)) {
			return w == Calendar.TUESDAY || w == Calendar.THURSDAY || w == Calendar.SUNDAY;
		}
		return w == Calendar.MONDAY || w == Calendar.WEDNESDAY || w == Calendar.SATURDAY;
	}

	private static Calendar midnight(Date d) {
		Calendar c = cal(d);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/** Draw days from the current period on: the first draw day whose 20:00 close is still ahead. */
	private List<Date> nextDrawDays(String gid, int count) {
		List<Date> list = new ArrayList<Date>();
		Date now = now();
		Calendar c = midnight(now);
		while (list.size() < count) {
			if (isDrawDay(gid, c) && closeOf(c.getTime()).after(now)) {
				list.add(c.getTime());
			}
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return list;
	}

	/** Draw days before the current period, latest first. */
	private List<Date> pastDrawDays(String gid, int count) {
		List<Date> list = new ArrayList<Date>();
		Calendar c = midnight(nextDrawDays(gid, 1).get(0));
		while (list.size() < count) {
			c.add(Calendar.DAY_OF_MONTH, -1);
			if (isDrawDay(gid, c)) {
				list.add(c.getTime());
			}
		}
		return list;
	}

	private static Date closeOf(Date drawDay) {
		return new Date(drawDay.getTime() + 20 * 3600000L);
	}

	private static String drawTime(String gid, Date drawDay) {
		return day(drawDay) + ("01".equals(gid) ? " 21:15:00" : " 20:30:00");
	}

	/** Period id: the year and the number of this game's draw days so far that year. */
	private static String periodId(String gid, Date drawDay) {
		Calendar c = cal(drawDay);
		int year = c.get(Calendar.YEAR);
		Calendar d = midnight(drawDay);
		d.set(Calendar.DAY_OF_YEAR, 1);
		int n = 0;
		while (!d.getTime().after(drawDay)) {
			if (isDrawDay(gid, d)) {
				n++;
			}
			d.add(Calendar.DAY_OF_MONTH, 1);
		}
		String y = "01".equals(gid) ? String.valueOf(year) : String.valueOf(year).substring(2);
		return y + String.format("%03d", n);
	}

	private String currentPid(String gid) {
		return periodId(gid, nextDrawDays(gid, 1).get(0));
	}

	private String pools(String gid) {
		return ("01".equals(gid) ? draws01 : draws50).get(0)[2];
	}

	synchronized Map<String, Object> period(String gid) {
		Date d = nextDrawDays(gid, 1).get(0);
		return Json.obj("@gid", gid, "@pid", periodId(gid, d), "@et", fmt(closeOf(d)), "@fet", fmt(closeOf(d)), "@at",
				drawTime(gid, d), "@pools", pools(gid));
	}

	// ---------------------------------------------------------------- envelope helpers

	private Map<String, Object> env(int code, String desc) {
		return Json.obj("@code", code, "@desc", desc, "@date", fmt(now()));
	}

	private Reply notLoggedIn() {
		Map<String, Object> m = env(1, "用户未登录");
		m.put("xml", Json.obj("@errorCode", "common.2.userNotLoggedIn"));
		return Reply.json(m);
	}

	private Account session(String sid) {
		String login = sid == null ? null : sessions.get(sid);
		return login == null ? null : accounts.get(login);
	}

	private String newSession(Account a) {
		String sid = hex(16);
		sessions.put(sid, a.login);
		return "LOTSID=" + sid + "; Path=/";
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		return sb.toString();
	}

	private String digits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	private static int toInt(String s, int def) {
		try {
			return (int) Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	// ---------------------------------------------------------------- app paths

	/** Answers one app path; null = not an app path. */
	synchronized Reply handle(String path, Map<String, String> p, String sid, String base) {
		if (path.endsWith("/ids/login")) {
			return login(p);
		} else if (path.endsWith("/ids/trustLogin")) {
			return Reply.html("信任登录", "<p>ok</p>");
		} else if (path.endsWith("/ids/qrUuid")) {
			return qrUuid();
		} else if (path.endsWith("/ids/qrLoginState")) {
			return Reply.json(Json.obj("state", qrState(str(p.get("uuid")))));
		} else if (path.endsWith("/ids/qrLogin")) {
			return qrLogin(str(p.get("uuid")));
		} else if (path.endsWith("/vcs/imageCode.htm")) {
			Reply r = new Reply();
			r.type = "image/png";
			r.body = CaptchaPng.render(captcha(str(p.get("uuid"))));
			return r;
		} else if (path.endsWith("/verifyphoneunique.do")) {
			return sendSms(str(p.get("mobilenum")));
		} else if (path.endsWith("/validateauthcode.do")) {
			return checkSms(str(p.get("mobilenum")), str(p.get("code")));
		} else if (path.endsWith("/doregister.do")) {
			return register(str(p.get("mobileNum")), str(p.get("password")));
		} else if (path.endsWith("/user/mobileStage.go")) {
			Map<String, Object> m = env(0, "");
			m.put("row", list(period("01"), period("50")));
			return Reply.json(m);
		} else if (path.endsWith("/user/mobileAnnouncement.go")) {
			return announcements(p);
		} else if (path.endsWith("/user/mobileMatch.go")) {
			return matchList();
		} else if (path.contains("/rps-web/fp/sendFreeCouponImmediate")) {
			return Reply.text("callback({\"resultCode\":" + campaign(session(sid)) + "})", "text/javascript;charset=UTF-8");
		} else if (path.endsWith("/app/checkUpdate.json")) {
			return checkUpdate(base);
		} else if (path.endsWith("/app/lottery.apk")) {
			Reply r = new Reply();
			r.type = "application/vnd.android.package-archive";
			try {
				r.body = Files.readAllBytes(new File(dataDir, "lottery.apk").toPath());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			return r;
		} else if (path.endsWith("/ppbox/wap/msg/msg.html")) {
			return infoPage(p);
		} else if (path.endsWith("/epp/pay")) {
			return payPage(str(p.get("projid")));
		}
		Account a = session(sid);
		if (path.endsWith("/trade/ppboxDetail_pp.go")) {
			return footballOrderPage(a, str(p.get("hid")));
		}
		if (!path.endsWith("_pp.go")) {
			return null;
		}
		if (a == null) {
			return notLoggedIn();
		}
		if (path.endsWith("/user/queryMobilePbox_pp.go")) {
			Map<String, Object> m = env(0, "");
			m.put("rows", Json.obj("row", Json.obj("@cidcard", a.idCard, "@ccontactphone", a.contactPhone, "@cmobileno",
					a.login, "@cusername", a.name)));
			return Reply.json(m);
		} else if (path.endsWith("/user/ppboxToken_pp.go")) {
			String token = hex(12);
			tokens.put(token, a.login);
			return Reply.json(Json.obj("output1", Json.obj("MbfBody", Json.obj("result", 0, "token", token, "desc", "成功")),
					"@date", fmt(now())));
		} else if (path.endsWith("/user/queryMobilePbox2_pp.go")) {
			return orderList(a, p);
		} else if (path.endsWith("/user/queryOrderDetail_pp.go")) {
			return orderDetail(a, str(p.get("hid")), "11".equals(p.get("flag")));
		} else if (path.endsWith("/user/checkOrder_pp.go")) {
			return Reply.json(env(0, ""));
		} else if (path.endsWith("/trade/getMobilepayUrl_pp.go")) {
			return payUrl(a, str(p.get("bid")), base);
		} else if (path.endsWith("/trade/queryCoupon_pp.go")) {
			return couponQuery(a, str(p.get("gid")));
		} else if (path.endsWith("/trade/checkCoupon_pp.go")) {
			return couponCheck(a, str(p.get("gid")), toInt(str(p.get("money")), 0), str(p.get("couponNos")));
		} else if (path.endsWith("/trade/submitOrder_pp.go")) {
			return submit(a, p, base);
		}
		return null;
	}

	private static List<Object> list(Object... items) {
		List<Object> l = new ArrayList<Object>();
		for (Object o : items) {
			l.add(o);
		}
		return l;
	}

	// ---------------------------------------------------------------- passport

	private Map<String, Object> loginFail(String code, String message, Account a) {
		return Json.obj("errorCode", code, "errorMessage", message, "userId", "", "remainTimes",
				a == null ? 0 : Math.max(0, MAX_FAILURES - a.failures), "needVerifyCode",
				a != null && a.failures >= CAPTCHA_AFTER, "@date", fmt(now()));
	}

	private Reply loginOk(Account a) {
		a.failures = 0;
		Reply r = Reply.json(Json.obj("errorCode", "", "errorMessage", "", "userId", a.userId, "phoneNo", a.login,
				"logonPassword", str(a.password), "remainTimes", MAX_FAILURES, "needVerifyCode", false, "@date",
				fmt(now())));
		r.setCookie = newSession(a);
		return r;
	}

	private Reply login(Map<String, String> p) {
		String user = str(p.get("username")).trim();
		String pwd = str(p.get("password"));
		Account a = accounts.get(user);
		if (a == null) {
			return Reply.json(loginFail("E4700A37", "该账号不存在", null));
		}
		if (a.failures >= MAX_FAILURES) {
			return Reply.json(loginFail("lockedBySystem", "账号已被锁定", a));
		}
		if (a.failures >= CAPTCHA_AFTER) {
			String uuid = str(p.get("uuid"));
			String code = captchas.get(uuid);
			if (code == null || !code.equalsIgnoreCase(str(p.get("verifyCode")).trim())) {
				return Reply.json(loginFail("badVerifyCode", "验证码错误", a));
			}
		}
		if (a.password == null) {
			// a registered account: its password arrived RSA-encrypted; the first login sets it
			a.password = pwd;
		}
		if (!a.password.equals(pwd)) {
			a.failures++;
			if (a.failures >= MAX_FAILURES) {
				return Reply.json(loginFail("lockedBySystem", "账号已被锁定", a));
			}
			return Reply.json(loginFail("badPassword.msg1", "用户名或密码错误", a));
		}
		return loginOk(a);
	}

	synchronized String captcha(String uuid) {
		String code = captchas.get(uuid);
		if (code == null) {
			code = digits(4);
			captchas.put(uuid, code);
		}
		return code;
	}

	private Reply qrUuid() {
		String uuid = hex(8);
		qrs.put(uuid, new Object[] { 0, null, now().getTime() });
		latestUuid = uuid;
		return Reply.json(Json.obj("res_code", "0", "uuid", uuid));
	}

	private int qrState(String uuid) {
		Object[] q = qrs.get(uuid);
		if (q == null) {
			return 3;
		}
		if ((Integer) q[0] < 2 && now().getTime() - (Long) q[2] > QR_LIFETIME) {
			q[0] = 3;
		}
		return (Integer) q[0];
	}

	private Reply qrLogin(String uuid) {
		Object[] q = qrs.get(uuid);
		if (q == null || qrState(uuid) != 2 || !accounts.containsKey(q[1])) {
			return Reply.json(loginFail("uncategorized", "二维码未确认或已失效", null));
		}
		q[0] = 3;
		return loginOk(accounts.get(q[1]));
	}

	/** The phone's part of QR login: action scan, confirm (for an account) or expire. */
	synchronized String qrControl(String uuid, String action, String login) {
		if (uuid == null || uuid.isEmpty()) {
			uuid = latestUuid;
		}
		Object[] q = uuid == null ? null : qrs.get(uuid);
		if (q == null) {
			throw new IllegalArgumentException("no such QR uuid: " + uuid);
		}
		if ("scan".equals(action)) {
			q[0] = 1;
		} else if ("confirm".equals(action)) {
			if (!accounts.containsKey(login)) {
				throw new IllegalArgumentException("no such account: " + login);
			}
			q[0] = 2;
			q[1] = login;
		} else if ("expire".equals(action)) {
			q[0] = 3;
		} else {
			throw new IllegalArgumentException("action must be scan, confirm or expire");
		}
		return uuid;
	}

	synchronized String latestUuid() {
		return str(latestUuid);
	}

	private static Map<String, Object> regResult(String code, String message) {
		boolean ok = code.isEmpty() || "1001".equals(code) || "1002".equals(code);
		return Json.obj("returnStatus", ok ? "SUCCESS" : "FAIL", "returnMessage", message, "returnCode", code,
				"custNum", "");
	}

	private Reply sendSms(String mobile) {
		if (!mobile.matches("1\\d{10}")) {
			return Reply.json(regResult("FAIL", "手机号码格式不正确"));
		}
		if (accounts.containsKey(mobile)) {
			return Reply.json(regResult("ISEXIT", "该手机号已注册"));
		}
		String code = digits(6);
		smsCodes.put(mobile, new String[] { code, String.valueOf(now().getTime()) });
		validatedMobiles.remove(mobile);
		System.out.println("[stub-server] SMS to " + mobile + ": " + code);
		return Reply.json(regResult("1001", "验证码已发送"));
	}

	synchronized String smsCode(String mobile) {
		String[] s = smsCodes.get(mobile);
		return s == null ? "" : s[0];
	}

	private Reply checkSms(String mobile, String code) {
		String[] s = smsCodes.get(mobile);
		if (s != null && now().getTime() - Long.parseLong(s[1]) > 10 * 60 * 1000L) {
			return Reply.json(regResult("1103", "验证码已过期"));
		}
		if (s == null || !s[0].equals(code.trim())) {
			return Reply.json(regResult("1101", "验证码错误"));
		}
		validatedMobiles.put(mobile, true);
		return Reply.json(regResult("1002", "验证通过"));
	}

	private Reply register(String mobile, String password) {
		if (accounts.containsKey(mobile)) {
			return Reply.json(regResult("ERR_LOGONID_ALREDY_EXIST.9050", "该手机号已注册"));
		}
		if (!validatedMobiles.containsKey(mobile)) {
			return Reply.json(regResult("NOT_VALIDATE", "手机号未验证"));
		}
		if (password.isEmpty()) {
			return Reply.json(regResult("ERR_REGISTER_MISSING_PARAM.1002", "密码不能为空"));
		}
		validatedMobiles.remove(mobile);
		smsCodes.remove(mobile);
		// the password is RSA-encrypted with a key the stand-in lacks: the first login sets it
		newAccount(mobile, null);
		return Reply.json(regResult("", "注册成功"));
	}

	// ---------------------------------------------------------------- user info

	private Reply infoPage(Map<String, String> p) {
		String token = str(p.get("token"));
		String login = tokens.get(token);
		if (login == null) {
			return Reply.html("完善个人信息", "<p>链接已失效，请重新扫码</p>");
		}
		Account a = accounts.get(login);
		String msg = "";
		if (p.containsKey("name")) {
			String name = str(p.get("name")).trim();
			String idCard = str(p.get("idcard")).trim();
			String phone = str(p.get("phone")).trim();
			if (name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]") || !phone.matches("1\\d{10}")) {
				msg = "<p>请填写真实姓名、18位身份证号和11位手机号</p>";
			} else {
				a.name = name;
				a.idCard = idCard;
				a.contactPhone = phone;
				return Reply.html("完善个人信息", "<p>信息已完善，请回到电视上继续支付</p>");
			}
		}
		return Reply.html("完善个人信息", msg + "<p>账号 " + a.login + "</p><form method=\"post\" action=\"msg.html\">"
				+ "<input type=\"hidden\" name=\"token\" value=\"" + token + "\">" + "<p>真实姓名 <input name=\"name\" value=\""
				+ a.name + "\"></p>" + "<p>身份证号 <input name=\"idcard\" value=\"" + a.idCard + "\"></p>"
				+ "<p>联系电话 <input name=\"phone\" value=\"" + a.contactPhone + "\"></p>"
				+ "<p><button type=\"submit\">提交</button></p></form>");
	}

	synchronized void completeInfo(String login, String name, String idCard, String phone) {
		Account a = account(login);
		a.name = name == null || name.isEmpty() ? "赵六" : name;
		a.idCard = idCard == null || idCard.isEmpty() ? "110101199505051234" : idCard;
		a.contactPhone = phone == null || phone.isEmpty() ? login : phone;
	}

	private Account account(String login) {
		Account a = accounts.get(login);
		if (a == null) {
			throw new IllegalArgumentException("no such account: " + login);
		}
		return a;
	}

	synchronized Map<String, Object> accountJson(String login) {
		Account a = account(login);
		List<Object> cs = new ArrayList<Object>();
		for (Coupon c : a.coupons) {
			cs.add(Json.obj("couponNo", c.no, "couponName", c.name, "money", c.money, "expiryDate", c.start + "至" + c.end,
					"used", c.used));
		}
		return Json.obj("login", a.login, "password", a.password, "userId", a.userId, "name", a.name, "idCard", a.idCard,
				"contactPhone", a.contactPhone, "failures", a.failures, "campaignReceived", a.campaignReceived, "coupons", cs);
	}

	// ---------------------------------------------------------------- draws, matches, results

	private Reply announcements(Map<String, String> p) {
		String gid = str(p.get("gid"));
		if ("01".equals(gid) || "50".equals(gid)) {
			List<String[]> draws = "01".equals(gid) ? draws01 : draws50;
			List<Date> days = pastDrawDays(gid, draws.size());
			List<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < draws.size(); i++) {
				String[] d = draws.get(i);
				rows.add(Json.obj("@pid", periodId(gid, days.get(i)), "@acode", d[0], "@atime", drawTime(gid, days.get(i)),
						"@cs", d[1], "@cm", d[2], "@nums", d[3], "@money", d[4]));
			}
			Map<String, Object> m = env(0, "");
			m.put("row", rows);
			return Reply.json(m);
		}
		if (!"72".equals(gid)) {
			return Reply.json(env(1, "不支持的彩种"));
		}
		String expect = str(p.get("expect"));
		Date day;
		try {
			day = new SimpleDateFormat("yyMMdd", Locale.CHINA).parse(expect);
		} catch (ParseException e) {
			return Reply.json(env(1, "日期错误"));
		}
		long diff = midnight(day).getTimeInMillis() - midnight(now()).getTimeInMillis();
		int offset = (int) Math.round(diff / 86400000.0);
		List<Object> all = new ArrayList<Object>();
		for (String[] r : results) {
			if (Integer.parseInt(r[0]) == offset) {
				int n = all.size() + 1;
				String ms = dash(r[4]);
				String ss = dash(r[5]);
				all.add(Json.obj("@tid", expect + String.format("%03d", n), "@pid", expect, "@lottery", "72", "@cid",
						"周" + WEEK[cal(day).get(Calendar.DAY_OF_WEEK) - 1] + String.format("%03d", n), "@mname", r[1],
						"@hn", r[2], "@gn", r[3], "@ms", ms, "@ss", ss, "@ic", ms.isEmpty() ? "1" : "0"));
			}
		}
		int ps = Math.max(1, toInt(str(p.get("ps")), 5));
		int pn = Math.max(1, toInt(str(p.get("pn")), 1));
		int tp = (all.size() + ps - 1) / ps;
		if (all.isEmpty() || pn > tp) {
			return Reply.json(env(3, "暂无数据"));
		}
		Map<String, Object> m = env(0, "");
		m.put("xml", Json.obj("@tr", all.size(), "@tp", tp, "@pn", pn, "@ps", ps, "row",
				new ArrayList<Object>(all.subList((pn - 1) * ps, Math.min(all.size(), pn * ps)))));
		return Reply.json(m);
	}

	private TreeMap<String, List<Match>> openMatches() {
		TreeMap<String, List<Match>> byDay = new TreeMap<String, List<Match>>();
		Date now = now();
		for (Match m : matches) {
			if (m.et.after(now)) {
				List<Match> l = byDay.get(m.day);
				if (l == null) {
					l = new ArrayList<Match>();
					byDay.put(m.day, l);
				}
				l.add(m);
			}
		}
		for (List<Match> l : byDay.values()) {
			l.sort((a, b) -> a.itemId.compareTo(b.itemId));
		}
		return byDay;
	}

	/** The row the app reads for one open match. */
	private static Map<String, Object> matchRow(Match m) {
		return Json.obj("@mid", m.mid, "@name", m.name, "@itemid", m.itemId, "@hn", m.home, "@gn", m.guest, "@mname",
				m.league, "@et", fmt(m.et), "@bt", fmt(new Date(m.et.getTime() + 10 * 60000L)), "@expect",
				m.itemId.substring(0, 6), "@close", "0", "@spf", m.spf);
	}

	/** The open matches for tests: the row keys without their "@". */
	synchronized List<Object> matchRows() {
		List<Object> rows = new ArrayList<Object>();
		for (List<Match> l : openMatches().values()) {
			for (Match m : l) {
				rows.add(plain(matchRow(m)));
			}
		}
		return rows;
	}

	static Map<String, Object> plain(Map<String, Object> row) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : row.entrySet()) {
			m.put(e.getKey().replace("@", ""), e.getValue());
		}
		return m;
	}

	private Reply matchList() {
		TreeMap<String, List<Match>> byDay = openMatches();
		if (byDay.isEmpty()) {
			Map<String, Object> m = env(2000, "暂无可投注的比赛");
			m.put("row", new ArrayList<Object>());
			m.put("deadline", Json.obj("@time", ""));
			return Reply.json(m);
		}
		List<Object> groups = new ArrayList<Object>();
		for (Map.Entry<String, List<Match>> e : byDay.entrySet()) {
			List<Object> rows = new ArrayList<Object>();
			for (Match m : e.getValue()) {
				rows.add(matchRow(m));
			}
			groups.add(Json.obj("@today", e.getKey(), "row", rows));
		}
		Map<String, Object> m = env(0, "");
		m.put("date", groups);
		return Reply.json(m);
	}

	synchronized void closeMatch(String mid, int seconds) {
		for (Match m : matches) {
			if (m.mid.equals(mid)) {
				m.et = new Date(now().getTime() + seconds * 1000L);
				return;
			}
		}
		throw new IllegalArgumentException("no such match: " + mid);
	}

	// ---------------------------------------------------------------- coupons

	private boolean usable(Coupon c) {
		return !c.used && c.end.compareTo(day(now())) >= 0;
	}

	private static Map<String, Object> couponRow(Coupon c) {
		return Json.obj("couponName", c.name, "couponNo", c.no, "expiryDate", c.start + "至" + c.end, "totalMoney",
				String.valueOf(c.money), "remainMoney", String.valueOf(c.money), "isExclusion", "0", "isControl", "0",
				"commPayedMoney", "0");
	}

	private Reply couponQuery(Account a, String gid) {
		List<Object> rows = new ArrayList<Object>();
		for (Coupon c : a.coupons) {
			if (usable(c)) {
				rows.add(couponRow(c));
			}
		}
		if (rows.isEmpty()) {
			return Reply.json(env(2000, "暂无可用的优惠券"));
		}
		Map<String, Object> m = env(0, "");
		m.put("row", rows);
		return Reply.json(m);
	}

	/**
	 * The submitted coupons valid for this order, in the order sent; a coupon is dropped when it is
	 * not the account's, used, expired, or not needed because those before it already cover the money.
	 */
	private List<Coupon> validCoupons(Account a, int money, String couponNos) {
		List<Coupon> valid = new ArrayList<Coupon>();
		int sum = 0;
		for (String no : couponNos.split(",")) {
			for (Coupon c : a.coupons) {
				if (c.no.equals(no.trim()) && usable(c) && !valid.contains(c) && sum < money) {
					valid.add(c);
					sum += c.money;
				}
			}
		}
		return valid;
	}

	private Reply couponCheck(Account a, String gid, int money, String couponNos) {
		List<Coupon> valid = validCoupons(a, money, couponNos);
		int sent = couponNos.trim().isEmpty() ? 0 : couponNos.split(",").length;
		Map<String, Object> m = valid.size() == sent ? env(0, "") : env(3, "部分优惠券不可用于本次投注");
		List<Object> rows = new ArrayList<Object>();
		for (Coupon c : valid) {
			rows.add(couponRow(c));
		}
		m.put("row", rows);
		return Reply.json(m);
	}

	private int campaign(Account a) {
		if (a == null) {
			return 7;
		}
		if (a.campaignReceived) {
			return 3;
		}
		if (campaignStock <= 0) {
			return 5;
		}
		campaignStock--;
		a.campaignReceived = true;
		a.coupons.add(coupon(campaignCoupon, campaignCoupon[1] + "-" + a.login));
		return 6;
	}

	// ---------------------------------------------------------------- orders

	private String nextId(String prefix) {
		seq++;
		return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now()) + String.format("%04d", seq);
	}

	/** Creates an order as submitted; a coupon discount covering the money makes it paid at once. */
	Order createOrder(Account a, String gid, String pid, String codes, int mulity, int money, int pnums,
			List<Coupon> coupons) {
		Order o = new Order();
		o.login = a.login;
		o.gid = gid;
		o.codes = codes;
		o.mulity = mulity;
		o.money = money;
		o.chase = pnums > 1 && !"72".equals(gid);
		o.pnums = o.chase ? pnums : 1;
		o.projid = nextId(o.chase ? "ZH" : "TV");
		o.buyid = String.valueOf(880000 + seq);
		o.adddate = fmt(now());
		if ("72".equals(gid)) {
			o.pid = pid.isEmpty() ? dayCode(now()) : pid;
			o.cendtime = fmt(footballClose(codes));
		} else {
			List<Date> days = nextDrawDays(gid, o.pnums);
			o.pid = periodId(gid, days.get(0));
			o.cendtime = fmt(closeOf(days.get(0)));
			for (Date d : days) {
				o.periods.add(periodId(gid, d));
			}
		}
		int discount = 0;
		StringBuilder nos = new StringBuilder();
		for (Coupon c : coupons) {
			c.used = true;
			discount += c.money;
			nos.append(nos.length() == 0 ? "" : ",").append(c.no);
		}
		o.coupon = Math.min(discount, money);
		o.couponNos = nos.toString();
		o.paid = !coupons.isEmpty() && o.coupon >= money;
		orders.add(o);
		return o;
	}

	/** The earliest close of the matches an order code such as "SPF|250812001=3/0,250812002=1|2*1" names. */
	private Date footballClose(String codes) {
		Date first = null;
		String[] parts = codes.split("\\|");
		if (parts.length > 1) {
			for (String sel : parts[1].split(",")) {
				String item = sel.split("=")[0];
				for (Match m : matches) {
					if (m.itemId.equals(item) && (first == null || m.et.before(first))) {
						first = m.et;
					}
				}
			}
		}
		return first != null ? first : new Date(now().getTime() + 2 * 3600000L);
	}

	private Reply submit(Account a, Map<String, String> p, String base) {
		String gid = str(p.get("gid"));
		String codes = str(p.get("codes")).trim();
		int money = toInt(str(p.get("money")), 0);
		int mulity = toInt(str(p.get("mulity")), 1);
		int pnums = toInt(str(p.get("pnums")), 1);
		if (!"01".equals(gid) && !"50".equals(gid) && !"72".equals(gid)) {
			return Reply.json(env(1, "彩种错误"));
		}
		if (codes.isEmpty()) {
			return Reply.json(env(1, "投注内容不能为空"));
		}
		if (money <= 0 || mulity <= 0) {
			return Reply.json(env(1, "投注金额错误"));
		}
		if (!"72".equals(gid) && !currentPid(gid).equals(str(p.get("pid")))) {
			return Reply.json(env(1, "第" + str(p.get("pid")) + "期已截止或期号错误，当前为第" + currentPid(gid) + "期"));
		}
		List<Coupon> coupons = new ArrayList<Coupon>();
		String couponNos = str(p.get("couponNo")).trim();
		if (!couponNos.isEmpty() && pnums <= 1) {
			coupons = validCoupons(a, money, couponNos);
			if (coupons.size() != couponNos.split(",").length) {
				return Reply.json(env(1, "优惠券不可用，请重新选择"));
			}
		}
		Order o = createOrder(a, gid, str(p.get("pid")), codes, mulity, money, pnums, coupons);
		return Reply.json(submitResult(o, base));
	}

	private Map<String, Object> submitResult(Order o, String base) {
		String url = o.paid ? base + "/epp/getCallbackPage.go?is_success=T&projid=" + o.projid
				: base + "/epp/pay?projid=" + o.projid;
		Map<String, Object> m = env(0, "");
		m.put("row", Json.obj("@projid", o.projid, "@eppurl", url));
		return m;
	}

	private Order findOrder(Account a, String id) {
		for (Order o : orders) {
			if ((a == null || o.login.equals(a.login)) && (o.projid.equals(id) || o.buyid.equals(id))) {
				return o;
			}
		}
		return null;
	}

	private boolean expired(Order o) {
		return !o.paid && !parse(o.cendtime).after(now());
	}

	private Map<String, Object> orderRow(Order o) {
		if (o.chase) {
			return Json.obj("@gameid", o.gid, "@zhid", o.projid, "@pnums", String.valueOf(o.pnums), "@success",
					o.paid ? "1" : "0", "@failure", "0", "@adddate", o.adddate, "@zhflag", "0", "@finish", "0", "@casts",
					String.valueOf(o.money), "@bonus", "0", "@pay", o.paid ? "1" : "0", "@nickid", o.login, "@tmoney",
					String.valueOf(o.money), "@reason", 0);
		}
		return Json.obj("@gid", o.gid, "@pid", o.pid, "@projid", o.projid, "@buyid", o.buyid, "@money",
				String.valueOf(o.money), "@buydate", o.adddate, "@icast", o.paid ? "3" : "0", "@istate",
				o.paid ? "2" : "-1", "@return", "0", "@award", "0", "@amoney", "0", "@cendtime", o.cendtime, "@nickid",
				o.login, "@bnum", "1", "@cancel", "0", "@retdate", "", "@pay", o.paid ? "1" : "0", "@rmoney", "0",
				"@coupon", String.valueOf(o.coupon));
	}

	private Reply orderList(Account a, Map<String, String> p) {
		boolean chase = "11".equals(p.get("flag"));
		List<Order> mine = new ArrayList<Order>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			Order o = orders.get(i);
			if (o.login.equals(a.login) && o.chase == chase) {
				mine.add(o);
			}
		}
		int ps = Math.max(1, toInt(str(p.get("ps")), 10));
		int pn = Math.max(1, toInt(str(p.get("pn")), 1));
		int tp = (mine.size() + ps - 1) / ps;
		if (mine.isEmpty() || pn > tp) {
			return Reply.json(env(2000, mine.isEmpty() ? "暂无订单" : "没有更多数据了"));
		}
		List<Object> rows = new ArrayList<Object>();
		for (Order o : mine.subList((pn - 1) * ps, Math.min(mine.size(), pn * ps))) {
			rows.add(orderRow(o));
		}
		Map<String, Object> m = env(0, "");
		m.put("rows", Json.obj("@tr", mine.size(), "@tp", tp, "@pn", pn, "@ps", ps, "row", rows));
		return Reply.json(m);
	}

	private Reply orderDetail(Account a, String hid, boolean chase) {
		Order o = findOrder(a, hid);
		if (o == null || o.chase != chase) {
			return Reply.json(env(1, "订单不存在"));
		}
		Map<String, Object> m = env(0, "");
		if (chase) {
			List<Object> rows = new ArrayList<Object>();
			int per = o.money / o.pnums;
			for (int i = 0; i < o.periods.size(); i++) {
				rows.add(Json.obj("@idetailid", o.projid + "-" + (i + 1), "@czhid", o.projid, "@cperiodid",
						o.periods.get(i), "@icmoney", String.valueOf(o.money), "@ccastdate", o.paid ? o.adddate : "",
						"@istate", o.paid && i == 0 ? "2" : "0", "@cadddate", o.adddate, "@cwininfo", "", "@cbgdate", "",
						"@ibingo", "0", "@imulity", String.valueOf(o.mulity), "@iamoney", String.valueOf(per),
						"@isreturn", "0", "@creturndate", "", "@irmoney", "0", "@cawardcode", "", "@iaward", "0",
						"@ccodes", o.codes));
			}
			m.put("rows", Json.obj("row", rows));
		} else {
			m.put("row", Json.obj("@projid", o.projid, "@cnickid", o.login, "@gameid", o.gid, "@periodid", o.pid,
					"@cname", "", "@cdesc", "", "@ccodes", o.codes, "@mulity", String.valueOf(o.mulity), "@play", "1",
					"@itype", "0", "@ifile", "0", "@tmoney", String.valueOf(o.money), "@smoney", String.valueOf(o.money),
					"@nums", "1", "@istate", o.paid ? "2" : "-1", "@wininfo", "", "@award", "0", "@awarddate", "",
					"@bonus", "0", "@awardcode", "", "@castdate", o.paid ? o.adddate : "", "@icast", o.paid ? "3" : "0",
					"@adddate", o.adddate, "@tax", "0", "@endtime", o.cendtime, "@coupon", String.valueOf(o.coupon)));
		}
		return Reply.json(m);
	}

	private Reply payUrl(Account a, String bid, String base) {
		Order o = findOrder(a, bid);
		if (o == null) {
			return Reply.json(env(1, "订单不存在"));
		}
		if (o.paid) {
			return Reply.json(env(1, "订单已支付"));
		}
		if (expired(o)) {
			return Reply.json(env(1, "订单已过期"));
		}
		return Reply.json(submitResult(o, base));
	}

	private Reply payPage(String projid) {
		Order o = findOrder(null, projid);
		if (o == null) {
			return Reply.html("收银台", "<p>订单不存在</p>");
		}
		String due = new java.text.DecimalFormat("0.##").format(o.money - o.coupon);
		if (o.paid) {
			return Reply.html("收银台", "<p>订单 " + o.projid + " 已支付</p><p><a href=\"com.mivaro.suninglottery://pay?is_success=T&projid="
					+ o.projid + "\">返回</a></p>");
		}
		return Reply.html("收银台", "<p>订单 " + o.projid + " 应付 " + due + " 元</p><p>支付状态：未支付</p>"
				+ "<p><a href=\"SN_TV_Pay_Other\">稍后支付</a></p>");
	}

	private Reply footballOrderPage(Account a, String projid) {
		Order o = a == null ? null : findOrder(a, projid);
		if (o == null) {
			return Reply.html("方案详情", "<p>" + (a == null ? "请先登录" : "方案不存在") + "</p>");
		}
		return Reply.html("方案详情", "<p>方案 " + o.projid + "</p><p>投注内容 " + o.codes + "</p><p>" + o.mulity + "倍 "
				+ o.money + "元</p><p>" + (o.paid ? "已支付" : expired(o) ? "过期未支付" : "等待支付") + "</p>");
	}

	synchronized String markPaid(String projid) {
		Order o = projid == null || projid.isEmpty() ? (orders.isEmpty() ? null : orders.get(orders.size() - 1))
				: findOrder(null, projid);
		if (o == null) {
			throw new IllegalArgumentException("no such order: " + projid);
		}
		o.paid = true;
		return o.projid;
	}

	synchronized String addOrder(String login, String gid, String codes, int mulity, int money, int pnums, boolean paid) {
		Order o = createOrder(account(login), gid, "", codes, mulity, money, pnums, new ArrayList<Coupon>());
		o.paid = paid;
		return o.projid;
	}

	synchronized List<Object> ordersJson(String login) {
		List<Object> list = new ArrayList<Object>();
		for (Order o : orders) {
			if (login == null || login.isEmpty() || o.login.equals(login)) {
				list.add(Json.obj("projid", o.projid, "buyid", o.buyid, "account", o.login, "gid", o.gid, "pid", o.pid,
						"codes", o.codes, "mulity", o.mulity, "money", o.money, "coupon", o.coupon, "couponNo",
						o.couponNos, "pnums", o.pnums, "periods", new ArrayList<Object>(o.periods), "paid", o.paid,
						"chase", o.chase, "adddate", o.adddate, "cendtime", o.cendtime));
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- update

	synchronized void setVersion(int code, String name) {
		version.setProperty("versionCode", String.valueOf(code));
		version.setProperty("versionName", name == null || name.isEmpty() ? "1." + (code - 1) : name);
	}

	private Reply checkUpdate(String base) {
		long size = new File(dataDir, "lottery.apk").length();
		return Reply.json(Json.obj("status", true, "result", Json.obj("apkDownloadPath", base + "/app/lottery.apk", "apkId",
				"1", "apkName", version.getProperty("apkName"), "apkPatchPath", "", "apkSize", size, "lastModified",
				now().getTime(), "packageName", version.getProperty("packageName"), "patchSize", 0, "updescText",
				version.getProperty("updescText"), "versionCode", Long.parseLong(version.getProperty("versionCode")),
				"versionName", version.getProperty("versionName"))));
	}
}
