/*
 * Starts ActivityAgreement from ActivityLogin when clicked, adding the String extra "agreement"
 * with value "3"; the sibling listeners differ only in sending "1" or "2".
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.Intent;
import android.view.View;

final class AgreementThreeClickListener implements View.OnClickListener {
    final ActivityLogin activity;
    AgreementThreeClickListener(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, ActivityAgreement.class);
        i.putExtra("agreement", "3");
        activity.startActivity(i);
    }
}
