/*
 * Base for fragments that act as a presenter's IView. onCreateView inflates and binds the layout,
 * and onActivityCreated creates and attaches the presenter before running initView, initListener
 * and initData. The presenter is detached and the view bindings are released in onDestroy, while
 * an EventBus registration ends with the view in onDestroyView. Loading and error display go
 * through the hosting BaseActivity, so a fragment and its activity share one loading dialog.
 */
package com.dorvefen.reader.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.mvp.IView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * description: Fragment基类。onCreateView加载getLayoutId()的布局并绑定ButterKnife；
 * onActivityCreated（子类的onViewCreated之后）创建Presenter并依次调用initView/initListener/initData。
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements IView {

    /** The login screen, started by name. */

    protected P mPresenter;

    private View mRootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroy can release the bound fields.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps one presenter, attached once, if this method runs again for the
        // same fragment; the init hooks still run every time.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        // After the subclass's own onDestroyView, which may still use its bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * A view of this fragment's layout.
     */
    public View findViewById(int id) {
        // Valid only after onCreateView has set mRootView; before that it throws a
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    /**
     * The hosting activity; every screen extends BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is not attached, and throws a ClassCastException if the
        // host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    /**
     * Registers the fragment with EventBus (for its @Subscribe methods) until its view is destroyed.
     */
    public void setUseEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showToast(String msg) {
        // Uses the host activity as the context, so the fragment must be attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return true when no user is logged in (no stored user with a token)
     */
    public boolean isLoggedOut() {
        UserInfo user = UserPrefManager.getUserInfo();
        return user == null || TextUtils.isEmpty(user.token);
    }

    /**
     * Opens the screen when the user is logged in, else the login screen.
     */
    public void toLogin(Class<?> cls) {
        toLogin(cls, null);
    }

    public void toLogin(Class<?> cls, Bundle bundle) {
        if (!isLoggedOut()) {
            startActivity(cls, bundle);
        } else {
            // When logged out, the login screen opens without the target class or its bundle.
            startActivity(LoginActivity.class);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading() {
        // Delegates to the host's single dialog, so showLoading from the fragment and from the
        // activity drive the same dialog.
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
