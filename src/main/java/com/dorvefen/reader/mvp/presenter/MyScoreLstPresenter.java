/*
 * Fetches the user's score list in pages of 20 and hands the whole MyScoreBean, together with the
 * isRefresh flag, to the view. The page counter is shared across calls: each call changes it
 * before the request is sent, and the failure callback can undo that change.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.MyScoreBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MyScoreContract;
import com.dorvefen.reader.mvp.model.MyScoreListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyScoreLstPresenter  extends BasePresenter<MyScoreContract.Model, MyScoreContract.View> {

    /**
     * Keeps its value between calls. Within this class, only getScore and its failure callback
     * change it.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    @Override
    protected MyScoreContract.Model createModel() {

        return new MyScoreListModel();
    }

    /**
     * Refresh restarts at page 1; any other call moves one page forward first, and a failed
     * load moves it back again.
     */
    public void getScore( boolean isRefresh){
        if(isRefresh)pageNumber=1;
        else pageNumber++;
        // Unlike the profit request, this model call takes page and size first and the token last.
        // Swapping them would send the token as the page number.
        getModel().getScoreList(String.valueOf(pageNumber) ,String.valueOf(pageSize) ,UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyScoreBean>(getView() ,false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyScoreBean> result) {
                        // The view gets the full bean rather than a list of rows, so it unpacks
                        // the rows and any totals itself. A null payload produces no callback at
                        // all.
                        if (result.getData()!=null) {
                            MyScoreBean score = result.getData();
                            if (score != null) {
                                getView().getScore(score ,isRefresh);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // The guard keeps the counter at 1 or above. A failed refresh leaves it at
                        // 1, where the refresh already set it.
                        if (!isRefresh && pageNumber > 1) pageNumber--;
                        getView().showError(errMsg);
                    }
                });
    }
}
