/*
 * Sends a rider application with name, mobile, code and four image fields to the model, then
 * reports the server's message through apply or the failure text through showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ApplyRiderContract;
import com.dorvefen.reader.mvp.model.ApplyRiderModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ApplyRiderPresenter extends BasePresenter<ApplyRiderContract.Model, ApplyRiderContract.View> {
    @Override
    protected ApplyRiderContract.Model createModel() {
        return new ApplyRiderModel();
    }

    /**
     * The image parameters are plain strings and are forwarded without any check or conversion.
     */
    public void applyRider(String name,
                           String mobile,
                           String code,
                           String id_img_1,
                           String id_img_2,
                           String id_img_3,
                           String health_img) {
        // The token comes first, followed by the seven arguments in parameter order; the model
        // receives them by position, so swapping two would send each value in the other's slot.
        getModel().applyRider(UserPrefManager.getToken(),
                name,
                mobile,
                code,
                id_img_1,
                id_img_2,
                id_img_3,
                health_img)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Here BaseObserver is built with only the view, and a success passes just
                        // the response message onward.
                        getView().apply(result.getMessage());
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
