/*
 * Supplies the main screen's pager fragments and their tab views. The tab set is chosen once, in
 * the constructor, from the stored user's business flag: four tabs for a business user, three
 * otherwise. getCount follows the titles array. getItem builds the fragment for a position through
 * the matching factory and keeps it in a soft-reference cache. getItemTab builds a tab view from
 * the same index in titles and drawables.
 */
package com.dorvefen.reader.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvefen.reader.R;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.ui.fragment.answer.home.HomeAnswerFragment;
import com.dorvefen.reader.ui.fragment.answer.home.MinesFragment;
import com.dorvefen.reader.ui.fragment.answer.home.ShopFragment;
import com.dorvefen.reader.widget.MainTabItem;
import com.galsatra.baselibs.utils.DisplayUtils;

import java.lang.ref.SoftReference;

@SuppressLint("WrongConstant")
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragments are kept by position and held softly, so one can be collected under memory
     * pressure and then rebuilt by getItem.
     */
    private SparseArray<SoftReference<Fragment>> viewCache = new SparseArray<>();
    private int[] drawables = null;
    /**
     * Titles and drawables are index-aligned and of equal length in both branches, and
     * titles.length is the page count.
     */
    private String[] titles = null;
    /**
     * This is fixed at construction, so a change to the user's business status only takes effect
     * in a new adapter.
     */
    private boolean isBusiness =false;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        initData();
    }

    private void initData() {
        // Only getIsBusiness() == 1 counts as business; any other value gives the three-tab set.
        isBusiness= UserPrefManager.getUserInfo().getIsBusiness()==1 ? true : false;
        if (isBusiness){
            drawables = new int[] { R.drawable.main_tab_home_selector,   R.drawable.main_tab_order_selector,
                    R.drawable.main_tab_shop_selector, R.drawable.main_tab_mine_selector };
            titles = new String[] { "答题", "附近", "商家", "我的" };
        }else {
            drawables = new int[] { R.drawable.main_tab_home_selector,   R.drawable.main_tab_order_selector,
                     R.drawable.main_tab_mine_selector };
            titles = new String[] { "答题", "附近",  "我的" };
        }

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // FragmentPagerAdapter detaches the fragment here rather than removing it, so it stays in
        // the FragmentManager.
        super.destroyItem(container, position, object);
    }

    /**
     * Positions 0 to 2 each create a fragment, one for each of the three tabs.
     */
    private Fragment getViewByType(int type) {
        BaseFragment fragment = null;
        switch (type) {
            case 0:
                fragment = new HomeAnswerFragment();
                break;
            case 1:
                fragment = new MinesFragment();
                break;
            case 2:
                fragment = new MinesFragment();
                break;
            default:

        }
        return fragment;
    }
    /**
     * Positions 0–3 are covered, one for each of the four tabs. The labels place "商家"
     * third, but the fragment at position 1 is MinesFragment.
     */
    private Fragment getViewByTypeBusiness(int type) {
        BaseFragment fragment = null;
        switch (type) {
            case 0:
                fragment = new HomeAnswerFragment();
                break;
            case 1:
                fragment = new MinesFragment();
                break;
            case 2:
                fragment = new ShopFragment();
                break;
            case 3:
                fragment = new MinesFragment();
                break;
            default:

        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The cache is checked first; a fragment is built only when none was stored or its soft
        // reference was cleared.
        SoftReference<Fragment> viewWeakReference = viewCache.get(position);
        Fragment view = null;
        if (viewWeakReference != null && viewWeakReference.get() != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {
            // Positions stay within the chosen factory's cases because getCount is titles.length:
            // 0 to 2, or 0 to 3 for business users.
            if (isBusiness)
                  view = getViewByTypeBusiness(position);
            else
                  view = getViewByType(position);
            viewCache.put(position, new SoftReference<Fragment>(view));
        }
        return view;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public int getItemPosition(Object object) {
          // The default result is POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages
          // in place.
          return super.getItemPosition(object);
    }

    public View getItemTab(Context context, int position) {
        MainTabItem tabItem = new MainTabItem(context);
        tabItem.setOrientation(LinearLayout.VERTICAL);
        tabItem.setText(titles[position]);
        tabItem.setIcon(drawables[position]);
        // The icon is 20dp square, converted to pixels for the given context's density.
        tabItem.setIcoSize(DisplayUtils.dip2px(context, 20), DisplayUtils.dip2px(context, 20));
        tabItem.setTextSize(12);
        return tabItem;
    }

}
