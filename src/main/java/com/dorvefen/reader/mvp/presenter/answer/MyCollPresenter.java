/*
 * Loads a paged list by type and by the stored position, handing each page to the view with the
 * refresh flag. The position is read from app preferences on every call, so each page uses the
 * coordinates saved at that moment. The paging state lives in the presenter.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MyCollBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MyCollContract;
import com.dorvefen.reader.mvp.model.answer.MyCollModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyCollPresenter extends BasePresenter<MyCollContract.Model, MyCollContract.View> {
    /**
     * Sent as text, so 1 becomes "1"; the default is 1.
     */
    public int type = 1;
    private int pageNumber = 1;
    private int pageSize = 20;
    @Override
    protected MyCollContract.Model createModel() {
        return new MyCollModel();
    }

    public void getMyCollList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        // Read before each request rather than cached, so a newly saved position changes the
        // coordinates sent with the next page.
        PositionEntity entity =  AppPreManager.getPostionEntityData();
        // The arguments go in the order token, type, longitude, latitude, page, size, and each
        // number becomes text by appending "".
        getModel().getMyColl(UserPrefManager.getToken(), type + "",entity.longitude + "",entity.latitue + "",pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyCollBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyCollBean> result) {
                        if (result.getData()!=null){
                            getView().showDate(result.getData(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                            if (!isRefresh) {
                                pageNumber -= 1;
                            }
                            getView().showError(errMsg);
                    }
                });
    }

}
