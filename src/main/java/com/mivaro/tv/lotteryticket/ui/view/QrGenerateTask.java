/*
 * Builds a QR code bitmap from the given text on a background thread, then on the main thread puts
 * it into the popup's code image.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.WriterException;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class QrGenerateTask extends AsyncTask {
    final QrCodePopup owner;
    private String content;

    public QrGenerateTask(QrCodePopup owner, String content) {
        super();
        this.owner = owner;
        this.content = content;
    }

    private Bitmap generateQrBitmap() {
        Bitmap bitmap = null;
        try {
            // An encoding failure is printed and yields null, which onPostExecute skips, so the
            // old image stays.
            bitmap = AppUtils.createSmallQrCode(content);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return generateQrBitmap();
    }

    @Override
    protected void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {

            owner.qrCodeImage.setImageBitmap(bitmap); //设置二维码
        }
    }
}
