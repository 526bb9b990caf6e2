/*
 * Fragment for picking and ordering a two-colour ball bet, with 33 red balls in a 9-column grid,
 * 16 blue balls in a 4-column grid and a 7-column grid echoing the chosen balls. Both ball
 * adapters get this fragment as their BallFilter. isSelectable trial-prices a new ball, passes
 * accepted taps and taps on chosen balls to BallManager, then refreshes the echo grid, the cost
 * text and the grid padding. The cost is bets × 2 × multiple × times, capped at 2000, and
 * submitBet turns the echo grid into an order string for HomeActivity.startOrder. Views are found
 * in onCreateView, while adapters and popups are made in onActivityCreated.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.bean.BallManager;
import com.mivaro.tv.lotteryticket.network.impl.LotteryTicketListRequest;
import com.mivaro.tv.lotteryticket.ui.BallFilter;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.BallGridAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.DoubleColorBlueBallAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.DoubleColorRedBallAdapter;
import com.mivaro.tv.lotteryticket.ui.view.AdditionalBettingPopup;
import com.mivaro.tv.lotteryticket.ui.view.MultiBettingPopup;
import com.mivaro.tv.lotteryticket.util.LoadingHelper;
import com.mivaro.tv.lotteryticket.util.NumberUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.ToastUtil;

import java.util.ArrayList;

public final class DoubleColorBallFragment extends BaseStatFragment implements BallFilter {
    /**
     * Static, so every instance of this fragment shares it; clearSelection empties it.
     */
    public static ArrayList<Ball> allBalls = new ArrayList(12);
    TextView bettingText;
    Button clearButton;
    /**
     * Screen scale from ScreenAdapter, set in onAttach; every pixel size in this class is a design
     * value multiplied by it.
     */
    float density;
    RelativeLayout contentLayout;
    LinearLayout infoLayout;
    GridView redBallGrid;
    GridView blueBallGrid;
    private GridView resultGrid;
    private Button randomButton;
    Button paymentButton;
    private TextView payResultText;
    Button multiButton;
    Button additionalButton;
    String subtitle;
    String periodName;
    String period;
    MultiBettingPopup numberPicker;
    AdditionalBettingPopup additionalPopup;
    View rootView;
    LoadingHelper loadingHelper;
    HomeActivity activity;
    public DoubleColorBlueBallAdapter blueAdapter;
    public DoubleColorRedBallAdapter redAdapter;
    public BallGridAdapter resultAdapter;
    int screenWidth;
    int screenHeight;
    public int betCounts[];
    TextView ballTipText;
    ImageView iconView;
    TextView periodText;
    TextView openWeekText;
    TextView prizLonging;
    TextView chipPrizNum;
    TextView yuanText;
    BallManager ballManager;
    /**
     * Multiple and times are the two extra factors in the cost and the order amount; both start at
     * 1 and clearSelection sets them back to 1.
     */
    int multiple;
    int times;
    private View.OnClickListener helpClickListener;
    View.OnClickListener multiClickListener;
    View.OnClickListener additionalClickListener;
    View.OnClickListener clearClickListener;
    public ArrayList<Ball> selectedRedBalls;
    public ArrayList<Ball> selectedBlueBalls;
    public ArrayList<Ball> selectedBalls;
    Handler handler;
    View.OnClickListener randomClickListener;
    View.OnClickListener paymentClickListener;
    private BroadcastReceiver receiver;

    /**
     * The listeners, handler and receiver are created here around this fragment before any view
     * exists; onCreateView later attaches the click listeners to its buttons.
     */
    public DoubleColorBallFragment() {
        ballManager = new BallManager(BallManager.BallType.DOUBLE_COLOR_BALL);
        multiple = 1;
        times = 1;
        helpClickListener = new ShowHelpClickListener(this);
        multiClickListener = new MultiplePickerClickListener(this);
        additionalClickListener = new OptionalActionClickListener(this);
        clearClickListener = new ClearClickListener(this);
        selectedRedBalls = new ArrayList();
        selectedBlueBalls = new ArrayList();
        selectedBalls = new ArrayList(7);
        handler = new RefreshHandler(this);
        randomClickListener = new RandomDrawClickListener(this);
        paymentClickListener = new LoginCheckClickListener(this);
        receiver = new BallReceiver(this);
    }

    private boolean updatePayment(int k) {
        // Each bet costs 2, scaled by multiple and times: 7 bets with multiple 2 and times 3 give
        // 84. A result of 0 or less shows 0 and is accepted; above 2000 a toast is shown, the text
        // is left unchanged and false is returned.
        int l1 = k * 2 * multiple * times;
        if (l1 <= 0) {
            payResultText.setText("0\u5143");
            return true;
        }
        if (l1 > 2000) {
            ToastUtil.show(activity, activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.limit_payment));
            return false;
        } else {
            payResultText.setText((new StringBuilder(String.valueOf(l1))).append("\u5143").toString());
            return true;
        }
    }

    private void selectBall(Ball ball) {
        // isSelectable calls this both for a ball not yet chosen and for one already chosen, then
        // checks whether the selection is empty, so the echo grid is reset from the manager's full
        // list each time.
        ballManager.selectBall(ball);
        resultAdapter.setBalls((ArrayList) ballManager.getAllBalls());
        resultAdapter.notifyDataSetChanged();
        // Re-prices the full selection; any over-limit toast appears here, but the boolean result
        // is ignored.
        validateBet();
        updateGridPadding();
    }

    // 红球至少6个且蓝球至少1个才能投注
    static boolean hasEnoughBalls(DoubleColorBallFragment fragment) {
        boolean enough = false;
        int redCount = fragment.ballManager.getmRedBallList().size();
        int blueCount = fragment.ballManager.getmBlueBallList().size();
        // Red is checked first, so 5 red and 0 blue shows only the red tip and returns false.
        if (redCount < 6) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.less_doublecolor_redball_tip), Toast.LENGTH_SHORT).show();
        } else if (blueCount <= 0) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.less_doublecolor_blueball_tip), Toast.LENGTH_SHORT).show();
        } else {
            enough = true;
        }
        return enough;
    }

    /**
     * The result grid has 7 columns, so up to 7, 14, 21 and 28 balls make one to four rows. Top
     * padding drops from 100 to 37 to 0 as rows are added, and four rows drop the vertical spacing
     * from 24 to 0. Above 28 only the spacing of 24 is set.
     */
    final void updateGridPadding() {
        int k = ballManager.getAllBalls().size();
        // Spacing is reset to 24 on every call, so dropping from four rows back to fewer undoes
        // the zero spacing of the last branch.
        resultGrid.setVerticalSpacing((int) (24F * density));
        // An empty selection also lands here, restoring the top padding of 100 that onCreateView
        // sets.
        if (k <= 7) {
            resultGrid.setPadding((int) (density * 0.0F), (int) (100F * density), (int) (0.0F * density), (int) (0.0F * density));
            resultGrid.setFocusable(false);
            return;
        }
        if (k > 7 && k <= 14) {
            resultGrid.setPadding((int) (0.0F * density), (int) (37F * density), (int) (0.0F * density), (int) (0.0F * density));
            resultGrid.setFocusable(false);
            return;
        }
        if (k > 14 && k <= 21) {
            resultGrid.setPadding((int) (0.0F * density), (int) (0.0F * density), (int) (0.0F * density), (int) (0.0F * density));
            resultGrid.setFocusable(false);
            return;
        }
        if (k > 21 && k <= 28) {
            resultGrid.setFocusable(false);
            resultGrid.setVerticalSpacing((int) (0.0F * density));
            resultGrid.setPadding((int) (0.0F * density), (int) (0.0F * density), (int) (0.0F * density), (int) (0.0F * density));
        }
    }

    @Override
    public final boolean isSelectable(Ball ball) {
        boolean flag = false;
        // Hidden on every tap; it comes back only when a tap on a chosen ball leaves nothing
        // selected.
        bettingText.setVisibility(View.GONE);
        if (!ballManager.isExistBall(ball)) {
            // The cap check applies only to a new red ball; blue balls have no cap in this method.
            if (ball.getBallColor() == Ball.REDBALL && ballManager.isExceedRedBall()) {
                Toast.makeText(activity, activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.max_redball_tip), Toast.LENGTH_SHORT).show();
                return false;
            }
            // The cost is tried with the ball added to its colour. If it would go over the
            // limit the ball is not added and the grids are unchanged.
            int red = ball.getBallColor() == Ball.REDBALL ? 1 : 0;
            // red is 1 for a red ball and 0 otherwise, so the trial adds one to exactly one
            // colour: with 5 red and 1 blue, a new red prices (6, 1) and a new blue prices (5, 2).
            if (updatePayment(ballManager.calculateNumber(ballManager.getRedBalls().size() + red, ballManager.getBlueBalls().size() + 1 - red))) {
                selectBall(ball);
                flag = true;
            }
        } else {
            selectBall(ball);
            if (ballManager.getAllBalls().size() == 0) {
                bettingText.setVisibility(View.VISIBLE);
            }
        }
        // True only when a new ball was accepted; a tap on an already chosen ball returns false
        // even though the selection changed.
        return flag;
    }

    final boolean validateBet() {
        // Prices the manager's current selection, returning false with a toast when the cost is
        // over 2000.
        return updatePayment(ballManager.calculateNumber());
    }

    @Override
    public final boolean isExcluded(Ball ball) {
        // Reports every ball the manager already holds, whatever its colour.
        return ballManager.isExistBall(ball);
    }

    public final void clearSelection() {
        // Needs onActivityCreated to have run, since the adapters and both popups used below are
        // created there. Focus moves to the random button and the slogan text is restored.
        allBalls.clear();
        selectedRedBalls.clear();
        selectedBlueBalls.clear();
        ballManager.clearAll();
        payResultText.setText("0\u5143");
        blueAdapter.clear();
        blueAdapter.notifyDataSetChanged();
        redAdapter.clear();
        redAdapter.notifyDataSetChanged();
        resultAdapter.clearBalls();
        resultAdapter.notifyDataSetChanged();
        randomButton.requestFocus();
        bettingText.setVisibility(View.VISIBLE);
        bettingText.setText(activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.double_color_ball_slogan));
        // Both factors go back to 1 together with the popups and their button labels, so the cost
        // formula and the shown choices stay in step.
        multiple = 1;
        times = 1;
        numberPicker.resetSelection();
        additionalPopup.reset();
        multiButton.setText(activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.beitou_string));
        additionalButton.setText(activity.getResources().getString(com.mivaro.tv.lotteryticket.R.string.zhuihao_string));
    }

    @Override
    public final void resetData() {
        // Delegates to clearSelection, so resetting also refocuses the random button.
        clearSelection();
    }

    public final void submitBet() {
        ArrayList<Ball> arrayListBall;
        StringBuilder stringBuilder;
        boolean flag;
        String ballInfo;
        int betAmount;
        // Builds the order from the echo grid rather than the manager, and the red balls must come
        // before the blue ones.
        arrayListBall = resultAdapter.getBalls();
        stringBuilder = new StringBuilder();

        // 红球与蓝球之间用"|"分隔
        flag = true;
        // Each number is followed by a comma; at the first ball whose colour is 1, the trailing
        // comma is swapped for a bar, so reds a and b and such a ball c become a,b|c once the last
        // comma is dropped.
        for (Ball ball : arrayListBall) {
            if (ball.getBallColor() == 1 && flag) {
                flag = false;
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                stringBuilder.append("|");
            }
            stringBuilder.append(NumberUtils.padTwoDigits(ball.getNumber()));
            stringBuilder.append(",");
        }
        // Needs at least one ball, since the trailing comma is removed with deleteCharAt; the
        // ':1:1' suffix is fixed.
        ballInfo = (new StringBuilder(String.valueOf(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString()))).append(":1:1").toString();
        // Same formula as updatePayment, taken from the manager's count; no 2000 check is made
        // here.
        betAmount = ballManager.calculateNumber() * 2 * multiple * times;
        activity.startOrder(1, "01", period, ballInfo, multiple, betAmount, times);
    }

    public final void loadLotteryList() {
        // The response goes to LotteryListResponseHandler with this fragment. The request runs
        // from onActivityCreated and again from onResume while tab 0 is current.
        LotteryTicketListRequest lotteryticketlistrequest = new LotteryTicketListRequest(activity);
        lotteryticketlistrequest.setCallback(new LotteryListResponseHandler(this));
        lotteryticketlistrequest.execute();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        loadingHelper = new LoadingHelper(getActivity());
        loadLotteryList();
        // Screen size is read first because the echo grid is sized from it: on a 1920 by 1080
        // screen it gets 1920 × 5 / 14 = 685 wide and 1080 / 4 = 270 high.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // The red and blue grids are sized from density instead, by changing the layout params
        // they already hold.
        redBallGrid.setNumColumns(9);
        ViewGroup.LayoutParams redParams = redBallGrid.getLayoutParams();
        redParams.width = (int) (1180F * density);
        redParams.height = (int) (621F * density);
        redBallGrid.setSelector(new ColorDrawable(0));
        redBallGrid.setPadding((int) (0.0F * density), (int) (40F * density), (int) (0.0F * density), 0);
        redBallGrid.setHorizontalSpacing((int) (35F * density));
        redBallGrid.setVerticalSpacing((int) (40F * density));
        blueBallGrid.setNumColumns(4);
        ViewGroup.LayoutParams blueParams = blueBallGrid.getLayoutParams();
        blueParams.width = (int) (505F * density);
        blueParams.height = (int) (621F * density);
        blueBallGrid.setSelector(new ColorDrawable(0));
        blueBallGrid.setPadding((int) (60F * density), (int) (40F * density), 0, 0);
        blueBallGrid.setHorizontalSpacing((int) (33F * density));
        blueBallGrid.setVerticalSpacing((int) (40F * density));
        // Right from the blue grid points back to itself, so the D-pad cannot leave it to the
        // right.
        blueBallGrid.setNextFocusRightId(com.mivaro.tv.lotteryticket.R.id.blue_ball);
        resultGrid.setNumColumns(7);
        ViewGroup.LayoutParams resultParams = resultGrid.getLayoutParams();
        resultParams.width = (screenWidth * 5) / 14;
        resultParams.height = screenHeight / 4;
        resultGrid.setLayoutParams(resultParams);
        redAdapter = new DoubleColorRedBallAdapter(activity);
        // The red grid gets balls 1 to 33 and the blue grid 1 to 16, made by the same BallManager
        // that tracks the selection.
        redAdapter.setBalls(ballManager.initBalls(1, 33, 0));
        // Both adapters get this fragment as their BallFilter, the interface whose isSelectable
        // and isExcluded it implements.
        redAdapter.setBallSelector(this);
        redBallGrid.setAdapter(redAdapter);
        blueAdapter = new DoubleColorBlueBallAdapter(activity);
        blueAdapter.setBalls(ballManager.initBalls(1, 16, 1));
        blueAdapter.setBallSelector(this);
        blueBallGrid.setAdapter(blueAdapter);
        resultAdapter = new BallGridAdapter(activity);
        resultGrid.setAdapter(resultAdapter);
        resultGrid.setHorizontalSpacing((int) (35F * density));
        resultGrid.setVerticalSpacing((int) (24F * density));
        // Started on the thread-pool executor so it does not queue behind other AsyncTasks on the
        // serial default.
        new RandomBallTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        MultipleChangeListener multipleChangeListener = new MultipleChangeListener(this);
        // The popups are created last and attach to rootView; clearSelection resets both.
        numberPicker = new MultiBettingPopup(activity, multipleChangeListener, rootView);
        PeriodChangeListener periodChangeListener = new PeriodChangeListener(this);
        additionalPopup = new AdditionalBettingPopup(activity, periodChangeListener, rootView);
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK. Request 0 submits the bet, and request 1 clears the selection
        // and shows the success popup; other codes and results are ignored.
        if (j == -1) {
            switch (i) {
                case 0:
                    submitBet();
                    return;

                case 1:
                    clearSelection();
                    activity.showPaymentSuccessPopup();
                    return;
            }
        }
    }

    @Override
    public final void onAttach(Activity activity1) {
        super.onAttach(activity1);
        // The host must be HomeActivity, or the cast fails.
        activity = (HomeActivity) getActivity();
        // Read here because onCreateView and onActivityCreated, which run after onAttach, scale
        // all sizes by it.
        density = ScreenAdapter.getScale();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(com.mivaro.tv.lotteryticket.R.layout.view_doublecolorball, container, false);
        View view = rootView;
        contentLayout = (RelativeLayout) view.findViewById(com.mivaro.tv.lotteryticket.R.id.lottery_hall_content);
        infoLayout = (LinearLayout) view.findViewById(com.mivaro.tv.lotteryticket.R.id.lottery_hall_show_info);
        contentLayout.setPadding((int) (75F * density), (int) (145F * density), (int) (80F * density), 0);
        infoLayout.setPadding((int) (0.0F * density), (int) (0.0F * density), (int) (0.0F * density), 0);
        ballTipText = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.ball_tip_text);
        ballTipText.setPadding((int) (35F * density), (int) (0.0F * density), 0, 0);
        ScreenAdapter.scaleView(ballTipText);
        periodText = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.lottery_periods);
        periodText.setPadding((int) (0.0F * density), (int) (0.0F * density), 0, 0);
        ScreenAdapter.scaleView(periodText);
        openWeekText = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.lottery_open_week);
        openWeekText.setPadding((int) (35F * density), (int) (0.0F * density), (int) (35F * density), 0);
        ScreenAdapter.scaleView(openWeekText);
        prizLonging = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.lottery_prize_pool);
        prizLonging.setPadding((int) (0.0F * density), (int) (0.0F * density), (int) (0.0F * density), 0);
        ScreenAdapter.scaleView(prizLonging);
        bettingText = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.betting_text);
        ScreenAdapter.scaleView(bettingText);
        chipPrizNum = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.lottery_prize_pool_num);
        ScreenAdapter.scaleView(chipPrizNum);
        yuanText = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.yuan);
        ScreenAdapter.scaleView(yuanText);
        redBallGrid = (GridView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.red_ball);
        resultGrid = (GridView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.result_betting);
        // The echo grid never takes focus; updateGridPadding keeps it that way.
        resultGrid.setFocusable(false);
        resultGrid.setPadding((int) (0.0F * density), (int) (100F * density), (int) (0.0F * density), (int) (0.0F * density));
        blueBallGrid = (GridView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.blue_ball);
        iconView = (ImageView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.help);
        iconView.setPadding((int) (25F * density), 0, 0, 0);
        iconView.setFocusable(true);
        iconView.setOnClickListener(helpClickListener);
        // Left and right from the help icon point to itself, so focus stays on it sideways; down
        // is left to its FocusDownKeyListener.
        iconView.setNextFocusLeftId(com.mivaro.tv.lotteryticket.R.id.help);
        iconView.setNextFocusRightId(com.mivaro.tv.lotteryticket.R.id.help);
        ScreenAdapter.scaleView(iconView);
        iconView.setOnKeyListener(new FocusDownKeyListener(this));
        paymentButton = (Button) view.findViewById(com.mivaro.tv.lotteryticket.R.id.payment_btm);
        paymentButton.setFocusable(true);
        // The pay button takes the first focus; down and right point to itself, so focus cannot
        // move past it in those directions.
        paymentButton.requestFocus();
        paymentButton.setOnClickListener(paymentClickListener);
        paymentButton.setNextFocusDownId(com.mivaro.tv.lotteryticket.R.id.payment_btm);
        paymentButton.setNextFocusRightId(com.mivaro.tv.lotteryticket.R.id.payment_btm);
        ScreenAdapter.scaleView(paymentButton);
        ViewGroup.MarginLayoutParams paymentParams = (ViewGroup.MarginLayoutParams) paymentButton.getLayoutParams();
        paymentParams.leftMargin = (int) (35F * density);
        paymentParams.rightMargin = (int) (0.0F * density);
        paymentButton.setLayoutParams(paymentParams);
        clearButton = (Button) view.findViewById(com.mivaro.tv.lotteryticket.R.id.clear_btm);
        clearButton.setOnClickListener(clearClickListener);
        // Down points to itself here as on the random and pay buttons, keeping focus in this row.
        clearButton.setNextFocusDownId(com.mivaro.tv.lotteryticket.R.id.clear_btm);
        ViewGroup.MarginLayoutParams clearParams = (ViewGroup.MarginLayoutParams) clearButton.getLayoutParams();
        clearParams.leftMargin = (int) (5F * density);
        clearParams.rightMargin = (int) (35F * density);
        clearButton.setLayoutParams(clearParams);
        ScreenAdapter.scaleView(clearButton);
        randomButton = (Button) view.findViewById(com.mivaro.tv.lotteryticket.R.id.random_btm);
        randomButton.setOnClickListener(randomClickListener);
        randomButton.setNextFocusDownId(com.mivaro.tv.lotteryticket.R.id.random_btm);
        randomButton.setFocusable(true);
        randomButton.setFocusableInTouchMode(true);
        ScreenAdapter.scaleView(randomButton);
        payResultText = (TextView) view.findViewById(com.mivaro.tv.lotteryticket.R.id.pay_result);
        ScreenAdapter.scaleView(payResultText);
        LinearLayout additionalLayout = (LinearLayout) view.findViewById(com.mivaro.tv.lotteryticket.R.id.addtional);
        ViewGroup.MarginLayoutParams additionalLayoutParams = (ViewGroup.MarginLayoutParams) additionalLayout.getLayoutParams();
        additionalLayoutParams.leftMargin = (int) (80F * density);
        additionalLayoutParams.rightMargin = (int) (35F * density);
        additionalLayout.setLayoutParams(additionalLayoutParams);
        multiButton = (Button) view.findViewById(com.mivaro.tv.lotteryticket.R.id.multi_btm);
        multiButton.setOnClickListener(multiClickListener);
        multiButton.setNextFocusLeftId(com.mivaro.tv.lotteryticket.R.id.multi_btm);
        ScreenAdapter.scaleView(multiButton);
        additionalButton = (Button) view.findViewById(com.mivaro.tv.lotteryticket.R.id.additional_btm);
        ViewGroup.MarginLayoutParams additionalParams = (ViewGroup.MarginLayoutParams) additionalButton.getLayoutParams();
        additionalParams.topMargin = (int) (20F * density);
        additionalButton.setLayoutParams(additionalParams);
        additionalButton.setOnClickListener(additionalClickListener);
        additionalButton.setNextFocusLeftId(com.mivaro.tv.lotteryticket.R.id.additional_btm);
        // Up from the additional button goes to the multiple button, and left from either button
        // stays on itself.
        additionalButton.setNextFocusUpId(com.mivaro.tv.lotteryticket.R.id.multi_btm);
        ScreenAdapter.scaleView(additionalButton);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        loadingHelper.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only defers to the base class, which ends the analytics page.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is refreshed on resume only while tab 0 is showing; the first load comes from
        // onActivityCreated.
        if (activity.isCurrentTab(0)) {
            loadLotteryList();
        }
    }
}
