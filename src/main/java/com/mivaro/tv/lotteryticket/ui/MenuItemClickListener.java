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
        MenuItem menuItem = (MenuItem)activity.accountItems.get(position);
        String s = menuItem.getText();
        activity.accountInput.setText(s);
        activity.accountListView.setVisibility(View.GONE);
        activity.accountPasswordInput.setNextFocusDownId(R.id.login_button);
        activity.onAccountChosen();
        activity.accountPasswordInput.setText("");
        activity.refreshLoginViews();
        if (!TextUtils.isEmpty(activity.accountInput.getText().toString().trim()))
            activity.accountInput.setSelection(activity.accountInput.getText()
                    .toString().trim().length());
        activity.accountPasswordInput.requestFocus();
    }
}
