/*
 * Starts a balance recharge. It checks the amount text, asks the model for a payment order, and
 * hands the returned order to ZooerPay to launch the payment. The paytype picks the branch: 2
 * takes the AL_PAY request and every other value takes the WECHAT_PAY request. Validation errors
 * and request failures both go to the view's showError, and when validation fails no request is
 * sent.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.RechargeContract;
import com.dorvefen.reader.mvp.model.RechargeModel;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.pay.WxPayResponse;
import com.dorvefen.reader.pay.ZooerPay;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.ConverterUtil;

public class RechargePresenter extends BasePresenter<RechargeContract.Model, RechargeContract.View> {

    @Override
    protected RechargeContract.Model createModel() {
        return new RechargeModel();
    }

    /**
     * The checks run in order: empty text first, then ConverterUtil.getFloat turns away zero and
     * negative amounts. For example, "0" stops here while "12.5" goes on to a request. balance
     * must not be null, because equals is called on it. paytype is sent as its decimal text, so 2
     * becomes "2".
     */
    public void publicRechargeIndex(Context context, int paytype, String balance) {
        if (balance.equals("")) {
            getView().showError("请输入金额");
        } else if (ConverterUtil.getFloat(balance) <= 0) {
            getView().showError("请输入大于0的金额");
        } else if (paytype == 2) {
            getModel().cashierIndexAlipay(UserPrefManager.getToken(), balance,paytype+"")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<AlipayPayResponse>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<AlipayPayResponse> response) {
                            if(null!=response){
                                AlipayPayResponse alipayPayResponse = response.getData();
                                // The context given to publicRechargeIndex is captured by the
                                // observer and is used here only after the server answers.
                                ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.AL_PAY, alipayPayResponse);
                            }
                        }

                        @Override
                        public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                            getView().showError(errMessage);
                        }
                    });
        } else {
            // The request is built the same way as in the branch above, but with a different model
            // call, response type and PayWay value.
            getModel().cashierIndexWxpay(UserPrefManager.getToken(), balance,paytype+"")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<WxPayResponse>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<WxPayResponse> response) {
                            if(null!=response){
                                WxPayResponse wxPayResponse = response.getData();
                                ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.WECHAT_PAY, wxPayResponse);
                            }
                        }
                        @Override
                        public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                            getView().showError(errMessage);
                        }
                    });
        }
    }

}
