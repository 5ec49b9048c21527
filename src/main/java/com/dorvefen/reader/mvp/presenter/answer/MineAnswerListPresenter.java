/*
 * Pages through a list scoped by shop_id, sending the token, shop id, page and size. Each page
 * goes to the view with a flag saying whether it starts a fresh list. The page state is kept in
 * the presenter and rolled back when a load-more fails.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerListContract;
import com.dorvefen.reader.mvp.model.answer.MineAnswerListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MineAnswerListPresenter extends BasePresenter<MineAnswerListContract.Model, MineAnswerListContract.View> {
    private int pageNumber = 1;
    private int pageSize = 20;

    /**
     * Read on every page request, so set it before the first refresh.
     */
    public String shop_id = "";

    @Override
    protected MineAnswerListContract.Model createModel() {
        return new MineAnswerListModel();
    }


    /**
     * For example, after a refresh (page 1) two load-mores request pages 2 and 3. If page 3 fails,
     * the counter returns to 2, so the next load-more asks for page 3 again.
     */
    public void getAnswerShopList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        getModel().getAnswerShopList(UserPrefManager.getToken(), shop_id + "", pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineAnsListBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineAnsListBean> result) {
                        if (result.getData() != null) {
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
