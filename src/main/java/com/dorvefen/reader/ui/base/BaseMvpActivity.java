/*
 * Adds a presenter to BaseActivity. The package-private initPresenter hook, which onCreate calls
 * before getIntent(Intent), creates and attaches it, and onDestroy detaches it. The IView loading
 * and error calls map to the loading dialog and a toast.
 */
package com.dorvefen.reader.ui.base;

import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.mvp.IView;

/**
 * description: MVP的Activity基类，创建Presenter并绑定View（销毁时解绑）；加载中为一个加载对话框，错误以Toast显示。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    void initPresenter() {
        mPresenter = createPresenter();
        // createPresenter may return null for a screen without a presenter; mPresenter then stays
        // null and nothing is attached or detached.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy dismisses the dialog and removes the screen from
        // AppManager.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
