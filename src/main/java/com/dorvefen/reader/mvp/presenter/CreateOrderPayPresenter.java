/*
 * Pays for created orders and fetches the user profile. onPay picks one of three cashier calls by
 * payway: 10 pays from balance with the password, 13 requests Alipay parameters, and any other
 * value requests WeChat Pay parameters. The two third-party routes pass the response body to
 * ZooerPay to start that payment. Only the balance route calls paySuccess on success, and every
 * failure shows the message.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.CreateOrderPayContract;
import com.dorvefen.reader.mvp.model.CreateOrderPayModel;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.pay.WxPayResponse;
import com.dorvefen.reader.pay.ZooerPay;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class CreateOrderPayPresenter extends BasePresenter<CreateOrderPayContract.Model, CreateOrderPayContract.View> {

    public CreateOrderSuccessBean createOrderSuccessBean;

    @Override
    protected CreateOrderPayContract.Model createModel() {
        return new CreateOrderPayModel();
    }

    /**
     * pay_ids is passed unchanged to every route; password is sent only on the balance route, and
     * the others send an empty string.
     */
    public void onPay(Context context, String  pay_ids,String password,int payway){
        if(payway == 10){
            // The first literal differs per route (1 here, 2 for Alipay, 3 for WeChat Pay), while
            // the second is 2 on all three.
            mModel.cashierIndexBalance(UserPrefManager.getToken(),
                    "1",
                    "2",
                    pay_ids,
                    password)
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<BaseEmptyEntity> response) {
                            getView().paySuccess();
                        }

                        @Override
                        public void onFailure(String msg, boolean isNetWork, int code) {
                            getView().showError(msg);
                        }
                    });
        }else if(payway == 13){
            mModel.cashierIndexAlipay(UserPrefManager.getToken(),
                    "2",
                    "2",
                    pay_ids,
                    "")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<AlipayPayResponse>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<AlipayPayResponse> response) {
                            if(response != null){
                                // The view is not told of success here; only the payment launch
                                // happens.
                                ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.AL_PAY, response.getData());
                            }
                        }

                        @Override
                        public void onFailure(String msg, boolean isNetWork, int code) {
                            getView().showError(msg);
                        }
                    });
        }else{
            mModel.cashierIndexWxpay(UserPrefManager.getToken(),
                    "3",
                    "2",
                    pay_ids,
                    "")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<WxPayResponse>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<WxPayResponse> response) {
                            if(response != null){
                                // As with Alipay, success only launches the payment and reports
                                // nothing to the view.
                                ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.WECHAT_PAY, response.getData());
                            }
                        }

                        @Override
                        public void onFailure(String msg, boolean isNetWork, int code) {
                            getView().showError(msg);
                        }
                    });
        }
    }

    public void getUserInfo(){
        // Passes the response body to the view's getUserInfo, even when that body is null.
        mModel.getUserInex(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserIndexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserIndexBean> response) {
                        if(response!=null){
                            getView().getUserInfo(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWork, int code) {
                        getView().showError(msg);
                    }
                });
    }
}
