/*
 * Loads pages of the user's addresses filtered by shopId and passes their rows to the view.
 * pageNumber persists between calls: a refresh resets it to 1, a load-more advances it before the
 * request, and a failed load-more steps it back.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.AddresslistContract;
import com.dorvefen.reader.mvp.model.AddresslistModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class AddresslistPresenter extends BasePresenter<AddresslistContract.Model, AddresslistContract.View> {
    @Override
    protected AddresslistContract.Model createModel() {
        return new AddresslistModel();
    }

    private int pageNumber = 1;
    private int pageSize = 20;

    /**
     * Sent as the last request argument for every page, so it must be set before getAddressList is
     * called.
     */
    public String shopId = "";

    public void getAddressList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // Page and size go as strings, e.g. page 3 of size 20 becomes "3" and "20"; the search key
        // is always empty.
        getModel().getAddressList(UserPrefManager.getToken(), pageNumber + "", pageSize + "", "", shopId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddressManageBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddressManageBean> result) {
                        // Rows are forwarded only when data is present; a success without data
                        // leaves the view untouched while pageNumber stays advanced.
                        if (result.getData() != null) {
                            getView().showAddressList(result.getData().getRows(), isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        if (!isRefresh && pageNumber > 1) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
}
