/*
 * Presenter for the recharge screen that also shows personal band information. get_band loads a
 * PersonalBandBean for the token. publicRechargeIndex validates the entered price, then asks the
 * model for a payment order and hands the response to ZooerPay with the matching PayWay. The price
 * is only checked here: both order requests carry just the token and the type.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import android.content.Context;

import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerRechargeBondContract;
import com.dorvefen.reader.mvp.model.answer.AnswerRechargeBandModel;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.pay.WxPayResponse;
import com.dorvefen.reader.pay.ZooerPay;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.ConverterUtil;

public class AnswerRechargeBandPresenter extends BasePresenter<AnswerRechargeBondContract.Model, AnswerRechargeBondContract.View> {

    @Override
    protected AnswerRechargeBondContract.Model createModel() {
        return new AnswerRechargeBandModel();
    }

    /**
     * Uses the one-argument BaseObserver constructor, unlike the recharge calls below.
     */
    public void get_band() {
        getModel().get_band(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PersonalBandBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PersonalBandBean> result) {
                        // Only result is checked, not result.getData(), so the view's get_band may
                        // receive null data.
                        if (result != null) {
                            getView().get_band(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });

    }
    /**
     * 充值
     *
     * @param context
     * @param type     1微信，2支付宝
     * @param price
     */
    public void publicRechargeIndex(Context context, int type, String price) {

        // The checks run in order: an empty string fails first, then any value ConverterUtil reads
        // as zero or less, such as "0" or "-5"; "12.5" passes both and reaches the request.
        if (price.equals("")) {
            getView().showError("请输入金额");
        }else if(ConverterUtil.getFloat(price)<=0){
            getView().showError("请输入大于0的金额");
        } else {
            // Only type 2 takes the AL_PAY branch; any other value, including 1 or an unexpected
            // number, takes the WECHAT_PAY branch.
            if (type == 2) {//支付宝
                // The int type is turned into a string by concatenation, so 2 is sent as "2".
                getModel().cashierIndexAlipay(UserPrefManager.getToken(),  ""+type)
                        .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                        .subscribe(new BaseObserver<AlipayPayResponse>(getView(), false) {
                            @Override
                            public void onSuccess(BaseHttpResult<AlipayPayResponse> result) {
                                if (result != null) {
                                    // The order data from the response goes straight to ZooerPay,
                                    // which is obtained with the caller's context, along with the
                                    // PayWay that matches this branch.
                                    ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.AL_PAY, result.getData());
                                }
                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int status) {
                                getView().showError(errMsg);
                            }
                        });


            } else {//微信
                // This mirrors the AL_PAY branch but requests a WxPayResponse and pays with
                // PayWay.WECHAT_PAY.
                getModel().cashierIndexWxpay(UserPrefManager.getToken(),  ""+type)
                        .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                        .subscribe(new BaseObserver<WxPayResponse>(getView(), false) {
                            @Override
                            public void onSuccess(BaseHttpResult<WxPayResponse> result) {
                                if (result != null) {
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
