/*
 * Shows a one-button notice from the dialog_single_btn layout: initViews finds the confirm view,
 * and initListener makes a tap on it dismiss the dialog, so initViews must run before the listener
 * hook.
 */
package com.welbelio.oklcs.mvp.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.base.BaseDialog;

/**
 * 提示dialog
 */

public class SingleBtnDialog extends BaseDialog {

    private TextView tvConfirm;

    private void onConfirmClick(View v) {
        dismiss();
    }

    public SingleBtnDialog(@NonNull Context context) {
        super(context);

    }


    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initViews() {
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_single_btn;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Outside touches are not meant to close it, so confirm is the only way out.
        return false;
    }
}
