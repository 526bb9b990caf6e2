/*
 * Scales sizes drawn for a 1920-wide design to the real screen. init must run first; it stores the
 * width ratio, the scaled density and the screen height. Until then scale is 1 and sizes pass
 * through unchanged. setSize, setMargins and setPadding scale the design values they are given.
 * adapt reads a view's current values and writes them back scaled. The many other names are
 * aliases.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 屏幕适配: the layouts are drawn for a 1920x1080 screen; every size is multiplied by
 * screen width / 1920. Integer.MIN_VALUE leaves a dimension unchanged; negative sizes
 * (MATCH_PARENT, WRAP_CONTENT) are kept as they are.
 */
public final class ScreenAdapter {

	private static final float DESIGN_WIDTH = 1920f;

	private static float scale = 1f;

	private static float scaledDensity = 1f;

	private static int screenHeight;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// For a screen 1280 pixels wide, scale is 1280 / 1920, about 0.667.
		scale = dm.widthPixels / DESIGN_WIDTH;
		scaledDensity = dm.scaledDensity;
		screenHeight = dm.heightPixels;
	}

	public static float getScale() {
		return scale;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	// 设计尺寸(px) -> 屏幕px
	public static int scale(int value) {
		// The result truncates toward zero, so 300 at scale 0.667 gives 200. Java picks this
		// version or the float one by argument type: scale(36) returns pixels and scale(36f)
		// returns sp.
		return (int) (value * scale);
	}

	public static int scaleValue(int value) {
		return scale(value);
	}

	public static int scaleInt(int value) {
		return scale(value);
	}

	public static int scalePixels(int value) {
		return scale(value);
	}

	// 设计字号(px) -> TextView.setTextSize(float) 所用的sp
	public static float scale(float value) {
		// Divides by scaledDensity because setTextSize(float) multiplies by it again. For example,
		// 36 at scale 0.667 and density 1.5 gives 16 sp, which shows as 24 px.
		return value * scale / scaledDensity;
	}

	public static float scaleFloat(float value) {
		return scale(value);
	}

	public static float scaleFontSize(float value) {
		return scale(value);
	}

	public static float scaleTextSize(float value) {
		return scale(value);
	}

	// 尚未加入父布局的控件(inflate时root为null)
	private static ViewGroup.LayoutParams newParams() {
		// MarginLayoutParams, so setMargins still works on a view that had no params.
		return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private static int size(int value) {
		// MATCH_PARENT and WRAP_CONTENT are negative and must not be scaled.
		return value < 0 ? value : scale(value);
	}

	// 设置宽高
	public static void setSize(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = newParams();
		}
		// Integer.MIN_VALUE is negative too, but this check keeps the old value instead of writing
		// it.
		if (width != Integer.MIN_VALUE) {
			lp.width = size(width);
		}
		if (height != Integer.MIN_VALUE) {
			lp.height = size(height);
		}
		view.setLayoutParams(lp);
	}

	public static void setViewSize(View view, int width, int height) {
		setSize(view, width, height);
	}

	public static void setLayoutSize(View view, int width, int height) {
		setSize(view, width, height);
	}

	public static void resizeView(View view, int width, int height) {
		setSize(view, width, height);
	}

	public static void adapt(View view, int width, int height) {
		setSize(view, width, height);
	}

	public static void adaptView(View view, int width, int height) {
		setSize(view, width, height);
	}

	public static void setWidth(View view, int width) {
		setSize(view, width, Integer.MIN_VALUE);
	}

	// 设置外边距
	public static void setMargins(View view, int left, int top, int right, int bottom) {
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(newParams());
		}
		// Params of any other kind have no margins, so the view is left as it is.
		if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
			return;
		}
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		if (left != Integer.MIN_VALUE) {
			// Unlike sizes, margins go through scale directly, so a negative margin is scaled too.
			lp.leftMargin = scale(left);
		}
		if (top != Integer.MIN_VALUE) {
			lp.topMargin = scale(top);
		}
		if (right != Integer.MIN_VALUE) {
			lp.rightMargin = scale(right);
		}
		if (bottom != Integer.MIN_VALUE) {
			lp.bottomMargin = scale(bottom);
		}
		view.setLayoutParams(lp);
	}

	public static void setMargin(View view, int left, int top, int right, int bottom) {
		setMargins(view, left, top, right, bottom);
	}

	public static void adaptMargin(View view, int left, int top, int right, int bottom) {
		setMargins(view, left, top, right, bottom);
	}

	// 设置内边距
	public static void setPadding(View view, int left, int top, int right, int bottom) {
		// Padding has no Integer.MIN_VALUE skip, so all four sides are always scaled.
		view.setPadding(scale(left), scale(top), scale(right), scale(bottom));
	}

	// 按布局中的设计尺寸适配整个控件: 宽高, 外边距, 内边距, 字号
	public static void adapt(View view) {
		// Each value is read from the view and written back scaled, so a view must be adapted only
		// once. A second call at 0.667 leaves about 0.444 of the design size.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			setSize(view, lp.width, lp.height);
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
				setMargins(view, mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
			}
		}
		setPadding(view, view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
				view.getPaddingBottom());
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// getTextSize is in pixels, so the size is scaled in pixels here rather than through
			// scale(float).
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
		}
	}

	public static void adaptView(View view) {
		adapt(view);
	}

	public static void scaleView(View view) {
		adapt(view);
	}

	public static void adaptLayout(View view) {
		adapt(view);
	}
}
