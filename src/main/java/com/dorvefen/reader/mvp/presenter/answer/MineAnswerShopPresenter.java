/*
 * Loads a paged list whose only inputs are the token, the page and the size, and gives each page
 * to the view along with the refresh flag. The page number is kept between calls, reset by a
 * refresh and stepped back after a failed load-more.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsShopBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerShopContract;
import com.dorvefen.reader.mvp.model.answer.MineAnswerShopModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MineAnswerShopPresenter extends BasePresenter<MineAnswerShopContract.Model, MineAnswerShopContract.View> {
    /**
     * Every call changes this counter at once, before its reply arrives, and a failed load-more
     * moves it back afterwards.
     */
    private int pageNumber = 1;
    private int pageSize = 20;


    @Override
    protected MineAnswerShopContract.Model createModel() {
        return new MineAnswerShopModel();
    }


    public void getAnswerShop(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        getModel().getAnswerShop(UserPrefManager.getToken(), pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineAnsShopBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineAnsShopBean> result) {
                        if (result.getData() != null) {
                            // The same flag that chose the page is passed on, so the view learns
                            // whether this reply answers a refresh starting at page 1.
                            getView().showDate(result.getData(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
            }
        });
    }



}
