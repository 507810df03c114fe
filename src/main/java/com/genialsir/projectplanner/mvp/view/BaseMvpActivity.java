package com.genialsir.projectplanner.mvp.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Builds every screen in one order: presenter, content view, initData, initView, initListener.
 * Subclasses that handle clicks register themselves and override onClick.
 */
public abstract class BaseMvpActivity<P> extends AppCompatActivity implements View.OnClickListener {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        setContentView(createContentView());
        initData(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
    }

    public abstract void initPresenter();

    protected abstract View createContentView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initListener();
}
