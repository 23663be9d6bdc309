/*
 * Ties one state to a callback: bind registers it and runs it once with the current value, revoke
 * reruns it, and unbind cancels the registration.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action1;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 1개
public class Binder1<E> extends StoreBinder {

    private Subscription subscription1;

    private BaseState<E> state1;

    private Action1<E> action;

    public Binder1(BaseState<E> state1) {
        this.state1 = state1;
    }

    public Binder1<E> bind(Action1<E> action) {
        this.action = action;
        subscription1 = state1.attach(action);
        // Runs the action right away so the listener starts from the current value instead of
        // waiting for the next delivery.
        action.call(state1.get());
        return this;
    }

    @Override
    public void revoke() {
        if (action != null) action.call(state1.get());
    }

    @Override
    public void unbind() {
        if(subscription1 != null && !subscription1.isUnsubscribed())
            subscription1.unsubscribe();
        subscription1 = null;
    }

}
