/*
 * Runs the personal page. It shows the cache size, sends taps on its items to the presenter or to
 * activities, and turns the user items into a login prompt when UserInfoStore holds no user.
 * initListener registers the fragment with EventBus and onDestroyView unregisters it. In between,
 * an "updateUserInfo" event refreshes the nickname shown from the stored user. dismissLoading
 * serves as that refresh, both for the event and for a tap on the login group.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.event.bus.EventFactory;
import app.ui.binding.PersonalFragmentBinding;
import app.mvp.view.ActivityLoadingView;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.bean.UserInfoBean;
import com.welbelio.oklcs.mvp.model.PersonalModel;
import com.welbelio.oklcs.mvp.presenter.PersonalPresenter;
import com.welbelio.oklcs.mvp.ui.activity.AboutOkActivity;
import com.welbelio.oklcs.util.CacheUtil;
import com.welbelio.oklcs.util.ToastUtil;
import com.welbelio.oklcs.util.UserInfoStore;
import com.genialsir.projectplanner.mvp.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements ActivityLoadingView {

    /**
     * Package-private; set in createView and read by every other method, so nothing here works
     * before createView.
     */
    PersonalFragmentBinding binding;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = PersonalFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any failure while measuring the cache is printed, and the item keeps its description
        // from the layout.
        try {
            String cacheSize = CacheUtil.getTotalCacheSize(context);
            binding.clearCacheItem.setMineDesc(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void createPresenter() {
        this.presenter = new PersonalPresenter(new PersonalModel(), this);
    }

    @Override
    protected void initListener() {
        // Every item sends taps to this fragment's onClick. mallItem and settingItem have no case
        // there, so they reach only super.onClick.
        binding.loginGroup.setOnClickListener(this);
        binding.llDailySign.setOnClickListener(this);
        binding.infoItem.setOnClickListener(this);
        binding.signInItem.setOnClickListener(this);
        binding.mallItem.setOnClickListener(this);
        binding.settingItem.setOnClickListener(this);
        binding.clearCacheItem.setOnClickListener(this);
        binding.aboutUsItem.setOnClickListener(this);
        // Hears "updateUserInfo" from login and register while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no later event can write into a binding
        // whose views are gone. Without it, the next initListener would register this fragment a
        // second time, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(EventFactory.Event event) {
        // The literal comes first, so an event with a null name gives false instead of throwing.
        if ("updateUserInfo".equals(event.name)) {
            dismissLoading();
        }
    }

    @Override
    public void dismissLoading() {
        // Needs a stored user: getUsername on a null result throws NullPointerException. The
        // onClick paths check for a user first, but the event path does not.
        UserInfoBean userInfoBean = UserInfoStore.getInstance().getUserInfo();
        binding.nickname.setText(userInfoBean.getUsername());
        binding.userTitle.setText("");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Four of these cases need a stored user, and without one they open login and return. For
        // example, tapping daily sign while logged out opens login instead of sign-in.
        switch (view.getId()){
            case R.id.rl_login_group:
                if (UserInfoStore.getInstance().getUserInfo() == null) {
                    presenter.openLogin();
                    return;
                }
                dismissLoading();
                break;
            case R.id.ll_daily_sign:
                if (UserInfoStore.getInstance().getUserInfo() == null) {
                    presenter.openLogin();
                    return;
                }
                presenter.openSignIn();
                break;
            // Opens without a login check.
            case R.id.miv_about_us:
                startActivity(new Intent(context, AboutOkActivity.class));
                break;
            case R.id.miv_clear_cache:
                CacheUtil.clearAllCache(context);
                // Writes "0KB" directly instead of measuring the cache again after clearing it.
                binding.clearCacheItem.setMineDesc("0KB");
                ToastUtil.showSingleToast("清理完毕");
                break;
            case R.id.miv_info:
                if (UserInfoStore.getInstance().getUserInfo() == null) {
                    presenter.openLogin();
                    return;
                }
                presenter.openUserInfo();
                break;
            case R.id.miv_sign_in:
                if (UserInfoStore.getInstance().getUserInfo() == null) {
                    presenter.openLogin();
                    return;
                }
                presenter.openSignIn();
                break;
            default:
        }

    }
    /**
     * Empty, so a retry does nothing on this page.
     */
    @Override
    protected void onRetry() {

    }



}
