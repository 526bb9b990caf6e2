/*
 * Drives the red-and-blue ball betting screen. onAttach takes the HomeActivity host and the screen
 * scale, onCreateView binds and scales the views, and onActivityCreated builds the two ball grids,
 * the result grid and the two popups, so that order must hold. The grid adapters ask isSelectable
 * and isExcluded before each pick; each pick is priced through updateAmount, stored in ballManager
 * and mirrored into the result grid. requestTicketList fills the period, draw day and prize pool,
 * and submitBet encodes the chosen balls, the additional flag and the total for
 * HomeActivity.startOrder.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.bean.BallManager;
import com.mivaro.tv.lotteryticket.network.impl.LotteryTicketListRequest;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.ui.BallFilter;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.BallGridAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.BigLottoBlueBallAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.BigLottoRedBallAdapter;
import com.mivaro.tv.lotteryticket.ui.view.AdditionalBettingPopup;
import com.mivaro.tv.lotteryticket.ui.view.MultiBettingPopup;
import com.mivaro.tv.lotteryticket.util.LoadingHelper;
import com.mivaro.tv.lotteryticket.util.NumberUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.ToastUtil;

import java.util.ArrayList;

public final class BigLottoFragment extends BaseStatFragment implements BallFilter {
    LoadingHelper pageTracker;
    /**
     * Factor from ScreenAdapter.getScale(), set in onAttach, that turns the design pixel values
     * used throughout into real pixels; onCreateView already needs it.
     */
    float scale;
    int screenWidth;
    int screenHeight;
    public int[] selectedNumbers;
    public BigLottoBlueBallAdapter blueBallAdapter;
    Button clearButton;
    CheckBox additionalCheckBox;
    public BigLottoRedBallAdapter redBallAdapter;
    public BallGridAdapter selectedBallAdapter;
    TextView prizePoolText;
    TextView bettingText;
    TextView prizePoolNumText;
    private TextView payResultText;
    private TextView yuanText;
    TextView ballTipText;
    TextView periodText;
    TextView openWeekText;
    String endTime;
    String prizePools;
    String periodId;
    Button paymentButton;
    Button multiButton;
    Button additionalButton;
    private Button randomButton;
    View rootView;
    public ArrayList<Ball> redBalls;
    public ArrayList<Ball> blueBalls;
    public ArrayList<Ball> displayBalls;
    GridView redBallGrid;
    GridView blueBallGrid;
    private GridView resultGrid;
    HomeActivity homeActivity;
    Context context;
    RelativeLayout contentLayout;
    LinearLayout infoLayout;
    MultiBettingPopup multiPopup;
    AdditionalBettingPopup additionalPopup;
    ImageView helpImage;
    /**
     * Bet multiplier and, on the next line, the issue count; both multiply every total priced in
     * updateAmount and submitBet, and reset puts both back to 1.
     */
    int multiple;
    int issueCount;
    /**
     * Holds the current selection; the pricing and the result grid are read from it.
     */
    BallManager ballManager;
    Handler handler = new RandomBallHandler(this);

    /**
     * Static, so it is shared by every instance of the fragment; reset clears it.
     */
    public static ArrayList<Ball> selectedBalls = new ArrayList<Ball>();

    public BigLottoFragment() {
        redBalls = new ArrayList<Ball>();
        blueBalls = new ArrayList<Ball>();
        displayBalls = new ArrayList<Ball>(7);
        multiple = 1;
        issueCount = 1;
        ballManager = new BallManager(BallManager.BallType.LOTTO_BALL);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Created here, so onPause and onDestroy rely on onActivityCreated having run.
        pageTracker = new LoadingHelper(getActivity());
        // Ticket info is requested before the grids are filled; its callback writes only fields
        // and text views already bound in onCreateView.
        requestTicketList();
        DisplayMetrics dm = new DisplayMetrics();
        homeActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Nine columns give four rows for the 35 balls from initBalls(1, 35, 0) below; sizes are
        // design values times scale, so scale 0.5 makes the 1180 by 621 grid 590 by 310.
        redBallGrid.setNumColumns(9);
        ViewGroup.LayoutParams redGridLayout = redBallGrid.getLayoutParams();
        redGridLayout.width = (int) (scale * 1180.0F);
        redGridLayout.height = (int) (scale * 621.0F);
        redBallGrid.setSelector(new ColorDrawable(0)); //不让gridview画出选择的虚线框
        redBallGrid.setPadding((int) (scale * 0.0F), (int) (scale * 40.0F), (int) (scale * 0.0F), 0);
        redBallGrid.setHorizontalSpacing((int) (scale * 35.0F));
        redBallGrid.setVerticalSpacing((int) (scale * 40.0F));
        redBallGrid.setNextFocusRightId(R.id.blue_ball);
        // Four columns give three rows for the 12 balls from initBalls(1, 12, 1).
        blueBallGrid.setNumColumns(4);
        ViewGroup.LayoutParams blueGridLayout = blueBallGrid.getLayoutParams();
        blueGridLayout.width = (int) (scale * 505.0F);
        blueGridLayout.height = (int) (scale * 621.0F);
        blueBallGrid.setSelector(new ColorDrawable(0)); //不让gridview画出选择的虚线框
        blueBallGrid.setPadding((int) (scale * 60.0F), (int) (scale * 40.0F), 0, 0);
        blueBallGrid.setHorizontalSpacing((int) (scale * 33.0F));
        blueBallGrid.setVerticalSpacing((int) (scale * 40.0F));
        // Seven selected balls per row; the row steps in updatePadding assume this count.
        resultGrid.setNumColumns(7);
        redBallAdapter = new BigLottoRedBallAdapter(homeActivity);
        ArrayList ballList = ballManager.initBalls(1, 35, 0);
        redBallAdapter.setBalls(ballList);
        // Both adapters get this fragment as their BallFilter, which is how isSelectable and
        // isExcluded are reached.
        redBallAdapter.setBallSelector(this);
        redBallGrid.setAdapter(redBallAdapter);
        blueBallAdapter = new BigLottoBlueBallAdapter(homeActivity);
        blueBallAdapter.setBalls(ballManager.initBalls(1, 12, 1));
        blueBallAdapter.setBallSelector(this);
        blueBallGrid.setAdapter(blueBallAdapter);
        ViewGroup.LayoutParams resultLayout = resultGrid.getLayoutParams();
        // Height is a quarter of the screen, for example 270 on a 1080-pixel display; the width
        // set here is replaced by the scaled 690 a few lines down.
        resultLayout.width = screenWidth * 5 / 14;
        resultLayout.height = screenHeight / 4;
        resultGrid.setLayoutParams(resultLayout);
        selectedBallAdapter = new BallGridAdapter(homeActivity);
        resultGrid.setAdapter(selectedBallAdapter);
        // Kept unfocusable so D-pad navigation skips the result grid; updatePadding keeps it that
        // way.
        resultGrid.setFocusable(false);
        resultGrid.setHorizontalSpacing((int) (scale * 40.0F));
        resultGrid.setVerticalSpacing((int) (scale * 24.0F));
        resultGrid.getLayoutParams().width = (int) (scale * 690.0F);
        // Both popups are built once and reused; reset clears their selection and restores the
        // button labels.
        BigLottoMultipleChangeHandler multipleChangeHandler = new BigLottoMultipleChangeHandler(this);
        multiPopup = new MultiBettingPopup(homeActivity, multipleChangeHandler, rootView);
        PeriodSelectListener periodSelectListener = new PeriodSelectListener(this);
        additionalPopup = new AdditionalBettingPopup(homeActivity, periodSelectListener, rootView);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK counts. Request 0 submits the current bet; request 1 clears the screen
        // and then shows the payment success popup. Other codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    submitBet();
                    break;
                case 1:
                    reset();
                    final HomeActivity activity = homeActivity;
                    activity.showPaymentSuccessPopup();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a HomeActivity or this cast throws; scale is read here because
        // onCreateView uses it before onActivityCreated runs.
        homeActivity = (HomeActivity) getActivity();
        scale = ScreenAdapter.getScale();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only binds and sizes views; the adapters are not set until onActivityCreated, so code
        // that touches them must wait for it.
        rootView = layoutInflater.inflate(R.layout.view_lotto, viewGroup, false);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.lottery_hall_content);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.lottery_hall_show_info);
        contentLayout.setPadding((int) (scale * 75.0F), (int) (scale * 145.0F), (int) (scale * 80.0F), 0);
        infoLayout.setPadding((int) (scale * 0.0F), (int) (scale * 0.0F), (int) (scale * 0.0F), 0);
        ballTipText = (TextView) rootView.findViewById(R.id.ball_tip_text);
        ballTipText.setPadding((int) (scale * 5.0F), (int) (scale * 0.0F), 0, 0);
        ScreenAdapter.scaleView(ballTipText);
        periodText = (TextView) rootView.findViewById(R.id.lottery_periods);
        periodText.setPadding((int) (scale * 0.0F), (int) (scale * 0.0F), 0, 0);
        ScreenAdapter.scaleView(periodText);
        openWeekText = (TextView) rootView.findViewById(R.id.lottery_open_week);
        openWeekText.setPadding((int) (scale * 35.0F), (int) (scale * 0.0F), (int) (scale * 35.0F), 0);
        ScreenAdapter.scaleView(openWeekText);
        prizePoolText = (TextView) rootView.findViewById(R.id.lottery_prize_pool);
        prizePoolText.setPadding((int) (scale * 0.0F), (int) (scale * 0.0F), (int) (scale * 0.0F), 0);
        ScreenAdapter.scaleView(prizePoolText);
        bettingText = (TextView) rootView.findViewById(R.id.betting_text);
        ScreenAdapter.scaleView(bettingText);
        prizePoolNumText = (TextView) rootView.findViewById(R.id.lottery_prize_pool_num);
        ScreenAdapter.scaleView(prizePoolNumText);
        yuanText = (TextView) rootView.findViewById(R.id.yuan);
        ScreenAdapter.scaleView(yuanText);
        redBallGrid = (GridView) rootView.findViewById(R.id.red_ball_lotto);
        blueBallGrid = (GridView) rootView.findViewById(R.id.blue_ball_lotto);
        resultGrid = (GridView) rootView.findViewById(R.id.result_betting);
        resultGrid.setPadding((int) (scale * 0.0F), (int) (scale * 100.0F), (int) (scale * 0.0F), (int) (scale * 0.0F));
        helpImage = (ImageView) rootView.findViewById(R.id.help_lotto);
        helpImage.setPadding((int) (scale * 25.0F), 0, 0, 0);
        helpImage.setFocusable(true);
        // The listener fields near the end of the class are instance initializers, so they are
        // already set when this runs.
        helpImage.setOnClickListener(helpClickListener);
        helpImage.setNextFocusLeftId(R.id.help_lotto);
        helpImage.setNextFocusRightId(R.id.help_lotto);
        helpImage.setNextFocusUpId(R.id.titleLotto);
        ScreenAdapter.scaleView(helpImage);
        // DOWN on the help icon jumps into the ball grids through BallKeyListener.
        helpImage.setOnKeyListener(new BallKeyListener(this));
        paymentButton = (Button) rootView.findViewById(R.id.payment_btm_lotto);
        paymentButton.setOnClickListener(paymentClickListener);
        paymentButton.setNextFocusDownId(R.id.payment_btm_lotto);
        paymentButton.setNextFocusRightId(R.id.payment_btm_lotto);
        paymentButton.setNextFocusUpId(R.id.addtional);
        ScreenAdapter.scaleView(paymentButton);
        ViewGroup.MarginLayoutParams payButtonLayout = (ViewGroup.MarginLayoutParams) paymentButton.getLayoutParams();
        payButtonLayout.leftMargin = (int) (scale * 35.0F);
        payButtonLayout.rightMargin = (int) (scale * 0.0F);
        paymentButton.setLayoutParams(payButtonLayout);
        clearButton = (Button) rootView.findViewById(R.id.clear_btm_lotto);
        clearButton.setFocusable(true);
        clearButton.setOnClickListener(clearClickListener);
        clearButton.setNextFocusDownId(R.id.clear_btm_lotto);
        clearButton.setNextFocusUpId(R.id.result_betting);
        ScreenAdapter.scaleView(clearButton);
        ViewGroup.MarginLayoutParams clearButtonLayout = (ViewGroup.MarginLayoutParams) clearButton.getLayoutParams();
        clearButtonLayout.leftMargin = (int) (scale * 5.0F);
        clearButtonLayout.rightMargin = (int) (scale * 35.0F);
        clearButton.setLayoutParams(clearButtonLayout);
        randomButton = (Button) rootView.findViewById(R.id.random_btm_lotto);
        randomButton.setOnClickListener(randomClickListener);
        randomButton.setNextFocusDownId(R.id.random_btm_lotto);
        randomButton.setNextFocusUpId(R.id.lottery_zhuijia);
        randomButton.setFocusable(true);
        randomButton.setFocusableInTouchMode(true);
        ScreenAdapter.scaleView(randomButton);
        additionalCheckBox = (CheckBox) rootView.findViewById(R.id.lotto_additional);
        // Toggling the box re-prices through checkPayable and may clear it again if the total
        // exceeds the limit.
        additionalCheckBox.setOnCheckedChangeListener(new AdditionalCheckListener(this));
        RelativeLayout additionalLayout = (RelativeLayout) rootView.findViewById(R.id.lottery_zhuijia);
        ScreenAdapter.scaleView(additionalLayout);
        TextView payAdditionalText = (TextView) rootView.findViewById(R.id.pay_additional_text);
        ScreenAdapter.scaleView(payAdditionalText);
        payResultText = (TextView) rootView.findViewById(R.id.pay_result);
        ScreenAdapter.scaleView(payResultText);
        LinearLayout addtionalLayout = (LinearLayout) rootView.findViewById(R.id.addtional);
        ViewGroup.MarginLayoutParams addtionalLayoutParams = (ViewGroup.MarginLayoutParams) addtionalLayout.getLayoutParams();
        addtionalLayoutParams.leftMargin = (int) (scale * 80.0F);
        addtionalLayoutParams.rightMargin = (int) (scale * 35.0F);
        addtionalLayout.setLayoutParams(addtionalLayoutParams);
        multiButton = (Button) rootView.findViewById(R.id.multi_btm);
        multiButton.setOnClickListener(multiClickListener);
        multiButton.setNextFocusLeftId(R.id.multi_btm);
        multiButton.setNextFocusRightId(R.id.lotto_additional);
        ScreenAdapter.scaleView(multiButton);
        additionalButton = (Button) rootView.findViewById(R.id.additional_btm);
        ViewGroup.MarginLayoutParams additionalButtonLayout = (ViewGroup.MarginLayoutParams) additionalButton.getLayoutParams();
        additionalButtonLayout.topMargin = (int) (scale * 20.0F);
        additionalButton.setLayoutParams(additionalButtonLayout);
        additionalButton.setOnClickListener(additionalClickListener);
        additionalButton.setNextFocusLeftId(R.id.additional_btm);
        ScreenAdapter.scaleView(additionalButton);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pageTracker.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        pageTracker.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads ticket info on resume only while tab 1 is the current tab.
        if (homeActivity.isCurrentTab(1)) {
            requestTicketList();
        }
    }

    @Override
    public final void resetData() {
        reset();
    }

    /**
     * Each of these listeners takes this fragment and acts on its fields; as field initializers
     * they are created before the constructor body runs.
     */
    private View.OnClickListener helpClickListener = new HelpPopupClickListener(this);
    View.OnClickListener multiClickListener = new MultiplePopupClickListener(this);
    View.OnClickListener additionalClickListener = new ActionClickListener(this);
    View.OnClickListener paymentClickListener = new LoginClickListener(this);
    View.OnClickListener randomClickListener = new StartClickListener(this);
    View.OnClickListener clearClickListener = new ReloadClickListener(this);
    AdapterView.OnItemClickListener redItemClickListener = new ToastItemClickListener(this);
    AdapterView.OnItemClickListener blueItemClickListener = new ToastItemClickListener(this);

    private BroadcastReceiver receiver = new FragmentReceiver(this);

    /**
     * Prices nLine lines at 3 per line when the additional box is checked and 2 otherwise, times
     * multiple and issueCount; for example 6 lines, checked, multiple 2 and 5 issues give 6*3*2*5
     * = 180, shown as 180元. A total of zero or less shows 0元. Above 2000 it only shows the limit
     * toast and returns false, leaving the old amount on screen, so callers treat false as a
     * refusal.
     */
    private boolean updateAmount(int nLine) {
        int nAmount = 0;
        if (additionalCheckBox.isChecked()) {
            nAmount = nLine * 3 * multiple * issueCount; //追加后每注3元
        } else {
            nAmount = nLine * 2 * multiple * issueCount;
        }

        if (nAmount <= 0) {
            payResultText.setText("0元");
            return true;
        }
        if (nAmount > 2000) {
            String warn = homeActivity.getResources().getString(R.string.limit_payment);
            ToastUtil.show(homeActivity, warn);
            return false;
        } else {
            payResultText.setText(new StringBuilder(String.valueOf(nAmount)).append("元").toString());
            return true;
        }
    }

    /**
     * Passes the ball to ballManager, which also takes already chosen balls from isSelectable to
     * deselect them, then refreshes the result grid from the full selection, re-prices it and
     * adjusts the grid padding to the new row count.
     */
    private void selectBall(Ball ball) {
        ballManager.selectBall(ball);
        selectedBallAdapter.setBalls((ArrayList) ballManager.getAllBalls());
        selectedBallAdapter.notifyDataSetChanged();
        checkPayable();
        updatePadding();
    }

    //至少5个红球和2个蓝球才能投注
    static boolean hasEnoughBalls(BigLottoFragment fragment) {
        // Static and given the fragment so other classes can call it. The red count is checked
        // first, so 4 red and 1 blue shows only the red tip; returns true only for at least 5 red
        // and 2 blue.
        boolean enough = false;
        int redCount = fragment.ballManager.getmRedBallList().size();
        int blueCount = fragment.ballManager.getmBlueBallList().size();
        if (redCount < 5) {
            Toast.makeText(fragment.homeActivity,
                    fragment.homeActivity.getResources().getString(R.string.less_biglotto_redball_tip),
                    Toast.LENGTH_SHORT).show();
        } else if (blueCount < 2) {
            Toast.makeText(fragment.homeActivity,
                    fragment.homeActivity.getResources().getString(R.string.less_biglotto_blueball_tip),
                    Toast.LENGTH_SHORT).show();
        } else {
            enough = true;
        }
        return enough;
    }

    /**
     * The result grid holds 7 balls per row. As rows are added the top padding shrinks, so 8 balls
     * (two rows) get 37 instead of 100. Above 28 balls only the vertical spacing is set, to 24.
     */
    final void updatePadding() {
        // Counts come from ballManager.getAllBalls(), so this must run after the selection
        // changes, as selectBall does; an empty selection takes the first branch.
        int count = ballManager.getAllBalls().size();
        resultGrid.setVerticalSpacing((int) (scale * 24.0F));
        if (count <= 7) {
            resultGrid.setPadding((int) (scale * 0.0F), (int) (scale * 100.0F), (int) (scale * 0.0F), (int) (scale * 0.0F));
            resultGrid.setFocusable(false);
        } else if (count > 7 && count <= 14) {
            resultGrid.setPadding((int) (scale * 0.0F), (int) (scale * 37.0F), (int) (scale * 0.0F), (int) (scale * 0.0F));
            resultGrid.setFocusable(false);
        } else if (count > 14 && count <= 21) {
            resultGrid.setPadding((int) (scale * 0.0F), (int) (scale * 0.0F), (int) (scale * 0.0F), (int) (scale * 0.0F));
            resultGrid.setFocusable(false);
        } else if (count > 21 && count <= 28) {
            resultGrid.setFocusable(false);
            // Four rows fit only without vertical spacing; fewer balls get the 24 back above.
            resultGrid.setVerticalSpacing((int) (scale * 0.0F));
            resultGrid.setPadding((int) (scale * 0.0F), (int) (scale * 0.0F), (int) (scale * 0.0F), (int) (scale * 0.0F));
        }
    }

    @Override
    public final boolean isSelectable(Ball ball) {
        // The slogan is hidden on every call, even when the pick is then refused; it comes back
        // only when a deselect empties the selection, or on reset.
        bettingText.setVisibility(View.GONE);

        // A ball already chosen is toggled off through selectBall, and the method returns false.
        if (ballManager.isExistBall(ball)) {
            //已选中的球再次点击即取消选择
            selectBall(ball);
            if (ballManager.getAllBalls().size() == 0) {
                bettingText.setVisibility(View.VISIBLE);
            }
            return false;
        }

        // Only red balls have a count limit here; a blue ball goes straight to pricing.
        if (ball.getBallColor() == Ball.REDBALL && ballManager.isExceedRedBall()) {
            Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.max_redball_tip),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Prices the selection as it would be with this ball added: red is 1 for a red ball
            // and 0 otherwise, so a red pick passes red count + 1 with the blue count unchanged,
            // and a blue pick the reverse. With 5 red and 2 blue chosen, a red pick asks
            // calculateNumber(6, 2). Only when that total is within the limit is the ball actually
            // stored.
            int red = ball.getBallColor() == Ball.REDBALL ? 1 : 0;
            if (updateAmount(ballManager.calculateNumber(ballManager.getRedBalls().size() + red, ballManager.getBlueBalls().size() + 1 - red))) {
                selectBall(ball);
                return true;
            }
        }

        // Reached only when the projected total exceeds 2000, after updateAmount has shown the
        // toast.
        return false;
    }

    /**
     * Re-prices the current selection and updates the amount text; false means the total exceeds
     * 2000, which the check box listener uses to undo a toggle.
     */
    final boolean checkPayable() {
        int nLine = ballManager.calculateNumber();
        return updateAmount(nLine);
    }

    @Override
    public final boolean isExcluded(Ball ball) {
        // Tells the adapters whether a ball is already in the selection.
        return ballManager.isExistBall(ball);
    }

    public final void reset() {
        // The selection is cleared before the box is unchecked, so if unchecking fires the box's
        // listener it re-prices the already cleared selection.
        selectedBalls.clear();
        redBalls.clear();
        blueBalls.clear();
        ballManager.clearAll();
        payResultText.setText("0元");
        blueBallAdapter.clearSelectedBalls();
        blueBallAdapter.notifyDataSetChanged();
        redBallAdapter.clearSelectedBalls();
        redBallAdapter.notifyDataSetChanged();
        selectedBallAdapter.clearBalls();
        selectedBallAdapter.notifyDataSetChanged();
        additionalCheckBox.setChecked(false);
        randomButton.requestFocus();
        bettingText.setVisibility(View.VISIBLE);
        bettingText.setText(homeActivity.getResources().getString(R.string.lotto_ball_slogan));
        // Multiplier and issue count return to 1 along with the popups' choices and the button
        // labels.
        multiple = 1;
        issueCount = 1;
        multiPopup.resetSelection();
        additionalPopup.reset();
        multiButton.setText(homeActivity.getResources().getString(R.string.beitou_string));
        additionalButton.setText(homeActivity.getResources().getString(R.string.zhuihao_string));
    }

    public final void requestTicketList() {
        // The reply is handled by TicketListCallback, which writes periodId, endTime and
        // prizePools; submitBet sends periodId, so it needs this reply to have arrived.
        LotteryTicketListRequest lotteryTicketListRequest = new LotteryTicketListRequest(homeActivity);
        ResultCallback resultCallback = new TicketListCallback(this);
        lotteryTicketListRequest.setCallback(resultCallback);
        lotteryTicketListRequest.execute();
    }

    public final void submitBet() {
        // Reads the balls from the result grid's adapter, which selectBall filled from
        // ballManager.getAllBalls().
        ArrayList<Ball> ballsList = selectedBallAdapter.getBalls();
        StringBuilder sb = new StringBuilder();
        boolean flag = true;
        // Writes each number in NumberUtils.padTwoDigits form followed by a comma; at the first
        // ball of colour 1 the trailing comma is swapped for a bar, so red balls must come before
        // blue ones and the list must not be empty. Example: 12, 20, 25, 30, 33 then 10, 11 gives
        // 12,20,25,30,33|10,11.
        for (Ball ball : ballsList) {
            //红球与蓝球之间用"|"分隔
            if ((1 == ball.getBallColor()) && flag) {
                flag = false;
                sb.deleteCharAt(sb.length() - 1);
                sb.append("|");
            }
            sb.append(NumberUtils.padTwoDigits(ball.getNumber()));
            sb.append(",");
        }

        String betInfo;
        int nAmount;

        // Drops the last comma and appends :2:1 when the additional box is checked or :1:1
        // otherwise; the amount uses the same 3 or 2 per line formula as updateAmount but without
        // its 2000 check.
        if (additionalCheckBox.isChecked()) {
            betInfo = new StringBuilder(String.valueOf(sb.deleteCharAt(sb.length() - 1).toString())).append(":2:1").toString();
            nAmount = ballManager.calculateNumber() * 3 * multiple * issueCount; //追加后按每注3元
        } else {
            betInfo = new StringBuilder(String.valueOf(sb.deleteCharAt(sb.length() - 1).toString())).append(":1:1").toString();
            nAmount = ballManager.calculateNumber() * 2 * multiple * issueCount;
        }
        // Game id 50 is the same one TicketListCallback looks up to get periodId.
        homeActivity.startOrder(1, "50", periodId, betInfo, multiple, nAmount, issueCount);
    }
}
