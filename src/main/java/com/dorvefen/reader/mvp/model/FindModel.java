/*
 * Serves four token-free service calls: an index, a page list filtered by cat_id, a paged list of
 * quality comments, and the detail of one comment by id. None keeps state, so they may be issued
 * in any order, and each returns the service's Observable unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.find.DiscussBean;
import com.dorvefen.reader.data.entity.main.find.DiscussDetailBean;
import com.dorvefen.reader.data.entity.main.find.FindBean;
import com.dorvefen.reader.data.entity.main.find.FindListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.FindContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class FindModel extends BaseModel implements FindContract.Model {
    @Override
    public Observable<BaseHttpResult<FindBean>> findIndex() {
        return RetrofitUtils.getHttpService().findIndex();
    }

    /**
     * cat_id selects the category; page and pagesize are Strings, as in the other paged calls.
     */
    @Override
    public Observable<BaseHttpResult<FindListBean>> getfindlist(String page, String pagesize, String cat_id) {
        return RetrofitUtils.getHttpService().getfindlist(page, pagesize, cat_id);
    }

    @Override
    public Observable<BaseHttpResult<DiscussBean>> qualityComment(String page, String pagesize) {
        return RetrofitUtils.getHttpService().qualityComment(page, pagesize);
    }

    /**
     * Takes only the id and returns a DiscussDetailBean rather than the list type of
     * qualityComment.
     */
    @Override
    public Observable<BaseHttpResult<DiscussDetailBean>> qualityCommentDetail(String id) {
        return RetrofitUtils.getHttpService().qualityCommentDetail(id);
    }
}
