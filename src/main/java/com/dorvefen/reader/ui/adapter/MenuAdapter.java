/*
 * Shows a caller-built list of page views in a ViewPager. Each view serves as its own page key:
 * instantiateItem attaches it and returns it, and destroyItem detaches it.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over ready-made page views, one page per view (the grid pages of the home and
 * answer menus).
 */
public class MenuAdapter extends PagerAdapter {

    private List<View> viewList;

    public MenuAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A page view can have only one parent, so it is detached from any earlier container.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in viewList, so instantiateItem can attach it again when the page comes
        // back.
        container.removeView((View) object);
    }
}
