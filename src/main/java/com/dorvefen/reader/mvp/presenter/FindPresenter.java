/*
 * Drives the discovery screens: each public method asks FindModel for one request, runs it through
 * RxSchedulers.applySchedulers bound to the presenter's lifecycle provider, and hands the returned
 * data to the view, or the error text to showError. Two page counters are kept, pageNumber for the
 * category list and pNumber for the quality-comment list, so paging one list never moves the
 * other. For both lists a refresh resets the counter to 1 and a load-more raises it before the
 * request, and a failed load-more steps it back so the next load-more asks for the same page
 * again.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.find.DiscussBean;
import com.dorvefen.reader.data.entity.main.find.DiscussDetailBean;
import com.dorvefen.reader.data.entity.main.find.FindBean;
import com.dorvefen.reader.data.entity.main.find.FindListBean;
import com.dorvefen.reader.mvp.contract.FindContract;
import com.dorvefen.reader.mvp.model.FindModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class FindPresenter extends BasePresenter<FindContract.Model, FindContract.View> {
    /**
     * Page of the category list last requested; getfindlist moves it before each call and rolls it
     * back after a failed load-more.
     */
    private int pageNumber =1;
    private int pageSize =10;
    /**
     * Separate counter used only by qualityComment, kept apart from pageNumber so the two lists
     * page on their own.
     */
    private int pNumber =1;
    private int pSize =10;
    @Override
    protected FindContract.Model createModel() {
        return new FindModel();
    }
    /**
     * 发现首页
     */
    public void findIndex() {
        getModel().findIndex()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FindBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<FindBean> result) {
                        // A response with no data is ignored, so the view gets neither content nor
                        // an error.
                        if (result.getData() != null){
                            getView().getFindPic(result.getData().getPicurl());
                            getView().getFindType(result.getData().getCat_list());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * 发现列表
     */
    public void getfindlist(String catId ,boolean isRefresh) {
        // The counter moves before the request so the page sent is the one wanted, e.g. after
        // pages 1 and 2 have loaded, a load-more sends 3.
        if (isRefresh) {
                pageNumber = 1;
        } else {
            pageNumber++;
        }
        getModel().getfindlist(String.valueOf(pageNumber),String.valueOf(pageSize),catId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FindListBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<FindListBean> result) {
                        if (result.getData() != null){
                            // isRefresh travels with the rows so the view can tell a first page
                            // from a further one.
                            getView().onFindListData(result.getData().getRows(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Undo the increment so the next load-more asks for the same page again,
                        // e.g. page 3 fails, the counter goes back to 2 and the next load-more
                        // sends 3; after a refresh the counter stays at 1.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * 优质评论列表
     */
    public void qualityComment(boolean isRefresh) {
        if (isRefresh) {
            pNumber = 1;
        } else {
            pNumber++;
        }
        // Sends pNumber and pSize, not the category-list counter, so this list's page size of 10
        // is set separately.
        getModel().qualityComment(String.valueOf(pNumber),String.valueOf(pSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DiscussBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<DiscussBean> result) {
                        if (result.getData() != null){
                            getView().onDiscussData(result.getData().getRows(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Same rollback as the category list, but applied to pNumber.
                        if (!isRefresh) {
                            pNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * 优质评论详情
     */
    public void qualityCommentDetail(String catId) {
        // The id is passed straight to the model; nothing is paged here, so no counter is touched.
        getModel().qualityCommentDetail(catId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DiscussDetailBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<DiscussDetailBean> result) {
                        if (result.getData() != null){
                            getView().onDiscussDetailData(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
