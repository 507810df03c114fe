/*
 * Shows a static about screen inflated through view binding; its only behavior is the back button,
 * which closes the screen.
 */
package com.welbelio.oklcs.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.ActivityAboutBinding;

import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

/**
 * 关于我们
 */
public class AboutOkActivity extends BaseMvpActivity {

    private ActivityAboutBinding binding;

    @Override
    public void initPresenter() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        // finish() pops this screen so the previous one in the back stack shows again; nothing is
        // saved or returned to the caller.
        binding.goBackButton.setOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {

    }

}
