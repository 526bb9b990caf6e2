/*
 * Shows a bundled HTML page in a side panel whose width is a fraction of the screen width, picking
 * the page from the intent's "agreement" extra.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;

public class ActivityAgreement extends SlideActivity {

  /**
   * Static, so setNarrowRatio changes the width of every panel opened later in the process; on a
   * 1920-pixel screen the panel is 1152 pixels at 0.6 and 768 at 0.4.
   */
  private static double widthRatio = 0.6;

  public static void setNarrowRatio() {
    widthRatio = 0.4;
  }

  @Override
  protected final int getPanelWidth() {
    return (int) (LotteryTicketApplication.getInstance().getScreenWidth() * widthRatio);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_agreement);
      
    String agreement = getIntent().getStringExtra("agreement");

    // With an extra other than "1" to "4", or none at all, no page is loaded, but the zoom and
    // layout settings below are still applied.
    WebView wvContent = (WebView) findViewById(R.id.register_content);

    /**
     * 如果是1， 则为 用户服务协议
     * 如果是2,则为  活动详情
     * 如果是3，则为 广告的点播协议
     */
    if ("1".equals(agreement)) {
      wvContent.loadUrl("file:///android_asset/sn.html");
    } else if ("2".equals(agreement)) {
      wvContent.loadUrl("file:///android_asset/efb.html");
    }else if ("3".equals(agreement)) { // 广告的点播协议
      wvContent.loadUrl("file:///android_asset/ad.html");
    } else if ("4".equals(agreement)) { // 广告详情
        wvContent.loadUrl("file:///android_asset/ad_detail.html");
      }

    WebSettings webSettings = wvContent.getSettings();
    webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
  }

}
