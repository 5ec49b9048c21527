/*
 * Pairs loading comment info for an order with submitting a comment, each with a view callback;
 * submission returns only an empty entity.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.order.CommentInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface OrderEvaluationContract {

    interface View extends IView {
        void onCommentInfo(CommentInfoBean data);
        /**
         * Receives an id string, not the submit response, since that body is empty.
         */
        void onCommentDo(String id);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<CommentInfoBean>> commentInfo(String token, String id);

        /**
         * All eight parameters are strings in fixed order, so ratings, images and the anonymous
         * flag are formatted by the caller; package_ has the underscore because package is a Java
         * keyword.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> commentDo(String token,
                                                   String id,
                                                   String server,
                                                   String taste,
                                                   String package_,
                                                   String content,
                                                   String images,
                                                   String anonymous);
    }
}
