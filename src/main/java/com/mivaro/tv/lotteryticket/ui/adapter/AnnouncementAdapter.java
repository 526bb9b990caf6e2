/*
 * Binds lottery draw results to list rows on a D-pad driven screen, drawing either football match
 * results or numbered-ball draws depending on the lottery type last passed to setData or
 * updateData. setData replaces the rows and updateData appends to them, and both set the single
 * type used for every row, so all items must be of the model class that type expects. getView
 * inflates a row once and keeps its views in an AnnouncementViewHolder tag. On every bind it
 * resizes and fills that row and attaches fresh listeners to it. toggleSelected marks at most one
 * row whose detail panel (sales, pool and prize levels) is shown on that row's next bind, and the
 * key listeners report paging and tab moves through the package-visible listener field.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.config.ModelConfig;
import com.mivaro.tv.lotteryticket.model.AnnouncementItemModel;
import com.mivaro.tv.lotteryticket.model.SportAnnouncementItemModel;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.List;

public final class AnnouncementAdapter extends GenericAdapter<Object> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * -1 means no row is expanded; getView shows the detail scroll panel only for the row whose
	 * position equals this value.
	 */
	int selectedPosition = -1;
	/**
	 * Receives onLoadMore and onLeftTab from AnnouncementKeyListener, which reads this field
	 * directly; while it is null those keys trigger no callback.
	 */
	AnnouncementListener listener = null;
	private View expandedView = null;
	private ModelConfig.LotteryType lotteryType;
	/**
	 * Ball numbers of the row bound last; overwritten on every non-football bind, so it holds the
	 * current row's values only while getView runs.
	 */
	private String[] codes;

	public AnnouncementAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);

	}

	/**
	 * Calling with the position already selected clears the selection to -1, so two calls with the
	 * same position collapse the row: 3 then 3 gives -1, 3 then 5 gives 5. Only the field changes;
	 * rows redraw on their next bind.
	 */
	public void toggleSelected(final int selectedPosition) {

		if (this.selectedPosition != selectedPosition) {
			this.selectedPosition = selectedPosition;
		} else {
			this.selectedPosition = -1;
		}

	}

	/**
	 * Clears existing rows before adding, unlike updateData; selectedPosition is not reset, so an
	 * expanded index carries over to the new list.
	 */
	public void setData(ModelConfig.LotteryType lotteryType, List<Object> elements) {
		clear();
		addItems(elements);
		this.lotteryType = lotteryType;
	}

	public void setListener(AnnouncementListener listener) {
		this.listener = listener;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Appends to the current rows without clearing, so earlier rows and the selected index stay;
	 * the new type applies to all rows, old ones included, on their next bind.
	 */
	public void updateData(ModelConfig.LotteryType lotteryType, List<Object> elements) {

		addItems(elements);
		this.lotteryType = lotteryType;

	}

	public View getView(final int position, View view, final ViewGroup viewgroup) {

		AnnouncementViewHolder viewHolder = null;
		// A new row is inflated and its views are looked up once; recycled rows reuse the holder
		// from the tag, so every per-item value below must be set on each bind or it keeps the
		// previous item's value.
		if (view == null) {
			view = inflater.inflate(R.layout.item_lottery_announcement_new,
					null);
			viewHolder = new AnnouncementViewHolder(this);

			viewHolder.announcementLayout = ((LinearLayout) view
					.findViewById(R.id.announcement_item_layout));
			viewHolder.announcementHeaderLayout = ((LinearLayout) view
					.findViewById(R.id.announcement_item));
			viewHolder.periodText = (TextView) view
					.findViewById(R.id.announcement_pid);
			viewHolder.ballsLayout = ((LinearLayout) view
					.findViewById(R.id.balls_layout));
			viewHolder.ball1Text = (TextView) view
					.findViewById(R.id.ball1_item_list_lottery);

			viewHolder.ball2Text = (TextView) view
					.findViewById(R.id.ball2_item_list_lottery);
			viewHolder.ball3Text = (TextView) view
					.findViewById(R.id.ball3_item_list_lottery);
			viewHolder.ball4Text = (TextView) view
					.findViewById(R.id.ball4_item_list_lottery);
			viewHolder.ball5Text = (TextView) view
					.findViewById(R.id.ball5_item_list_lottery);
			viewHolder.ball6Text = (TextView) view
					.findViewById(R.id.ball6_item_list_lottery);
			viewHolder.ball7Text = (TextView) view
					.findViewById(R.id.ball7_item_list_lottery);
			viewHolder.awardTimeText = (TextView) view
					.findViewById(R.id.announcement_awardtime);
			viewHolder.arrowIcon = ((ImageView) view
					.findViewById(R.id.down_img));
			viewHolder.scrollView = (ScrollView) view
					.findViewById(R.id.lottery_detail_scroll);
			viewHolder.detailLayout = (LinearLayout) view
					.findViewById(R.id.lottery_detail);
			viewHolder.goBettingButton = ((Button) view
					.findViewById(R.id.go_betting));

			viewHolder.lotteryInfoLayout = (LinearLayout) view
					.findViewById(R.id.lottery_info);
			viewHolder.salesText = (TextView) view.findViewById(R.id.sales);
			viewHolder.prizePoolText = (TextView) view
					.findViewById(R.id.prize_pool);
			viewHolder.prizeTitleLayout = ((LinearLayout) view
					.findViewById(R.id.title_info));

			viewHolder.prizeLevelTitleLabel = (TextView) view
					.findViewById(R.id.lottery_title);
			viewHolder.prizeNumberTitleLabel = (TextView) view
					.findViewById(R.id.prize_number);
			viewHolder.prizeMoneyTitleLabel = (TextView) view
					.findViewById(R.id.prize);
			viewHolder.level1Label = (TextView) view
					.findViewById(R.id.level1);
			viewHolder.level2Label = (TextView) view
					.findViewById(R.id.level2);
			viewHolder.level3Label = (TextView) view
					.findViewById(R.id.level3);
			viewHolder.level4Label = (TextView) view
					.findViewById(R.id.level4);
			viewHolder.level5Label = (TextView) view
					.findViewById(R.id.level5);
			viewHolder.level6Label = (TextView) view
					.findViewById(R.id.level6);
			viewHolder.prizeNumber1Text = (TextView) view
					.findViewById(R.id.prize_number_level1);
			viewHolder.prizeNumber2Text = (TextView) view
					.findViewById(R.id.prize_number_level2);
			viewHolder.prizeNumber3Text = (TextView) view
					.findViewById(R.id.prize_number_level3);
			viewHolder.prizeNumber4Text = (TextView) view
					.findViewById(R.id.prize_number_level4);
			viewHolder.prizeNumber5Text = (TextView) view
					.findViewById(R.id.prize_number_level5);
			viewHolder.prizeNumber6Text = (TextView) view
					.findViewById(R.id.prize_number_level6);

			viewHolder.prizeMoney1Text = (TextView) view
					.findViewById(R.id.prize_level1);
			viewHolder.prizeMoney2Text = (TextView) view
					.findViewById(R.id.prize_level2);
			viewHolder.prizeMoney3Text = (TextView) view
					.findViewById(R.id.prize_level3);
			viewHolder.prizeMoney4Text = (TextView) view
					.findViewById(R.id.prize_level4);
			viewHolder.prizeMoney5Text = (TextView) view
					.findViewById(R.id.prize_level5);
			viewHolder.prizeMoney6Text = (TextView) view
					.findViewById(R.id.prize_level6);

			viewHolder.footballLayout = (LinearLayout) view
					.findViewById(R.id.football_item);
			viewHolder.dateText = (TextView) view
					.findViewById(R.id.date_text);
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.name_text);
			viewHolder.homeTeamText = (TextView) view
					.findViewById(R.id.hometeam_text);
			viewHolder.scoreText = (TextView) view
					.findViewById(R.id.score_text);
			viewHolder.awayTeamText = (TextView) view
					.findViewById(R.id.awaryteam_text);

			view.setTag(viewHolder);
		} else {
			viewHolder = (AnnouncementViewHolder) view.getTag();
		}
		// The same inflated row serves both layouts, so each branch sets both visibilities and a
		// recycled view switches correctly when the type changes.
		if (lotteryType == ModelConfig.LotteryType.SportFootball) {
			viewHolder.announcementLayout.setVisibility(View.GONE);
			viewHolder.footballLayout.setVisibility(View.VISIBLE);
			ScreenAdapter
					.setSize(viewHolder.footballLayout,
							Integer.MIN_VALUE,
							158);

			setScaledTextSize(viewHolder.dateText, 40.0F);
			setMargins(viewHolder.dateText, 180,
					Integer.MIN_VALUE);

			setScaledTextSize(viewHolder.nameText, 40.0F);
			ScreenAdapter
					.setSize(viewHolder.nameText, 400,
							Integer.MIN_VALUE);
			setMargins(viewHolder.nameText, 130,
					Integer.MIN_VALUE);

			setScaledTextSize(viewHolder.homeTeamText, 40F);
			ScreenAdapter
					.setSize(viewHolder.homeTeamText, 250,
							Integer.MIN_VALUE);
			setMargins(viewHolder.homeTeamText, 100,
					Integer.MIN_VALUE);

			setScaledTextSize(viewHolder.scoreText, 40F);
			setMargins(viewHolder.scoreText, 100,
					Integer.MIN_VALUE);

			setScaledTextSize(viewHolder.awayTeamText, 40F);
			ScreenAdapter
					.setSize(viewHolder.awayTeamText, 250,
							Integer.MIN_VALUE);
			setMargins(viewHolder.awayTeamText, 125,
					Integer.MIN_VALUE);

			// The cast requires every item to be a SportAnnouncementItemModel while the type is
			// SportFootball; any other class throws ClassCastException.
			SportAnnouncementItemModel item = (SportAnnouncementItemModel) getItem(position);

			// the match id starts with yyMMdd
			final String year = item.gettId();
			// Only ids longer than six characters are formatted, as 20 plus the first three
			// character pairs, e.g. abcdefg gives 20ab-cd-ef; shorter ids leave the recycled row's
			// date text unchanged, and a null id throws.
			if (year.length() > 6) {
				final String year1 = year.substring(0, 2);
				final String month = year.substring(2, 4);
				final String day = year.substring(4, 6);
				viewHolder.dateText.setText((new StringBuilder("20"))
						.append(year1).append("-").append(month).append("-")
						.append(day).toString());
			}

			// The name and the cId are joined with no separator.
			viewHolder.nameText.setText((new StringBuilder(String.valueOf(item
					.getmName()))).append(item.getcId()).toString());
			viewHolder.homeTeamText.setText((new StringBuilder(String.valueOf(item
					.gethName()))).append("(主)").toString());
			String okString = "";
			// Both scores must be present and non-empty to show a result; otherwise the row shows
			// 已取消 (cancelled). A non-numeric score throws NumberFormatException from parseInt.
			if ((item.getMs() != null) && (item.getMs().length() > 0)
					&& (item.getSs() != null) && (item.getSs().length() > 0)) {

				int homeScore = Integer.parseInt(item.getMs());
				int awayScore = Integer.parseInt(item.getSs());

				// The outcome is read from the ms side, labelled home above: 胜 win, 平 draw, 负
				// loss, prefixed to the score, e.g. ms 2 and ss 1 give 胜2:1.
				if (homeScore > awayScore) {
					okString = "胜";
				} else if (homeScore == awayScore) {
					okString = "平";
				} else {

					okString = "负";
				}

				viewHolder.scoreText.setText((new StringBuilder(
						String.valueOf(okString)))
						.append(homeScore).append(":").append(awayScore)
						.toString());
			} else
				viewHolder.scoreText.setText("已取消");

			viewHolder.awayTeamText.setText((new StringBuilder(String
					.valueOf(item.getgName()))).append("(客)").toString());
			// Making the match row focusable and clickable lets D-pad focus land on it, so its key
			// listener receives keys.
			viewHolder.footballLayout.setFocusable(true);
			viewHolder.footballLayout.setClickable(true);

			// A fresh listener is attached on each bind because a recycled row changes position;
			// it calls onLoadMore on DPAD_DOWN at the last row and onLeftTab on DPAD_LEFT.
			viewHolder.footballLayout.setOnKeyListener(new AnnouncementKeyListener(
					this, position));

		} else {
			viewHolder.announcementLayout.setVisibility(View.VISIBLE);
			viewHolder.footballLayout.setVisibility(View.GONE);
			// Every item must be an AnnouncementItemModel here; a sport item throws
			// ClassCastException.
			AnnouncementItemModel item = (AnnouncementItemModel) getItem(position);

			ScreenAdapter
					.setSize(viewHolder.announcementHeaderLayout,
							Integer.MIN_VALUE,
							158);

			// Shown as 第, the pId, then 期.
			viewHolder.periodText.setText((new StringBuilder("第")).append(
					item.getpId()).append("期").toString());
			viewHolder.periodText.setTextSize(ScreenAdapter.scaleTextSize(40.0F));
			setMargins(viewHolder.periodText, 180,
					Integer.MIN_VALUE);

			setMargins(viewHolder.ballsLayout, 110,
					Integer.MIN_VALUE);

			// The arrays let the loops address slots by index: seven ball slots and six prize
			// levels.
			TextView rowViews[] = { viewHolder.ball1Text,
					viewHolder.ball2Text, viewHolder.ball3Text,
					viewHolder.ball4Text, viewHolder.ball5Text,
					viewHolder.ball6Text, viewHolder.ball7Text };
			TextView levelLabels[] = { viewHolder.level1Label,
					viewHolder.level2Label, viewHolder.level3Label,
					viewHolder.level4Label, viewHolder.level5Label,
					viewHolder.level6Label };
			TextView prizeNumberTexts[] = { viewHolder.prizeNumber1Text,
					viewHolder.prizeNumber2Text, viewHolder.prizeNumber3Text,
					viewHolder.prizeNumber4Text, viewHolder.prizeNumber5Text,
					viewHolder.prizeNumber6Text };
			TextView prizeMoneyTexts[] = { viewHolder.prizeMoney1Text,
					viewHolder.prizeMoney2Text, viewHolder.prizeMoney3Text,
					viewHolder.prizeMoney4Text, viewHolder.prizeMoney5Text,
					viewHolder.prizeMoney6Text };

			// Both | and , act as separators, e.g. 01,02,03,04,05,06|07 gives seven codes.
			// rowViews has seven slots, so more than seven codes throws
			// ArrayIndexOutOfBoundsException, and with fewer codes the unused slots keep the text
			// and style of whatever row used this view before.
			codes = item.getCode().replace("|", ",").split(",");

			// Position 0 gets white text on the red_ball_announ and blue_ball_announ backgrounds;
			// other rows get colored text on the _cir variants. Both branches split red and blue
			// the same way.
			if (position != 0) {

				for (int i = 0; i < codes.length; i++) {
					rowViews[i].setText(codes[i]);

					ScreenAdapter
							.setSize(rowViews[i], 80,
									80);
					setMargins(rowViews[i], 20,
							Integer.MIN_VALUE);
					setScaledTextSize(rowViews[i], 42F);
					// DoubleColor marks only the last code blue; other types mark the last two.
					// With seven codes, DoubleColor gives indices 0 to 5 red and 6 blue, and other
					// types give 0 to 4 red and 5 to 6 blue.
					if (lotteryType == ModelConfig.LotteryType.DoubleColor) {

						if (i < codes.length - 1) {
							rowViews[i].setTextColor(context.getResources()
									.getColor(R.color.result_redball));
							rowViews[i]
									.setBackgroundResource(R.drawable.red_ball_announ_cir);
						} else {
							rowViews[i].setTextColor(context.getResources()
									.getColor(R.color.blue_cir_color));
							rowViews[i]
									.setBackgroundResource(R.drawable.blue_ball_announ_cir);
						}

					} else {

						if (i < codes.length - 2) {
							rowViews[i].setTextColor(context.getResources()
									.getColor(R.color.result_redball));
							rowViews[i]
									.setBackgroundResource(R.drawable.red_ball_announ_cir);
						} else {
							rowViews[i].setTextColor(context.getResources()
									.getColor(R.color.blue_cir_color));
							rowViews[i]
									.setBackgroundResource(R.drawable.blue_ball_announ_cir);
						}
					}
				}
			} else {

				for (int i = 0; i < codes.length; i++) {
					rowViews[i].setText(codes[i]);

					ScreenAdapter
							.setSize(rowViews[i], 80,
									80);
					setMargins(rowViews[i], 20,
							Integer.MIN_VALUE);
					setScaledTextSize(rowViews[i], 42F);
					rowViews[i].setTextColor(Color.WHITE);

					// Same split as above: the last code is blue for DoubleColor, the last two for
					// other types.
					if (lotteryType == ModelConfig.LotteryType.DoubleColor) {

						if (i < codes.length - 1) {
							rowViews[i]
									.setBackgroundResource(R.drawable.red_ball_announ);
						} else {
							rowViews[i]
									.setBackgroundResource(R.drawable.blue_ball_announ);
						}
					} else {

						if (i < codes.length - 2) {
							rowViews[i]
									.setBackgroundResource(R.drawable.red_ball_announ);
						} else {
							rowViews[i]
									.setBackgroundResource(R.drawable.blue_ball_announ);
						}
					}

				}
			}

			// awardTime must have at least ten characters or substring throws; its first ten
			// become the date, followed by 星期 and the value from DateUtil.getWeekday.
			final String awardTime = item.getAwardTime();
			final String date = awardTime.substring(0, 10);
			final String weekday = DateUtil.getWeekday(awardTime);

			viewHolder.awardTimeText.setText((new StringBuilder(String
					.valueOf(date))).append(" 星期").append(weekday).toString());
			setScaledTextSize(viewHolder.awardTimeText, 40F);
			setMargins(viewHolder.awardTimeText, 100,
					Integer.MIN_VALUE);

			// The header is made focusable so the row key listener attached below can receive
			// D-pad keys.
			viewHolder.announcementHeaderLayout.setFocusable(true);
			viewHolder.announcementHeaderLayout.setClickable(true);

			// Only the row matching selectedPosition shows its detail scroll area, with height 480
			// passed to ScreenAdapter.setSize; every other row sets the scroll view to GONE, so a
			// recycled view that was expanded collapses.
			if (selectedPosition == position) {
				viewHolder.detailLayout.setVisibility(View.VISIBLE);
				viewHolder.detailLayout.setFocusable(true);

				ScreenAdapter
						.setSize(viewHolder.scrollView,
								Integer.MIN_VALUE,
								480);
				viewHolder.scrollView.setVisibility(View.VISIBLE);

			} else {
				viewHolder.scrollView.setVisibility(View.GONE);
			}

			// Listeners are rebuilt on each bind so the position and holder they carry match this
			// row, not the row the view was recycled from.
			viewHolder.announcementHeaderLayout.setOnKeyListener(new AnnouncementRowKeyListener(
					this, position, viewHolder));
			viewHolder.detailLayout.setOnKeyListener(new AnnouncementDetailKeyListener(this,
					position));
			viewHolder.detailLayout
					.setOnFocusChangeListener(new AnnouncementDetailFocusListener(this,
							viewHolder));
			ScreenAdapter
					.setSize(viewHolder.goBettingButton, 524,
							80);
			setMargins(viewHolder.goBettingButton, Integer.MIN_VALUE, 32);
			setScaledTextSize(viewHolder.goBettingButton, 36F);
			setMargins(viewHolder.lotteryInfoLayout,
					Integer.MIN_VALUE, 40);

			// Each line is the localized label, a space, then the item's value.
			viewHolder.salesText.setText((new StringBuilder(String
					.valueOf(context.getString(R.string.sales)))).append(" ")
					.append(item.getSales()).toString());
			setScaledTextSize(viewHolder.salesText, 36f);
			setMargins(viewHolder.salesText, 20,
					Integer.MIN_VALUE);
			viewHolder.prizePoolText.setText((new StringBuilder(String
					.valueOf(context.getString(R.string.pools)))).append(" ")
					.append(item.getPools()).toString());
			setScaledTextSize(viewHolder.prizePoolText, 36f);
			setMargins(viewHolder.prizePoolText, 92,
					Integer.MIN_VALUE);

			setMargins(viewHolder.prizeTitleLayout,
					Integer.MIN_VALUE, 45);
			setScaledTextSize(viewHolder.prizeLevelTitleLabel, 36F);
			setMargins(viewHolder.prizeLevelTitleLabel, 20,
					Integer.MIN_VALUE);
			setScaledTextSize(viewHolder.prizeNumberTitleLabel, 36F);
			setMargins(viewHolder.prizeNumberTitleLabel, 150,
					Integer.MIN_VALUE);

			setScaledTextSize(viewHolder.prizeMoneyTitleLabel, 36F);
			setMargins(viewHolder.prizeMoneyTitleLabel, 135,
					Integer.MIN_VALUE);

			// A null nums or money leaves an empty array; with nums null no prize level is filled
			// and the loop only styles the level labels.
			String prizeText[] = new String[0];

			String valueText[] = new String[0];

			if (item.getNums() != null)
				prizeText = item.getNums().split(",");
			if (item.getMoney() != null)
				valueText = item.getMoney().split(",");

			// The loop always runs six times and styles every level label. Level i is filled
			// only when i < prizeText.length; for example, nums "1,5,10" fills levels 0 to 2.
			// money must have at least as many entries as nums, or valueText[i] throws. Unfilled
			// levels keep their earlier text.
			for (int i = 0; i < prizeNumberTexts.length; i++) {

				setScaledTextSize(levelLabels[i], 36f);
				setMargins(levelLabels[i], 60, 24);

				if (i < prizeText.length) {

					setScaledTextSize(prizeNumberTexts[i], 36F);
					prizeNumberTexts[i].setText(prizeText[i]);
					ScreenAdapter
							.setSize(prizeNumberTexts[i], 280,
									Integer.MIN_VALUE);
					setMargins(prizeNumberTexts[i], 50, 24);

					prizeMoneyTexts[i].setText(valueText[i]);
					setScaledTextSize(prizeMoneyTexts[i], 36F);
					ScreenAdapter
							.setSize(prizeMoneyTexts[i], 280,
									Integer.MIN_VALUE);
					setMargins(prizeMoneyTexts[i], 0, 24);
				}
			}

		}
		return view;
	}
}
