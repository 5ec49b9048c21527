/*
 * Supplies a TestPhotoPicModel and exposes the base presenter's lifecycle provider through a
 * public getter.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.TestPhotoPicContract;
import com.dorvefen.reader.mvp.model.TestPhotoPicModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

public class TestPhotoPicPresenter extends BasePresenter<TestPhotoPicContract.Model, TestPhotoPicContract.View> {
    @Override
    protected TestPhotoPicContract.Model createModel() {
        return new TestPhotoPicModel();
    }

    /**
     * Returns the same provider that the other presenters pass to RxSchedulers.applySchedulers.
     */
    public LifecycleProvider getLifeCycleProvider() {
        return getLifecycleProvider();
    }
}
