/*
 * Runs two requests with the user's token: get_status, whose GetStatusBean goes to showDate, and
 * scan_off, which sends user_id and coupon_id and passes the AnswerScanOffBean result to the view.
 * The caller sets user_id and coupon_id before scan_off, which reads them when it runs; get_status
 * uses neither. A success with null data gives the view no callback, and a failure shows its
 * message through showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.entity.answer.GetStatusBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopContract;
import com.dorvefen.reader.mvp.model.answer.ShopModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> {
    @Override
    protected ShopContract.Model createModel() {
        return new ShopModel();

    }

    /**
     * Both start as empty strings and are sent unchanged if scan_off runs before they are set.
     */
    public String user_id = "";
    public String coupon_id = "";

    public void get_status() {
        getModel().get_status(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<GetStatusBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<GetStatusBean> data) {
                        if (data.getData() != null) {
                            getView().showDate(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }

    public void scan_off() {
        // coupon_id is already a String, so appending an empty string does not change the value
        // sent.
        getModel().scan_off(UserPrefManager.getToken(), user_id, coupon_id + "")
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerScanOffBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerScanOffBean> data) {
                        if (data.getData() != null) {
                            getView().scan_off(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }
}
