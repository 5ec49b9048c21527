/*
 * Base presenter that binds one view, creates a model per attachment and keeps the view as a
 * LifecycleProvider when it is one. Subclasses call attachView before use and detachView on
 * teardown. detachView releases the view and lets the model clean up.
 */
package com.galsatra.baselibs.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * description: Presenter基类，持有View和Model；View是LifecycleProvider时用于绑定请求的生命周期
 */
public abstract class BasePresenter<M extends IModel, V extends IView> implements IPresenter<V> {

    protected M mModel;
    protected V mView;
    private LifecycleProvider lifecycleProvider;

    /**
     * 创建Model，attachView时调用
     */
    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mView = view;
        // A new model is made on every attachView call after mView is set, so createModel can
        // already read getView().
        mModel = createModel();
        if (view instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider) view;
        }
    }

    @Override
    public void detachView() {
        mView = null;
        lifecycleProvider = null;
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mView;
    }

    /**
     * null when the view is not a LifecycleProvider or has been detached.
     */
    protected LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }
}
