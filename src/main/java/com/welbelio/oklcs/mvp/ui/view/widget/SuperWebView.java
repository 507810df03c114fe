/*
 * Extends WebView with optional loading and error views, a minimum measured height and
 * scroll-position callbacks. Callers pass views through the setters and call setupWebView, which
 * installs the inner CustomWebViewClient. That client shows the loading view when a page starts,
 * hides it when the page finishes and shows the error view on a load error, forwarding each event
 * to the optional CustomWebViewClientListener first. onScrollChanged classifies each scroll as
 * top, middle or bottom for the OnScrollChangeListener. loadPage and loadPageWithParams choose
 * between loading with or without extra headers.
 */
package com.welbelio.oklcs.mvp.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

/**
 * 加载loading和load error的webView
 */
public class SuperWebView extends WebView {

    private View loadingView;
    private View loadErrorView;
    /**
     * Zero or less turns the minimum off in onMeasure; it is set through setMinHeight.
     */
    private int minHeight;

    private OnScrollChangeListener scrollListener;

    private CustomWebViewClientListener webViewListener;

    /**
     * Only one of top, bottom or middle fires per scroll event, and onScrollOffset fires only
     * together with the middle case.
     */
    public interface OnScrollChangeListener {
        void onScrollTop(int l, int t, int oldl, int oldt);
        void onScrollBottom(int l, int t, int oldl, int oldt);
        void onScrollMiddle(int l, int t, int oldl, int oldt);
        void onScrollOffset(float offset);
    }

    public interface CustomWebViewClientListener {
        void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);
        void onUrlIntercept(WebView view, String url);
        void onPageStarted2(WebView view, String url, Bitmap favicon);
        void onPageFinished2(WebView view, String url);
    }

    public SuperWebView(Context context) {
        super(context);
    }

    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 对外接口
    ///////////////////////////////////////////////////////////////////////////

    public void loadPage(String url) {
        // Passes null headers, which loadPageWithParams turns into a plain loadUrl call.
        this.loadPageWithParams(url, null);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void loadPageWithParams(String url, HashMap<String, String> headers) {
        // A null map is replaced by an empty one so the size check below can run; an empty map
        // selects the loadUrl overload without headers.
        if (headers == null){
            headers = new HashMap<>();
        }
        if (headers.size() > 0) {
            this.loadUrl(url, headers);
        } else {
            this.loadUrl(url);
        }
    }

    /**
     * The loading and error views only react to page events once this has installed the
     * CustomWebViewClient; the chrome client is set only when one is given.
     */
    public void setupWebView(Activity activity, WebChromeClient chromeClient) {
        WebSettings settings = this.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(this.getContext().getCacheDir().getAbsolutePath());
        // Below KitKat images start disabled, and onPageFinished enables them once the first page
        // has loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        setWebViewClient(new CustomWebViewClient());
        if (chromeClient != null) {
            setWebChromeClient(chromeClient);
        }
    }


    public View getLoadErrorView() {
        return loadErrorView;
    }

    public View getLoadingView() {
        return loadingView;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 重写系统方法
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only ever raises the height: a measured height of 300 with minHeight 500 becomes 500,
        // while 800 stays 800.
        if (minHeight > 0){
            if (getMeasuredHeight() < minHeight){
                //如果WebView的实际高度不足最小高度，则重新设置WebView的高度为最小高度
                setMeasuredDimension(getMeasuredWidth(), minHeight);
            }
        }
    }

    /**
     * Bottom is tested before top, so content that exactly fills the view at scroll 0 reports
     * bottom, not top.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 获取WebView的真实高度值
        float webContent = getContentHeight() * getScale();
        // 可见高度 + 已滚动的距离
        float webNow = getHeight() + getScrollY();

        // Example: content height 2000 at scale 1.5 gives 3000; with a view height of 1000 and
        // scrollY 2000, webNow is 3000, the difference is under 1, and onScrollBottom fires.
        if (scrollListener != null) {
            //处于底部
            if (Math.abs(webContent - webNow) < 1) {
                scrollListener.onScrollBottom(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                //处于顶部
                scrollListener.onScrollTop(l, t, oldl, oldt);
            } else {
                //处于中间位置
                scrollListener.onScrollMiddle(l, t, oldl, oldt);
                // Passes the visible height plus the scrolled distance, not scrollY alone.
                scrollListener.onScrollOffset(webNow);
            }
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // setter and getter
    ///////////////////////////////////////////////////////////////////////////

    public void setLoadErrorView(View loadErrorView) {
        this.loadErrorView = loadErrorView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMyOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnCustomWebViewClientListener(CustomWebViewClientListener webViewListener) {
        this.webViewListener = webViewListener;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 自定义 WebViewClient
    ///////////////////////////////////////////////////////////////////////////

    public class CustomWebViewClient extends WebViewClient {

        /**
         * 开始加载网页时要做的工作
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            // The listener hears every start, but the loading and error views change only for URLs
            // that do not start with "javascript".
            super.onPageStarted(view, url, favIcon);
            if (webViewListener != null) {
                webViewListener.onPageStarted2(view, url, favIcon);
            }
            if (!url.startsWith("javascript")) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (loadErrorView != null){
                    loadErrorView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loading view but leaves the error view as onReceivedError set it; it also
            // turns on image loading if setupWebView left it off.
            super.onPageFinished(view, url);
            if (webViewListener != null) {
                webViewListener.onPageFinished2(view, url);
            }
            if (!view.getSettings().getLoadsImagesAutomatically()){
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the error view without hiding the loading view, which stays visible until
         * onPageFinished hides it.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (webViewListener != null) {
                webViewListener.onReceivedError2(view, errorCode, description, failingUrl);
            }
            if (loadErrorView != null){
                loadErrorView.setVisibility(VISIBLE);
            }
        }

        /**
         * The listener is only notified; returning the base class result, false by default, lets
         * the WebView load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (webViewListener != null) {
                webViewListener.onUrlIntercept(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
