/*
 * Supplies the two main pages to a view pager, a home page and a personal page, with titles taken
 * from TITLES.
 */
package com.welbelio.oklcs.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.fragment.HomeFragment;
import app.ui.fragment.PersonalFragment;

/**
 * @Description: 主页适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Its length sets getCount, and its order must match the switch in getItem: index 0 titles the
     * HomeFragment page and index 1 the PersonalFragment page.
     */
    private static final String[] TITLES = { "阅读", "个人" };

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, and
        // each call builds a new one.
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new PersonalFragment();
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
