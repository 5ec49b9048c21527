/*
 * Supplies the requests of the task publishing flow. release sends the task's fields and
 * getUserInex loads AnswerUserIndexBean data. cashierIndexBalance, cashierIndexAlipay and
 * cashierIndexWxpay pay an order, and pushDateil and del_task repeat PushDateilModel's task calls.
 * Release, user and task calls use the answer service, while the payment calls use the service
 * from getHttpService. Every method returns its Observable unsubscribed, leaving the order of
 * calls to the presenter.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.answer.PulshTaskBean;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.PushTaskContract;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class PushTaskModel extends BaseModel implements PushTaskContract.Model{

    @Override
    public Observable<BaseHttpResult<PulshTaskBean>> release(String token, String id, String title, String logo, String images, String question_list, String coupon_id, String reward_price, String nums, String is_push, String validity_time, String sex, String age, String push_distance) {
        // Fourteen String arguments are forwarded by position, and the compiler cannot catch a
        // swapped pair such as sex and age. Keep this order identical to the service method's
        // parameters.
        return RetrofitUtils.getHttpAnswerService().release(token,id,title,logo,images,question_list,coupon_id,reward_price,nums,is_push,validity_time,sex,age,push_distance);
    }

    @Override
    public Observable<BaseHttpResult<AnswerUserIndexBean>> getUserInex(String token) {
        return RetrofitUtils.getHttpAnswerService().userIndex(token);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> cashierIndexBalance(String token, String id, String order_id, String pay_type, String password) {

        // Payment requests go through getHttpService rather than getHttpAnswerService, so they are
        // sent on a different service interface than the other calls in this class.
        return RetrofitUtils.getHttpService().cashierIndexBalance(token,id,order_id,pay_type,password);
    }

    @Override
    public Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String id, String order_id, String pay_type,String password) {

        // The three payment methods take the same five arguments. They differ only in endpoint and
        // response type: BaseEmptyEntity for balance, AlipayPayResponse here and WxPayResponse
        // below.
        return RetrofitUtils.getHttpService().cashierIndexAlipay(token,id,order_id,pay_type,password);
    }

    @Override
    public Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String id, String order_id, String pay_type,String password) {

        return RetrofitUtils.getHttpService().cashierIndexWxpay(token,id,order_id,pay_type,password);
    }

    @Override
    public Observable<BaseHttpResult<PushDateilBean>> pushDateil(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().taskInfo(token,id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> del_task(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().del_task(token,id);
    }


}
