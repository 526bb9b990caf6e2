/*
 * When an entry in the account history popup is chosen, this copies its text into the account
 * field, hides the verify-code row, clears the password, closes the popup and moves focus to the
 * password field.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mivaro.tv.lotteryticket.R;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityLogin activity;
    MenuItemClickListener(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The position indexes historyItems directly, so that list must be in the same order as
        // the popup's items.
        activity.userNameInput.setText(activity.historyItems.get(position).getText());
        activity.verifyCodeContainer.setVisibility(View.GONE);
        activity.loginPasswordInput.setNextFocusDownId(R.id.login_button);
        activity.onAccountChosen();
        activity.loginPasswordInput.setText("");
        activity.dismissAccountPopup();
        // The cursor goes to the end of the trimmed text, so any trailing spaces stay after the
        // cursor.
        if (!TextUtils.isEmpty(activity.userNameInput.getText().toString().trim()))
            activity.userNameInput.setSelection(activity.userNameInput.getText()
                    .toString().trim().length());
        activity.loginPasswordInput.requestFocus();
    }
}
