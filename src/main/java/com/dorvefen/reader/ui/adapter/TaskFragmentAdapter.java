/*
 * Feeds a caller-supplied, ordered list of fragments to a ViewPager, one page per fragment.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the question picker (SelectQuestionActivity): one fragment a page, in the order given.
 */
public class TaskFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> datas = new ArrayList<>();

    public TaskFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDatas(ArrayList<Fragment> datas) {
        // A null list becomes empty, so getCount and getItem never see null.
        this.datas = datas == null ? new ArrayList<>() : datas;
        // FragmentPagerAdapter calls getItem only for positions it has not added yet, so pages
        // already created keep their fragment after this.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }
}
