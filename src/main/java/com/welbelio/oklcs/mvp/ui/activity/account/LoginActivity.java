/*
 * Login screen that collects an account name and password, enables the login button only while
 * both fields have text, and sends them to a LoginPresenter created in initPresenter. Submitting
 * requires the agreement checkbox to be ticked; otherwise a toast is shown and nothing is sent.
 * The user bean comes back through showUserInfo, which stores it and posts an updateUserInfo
 * event. Other clicks close the screen, open an agreement page in OkWebViewActivity, or start
 * RegisterActivity.
 */
package com.welbelio.oklcs.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.mvp.view.UserProfileView;

import app.ui.binding.ActivityLoginBinding;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.bean.UserInfoBean;
import com.welbelio.oklcs.mvp.model.LoginModel;
import com.welbelio.oklcs.mvp.presenter.LoginPresenter;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;
import com.welbelio.oklcs.util.ToastUtil;
import com.welbelio.oklcs.util.UserInfoStore;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

import app.common.event.bus.EventFactory;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements UserProfileView {

    private ActivityLoginBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Several views share this activity as their click listener, so they all arrive in onClick
        // and are told apart by view id; an id with no case there is handled only by
        // super.onClick.
        binding.goBackButton.setOnClickListener(this);
        binding.passwordInput.getTvVerificationCode().setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
        binding.registerText.setOnClickListener(this);
        binding.toLoginText.setOnClickListener(this);
        binding.weChatLoginLayout.setOnClickListener(this);
        binding.qqLoginLayout.setOnClickListener(this);
        // The two watchers write accountText and passwordText, and each one checks both values, so
        // editing either field re-evaluates the login button.
        binding.accountInput.getEtInputContent().addTextChangedListener(accountWatcher);
        binding.passwordInput.getEtInputContent().addTextChangedListener(passwordWatcher);
        binding.agreement1Text.setOnClickListener(this);
        binding.agreement2Text.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Starts disabled to match the watchers' rule for two empty fields; it changes only once a
        // field is edited.
        binding.toLoginText.setEnabled(false);
        binding.receiveAgreementCheckBox.setChecked(false);
        // INVISIBLE hides the link but keeps its layout space.
        binding.forgetPasswordText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(new LoginModel(), this);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Stored before the event is posted, so a subscriber that reads UserInfoStore when the
        // event arrives finds the new bean.
        UserInfoStore.getInstance().saveUserInfo(userInfoBean);
        EventBus.getDefault().post(EventFactory.create("updateUserInfo", null));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibn_go_back:
                finish();
                break;
            case R.id.tv_to_login:
                // Consent is checked at click time, not in the watchers, so the button can be
                // enabled while the box is unticked.
                if (!binding.receiveAgreementCheckBox.isChecked()) {
                    ToastUtil.showSingleResToast(R.string.please_consent);
                    return;
                }
                attemptLogin();
                break;
            case R.id.tv_receive_agreement1: { // 服务协议
                Intent intent = new Intent(this, OkWebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("link", "http://docs.example/privacy");
                startActivity(intent);
                break;
            }
            case R.id.tv_receive_agreement2: { // 隐私协议
                Intent intent = new Intent(this, OkWebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("link", "http://docs.example/privacy");
                startActivity(intent);
                break;
            }
            case R.id.tv_register:
                // 账号密码注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * Sends the field texts as they are; the only emptiness gate in this class is the button state
     * set by the watchers.
     */
    private void attemptLogin() {
        String userNameText = String.valueOf(binding.accountInput.getEtInputContent().getText());
        String passwordText = String.valueOf(binding.passwordInput.getEtInputContent().getText());
        presenter.login(userNameText, passwordText);
    }

    /**
     * Latest account text seen by accountWatcher; it starts as an empty string so length() works
     * before any typing.
     */
    private CharSequence accountText = "";
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the new text passed in with the change; afterTextChanged reads its length.
            accountText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both lengths must be non-zero: account "a" with an empty password gives false and
            // disables the button, and typing "1" as the password then makes both lengths 1 and
            // enables it.
            if (accountText.length() > 0 && passwordText.length() > 0) {
                binding.toLoginText.setEnabled(true);
            } else {
                binding.toLoginText.setEnabled(false);
            }
        }
    };

    /**
     * Latest password text, written by passwordWatcher and also read by accountWatcher.
     */
    private CharSequence passwordText = "";
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            passwordText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (accountText.length() > 0 && passwordText.length() > 0) {
                binding.toLoginText.setEnabled(true);
            } else {
                binding.toLoginText.setEnabled(false);
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
