/*
 * Shows announcement lists under a three-way switch: two lottery types and sport football. The
 * lottery tabs reuse one request that is retargeted by game id, while football uses a second
 * request paged by date offset and page number, each with its own callback object. The static show
 * helpers select the switch segment, record lotteryType and start the load. onResume uses
 * lotteryType to reload the lottery tab when tab 3 is current. The view setup reads homeActivity,
 * which onAttach sets before onCreateView runs.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.config.ModelConfig;
import com.mivaro.tv.lotteryticket.network.impl.AnnouncementListRequest;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.AnnouncementAdapter;
import com.mivaro.tv.lotteryticket.ui.view.SwitchThreeView;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * Lottery game announcement
 * 
 */
public final class AnnouncementFragment extends BaseStatFragment {

    /**
     * Created lazily on the first lottery load and reused for every later game id.
     */
    private AnnouncementListRequest lotteryRequest;
    /**
     * Created on the first football load; later loads only update its page number and game code.
     */
    private AnnouncementListRequest sportRequest;
    HomeActivity homeActivity;
    View rootView;
    ListView listView;
    AnnouncementAdapter adapter;
    SwitchThreeView switchView;
    /**
     * Day offset last passed to loadPage.
     */
    int selectedPage;
    /**
     * Which tab is shown; onResume reloads from it.
     */
    ModelConfig.LotteryType lotteryType = ModelConfig.LotteryType.DoubleColor;
    /**
     * Page number sent with football requests; reset to 1 when the football tab is shown.
     */
    int pageNumber = 1;

    public AnnouncementFragment() {
    }

    /**
     * Reuses one request: its running task is cancelled first, then it gets the new game id and a
     * fresh callback and is executed again.
     */
    private void loadAnnouncements(String gameId) {
        if (this.lotteryRequest == null) {
            lotteryRequest = new AnnouncementListRequest(this.homeActivity, gameId);
        }
        this.lotteryRequest.cancelTask();
        this.lotteryRequest.setGameId(gameId);
        this.lotteryRequest.setCallback(new AnnouncementListCallback(this));
        this.lotteryRequest.execute();
    }

    /**
     * Shows the first lottery tab; the adapter is emptied so rows from the previous tab are not
     * shown.
     */
    static void showDoubleColor(AnnouncementFragment fragment) {
        fragment.switchView.selectLeft();
        fragment.switchView.requestFocus();
        fragment.lotteryType = ModelConfig.LotteryType.DoubleColor;
        fragment.loadAnnouncements("01");
        fragment.adapter.clear();
        fragment.adapter.notifyDataSetChanged();
    }

    static void showLotto(AnnouncementFragment fragment) {
        fragment.switchView.selectMiddle();
        fragment.switchView.requestFocus();
        fragment.lotteryType = ModelConfig.LotteryType.Lotto;
        fragment.loadAnnouncements("50");
        fragment.adapter.clear();
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the lottery tabs, football restarts paging at 1 and loads day offset 0, the server
     * date.
     */
    static void showSportFootball(AnnouncementFragment fragment) {
        fragment.switchView.selectRight();
        fragment.switchView.requestFocus();
        fragment.lotteryType = ModelConfig.LotteryType.SportFootball;
        fragment.adapter.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.pageNumber = 1;
        fragment.loadPage(0);
    }

    /**
     * Makes the title announcement button focusable and focuses it, handing focus back to the
     * title bar.
     */
    static void focusTitleButton(AnnouncementFragment fragment) {
        fragment.homeActivity.findViewById(R.id.titleBtnLayout).findViewById(R.id.titleAnnouncement).setFocusable(true);
        fragment.homeActivity.findViewById(R.id.titleBtnLayout).findViewById(R.id.titleAnnouncement).requestFocus();
    }

    /**
     * Load game detail with date
     *
     * @param index
     *            day offset from the server date
     */
    public final void loadPage(int index) {
        this.selectedPage = index;
        // Shifts the application date by index days, formats it compactly and drops its first two
        // characters to form the game code; index 0 uses the date itself, -1 the day before.
        String gameCode = DateUtil.toCompactDate(DateUtil.shiftDate(LotteryTicketApplication.getInstance().getDate(), this.selectedPage)).substring(2);
        if (this.sportRequest == null) {
            sportRequest = new AnnouncementListRequest(this.homeActivity, "72", gameCode, 5);
        }
        this.sportRequest.setPageNum(this.pageNumber);
        this.sportRequest.setGameCode(gameCode);
        this.sportRequest.setCallback(new AnnouncementResponseHandler(this));
        this.sportRequest.execute();

    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Adapter setup happens here because listView is created in onCreateView, which runs
        // earlier.
        this.adapter = new AnnouncementAdapter(this.homeActivity);
        this.listView.setAdapter(this.adapter);
        this.listView.setItemsCanFocus(true);
        this.adapter.setListener(new AnnouncementActionCallback(this));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.homeActivity = (HomeActivity) getActivity();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.view_announcement, viewgroup, false);
        View view = this.rootView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.announcement_content);
        ScreenAdapter.adapt(linearLayout);
        this.switchView = (SwitchThreeView) view.findViewById(R.id.switch_btn);
        ScreenAdapter.adapt(switchView);

        this.listView = (ListView) view.findViewById(R.id.lottery_announcement_list);
        ScreenAdapter.adapt(listView);

        this.switchView.setListener(new TitleFocusListener(this));

        View tabMenu = this.homeActivity.findViewById(R.id.titleBtnLayout);
        Button announcementBt = (Button) tabMenu.findViewById(R.id.titleAnnouncement);
        // The key listener goes on the activity's title button, not on a view in this fragment's
        // layout.
        announcementBt.setOnKeyListener(new BottomKeyListener(this));

        return this.rootView;

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Leaving the tab returns the list to the top, clears the highlighted row with -1 and
        // cancels any request in flight; the null checks cover requests never created.
        this.listView.setSelection(0);
        this.listView.smoothScrollToPosition(0);
        this.adapter.toggleSelected(-1);
        this.adapter.notifyDataSetChanged();
        if (this.sportRequest != null)
            this.sportRequest.cancelTask();
        if (this.lotteryRequest != null)
            this.lotteryRequest.cancelTask();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only when tab 3 is current, and only for the two lottery types.
        if (this.homeActivity.isCurrentTab(3))
            if (lotteryType == ModelConfig.LotteryType.DoubleColor) {
                loadAnnouncements("01");
            } else if (lotteryType == ModelConfig.LotteryType.Lotto) {
                loadAnnouncements("50");
            } else if (lotteryType == ModelConfig.LotteryType.SportFootball) {
                // Football announcements are not reloaded here
            }
    }

}
