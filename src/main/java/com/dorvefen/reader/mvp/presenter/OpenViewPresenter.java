/*
 * Supplies OpenViewModel as the model for the OpenViewContract view and defines no requests of its
 * own, so all remaining behaviour comes from BasePresenter.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.OpenViewContract;
import com.dorvefen.reader.mvp.model.OpenViewModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class OpenViewPresenter extends BasePresenter<OpenViewContract.Model, OpenViewContract.View> {
    @Override
    protected OpenViewContract.Model createModel() {
        return new OpenViewModel();
    }
}
