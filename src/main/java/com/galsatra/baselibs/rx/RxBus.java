/*
 * Process-wide event bus over a serialized PublishSubject. post pushes an event to current
 * subscribers, and toObservable filters the stream by type.
 */
package com.galsatra.baselibs.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * description: 基于RxJava的事件总线
 */
public class RxBus {

    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads at once without breaking the
        // Observable contract.
        bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件；只有已订阅的观察者能收到
     */
    public void post(Object event) {
        // Nothing is buffered, so an event posted before anyone subscribes is lost.
        bus.onNext(event);
    }

    /**
     * 订阅某一类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses of eventType, cast to T.
        return bus.ofType(eventType);
    }
}
