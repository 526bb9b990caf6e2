/*
 * Holds every server address the app calls: each service has production, pre-release and SIT
 * variants, plus one selected field that the rest of the code reads. Loading the class runs the
 * static block. That block builds one instance so the private constructor copies the variants
 * matching Constants.environment into the selected fields, along with the matching public key
 * string. If the system property lottery.server is set, the block then rewrites the scheme and
 * host of every string field that starts with http. Variants and selected values are rewritten
 * alike, so every call goes to that one server with paths and query strings kept.
 */
package com.mivaro.tv.lotteryticket.config;

public final class UrlConfig {
	/**
	 * These have no initializer and are assigned by the constructor; reading any static field
	 * first runs class initialization, so callers never see them unset.
	 */
	public static String baseUrl;// 基地址
	public static String trustLoginUrl; // 信任登录地址
	public static String secureBaseUrl;// 基地址 https
	public static String passportIdsUrl;// passport地址

	// 注册验证URL
	public static String verifyPhoneUrl;
	/**
	 * Each service below has one field that callers read, plus Prd, Pre and Sit variants; only the
	 * constructor chooses between them.
	 */
	public static String verifyPhonePrdUrl = "http://mts.shop.example/mts-web/appbuy/register/verifyphoneunique.do";
	public static String verifyPhonePreUrl = "http://wappre.shoptest.example/appbuy/register/verifyphoneunique.do";
	public static String verifyPhoneSitUrl = "http://wapsit.shoptest.example/appbuy/register/verifyphoneunique.do";
	// 注册验证码验证URL
	public static String validateAuthCodeUrl;
	public static String validateAuthCodePrdUrl = "http://mts.shop.example/mts-web/appbuy/register/validateauthcode.do";
	public static String validateAuthCodePreUrl = "http://wappre.shoptest.example/appbuy/register/validateauthcode.do";
	public static String validateAuthCodeSitUrl = "http://wapsit.shoptest.example/appbuy/register/validateauthcode.do";

	/**
	 * PRD selects prodPublicKey, while PRE and SIT both select nonProdPublicKey; the
	 * lottery.server rewrite leaves both alone because neither starts with http.
	 */
	private static String nonProdPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSh6+KnrtF37KHrGbWnfr9qlOsdtxER3CezagsRHbdBD9CLo3aCbRQMjG9f11Dyp0USB7eX0tc/naBvX4qXuKjeu8oPwnqyARRmUkiBHLwCRolSYJgzmSM6wpvd5R95uA/SfPTQgWulHV6b0c5AAT6Ei8klHGtUHOXgXsnLihGWwIDAQAB";
	private static String prodPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDE2aunhLVwLp0rsXhRhpkoaKHIt2kaFoaiwVzn98BApxEs3wmyf9w1YrZBFlm9L4JNjzT+X1KFbAEbnHuqZArys06KedkwlhsdSXjFDJgSi7PyN/bmnbXptvL0BNJKatwGRo9I/hVAP42i/HdecWhrlUcmT/TJk2cznKXhoNq2WQIDAQAB";
	public static String publicKey;

	// 注册功能
	public static String registerUrl;
	public static String registerPrdUrl = "http://mts.shop.example/mts-web/appbuy/register/doregister.do";
	public static String registerPreUrl = "http://wappre.shoptest.example/appbuy/register/doregister.do";
	public static String registerSitUrl = "http://wapsit.shoptest.example/appbuy/register/doregister.do";

	public static String servletUrl;
	public static String servletPrdUrl = "https://www.shop.example/webapp/wcs/stores/servlet/";
	public static String servletPreUrl = "https://b2cpre.shoptest.example/webapp/wcs/stores/servlet/";
	public static String servletSitUrl = "https://b2csit.shoptest.example/webapp/wcs/stores/servlet/";

	/**
	 * This null initializer runs before the static block, so the constructor's assignment always
	 * replaces it.
	 */
	public static String loginUrl = null;
	public static String loginPrdUrl = "https://passport.shop.example/ids/login";
	public static String loginPreUrl = "https://passportpre.shoptest.example/ids/login";
	public static String loginSitUrl = "https://passportsit.shoptest.example/ids/login";

	public static String logoutUrl = null;
	public static String logoutPrdUrl = "https://passport.shop.example/ids/logout";
	public static String logoutPreUrl = "https://passportpre.shoptest.example/ids/logout";
	public static String logoutSitUrl = "https://passportsit.shoptest.example/ids/logout";

	public static String authUrl = null;
	public static String authPrdUrl = "https://caipiao.shop.example/auth";
	public static String authPreUrl = "https://caipiao.shoptest.example/auth";
	public static String authSitUrl = "https://caipiaosit.shoptest.example/auth";
	
	private static String b2cSitUrl = "https://b2csit.shoptest.example/webapp/wcs/stores/servlet/";
	private static String b2cPreUrl = "https://b2cpre.shoptest.example/webapp/wcs/stores/servlet/";
	private static String b2cPrdUrl = "https://www.shop.example/webapp/wcs/stores/servlet/";
	public static String b2cServletUrl;
	
	public static String imageCodeUrl = null;
	public static String imageCodePreUrl = "http://vcspre.shoptest.example/vcs/imageCode.htm?uuid=";
	public static String imageCodePrdUrl = "http://vcs.shop.example/vcs/imageCode.htm?uuid=";

	public static String behaviorUrl = null;
	public static String behaviorPrdUrl = "http://ott-collect.shop.example/ott-bi/bi/ticket/behavior.htm";
	public static String behaviorPreUrl = "http://ottpre.shoptest.example/ott-bi/bi/ticket/behavior.htm";
	public static String behaviorSitUrl = "http://ottsit.shoptest.example/ott-bi/bi/ticket/behavior.htm";

	public static String appJsonBaseUrl;// app json
	public static String messageUrl = null;
	public static String messagePrdUrl = "http://caipiao.shop.example/ppbox/wap/msg/msg.html";
	public static String messagePreUrl = "http://caipiaosit.shoptest.example/ppbox/wap/msg/msg.html";
	public static String messageSitUrl = "http://caipiaosit.shoptest.example/ppbox/wap/msg/msg.html";

	public static String couponUrl = null;
	public static String couponPrdUrl = "http://qiang.shop.example/rps-web/fp/sendFreeCouponImmediate_134508.htm";
	public static String couponPreUrl = "http://qiangpre.shoptest.example/rps-web/fp/sendFreeCouponImmediate_94001.htm";
	public static String couponSitUrl = "http://qiangsit.shoptest.example/rps-web/fp/sendFreeCouponImmediate_17505.htm";

	/**
	 * Each trust-login address embeds a second full address in its targetUrl parameter; the
	 * lottery.server rewrite replaces only the leading host, so that nested target keeps its own
	 * host.
	 */
	public static String trustLoginSitUrl = "https://passportsit.shoptest.example/ids/trustLogin?sysCode=epp"
			+ "&targetUrl=https://sitpay.shoptest.example/epp-portal/useraccount/user-account!initUserAccount.action"
			+ "&mode=restrict";
	public static String trustLoginPreUrl = "https://passportpre.shoptest.example/ids/trustLogin?sysCode=epp"
			+ "&targetUrl=https://prepay.shoptest.example/epp-portal/useraccount/user-account!initUserAccount.action"
			+ "&mode=restrict";
	public static String trustLoginPrdUrl = "https://passport.shop.example/ids/trustLogin?sysCode=epp"
			+ "&targetUrl=https://pay.shoptest.example/epp-portal/useraccount/user-account!initUserAccount.action"
			+ "&mode=restrict";
	
	public static String passportIdsPrdUrl = "https://passport.shop.example/ids/";
	public static String passportIdsPreUrl = "https://passportpre.shoptest.example/ids/";
	public static String passportIdsSitUrl = "https://passportsit.shoptest.example/ids/";
	

	/**
	 * Only the static block calls this. Running it again would reset baseUrl, secureBaseUrl and
	 * appJsonBaseUrl to their literal hosts, because those three come from string literals rather
	 * than from the already rewritten variant fields.
	 */
	private UrlConfig() {
		// The environment is fixed at compile time: setting Constants.environment to SIT, for
		// example, makes loginUrl take loginSitUrl and publicKey take nonProdPublicKey.
		switch (Constants.environment) {
		case PRD:
			baseUrl = "http://caipiao.shop.example/";
			secureBaseUrl = "https://caipiao.shop.example/";
			appJsonBaseUrl = "http://appjson.shop.example/";
			loginUrl = loginPrdUrl;
			logoutUrl = logoutPrdUrl;
			authUrl = authPrdUrl;
			imageCodeUrl = imageCodePrdUrl;
			servletUrl = servletPrdUrl;
			behaviorUrl = behaviorPrdUrl;
			messageUrl = messagePrdUrl;
			couponUrl = couponPrdUrl;
			trustLoginUrl = trustLoginPrdUrl;
			verifyPhoneUrl = verifyPhonePrdUrl;
			validateAuthCodeUrl = validateAuthCodePrdUrl;
			publicKey = prodPublicKey;
			registerUrl = registerPrdUrl;
			passportIdsUrl = passportIdsPrdUrl;
			b2cServletUrl = b2cPrdUrl;
			break;
		case PRE:
			baseUrl = "http://caipiao.shoptest.example/";
			secureBaseUrl = "http://caipiao.shoptest.example/";
			appJsonBaseUrl = "http://appjsonsit.shoptest.example/";
			loginUrl = loginPreUrl;
			logoutUrl = logoutPreUrl;
			authUrl = authPreUrl;
			imageCodeUrl = imageCodePreUrl;
			servletUrl = servletPreUrl;
			behaviorUrl = behaviorPreUrl;
			messageUrl = messagePreUrl;
			couponUrl = couponPreUrl;
			trustLoginUrl = trustLoginPreUrl;
			verifyPhoneUrl = verifyPhonePreUrl;
			validateAuthCodeUrl = validateAuthCodePreUrl;
			publicKey = nonProdPublicKey;
			registerUrl = registerPreUrl;
			passportIdsUrl = passportIdsPreUrl;
			b2cServletUrl = b2cPreUrl;
			break;
		case SIT:
			baseUrl = "http://caipiaosit.shoptest.example/";
			secureBaseUrl = "http://caipiaosit.shoptest.example/";
			appJsonBaseUrl = "http://appjsonsit.shoptest.example/";
			loginUrl = loginSitUrl;
			logoutUrl = logoutSitUrl;
			authUrl = authSitUrl;
			imageCodeUrl = imageCodePreUrl;
			servletUrl = servletSitUrl;
			behaviorUrl = behaviorSitUrl;
			messageUrl = messageSitUrl;
			couponUrl = couponSitUrl;
			trustLoginUrl = trustLoginSitUrl;
			verifyPhoneUrl = verifyPhoneSitUrl;
			validateAuthCodeUrl = validateAuthCodeSitUrl;
			publicKey = nonProdPublicKey;
			registerUrl = registerSitUrl;
			passportIdsUrl = passportIdsSitUrl;
			b2cServletUrl = b2cSitUrl;
			break;
		}
	}

	static {
		// Static initializers run in source order, so every field initializer above has already
		// run when this call copies the variants; moving this block above the fields would copy
		// nulls.
		new UrlConfig();
		// -Dlottery.server=http://host:port 时所有地址改指向该服务器，路径和参数不变
		String server = System.getProperty("lottery.server");
		if (server != null) {
			// getDeclaredFields also returns the private keys and b2c addresses, and reflective
			// access from inside the declaring class needs no setAccessible.
			for (java.lang.reflect.Field field : UrlConfig.class.getDeclaredFields()) {
				try {
					// A null receiver works because every field here is static; a failed access is
					// swallowed and leaves that field unchanged.
					Object value = field.get(null);
					if (value instanceof String && ((String) value).startsWith("http")) {
						field.set(null, ((String) value).replaceFirst("^https?://[^/]+", server));
					}
				} catch (IllegalAccessException e) {
				}
			}
		}
	}
}
