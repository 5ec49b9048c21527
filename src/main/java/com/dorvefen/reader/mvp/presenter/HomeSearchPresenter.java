/*
 * Backs the search screen from two sources: hotSearch and shopSearch fetch hot keywords and paged
 * shop results through HomeSearchModel, while the search history lives locally in
 * SearchRecordManager. Saving a keyword stores it with the current date string, and clearing
 * history deletes every record and then queries again so the view shows the emptied list.
 * longitude and latitue are public fields the caller sets before searching.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.data.local.entity.SearchRecord;
import com.dorvefen.reader.manager.SearchRecordManager;
import com.dorvefen.reader.mvp.contract.HomeSearchContract;
import com.dorvefen.reader.mvp.model.HomeSearchModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.DateUtils;

import java.util.List;

public class HomeSearchPresenter extends BasePresenter<HomeSearchContract.Model, HomeSearchContract.View> {
    public String longitude ="";
    public String latitue ="";
    private int pageNumber =1;
    private int pageSize =20;
    @Override
    protected HomeSearchContract.Model createModel() {
        return new HomeSearchModel();
    }
    /**
    *热词搜索
    */
    public void hotSearch() {
        getModel().hotSearch()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<String>>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<String>> result) {
                        if (result.getData() != null){
                            getView().showHotSearch(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * 添加搜索记录
     */
    public void saveSearchHistory(String keyWords){
        // Each call inserts a new record stamped with the current date string from DateUtils.
        SearchRecordManager.getInstance().insertRecord(new SearchRecord(keyWords, DateUtils.getCurDateStr()));
    }
    /**
     * 查询所有搜索记录
     */
    public void querySearchHistory(){
        // Passes the manager's descending record list straight to the view.
        getView().showSearchRecord(SearchRecordManager.getInstance().getDescRecordList());
    }
    /**
     * 清空搜索记录
     */
    public void clearSearchHistory(){
        SearchRecordManager.getInstance().deleteAllRecord();
        // Querying again after the delete refreshes the view from storage instead of clearing it
        // directly.
        querySearchHistory();
    }
    /**
     * 搜索结果
     */
    public void shopSearch(String search_val,boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // Sends the stored coordinates with the keyword, e.g. the second page of a search asks for
        // page "2" of 20.
        getModel().shopSearch(longitude,latitue,search_val,String.valueOf(pageNumber),String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HomeIndexBean.ShopListBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeIndexBean.ShopListBean> result) {
                        if (result.getData() != null){
                            getView().showSearchResult(result.getData(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // The extra pageNumber > 1 guard keeps the counter from dropping below 1
                        // when a load-more fails.
                        if (!isRefresh && pageNumber > 1) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
}
