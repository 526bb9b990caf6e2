/*
 * Tracks a player's red and blue ball picks for either double color ball or big lotto, prices
 * them, and runs animated random picks. selectBall toggles a ball in the red or blue list and then
 * rebuilds the sorted merged list, while calculateNumber and calculateMoney count combinations
 * from the two list sizes. startRandomBall launches a RandomBallTask that refills the red and blue
 * lists ten times on a background thread. Each round reaches the RandomCallBack through
 * BallManagerHandler on the handler's thread. MULTI_TIMES and ADDITION_TIMES are static, so every
 * instance shares them.
 */
package com.mivaro.tv.lotteryticket.bean;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * 彩球管理器. 在使用前需要先设置BallType等信息.
 */
public class BallManager {
    /**
     * Checked only by isExceedRedBall; selectBall adds red balls with no limit, so callers must
     * ask first.
     */
    private static final int REDBALL_SELECTED_MAX = 12;
    private static int DOUBLECOLOR_RED_BALL_SIZE = 33;    // 双色球 红色彩球范围 1--DOUBLECOLOR_RED_BALL_SIZE
    private static int DOUBLECOLOR_BLUE_BALL_SIZE = 16;   // 双色球 蓝色彩球范围 1--DOUBLECOLOR_BLUE_BALL_SIZE
    private static int LOTTO_RED_BALL_SIZE = 35;          // 大乐透 红色彩球范围 1--LOTTO_RED_BALL_SIZE
    private static int LOTTO_BLUE_BALL_SIZE = 12;         // 大乐透 蓝色彩球范围 1--LOTTO_BLUE_BALL_SIZE
    /**
     * Static and public, so a change from any caller affects checkPayment on every BallManager.
     */
    public static int MULTI_TIMES = 1;                    // 倍数
    public static int ADDITION_TIMES = 1;                 // 追号倍数
    
    List<Ball> mRedBallList = new ArrayList<Ball>();      // 红球
    List<Ball> mBlueBallList = new ArrayList<Ball>();     // 蓝球
    /**
     * Red balls then blue, each sorted by number; rebuilt by updateAllBall and searched by
     * isExistBall.
     */
    private List<Ball> mAllBallList = new ArrayList<Ball>();
    RandomCallBack mCallback = null;
    private RandomBallTask mRandomTask = null;        
    BallType mType;           // 彩球管理器工作的彩票类型（双色球|大乐透）
    private Random mRandom = new Random();
    /**
     * Only the constructor that takes a callback sets both maxima; with the other constructors
     * they stay 0 and Random.nextInt(0) throws, so random picks need that constructor.
     */
    private int mRedBallMaxSize;         // 红球号码最大数 （双色球：base=DOUBLECOLOR_RED_BALL_SIZE,大乐透：base=LOTTO_RED_BALL_SIZE ）.
    private int mBlueBallMaxSize;        // 蓝球号码最大数 （双色球：base=DOUBLECOLOR_BLUE_BALL_SIZE,大乐透：base=LOTTO_BLUE_BALL_SIZE ）.

    private static Comparator<Ball> comparator = new BallNumberComparator();
    /**
     * Created along with the instance, so the BallManager must be built on a thread that has a
     * Looper; RandomBallTask posts its rounds here.
     */
    Handler mHandler = new BallManagerHandler(this);

    public BallManager() {
    }
    
    public BallManager(BallType type) {
        this.mType = type;
    }

    public BallManager(BallType type, RandomCallBack callback) {
        this.mType = type;
        this.mCallback = callback;
        if (mType == BallType.DOUBLE_COLOR_BALL) {
            mRedBallMaxSize = DOUBLECOLOR_RED_BALL_SIZE;
            mBlueBallMaxSize = DOUBLECOLOR_BLUE_BALL_SIZE;
        } else {
            mRedBallMaxSize = LOTTO_RED_BALL_SIZE;
            mBlueBallMaxSize = LOTTO_BLUE_BALL_SIZE;
        }
    }
    
    /**
     * 排列数.
     *
     * @param n   排列基数.
     * @param m   排列数.
     * @return 排列数. A(m,n)
     */
    private int arrangement(int n, int m) {
        // Multiplies m falling factors starting at n, so A(7,6) = 7*6*5*4*3*2 = 5040, and m = 0
        // gives 1.
        int c = 1;
        for(int i = 0;i < m;i++) {
            c = c * n;
            n--;
        }
        return c;
    }

    /**
     * 机选彩球.
     */
    final void randomBall(int red, int blue) {
        // Red is drawn before blue, and each call clears and refills both lists rather than adding
        // to them.
        randomRedBall(red);
        randomBlueBall(blue);
    }
    
    /**
     * 机选蓝色彩球.
     */
    private void randomBlueBall(int blueBallSize) {
        mBlueBallList.clear();
        List<Integer> blueNumbers = new ArrayList<Integer>();
        for (int i = 1; i <= mBlueBallMaxSize; i++) {
            blueNumbers.add(i);
        }
        for (int j = 0; j < blueBallSize; j++) {
            // Picks from the numbers still in the pool and removes the chosen one, so no number
            // repeats; a blueBallSize above mBlueBallMaxSize makes nextInt(0) throw.
            int index = mRandom.nextInt(blueNumbers.size());
            Ball blueBall = new Ball(blueNumbers.get(index),Ball.BLUEBALL);
            mBlueBallList.add(blueBall);
            blueNumbers.remove(index);
        }
    }

    private void randomRedBall(int redBallSize) {
        mRedBallList.clear();
        List<Integer> redNumbers = new ArrayList<Integer>();
        for (int i = 1; i <= mRedBallMaxSize; i++) {
            redNumbers.add(i);
        }
        for (int j = 0; j < redBallSize; j++) {
            // Same sampling without repeats as the blue draw, over 1 to mRedBallMaxSize.
            int index = mRandom.nextInt(redNumbers.size());
            Ball redBall = new Ball(redNumbers.get(index),Ball.REDBALL);
            mRedBallList.add(redBall);
            redNumbers.remove(index);
        }
    }
    
    /**
     * 计算方案彩种价格.
     *
     * @return 付款数目.
     */
    public int calculateMoney() {
        int redBalls = mRedBallList.size();
        int blueBalls = mBlueBallList.size();
        if (mType == BallType.DOUBLE_COLOR_BALL) {
            // Below the minimum ticket size the price is 0, not an error.
            if (redBalls<6||blueBalls<=0) {  
                // 双色球最少选择6个红球，1个蓝球
                return 0;
            } else {
                // Dividing A(n,6) by 6! gives the number of 6-ball red sets and always divides
                // exactly; 7 red and 2 blue give 5040/720 = 7 sets, so 14 bets cost 28.
                return arrangement(redBalls, 6) /arrangement(6, 6)
                        * blueBalls
                        * 2;
            }
        } else {
            // Big lotto: 6 red give 6 combinations and 3 blue give 3, so 18 bets at 2 per bet
            // return 36.
            if (redBalls<5||blueBalls<=1) { 
                // 大乐透最少选择5个红球，2个蓝球
                return 0;
            } else {
                // Red sets of 5 times blue pairs, at 2 per bet: 7 red and 2 blue give 2520/120 =
                // 21 times 2/2 = 1, so 21 bets cost 42.
                return arrangement(redBalls, 5) /arrangement(5, 5)
                        * (arrangement(blueBalls, 2) / arrangement(2, 2))
                        * 2;
            }
        }
    }
    
    /**
     * 计算所选择彩球注数.
     *
     * @return 注数.
     */
    public int calculateNumber() {
        // Same counts as calculateMoney without the factor 2, taken from the current list sizes.
        int redBalls = mRedBallList.size();
        int blueBalls = mBlueBallList.size();
        if (mType == BallType.DOUBLE_COLOR_BALL) {
            if (redBalls<6||blueBalls<=0) { 
                // 双色球最少选择6个红球，1个蓝球
                return 0;
            } else {
                return arrangement(redBalls, 6) /arrangement(6, 6) * blueBalls;
            }
        } else {
            if (redBalls<5||blueBalls<=1) { 
                // 大乐透最少选择5个红球，2个蓝球
                return 0;
            } else {
                return arrangement(redBalls, 5) /arrangement(5, 5)
                        * (arrangement(blueBalls, 2) / arrangement(2, 2));
            }
        }
    }
    
    /**
     * 计算选择彩球注数.(适用于机选以及自己的选彩球)
     *
     * @param redBalls
     *            红球
     * @param blueBalls
     *            蓝球
     * @return 注数.
     */
    public int calculateNumber(int redBalls,int blueBalls){
        // Works from the given counts instead of the lists, so a pick can be counted before any
        // ball is stored.
        if (mType == BallType.DOUBLE_COLOR_BALL) {
            if (redBalls<6||blueBalls<=0) { 
                // 双色球最少选择6个红球，1个蓝球
                return 0;
            } else {
                return arrangement(redBalls, 6) /arrangement(6, 6) * blueBalls;
            }
        } else {
            if (redBalls<5||blueBalls<=1) { 
                // 大乐透最少选择5个红球，2个蓝球
                return 0;
            } else {
                return arrangement(redBalls, 5) /arrangement(5, 5)
                        * (arrangement(blueBalls, 2) / arrangement(2, 2));
            }
        }
    }
    
    /**
     * 通过倍数和追加进行校验方案的金额大小.
     *
     * @return true为可购买，false为不可购买，该方案金额>2000元.
     */
    public boolean checkPayment() {
        // The cap is on the bet count times both multipliers; at 2 per bet, as in calculateMoney,
        // 1000 bets cost 2000.
        if (MULTI_TIMES*ADDITION_TIMES*calculateNumber() <= 1000) {
            return true;
        }
        return false;
    }
    
    /**
     * 删除所有彩球.
     */
    public void clearAll(){
        // Empties all three lists in place, so references already handed out by the getters see
        // the empty lists too.
        mRedBallList.clear();
        mBlueBallList.clear();
        mAllBallList.clear();
    }

    public List<Ball> getAllBalls() {
        return mAllBallList;
    }
    public List<Ball> getBlueBalls() {
        return mBlueBallList;
    }
    public List<Ball> getRedBalls() {
        return mRedBallList;
    }

    public List<Ball> getmAllBallList() {
        return mAllBallList;
    }

    public List<Ball> getmBlueBallList() {
        return mBlueBallList;
    }

    public List<Ball> getmRedBallList() {
        return mRedBallList;
    }
    
    /**
     * 初始化彩球，用于生成彩球视图.
     * 例如:当startNum=1,endNum=35时，生成彩球ball.getNumber()=1-35.
     *
     * @param startNum  起始号码.
     * @param endNum    最大号码.
     * @param ballColor 颜色.
     * @return 彩球列表.
     */
    public ArrayList<Ball> initBalls(int startNum, int endNum, int ballColor) {
        ArrayList<Ball> ballList = new ArrayList<Ball>();
        for (int i = startNum; i <= endNum; i++) {
            Ball ball = new Ball();
            ball.setNumber(i);
            ball.setBallColor(ballColor);
            ballList.add(ball);
        }
        return ballList;
    }

    /**
     * 是否已达到红球最大选择数.
     *
     * @return true或false.
     */
    public boolean isExceedRedBall(){
        // Reaching REDBALL_SELECTED_MAX already counts as exceeded, so this returns true once 12
        // reds are picked.
        if (mRedBallList.size() >= REDBALL_SELECTED_MAX) {
            return true;
        }else {
            return false;
        }
    }
    
    public boolean isExistBall(Ball ball) {
        // Searches the merged list, which reflects the red and blue lists only after updateAllBall
        // has run.
        for (Ball b:mAllBallList) {
            if (b.getNumber()==ball.getNumber() && b.getBallColor()==ball.getBallColor()) {
                return true;
            }
        }
        return false;
    }
    /**
     * 是否已添加蓝球.
     *
     * @param num 彩球号码.
     * @return true或false.
     */
    public boolean isExistBlueBall(int num) {
        for (Ball blueBall : mBlueBallList) {
            if (blueBall.getNumber() == num) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 是否已添加红球.
     *
     * @param num 彩球号码.
     * @return true或false.
     */
    public boolean isExistRedBall(int num) {
        for (Ball redBall : mRedBallList) {
            if (redBall.getNumber() == num) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 选球方法.
     * 若彩球已存在，则删除，否则添加彩球.
     *
     * @param ball
     */
    public void selectBall(Ball ball) {
        if (ball.getBallColor() == Ball.REDBALL) {
            if (isExistRedBall(ball.getNumber())) {
                int size = mRedBallList.size();
                // size is read once, so the loop must break right after remove, or later indices
                // would run past the shortened list; matching is by number only.
                for (int i = 0; i < size; i++) {
                    if (mRedBallList.get(i).getNumber() == ball.getNumber()) {
                        mRedBallList.remove(i);
                        break;
                    }
                }
            } else {
                mRedBallList.add(ball);
            }
        } else if (Ball.BLUEBALL == ball.getBallColor()) {
            // A ball whose color is neither constant is ignored, though the merged list is still
            // rebuilt.
            if (isExistBlueBall(ball.getNumber())) {
                int size = mBlueBallList.size();
                for (int i = 0; i < size; i++) {
                    if (mBlueBallList.get(i).getNumber() == ball.getNumber()) {
                        mBlueBallList.remove(i);
                        break;
                    }
                }
            } else {
                mBlueBallList.add(ball);
            }
        }
        updateAllBall();

    }

    /**
     * Replacing any list does not rebuild the merged list; call updateAllBall afterward.
     */
    public void setmAllBallList(List<Ball> mAllBallList) {
        this.mAllBallList = mAllBallList;
    }

    public void setmBlueBallList(List<Ball> mBlueBallList) {
        this.mBlueBallList = mBlueBallList;
    }

    public void setmRedBallList(List<Ball> mRedBallList) {
        this.mRedBallList = mRedBallList;
    }

    /**
     * 开始机选彩球.
     * 当用户进行点击机选按钮时，开始机选彩球
     */
    public void startRandomBall() {
        // Cancelling first keeps two tasks from filling the same lists at once.
        stopRandomBall();
        // AsyncTask只能执行一次，每次机选创建新任务
        mRandomTask = new RandomBallTask(this);
        mRandomTask.execute();
    }

    /**
     * 关闭机选任务.
     */
    public void stopRandomBall() {
        if (mRandomTask != null) {
            // cancel(true) interrupts the sleeping thread; mRandomTask keeps the old task, and
            // cancelling a finished task again just returns false.
            mRandomTask.cancel(true);
        }
    }
    /**
     * 更新所有彩球列表（包括红色和蓝色彩球）.
     */
    public void updateAllBall() {
        // Cleared and refilled in place so outside references to the merged list stay valid; the
        // sort puts red before blue, each ordered by number.
        mAllBallList.clear();
        mAllBallList.addAll(mRedBallList);
        mAllBallList.addAll(mBlueBallList);
        Collections.sort(mAllBallList, comparator);
    }

    /**
     * 彩球类型（绑定彩球对应当前彩种).
     */
    public enum BallType {
        // 双色球
        DOUBLE_COLOR_BALL (0),
        // 大乐透
        LOTTO_BALL (1);
        public int value;
        private BallType(int value) {
            this.value = value;
        }
    }

    public interface RandomCallBack {

        /**
         * Receives the manager's own lists, not copies, so later draws change what the receiver
         * holds; isFinish is true only on the last round.
         */
        public void onRandomResult(List<Ball> redBall,List<Ball> blueBall,boolean isFinish);
    }
}
