package app.mvp.view;

import android.app.Activity;

import com.welbelio.oklcs.bean.UserInfoBean;

/**
 * The login and register screens as their presenters see them: they get the user the server
 * returns.
 */
public interface UserProfileView {

    Activity getActivity();

    void showLoading();

    void hideLoading();

    void showUserInfo(UserInfoBean userInfoBean);
}
