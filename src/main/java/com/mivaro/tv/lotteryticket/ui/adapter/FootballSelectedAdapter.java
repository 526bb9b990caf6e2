/*
 * Lists football matches as rows, one per FootballBean, each showing its id, host team and which
 * of the win, draw and lose markers its getHostScore values select. Each row's trash area is
 * focusable and sends clicks to BetSelectionCallback.onMultipleChanged through
 * FootballClickListener. It sends D-pad keys to onReset or onAdditionalChanged through
 * FootballKeyListener, in each case with the row position. setItems must be called before the list
 * queries the adapter, since getCount reads the list directly. Views are looked up and sized once
 * at inflation and kept in a FootballViewHolder tag, while text, text sizes and marker visibility
 * are set again on every bind.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.FootballBean;
import com.mivaro.tv.lotteryticket.ui.framgment.BetSelectionCallback;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;

public final class FootballSelectedAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * Holds the caller's list itself, not a copy; it stays null until setItems is called, and until
   * then getCount throws NullPointerException.
   */
  public ArrayList<FootballBean> items;
  /**
   * The row most recently inflated; it is replaced on each inflation and used only while that row
   * is being built.
   */
  LinearLayout currentLayout;
  /**
   * Read directly by FootballClickListener and FootballKeyListener; while it is null, clicks and
   * keys on the trash area trigger nothing and keys are not consumed.
   */
  BetSelectionCallback listener;

  public FootballSelectedAdapter(Context paramContext) {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(context);
  }

  public final void setListener(BetSelectionCallback paramBetSelectionCallback) {
    this.listener = paramBetSelectionCallback;
  }

  public final void setItems(ArrayList<FootballBean> paramArrayList) {
    this.items = paramArrayList;
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  /**
   * Every row reports id 0, so rows are told apart by position, which is what the listeners carry.
   */
  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View view, ViewGroup parent) {
    FootballViewHolder holder = null;

    // Margins and sizes are applied only here, once per inflated row; recycled rows keep them and
    // only get their content rebound below.
    if (view == null) {
      holder = new FootballViewHolder(this);
      this.currentLayout = ((LinearLayout)inflater.inflate(R.layout.item_football_selected, null));
      holder.changciText = ((TextView)currentLayout.findViewById(R.id.changci_item));
      ScreenAdapter.setMargins(holder.changciText, 0, 20, 0, 0);
      ScreenAdapter.setSize(holder.changciText, 150, 60);
      holder.hostText = ((TextView)currentLayout.findViewById(R.id.host_item));
      ScreenAdapter.setMargins(holder.hostText, 0, 20, 0, 0);
      ScreenAdapter.setSize(holder.hostText, 180, 50);
      holder.winVsLoseLayout = ((LinearLayout)currentLayout.findViewById(R.id.win_vs_lose_text));
      ScreenAdapter.setSize(holder.winVsLoseLayout, 160, 60);
      holder.winText = ((TextView)currentLayout.findViewById(R.id.fb_item_win));
      holder.vsText = ((TextView)currentLayout.findViewById(R.id.fb_item_vs));
      holder.loseText = ((TextView)currentLayout.findViewById(R.id.fb_item_lose));
      holder.clearImage = ((ImageView)currentLayout.findViewById(R.id.fb_clear_item));
      holder.clearImage.setFocusable(true);
      ScreenAdapter.setMargins(holder.clearImage, 0, 10, 0, 0);
      ScreenAdapter.setSize(holder.clearImage, 40, 40);
      holder.trashLayout = ((RelativeLayout)currentLayout.findViewById(R.id.football_trash_focus));
      currentLayout.setTag(holder);
      view = currentLayout;
    } else {
      holder = (FootballViewHolder)view.getTag();
    }

    holder.changciText.setText((this.items.get(position)).getId());
    holder.changciText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
    holder.hostText.setText((this.items.get(position)).getHost());
    holder.hostText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
    holder.hostText.setTextColor(Color.WHITE);
    holder.winText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
    holder.vsText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
    holder.loseText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
    // getHostScore must return at least three entries. Each marker is shown only for its expected
    // value: index 0 == 3, index 1 == 1, index 2 == 0. Otherwise the marker is set to GONE and
    // takes no space.
    int[] result = (this.items.get(position)).getHostScore();

    if (result[0] == 3) {
      holder.winText.setVisibility(View.VISIBLE);
      holder.winText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
      ScreenAdapter.setMargins(holder.winText, 0, 10, 0, 0);
      ScreenAdapter.setSize(holder.winText, 45, 45);
      holder.winText.setTextColor(this.context.getResources().getColor(R.color.football_title_focus));
    } else {
      holder.winText.setVisibility(View.GONE);
    }
    if (result[1] == 1) {
      holder.vsText.setVisibility(View.VISIBLE);
      holder.vsText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
      ScreenAdapter.setMargins(holder.vsText, 0, 10, 0, 0);
      ScreenAdapter.setSize(holder.vsText, 45, 45);
      holder.vsText.setTextColor(this.context.getResources().getColor(R.color.football_title_focus));
    } else {
      holder.vsText.setVisibility(View.GONE);
    }
    if (result[2] == 0) {
      holder.loseText.setVisibility(View.VISIBLE);
      holder.loseText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
      ScreenAdapter.setMargins(holder.loseText, 0, 10, 0, 0);
      ScreenAdapter.setSize(holder.loseText, 45, 45);
      holder.loseText.setTextColor(this.context.getResources().getColor(R.color.football_title_focus));
    } else {
      holder.loseText.setVisibility(View.GONE);
    }

    // Each trash area gets an id of position plus 10000, e.g. row 3 gets 10003; a recycled view
    // takes the id of the row it now shows.
    holder.trashLayout.setId(position + 10000);
    holder.trashLayout.setFocusable(true);
    // New listeners are attached on each bind so the position passed to the callback is the row
    // shown now, not the one the view was recycled from.
    holder.trashLayout.setOnClickListener(new FootballClickListener(this, position));
    holder.trashLayout.setOnKeyListener(new FootballKeyListener(this, position));

    return view;
  }
}
