/*
 * Backs a discovery screen with four unauthenticated requests: an index, a paged list per type, a
 * paged comment list, and one comment's detail. The View has a callback matching each kind of data
 * these requests yield, plus one for a picture URL. None of the Model calls takes a token.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.find.DiscussBean;
import com.dorvefen.reader.data.entity.main.find.DiscussDetailBean;
import com.dorvefen.reader.data.entity.main.find.FindBean;
import com.dorvefen.reader.data.entity.main.find.FindListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface FindContract {
    interface View extends IView {
        /**
         * Receives comment rows together with a hasMore flag.
         */
        void onDiscussData(List<DiscussBean.RowsBean> data, boolean hasMore);

        /**
         * Despite the get prefix, this is a View callback that receives category entries from
         * FindBean.
         */
        void getFindType(List<FindBean.CatListBean> data);

        /**
         * Also a View callback; it receives a single picture URL string.
         */
        void getFindPic(String url);

        /**
         * Uses isLoadMore, whereas onDiscussData uses hasMore.
         */
        void onFindListData(List<FindListBean.RowsBean> data, boolean isLoadMore);

        void onDiscussDetailData(DiscussDetailBean data);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<FindBean>> findIndex();

        /**
         * typeId selects which category's list is paged.
         */
        Observable<BaseHttpResult<FindListBean>> getfindlist(String typeId, String page, String pageSize);

        Observable<BaseHttpResult<DiscussBean>> qualityComment(String page, String pageSize);

        /**
         * Takes only the comment id and no paging.
         */
        Observable<BaseHttpResult<DiscussDetailBean>> qualityCommentDetail(String id);
    }

}
