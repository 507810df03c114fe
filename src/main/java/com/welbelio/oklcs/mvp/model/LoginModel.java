/*
 * Sends a login through ApiManager; the request goes out only when the returned observable is
 * subscribed.
 */
package com.welbelio.oklcs.mvp.model;

import app.net.ApiManager;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.UserInfoBean;

import io.reactivex.Observable;

public class LoginModel {

    public Observable<BaseBean<UserInfoBean>> login(String username, String password) {
        return ApiManager.getInstance().login(username, password);
    }
}
