/*
 * Covers publishing a task. release submits the task, three cashier calls pay for an order through
 * the Alipay, Wxpay and Balance variants, and further calls load the user and the task detail or
 * delete the task. The View callbacks mirror these results, and paySuccess is the single payment
 * outcome, taking no data.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.answer.PulshTaskBean;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface PushTaskContract {

    interface View extends IView{
        void getUserInfo(AnswerUserIndexBean data);

        void release(PulshTaskBean data);

        void showDate(PushDateilBean data);

        void paySuccess();

        void del_task();
    }

    interface  Model extends IModel{
        /**
         * All fourteen arguments are Strings, so the order reward, content, count, image, name,
         * price, stock, type, address, tel, latitude, longitude, startTime, date must be kept by
         * hand.
         */
        Observable<BaseHttpResult<PulshTaskBean>> release(String reward,String content,String count,String image,String name,String price,String stock,String type,String address,String tel,String latitude,String longitude,String startTime,String date);

        Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String orderId, String type, String subject, String body, String price);

        Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String orderId, String type, String subject, String body, String price);

        /**
         * The three cashier methods share one parameter list and differ only in payload; this
         * Balance variant carries no data.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> cashierIndexBalance(String orderId, String type, String subject, String body, String price);

        Observable<BaseHttpResult<AnswerUserIndexBean>> getUserInex(String userId);

        Observable<BaseHttpResult<PushDateilBean>> pushDateil(String userId,String taskId);

        Observable<BaseHttpResult<BaseEmptyEntity>> del_task(String userIdm,String taskId);
    }

}
