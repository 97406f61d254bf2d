/*
 * Keeps subscriptions in one static CompositeSubscription until remove drops and unsubscribes
 * them. Both add and remove ignore null arguments.
 */
package cn.fs.aienglish.utils.rxbus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 统一持有订阅；remove 时取消订阅
 */
public class RxSubscriptions {

    private static final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static void add(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }

    public static void remove(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.remove(subscription);
            subscription.unsubscribe();
        }
    }
}
