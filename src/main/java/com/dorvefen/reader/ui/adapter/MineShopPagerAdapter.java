/*
 * Supplies the two tabs of a tabbed pager, and the tab titles come from a fixed array.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvefen.reader.ui.fragment.mine.shop.MineShopFlowFragment;
import com.dorvefen.reader.ui.fragment.mine.shop.MineShopReqFragment;

/**
 * The two tabs of the shop-entry screen: how to apply (flow) and what a shop needs (requirements).
 */
public class MineShopPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, so adding a tab means adding a title here and a branch in
     * getItem.
     */
    private final String[] titles = new String[]{"入驻流程", "入驻要求"};

    public MineShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the requirements fragment.
        return position == 0 ? MineShopFlowFragment.getInstance() : MineShopReqFragment.getInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at each index labels the tab at that position.
        return titles[position];
    }
}
