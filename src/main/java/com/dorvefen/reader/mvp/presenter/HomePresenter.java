/*
 * Builds the home feed: homeIndex makes sure a location is known, then getHomeIndexBean sends
 * position, sort order, tag filter, page and token to HomeModel and spreads the single response
 * over the view's banner, menu, choice, shop-list, message-count and coupon sections. A refresh
 * with no position yet starts a one-shot locate and requests only from its listener; later
 * refreshes reuse the kept position. The sort menu is one list built on first use and shared by
 * getAllFiltrate and reSetFiltrate, whose choose flags follow sort_type. Paging resets on refresh,
 * advances on load-more and steps back after a failed load-more.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.entity.main.home.SortTypeEntity;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.HomeContract;
import com.dorvefen.reader.mvp.model.HomeModel;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Obtained from LocationTask.getInstance on the first homeIndex call and reused afterwards.
     */
    public LocationTask locationTask;
    /**
     * Last known position, set by the locate listener or by the caller, and read by every home
     * request.
     */
    public PositionEntity positionEntity;
    private int pageNumber =1;
    private int pageSize =20;
    /**
     * Replaced only by a response that has choice entries, so it keeps the earlier list when a
     * later response has none.
     */
    public List<HomeIndexBean.ChoiceBean> choiceBeans;
    public int sort_type =1;//1：综合排序 2：评分最高 3: 配送最快 4：人均高到低 5：人均低到高
    public String tag_id ="";
    /**
     * Menu entries created once by getAllFiltrate, so every caller gets the same objects, which
     * reSetFiltrate then changes in place.
     */
    List<SortTypeEntity> allmenuData = new ArrayList<>();
    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }
    public List<SortTypeEntity> getAllFiltrate() {
        // Fills the list only while it is empty, so repeated calls add no duplicates; each entry
        // starts unchosen.
        if (allmenuData.size() == 0){
            allmenuData.add(new SortTypeEntity("综合排序", 1, false));
            allmenuData.add(new SortTypeEntity("评分最高", 2, false));
            allmenuData.add(new SortTypeEntity("配送最快", 3, false));
            allmenuData.add(new SortTypeEntity("人均高到低", 4, false));
            allmenuData.add(new SortTypeEntity("人均低到高", 5, false));
        }
        return allmenuData;
    }
    public List<SortTypeEntity> reSetFiltrate() {
        // Marks the entry whose id equals sort_type and clears the rest, e.g. 3 chooses the third
        // entry; a sort_type outside 1 to 5 leaves none chosen, and before getAllFiltrate has run
        // the list is empty.
        for (SortTypeEntity item : allmenuData) {
            if (item.getSort_id() == sort_type){
                item.setChoose(true);
            }else {
                item.setChoose(false);
            }
        }
        return allmenuData;
    }
    public void homeIndex(Context context, boolean isRefresh) {
        // The LocationTask instance is fetched lazily, so the context is only used on the first
        // call.
        if (locationTask == null){
            locationTask = LocationTask.getInstance(context);
        }
        if (isRefresh) {
            pageNumber = 1;
            // With no position yet, the request waits for the locate result instead of being sent
            // now.
            if (positionEntity == null){
                locationTask.startSingleLocate();
                // The listener requests only when the entity it receives is not null, so a null
                // result sends nothing and shows no address.
                locationTask.setOnLocationGetListener(entity -> {
                    positionEntity = entity;
                    if (positionEntity != null){
                        getHomeIndexBean(isRefresh);
                        //显示定位的地址
                        getView().showLocationAddress(positionEntity.poiName);
                    }
                });
            }else {
                getHomeIndexBean(isRefresh);
                //显示定位的地址
                getView().showLocationAddress(positionEntity.poiName);
            }
        } else {
            // Load-more needs a position that is already known; it never starts a locate.
            pageNumber++;
            if (positionEntity != null){
                getHomeIndexBean(isRefresh);
            }
        }
    }

    public void getHomeIndexBean(boolean isRefresh) {
        // The position is saved as JSON through AppPreManager before each request, so the stored
        // location follows the latest one used.
        if (positionEntity != null){
            //保存当前的位置
            AppPreManager.setSaveLocationData(GsonUtils.getInstant().toJson(positionEntity));
        }
        // Page and size go out with the sort, tag and token, e.g. the third page sends "3" and
        // "20".
        getModel().homeIndex(String.valueOf(positionEntity.longitude),String.valueOf(positionEntity.latitue)
                ,String.valueOf(sort_type),tag_id
                ,String.valueOf(pageNumber),String.valueOf(pageSize),UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HomeIndexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeIndexBean> result) {
                        // The content state is shown before any data check, so a response without
                        // data still switches the view to content.
                        getView().showSuccessContent();
                        if (result.getData() != null){
                            HomeIndexBean homeIndexBean = result.getData();
                            // Each optional section is updated only when its list is non-empty, so
                            // an empty section in a response leaves that part of the view
                            // untouched.
                            if (homeIndexBean.getBanner() != null && homeIndexBean.getBanner().size()>0)
                                getView().showBannerList(homeIndexBean.getBanner());
                            if (homeIndexBean.getShop_cat() != null && homeIndexBean.getShop_cat().size()>0){
                                List<HomeIndexBean.ShopCatBean> shopCatBeans = homeIndexBean.getShop_cat();
                                // Splits the categories into groups of ten for the menu, e.g. 23
                                // items become groups of 10, 10 and 3.
                                List<List<HomeIndexBean.ShopCatBean>> list = new ArrayList<>();
                                List<HomeIndexBean.ShopCatBean> listadd = null;
                                for (int i =0; i<shopCatBeans.size(); i++) {
                                    if (listadd == null){
                                        listadd = new ArrayList<>();
                                    }
                                    HomeIndexBean.ShopCatBean  shopType = shopCatBeans.get(i);
                                    listadd.add(shopType);
                                    // A group is closed as soon as it holds ten; otherwise the
                                    // last item closes the shorter remainder, so no group is empty
                                    // and an exact multiple of ten leaves no trailing group.
                                    if (listadd.size() == 10){
                                        list.add(listadd);
                                        listadd = null;
                                    }else if (i == shopCatBeans.size()-1){
                                        list.add(listadd);
                                        listadd = null;
                                    }
                                }
                                getView().showMenuList(list);
                            }
                            if (homeIndexBean.getChoice() != null && homeIndexBean.getChoice().size() >0){
                                choiceBeans = homeIndexBean.getChoice();
                                getView().showChoiceList(choiceBeans);
                            }
                            // Shop rows are forwarded on every response that has data, with
                            // isRefresh telling the view whether they are a first page.
                            getView().showShopList(homeIndexBean.getShop_list().getRows(),isRefresh);
                            getView().showMessageNum(homeIndexBean.getMsg_num());
                            if (homeIndexBean.getGrant_coupons() != null && homeIndexBean.getGrant_coupons().size()>0){
                                getView().showGrantCoupons(homeIndexBean.getGrant_coupons());
                            }
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // A failed load-more steps the counter back so the next load-more asks for
                        // the same page.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });

    }
}
