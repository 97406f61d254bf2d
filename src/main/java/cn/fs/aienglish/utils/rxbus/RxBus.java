/*
 * Process-wide event bus. post pushes any object into one serialized PublishSubject, so calls from
 * several threads are delivered in order. toObservable filters the stream to one class, including
 * its subclasses. Subscribers only see events posted after they subscribe.
 */
package cn.fs.aienglish.utils.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 的事件发给订阅了该类型的观察者
 */
public class RxBus {

    private static final RxBus mDefault = new RxBus();

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return mDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
