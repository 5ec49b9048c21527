/*
 * Submits feedback, forwarding token, type, user_phone and desc to addFeedback and returning an
 * Observable whose result type is BaseEmptyEntity.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.FeedbackContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    /**
     * Nothing is trimmed or checked here; an empty desc reaches the service as is.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> addFeedback(String token, String type, String user_phone, String desc) {
        return RetrofitUtils.getHttpService().addFeedback(token, type, user_phone, desc);
    }
}
