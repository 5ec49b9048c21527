/*
 * Loads a shop's tasks page by page near the user's stored position. The caller chooses shop_id,
 * and the coordinates are read from AppPreManager on every request.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.AnswerRedPackeBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.RedPacketAnswerContract;
import com.dorvefen.reader.mvp.model.answer.RedPacketAnswerModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

/**
 * The type parameter is the concrete RedPacketAnswerModel, so getModel() is typed as that class
 * rather than as a contract interface.
 */
public class RedPacketAnswerPresenter extends BasePresenter<RedPacketAnswerModel,RedPacketAnswerContract.View> {
    public String shop_id="";
    private int pageNumber=1;
    /**
     * 100 rows per page, sent as text with each request.
     */
    private int pageSize=100;
    @Override
    protected RedPacketAnswerModel createModel() {
        return new RedPacketAnswerModel();
    }
    /**
     * Refresh resets to page 1; otherwise the page is advanced before the request and rolled back on
     * failure.
     */
    public void getRedPacketList(boolean isRefresh){
        if(isRefresh){
            pageNumber=1;
        }else {
            pageNumber++;
        }
        // Read on each call, so a load-more after the position has changed uses the new
        // coordinates; longitude comes before latitude in the arguments.
        PositionEntity postionEntityData = AppPreManager.getPostionEntityData();
        getModel().task_list(UserPrefManager.getToken(),""+shop_id,""+
                String.valueOf(pageNumber),""+String.valueOf(pageSize),""+ String.valueOf(postionEntityData.longitude),""+ String.valueOf(postionEntityData.latitue))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerRedPackeBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerRedPackeBean> result) {
                        if(result.getData()!=null){
                            // showDate gets only the data, not isRefresh, so the view has to track
                            // for itself whether it asked for a refresh.
                            getView().showDate(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        // The pageNumber>1 guard keeps the counter at 1 or above. For example,
                        // after pages 1 and 2 have loaded, a failed load-more moves the counter
                        // from 3 back to 2, while a failed refresh leaves it at 1.
                        if(!isRefresh && pageNumber>1){
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
}
