/*
 * Template for dialogs: Android calls onCreate once, on first show, and it sets the layout and the
 * touch-outside rule from subclass hooks before running the subclass setup steps in order.
 */
package com.welbelio.oklcs.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Shows getContentViewId() when first shown, then runs initViews, initListener and initData.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that initViews can find its views.
        setContentView(getContentViewId());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        initViews();
        initListener();
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract boolean isCanceledOnTouchOutside();
}
