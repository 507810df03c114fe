/*
 * Shows the stored user's name and offers logout, which clears UserInfoStore and closes the
 * screen.
 */
package com.welbelio.oklcs.mvp.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.ActivityUserInfoBinding;

import com.welbelio.oklcs.bean.UserInfoBean;
import com.welbelio.oklcs.util.UserInfoStore;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

/**
 * @Description: 个人信息（展示）
 */
public class UserInfoActivity extends BaseMvpActivity {

    private ActivityUserInfoBinding binding;
    private UserInfoBean userInfo;

    @Override
    protected View createContentView() {
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read once when data is set up; later changes to the store do not update this screen.
        userInfo = UserInfoStore.getInstance().getUserInfo();
    }

    @Override
    protected void initListener() {
        binding.goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before finish, so the next screen reads an empty store; unlike login, no
                // event is posted here.
                UserInfoStore.getInstance().clearUserInfo();
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // With no stored user, the name view keeps its layout text.
        if (userInfo != null)
            binding.userNameText.setText(userInfo.getUsername());
    }

    @Override
    public void initPresenter() {

    }
}
