/*
 * Supplies a new HomeListModel to BasePresenter through createModel; the presenter has no requests
 * or state beyond that.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.HomeListContract;
import com.dorvefen.reader.mvp.model.HomeListModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class HomeListPresenter extends BasePresenter<HomeListContract.Model, HomeListContract.View> {
    @Override
    protected HomeListContract.Model createModel() {
        return new HomeListModel();
    }
}
