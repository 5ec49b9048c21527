/*
 * Presenter behind a task publishing screen: it submits a task built from its public fields, loads
 * or deletes a task by id, fetches the user's info, and starts payment for an order. Callers set
 * the fields before pushTask, because the request reads them all at call time and sends empty
 * strings for any left unset. Payment branches on an integer: 1 pays from the balance with a
 * processed pay password and reports paySuccess, while 2 and 3 fetch order data and hand it to
 * ZooerPay. Failures of every request go to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.answer.PulshTaskBean;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.PushTaskContract;
import com.dorvefen.reader.mvp.model.answer.PushTaskModel;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.pay.WxPayResponse;
import com.dorvefen.reader.pay.ZooerPay;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.SecureUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PushTaskPresenter extends BasePresenter<PushTaskContract.Model,PushTaskContract.View> {
    /**
     * Shared by pushTask, getPushDateil and del_task, so setting it for one call affects the
     * others.
     */
    public String id="";
    public String title="";
    public String images="";
    public String question_list="";
    public String coupon_id="";
    public String reward_price="";
    public String nums="";
    public String is_push="";
    public String sex="";
    public String age="";
    public String push_distance="";
    public String logo="";
    public String validity_time="";


    @Override
    protected PushTaskContract.Model createModel() {
            return new PushTaskModel();
    }
    /**
     * Exposes the inherited lifecycle provider publicly, so objects outside the presenter can use
     * the same provider these requests are composed with.
     */
    public LifecycleProvider getLifeCycleProvider(){
        return getLifecycleProvider();
    }
    /**
     * 发布任务
     */
    public void pushTask(){
        // Fourteen arguments in the fixed order the model expects: logo comes right after title,
        // and validity_time sits between is_push and sex, unlike the field declarations.
        getModel().release(UserPrefManager.getToken(), id, title,logo, images, question_list,coupon_id, reward_price, nums,is_push, validity_time,sex, age,push_distance)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PulshTaskBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PulshTaskBean> result) {
                        if(result.getData()!=null){
                            // Only non-null data reaches release; a success with an empty body
                            // produces no callback.
                            getView().release(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * 任务详细
     */
    public void getPushDateil(){
        // Reads the shared id at call time; because of the concatenation, a null id would be sent
        // as the text null.
        getModel().pushDateil(UserPrefManager.getToken(),""+id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PushDateilBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PushDateilBean> result) {
                        if(result.getData()!=null){
                            getView().showDate(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * 任务删除
     */
    public void del_task(){
        // Removes the task named by the shared id; the view is told through del_task only when the
        // response has non-null data.
        getModel().del_task(UserPrefManager.getToken(),""+id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if(result.getData()!=null){
                            getView().del_task();
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * payType selects the route: 1 is balance, 2 is Alipay and 3 is WeChat Pay. Any other value
     * sends no request and triggers no view callback. paypassword is used only by the balance
     * route, and the callbacks keep context so they can reach ZooerPay after the response arrives.
     */
    public void onPay(Context context,String order_id,String paypassword,int payType){
        // On every route the first argument repeats payType as text and the second is "3". Only
        // this route sends a password, passed through SecureUtils.md5Encode rather than as typed.
        if(payType==1){
            //余额支付
            getModel().cashierIndexBalance(UserPrefManager.getToken(), "1", "3", order_id, SecureUtils.md5Encode(paypassword))
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                            // Unlike the other success handlers, this one calls paySuccess without
                            // a null check on the data.
                            getView().paySuccess();
                        }

                        @Override
                        public void onFailure(String errMsg, boolean isNetError, int code) {
                            getView().showError(errMsg);
                        }
                    });
        }else if(payType==2){
            //支付宝支付
            getModel().cashierIndexAlipay(UserPrefManager.getToken(), "2", "3", order_id,"")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<AlipayPayResponse>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<AlipayPayResponse> result) {
                            // Here the check is on the result, not its data. The data goes to
                            // ZooerPay with PayWay.AL_PAY, and this presenter never calls
                            // paySuccess on this route.
                            if(result!=null){
                                ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.AL_PAY,result.getData());
                            }
                        }

                        @Override
                        public void onFailure(String errMsg, boolean isNetError, int code) {
                            getView().showError(errMsg);
                        }
                    });
        }else if(payType==3){
            //微信支付
            getModel().cashierIndexWxpay(UserPrefManager.getToken(), "3", "3", order_id, "")
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<WxPayResponse>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<WxPayResponse> result) {
                            // Same shape as the Alipay route, with "3" as the first argument, an
                            // empty fifth argument, and the order data handed to ZooerPay with
                            // PayWay.WECHAT_PAY.
                            if(result!=null){
                                ZooerPay.getInstance(context).goPayWxOrAlipay(PayWay.WECHAT_PAY,result.getData());
                            }
                        }

                        @Override
                        public void onFailure(String errMsg, boolean isNetError, int code) {
                            getView().showError(errMsg);
                        }
                    });
        }
    }
    /**
     * 用户信息
     */
    public void getUserInex() {
        // Needs only the token; non-null user data goes to getUserInfo.
        getModel().getUserInex(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerUserIndexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerUserIndexBean> result) {
                        if(result.getData()!=null){
                            getView().getUserInfo(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
