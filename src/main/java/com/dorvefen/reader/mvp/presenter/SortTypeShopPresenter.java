/*
 * Lists shops page by page, filtered by category, tag, search text and a sort choice, and builds
 * the fixed sort menu. The public filter strings and sort_type are read when each request is made,
 * and every reply sends the category list and the shop rows to the view. getAllFiltrate fills
 * allmenuData once and reSetFiltrate marks its entries against sort_type; both return that same
 * list. homeIndex takes one location fix and stores it in positionEntity.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.main.home.ShopResListBean;
import com.dorvefen.reader.data.entity.main.home.SortTypeEntity;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.SortTypeShopContract;
import com.dorvefen.reader.mvp.model.SortTypeShopModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SortTypeShopPresenter extends BasePresenter<SortTypeShopContract.Model, SortTypeShopContract.View> {

    public LocationTask locationTask;
    public PositionEntity positionEntity;// 定位实体类

    public String cat_id = "", longitude = "", latitue = "", tag_id = "", search_val = "";
    /**
     * Sent as a string by shopList and compared with each menu entry's sort id by reSetFiltrate.
     * The default of 1 matches the first menu entry.
     */
    public int sort_type = 1;//排序方式，对应筛选项的 sort_id

    // 加载更多的页数
    private int pageNumber = 1;
    // 每页加载的条数
    private int pageSize = 20;
    /**
     * Shared by getAllFiltrate and reSetFiltrate, which both return this list object itself.
     */
    List<SortTypeEntity> allmenuData = new ArrayList<>();


    /**
     * 第一次加载定位，获取经纬度
     */
    public void homeIndex(Context mContext) {
        if (locationTask == null) {
            locationTask = LocationTask.getInstance(mContext);
        }
        locationTask.startSingleLocate();
        // Only positionEntity is set here; this listener does not fill the longitude and latitue
        // strings that shopList sends.
        locationTask.setOnLocationGetListener(positionEntity -> {
            this.positionEntity = positionEntity;

        });

    }

    /**
     * 获取全部筛选内容
     */
    public List<SortTypeEntity> getAllFiltrate() {
        // The size check makes repeat calls return the same five entries, sort ids 1 to 5 in
        // order, instead of adding them again.
        if (allmenuData.size() == 0) {
            allmenuData.add(new SortTypeEntity("综合排序", 1, false));
            allmenuData.add(new SortTypeEntity("评分最高", 2, false));
            allmenuData.add(new SortTypeEntity("配送最快", 3, false));
            allmenuData.add(new SortTypeEntity("人均高到低", 4, false));
            allmenuData.add(new SortTypeEntity("人均低到高", 5, false));

        }

        return allmenuData;
    }

    /**
     * 列表选中动作
     */
    public List<SortTypeEntity> reSetFiltrate() {
        // Only entries whose id equals sort_type are chosen. With sort_type 3 the third entry
        // becomes true and the other four false, and a value outside 1 to 5 leaves all five false.
        // Before getAllFiltrate has run, the list is empty and an empty list comes back.
        for (SortTypeEntity sortTypeEntity : allmenuData) {
            if (sortTypeEntity.getSort_id() == sort_type) {
                sortTypeEntity.setChoose(true);
            } else {
                sortTypeEntity.setChoose(false);
            }
        }

        return allmenuData;
    }

    @Override
    protected SortTypeShopContract.Model createModel() {
        return new SortTypeShopModel();
    }


    /**
     * 获取全部商家
     */
    public void shopList(boolean isPull) {
        // A pull restarts at page 1, otherwise the next page is loaded. For example, after pages 1
        // and 2 a load-more requests 3 with 20 items per page. The page number goes back down if a
        // load-more request fails, so a retry asks for the same page.
        if (isPull) {
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        getModel().shopList(longitude, latitue, cat_id, String.valueOf(sort_type), tag_id, search_val, String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopResListBean>(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult<ShopResListBean> result) {
                        if (result.getData() != null) {
                            ShopResListBean shopResListBean = result.getData();
                            // The category list goes to the view on every reply, load-more pages
                            // included, before the rows and isPull.
                            getView().showCatList(shopResListBean.getCat_list());
                            getView().showShopList(shopResListBean.getShop_list().getRows(), isPull);

                        }

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        if (!isPull) {
                            pageNumber = pageNumber - 1;
                        }
                        getView().showError(errMsg);
                    }
                });
    }

}
