/*
 * Fetches review data with commentInfo and submits a review with commentDo, both forwarding token
 * and order_id to the HTTP service. A submission carries the shop score, text and images, the
 * rider rating and tags, and the anonymity flag, all as strings.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.order.CommentInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.OrderEvaluationContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads and submits an order review.
 */
public class OrderEvaluationModel extends BaseModel implements OrderEvaluationContract.Model {
    @Override
    public Observable<BaseHttpResult<CommentInfoBean>> commentInfo(String token, String order_id) {
        return RetrofitUtils.getHttpService().commentInfo(token, order_id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> commentDo(String token, String order_id, String score, String shop_conent, String shop_images, String rider_score_type, String rider_tag, String is_anonymous) {
        // The eight strings must keep this exact order. shop_conent is spelled as the service
        // method expects.
        return RetrofitUtils.getHttpService().commentDo(token, order_id, score, shop_conent, shop_images, rider_score_type, rider_tag, is_anonymous);
    }
}
