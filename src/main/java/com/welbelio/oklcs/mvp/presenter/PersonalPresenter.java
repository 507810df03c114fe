/*
 * Each opener starts one screen with an explicit Intent, built and launched from the activity the
 * view returns at the time of the call.
 */
package com.welbelio.oklcs.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import app.mvp.view.ActivityLoadingView;

import com.welbelio.oklcs.mvp.model.PersonalModel;
import com.welbelio.oklcs.mvp.ui.activity.SignInActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.LoginActivity;
import com.welbelio.oklcs.mvp.ui.activity.account.UserInfoActivity;

/**
 * Opens the screens the personal page leads to, from the page's activity.
 */
public class PersonalPresenter {

    private final ActivityLoadingView view;

    public PersonalPresenter(PersonalModel model, ActivityLoadingView view) {
        this.view = view;
    }

    public void openLogin() {
        open(LoginActivity.class);
    }

    public void openSignIn() {
        open(SignInActivity.class);
    }

    public void openUserInfo() {
        open(UserInfoActivity.class);
    }

    private void open(Class<? extends Activity> screen) {
        // Fetched on each call rather than kept, so it is the view's current activity.
        Activity activity = view.getActivity();
        activity.startActivity(new Intent(activity, screen));
    }
}
