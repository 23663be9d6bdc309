/*
 * Ties five states to one five-argument callback. Each state's registration rebuilds the whole
 * argument list from the delivered value plus get() on the other four, so the action always gets
 * all five values. bind finishes with one call on the current values, revoke repeats that call,
 * and unbind cancels the five registrations.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action5;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 5개
public class Binder5<E, F, G, H, I> extends StoreBinder {

    /**
     * Handles returned by attach, one per state and in the same order; unbind uses them to cancel
     * and then clears them.
     */
    private Subscription subscription1, subscription2, subscription3, subscription4, subscription5;

    private BaseState<E> state1;
    private BaseState<F> state2;
    private BaseState<G> state3;
    private BaseState<H> state4;
    private BaseState<I> state5;

    private Action5<E, F, G, H, I> action;

    public Binder5(BaseState<E> state1, BaseState<F> state2, BaseState<G> state3, BaseState<H> state4, BaseState<I> state5) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    public Binder5 bind(Action5<E, F, G, H, I> action) {
        this.action = action;
        subscription1 = state1.attach((value) -> action.call(value, state2.get(), state3.get(), state4.get(), state5.get()));
        subscription2 = state2.attach((value) -> action.call(state1.get(), value, state3.get(), state4.get(), state5.get()));
        subscription3 = state3.attach((value) -> action.call(state1.get(), state2.get(), value, state4.get(), state5.get()));
        subscription4 = state4.attach((value) -> action.call(state1.get(), state2.get(), state3.get(), value, state5.get()));
        // Position matters: the delivered value goes in the slot that matches its state, here the
        // last. So state5 delivering "x" while the others hold a, b, c and d gives (a, b, c, d,
        // "x").
        subscription5 = state5.attach((value) -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), value));

        action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get());
        return this;
    }

    @Override
    public void revoke() {
        if (action != null) action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get());
    }

    @Override
    public void unbind() {
        // Null and already cancelled handles are skipped, so unbind does nothing when called twice
        // or before bind.
        if(subscription1 != null && !subscription1.isUnsubscribed())
            subscription1.unsubscribe();
        if(subscription2 != null && !subscription2.isUnsubscribed())
            subscription2.unsubscribe();
        if(subscription3 != null && !subscription3.isUnsubscribed())
            subscription3.unsubscribe();
        if(subscription4 != null && !subscription4.isUnsubscribed())
            subscription4.unsubscribe();
        if(subscription5 != null && !subscription5.isUnsubscribed())
            subscription5.unsubscribe();
        subscription1 = null;
        subscription2 = null;
        subscription3 = null;
        subscription4 = null;
        subscription5 = null;
    }

}
