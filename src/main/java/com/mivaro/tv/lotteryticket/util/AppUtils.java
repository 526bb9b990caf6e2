/*
 * Static helpers shared across the app. They cover full-width text conversion used by toasts, a
 * click debounce, package lookups, reading the installed APK, parsing with zero fallbacks and QR
 * bitmaps built with ZXing. getVersionCode, showToast, getPackageName and readApkChannel all read
 * the static appContext, so setContext must run before any of them. The debounce timestamp is one
 * static field shared by every caller.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 工具类
 * 
 */
public final class AppUtils {
	/**
	 * Maps the Unicode fullwidth forms onto ASCII. Ideographic space 12288 becomes 32, and chars
	 * 65281 to 65374 drop by 65248, so fullwidth 'Ａ' (65313) becomes 'A' (65). Every other char is
	 * kept.
	 */
	public static String toHalfWidth(String str) {
		char[] c = str.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {// 全角空格
				c[i] = (char) 32;
			} else if (c[i] <= 65280 || c[i] >= 65375) {
				continue;
			} else {// 其他全角字符
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}
	private static Context appContext;

	public static void setContext(Context context) {
		appContext = context;
	}

	private static long lastDebounceTime;

	/**
	 * Returns true for a call less than 2000 ms after the last accepted one, and does not move the
	 * timestamp, so calls at 0, 1500 and 2100 ms give false, true, false. A gap of zero or less
	 * counts as accepted.
	 */
	public static boolean isRapidClick() {
		long now = System.currentTimeMillis();
		long timeD = now - lastDebounceTime;
		if (0 < timeD && timeD < 2000) {
			return true;
		}
		lastDebounceTime = now;
		return false;
	}
	
	// 获取当前的版本号
	public static int getVersionCode() {
		// -1 is returned if the package lookup fails.
		int versionCode = -1; // 指版本号
		try {
			// 1. 获取包管理者对象PackageManger
			PackageManager pm = appContext.getPackageManager();
			// 2. 从包的管理者对象中, 获取指定包名的基本信息(版本名,版本号),传0代表获取基本信息
			PackageInfo packageInfo = pm.getPackageInfo(
					appContext.getPackageName(), 0);
			// 3. 获取版本号
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.getMessage();
		}
		return versionCode;
	}
	
	public static void toggleSoftKeyboard(Context context) {
		// 切换输入法的显示状态
		InputMethodManager mInputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public static void showToast(String value) {
		// Null or empty input still shows a toast, with empty text.
		String _value = "";
		if (TextUtils.isEmpty(value) == false) {
			_value = toHalfWidth(value);
		}
		Toast toast = Toast.makeText(appContext, _value, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	public static int parseIntSafe(String str) {
		// Null, non-numeric and out-of-int-range input all give 0, so 0 cannot be told apart from
		// a failed parse.
		int ret = 0;
		try {
			ret = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// return default value
		}
		return ret;
	}
	
	/**
	 * 获取当前apk包名
	 * 
	 * @return
	 */
	public static String getPackageName() {
		PackageManager pm;
		String packageName = null;
		try {
			pm = appContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
			packageName = pi.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.getMessage();
		}
		return packageName;
	}
	
	public static double parseDoubleSafe(String str) {
		// Double.parseDouble(null) throws NullPointerException, which the second catch turns into
		// 0.0 like any malformed text.
		double ret = 0.0;
		try {
			ret = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			// return default value
		} catch (Exception e) {
			// return default value
		}
		return ret;
	}

	/**
	 * Opens the installed APK file at sourceDir and returns what StreamReader.read yields for it.
	 * The result is null when the lookup or the read fails, and the stream is closed in finally on
	 * every path.
	 */
	public static String readApkChannel() {
		PackageManager pm;
		String packageName;
		String channelInfo = null;
		FileInputStream fileInputStream = null;
		try {
			pm = appContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(),
					PackageManager.GET_SIGNATURES);
			packageName = pi.applicationInfo.sourceDir;
			File file = new File(packageName);
			fileInputStream = new FileInputStream(file);
			channelInfo = StreamReader.read(fileInputStream);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return channelInfo;
	}
	private static final String[] channelNames;
	static {
		channelNames = new String[]{"创维4K", "PPTV机顶盒", "50052", "50051",
				"欢网", "华数", "我播", "杰科", "精伦", "美如画", "迪优美特", "忆典", "开博尔",
				"天敏", "英菲克", "海美迪", "三星电视", "夏普电视", "星河应用商店", "木蚂蚁", "百度移动应用",
				"豌豆荚", "应用分发乐视网", "乐选知识堂", "小米", "熊猫电视", "米酷TV",
				"长虹电视", "乐视机顶盒", "飞利浦电视", "海信电视", "海尔电视", "TCL电视",
				"创维电视", "康佳电视", "清华同方电视","先锋电视", "安智市场",
				"机锋市场", "91助手", "联通沃商店", "google play", "应用汇", "乐选网站",
				"华为-智汇云", "安卓市场", "小米市场", "内部APP STORE", "星河门店", "星河仓库",
				"仓库预装", "星河官微", "星河微信", "国广东方机顶盒"};
	}

	/**
	 * Static initializers run in textual order, so channelNames is filled before this reads its
	 * first entry; moving this field above the static block would fail class initialization.
	 */
	public static final String defaultChannel = channelNames[0];

	/**
	 * 生成小二维码图片
	 * 
	 * @param pUrl
	 * @return
	 * @throws WriterException
	 */
	public static Bitmap createSmallQrCode(String pUrl)
			throws WriterException {
		// 二维码图片的参数
		int matrixWidthPixels = 240;
		// The bitmap below is sized from the matrix's own width and height rather than from 240,
		// since the encoder may return a larger matrix.
		int matrixHeightPixels = 240;
		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix matrix = writer.encode(pUrl, BarcodeFormat.QR_CODE,
				matrixWidthPixels, matrixHeightPixels);
		// 生成二维码图片Bitmap对象
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// Unset entries stay 0, which in ARGB is fully transparent, so only dark modules are
		// painted.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[offset + x] = 0xFF000000;// 前景色(黑色)
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
	
	// 生成大二维码图片
	public static Bitmap createLargeQrCode(String pUrl)
			throws WriterException {
		// 二维码图片的参数
		int matrixWidthPixels = 360;
		// Same steps as createSmallQrCode; only the requested size, 360, differs.
		int matrixHeightPixels = 360;
		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix matrix = writer.encode(pUrl, BarcodeFormat.QR_CODE,
				matrixWidthPixels, matrixHeightPixels);
		// 生成二维码图片Bitmap对象
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[offset + x] = 0xFF000000;// 前景色(黑色)
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
