/*
 * Decodes a drawable resource at reduced resolution to limit memory use. A bounds-only pass reads
 * the raw size, and a second decode of the resource stream uses an integer sample factor.
 * Exceptions and OutOfMemoryError are printed and give a null result rather than being thrown.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.InputStream;

public final class BitmapLoader {
	
	private static int maxCacheBytes = 1024 * 1024;
	private static int thumbWidth = 300;
	private static int thumbHeight = 400;
	
	/**
	 * @param context Context
	 * @param drawableId 资源ID
	 * @param width 图片宽度
	 * @param height 图片高度
	 * 根据指定的宽度和高度，从drawableId获取Bitmap
	 */
	public static Bitmap loadSampledBitmap(Context context, int drawableId,
			int width, int height) {
		Bitmap bitmap = null;
		// A null context or a non-positive id returns null without decoding.
		if (context == null || drawableId <= 0) {
			return bitmap;
		}
		final Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			// 第一次调用解码，获取图片原始宽高
			BitmapFactory.decodeResource(context.getResources(), drawableId,
					options);
			// 原始宽高
			final int rawHeight = options.outHeight;
			final int rawWidth = options.outWidth;
			// 缩放倍数
			int inSampleSize = 1;
			// 如果原始宽高比目标宽高大，则根据目标宽/高比和原始宽/高比中较小的那个值作为缩放倍数，
			// 这样得到的缩放后的宽高比目标宽高大或相等
			if (rawHeight > height || rawWidth > width) {
				// The rounded ratios are compared and the smaller wins. 3840x2160 against
				// 1920x1080 gives 2 and 2, so sample 2. 1000x600 against 600x600 gives width 2 and
				// height 1, so sample 1.
				final int heightRatio = Math.round((float) rawHeight
						/ (float) height);
				final int widthRatio = Math.round((float) rawWidth
						/ (float) width);
				inSampleSize = heightRatio < widthRatio ? heightRatio
						: widthRatio;
			}
			// 设置缩放倍数，最小不能低于1
			if (inSampleSize <= 0) {
				inSampleSize = 1;
			}
			// 第二次解码使用默认的解码参数
			final Options decodeOptions = defaultOptions();
			decodeOptions.inSampleSize = inSampleSize;
			// 设置下面一个属性为false，否则解码返回值为空
			decodeOptions.inJustDecodeBounds = false;
			// 获取InputStream
			final InputStream is = context.getResources().openRawResource(
					drawableId);
			bitmap = decodeStream(is, decodeOptions);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
			error.getMessage();
		}
		return bitmap;
	}
	
	/**
	 * @param inputStream InputStream
	 * @param options 图片参数
	 * 根据inputStream返回Bitmap
	 */
	private static Bitmap decodeStream(final InputStream inputStream,
			final Options options) {
		// A null stream gives null, and an OutOfMemoryError is swallowed so the caller also sees
		// null.
		final Options opts = options == null ? defaultOptions() : options;
		Bitmap bitmap = null;
		if (inputStream != null) {
			try {
				bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
			} catch (OutOfMemoryError error) {
				error.getMessage();
			}
		}
		return bitmap;
	}
	
	private static Options defaultOptions() {
		final Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inDither = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// Gives the decoder a 12 KB scratch buffer, allocated fresh for each options object.
		options.inTempStorage = new byte[12 * 1024];
		return options;
	}
}
