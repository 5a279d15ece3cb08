/*
 * Serves the home pages from a list it keeps by reference, not a copy: getItem returns the
 * Fragment at that index and getCount the list's size. The list must therefore hold one fragment
 * for each column before the pager asks for pages.
 */
package com.lanrario.news.ui.act.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页栏目页面适配器，页面列表由 HomeActivity 填充
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
