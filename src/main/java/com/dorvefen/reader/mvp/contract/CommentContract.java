/*
 * Fetches a page of comments with a token and passes the result to the View.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.CommentDoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface CommentContract {
    interface View extends IView {
        /**
         * Takes the whole CommentDoBean rather than a list of rows, together with a hasMore flag.
         */
        void showComment(CommentDoBean data, boolean hasMore);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<CommentDoBean>> getComment(String token, String page, String pageSize);
    }

}
