/*
 * Hosts a two-page ViewPager kept in step with a bottom navigation bar, and needs a double back
 * press to close. initView builds the pager adapter, and initListener then attaches it and syncs
 * both ways: a page change checks the matching menu item, and a menu tap moves the pager, so menu
 * positions must line up with page positions. A phone-state permission is requested at start, but
 * both callbacks are empty, so the outcome changes nothing here.
 */
package com.welbelio.oklcs.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ActivityMainBinding;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.mvp.ui.adapter.MainPagerAdapter;
import com.welbelio.oklcs.util.PermissionRequester;
import com.welbelio.oklcs.util.ToastUtil;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class MainActivity extends BaseMvpActivity {

    private ActivityMainBinding binding;
    private MainPagerAdapter pagerAdapter;
    /**
     * Static, so the time of the last back press outlives this activity instance and carries over
     * to any later MainActivity.
     */
    private static long lastBackPressedTime = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        PermissionRequester.requestPermissions(new PermissionRequester.PermissionCallback() {
            @Override
            public void onAllPermissionsGranted() {
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        }, new RxPermissions(this), Manifest.permission.READ_PHONE_STATE);
    }


    @Override
    protected void initListener() {
        // pagerAdapter must already exist from initView; attaching null would leave the pager
        // without pages.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the page index as the menu index, so page 1 checks the second menu item.
                binding.bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> handleNavItem(item));

        resetTab();
    }

    @Override
    protected void initView() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    private void resetTab() {
        binding.viewPager.setCurrentItem(0);
        binding.bottomNavigationView.getMenu().getItem(0).setChecked(true);
    }

    private boolean handleNavItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_read:
                binding.viewPager.setCurrentItem(0);
                return true;
            case R.id.action_mine:
                binding.viewPager.setCurrentItem(1);
                return true;
        }
        // Unknown ids also return true, so any tapped item is still shown as selected even though
        // the page does not move.
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断按下的是否为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms stores that time and shows the hint; a second at 11500
            // ms is 1500 apart and closes the screen, while one at 12500 ms is 2500 apart, so the
            // hint shows again and the window restarts.
            if (currentTime - lastBackPressedTime < 2000) {
                // 如果两次按下的时间间隔小于2秒，则退出应用
                finish(); // 退出应用
            } else {
                // 否则显示提示
                lastBackPressedTime = currentTime;
                ToastUtil.showSingleToast("再按一次退出应用!");
            }
            return true; // 消费掉按键事件，阻止默认的返回操作
        } else {
            // 非返回键的事件交由父类处理
            return super.onKeyDown(keyCode, event);
        }
    }
}
