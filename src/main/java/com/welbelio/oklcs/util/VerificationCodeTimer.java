/*
 * Counts down 60 seconds on a verification-code label, starting from the constructor.
 */
package com.welbelio.oklcs.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerificationCodeTimer extends CountDownTimer {

    private TextView codeView;

    public VerificationCodeTimer(TextView codeView) {
        super(60 * 1000, 1000);
        this.codeView = codeView;
        // Makes the label unclickable and unselected until onFinish restores both.
        this.codeView.setClickable(false);
        this.codeView.setSelected(false);
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds by integer division; for example, 45,800 ms left shows 45.
        codeView.setText(String.format("重新获取%s秒", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        codeView.setText("获取验证码");
        codeView.setClickable(true);
        codeView.setSelected(true);
    }
}
