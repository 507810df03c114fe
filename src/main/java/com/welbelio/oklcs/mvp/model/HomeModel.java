/*
 * Asks the API for the home stories; nothing is sent until the observable is subscribed.
 */
package com.welbelio.oklcs.mvp.model;

import app.net.ApiManager;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.StoriesBean;

import io.reactivex.Observable;

public class HomeModel {

    public Observable<BaseBean<StoriesBean>> loadStories() {
        return ApiManager.getInstance().getStories();
    }
}
