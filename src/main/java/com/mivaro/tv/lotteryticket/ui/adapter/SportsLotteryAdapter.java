/*
 * Lists football matches. Each row can be headed by a date group and shows the match name, the
 * closing time, both teams and three odds cells: host, middle and guest. A row's selection comes
 * from beans: a bean whose item id equals the match's marks which of the three cells are
 * highlighted. Every bind gives the three cells fresh click listeners carrying the item and
 * holder, ids derived from the position, and one shared key listener. setItems must be called
 * before rows are drawn; until then getCount reports zero.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.FootballBean;
import com.mivaro.tv.lotteryticket.model.MatchResult;
import com.mivaro.tv.lotteryticket.model.SportsLotteryItemInfo;
import com.mivaro.tv.lotteryticket.ui.framgment.BetSelectionCallback;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SportsLotteryAdapter extends BaseAdapter {
    /**
     * Current bet selections matched to rows by item id; null means no cell is highlighted.
     */
    public ArrayList<FootballBean> beans;
    Context context;
    ListView listView;
    BetSelectionCallback listener;
    private List<SportsLotteryItemInfo> items;
    private HashMap<String, Integer> hostIndexMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> guestIndexMap = new HashMap<String, Integer>();

    public SportsLotteryAdapter(Context context) {
        this.context = context;
    }

    // Moves focus to the football tab in the activity's title bar.
    static void focusFootballTitle(SportsLotteryAdapter adapter) {
        ((Activity) adapter.context).findViewById(R.id.titleBtnLayout)
                .findViewById(R.id.titleAthleticsFootball).setFocusable(true);
        ((Activity) adapter.context).findViewById(R.id.titleBtnLayout)
                .findViewById(R.id.titleAthleticsFootball).requestFocus();
    }

    public final void setListView(ListView listView) {
        this.listView = listView;
    }

    public final void setListener(BetSelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Stores the reference without copying it or notifying the list; highlights change on the next
     * bind.
     */
    public final void setData(ArrayList<FootballBean> beans) {
        this.beans = beans;
    }

    public final void setItems(List<SportsLotteryItemInfo> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null item list counts as empty, so the list can be attached before data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        // The list asks only for positions below getCount, so items is non-null whenever this
        // runs.
        return items.get(i);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MatchViewHolder holder;
        // A new row inflates the group layout without a parent, finds every child once and keeps
        // them in the holder tag, so recycled rows skip all the lookups.
        if (convertView == null) {
            holder = new MatchViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_sports_lottery_group, null);
            holder.matchLayout = (LinearLayout) convertView
                    .findViewById(R.id.group_layout);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.weekText = (TextView) convertView.findViewById(R.id.week);
            holder.matchCountText = (TextView) convertView
                    .findViewById(R.id.number_info);

            holder.gameSummaryLayout = (LinearLayout) convertView
                    .findViewById(R.id.game_summary);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.time);

            holder.hostRow = (LinearLayout) convertView
                    .findViewById(R.id.host);
            holder.hostLayout = (RelativeLayout) convertView
                    .findViewById(R.id.host_inner);
            holder.hostLogo = (ImageView) convertView
                    .findViewById(R.id.host_national_flag);
            holder.hostTitle = (TextView) convertView
                    .findViewById(R.id.host_name);
            holder.hostWinText = (TextView) convertView
                    .findViewById(R.id.host_flag_text);
            holder.hostOddsText = (TextView) convertView
                    .findViewById(R.id.win_odds);

            holder.guestRow = (LinearLayout) convertView
                    .findViewById(R.id.guest);
            holder.guestLayout = (RelativeLayout) convertView
                    .findViewById(R.id.guest_inner);
            holder.guestLogo = (ImageView) convertView
                    .findViewById(R.id.guest_national_flag);
            holder.guestTitle = (TextView) convertView
                    .findViewById(R.id.guest_name);
            holder.guestWinText = (TextView) convertView
                    .findViewById(R.id.guest_flag_text);
            holder.guestOddsText = (TextView) convertView
                    .findViewById(R.id.lose_odds);

            holder.vsRow = (LinearLayout) convertView.findViewById(R.id.vs);
            holder.vsRow.setFocusable(true);
            holder.vsLayout = (LinearLayout) convertView
                    .findViewById(R.id.vs_inner);
            holder.vsLogo = (ImageView) convertView.findViewById(R.id.vs_img);
            holder.vsWinText = (TextView) convertView
                    .findViewById(R.id.vs_flag_text);
            holder.vsOddsText = (TextView) convertView
                    .findViewById(R.id.vs_odds);
            convertView.setTag(holder);
        } else {
            holder = (MatchViewHolder) convertView.getTag();
        }
        // The row container is made unfocusable and its three cells focusable, so D-pad focus
        // lands on a single odds cell rather than the whole row.
        convertView.setFocusable(false);
        holder.hostRow.setFocusable(true);
        holder.vsRow.setFocusable(true);
        holder.guestRow.setFocusable(true);

        SportsLotteryItemInfo item = (SportsLotteryItemInfo) getItem(position);

        // GONE removes the header's space entirely, so a row without group info shows only the
        // match.
        if (item.getGroupInfo() == null) {
            holder.matchLayout.setVisibility(View.GONE);
        } else {
            holder.matchLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(item.getGroupInfo().getDate());
            holder.weekText.setText(item.getGroupInfo().getWeek());
            holder.matchCountText.setText(item.getGroupInfo().getNumberInfo());
            // Header widths, heights, margins and text sizes are design units that ScreenAdapter
            // converts for the screen.
            ScreenAdapter.setSize(holder.dateText, 300, 48);
            ScreenAdapter.setSize(holder.weekText, 200, 48);
            ScreenAdapter.setSize(holder.matchCountText, 300, 48);
            ScreenAdapter.setMargins(holder.dateText, 0, 0, 30, 0);
            ScreenAdapter.setMargins(holder.weekText, 0, 0, 30, 0);
            ScreenAdapter.setMargins(holder.matchCountText, 0, 0, 30, 0);
            holder.dateText.setTextSize(ScreenAdapter.scale(32.0F));
            holder.weekText.setTextSize(ScreenAdapter.scale(32.0F));
            holder.matchCountText.setTextSize(ScreenAdapter.scale(32.0F));
        }

        ScreenAdapter.setSize(holder.gameSummaryLayout, 150, 100);
        ScreenAdapter.setWidth(holder.hostRow, 364);
        ScreenAdapter.setWidth(holder.vsRow, 264);
        ScreenAdapter.setWidth(holder.guestRow, 363);
        ScreenAdapter.setMargins(holder.gameSummaryLayout, 0, 0, 0, 5);
        // The host and middle cells get a -40 top margin, pulling them upward; the guest cell gets
        // none.
        ScreenAdapter.setMargins(holder.hostRow, 30, -40, 0, 5);
        ScreenAdapter.setMargins(holder.vsRow, 0, -40, 0, 5);
        ScreenAdapter.setMargins(holder.guestRow, 0, 0, 0, 5);

        holder.nameText.setTextSize(ScreenAdapter.scale(28.0F));
        holder.endTimeText.setTextSize(ScreenAdapter.scale(28.0F));
        holder.hostOddsText.setTextSize(ScreenAdapter.scale(28.0F));
        holder.vsOddsText.setTextSize(ScreenAdapter.scale(28.0F));
        holder.guestOddsText.setTextSize(ScreenAdapter.scale(28.0F));

        holder.hostWinText.setTextSize(ScreenAdapter.scale(30.0F));
        holder.guestWinText.setTextSize(ScreenAdapter.scale(30.0F));
        holder.vsWinText.setTextSize(ScreenAdapter.scale(30.0F));

        holder.hostTitle.setTextSize(ScreenAdapter.scale(30.0F));
        holder.guestTitle.setTextSize(ScreenAdapter.scale(30.0F));
        // Shows the match name followed by the last three characters of its id. For example, name
        // "N" with id "ABC1234" shows "N234". The id must be at least three characters long.
        holder.nameText.setText(new StringBuilder(String.valueOf(item.getChildInfo()
                .getName()))
                .append(
                        item.getChildInfo()
                                .getId()
                                .subSequence(
                                        item.getChildInfo().getId().length() - 3,
                                        item.getChildInfo().getId().length()))
                .toString());
        // Takes the end time from its first space, inclusive, up to its last colon, exclusive,
        // then adds the fixed suffix. For example, "d 19:30:00" gives " 19:30" plus the suffix,
        // leading space included. The string needs a space before its last colon.
        holder.endTimeText.setText(new StringBuilder(item.getChildInfo()
                .getEndTime().substring(
                        item.getChildInfo().getEndTime().indexOf(" "),
                        item.getChildInfo().getEndTime().lastIndexOf(":")))
                .append("截止").toString());

        String homeTeam = item.getChildInfo().getHost();
        String awayTeam = item.getChildInfo().getGuest();
        holder.hostTitle.setText(homeTeam);
        holder.guestTitle.setText(awayTeam);

        // Only the first inner list is used, and its entries 0, 1 and 2 feed the host, middle and
        // guest odds, so it must hold at least three results.
        List<List<MatchResult>> oddsCombination = item.getChildInfo()
                .getInvestList();
        MatchResult odds = oddsCombination.get(0).get(0);
        holder.hostOddsText.setText("赔率 " + odds.getSpStr());

        MatchResult odds2 = oddsCombination.get(0).get(1);
        holder.vsOddsText.setText("赔率 " + odds2.getSpStr());

        MatchResult odds3 = oddsCombination.get(0).get(2);
        holder.guestOddsText.setText("赔率 " + odds3.getSpStr());
        // Backgrounds are reset to the plain drawables before the selection check, so a recycled
        // row does not keep a highlight from the match it showed before.
        holder.hostLayout.setBackgroundResource(R.drawable.host_bg);
        holder.vsLayout.setBackgroundResource(R.drawable.vs_bg);
        holder.guestLayout.setBackgroundResource(R.drawable.guest_bg);

        // Every bean with a matching item id is applied. Its score array drives the highlights:
        // index 0 equal to 3 lights the host cell, index 1 equal to 1 lights the middle cell, and
        // index 2 equal to 0 lights the guest cell. For example, {3, 1, 5} lights host and middle
        // only.
        if (beans != null) {
            int size = beans.size();
            int index;
            for (index = 0; index < size; ++index) {
                if (beans.get(index).getItemId()
                        .equals(item.getChildInfo().getItemId())) {
                    if (beans.get(index).getHostScore()[0] == 3) {
                        holder.hostLayout
                                .setBackgroundResource(R.drawable.host_selected_bg);
                    }

                    if (beans.get(index).getHostScore()[1] == 1) {
                        holder.vsLayout
                                .setBackgroundResource(R.drawable.vs_selected_bg);
                    }

                    if (beans.get(index).getHostScore()[2] == 0) {
                        holder.guestLayout
                                .setBackgroundResource(R.drawable.guest_selected_bg);
                    }
                }
            }
        }

        // New click listeners are made on every bind, so each one refers to the item and holder
        // this row now shows.
        holder.hostRow.setOnClickListener(new HostClickListener(this, item, holder));
        holder.vsRow.setOnClickListener(new VsClickListener(this, item, holder));
        holder.guestRow.setOnClickListener(new GuestClickListener(this, item, holder));
        // Each row gets three ids: 100000 + position * 10 + column
        holder.hostRow.setId(100000 + position * 10 + 0);
        holder.vsRow.setId(100000 + position * 10 + 1);
        // Position 4 gives 100040, 100041 and 100042; since the column stays below 10, ids from
        // different positions never coincide.
        holder.guestRow.setId(100000 + position * 10 + 2);
        // One key listener, which knows the row position, serves all three cells of the row.
        ListKeyListener keyListener = new ListKeyListener(this, position);
        holder.guestRow.setOnKeyListener(keyListener);
        holder.hostRow.setOnKeyListener(keyListener);
        holder.vsRow.setOnKeyListener(keyListener);
        return convertView;
    }
}
