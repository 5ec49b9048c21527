/*
 * Builds a transformer for compose that runs upstream work on the io scheduler and delivers
 * results on the Android main thread. Given a provider, it also binds the subscription to that
 * lifecycle.
 */
package com.galsatra.baselibs.rx;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description: 线程切换，并在提供了生命周期时随界面销毁而取消订阅
 */
public class RxSchedulers {

    /**
     * Unchecked because provider is a raw LifecycleProvider, so bindToLifecycle returns an untyped
     * transformer.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers(final LifecycleProvider provider) {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // With a null provider the stream is never disposed automatically.
            if (provider != null) {
                LifecycleTransformer<T> transformer = provider.bindToLifecycle();
                observable = observable.compose(transformer);
            }
            return observable;
        };
    }
}
