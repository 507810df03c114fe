/*
 * Forwards the register form and the code request to ApiManager; each returns an observable that
 * sends its request only on subscribe.
 */
package com.welbelio.oklcs.mvp.model;

import app.net.ApiManager;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.UserInfoBean;

import io.reactivex.Observable;

public class RegisterModel {

    public Observable<BaseBean<UserInfoBean>> register(String username, String password,
                                                       String mobile, String code) {
        // All four values go out as form fields, in this order.
        return ApiManager.getInstance().register(username, password, mobile, code);
    }

    /**
     * The server sends the code to the mobile by SMS.
     */
    public Observable<BaseBean<String>> sendVerificationCode(String mobile) {
        return ApiManager.getInstance().sendVerificationCode(mobile);
    }
}
