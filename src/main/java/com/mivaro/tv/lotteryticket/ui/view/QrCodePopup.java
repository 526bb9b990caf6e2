/*
 * Shows a full-screen popup with a QR code and a pay button over an anchor view. The constructor
 * inflates the layout, scales the title, code area, code image, caption and button, and gives the
 * pay button focus and a QrPayClickListener. showQrCode starts QrGenerateTask to build the code
 * image off the main thread and shows the popup at once, so the image appears only when the task
 * finishes.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

public final class QrCodePopup {
    private Context context;
    private View anchor;
    PayClickCallback callback;
    private View.OnClickListener clickListener = new QrPayClickListener(this);
    PopupWindow popupWindow;
    private ImageView titleImage;
    private LinearLayout qrCodeLayout;
    ImageView qrCodeImage;
    private TextView scanCodeText;
    private Button payButton;

    /**
     * 初始化弹窗视图，初始化布局参数
     */
    public QrCodePopup(Context context, PayClickCallback callback, View anchor) {
        this.context = context;
        this.callback = callback;
        this.anchor = anchor;

        // 设置布局
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_improve_userinfo, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        payButton = (Button) contentView.findViewById(R.id.pay_button);
        payButton.setFocusable(true);
        // Focus begins on the pay button so the first confirm press on a remote reaches it.
        payButton.requestFocus();
        payButton.setOnClickListener(clickListener);

        titleImage = (ImageView) contentView.findViewById(R.id.title_img);
        ScreenAdapter.adapt(titleImage);

        qrCodeLayout = (LinearLayout) contentView.findViewById(R.id.two_dimen_code_layout);
        ScreenAdapter.adapt(qrCodeLayout);
        qrCodeImage = (ImageView) contentView.findViewById(R.id.twocode_img);
        ScreenAdapter.adapt(qrCodeImage);

        scanCodeText = (TextView) contentView.findViewById(R.id.scan_code_text);
        ScreenAdapter.adapt(scanCodeText);

        ScreenAdapter.adapt(payButton);
    }

    public final void showQrCode(String url) {
        if (popupWindow != null) {

            // The task fills qrCodeImage later; until then, or if generation fails, the image view
            // keeps what it showed before, such as an earlier code.
            new QrGenerateTask(this, url).execute(new String[0]);

            //生成显示二维码弹窗
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
