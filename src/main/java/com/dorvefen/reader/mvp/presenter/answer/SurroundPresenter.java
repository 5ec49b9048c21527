/*
 * redShopList reads the saved position, maps the category id, requests one page from the model and
 * hands it to the view. redShopCat loads the categories. pageNumber holds the paging state: a
 * refresh resets it to 1, a load-more increments it, and a failed load-more rolls it back. The
 * sort menu is built lazily once, and its choose flags follow sort_type when reSetFiltrate runs.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.dorvefen.reader.data.entity.main.home.SortTypeEntity;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.mvp.contract.answer.SurroundContract;
import com.dorvefen.reader.mvp.model.answer.SurroundModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby answer shops around the saved position, by category (id, "0" or empty for all) and sort
 * (sort_type, sent as distance_by), paged; and the shop categories.
 */
public class SurroundPresenter extends BasePresenter<SurroundContract.Model, SurroundContract.View> {
    /**
     * These fields are public and read on every redShopList call, so a change takes effect on the
     * next request.
     */
    public String id = "";
    public int sort_type = 1;//1：距离最近 2：红包最多
    /**
     * Holds the page last requested and starts at 1.
     */
    private int pageNumber = 1;
    /**
     * Fixed at 20 and sent as a string.
     */
    private int pageSize = 20;
    /**
     * Built on the first getAllFiltrate call and then reused. The same list object is always
     * returned, so every caller shares its items and their choose flags.
     */
    private List<SortTypeEntity> allmenuData = new ArrayList<>();

    @Override
    protected SurroundContract.Model createModel() {
        return new SurroundModel();
    }

    public List<SortTypeEntity> getAllFiltrate() {
        // Fills the list only when it is empty, so repeated calls never add duplicates. It always
        // holds two entries, with sort ids 1 and 2.
        if (allmenuData.size() == 0) {
            allmenuData.add(new SortTypeEntity("距离最近", 1, false));
            allmenuData.add(new SortTypeEntity("红包最多", 2, false));
        }
        return allmenuData;
    }

    public List<SortTypeEntity> reSetFiltrate() {
        // Goes through getAllFiltrate so the menu exists even if it was never built. For example,
        // with sort_type 2 the first item becomes unchosen and the second chosen.
        for (SortTypeEntity item : getAllFiltrate()) {
            item.setChoose(item.getSort_id() == sort_type);
        }
        return allmenuData;
    }

    public void redShopList(boolean isRefresh) {
        // For example, after a refresh pageNumber is 1, and two load-mores then request pages 2
        // and 3.
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        PositionEntity entity = AppPreManager.getPostionEntityData();
        // When no position is saved, a fresh PositionEntity is used and its unset fields are sent,
        // so the call is never skipped.
        if (entity == null) {
            entity = new PositionEntity();
        }
        // A null id or "0" becomes an empty string, which means all categories. An id such as "5"
        // is sent as "5".
        String cat = id == null || "0".equals(id) ? "" : id;
        // Argument order is longitude, latitude, sort, category, page and page size, followed by
        // two empty strings.
        getModel().getShop_list(entity.longitude + "", entity.latitue + "", sort_type + "", cat, pageNumber + "", pageSize + "", "", "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SurroundBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<SurroundBean> result) {
                        // Null data skips the view callback, but pageNumber stays advanced.
                        if (result.getData() != null) {
                            getView().showDate(result.getData(), isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Undoes the increment on a failed load-more. For example, if page 3
                        // fails, pageNumber goes back to 2, so the next load-more asks for 3
                        // again. A failed refresh leaves pageNumber at 1.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }

    public void redShopCat() {
        getModel().shop_cat()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCatsBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCatsBean> result) {
                        // Null data means the view is not called and no error is shown.
                        if (result.getData() != null) {
                            getView().shop_catList(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
