/*
 * Runs a payment page in a WebView with JavaScript on, loading the URL from the "eppurl" extra.
 * onCreate copies the shared network client's cookies into the WebView's cookie store so the page
 * sees the same session, exposes a JavaScriptToAndroid bridge, and builds an exit-confirmation
 * dialog. The back key either goes to the page's getKey function or opens that dialog. onDestroy
 * destroys the WebView and wipes every WebView cookie.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.ui.jsInterface.JavaScriptToAndroid;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.LoadingView;
import com.mivaro.tv.lotteryticket.util.LogUtil;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.view.CustomDialogBuilder;
import com.mivaro.tv.lotteryticket.util.view.NoBackgroundDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * 支付页面
 */
public class ActivityPayment extends BaseActivity {
    
    private String url;
    Context context;
    LoadingView loadingView;
    private NoBackgroundDialog confirmDialog;
    
	private WebView webView;
	String projectId;
    private WebViewClient pageClient = new PaymentWebViewClient(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_payment);
	    context = this;
	    CustomDialogBuilder builder = new CustomDialogBuilder(context);
	    builder.setPositiveButton("", new PaymentExitDialogListener(this));
	    builder.setNegativeButton("", new PaymentDismissDialogListener(this));
	    confirmDialog = builder.create();
	    // With cancelable off, a back press while the dialog shows does not dismiss it, so only
	    // its buttons act on it.
	    confirmDialog.setCancelable(false);
	    
	    url = getIntent().getStringExtra("eppurl");
	    projectId = getIntent().getStringExtra("projid");
	    
	    loadingView = new LoadingView(context, (RelativeLayout)findViewById(R.id.loadview));
	    
	    // 初始化webview
		webView = (WebView) findViewById(R.id.epp_recharge_webview);
		// Together with LOAD_NO_CACHE below, this keeps the page from being served from cached
		// content.
		webView.clearCache(true);
		CookieSyncManager.createInstance(context);  
        CookieManager cookieManager = CookieManager.getInstance();  
        // The store's cookies go into a new list before the loop, and each is written under its
        // own domain as "name=value;domain=d"; for example, a cookie sid=abc for domain d becomes
        // "sid=abc;domain=d".
        List<Cookie> cookies = new ArrayList<Cookie>();
        cookies.addAll(NetworkClient.getInstance().getCookieStore().getCookies());
        for (Cookie cookie : cookies) {
        	if (cookie != null) {
        		String domain = cookie.getDomain();
        		cookieManager.setCookie(domain, cookie.getName() + "=" + cookie.getValue() + ";domain=" + domain);
        		CookieSyncManager.getInstance().sync();
        	}
        }
		ScreenAdapter.setSize(webView, 880, 780);
		
		WebSettings webSettings = webView.getSettings();//设置支持javascript脚本
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSavePassword(false);//不保存密码
		webSettings.setSaveFormData(false);//不保存表单数据
		webSettings.setSupportZoom(true);//设置支持缩放
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不用缓存，总是加载网络数据
		webSettings.setDefaultTextEncodingName("utf-8");
		webView.setWebViewClient(pageClient);//表现由本浏览器渲染，而非调用系统自带浏览器
		
		// "jstoandroid" is the name the page's JavaScript uses to reach the bridge object.
		webView.addJavascriptInterface(new JavaScriptToAndroid(context),"jstoandroid");//添加java接口
		
		LogUtil.log(url +  "");
	    webView.loadUrl(url);//链接
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	webView.destroy();
    	
    	// 清除cookies
    	CookieSyncManager.createInstance(context).sync();  
		CookieManager cookieManager = CookieManager.getInstance();  
		cookieManager.setAcceptCookie(true);  
		// This removes all WebView cookies, including the session cookies copied in onCreate, so
		// they do not outlast the page; the following sync flushes the removal.
		cookieManager.removeAllCookie();  
		CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ifback = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // && binds tighter than ||, so the key goes to the page when the press is not
                // rapid and the WebView has history, or when the dialog is missing or already
                // showing; otherwise the exit dialog opens. With KEYCODE_BACK (4), the page runs
                // getKey('4').
                if (!AppUtils.isRapidClick() && webView.canGoBack() || confirmDialog == null || confirmDialog.isShowing()) {
                    webView.loadUrl("javascript:" + "getKey" + "('" + keyCode + "')");
                } else {
                    confirmDialog.show();
                }
                break;
            default:
                ifback = false;
                break;
        }
        // Returning true consumes back so the default handling does not finish the activity, while
        // other keys return false and keep dispatching.
        return ifback;
    }
    
}
