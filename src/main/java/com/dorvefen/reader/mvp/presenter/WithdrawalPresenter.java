/*
 * Presenter for the withdrawal screen: it loads the saved withdrawal methods, submits a withdrawal
 * and deletes a saved account. Each request carries the token from UserPrefManager. Results reach
 * the view through showWithDrawType, showWithdrawalSuccess or showError. A deletion is announced
 * only through an EventBus WithdrawalAddTypeEvent, the same event WithdrawalAddTypePresenter posts
 * after adding an account.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddWithdrawBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.event.WithdrawalAddTypeEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.WithdrawalContract;
import com.dorvefen.reader.mvp.model.WithdrawalModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.SecureUtils;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.Model, WithdrawalContract.View> {

    /**
     * Public and defaults to "0"; addWithdraw takes its own price parameter and does not read this
     * field.
     */
    public String price = "0";
    /**
     * No method here changes pageNumber or pageSize, so withdrawInfo always asks for page "1" with
     * "20" items after String.valueOf.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    protected WithdrawalContract.Model createModel() {
        return new WithdrawalModel();
    }


    public void withdrawInfo() {
        getModel().withdrawInfo(UserPrefManager.getToken(), String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<WithdrawInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<WithdrawInfoBean> result) {
                        // The list is shown only when the response carries data; otherwise the
                        // view keeps its current content.
                        if (result.getData() != null) {
                            getView().showWithDrawType(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


    /**
     * The price parameter shadows the field of the same name; the price, card_id and withdraw_type
     * strings are sent unchanged.
     */
    public void addWithdraw(String price, String card_id, String withdraw_type, String paypsw) {
        // Only paypsw is transformed: it is MD5-encoded with SecureUtils before it is handed to
        // the model, so the raw password is never passed on.
        getModel().addWithdraw(UserPrefManager.getToken(), price, card_id, withdraw_type, SecureUtils.md5Encode(paypsw))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddWithdrawBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddWithdrawBean> result) {
                        if (result.getData() != null) {
                            getView().showWithdrawalSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


    public void delAccountInfo(String id) {
        // The argument order here is id then token, the reverse of the token-first order used
        // elsewhere.
        getModel().delAccountInfo(id, UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // On success this posts the refresh event and does not call the view
                        // directly, so the list updates only if an event subscriber reloads it.
                        EventBus.getDefault().post(new WithdrawalAddTypeEvent(1));
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

}
