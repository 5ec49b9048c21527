/*
 * Supplies a new LearnModel to BasePresenter through createModel; the presenter has no requests or
 * state beyond that.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.LearnContract;
import com.dorvefen.reader.mvp.model.LearnModel;
import com.galsatra.baselibs.mvp.BasePresenter;

public class LearnPresenter extends BasePresenter<LearnContract.Model, LearnContract.View> {
    @Override
    protected LearnContract.Model createModel() {
        return new LearnModel();
    }
}
