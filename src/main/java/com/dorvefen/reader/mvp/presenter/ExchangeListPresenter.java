/*
 * Pages through the user's exchange records twenty at a time using the login token. A refresh sets
 * pageNumber to 1; otherwise it advances by one before the request, so a failed load still moves
 * the counter. Rows go to onLoadData with the refresh flag, a null body sends nothing, and
 * failures show the message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.ExchangeListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ExchangeListContract;
import com.dorvefen.reader.mvp.model.ExchangeListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ExchangeListPresenter extends BasePresenter<ExchangeListContract.Model, ExchangeListContract.View> {

    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    protected ExchangeListContract.Model createModel() {
        return new ExchangeListModel();
    }


    public void getExchangeList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber = ++pageNumber;
        }
        mModel.exchangeLists(UserPrefManager.getToken(),
                String.valueOf(pageNumber),
                String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ExchangeListBean>(getView(),false){
                    @Override
                    public void onSuccess(BaseHttpResult<ExchangeListBean> exchangeListBean) {

                        if(exchangeListBean.getData()!=null ) {
                            // Here the rows sit directly under the body's data, one level
                            // shallower than in the comment list.
                            mView.onLoadData(exchangeListBean.getData().getRows(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWork, int code) {
                        getView().showError(msg);
                    }
                });
    }

}
