/*
 * Opens a web page whose address and title come from the "link" and "title" intent extras, with a
 * back button in the title bar and a progress bar fed by the chrome client.
 */
package com.welbelio.oklcs.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.binding.OkWebViewBinding;

import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

public class OkWebViewActivity extends BaseMvpActivity {

    private OkWebViewBinding binding;
    private String title;
    private String link;
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Passes each progress value straight to the bar; the WebView also holds the bar as
            // its loading view.
            if (binding.progressBar != null) {
                binding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only calls super; the title shown is the one passed in by the caller.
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
        link = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");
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
        // Relies on initData having already read link and title; if this ran first, both would be
        // null.
        binding.webView.loadPage(link);
        binding.titleGroup.titleText.setText(title);
    }
}
