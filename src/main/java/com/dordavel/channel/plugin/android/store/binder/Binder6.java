/*
 * Ties six states to one six-argument callback. bind gives each state a callback that places the
 * delivered value in that state's slot and reads the other five through get(). It then calls the
 * action once so it starts from the current snapshot. revoke replays that snapshot on request, and
 * unbind cancels all six registrations and clears their handles.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action6;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 6개
public class Binder6<E, F, G, H, I, J> extends StoreBinder {

    /**
     * One handle per state, filled by bind and cleared by unbind; null means there is nothing to
     * cancel.
     */
    private Subscription subscription1, subscription2, subscription3, subscription4, subscription5, subscription6;

    private BaseState<E> state1;
    private BaseState<F> state2;
    private BaseState<G> state3;
    private BaseState<H> state4;
    private BaseState<I> state5;
    private BaseState<J> state6;

    private Action6<E, F, G, H, I, J> action;

    public Binder6(BaseState<E> state1, BaseState<F> state2, BaseState<G> state3, BaseState<H> state4, BaseState<I> state5, BaseState<J> state6) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
    }

    /**
     * The action must be non-null, because the initial call dereferences it. Bind again only after
     * unbind: the handles are overwritten and earlier registrations drop out of unbind's reach.
     */
    public Binder6 bind(Action6<E, F, G, H, I, J> action) {
        this.action = action;
        subscription1 = state1.attach((value) -> action.call(value, state2.get(), state3.get(), state4.get(), state5.get(), state6.get()));
        // Example: state2 delivering 9 while the others hold 1, 3, 4, 5 and 6 gives (1, 9, 3, 4,
        // 5, 6). The other values are read when the delivery happens, not when bind ran.
        subscription2 = state2.attach((value) -> action.call(state1.get(), value, state3.get(), state4.get(), state5.get(), state6.get()));
        subscription3 = state3.attach((value) -> action.call(state1.get(), state2.get(), value, state4.get(), state5.get(), state6.get()));
        subscription4 = state4.attach((value) -> action.call(state1.get(), state2.get(), state3.get(), value, state5.get(), state6.get()));
        subscription5 = state5.attach((value) -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), value, state6.get()));
        subscription6 = state6.attach((value) -> action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), value));

        action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), state6.get());
        return this;
    }

    @Override
    public void revoke() {
        // Does nothing before bind because of the null check. It still runs after unbind, because
        // unbind leaves action set.
        if (action != null) action.call(state1.get(), state2.get(), state3.get(), state4.get(), state5.get(), state6.get());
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
        if(subscription5 != null && !subscription5.isUnsubscribed())
            subscription5.unsubscribe();
        if(subscription6 != null && !subscription6.isUnsubscribed())
            subscription6.unsubscribe();
        subscription1 = null;
        subscription2 = null;
        subscription3 = null;
        subscription4 = null;
        subscription5 = null;
        subscription6 = null;
    }

}
