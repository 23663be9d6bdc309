/*
 * Ties three states to one three-argument callback. bind registers a callback on each state that
 * puts the delivered value in that state's position and reads the other two through get() at that
 * moment. It then calls the action once with all current values; revoke repeats that full call and
 * unbind cancels the three registrations.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action3;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 3개
public class Binder3<E, F, G> extends StoreBinder {

    private Subscription subscription1, subscription2, subscription3;

    private BaseState<E> state1;
    private BaseState<F> state2;
    private BaseState<G> state3;

    private Action3<E, F, G> action;

    public Binder3(BaseState<E> state1, BaseState<F> state2, BaseState<G> state3) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
    }

    /**
     * Call unbind before binding again, since bind overwrites the subscription fields and unbind
     * only reaches the newest ones.
     */
    public Binder3<E, F, G> bind(Action3<E, F, G> action) {
        this.action = action;

        subscription1 = state1.attach((value) -> action.call(value, state2.get(), state3.get()));
        subscription2 = state2.attach((value) -> action.call(state1.get(), value, state3.get()));
        subscription3 = state3.attach((value) -> action.call(state1.get(), state2.get(), value));

        action.call(state1.get(), state2.get(), state3.get());
        return this;
    }

    @Override
    public void revoke() {
        if (action != null) action.call(state1.get(), state2.get(), state3.get());
    }

    @Override
    public void unbind() {
        // A subscription is skipped when it is null or already unsubscribed, so calling unbind
        // twice, or before bind, does nothing.
        if(subscription1 != null && !subscription1.isUnsubscribed())
            subscription1.unsubscribe();
        if(subscription2 != null && !subscription2.isUnsubscribed())
            subscription2.unsubscribe();
        if(subscription3 != null && !subscription3.isUnsubscribed())
            subscription3.unsubscribe();
        subscription1 = null;
        subscription2 = null;
        subscription3 = null;
    }

}
