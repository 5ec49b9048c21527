/*
 * Loads a page of the user's own comments; the contract method getComment maps onto the service's
 * getMyCommentList.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.CommentDoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.CommentContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class CommentModel extends BaseModel implements CommentContract.Model {

    /**
     * The names differ between contract and service, so search for getMyCommentList when tracing
     * this request.
     */
    @Override
    public Observable<BaseHttpResult<CommentDoBean>> getComment(String token, String page, String pagesize) {
        return RetrofitUtils.getHttpService().getMyCommentList(token, page, pagesize);
    }
}
