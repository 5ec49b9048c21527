/*
 * Holds the two pages of the confirm-order pager and makes each page's fragment at most once,
 * keeping it in an array sized by the count the caller passes.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvefen.reader.ui.fragment.ConfirmShopGetFragment;
import com.dorvefen.reader.ui.fragment.ConfirmTakeOutFragment;

/**
 * The pages of ConfirmTakeFoodActivity: delivery (0) and pick-up or in-store (1). Each page is made
 * once, so getItem gives back the fragment the pager shows.
 */
public class ConfirmPagerAdapter extends FragmentPagerAdapter {

    /**
     * One slot per page, filled lazily by getItem; its length is the page count the pager sees.
     */
    private final Fragment[] pages;

    public ConfirmPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        pages = new Fragment[count];
    }

    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            // Position 0 gets ConfirmTakeOutFragment and every other position gets
            // ConfirmShopGetFragment.getInstance(), so a count above 2 repeats the second kind.
            pages[position] = position == 0 ? ConfirmTakeOutFragment.getInstance() : ConfirmShopGetFragment.getInstance();
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
