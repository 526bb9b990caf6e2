/*
 * Builds a TV home screen whose title bar has four focusable tabs above a CustomViewPager holding
 * four fragments, with sizes scaled from a 1920×1080 design to the real screen. init runs once
 * from onCreate: it reads the display size into scaleX and scaleY, builds the FragmentItem list,
 * sizes and links the tabs, then attaches the pager adapter. currentPage is shared state, written
 * both by tab clicks and by MyOnPageChangeListener. When focus lands on a tab, a
 * TranslateAnimation slides the titleBtnLayout cursor. Back opens an exit confirmation dialog.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.adapter.FragmentItem;
import com.mivaro.tv.lotteryticket.ui.adapter.HomePagerAdapter;
import com.mivaro.tv.lotteryticket.ui.framgment.AnnouncementFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.DoubleColorBallFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.BigLottoFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.MyLotteryFragment;
import com.mivaro.tv.lotteryticket.ui.view.HomeTitleController;
import com.mivaro.tv.lotteryticket.util.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity{
	///////////////////Public Feild Start////////////////////
	public PopupWindow popupWindow = null;
	//屏幕宽
	int screenWidth;
	//屏幕高
	int screenHeight;
	//屏幕宽度放大倍数
	public float scaleX;
	//屏幕高度放大倍数
	public float scaleY;
	///////////////////Public Feild End////////////////////
	CustomViewPager viewPager;
	TextView doubleColorBallTab, lottoTab, announcementTab, myLotteryTab;
	List<FragmentItem> fragmentItems;
	private RelativeLayout homeLayout;
	RelativeLayout titleLayout;
	private ImageView logo;
	private LinearLayout titleBtnLayout;
	private HomeTitleController titleController;
	//当前显示的页面
	int currentPage = 0;
	
	public static final String FRAMGMENT1 = "framgment1";
	public static final String FRAMGMENT2 = "framgment2";
	public static final String FRAMGMENT3 = "framgment3";
	public static final String FRAMGMENT4 = "framgment4";
	
	/**
	 * One Bundle is put into all four FragmentItems built in init, and it gains one more key
	 * before each item is created.
	 */
	Bundle extras = new Bundle();
	
	//退出确认对话框按钮事件
	DialogInterface.OnClickListener exitDialogListener = new DialogInterface.OnClickListener() {

		// Both dialog buttons share this listener: the positive button finishes the activity, and
		// any other button only closes the dialog.
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				finish();
			} else {
				dialog.dismiss();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * setContentView has to stay first, because every findViewById below depends on the layout it
	 * sets.
	 */
	private void init() {
		//设置主页布局
		setContentView(R.layout.activity_home_new);
		//获取Android系统显示器属性
		DisplayMetrics displaysMetrics = getResources().getDisplayMetrics();
		//获取popupWindow
		popupWindow = new PopupWindow(this);
		
		//获取屏幕宽度
		screenWidth = displaysMetrics.widthPixels;
		//获取屏幕高度
		screenHeight = displaysMetrics.heightPixels;
		Log.d("MainActivity", "mWidth = " + screenWidth);
		//算出布局中textView应放大倍数
		scaleX = (float)screenWidth / (float)1920;
		Log.d("MainActivity", "mScaleX = " + scaleX);
		scaleY = (float)screenHeight / (float)1080;
		Log.d("MainActivity", "mHeight = " + screenHeight);
		
		fragmentItems = new ArrayList<FragmentItem>();
		
		// Items are added in the order DoubleColorBall, BigLotto, Announcement, MyLottery, the
		// same order as the tab indices 0–3 given to the listeners below.
		extras.putString(FRAMGMENT1, "DoubleColorBallFramgent");
		fragmentItems.add(new FragmentItem(DoubleColorBallFragment.class, extras));

		extras.putString(FRAMGMENT2, "LottoFramgment");
		fragmentItems.add(new FragmentItem(BigLottoFragment.class, extras));

		extras.putString(FRAMGMENT3, "AnnouncementFramgment");
		fragmentItems.add(new FragmentItem(AnnouncementFragment.class, extras));

		extras.putString(FRAMGMENT4, "MyLotteryFramgment");
		fragmentItems.add(new FragmentItem(MyLotteryFragment.class, extras));
		
		//titleTab边框
		titleBtnLayout = (LinearLayout) findViewById(R.id.titleBtnLayout);
		
		//设置titleTab
		doubleColorBallTab = (TextView)findViewById(R.id.titleDoubleColorBall);
		// Only the first tab gets zero left padding, and only the last gets right padding.
		// TabFocusChangeListener reads these paddings to place the cursor.
		doubleColorBallTab.setPadding(0,(int)(30f*scaleY), 0, 0);
		doubleColorBallTab.setTextSize(38f*scaleX);

		lottoTab = (TextView)findViewById(R.id.titleLotto);
		lottoTab.setPadding((int)(75f * scaleX),(int)(30f*scaleY), 0, 0);
		lottoTab.setTextSize(38f*scaleX);
		
		announcementTab = (TextView) findViewById(R.id.titleAnnouncement);
		announcementTab.setPadding((int)(75f * scaleX), (int)(30f*scaleY),0,0);
		announcementTab.setTextSize(38f*scaleX);
		
		myLotteryTab = (TextView) findViewById(R.id.titleMyLottery);
		myLotteryTab.setPadding((int)(75f * scaleX), (int)(30f*scaleY), (int)(75f * scaleX), 0);
		myLotteryTab.setTextSize(38f*scaleX);
		
		//设置titleTab焦点
		doubleColorBallTab.setFocusable(true);
		doubleColorBallTab.setClickable(true);
		
		//设置焦点
		doubleColorBallTab.setNextFocusRightId(R.id.titleLotto);
		doubleColorBallTab.setNextFocusLeftId(0);
		
		lottoTab.setFocusable(true);
		lottoTab.setClickable(true);
		lottoTab.setNextFocusRightId(R.id.titleAnnouncement);
		lottoTab.setNextFocusLeftId(R.id.titleDoubleColorBall);
		
		announcementTab.setFocusable(true);
		announcementTab.setClickable(true);
		announcementTab.setNextFocusRightId(R.id.titleMyLottery);
		announcementTab.setNextFocusLeftId(R.id.titleLotto);
		announcementTab.setNextFocusUpId(0);
		
		myLotteryTab.setFocusable(true);
		myLotteryTab.setClickable(true);
		myLotteryTab.setNextFocusRightId(0);
		myLotteryTab.setNextFocusLeftId(R.id.titleAnnouncement);
		
		//添加点击事件
		doubleColorBallTab.setOnClickListener(new TabClickListener(0));
		lottoTab.setOnClickListener(new TabClickListener(1));
		announcementTab.setOnClickListener(new TabClickListener(2));
		myLotteryTab.setOnClickListener(new TabClickListener(3));
		
		//为每个按钮添加焦点事件
		doubleColorBallTab.setOnFocusChangeListener(new TabFocusChangeListener(0));
		lottoTab.setOnFocusChangeListener(new TabFocusChangeListener(1));
		announcementTab.setOnFocusChangeListener(new TabFocusChangeListener(2));
		myLotteryTab.setOnFocusChangeListener(new TabFocusChangeListener(3));
	    
		//主界面-----背景图片层
        homeLayout = (RelativeLayout) findViewById(R.id.homeLayout);
			
		//主界面-----titleLayout
		titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
	       //1920*1080
	       RelativeLayout.LayoutParams titleRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(105f*scaleY));
	       titleLayout.setLayoutParams(titleRL);
	       
	       //logo-----logo
	       logo = (ImageView)findViewById(R.id.logo);
	       logo.setPadding((int)(70f*scaleX),(int)(20f*scaleY), 0, 0);
            
	    // Instantiate a ViewPager and a PagerAdapter.
		viewPager = (CustomViewPager)findViewById(R.id.vPager);
		// The adapter is built from fragmentItems, so the list must already be filled at this
		// point.
		HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this,
				fragmentItems);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// Title visibility changes reported through this callback are ignored.
		HomeTitleCallback titleCallback = new HomeTitleCallback(){

			@Override
			public void onTitleVisibilityChanged(boolean visible) {
			}
		};
		titleController = new HomeTitleController(this, titleCallback, titleBtnLayout);
	}
	
    
	/**
	 * Keeps currentPage matching the selected page after a swipe or setCurrentItem. The scroll
	 * callbacks are left empty.
	 */
	private final class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
		}

	}
	
	/**
	 * Binds a tab to a fixed page index. Clicking the tab whose page is already on show does
	 * nothing. Otherwise the pager jumps to that page, and currentPage is set at once rather than
	 * waiting for onPageSelected.
	 */
	public class TabClickListener implements View.OnClickListener {
		//currentIndex:当前按钮的序号  选项卡的顺序(从左到右依次是:0,1,2,3)
		private int currentIndex;
		
		//Tab点击事件变量
        public TabClickListener(int tabIndex) {
            super();
            currentIndex = tabIndex;
        }
        
        /**
         * 如果当前页面不是点击的按钮对应的页面，则页面跳转至点击的按钮对应的页面
         */
        @Override
        public void onClick(View v) {
            if( currentIndex != currentPage) {
            	viewPager.setCurrentItem(currentIndex);
            	currentPage = currentIndex;
            }
        }
	}
	
	public class TabFocusChangeListener implements View.OnFocusChangeListener {

		private int currentIndex;
		
	    public TabFocusChangeListener(int tabIndex) {
	        super();
	        currentIndex = tabIndex;
	    }
	    
		/**
		 * On gaining focus, titleBtnLayout gets the cursor background and slides horizontally over
		 * 300 ms, with setFillAfter keeping it at the end offset. On losing focus, the background
		 * becomes transparent. Each animation starts from a fixed offset, not from the cursor's
		 * current spot.
		 */
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (hasFocus) {
				//若获取焦点,则显示titleTab的光标背景
				titleBtnLayout.setBackgroundResource(R.drawable.titletabcursor);
		        int width = 0;
				
				if(currentIndex == 0) {
					// init gives doubleColorBallTab 0 left padding, so this animation runs from 0
					// to 0 and leaves the cursor at its start.
					TranslateAnimation translateAnimation = new TranslateAnimation(0, doubleColorBallTab.getPaddingLeft(), 0, 0);
					//设置动画执行的时间
					translateAnimation.setDuration(300); 
					//设置动画终点
					translateAnimation.setFillAfter(true); 
					//动画和终点设置好了就开始执行
					titleBtnLayout.startAnimation(translateAnimation); 
				}else if(currentIndex == 1) {
					// The loop runs twice, so width is twice doubleColorBallTab's width. Example:
					// with a 200 px tab and scaleX = 1, the cursor slides from 0 to 400 + 0 + 75 =
					// 475 px.
					for (int i = 0; i <= 1; i++)
		            {
		            	width += doubleColorBallTab.getWidth();
		            }
					
					TranslateAnimation translateAnimation = new TranslateAnimation(doubleColorBallTab.getPaddingLeft(), width + doubleColorBallTab.getPaddingLeft() + lottoTab.getPaddingLeft(), 0, 0);
					//设置动画执行的时间
					translateAnimation.setDuration(300); 
					//设置动画终点
					translateAnimation.setFillAfter(true); 
					//动画和终点设置好了就开始执行
					titleBtnLayout.startAnimation(translateAnimation);
				}else {
					// Indices 2 and 3 reach this branch; the cursor ends at (index + 1) × lottoTab
					// width + announcementTab left padding.
					for (int i = 0; i <= currentIndex; i++)
		            {
		            	width += lottoTab.getWidth();
		            }

					
					// Starts at lottoTab's left padding (75 × scaleX). Example: with a 200 px
					// lottoTab and scaleX = 1, index 2 slides from 75 to 3 × 200 + 75 = 675 px,
					// and index 3 ends at 875 px.
					TranslateAnimation translateAnimation = new TranslateAnimation(lottoTab.getPaddingLeft(), (width + announcementTab.getPaddingLeft()), 0, 0);
					//设置动画执行的时间
					translateAnimation.setDuration(300); 
					//设置动画终点
					translateAnimation.setFillAfter(true); 
					//动画和终点设置好了就开始执行
					titleBtnLayout.startAnimation(translateAnimation);	
				}
				
			}else{
				//未获取到焦点,透明
				titleBtnLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only a Back event with repeat count 0 opens the dialog, so holding Back does not stack
		// dialogs. That event is consumed, and the activity stays open until the positive button
		// is pressed. All other keys get the default handling.
		boolean handled;
		//返回键弹出退出确认对话框
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			LinearLayout dialogLayout = new LinearLayout(this);
			TextView messageView = new TextView(this);
			messageView.setText("退出示例应用");
			messageView.setTextSize(26f);
			dialogLayout.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			dialogLayout.setGravity(Gravity.CENTER);
			// A new dialog is built on each Back press, containing a centred 26 sp message.
			// setButton and setButton2 are the older AlertDialog calls for the positive and
			// negative buttons.
			AlertDialog exitDialog = new AlertDialog.Builder(this).create();
			exitDialog.setView(dialogLayout);
			exitDialog.setButton("确定", exitDialogListener);
			exitDialog.setButton2("取消", exitDialogListener);
			exitDialog.show();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
