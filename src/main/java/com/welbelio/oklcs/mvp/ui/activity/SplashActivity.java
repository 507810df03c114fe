/*
 * Gates entry to MainActivity on a stored privacy-agreement flag. If the flag is not set, a policy
 * dialog is shown: agreeing saves true, closes the dialog and opens MainActivity, while
 * disagreeing saves false and closes this screen without going on. If the flag was already set,
 * MainActivity opens after a 2000 ms delay through a handler whose pending work onDestroy removes.
 */
package com.welbelio.oklcs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.module.core.binding.ActivitySplashBinding;

import com.welbelio.oklcs.mvp.ui.view.PrivacyPolicyDialog;
import com.welbelio.oklcs.util.AppSettings;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

public class SplashActivity extends BaseMvpActivity {

    private ActivitySplashBinding binding;
    private PrivacyPolicyDialog privacyDialog;
    private boolean agreed = false;
    /**
     * Bound to the thread that creates the activity, so posted runnables run on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void initPresenter() {

    }

    @Override
    protected View createContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // The stored flag decides the path each time the splash opens; saving true on agree skips
        // the dialog on later launches.
        agreed = AppSettings.getAppSetting("isAgreeAgreement");
        checkPrivacyAgreement();
    }

    private void checkPrivacyAgreement() {
        if (!agreed) {
            // 展示隐私协议
            privacyDialog = new PrivacyPolicyDialog(this);
            privacyDialog.showDialog();

            privacyDialog.setAgreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreed = true;
                    AppSettings.putAppSetting("isAgreeAgreement", true);
                    privacyDialog.dismiss();
                    goToMain();
                }
            });

            privacyDialog.setDisagreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreed = false;
                    AppSettings.putAppSetting("isAgreeAgreement", false);
                    finish();
                }
            });
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 2000);
        }
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing the splash removes it from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay (e.g. back) cancels the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
