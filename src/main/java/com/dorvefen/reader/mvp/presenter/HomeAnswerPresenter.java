/*
 * Supplies a new HomeAnswerModel to BasePresenter through createModel; the presenter has no
 * requests or state beyond that.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.HomeAnswerContract;
import com.dorvefen.reader.mvp.model.HomeAnswerModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class HomeAnswerPresenter extends BasePresenter<HomeAnswerContract.Model, HomeAnswerContract.View> {
    @Override
    protected HomeAnswerContract.Model createModel() {
        return new HomeAnswerModel();
    }
}
