package com.galsatra.baselibs.mvp;

/**
 * description:  MVP中，View层接口,主要是界面更新并处理用户的动作（即用户与程序的交互）
 */
public interface IView {

    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 隐藏Loading
     */
    void hideLoading();

    /**
     * 显示错误
     *
     * @param msg
     */
    void showError(String msg);

}
