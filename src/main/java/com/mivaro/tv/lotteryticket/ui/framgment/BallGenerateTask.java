/*
 * Runs the random ball pick off the UI thread. The background step fills selectedNumbers from
 * RandomNumberSource and feeds them to the red and blue grids in groups of 15. After each group it
 * posts message 0x100 so RandomBallHandler redraws them, with about 210 ms per group.
 * onPostExecute then swaps the animation for a DaLetouPicker draw, empties the manual selection
 * and the ball manager, and rechecks whether the bet can be paid.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.random.DaLetouPicker;
import com.mivaro.tv.lotteryticket.random.RandomNumberSource;

import java.util.ArrayList;

public final class BallGenerateTask extends AsyncTask {
  final BigLottoFragment fragment;

  public BallGenerateTask(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  /**
   * pageTracker.start and stop bracket the whole animation; an exception in the loop would skip
   * stop.
   */
  private Boolean doInBackgroundsBoolean() {
    fragment.pageTracker.start();
    RandomNumberSource randomnumbersource = new RandomNumberSource();
    randomnumbersource.generateNumbers();
    fragment.selectedNumbers = randomnumbersource.numbers;
    int size = fragment.selectedNumbers.length;
    // The groups go into the worker's own lists; the fragment's lists belong to the UI thread.
    ArrayList<Ball> redBalls = new ArrayList<Ball>();
    ArrayList<Ball> blueBalls = new ArrayList<Ball>();
    // shows the generated numbers in groups of 15 as a rolling animation
    for(int i = 0; i < size; i++){
       // Group i covers selectedNumbers[i*15] to [i*15+14], cut at the array end. Positions 0 to 9
       // become red balls (type 0) and 11 to 14 blue balls (type 1); position 10 goes into neither
       // list.
       for(int j =0; j < 15 && (i * 15 + j) <= size - 1; j++){
    	   if(j < 10){
    		   redBalls.add(new Ball(fragment.selectedNumbers[i * 15 + j], 0));
    	   }
    	   if (j < 15 && j > 10) {
    	          blueBalls.add(new Ball(fragment.selectedNumbers[i * 15 + j], 1));
    	        }
       }
       // Ends the loop once a group would start past the last number. For example, with 30 numbers
       // groups 0 and 1 are shown, and at i = 2 the loop stops because 30 > 29.
       if(i * 15 > size-1){
    	   break;
       }
       // The adapters get copies: this worker clears the lists below while the grids may still draw them.
       fragment.redBallAdapter.setSelectedBalls(new ArrayList<Ball>(redBalls));
       fragment.blueBallAdapter.setSelectedBalls(new ArrayList<Ball>(blueBalls));
       try{
    	   Thread.sleep(5L);       
       }catch(InterruptedException e){
    	   e.printStackTrace();
       }
       try{
    	   Thread.sleep(5L);       
       }catch(InterruptedException e){
    	   e.printStackTrace();
       }
       Message message = new Message();
       // 0x100 is 256, the only what value RandomBallHandler acts on.
       message.what = 0x100;
       fragment.handler.sendMessageDelayed(message, 1L);
       try{
    	   // Together with the two 5 ms sleeps, this keeps each group on screen for about 210 ms.
    	   Thread.sleep(200L);
       }catch(InterruptedException e){
    	   e.printStackTrace();
       }
       redBalls.clear();
       blueBalls.clear();
    }
    fragment.pageTracker.stop();
    return Boolean.valueOf(true);
  }


  @Override
  protected final Object doInBackground(Object params[]) {
    return doInBackgroundsBoolean();
  }

  @Override
  protected final void onPostExecute(Object obj) {
    // onPostExecute runs on the UI thread, so the adapters and views below are changed there.
    Boolean result = (Boolean)obj;
    Log.d("RandomAsycnTask", "onPostExecute");
    if (result.booleanValue()) {
      // The final balls come from a fresh DaLetouPicker draw, not from the numbers animated above.
      DaLetouPicker daletoupicker = new DaLetouPicker();
      daletoupicker.generate();
      fragment.selectedBallAdapter.setBalls(daletoupicker.allBalls);
      fragment.redBalls = daletoupicker.redBalls;
      fragment.blueBalls = daletoupicker.blueBalls;
      fragment.redBallAdapter.setSelectedBalls(fragment.redBalls);
      fragment.blueBallAdapter.setSelectedBalls(fragment.blueBalls);
      BigLottoFragment.selectedBalls.clear();
      fragment.ballManager.clearAll();
      // The ball manager gets the draw only when it is a full bet of 5 red and 2 blue. It receives
      // shallow clones, so its lists are separate ArrayList objects from the fragment's.
      if (fragment.redBallAdapter.getSelectedBalls().size() == 5 && fragment.blueBallAdapter.getSelectedBalls().size() == 2) {
        fragment.ballManager.setmRedBallList((ArrayList)fragment.redBalls.clone());
        fragment.ballManager.setmBlueBallList((ArrayList)fragment.blueBalls.clone());
        fragment.ballManager.updateAllBall();
      }
      fragment.redBallAdapter.notifyDataSetChanged();
      fragment.blueBallAdapter.notifyDataSetChanged();
      fragment.selectedBallAdapter.notifyDataSetChanged();
      fragment.paymentButton.setFocusable(true);
      fragment.bettingText.setVisibility(View.GONE);
      fragment.checkPayable();
      fragment.updatePadding();
    }
  }
}
