/*
 * A Dialog whose appearance comes entirely from the nobgDialog style resource.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.app.Dialog;
import android.content.Context;

import com.mivaro.tv.lotteryticket.R;

public final class NoBackgroundDialog extends Dialog {

    public NoBackgroundDialog(Context context) {
	super(context, R.style.nobgDialog);
    }
}
