/*
 * Builds a full-screen, focusable popup with two panels over one background image. The offer panel
 * has a receive button and a clickable detail line; the result panel has a message, an icon and a
 * try button. The constructor inflates and scales every view once. showResult fills the result
 * panel from a state code. showPopup loads the background, shows one panel, focuses its button and
 * opens the window. The two package-private listeners read this object's fields directly, so
 * making those fields private means changing both listeners.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.BitmapLoader;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * 领取彩票优惠券新手红包弹框
 */
public final class ReceiveCouponPopup {
	// 弹框对象
	PopupWindow popupWindow;
	// Activity的View对象
	private View anchorView;
	// Activity的Context
	Context context;
	// ActionCallback对象
	ActionCallback callback;
	// 弹框的背景大图Bitmap对象
	Bitmap backgroundBitmap;
	// 状态，0：活动未开始，1：活动已结束，2：未绑定手机，3、4：已领取，5：领完，6：领取成功，7：需要信任登录，9：系统异常
	@SuppressWarnings("unused")
	private int state = 0;
	
	/**
	 * 构造函数
	 * @param context Activity的Context
	 * @param callback ActionCallback对象
	 * @param anchorView Activity的View对象
	 * 新手红包弹框的初始化
	 */
	public ReceiveCouponPopup(Context context, ActionCallback callback, View anchorView) {
		this.context = context;
		this.callback = callback;
		this.anchorView = anchorView;
		LayoutInflater mLayoutInflater = LayoutInflater.from(this.context);
		View popView = mLayoutInflater.inflate(R.layout.pop_receive_coupons, null);
		// The last argument makes the window focusable so D-pad keys reach its buttons;
		// MATCH_PARENT in both axes makes it cover the whole screen.
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		// A non-null background drawable lets outside touches and the back key dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new ReceiveCouponDismissListener(this));
		// 进行控件初始化
		couponsLayout = (RelativeLayout) popView.findViewById(R.id.recv_coupons_layout);
		receiveButton = (Button) popView.findViewById(R.id.receive_button);
		receiveButton.setFocusable(true);
		receiveButton.requestFocus();
		// clickListener and focusListener are field initializers, which Java runs before this
		// constructor body, so they are already non-null here even though they are declared
		// further down.
		receiveButton.setOnClickListener(clickListener);
		ScreenAdapter.adapt(receiveButton);
		bgImage = (ImageView) popView.findViewById(R.id.bg_img);
		ScreenAdapter.adapt(bgImage);
		LinearLayout adLayout = (LinearLayout) popView.findViewById(R.id.ad_layout);
		ScreenAdapter.adapt(adLayout);
		TextView adText = (TextView) popView.findViewById(R.id.ad_text);
		ScreenAdapter.adapt(adText);
		SpannableString spannableString = new SpannableString(adText.getText());
		// Enlarges and colors red exactly the ninth character (span 8 to 9) of the layout's ad
		// text; if that text has fewer than nine characters, setSpan throws.
		spannableString.setSpan(new AbsoluteSizeSpan(ScreenAdapter.scale(40)), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(Color.RED), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		adText.setText(spannableString);
		TextView adDetailText = (TextView) popView.findViewById(R.id.ad_detail_text);
		ScreenAdapter.adapt(adDetailText);
		// The detail text is both a click target, which the shared listener turns into the
		// agreement page, and a focus target, which recolors adDetailLine beneath it.
		adDetailText.setClickable(true);
		adDetailText.setOnClickListener(clickListener);
		adDetailText.setOnFocusChangeListener(focusListener);
		adDetailLine = popView.findViewById(R.id.ad_detail_line);
		ScreenAdapter.adapt(adDetailLine);
		resultLayout = (RelativeLayout) popView.findViewById(R.id.result_coupons_layout);
		resultText = (TextView) popView.findViewById(R.id.result_text);
		ScreenAdapter.adapt(resultText);
		resultImage = (ImageView) popView.findViewById(R.id.result_img);
		ScreenAdapter.adapt(resultImage);
		tryButton = (Button) popView.findViewById(R.id.try_button);
		tryButton.setFocusable(true);
		tryButton.setOnClickListener(clickListener);
		ScreenAdapter.adapt(tryButton);
	}
	
	private RelativeLayout couponsLayout;
	// 领取优惠券控件
	private Button receiveButton;
	// 弹框的背景图片控件
	ImageView bgImage;
	View adDetailLine;
	private RelativeLayout resultLayout;
	// 提示文字控件
	TextView resultText;
	// 成功图标控件
	ImageView resultImage;
	// 试试看其他彩种按钮
	private Button tryButton;
	
	// 详情文字的焦点监听
	private View.OnFocusChangeListener focusListener = new DetailFocusListener(this);
	// 控件的点击监听
	private View.OnClickListener clickListener = new ReceiveClickListener(this);

	/**
	 * @param state 状态
	 * 显示领取结果
	 */
	public final void showResult(int state) {
		this.state = state;
		// The failed icon is the default, and only states 3, 4 and 6 replace it.
		resultImage.setImageResource(R.drawable.recv_coupons_failed);
		switch (state) {
		case 0:
			// 活动未开始
			resultText.setText("活动未开始");
			break;

		case 1:
			// 活动已结束
			resultText.setText("活动已结束");
			break;

		case 3:
		case 4:
			// 已领取
			resultText.setText("很抱歉，您已经领过1张乐选券!");
			resultImage.setImageResource(R.drawable.have_recv_coupons);
			break;

		case 5:
			// 领完
			resultText.setText("很抱歉，券已领完!");
			break;

		case 6:
			// 领取成功
			resultText.setText("恭喜您，成功领取一张乐选券!");
			resultImage.setImageResource(R.drawable.recv_coupons_success);
			break;

		case 2:
			// 未绑定手机
			resultText.setText("未绑定手机");
			break;
			
		case 7:
			// 需要信任登录
			resultText.setText("需要信任登录");
			break;
		case 9:
			// 系统异常
			resultText.setText("系统异常");
			break;
		// Unlisted codes, such as 8, set no text, so the panel keeps whatever message an earlier
		// call left, shown next to the failed icon.
		default:
			break;
		}
	}

	/**
	 * 显示弹框
	 * 
	 */
	public final void showPopup(View view, boolean isReceive) {
		// The background is reloaded on every show, sampled to a scaled 1920x1080, because the
		// dismiss before the result panel recycled it. With isReceive false, the offer panel is
		// shown. With true, only the result panel is shown, holding whatever the last showResult
		// call set.
		if (popupWindow != null) {
			// Both target sizes go through ScreenAdapter.scale, so the sampling bound follows the
			// screen scale; if the loader returns null, the image view is left empty.
			backgroundBitmap = BitmapLoader.loadSampledBitmap(context, R.drawable.bg_receive_coupons,
					ScreenAdapter.scale(1920), ScreenAdapter.scale(1080));
			bgImage.setImageBitmap(backgroundBitmap);
			// Showing one panel and hiding the other keeps a single window, and focus moves to the
			// visible panel's button so the remote's OK key lands on it.
			if (!isReceive) {
				couponsLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
				receiveButton.requestFocus();
			} else {
				couponsLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.VISIBLE);
				tryButton.requestFocus();
			}
			// The passed view only supplies the window to attach to; Gravity.CENTER with zero
			// offsets centers the full-screen popup.
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
	}
}
