/*
 * Pages through a list requested by type_id, 20 items per page. The page number is kept here
 * between calls, and each page goes to the view together with its refresh flag.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.HisRedBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopHisRedContract;
import com.dorvefen.reader.mvp.model.answer.ShopHisRedModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopHisRedPresenter extends BasePresenter<ShopHisRedModel, ShopHisRedContract.View> {
    @Override
    protected ShopHisRedModel createModel() {
        return new ShopHisRedModel();
    }

    /**
     * Sent with every page request; it stays "1" unless the caller changes it, and appending an
     * empty string leaves it unchanged.
     */
    public String type_id = "1";


    private int pageNumber = 1;
    private int pageSize = 20;


    /**
     * Same paging rule as the coupon list: refresh means page 1, anything else increments first,
     * and a failed load-more steps back.
     */
    public void getHisRedList(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        getModel().getShop_list(UserPrefManager.getToken(), type_id + "", pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<HisRedBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HisRedBean> data) {
                        if (data.getData() != null) {
                            getView().showDate(data.getData(), refresh);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        // For example, after a refresh (page 1) a load-more asks for page 2; if
                        // that fails the page drops back to 1, so the next load-more asks for page
                        // 2 again.
                        if (!refresh) {
                            pageNumber--;
                        }
                        getView().showError(msg);
                    }
                });
    }
}
