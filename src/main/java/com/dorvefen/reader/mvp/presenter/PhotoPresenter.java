/*
 * Supplies PhotoModel to the PhotoContract view and exposes the protected lifecycle provider
 * through a public getter, so code outside the presenter can tie its streams to the same
 * lifecycle.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.PhotoContract;
import com.dorvefen.reader.mvp.model.PhotoModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PhotoPresenter extends BasePresenter<PhotoContract.Model, PhotoContract.View> {
    @Override
    protected PhotoContract.Model createModel() {
        return new PhotoModel();
    }
    public LifecycleProvider getLifeCycleProvider() {

        return getLifecycleProvider();
    }


}
