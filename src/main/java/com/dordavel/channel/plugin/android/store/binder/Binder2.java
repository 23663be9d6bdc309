/*
 * Ties two states to one two-argument callback so it always gets both values together. Each state
 * gets its own registration, whose callback passes the delivered value plus the other state's
 * current get(). bind then runs the callback once through revoke, and unbind cancels both
 * registrations.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action2;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 2개
public class Binder2<E, F> extends StoreBinder {

    private Subscription subscription1, subscription2;

    private BaseState<E> state1;
    private BaseState<F> state2;

    private Action2<E, F> action;

    public Binder2(BaseState<E> state1, BaseState<F> state2) {
        this.state1 = state1;
        this.state2 = state2;
    }

    public Binder2 bind(Action2<E, F> action) {
        this.action = action;
        // Example: if state2 holds "a" and state1 delivers 5, the action receives (5, "a").
        subscription1 = state1.attach((value) -> action.call(value, state2.get() ));
        subscription2 = state2.attach((value) -> action.call(state1.get(), value));
        revoke();
        return this;
    }

    @Override
    public void revoke() {
        if (action != null) action.call(state1.get(), state2.get());
    }

    @Override
    public void unbind() {
        if(subscription1 != null && !subscription1.isUnsubscribed())
            subscription1.unsubscribe();
        if(subscription2 != null && !subscription2.isUnsubscribed())
            subscription2.unsubscribe();
        subscription1 = null;
        subscription2 = null;
    }

}
