/*
 * Broadcasts arbitrary objects app-wide through one static FaqWithQnas instance. post forwards
 * each event to it, and subscribe or bind attach an ActionConsumer through the chain J,
 * G(InboxSettingsComposables.b()), T.
 */
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder;
import com.dordavel.rx.Subscription;

import functions.ActionConsumer;

import subjects.FaqWithQnas;

import schedulers.InboxSettingsComposables;

public class RxBus {
    private static FaqWithQnas<Object> publishSubject = FaqWithQnas.q0();

    public static void post(Object event) {
        // Null events are dropped, so subscribers never receive null.
        if(event != null) {
            publishSubject.onNext(event);
        }

    }

    public static Subscription subscribe(ActionConsumer<Object> action) {
        return publishSubject.onBackpressureBuffer().observeOn(InboxSettingsComposables.b()).subscribe(action);
    }

    public static Binder bind(ActionConsumer<Object> action, BinderController controller) {
        return (new SubscriptionBinder(publishSubject.onBackpressureBuffer().observeOn(InboxSettingsComposables.b()).subscribe(action))).bind(controller);
    }

    /**
     * Builds the same chain as the two-argument bind, but through subscribe, and also passes
     * bindAction to the binder.
     */
    public static Binder bind(ActionConsumer<Object> action, BinderController controller, BindAction bindAction) {
        return (new SubscriptionBinder(subscribe(action))).bind(controller, bindAction);
    }
}
