/*
 * Switches fragments inside the tab_content container as the radio group's checked button changes.
 * The constructor adds the first fragment. onCheckedChanged maps the checked button id to its
 * child index, and selectTab pauses the current fragment, adds or resumes the target, shows it,
 * hides the others and then tells the listener. Fragments and radio buttons are matched by
 * position, so index i of the list must belong to child i of the group.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.mivaro.tv.lotteryticket.R;

import java.util.List;

public final class TabSwitcher implements RadioGroup.OnCheckedChangeListener {

    private List<Fragment> fragments;
    /**
     * This starts at 0, matching the fragment added in the constructor.
     */
    private int currentIndex;
    private RadioGroup radioGroup;
    private FragmentActivity activity;
    private int containerId;
    private TabChangeListener listener;

    public TabSwitcher(FragmentActivity activity, List<Fragment> fragments, RadioGroup radioGroup) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = R.id.tab_content;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_content, fragments.get(0));
        transaction.commit();
        radioGroup.setOnCheckedChangeListener(this);
    }

    private FragmentTransaction createTransaction(int index) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Moving to a lower index uses the right-in animation set and moving higher uses the
        // left-in set; e.g. going from tab 2 to tab 0 uses slide_right_in.
        if (index < currentIndex) {
            transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out, R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
        }
        return transaction;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void selectTab(int index) {
        // Selecting the current tab does nothing, and the listener is not called.
        if (currentIndex != index) {

            if (listener != null) {
                // 读取对应标签的 id（结果未使用）
                radioGroup.getChildAt(index).getId();
            }
            Fragment to = fragments.get(index);

            FragmentTransaction transaction = createTransaction(index);

            getCurrentFragment().onPause();
            currentIndex = index;

            // A fragment that is already added is only resumed and shown; a new one is added in
            // the outer transaction, which is committed after the loop.
            if (to.isAdded()) {
                to.onResume();
            } else {
                transaction.add(containerId, to);
            }
            // Each show or hide goes in its own transaction with the same animations.
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction tf = createTransaction(index);
                if (index == i) {
                    tf.show(fragment);
                } else {
                    tf.hide(fragment);
                }
                tf.commit();
            }
            transaction.commit();

            if (listener != null) {
                radioGroup.getChildAt(index).getId();
                listener.onTabSelected(index);
            }
        }

    }

    public void setTabListener(TabChangeListener listener) {
        this.listener = listener;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        for (int index = 0; index < radioGroup.getChildCount(); index++) {
            if (radioGroup.getChildAt(index).getId() == i) {
                selectTab(index);
            }
        }
    }
}
