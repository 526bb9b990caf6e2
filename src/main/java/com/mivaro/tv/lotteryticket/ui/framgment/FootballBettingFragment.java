/*
 * Runs the football betting screen: it builds the match list and the betting panel, lets the user
 * toggle match outcomes, works out bet count, amount and top prize, and sends an order. On resume
 * it fetches the match list and the results for day offset 0. Each option toggle goes through
 * toggleSelection, which keeps selectedMatches sorted. The stake is then recalculated on an
 * asynchronous task that writes baseStake and maxOddsProduct, and updateAmountText renders them.
 * onAttach must run before onCreateView, which needs homeActivity. onActivityCreated must run
 * before clearSelection or submitBet, because it creates the two popups they use.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.FootballBean;
import com.mivaro.tv.lotteryticket.model.AnnouncementListModel;
import com.mivaro.tv.lotteryticket.model.MatchResult;
import com.mivaro.tv.lotteryticket.model.SportsLotteryChildInfo;
import com.mivaro.tv.lotteryticket.model.SportsLotteryGroupInfo;
import com.mivaro.tv.lotteryticket.model.SportsLotteryItemInfo;
import com.mivaro.tv.lotteryticket.network.impl.AnnouncementListRequest;
import com.mivaro.tv.lotteryticket.network.impl.MatchDetailRequest;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.FootballSelectedAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.SportsLotteryAdapter;
import com.mivaro.tv.lotteryticket.ui.view.MultiBettingPopup;
import com.mivaro.tv.lotteryticket.ui.view.PassModePopup;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.NumberUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.AppToast;
import com.mivaro.tv.lotteryticket.util.view.ChronometerDown;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class FootballBettingFragment extends BaseStatFragment {
  /**
   * Re-applied after every insertion in toggleSelection, so selectedMatches stays in this
   * comparator's order and its first entry drives the countdown.
   */
  static final Comparator<FootballBean> footballComparator = new FootballBeanComparator();
  /**
   * Day offset for loadResultsForDay; onResume resets it to 0 before the first results fetch.
   */
  int dayIndex;
  // 保存最近一次获取的赛果数据
  String latestScoreText;
  HomeActivity homeActivity;
  View rootView;
  private ChronometerDown countdownTimer;
  /**
   * Holds only matches with at least one chosen outcome. onCreateView hands this list to
   * selectedAdapter, so the adapter reflects changes after notifyDataSetChanged.
   */
  ArrayList<FootballBean> selectedMatches = new ArrayList<FootballBean>();
  /**
   * Filled by buildMatchList. Each bean's position equals its index in the match data, and
   * randomSelectMatches and startSelectAnimation rely on that.
   */
  public ArrayList<FootballBean> matchList = new ArrayList<FootballBean>();
  // 展示当前的所有场次数据
  public ListView gameList;
  ListView selectedList;
  TextView noContentText;
  TextView latestScoreView;
  private TextView bettingMoneyText;
  private TextView maxPrizeText;
  private Button paymentButton;
  Button clearButton;
  Button moreBettingButton;
  Button multiButton;
  LinearLayout clearLayout;
  LinearLayout paymentLayout;
  LinearLayout moreBettingLayout;
  private LinearLayout latestDataLayout;
  private RelativeLayout footballLayout;
  ImageView firstImage;
  ImageView secondImage;
  ImageView randomPandaImage;
  ImageView clickImage;
  AnimationDrawable pandaAnimation;
  AnimationDrawable extraAnimation;
  AnimationDrawable auxAnimation;
  RelativeLayout showInfoLayout;
  ScrollView latestScoreScroll;
  /**
   * Static, so every instance shares these adapters; each onCreateView replaces them with ones
   * bound to the new views.
   */
  static SportsLotteryAdapter gameAdapter;
  static FootballSelectedAdapter selectedAdapter;
  MultiBettingPopup numberPickerView;
  PassModePopup gameSelectorView;
  private MatchDetailRequest sportsListRequest;
  private AnnouncementListRequest resultRequest;
  List<SportsLotteryItemInfo> itemInfos = new ArrayList<SportsLotteryItemInfo>();
  List<AnnouncementListModel> announcements = new ArrayList<AnnouncementListModel>();
  /**
   * Bet multiplier used in every amount formula; clearSelection and initStakeAndOdds reset it to
   * 1.
   */
  int multiple = 1;
  // 已选择的过关方式
  List<Integer> playTypes = new ArrayList<Integer>();
  boolean resultReady = false;
  boolean animationStarted = false;
  /**
   * At most one calculation runs at a time: recalculate cancels the previous task, and submitBet
   * refuses while this one is unfinished.
   */
  private BetCalculateTask calculateTask;
  /**
   * Bet count; the money shown and sent is (int) baseStake * 2 * multiple.
   */
  double baseStake = 0;
  /**
   * Summed odds products; the top prize shown is maxOddsProduct * 2 * multiple.
   */
  double maxOddsProduct = 0;
  boolean needRefresh = true;
  /**
   * Two matches picked by randomSelectMatches, with their drawn odds, kept for the follow-up
   * animation.
   */
  FootballBean firstMatch;
  FootballBean secondMatch;
  double firstOdds;
  double secondOdds;

  public FootballBettingFragment() {
    super();
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // The cast requires the host activity to be a HomeActivity; any other host throws
    // ClassCastException here.
    this.homeActivity = (HomeActivity) getActivity();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // 加载布局
    rootView = inflater.inflate(R.layout.view_athletics_football, container, false);
    View root = rootView;
    View titleView = homeActivity.findViewById(R.id.titleBtnLayout);
    // 标题栏指令
    View cuurentTitle = titleView.findViewById(R.id.titleAthleticsFootball);
    // 100000 is the id of option 0 of the match at position 0, under the 100000 + position * 10 +
    // index scheme, so pressing down on the title lands on the first option.
    cuurentTitle.setNextFocusDownId(100000);
    noContentText = (TextView) root.findViewById(R.id.no_content);
    noContentText.setTextSize(ScreenAdapter.scaleTextSize(60F));
    gameList = (ListView) root.findViewById(R.id.athletics_content);
    ScreenAdapter.setViewSize(gameList, 1188, 930);
    ScreenAdapter.setMargins(gameList, 0, 0, 0, 0);
    // Color 0 is fully transparent, so the list draws no default selection highlight.
    gameList.setSelector(new ColorDrawable(0));
    gameList.setNextFocusRightId(R.id.random_panda);
    gameList.setNextFocusDownId(R.id.athletics_content);
    footballLayout = (RelativeLayout) root.findViewById(R.id.football_layout);
    ScreenAdapter.setMargins(footballLayout, 72, 0, 150, 0);
    // list setting
    gameAdapter = new SportsLotteryAdapter(homeActivity);
    // Both adapters share adapterListener, so toggles from the match list and from the selected
    // list reach the same handler.
    gameAdapter.setListener(adapterListener);
    gameAdapter.setListView(gameList);
    gameList.setAdapter(gameAdapter);
    // list setting
    gameList.setItemsCanFocus(true);
    // 购彩区
    // 选择列表
    selectedList = (ListView) root.findViewById(R.id.football_selected_list);
    selectedList.setOnKeyListener(selectedListKeyListener);
    selectedList.setNextFocusDownId(R.id.football_payment);
    selectedList.setSelector(new ColorDrawable(0));
    ScreenAdapter.setViewSize(selectedList, 660, 400);
    // 选择列表填充内容
    selectedAdapter = new FootballSelectedAdapter(homeActivity);
    selectedAdapter.setListener(adapterListener);
    // The adapter is given the live selectedMatches list rather than a snapshot.
    selectedAdapter.setItems(selectedMatches);
    selectedList.setAdapter(selectedAdapter);
    selectedList.setItemsCanFocus(true);
    // 购彩面板的整个布局
    showInfoLayout = (RelativeLayout) root.findViewById(R.id.show_info_layout);
    ScreenAdapter.setMargins(showInfoLayout, 0, 0, 0, 0);
    ScreenAdapter.setViewSize(showInfoLayout, 660, 930);
    // 购彩面板标题布局
    LinearLayout titleLayout = (LinearLayout) root.findViewById(R.id.betting_detail_title_layout);
    ScreenAdapter.setViewSize(titleLayout, 660, 60);
    // 购彩面板标题
    TextView titleTextView = (TextView) root.findViewById(R.id.betting_detail_title);
    ScreenAdapter.setViewSize(titleTextView, 150, 60);
    ScreenAdapter.setMargins(titleTextView, 70, 0, 0, 0);
    titleTextView.setTextSize(ScreenAdapter.scaleTextSize(36F));
    // 购彩面板侧时时钟显示
    countdownTimer = (ChronometerDown) root.findViewById(R.id.tv_chronmeterdown);
    ScreenAdapter.setViewSize(countdownTimer, 320, 60);
    ScreenAdapter.setMargins(countdownTimer, 10, 10, 0, 0);
    countdownTimer.setTextSize(ScreenAdapter.scaleTextSize(23F));
    // 帮助布局
    LinearLayout llHelp = (LinearLayout) root.findViewById(R.id.ll_help);
    ScreenAdapter.setViewSize(llHelp, 80, 80);
    ScreenAdapter.setMargins(llHelp, 0, 80, 0, 0);
    // 帮助信息的提示
    ImageView imageHelp = (ImageView) root.findViewById(R.id.football_help);
    ScreenAdapter.setViewSize(imageHelp, 36, 36);
    imageHelp.setFocusable(true);
    imageHelp.setOnKeyListener(helpKeyListener);
    imageHelp.setOnClickListener(helpClickListener);
    imageHelp.setOnFocusChangeListener(helpFocusListener);
    LinearLayout selectedTitleLayout =
            (LinearLayout) root.findViewById(R.id.fb_selected_item_title_layout);
    ScreenAdapter.setViewSize(selectedTitleLayout, 660, 60);
    ScreenAdapter.setMargins(selectedTitleLayout, 20, 0, 40, 20);
    // 场次标题
    TextView changciTextView = (TextView) root.findViewById(R.id.changci);
    changciTextView.setTextSize(ScreenAdapter.scaleTextSize(36F));
    ScreenAdapter.setMargins(changciTextView, 15, 0, 0, 0);
    // 主客场标题
    TextView hostTitleTextView = (TextView) root.findViewById(R.id.host_title);
    hostTitleTextView.setTextSize(ScreenAdapter.scaleTextSize(36F));
    ScreenAdapter.setMargins(hostTitleTextView, 110, 0, 0, 0);
    // 选项标题
    TextView itemTitleTextView = (TextView) root.findViewById(R.id.fb_betting_title);
    itemTitleTextView.setTextSize(ScreenAdapter.scaleTextSize(36F));
    ScreenAdapter.setMargins(itemTitleTextView, 115, 0, 0, 0);
    // 投注层的合并的布局
    LinearLayout bettingLayout = (LinearLayout) root.findViewById(R.id.payment_layout);
    ScreenAdapter.setMargins(bettingLayout, 0, 0, 0, 5);
    ScreenAdapter.setViewSize(bettingLayout, 660, 340);
    // 金额显示
    bettingMoneyText = (TextView) root.findViewById(R.id.fb_betting_money);
    bettingMoneyText.setTextSize(ScreenAdapter.scaleTextSize(30F));
    ScreenAdapter.setMargins(bettingMoneyText, 50, 0, 0, 0);
    // 最高奖金数
    maxPrizeText = (TextView) root.findViewById(R.id.max_prize);
    maxPrizeText.setTextSize(ScreenAdapter.scaleTextSize(30F));
    ScreenAdapter.setMargins(maxPrizeText, 30, 0, 10, 20);
    // 支付布局
    paymentLayout = (LinearLayout) root.findViewById(R.id.football_payment);
    // 支付按钮
    paymentButton = (Button) root.findViewById(R.id.football_payment_inner);
    paymentButton.setTextSize(ScreenAdapter.scaleTextSize(36F));
    ScreenAdapter.setViewSize(paymentButton, 220, 100);
    ScreenAdapter.setMargins(paymentLayout, 0, 10, 40, 0);
    paymentButton.setFocusable(true);
    paymentLayout.setOnClickListener(clickListener);
    paymentLayout.setNextFocusRightId(R.id.football_payment);
    paymentLayout.setNextFocusDownId(R.id.football_payment);
    paymentLayout.setNextFocusUpId(R.id.football_selected_list);
    paymentLayout.setOnKeyListener(paymentKeyListener);
    // 清除布局
    clearLayout = (LinearLayout) root.findViewById(R.id.football_clear);
    // 清除按钮
    clearButton = (Button) root.findViewById(R.id.football_clear_inner);
    clearButton.setTextSize(ScreenAdapter.scaleTextSize(36F));
    ScreenAdapter.setViewSize(clearButton, 120, 100);
    ScreenAdapter.setMargins(clearLayout, 0, -20, 40, 0);
    clearLayout.setOnClickListener(clickListener);
    clearLayout.setOnFocusChangeListener(clearFocusListener);
    clearLayout.setNextFocusLeftId(R.id.betting_more_bt);
    clearLayout.setNextFocusUpId(R.id.football_selected_list);
    clearLayout.setOnKeyListener(paymentKeyListener);
    // 更多投注布局
    moreBettingLayout = (LinearLayout) root.findViewById(R.id.betting_more_bt);
    // 更多投注按钮
    moreBettingButton = (Button) root.findViewById(R.id.betting_more_bt_inner);
    moreBettingButton.setTextSize(ScreenAdapter.scaleTextSize(30F));
    // The inner button stays unfocusable so focus lands on its layout, which carries the click,
    // focus and key listeners.
    moreBettingButton.setFocusable(false);
    ScreenAdapter.setViewSize(moreBettingButton, 120, 65);
    ScreenAdapter.setMargins(moreBettingLayout, 0, -20, 0, 0);
    moreBettingLayout.setOnClickListener(clickListener);
    moreBettingLayout.setOnFocusChangeListener(moreFocusListener);
    moreBettingLayout.setNextFocusRightId(R.id.football_clear);
    moreBettingLayout.setNextFocusLeftId(R.id.random_panda);
    moreBettingLayout.setNextFocusUpId(R.id.football_selected_list);
    moreBettingLayout.setOnKeyListener(paymentKeyListener);
    // 倍投布局
    LinearLayout multiLayout = (LinearLayout) root.findViewById(R.id.multi_btn);
    // 倍投按钮
    multiButton = (Button) root.findViewById(R.id.multi_btn_inner);
    multiButton.setTextSize(ScreenAdapter.scaleTextSize(30F));
    ScreenAdapter.setViewSize(multiButton, 120, 65);
    ScreenAdapter.setMargins(multiLayout, 0, -20, 105, 0);
    multiLayout.setOnClickListener(clickListener);
    multiLayout.setOnFocusChangeListener(multiFocusListener);
    multiLayout.setNextFocusDownId(R.id.multi_btn);
    multiLayout.setNextFocusLeftId(R.id.random_panda);
    // random panda设置距离左右的距离
    RelativeLayout randomLayout = (RelativeLayout) root.findViewById(R.id.random_layout);
    ScreenAdapter.setMargins(randomLayout, -90, 0, 0, 0);
    // 点击图标
    clickImage = (ImageView) root.findViewById(R.id.click_img);
    // 随机选择熊猫
    randomPandaImage = (ImageView) root.findViewById(R.id.random_panda);
    ScreenAdapter.setMargins(randomPandaImage, 0, 0, 0, 0);
    ScreenAdapter.setViewSize(randomPandaImage, 180, 190);
    randomPandaImage.setImageResource(R.drawable.animation_panda_normal);
    // The cast assumes the panda image resource inflates to an AnimationDrawable; any other
    // drawable throws here.
    pandaAnimation = (AnimationDrawable) randomPandaImage.getDrawable();
    pandaAnimation.start();
    randomPandaImage.setOnFocusChangeListener(pandaFocusListener);
    randomPandaImage.setOnClickListener(pandaClickListener);
    randomPandaImage.setNextFocusUpId(R.id.random_panda);
    randomPandaImage.setOnKeyListener(pandaKeyListener);
    firstImage = (ImageView) root.findViewById(R.id.img1);
    secondImage = (ImageView) root.findViewById(R.id.img2);
    ScreenAdapter.setMargins(firstImage, -90, 0, 0, 0);
    ScreenAdapter.setMargins(secondImage, -90, 0, 0, 0);
    latestDataLayout = (LinearLayout) root.findViewById(R.id.show_latest_data_layout);
    ScreenAdapter.setMargins(latestDataLayout, 0, 20, 0, 0);
    ScreenAdapter.setViewSize(latestDataLayout, 660, 930);
    TextView latestScoreTitle = (TextView) root.findViewById(R.id.latest_scroe_string);
    latestScoreTitle.setTextSize(ScreenAdapter.scaleTextSize(30F));
    ScreenAdapter.setMargins(latestScoreTitle, 40, 0, 0, 0);
    // 滚动显示最新的比分信息
    latestScoreScroll = (ScrollView) root.findViewById(R.id.latest_scroe_layout);
    ScreenAdapter.setViewSize(latestScoreScroll, 600, 600);
    ScreenAdapter.setMargins(latestScoreScroll, 40, 0, 0, 0);
    latestScoreScroll.setNextFocusDownId(R.id.random_panda);
    latestScoreScroll.setNextFocusLeftId(R.id.random_panda);
    latestScoreScroll.setNextFocusRightId(R.id.latest_scroe_layout);
    latestScoreScroll.setNextFocusUpId(R.id.titleAthleticsFootball);
    latestScoreView = (TextView) root.findViewById(R.id.latest_scroe_data);
    latestScoreView.setTextSize(ScreenAdapter.scaleTextSize(28F));
    // Restores the last fetched result text when the view is rebuilt; a null value simply shows
    // nothing.
    latestScoreView.setText(latestScoreText);
    latestScoreView.setOnKeyListener(latestScoreKeyListener);
    TextView selectTipView = (TextView) root.findViewById(R.id.select_tip);
    selectTipView.setTextSize(ScreenAdapter.scaleTextSize(36F));
    ScreenAdapter.setMargins(selectTipView, 0, 0, 180, 50);
    // 设置倒计时监听
    countdownTimer.setTickListener(new ExpiredMatchTimerListener(this));
    View athleticsView = homeActivity.findViewById(R.id.titleBtnLayout);
    Button footballTitle = (Button) athleticsView.findViewById(R.id.titleAthleticsFootball);
    // Gives the title button a key listener, which is declared as a handler for moving down into
    // the game list.
    footballTitle.setOnKeyListener(new GameListDownKeyListener(this));
    return rootView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  // 当页面不显示时，取消当前的异步任务
  @Override
  public final void onPause() {
    // Cancels pending network work and stops the running animations. The animation references are
    // dropped, and gameList goes back to the top for the next visit.
    if (sportsListRequest != null) {
      sportsListRequest.cancelTask();
    }
    if (resultRequest != null) {
      resultRequest.cancelTask();
    }
    if (extraAnimation != null && extraAnimation.isRunning()) {
      extraAnimation.stop();
      extraAnimation = null;
    }
    if (pandaAnimation != null && pandaAnimation.isRunning()) {
      pandaAnimation.stop();
      pandaAnimation = null;
    }
    if (auxAnimation != null && auxAnimation.isRunning()) {
      auxAnimation.stop();
      auxAnimation = null;
    }
    gameList.setSelection(0);
    super.onPause();
  }

  // 进入该页面时，取得比赛结果和比赛列表数据
  @Override
  public final void onResume() {
    super.onResume();
    // Loads data only when tab 2 is the current tab. The match request is created once and reused,
    // but it gets a fresh callback on every resume.
    if (homeActivity.isCurrentTab(2)) {
      needRefresh = true;
      if (sportsListRequest == null) {
        sportsListRequest =
                new MatchDetailRequest(homeActivity, "72");
      }
      sportsListRequest.setCallback(new SportsModelCallback(this));
      sportsListRequest.execute();
      // 去除之前的
      resultBuffer.delete(0, resultBuffer.length());
      announcements.clear();
      dayIndex = 0;
      loadResultsForDay(dayIndex);
    }
  }

  @Override
  public final void resetData() {
    // Resetting the screen means dropping every selection, pass mode and multiplier.
    clearSelection();
  }

  // 递归枚举所选场次的组合，累加注数和奖金
  final double[] calcPrizeCombinations(final int[] matchOdds, final double[] oddsVal,
      int start, final int[] workPos, final int depth, final int groupCount,
      final int matchCnt, final double passMatchCount, final double perPassValue,
      final boolean remainAll, final double[] oddsSumArray) {

    // remainAll short-circuits and returns the accumulator untouched.
    if (remainAll) {
      return oddsSumArray;
    }

    // Picks indices in increasing order. The bound matchCnt + 1 - depth leaves room for the depth
    // - 1 larger indices still needed. For example, matchCnt 3 and depth 2 yield the pairs {0,1},
    // {0,2} and {1,2}.
    for (int i = start; i < matchCnt + 1 - depth; ++i) {
      // The first pick fills workPos[depth-1] and later, larger picks fill lower slots, so at
      // depth 1 all groupCount slots hold one combination. depth must be at least 1.
      workPos[depth - 1] = i;
      if (depth - 1 == 0) {
        double tempPassCount = passMatchCount;
        double tempOddsVal = perPassValue;
        // Multiplies the chosen entries of both arrays into the starting factors. With matchOdds
        // {2,1,1} and pairs of 3, slot 0 gains 2*1 + 2*1 + 1*1 = 5.
        for (int j = groupCount - 1; j >= 0; j--) {
          tempPassCount *= matchOdds[workPos[j]];
          tempOddsVal *= oddsVal[workPos[j]];
        }
        oddsSumArray[0] =
                NumberUtils.addDecimal(oddsSumArray[0], tempPassCount);
        oddsSumArray[1] =
                NumberUtils.addDecimal(oddsSumArray[1], tempOddsVal);
      } else {
        calcPrizeCombinations(matchOdds, oddsVal, i + 1, workPos, depth - 1,
                groupCount, matchCnt, passMatchCount, perPassValue, remainAll,
                oddsSumArray);
      }
    }
    // Returns the same array it was given; the sums in slots 0 and 1 accumulate across calls.
    return oddsSumArray;
  }

  // 把两个随机图标从各自比赛选项的位置移动过来；选项还未布局时稍后重试
  static void startSelectAnimation(final FootballBettingFragment fragment) {
    // 比赛选项视图的id为 100000 + 位置 * 10 + 选项索引
    int firstId = 100000 + fragment.firstMatch.getPosition() * 10
            + firstSelectedIndex(fragment.firstMatch);
    LinearLayout firstLayout = (LinearLayout) fragment.gameList.findViewById(firstId);
    int secondId = 100000 + fragment.secondMatch.getPosition() * 10
            + firstSelectedIndex(fragment.secondMatch);
    LinearLayout secondLayout = (LinearLayout) fragment.gameList.findViewById(secondId);
    // Option views exist only once their rows are laid out, so a missing one sends control to the
    // retry branch.
    if (firstLayout != null && secondLayout != null) {
      int[] firstLocation = new int[2];
      if (firstLayout != null) {
        firstLayout.getLocationOnScreen(firstLocation);
      }
      int[] secondLocation = new int[2];
      if (secondLayout != null) {
        secondLayout.getLocationOnScreen(secondLocation);
      }
      int[] imageLocation = new int[2];
      if (fragment.firstImage != null) {
        fragment.firstImage.getLocationOnScreen(imageLocation);
      }
      // Both translations are measured from firstImage's screen location and end at the chosen
      // option's screen position.
      Animation firstAnimation = new TranslateAnimation(0.0F, firstLocation[0] - imageLocation[0],
              0.0F, firstLocation[1] - imageLocation[1]);
      Animation secondAnimation = new TranslateAnimation(0.0F, secondLocation[0] - imageLocation[0],
              0.0F, secondLocation[1] - imageLocation[1]);
      firstAnimation.setDuration(500L);
      secondAnimation.setDuration(500L);
      // Only the first animation gets the end listener; the second gets an empty one.
      firstAnimation.setAnimationListener(new AnimationEndListener(fragment));
      secondAnimation.setAnimationListener(new EmptyAnimationListener(fragment));
      fragment.firstImage.setAnimation(firstAnimation);
      fragment.secondImage.setAnimation(secondAnimation);
      fragment.firstImage.startAnimation(firstAnimation);
      fragment.secondImage.startAnimation(secondAnimation);
      fragment.animationStarted = true;
    } else {
      // Retries every 500 ms until both option views can be found.
      new Handler().postDelayed(new SelectAnimationRunnable(fragment), 500L);
    }
  }

  // 随机选择计算
  private double pickRandomOutcome(final FootballBean bean) {
    double randomOdd = -1;
    // Draws 0, 1 or 2 with equal chance. The chosen slot gets its outcome code (3, 1 or 0), and
    // the other two slots get -1 for unselected. The slot's odds are returned.
    int pickValue = random.nextInt(3);

    switch (pickValue) {
      case 0:
        bean.getHostScore()[0] = 3;
        bean.getHostScore()[1] = -1;
        bean.getHostScore()[2] = -1;
        randomOdd = AppUtils.parseDoubleSafe(bean.getOddsArr()[0]);
        break;
      case 1:
        bean.getHostScore()[1] = 1;
        bean.getHostScore()[0] = -1;
        bean.getHostScore()[2] = -1;
        randomOdd = AppUtils.parseDoubleSafe(bean.getOddsArr()[1]);
        break;
      case 2:
        bean.getHostScore()[2] = 0;
        bean.getHostScore()[0] = -1;
        bean.getHostScore()[1] = -1;
        randomOdd = AppUtils.parseDoubleSafe(bean.getOddsArr()[2]);
        break;
      default:
        break;
    }

    return randomOdd;
  }

  // 取非空赔率中的最大值
  static double maxOdds(final String[] oddsArr) {
    List<Double> values = new ArrayList<Double>();
    for (String odds : oddsArr) {
      // Empty strings mark unselected odds and are skipped. If every entry is empty,
      // Collections.max throws NoSuchElementException. Example: {"2.10","","3.05"} gives 3.05.
      if (odds.length() > 0) {
        values.add(Double.valueOf(AppUtils.parseDoubleSafe(odds)));
      }
    }
    return Collections.max(values);
  }

  // 跳过未选择(-1)的选项，其余用"/"连接
  private static String formatScores(final int[] hostScore) {
    String scores = "";

    for (int i = 0; i < hostScore.length; ++i) {
      if (hostScore[i] != -1) {
        scores += (hostScore[i] + "/");
      }
    }

    // Trims the trailing slash: {3,-1,0} builds "3/0/" and returns "3/0". An all -1 array would
    // make substring(0, -1) throw, and toggleSelection removes a match once it has no chosen
    // option.
    return scores.substring(0, scores.length() - 1);
  }

  // 按分组展开为列表数据，每组第一项带上分组信息
  static void buildItemInfos(final FootballBettingFragment fragment, final List groups,
      final List childLists) {
    // groups and childLists are parallel lists, and childLists must have an entry for every group
    // index.
    fragment.itemInfos.clear();
    for (int i = 0; i < groups.size(); i++) {
      SportsLotteryGroupInfo groupInfo = (SportsLotteryGroupInfo) groups.get(i);
      List children = (List) childLists.get(i);
      for (int j = 0; j < children.size(); j++) {
        SportsLotteryItemInfo itemInfo = new SportsLotteryItemInfo();
        // Only the first item of each group carries the group info, and a group with no children
        // adds no item at all.
        if (j == 0) {
          itemInfo.setGroupInfo(groupInfo);
        }
        itemInfo.setChildInfo((SportsLotteryChildInfo) children.get(j));
        fragment.itemInfos.add(itemInfo);
      }
    }
  }

  // 切换某场比赛某个选项的选中状态，变为选中时返回true
  static boolean toggleSelection(final FootballBettingFragment fragment,
      final SportsLotteryChildInfo info, final int score, final int index) {
    boolean selected = false;
    int size = fragment.selectedMatches.size();
    int position = 0;
    while (position < size) {
      FootballBean current = fragment.selectedMatches.get(position);
      // Matches are identified by itemId; a match not yet in the list falls through to the
      // new-bean code below.
      if (!info.getItemId().equals(current.getItemId())) {
        position++;
        continue;
      }
      // Toggling the code already stored at that index deselects it. -1 marks an empty slot and 0
      // is a valid code, hence the >= 0 test below.
      if (current.getHostScore()[index] == score) {
        current.getHostScore()[index] = -1;
        current.getOddsArr()[index] = "";
        for (int i = 0; i < current.getHostScore().length; i++) {
          if (current.getHostScore()[i] >= 0) {
            return selected;
          }
        }
        // 该场比赛已无选中项，从已选列表中移除
        fragment.selectedMatches.remove(position);
        return selected;
      }
      current.getHostScore()[index] = score;
      // Odds come from entry index of the first invest list, the same slot layout buildMatchList
      // uses.
      current.getOddsArr()[index] =
              ((MatchResult) ((List) info.getInvestList().get(0)).get(index)).getSp();
      selected = true;
      return selected;
    }
    FootballBean bean = new FootballBean();
    bean.setId(info.getId());
    bean.setItemId(info.getItemId());
    bean.getHostScore()[index] = score;
    bean.getOddsArr()[index] =
            ((MatchResult) ((List) info.getInvestList().get(0)).get(index)).getSp();
    bean.setHost(info.getHost());
    bean.setGuest(info.getGuest());
    bean.setExpect(info.getExpect());
    bean.setEndTime(info.getEndTime());
    fragment.selectedMatches.add(bean);
    Collections.sort(fragment.selectedMatches, footballComparator);
    selected = true;
    return selected;
  }

  static double[] calcPrize(final FootballBettingFragment fragment, final int[] matchOdds,
      final double[] oddsVal, final int[] workPos, final int depth, final int groupCount,
      final int matchCnt, final boolean remainAll, final double[] oddsSumArray) {
    // Top-level entry: enumeration starts at index 0 with both product factors at 1.0.
    return fragment.calcPrizeCombinations(matchOdds, oddsVal, 0, workPos, depth, groupCount,
            matchCnt, 1.0, 1.0, remainAll, oddsSumArray);
  }

  // 返回第一个被选中的选项索引，没有则返回-1
  static int firstSelectedIndex(final FootballBean bean) {
    int selectedPos = -1;

    // Only the first three slots are examined; returns -1 when none holds a code.
    for (int i = 0; i < 3; ++i) {
      if (bean.getHostScore()[i] >= 0) {
        selectedPos = i;
        break;
      }
    }

    return selectedPos;
  }

  private boolean hasMinimumGames() {
    boolean hasEnough = true;

    // At least two matches are required to bet; fewer shows a toast and returns false.
    if (selectedMatches.size() < 2) {
      AppToast.show(homeActivity.getResources().getString(
              R.string.at_least_two_games));
      hasEnough = false;
    }

    return hasEnough;
  }

  final void recalculate() {
    if (calculateTask != null) {
      // cancel(true) may interrupt the old task; dropping the reference keeps a stale result from
      // being tracked.
      calculateTask.cancel(true);
      calculateTask = null;
    }

    // Without any pass mode there is nothing to calculate, so the totals are zeroed and shown at
    // once instead of on the task.
    if (playTypes.size() > 0) {
      calculateTask = new BetCalculateTask(this);
      calculateTask.execute();
    } else {
      baseStake = 0;
      maxOddsProduct = 0;
      updateAmountText();
    }
  }

  static void resetPassModes(final FootballBettingFragment fragment) {
    fragment.playTypes.clear();
    // Mode 0 is written as "2*1" in buildOrderCode, which appends type + 2.
    fragment.playTypes.add(Integer.valueOf(0));
    fragment.gameSelectorView.clearSelection();
    fragment.gameSelectorView.refreshSelection();
  }

  // 重新计算投注，返回当前投注金额
  static int refreshBetAmount(final FootballBettingFragment fragment) {
    int betAmount = 0;
    if (fragment.selectedMatches.size() < 2) {
      fragment.baseStake = 0;
      fragment.maxOddsProduct = 0;
      fragment.updateAmountText();
    } else {
      // Uses the baseStake from before recalculation, because the new value arrives
      // asynchronously. The cast applies to baseStake only, so 3 bets at multiple 2 give 12.
      betAmount = (int) fragment.baseStake * 2 * fragment.multiple;
      // Guarantees at least pass mode 0 once two matches are chosen.
      if (fragment.playTypes.size() == 0) {
        fragment.playTypes.add(Integer.valueOf(0));
        fragment.gameSelectorView.refreshSelection();
      }
      fragment.recalculate();
    }
    return betAmount;
  }

  final void updateAmountText() {
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat nf = new DecimalFormat("###");

    // Warns above 2000 but still renders the values; submitBet is where such an amount is refused.
    if (((int) baseStake * 2 * multiple) > 2000) {
      AppToast.show(homeActivity.getResources().getString(R.string.max_money_info));
    }
    // DecimalFormat "###" prints whole numbers. Example: 4 bets at multiple 3 read "4注×3倍=24元",
    // and maxOddsProduct 5.5 shows a top prize of 33.00.
    bettingMoneyText.setText(nf.format(baseStake) + "注×" + multiple + "倍="
            + nf.format(baseStake * 2 * multiple) + "元");
    maxPrizeText.setText("理论最高奖金:" + df.format((maxOddsProduct * 2 * multiple)) + "元");
    maxPrizeText.setTextColor(homeActivity.getResources().getColor(
            R.color.football_title_focus));
  }

  // 组装投注内容：SPF|场次=选项,...|过关方式
  private String buildOrderCode() {
    // Example output: "SPF|001=3,002=1/0|2*1,3*1". Both selectedMatches and playTypes must be
    // non-empty, or the deleteCharAt calls remove the separators instead of trailing commas.
    StringBuilder builder = new StringBuilder();

    builder.append("SPF|");
    for (FootballBean bean : selectedMatches) {
      builder.append(bean.getItemId()).append("=")
              .append(formatScores(bean.getHostScore())).append(",");
    }
    builder.deleteCharAt(builder.length() - 1);
    builder.append("|");

    for (Integer type : playTypes) {
      builder.append(type + 2).append("*1,");
    }
    builder.deleteCharAt(builder.length() - 1);

    return builder.toString();
  }

  final void updateCountdown() {
    if (selectedMatches.isEmpty()) {
      countdownTimer.stop();
    } else {
      // The countdown follows the first match in sorted order. An empty end time leaves the timer
      // as it was.
      String endTime = selectedMatches.get(0).getEndTime();
      if (!TextUtils.isEmpty(endTime)) {
        countdownTimer.setFormat("(投注剩余:%s)");
        countdownTimer.setFinishedText("(投注剩余:00:00)");
        countdownTimer.startCountdown(endTime);
      }
    }
  }

  static void restoreFocus(final FootballBettingFragment fragment) {
    // Focus returns to the title button, which is made focusable first so requestFocus can
    // succeed.
    fragment.homeActivity.findViewById(R.id.titleBtnLayout)
            .findViewById(R.id.titleAthleticsFootball).setFocusable(true);
    fragment.homeActivity.findViewById(R.id.titleBtnLayout)
            .findViewById(R.id.titleAthleticsFootball).requestFocus();
  }

  // 随机挑选两场比赛并各自随机选择一个结果
  static void randomSelectMatches(final FootballBettingFragment fragment) {
    fragment.selectedMatches.clear();
    fragment.clearSelection();
    int size = fragment.matchList.size();
    // nextInt(size - 1) needs at least two matches, otherwise it throws IllegalArgumentException.
    // firstIndex falls in 0..size-2.
    int firstIndex = fragment.random.nextInt(size - 1);
    // The offset is 1..4 when more than four matches remain, otherwise 1..size-firstIndex-1. The
    // second pick is always a different, later match within range. Example: size 10 and firstIndex
    // 7 give offset 1 or 2.
    int offset = size - firstIndex > 4 ? fragment.random.nextInt(4) + 1
            : fragment.random.nextInt(size - firstIndex - 1) + 1;
    fragment.firstMatch = fragment.matchList.get(firstIndex);
    fragment.secondMatch = fragment.matchList.get(offset + firstIndex);
    // The drawn outcomes are written into the matchList beans themselves, not into
    // selectedMatches.
    fragment.firstOdds = fragment.pickRandomOutcome(fragment.firstMatch);
    fragment.secondOdds = fragment.pickRandomOutcome(fragment.secondMatch);
    fragment.gameList.setSelection(fragment.firstMatch.getPosition());
    fragment.randomPandaImage.setFocusable(true);
    fragment.randomPandaImage.requestFocus();
    // The 900 ms delay lets the list scroll to the first match before startSelectAnimation looks
    // up its option view.
    new Handler().postDelayed(new SelectAnimationRunnable(fragment), 900L);
  }

  public final void clearSelection() {
    selectedMatches.clear();
    // Drops the current row views so the notifyDataSetChanged calls below rebuild every row
    // without old selection state.
    gameList.removeAllViewsInLayout();
    // 将焦点转移到ListView
    gameList.setFocusable(true);
    gameList.requestFocus();
    selectedAdapter.notifyDataSetChanged();
    gameAdapter.notifyDataSetChanged();
    moreBettingButton.setText(homeActivity.getResources().getString(R.string.multi_connect_one));
    multiButton.setText(homeActivity.getResources().getString(R.string.beitou_string));
    multiple = 1;
    playTypes.clear();
    // The popups are created in onActivityCreated; calling this earlier fails on null.
    numberPickerView.resetSelection();
    gameSelectorView.clearSelection();
    baseStake = 0;
    maxOddsProduct = 0;
    updateAmountText();
    updateCountdown();
    updateSelectedVisibility();
    // 随机产生熊猫获取焦点
    randomPandaImage.setFocusable(true);
    randomPandaImage.requestFocus();
  }

  final void initStakeAndOdds(final double odd1, final double odd2) {
    // One bet on two matches: with odds 2.0 and 3.5 the product is 7.0, so the top prize at
    // multiple 1 shows 14.00.
    maxOddsProduct = odd1 * odd2;
    multiple = 1;
    baseStake = 1;
  }

  public final void loadResultsForDay(final int day) {
    Date date = DateUtil.offsetDays(LotteryTicketApplication.getInstance().getDate(), day);
    // Uses the formatted date minus its first two characters as the request's game code.
    String result = DateUtil.formatDate(date).substring(2);

    // Created once and reused; each call resets the game code, display date and callback before
    // executing.
    if (resultRequest == null) {
      resultRequest =
              new AnnouncementListRequest(homeActivity, "72", result,
                      1000);
    }

    resultRequest.setGameCode(result);
    resultRequest.setShowDate(DateUtil.formatShowDate(date));
    resultRequest.setCallback(new LatestScoreCallback(this));
    resultRequest.execute();
  }

  final void buildMatchList(final List<SportsLotteryItemInfo> matches) {
    SportsLotteryChildInfo sportsModelChildInfo;

    matchList.clear();
    int size = matches.size();
    for (int i = 0; i < size; i++) {
      sportsModelChildInfo = matches.get(i).getChildInfo();
      if (matchList != null) {
        FootballBean bean = new FootballBean();
        bean.setId(sportsModelChildInfo.getId());
        bean.setItemId(sportsModelChildInfo.getItemId());
        bean.setHost(sportsModelChildInfo.getHost());
        bean.setGuest(sportsModelChildInfo.getGuest());
        bean.setExpect(sportsModelChildInfo.getExpect());
        bean.setEndTime(sportsModelChildInfo.getEndTime());
        // The three odds come from the first invest list, in slot order 0, 1, 2.
        bean.getOddsArr()[0] =
                ((MatchResult) ((List) sportsModelChildInfo.getInvestList().get(0)).get(0)).getSp();
        bean.getOddsArr()[1] =
                ((MatchResult) ((List) sportsModelChildInfo.getInvestList().get(0)).get(1)).getSp();
        bean.getOddsArr()[2] =
                ((MatchResult) ((List) sportsModelChildInfo.getInvestList().get(0)).get(2)).getSp();
        // The index in the incoming list becomes the position used for option view ids and for
        // setSelection.
        bean.setPosition(i);
        matchList.add(bean);
      }
    }
  }

  public final void openNumberPicker(final boolean extendable) {
    if (hasMinimumGames()) {
      int matchCount = selectedMatches.size();
      // Passes one less than the match count, capped at 7. For example, 3 matches give 2 and 10
      // give 7.
      matchCount = (matchCount >= 8) ? 7 : matchCount - 1;
      gameSelectorView.showPassModes(matchCount, extendable);
    }
  }

  public final boolean removeItemById(final String itemId) {
    int listSize = itemInfos.size();
    int itemPosition = 0;

    boolean found = false;
    while (itemPosition < listSize) {
      SportsLotteryItemInfo product = itemInfos.get(itemPosition);
      SportsLotteryChildInfo childInfo = product.getChildInfo();
      // Removes only the first item with this itemId and reports whether one was found.
      if (childInfo.getItemId().equals(itemId)) {
        found = true;
        // A removed group header moves to the next item, but only when both end times share their
        // first ten characters, so the group keeps its heading.
        if (product.getGroupInfo() != null) {
          int nextPos = itemPosition + 1;
          if (nextPos < listSize) {
            if (childInfo.getEndTime().substring(0, 10).equals(
                    (itemInfos.get(nextPos).getChildInfo().getEndTime()).substring(0,
                            10))) {
              itemInfos.get(nextPos).setGroupInfo(
                      product.getGroupInfo());
            }
            itemInfos.remove(itemPosition);
          } else {
            itemInfos.remove(itemPosition);
          }
        } else {
          itemInfos.remove(itemPosition);
        }
        break;
      }
      ++itemPosition;
    }

    return found;
  }

  public final void updateSelectedVisibility() {
    // With nothing selected, the latest-results panel replaces the betting panel.
    if (selectedMatches.size() == 0) {
      showInfoLayout.setVisibility(View.GONE);
      latestDataLayout.setVisibility(View.VISIBLE);
    } else {
      showInfoLayout.setVisibility(View.VISIBLE);
      // Re-applies the panel's focus routes and key listeners each time the betting panel is
      // shown.
      clearLayout.setNextFocusUpId(R.id.football_selected_list);
      paymentLayout.setNextFocusUpId(R.id.football_selected_list);
      moreBettingLayout.setNextFocusUpId(R.id.football_selected_list);
      moreBettingLayout.setOnKeyListener(paymentKeyListener);
      clearLayout.setOnKeyListener(paymentKeyListener);
      selectedList.setOnKeyListener(selectedListKeyListener);
      selectedList.setNextFocusDownId(R.id.football_payment);
      latestDataLayout.setVisibility(View.GONE);
    }
  }

  public final void submitBet() {
    if (hasMinimumGames()) {
      // 在投注时需要判断计算投注额的异步任务有没有正常的执行完
      if ((calculateTask != null)
              && (calculateTask.getStatus() != AsyncTask.Status.FINISHED)) {
        AppToast.show("正在计算投注注数，请耐心等待");
      } else {
        // The cast applies to baseStake before multiplying, matching updateAmountText.
        int betAmount = (int) baseStake * 2 * multiple;
        // A zero bet count with two or more matches means no pass mode produced any bets.
        if (baseStake == 0) {
          if (selectedMatches.size() < 2) {
            AppToast.show(homeActivity.getResources().getString(
                    R.string.at_least_two_games));
          } else {
            AppToast.show("请选择过关方式");
          }
        } else if (betAmount > 2000) {
          AppToast.show(homeActivity.getResources().getString(R.string.max_money_info));
        } else {
          if (!LotteryTicketApplication.getInstance().isLoggedIn()) {
            // 需要登录时
            Intent intent = new Intent(homeActivity, ActivityLogin.class);
            // Request code 1: a successful login returns through onActivityResult, which calls
            // submitBet again.
            startActivityForResult(intent, 1);
          } else {
            // 组装投注号码
            String content = buildOrderCode();
            homeActivity.startOrder(2, "72",
                    "", content, multiple, betAmount, 1);
          }
        }
      }
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    // 初始化倍投界面
    FootballMultipleChangeHandler handler = new FootballMultipleChangeHandler(this);
    // Both popups need rootView, so they can only be built after onCreateView has returned it.
    numberPickerView = new MultiBettingPopup(homeActivity, handler, rootView);
    // 初始化过关方式界面
    SelectedNumbersHandler handler2 = new SelectedNumbersHandler(this);
    gameSelectorView = new PassModePopup(homeActivity, handler2, rootView);
    // Renders the zeroed totals before any selection exists.
    updateAmountText();
    super.onActivityCreated(savedInstanceState);
  }

  // 登陆后需要提交
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1:
          submitBet();
          break;
        // Request code 2 ends a successful purchase: the selection is cleared and the success
        // popup is shown.
        case 2:
          clearSelection();
          homeActivity.showPaymentSuccessPopup();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Shared by randomSelectMatches and pickRandomOutcome.
   */
  Random random = new Random();
  /**
   * Cleared on each resume before the results are loaded again.
   */
  StringBuffer resultBuffer = new StringBuffer();
  int selectionCount = 0;
  /**
   * Instance field initializers run at construction, so these listeners exist before onCreateView
   * wires them, even though they are declared last.
   */
  View.OnKeyListener latestScoreKeyListener = new FocusKeyListener(this);
  View.OnKeyListener pandaKeyListener = new ListLeftKeyListener(this);
  View.OnKeyListener paymentKeyListener = new UpKeyListener(this);
  View.OnKeyListener selectedListKeyListener = new PaymentDownKeyListener(this);
  // 选项的单击状态发生变化，需要注册监听器
  BetSelectionCallback adapterListener = new BettingListHandler(this);
  // 帮助界面
  View.OnKeyListener helpKeyListener = new ListFirstKeyListener(this);
  private View.OnClickListener helpClickListener = new FootballHelpClickListener(this);
  View.OnClickListener clickListener = new FootballButtonClickListener(this);
  // 随机产生熊猫时的焦点改变时处理监听
  View.OnFocusChangeListener pandaFocusListener = new PandaFocusListener(this);
  private View.OnClickListener pandaClickListener = new PandaClickListener(this);
  // 帮助图标的焦点变换处理
  View.OnFocusChangeListener helpFocusListener = new ScaleFocusListener(this);
  // 按钮的焦点变换处理
  View.OnFocusChangeListener moreFocusListener = new FirstButtonFocusListener(this);
  View.OnFocusChangeListener multiFocusListener = new SecondButtonFocusListener(this);
  View.OnFocusChangeListener clearFocusListener = new ThirdButtonFocusListener(this);
  View.OnFocusChangeListener listFocusListener = new CardFocusListener(this);

}
