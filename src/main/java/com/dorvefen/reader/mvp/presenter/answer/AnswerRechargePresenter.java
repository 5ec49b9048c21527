/*
 * Presenter for the recharge screen. It validates the entered amount, requests a payment order of
 * the chosen type and passes the order to ZooerPay to start payment. Unlike
 * AnswerRechargeBandPresenter, it sends the price to the model along with the token and the type.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import android.content.Context;

import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerRechargeContract;
import com.dorvefen.reader.mvp.model.answer.AnswerRechargeModel;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.pay.WxPayResponse;
import com.dorvefen.reader.pay.ZooerPay;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.ConverterUtil;

public class AnswerRechargePresenter extends BasePresenter<AnswerRechargeContract.Model, AnswerRechargeContract.View> {

    @Override
    protected AnswerRechargeContract.Model createModel() {
        return new AnswerRechargeModel();
    }


    /**
     * 充值
     *
     * @param context
     * @param type     1微信，2支付宝
     * @param price
     */
    public void publicRechargeIndex(Context context, int type, String price) {

        // An empty price is rejected first; then any amount that ConverterUtil reads as zero or
        // less, such as "0", is rejected. Only a positive amount like "10" leads to a request.
        if (price.equals("")) {
            getView().showError("请输入金额");
        }else if(ConverterUtil.getFloat(price)<=0){
            getView().showError("请输入大于0的金额");
        } else {
            // Type 2 selects AL_PAY; every other value falls through to the WECHAT_PAY branch.
            if (type == 2) {//支付宝
                // The price string is sent as entered, after validation, and type becomes a string
                // such as "2".
                getModel().cashierIndexAlipay(UserPrefManager.getToken(), price, "" + type)
                        .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                        .subscribe(new BaseObserver<AlipayPayResponse>(getView(), false) {
                            @Override
                            public void onSuccess(BaseHttpResult<AlipayPayResponse> result) {
                                if (result != null) {
                                    // The result is null-checked but its data is not; the data
                                    // goes to ZooerPay as is.
                                    ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.AL_PAY, result.getData());
                                }
                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int status) {
                                getView().showError(errMsg);
                            }
                        });


            } else {//微信
                // This mirrors the AL_PAY branch but sends the same price and type to the WxPay
                // endpoint.
                getModel().cashierIndexWxpay(UserPrefManager.getToken(), price, "" + type)
                        .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                        .subscribe(new BaseObserver<WxPayResponse>(getView(), false) {
                            @Override
                            public void onSuccess(BaseHttpResult<WxPayResponse> result) {
                                if (result != null) {
                                    // Payment starts through the ZooerPay instance obtained from
                                    // the caller's context, with PayWay.WECHAT_PAY.
                                    ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.WECHAT_PAY, result.getData());
                                }
                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int status) {
                                getView().showError(errMsg);
                            }
                        });
            }
        }
    }

}
