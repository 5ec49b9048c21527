package com.galsatra.baselibs.mvp;

/**
 * description: MVP中，Presenter层接口，主要是view或model层触发的接口回调
 */
public interface IPresenter<V extends IView> {

    /**
     * 绑定View
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();

}
