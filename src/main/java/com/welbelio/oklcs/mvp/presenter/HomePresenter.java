/*
 * Loads the home stories through HomeModel on an IO thread and passes the outcome to StoriesView
 * on the main thread.
 */
package com.welbelio.oklcs.mvp.presenter;

import app.mvp.view.StoriesView;

import com.welbelio.oklcs.mvp.model.HomeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter {

    private final HomeModel model;
    private final StoriesView view;

    public HomePresenter(HomeModel model, StoriesView view) {
        this.model = model;
        this.view = view;
    }

    /**
     * An answer without stories reaches the view as null; a failed request as onLoadError.
     */
    public void loadStories() {
        // subscribeOn keeps the request off the main thread; observeOn brings both callbacks back
        // to it, where the view may touch its widgets.
        model.loadStories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.showStories(response.getData() != null ? response : null),
                        error -> view.onLoadError());
    }
}
