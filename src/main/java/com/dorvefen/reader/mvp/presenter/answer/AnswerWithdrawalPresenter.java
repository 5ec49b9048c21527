/*
 * Backs the withdrawal screen by loading the withdrawal account types, submitting a withdrawal,
 * deleting a saved account and fetching binding info. Every request carries the stored user token
 * and runs through RxSchedulers tied to the presenter lifecycle. Failures from each call are shown
 * through showError. Results go straight to the view, except after a successful account deletion,
 * which is announced on the default EventBus instead.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerWithdrawBean;
import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.event.WithdrawalAddTypeEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerWithdrawalContract;
import com.dorvefen.reader.mvp.model.answer.AnswerWithdrawalModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.SecureUtils;

import org.greenrobot.eventbus.EventBus;

public class AnswerWithdrawalPresenter extends BasePresenter<AnswerWithdrawalContract.Model, AnswerWithdrawalContract.View> {

    /**
     * Nothing in this class changes these values, so withdrawInfo always asks for page 1 with 20
     * items.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    public String price ="0";
    @Override
    protected AnswerWithdrawalContract.Model createModel() {
        return new AnswerWithdrawalModel();
    }

    public void withdrawInfo(){
        getModel().withdrawInfo(UserPrefManager.getToken(),String.valueOf(pageNumber),String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<WithdrawInfoBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<WithdrawInfoBean> result) {
                        if (result.getData()!=null){
                            // Only the list inside the response is passed to the view.
                            getView().showWithDrawType(result.getData().getList());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * price, card_id and type go to the model unchanged; only the payment password is transformed.
     */
    public void addWithdraw(String price,String card_id,String type,String paypsw) {
        // The payment password is replaced by its MD5 hash from SecureUtils before it reaches the
        // model, so the plain text is not passed on.
        getModel().addWithdraw(UserPrefManager.getToken(),price, card_id, type, SecureUtils.md5Encode(paypsw))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerWithdrawBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerWithdrawBean> result) {
                        if (result.getData() != null) {
                            // The view hears about the withdrawal only when the response carries
                            // data.
                            getView().showWithdrawalSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void delAccountInfo(String id) {
        // The account id comes first and the token second, the reverse of the other calls in this
        // class.
        getModel().delAccountInfo(id, UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The view is not called on success: subscribers to WithdrawalAddTypeEvent
                        // receive an event built with 1, and the response body is not read.
                        EventBus.getDefault().post(new WithdrawalAddTypeEvent(1));
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void get_band(){
        getModel().get_band(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PersonalBandBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PersonalBandBean> result) {
                        // Unlike the other calls here, the data is forwarded without a null check,
                        // so the view receives whatever the response carries, null included.
                        getView().get_band(result.getData());
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
}
