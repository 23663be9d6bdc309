/*
 * Broadcasts arbitrary objects app-wide through one static PublishSubject. post forwards each
 * event to it, and subscribe or bind attach an Action1 that runs on the main thread after a
 * backpressure buffer.
 */
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder;
import rx.Subscription;

import rx.functions.Action1;

import rx.subjects.PublishSubject;

import rx.android.schedulers.AndroidSchedulers;

public class RxBus {
    private static PublishSubject<Object> publishSubject = PublishSubject.create();

    public static void post(Object event) {
        // Null events are dropped, so subscribers never receive null.
        if(event != null) {
            publishSubject.onNext(event);
        }

    }

    public static Subscription subscribe(Action1<Object> action) {
        return publishSubject.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }

    public static Binder bind(Action1<Object> action, BinderController controller) {
        return (new SubscriptionBinder(publishSubject.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(action))).bind(controller);
    }

    /**
     * Builds the same chain as the two-argument bind, but through subscribe, and also passes
     * bindAction to the binder.
     */
    public static Binder bind(Action1<Object> action, BinderController controller, BindAction bindAction) {
        return (new SubscriptionBinder(subscribe(action))).bind(controller, bindAction);
    }
}
