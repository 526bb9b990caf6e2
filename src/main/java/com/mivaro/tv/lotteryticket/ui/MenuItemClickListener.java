package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.MenuItem;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityLogin activity;
    MenuItemClickListener(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        MenuItem menuItem = (MenuItem)activity.historyItems.get(position);
        String s = menuItem.getText();
        activity.userNameInput.setText(s);
        activity.verifyCodeContainer.setVisibility(View.GONE);
        activity.loginPasswordInput.setNextFocusDownId(R.id.login_button);
        activity.onAccountChosen();
        activity.loginPasswordInput.setText("");
        activity.dismissAccountPopup();
        if (!TextUtils.isEmpty(activity.userNameInput.getText().toString().trim()))
            activity.userNameInput.setSelection(activity.userNameInput.getText()
                    .toString().trim().length());
        activity.loginPasswordInput.requestFocus();
    }
}
