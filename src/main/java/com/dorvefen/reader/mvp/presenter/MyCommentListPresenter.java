/*
 * Loads the user's one-line comment list page by page, with the current page held in the presenter
 * so each call continues from the last. A refresh goes back to page 1, and each load-more asks for
 * the next page of 20. The view gets the data together with the isRefresh flag that was passed in.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.CommentDoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.CommentContract;
import com.dorvefen.reader.mvp.model.CommentModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyCommentListPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    /**
     * The last page requested, counted from 1; every call shares it, so requests that overlap
     * change the same counter.
     */
    private int pageNumber = 1;
    /**
     * A fixed page size, sent with every request.
     */
    private int pageSize = 20;
    @Override
    protected CommentContract.Model createModel() {
        return new CommentModel();
    }

    /**
     * 一句话点评列表
     */
    public void getCommentList(boolean isRefresh) {
        // pageNumber changes before the request is sent and is rolled back if a load-more fails,
        // so that page is requested again next time.
        if(isRefresh) {
            pageNumber = 1;
        }else {
            // Example: after a refresh (page 1), two load-mores ask for pages 2 and 3; if page 3
            // fails the counter goes back to 2, and the next load-more asks for 3 again.
            pageNumber++;
        }
        getModel().getComment(UserPrefManager.getToken(),String.valueOf(pageNumber),String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CommentDoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CommentDoBean> baseHttpResult) {
                        // A null body is skipped without calling the view, and the counter stays
                        // on the page just requested.
                        if (baseHttpResult.getData() != null)
                            getView().showComment(baseHttpResult.getData(),isRefresh);
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errorMessage);
                    }
                });
    }
}
