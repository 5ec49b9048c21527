/*
 * Handles coupon actions for a scanned user: write_off and scan_off each send the current token
 * with the user_id and coupon_id fields. The caller fills those two public fields first, and both
 * methods read them at call time. write_off only signals completion to the view, while scan_off
 * passes the returned bean along. Failures in either call go to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.CouponScanContract;
import com.dorvefen.reader.mvp.model.answer.CouponScanModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class CouponScanPresenter extends BasePresenter<CouponScanContract.Model, CouponScanContract.View> {

    /**
     * Both fields start empty and are sent as they are if never set.
     */
    public String user_id = "";
    public String coupon_id = "";

    @Override
    protected CouponScanContract.Model createModel() {
        return new CouponScanModel();
    }


public void write_off(){
    // Prefixing with an empty string turns a null coupon_id into the text "null" instead of
    // passing null.
    getModel().write_off(UserPrefManager.getToken(),user_id,""+coupon_id)
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                @Override
                public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                    if (result.getData()!=null){
                        // Completion is signalled only when the response carries data.
                        getView().write_off();
                    }
                }

                @Override
                public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                    getView().showError(errMsg);
                }
            });
}
    public void scan_off(){
        getModel().scan_off(UserPrefManager.getToken(),user_id,""+coupon_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerScanOffBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerScanOffBean> result) {
                        if (result.getData()!=null){
                            // Only non-null data reaches the view's scan_off.
                            getView().scan_off(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }

}
