package app.mvp.view;

import android.app.Activity;

/**
 * The personal page as PersonalPresenter sees it: the activity it opens screens from.
 */
public interface ActivityLoadingView {

    Activity getActivity();

    void dismissLoading();
}
