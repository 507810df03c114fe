/*
 * Registers through RegisterModel and asks for SMS codes. Registration reuses
 * LoginPresenter.requestUser, so it shows loading and reports the new user or the server's message
 * just as login does.
 */
package com.welbelio.oklcs.mvp.presenter;

import app.mvp.view.UserProfileView;

import com.welbelio.oklcs.mvp.model.RegisterModel;
import com.welbelio.oklcs.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter {

    private final RegisterModel model;
    private final UserProfileView view;

    public RegisterPresenter(RegisterModel model, UserProfileView view) {
        this.model = model;
        this.view = view;
    }

    public void register(String username, String password, String mobile, String code) {
        LoginPresenter.requestUser(model.register(username, password, mobile, code), view);
    }

    /**
     * Asks the server to send a code to the mobile; only a refusal or a failure is shown.
     */
    public void sendVerificationCode(String mobile) {
        // No loading is shown and a success stays silent; the answer's data is not read.
        model.sendVerificationCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Unlike requestUser this goes by code: any non-zero code toasts msg.
                    if (response.getCode() != 0) {
                        ToastUtil.showSingleToast(response.getMsg());
                    }
                }, error -> ToastUtil.showSingleToast(error.getMessage()));
    }
}
