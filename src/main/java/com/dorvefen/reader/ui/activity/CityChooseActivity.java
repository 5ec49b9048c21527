/*
 * Walks the user through picking a province, then a city, then an area from the aggregate list
 * held by App. It posts the picks as a CityChooseEvent on EventBus and closes. One adapter is
 * reused for all three levels. Its city type tracks the current level, and each click either loads
 * the next level's children or ends the pick. The side letter bar jumps the list to the first
 * entry for a letter through the adapter's letter lookup.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.main.AggregateEntity;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.mvp.contract.CityChooseContract;
import com.dorvefen.reader.mvp.presenter.CityChoosePresenter;
import com.dorvefen.reader.ui.adapter.CityBeanAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.SideBar;

import org.greenrobot.eventbus.EventBus;

public class CityChooseActivity extends BaseMvpActivity<CityChoosePresenter> implements CityChooseContract.View {

    @BindView(R.id.rv_pick)
    RecyclerView rvPick;
    @BindView(R.id.side)
    SideBar side;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    /**
     * Level codes kept in the adapter's city type: 1 province, 2 city, 3 area.
     */
    private int type_province = 1;
    private int type_city = 2;
    private int type_area = 3;

    private LinearLayoutManager manager;
    private CityBeanAdapter mAdapter;

    /**
     * Hold the earlier picks so the final event can carry the whole path.
     */
    private AggregateEntity.Aggregate province;
    private AggregateEntity.Aggregate.City city;

    @Override
    protected CityChoosePresenter createPresenter() {
        return new CityChoosePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_citychoose;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("城市选择");
        mAdapter = new CityBeanAdapter(this);
    }

    @Override
    protected void initListener() {

        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                // -1 means no entry starts with that letter, and the list stays where it is.
                int position = mAdapter.getLetterPosition(letter);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                tvLetter.setVisibility(View.GONE);
            }
        });

        // The clicked object's type depends on the current level, so each branch casts it to that
        // level's class.
        mAdapter.setOnItemClickListener((object, position) -> {
            int type = mAdapter.getCityType();
            if (type == type_province){
                province = (AggregateEntity.Aggregate) object;
                mAdapter.setCityType(type_city);
                mAdapter.updateListViewCity(province.children);
            }else if (type == type_city){
                city = (AggregateEntity.Aggregate.City) object;
                mAdapter.setCityType(type_area);
                // A city without areas ends the pick here and posts a null area. Otherwise its
                // areas are shown.
                if (city.children != null && city.children.size() > 0){
                    mAdapter.updateListViewArea(city.children);
                }else {
                    //没有区
                    EventBus.getDefault().post(new CityChooseEvent(province,city,null));
                    finish();
                }

            }else {
                //区
                EventBus.getDefault().post(new CityChooseEvent(province, city, (AggregateEntity.Aggregate.City.Area)object));
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // Setup order: level set to province before its data loads, then the layout manager is
        // kept in manager for the letter-bar scrolling.
        mAdapter.setCityType(type_province);
        mAdapter.updateListViewProvince(App.getListAggregateEntity());
        manager = new LinearLayoutManager(this);
        rvPick.setLayoutManager(manager);
        rvPick.setAdapter(mAdapter);
        // Appends "#" at the end of the side bar's current indexes.
        side.addIndex("#", side.indexes.size());

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

}
