/*
 * Declares two coupon requests with identical parameters. scan_off returns coupon details and
 * write_off returns an empty entity, and each has a matching View callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface CouponScanContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<AnswerScanOffBean>> scan_off(String userId, String couponNum, String token);

        /**
         * Takes the same arguments as scan_off, so the values used for the scan can be passed
         * again here.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> write_off(String userId, String couponNum, String token);

    }

    interface View extends IView{

        void scan_off(AnswerScanOffBean data);
        void write_off();
    }
}
