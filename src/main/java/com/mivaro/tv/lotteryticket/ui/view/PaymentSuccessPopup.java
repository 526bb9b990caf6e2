/*
 * Shows a full-screen payment success screen with buttons to view the order or keep betting. The
 * constructor builds the popup, scales the background image view to a 1920 by 1080 design size,
 * and wires both buttons to PaymentSuccessClickListener, which calls the callback and then
 * dismisses. show() loads a fresh background bitmap each time, and BitmapRecycleListener recycles
 * it on every dismissal, so each bitmap lives only while the popup is open.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.BitmapLoader;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * Description: 支付成功弹窗控制类
 */
public final class PaymentSuccessPopup {
    private Context context;
    private View anchor;
    PaymentSuccessCallback callback;
    private View.OnClickListener clickListener = new PaymentSuccessClickListener(this);
    PopupWindow popupWindow;
    ImageView bgImage;
    /**
     * show() creates this and BitmapRecycleListener recycles it on dismiss; the recycled bitmap is
     * replaced on the next show().
     */
    Bitmap background;

    /**
     * 初始化弹窗视图，初始化布局参数
     */
    public PaymentSuccessPopup(Context context, PaymentSuccessCallback callback, View anchor) {
        this.context = context;
        this.callback = callback;
        this.anchor = anchor;

        // 设置布局
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_payment_success, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new BitmapRecycleListener(this));

        bgImage = (ImageView) contentView.findViewById(R.id.bg_img);
        ScreenAdapter.adapt(bgImage, 1920, 1080);

        LinearLayout paymentSuccessLayout = (LinearLayout) contentView.findViewById(R.id.payment_success_layout);
        ScreenAdapter.adapt(paymentSuccessLayout);

        Button watchorder = (Button) contentView.findViewById(R.id.watchorder_button);
        watchorder.setFocusable(true);
        // Focus starts on the view-order button, so the confirm key on a remote triggers it by
        // default.
        watchorder.requestFocus();
        watchorder.setOnClickListener(clickListener);
        ScreenAdapter.adapt(watchorder);

        Button bettingButton = (Button) contentView.findViewById(R.id.betting_button);
        bettingButton.setFocusable(true);
        bettingButton.setOnClickListener(clickListener);
        ScreenAdapter.adapt(bettingButton);
    }

    public final void show() {
        if (popupWindow != null) {
            // 按屏幕分辨率加载背景位图
            background = BitmapLoader.loadSampledBitmap(context, R.drawable.bg_payment_success,
                    ScreenAdapter.scale(1920), ScreenAdapter.scale(1080));
            // The image view gets the new bitmap before the window appears, so the bitmap recycled
            // after a previous showing is no longer displayed.
            bgImage.setImageBitmap(background);

            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * This replaces the target of button clicks; with a null callback both buttons do nothing.
     */
    public final void setCallback(PaymentSuccessCallback callback) {
        this.callback = callback;
    }
}
