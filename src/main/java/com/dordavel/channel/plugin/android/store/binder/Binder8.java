/*
 * Keeps one callback in step with eight observable states: whenever any of them emits, the
 * callback receives the new value in that state's position, together with the current values of
 * the other seven read through get(). bind registers one listener per state, keeps the returned
 * subscriptions in fields, and fires the callback once straight away. unbind cancels those
 * subscriptions. The states are fixed at construction, so unbind releases anything only after bind
 * has run.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action8;

import com.dordavel.channel.plugin.android.bind.Binder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

public class Binder8<E, F, G, H, I, J, K, L> extends Binder {

    /**
     * Sources in callback argument order: state1 feeds the first parameter of the Action8 and
     * state8 the last.
     */
    private BaseState<E> state1;
    private BaseState<F> state2;
    private BaseState<G> state3;
    private BaseState<H> state4;
    private BaseState<I> state5;
    private BaseState<J> state6;
    private BaseState<K> state7;
    private BaseState<L> state8;

    /**
     * One handle per attach call in bind, in the same order as the states; all stay null until
     * bind runs.
     */
    private Subscription subscription1;
    private Subscription subscription2;
    private Subscription subscription3;
    private Subscription subscription4;
    private Subscription subscription5;
    private Subscription subscription6;
    private Subscription subscription7;
    private Subscription subscription8;

    public Binder8(
            BaseState<E> state1,
            BaseState<F> state2,
            BaseState<G> state3,
            BaseState<H> state4,
            BaseState<I> state5,
            BaseState<J> state6,
            BaseState<K> state7,
            BaseState<L> state8) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
    }

    /**
     * Returns this, so construction and binding can be chained in one expression.
     */
    public Binder8 bind(Action8<E, F, G, H, I, J, K, L> action) {
        // Each listener puts the emitted value in its own slot and fills the other seven from
        // get(), so the action always sees a full set of values; for example, an emission x from
        // state3 calls apply(state1.get(), state2.get(), x, state4.get(), ...).
        subscription1 = state1.attach(newValue -> action.call(newValue, state2.get(), state3.get(), state4.get(), state5.get(), state6.get(), state7.get(), state8.get()));

        subscription2 = state2.attach(newValue -> action.call(state1.get(), newValue, state3.get(), state4.get(), state5.get(), state6.get(), state7.get(), state8.get()));

        subscription3 = state3.attach(newValue -> action.call(state1.get(), state2.get(), newValue, state4.get(), state5.get(), state6.get(), state7.get(), state8.get()));

        subscription4 = state4.attach(newValue -> action.call(state1.get(), state2.get(), state3.get(), newValue, state5.get(), state6.get(), state7.get(), state8.get()));

        subscription5 = state5.attach(newValue -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), newValue, state6.get(), state7.get(), state8.get()));

        subscription6 = state6.attach(newValue -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), newValue, state7.get(), state8.get()));

        subscription7 = state7.attach(newValue -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), state6.get(), newValue, state8.get()));

        subscription8 = state8.attach(newValue -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), state6.get(), state7.get(), newValue));

        // Runs the action once with the current values, so the consumer starts from the present
        // state instead of waiting for the first change.
        action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), state6.get(), state7.get(), state8.get());
        return this;
    }

    @Override
    public void unbind() {
        // The null check covers unbind before bind, and the isUnsubscribed check avoids
        // unsubscribing a handle twice when unbind runs again.
        if (subscription1 != null && !subscription1.isUnsubscribed())
            subscription1.unsubscribe();

        if (subscription2 != null && !subscription2.isUnsubscribed())
            subscription2.unsubscribe();

        if (subscription3 != null && !subscription3.isUnsubscribed())
            subscription3.unsubscribe();

        if (subscription4 != null && !subscription4.isUnsubscribed())
            subscription4.unsubscribe();

        if (subscription5 != null && !subscription5.isUnsubscribed())
            subscription5.unsubscribe();

        if (subscription6 != null && !subscription6.isUnsubscribed())
            subscription6.unsubscribe();

        if (subscription7 != null && !subscription7.isUnsubscribed())
            subscription7.unsubscribe();

        if (subscription8 != null && !subscription8.isUnsubscribed())
            subscription8.unsubscribe();

        subscription1 = null;
        subscription2 = null;
        subscription3 = null;
        subscription4 = null;
        subscription5 = null;
        subscription6 = null;
        subscription7 = null;
    }

}
