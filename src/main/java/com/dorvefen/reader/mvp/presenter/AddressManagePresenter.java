/*
 * Loads the signed-in user's address list page by page and deletes addresses, reporting rows or
 * errors to the view. Both requests attach the token from UserPrefManager and run through
 * RxSchedulers with the presenter's lifecycle provider. pageNumber is state shared between calls:
 * each list request moves it first, and its failure callback may move it back. A successful delete
 * triggers a fresh page-1 load, so the list is rebuilt after a removal.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.AddressManageContract;
import com.dorvefen.reader.mvp.model.AddressManageModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.ToastUtils;

public class AddressManagePresenter extends BasePresenter<AddressManageContract.Model, AddressManageContract.View> {
    @Override
    protected AddressManageContract.Model createModel() {
        return new AddressManageModel();
    }

    /**
     * The failure callback reads this field again when it runs, so it steps back whatever value
     * the counter holds at that moment.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * An isRefresh of true resets to page 1. Otherwise the next page is requested. The page
     * counter moves before the request is sent, and a failed load-more steps it back so the
     * next call asks for that page again.
     */
    public void getAddressList(String search_key, boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // Page numbers go out as strings, e.g. pageNumber 2 and pageSize 10 become "2" and "10";
        // the search key is forwarded unchanged.
        getModel().getAddressList(UserPrefManager.getToken(), pageNumber + "", pageSize + "", search_key, "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressManageBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddressManageBean> result) {
                        // Rows reach the view only when the response carries data; isRefresh is
                        // passed on so the view can tell a first page from an appended one.
                        if (result.getData() != null) {
                            AddressManageBean data = result.getData();
                            if (data != null) {
                                getView().onLoadAddressList(data.getRows(), isRefresh);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // The pageNumber > 1 guard keeps the counter from dropping below 1, and a
                        // failed refresh leaves it at 1.
                        if (!isRefresh && pageNumber > 1) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }

    public void delAddressList(String id) {
        getModel().delAddress(id, UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Reloads from page 1 with an empty search key, which drops any current
                        // filter, and then shows a short toast.
                        getAddressList("", true);
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
