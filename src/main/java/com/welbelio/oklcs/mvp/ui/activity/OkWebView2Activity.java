/*
 * Shows one news article by id: initData reads the "webId" extra and starts a network request that
 * runs on an io thread and delivers its result on the main thread. The response body is wrapped
 * with a head linking the article's first stylesheet and loaded into the WebView as raw HTML, and
 * the title bar gets the article title. The chromeClient drives the progress bar while the page
 * renders. The subscription handle is kept so onDestroy can dispose it.
 */
package com.welbelio.oklcs.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.binding.OkWebViewBinding;
import app.net.RetrofitClient;
import app.net.api.NewsService;

import com.welbelio.oklcs.bean.News;
import com.welbelio.oklcs.util.ToastUtil;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取 id 对应的 news
 */
public class OkWebView2Activity extends BaseMvpActivity {

    private OkWebViewBinding binding;
    private String webId;
    /**
     * Set in onSubscribe, before any result can arrive, and disposed in onDestroy.
     */
    private Disposable newsDisposable;
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Passes each progress value, from 0 to 100, straight to the bar.
            if (binding.progressBar != null) {
                binding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only calls super; the title bar text comes from the news response instead of the
            // page title.
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    protected View createContentView() {
        binding = OkWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webId = getIntent().getStringExtra("webId");
        loadNews();

    }

    @Override
    protected void initListener() {
        binding.titleGroup.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        binding.webView.setLoadingView(binding.progressBar);
        binding.webView.setupWebView(this, chromeClient);
    }

    private void loadNews() {
        // Fired once per screen from initData; subscribeOn moves the network call off the main
        // thread and observeOn brings the callbacks back so the views can be touched.
        RetrofitClient.getInstance("https://news-at.zhihu.com/api/4/")
                .createService(NewsService.class)
                .getNews(webId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        newsDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull News news) {
                        WebView webView = binding.webView;
                        WebSettings settings = webView.getSettings();
                        // Applied on each result before loading, so scripts in the article body
                        // can run and wide pages can be zoomed.
                        settings.setJavaScriptEnabled(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setUseWideViewPort(true);
                        String head = "<head>\n" +
                                "\t<link rel=\"stylesheet\" href=\"" + news.getCss()[0] + "\"/>\n" +
                                "</head>";
                        // Each opening headline div tag is replaced by a space, so that start tag
                        // is dropped while the block's content and closing tag stay in the body.
                        String html = head + news.getBody().replace("<div class=\"headline\">", " ");
                        // A null base URL and null history URL load the string directly as UTF-8
                        // HTML rather than fetching a page.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        binding.titleGroup.titleText.setText(news.getTitle());
                    }

                    // On failure the page stays blank and the error is shown.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showSingleToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A closed screen no longer waits for the news item.
        newsDisposable.dispose();
        super.onDestroy();
    }
}
