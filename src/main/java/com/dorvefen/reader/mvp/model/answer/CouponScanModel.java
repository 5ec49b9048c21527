/*
 * Forwards two coupon calls for a given user to the answer service. scan_off returns an
 * AnswerScanOffBean, while write_off returns an empty entity.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.CouponScanContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class CouponScanModel extends BaseModel implements CouponScanContract.Model {
    @Override
    public Observable<BaseHttpResult<AnswerScanOffBean>> scan_off(String token,String user_id, String user_coupon_id) {
        // scan_off takes a user_coupon_id but write_off takes a coupon_id. These are distinct
        // parameters, and this class does not convert one into the other.
        return RetrofitUtils.getHttpAnswerService().scan_off(token,user_id,user_coupon_id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> write_off(String token,String user_id, String coupon_id) {
        return RetrofitUtils.getHttpAnswerService().write_off(token,user_id,coupon_id);
    }

}
