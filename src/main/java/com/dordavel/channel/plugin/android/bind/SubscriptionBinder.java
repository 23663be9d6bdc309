/*
 * Binder that ends a Subscription on unbind; the isUnsubscribed check makes repeated unbind calls
 * harmless.
 */
package com.dordavel.channel.plugin.android.bind;

import rx.Subscription;

public class SubscriptionBinder extends Binder {

    private final Subscription subscription;

    public SubscriptionBinder(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void unbind() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
