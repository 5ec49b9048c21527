/*
 * Loads the comment list of one product, ten rows per page, and keeps the page number in the
 * presenter between calls. A refresh asks for page 1 and a load-more asks for the next page. The
 * view receives the rows together with isPull.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.home.GoodsEvaluateBean;
import com.dorvefen.reader.mvp.contract.StoreListEvaContract;
import com.dorvefen.reader.mvp.model.StoreListEvaModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class StoreListPresenter extends BasePresenter<StoreListEvaContract.Model, StoreListEvaContract.View> {
    // 加载更多的页数
    private int pageNumber = 1;
    // 每页加载的条数
    private int pageSize = 10;

    @Override
    protected StoreListEvaContract.Model createModel() {
        return new StoreListEvaModel();
    }

    /**
     * 获取商品评论列表
     *
     * @param goodsId 商品id
     * @param isPull  true为刷新
     */
    public void getShopComment(String goodsId, boolean isPull) {
        // Same paging rule as the shop list: a refresh goes back to 1, a load-more adds 1 before
        // the request, and a failure undoes the increment.
        if (isPull) {
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        // One pageNumber serves every goodsId. For example, after pages 1 and 2 of one product, a
        // load-more for a different product asks for page 3 of that product with 10 rows, unless a
        // refresh comes first.
        getModel().goodsComment(String.valueOf(pageNumber), String.valueOf(pageSize), goodsId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsEvaluateBean>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GoodsEvaluateBean> result) {
                        if (result.getData() != null) {
                            // A reply with no data still leaves pageNumber advanced; only
                            // onFailure moves it back.
                            getView().onGoodsCommentData(result.getData().getRows(),isPull);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        if (!isPull) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }


}
