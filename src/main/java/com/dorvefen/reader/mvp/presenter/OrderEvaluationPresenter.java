/*
 * Loads the comment information for one order and submits a rating for it. Both requests use the
 * public order_id field, which must be set before either method is called. The presenter's
 * lifecycle provider is also exposed so that other code can bind its own streams to the same
 * lifecycle.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.order.CommentInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.OrderEvaluationContract;
import com.dorvefen.reader.mvp.model.OrderEvaluationModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;

public class OrderEvaluationPresenter extends BasePresenter<OrderEvaluationContract.Model, OrderEvaluationContract.View> {
    @Override
    protected OrderEvaluationContract.Model createModel() {
        return new OrderEvaluationModel();
    }
    /**
     * Public and empty by default. If nobody assigns it, both requests send the empty string as
     * the order id.
     */
    public String order_id="";

    /**
     * Public wrapper around the protected getLifecycleProvider, giving code outside the presenter
     * the same provider these requests use.
     */
    public LifecycleProvider getLifeCycleProvider() {
        return getLifecycleProvider();
    }

    public void commentInfo() {
        getModel().commentInfo(UserPrefManager.getToken(),order_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CommentInfoBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CommentInfoBean> result) {
                        if (result != null) {
                            getView().onCommentInfo(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                    });
    }

    /**
     * Every argument is a string and is forwarded in this exact order after the token and
     * order_id. Because the types are identical, the compiler cannot catch two arguments that have
     * been swapped.
     */
    public void commentDo(String score ,String shop_conent ,String shop_images
              ,String rider_score_type ,String rider_tag ,String is_anonymous) {
        getModel().commentDo(UserPrefManager.getToken(),order_id ,score ,shop_conent ,shop_images
                ,rider_score_type,rider_tag,is_anonymous).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result != null) {
                            // The view receives the server message, not a payload, since the
                            // submit returns an empty entity.
                            getView().onCommentDo(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
