/*
 * Logs in through LoginModel and reports the result to UserProfileView. The static requestUser
 * holds the steps that RegisterPresenter also uses: show loading, run the request off the main
 * thread, then hide loading and either hand over the user or toast a message.
 */
package com.welbelio.oklcs.mvp.presenter;

import app.mvp.view.UserProfileView;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.UserInfoBean;
import com.welbelio.oklcs.mvp.model.LoginModel;
import com.welbelio.oklcs.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter {

    private final LoginModel model;
    private final UserProfileView view;

    public LoginPresenter(LoginModel model, UserProfileView view) {
        this.model = model;
        this.view = view;
    }

    public void login(String username, String password) {
        requestUser(model.login(username, password), view);
    }

    /**
     * Hands the user the server returns to the view; a refusal shows the server's reason, a failed
     * request its error.
     */
    static void requestUser(Observable<BaseBean<UserInfoBean>> request, UserProfileView view) {
        // Called on the caller's thread before subscribing, so the loader is up before any answer
        // can arrive.
        view.showLoading();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideLoading();
                    // The check is on data, not code: an answer with code 0 but null data still
                    // toasts msg.
                    if (response.getData() != null) {
                        view.showUserInfo(response.getData());
                    } else {
                        ToastUtil.showSingleToast(response.getMsg());
                    }
                }, error -> {
                    view.hideLoading();
                    ToastUtil.showSingleToast(error.getMessage());
                });
    }
}
