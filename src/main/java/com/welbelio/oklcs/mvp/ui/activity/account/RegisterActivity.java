/*
 * Registration screen that sends a user name, password, mobile number and SMS code to a
 * RegisterPresenter. The register button is enabled only while the code field has text; on click,
 * the agreement checkbox must be ticked and all four fields non-empty before presenter.register
 * runs. The code button validates the mobile number, asks the presenter to send a code and starts
 * a VerificationCodeTimer on itself. A returned user bean is stored and announced with an
 * updateUserInfo event, as on the login screen.
 */
package com.welbelio.oklcs.mvp.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.mvp.view.UserProfileView;

import app.ui.binding.ActivityRegisterBinding;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.bean.UserInfoBean;
import com.welbelio.oklcs.mvp.model.RegisterModel;
import com.welbelio.oklcs.mvp.presenter.RegisterPresenter;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;
import com.welbelio.oklcs.util.ToastUtil;
import com.welbelio.oklcs.util.UserInfoStore;
import com.welbelio.oklcs.util.VerificationCodeTimer;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;

import app.common.util.text.RefreshUtil;

import app.common.event.bus.EventFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 注册登录
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements UserProfileView {

    private ActivityRegisterBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        binding.goBackButton.setOnClickListener(this);
        // This button gets its own listener instead of the activity, so its clicks never reach the
        // onClick switch.
        binding.codeInput.getTvVerificationCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerificationCode();
            }
        });
        binding.codeInput.getEtInputContent().addTextChangedListener(codeWatcher);
        binding.toRegisterText.setOnClickListener(this);
        binding.toLoginText.setOnClickListener(this);
        binding.agreement1Text.setOnClickListener(this);
        binding.agreement2Text.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Starts disabled because the code field starts empty; codeWatcher changes it afterwards.
        binding.toRegisterText.setEnabled(false);
        binding.receiveAgreementCheckBox.setChecked(false);
    }

    @Override
    public void initPresenter() {
        presenter = new RegisterPresenter(new RegisterModel(), this);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Stored before the event is posted, so a subscriber that reads UserInfoStore when the
        // event arrives sees the new bean.
        UserInfoStore.getInstance().saveUserInfo(userInfoBean);
        // 获取到用户信息后发事件通知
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
            // Both ids fall through to finish, so the login link closes this screen instead of
            // starting a login activity.
            case R.id.ibn_go_back:
            case R.id.tv_to_login:
                finish();
                break;
            case R.id.tv_to_register:
                // Without consent no register request is sent, as on the login screen.
                if (!binding.receiveAgreementCheckBox.isChecked()) {
                    ToastUtil.showSingleResToast(R.string.please_consent);
                    return;
                }
                attemptRegister();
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
        }
    }

    private void attemptRegister() {
        String userNameText = String.valueOf(binding.accountInput.getEtInputContent().getText());
        String passwordText = String.valueOf(binding.passwordInput.getEtInputContent().getText());
        String phoneText = String.valueOf(binding.mobileInput.getEtInputContent().getText());
        String codeText = String.valueOf(binding.codeInput.getEtInputContent().getText());
        // Needed because the button state tracks only the code field: code "1234" with an empty
        // password passes the watcher but stops here with a toast.
        if (RefreshUtil.isAnyEmpty(userNameText, passwordText, phoneText, codeText)) {
            ToastUtil.showSingleResToast(R.string.improve_register_information);
            return;
        }
        presenter.register(userNameText, passwordText, phoneText, codeText);
    }

    private CharSequence codeFieldText = "";
    /**
     * Watches only the code field; the account, password and mobile fields are checked at submit
     * time instead.
     */
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            codeFieldText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty code enables the button; deleting back to zero characters disables it
            // again.
            if (codeFieldText.length() > 0) {
                binding.toRegisterText.setEnabled(true);
            } else {
                binding.toRegisterText.setEnabled(false);
            }
        }
    };


    /**
     * Checks run in order: an empty number gets the input_mobile toast, a non-empty one that fails
     * isMobile gets input_correct_mobile, and only a number passing both triggers the send and the
     * timer.
     */
    private void requestVerificationCode() {
        String phoneText = String.valueOf(binding.mobileInput.getEtInputContent().getText());
        if (RefreshUtil.isEmpty(phoneText)) {
            ToastUtil.showSingleResToast(R.string.input_mobile);
        } else if (!RefreshUtil.isMobile(phoneText)) {
            ToastUtil.showSingleResToast(R.string.input_correct_mobile);
        } else {
            presenter.sendVerificationCode(phoneText);
            // A timer is built around the code button each time a send is requested; no reference
            // to it is kept here.
            new VerificationCodeTimer(binding.codeInput.getTvVerificationCode());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
