/*
 * Ties four states to one four-argument callback so the action always receives a full, current
 * snapshot. bind registers a callback on every state and then runs the action once. revoke replays
 * the snapshot without any state change, and unbind cancels all four registrations.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action4;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 4개
public class Binder4<E, F, G, H> extends StoreBinder {

    private Subscription subscription1, subscription2, subscription3, subscription4;

    private BaseState<E> state1;
    private BaseState<F> state2;
    private BaseState<G> state3;
    private BaseState<H> state4;

    private Action4<E, F, G, H> action;

    public Binder4(BaseState<E> state1, BaseState<F> state2, BaseState<G> state3, BaseState<H> state4) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
    }

    public Binder4 bind(Action4<E, F, G, H> action) {
        this.action = action;
        // When state1 delivers a value, that value fills the first argument and states 2 to 4 are
        // read through get() at that moment. For example, a delivered 7 with the others holding 1,
        // 2 and 3 gives (7, 1, 2, 3).
        subscription1 = state1.attach((value) -> action.call(value, state2.get(), state3.get(), state4.get()));
        subscription2 = state2.attach((value) -> action.call(state1.get(), value, state3.get(), state4.get()));
        subscription3 = state3.attach((value) -> action.call(state1.get(), state2.get(), value, state4.get()));
        subscription4 = state4.attach((value) -> action.call(state1.get(), state2.get(), state3.get(), value));

        action.call(state1.get(), state2.get(), state3.get(), state4.get());
        return this;
    }

    @Override
    public void revoke() {
        // Does nothing before bind, since action is still null. unbind leaves action set, so after
        // unbind this still pushes the current values.
        if (action != null) action.call(state1.get(), state2.get(), state3.get(), state4.get());
    }

    @Override
    public void unbind() {
        if(subscription1 != null && !subscription1.isUnsubscribed())
            subscription1.unsubscribe();
        if(subscription2 != null && !subscription2.isUnsubscribed())
            subscription2.unsubscribe();
        if(subscription3 != null && !subscription3.isUnsubscribed())
            subscription3.unsubscribe();
        if(subscription4 != null && !subscription4.isUnsubscribed())
            subscription4.unsubscribe();
        subscription1 = null;
        subscription2 = null;
        subscription3 = null;
        subscription4 = null;
    }

}
