/*
 * Ties seven states to one seven-argument callback so every change is delivered together with the
 * current values of all the others. bind gives each state a callback that puts the delivered value
 * in that state's slot and reads the remaining six through get(). It then calls the action once
 * with the full current snapshot. revoke replays that snapshot without waiting for a change, and
 * unbind cancels all seven registrations and clears the handles.
 */
package com.dordavel.channel.plugin.android.store.binder;

import rx.functions.Action7;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import rx.Subscription;

import io.channel.plugin.android.store.state.BaseState;

// 상태 7개
public class Binder7<E, F, G, H, I, J, K> extends StoreBinder {

    /**
     * Handles from attach, one per state in constructor order; null before bind and after unbind.
     */
    private Subscription subscription1,
            subscription2,
            subscription3,
            subscription4,
            subscription5,
            subscription6,
            subscription7;

    private BaseState<E> state1;
    private BaseState<F> state2;
    private BaseState<G> state3;
    private BaseState<H> state4;
    private BaseState<I> state5;
    private BaseState<J> state6;
    private BaseState<K> state7;

    /**
     * Kept so revoke can replay values later; unbind never clears it.
     */
    private Action7<E, F, G, H, I, J, K> action;

    /**
     * Only stores the states; the constructor attaches nothing, so no callback runs until bind.
     */
    public Binder7(
            BaseState<E> state1,
            BaseState<F> state2,
            BaseState<G> state3,
            BaseState<H> state4,
            BaseState<I> state5,
            BaseState<J> state6,
            BaseState<K> state7) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
    }

    /**
     * The action must be non-null, since the initial call dereferences it. Calling bind twice
     * without unbind overwrites the handles and leaves earlier registrations out of unbind's
     * reach.
     */
    public Binder7 bind(Action7<E, F, G, H, I, J, K> action) {
        this.action = action;
        // Each lambda captures the action parameter, not the field. These registrations keep
        // calling the action given here even if bind is called again.
        subscription1 = state1.attach((value) -> action.call(
                value,
                state2.get(),
                state3.get(),
                state4.get(),
                state5.get(),
                state6.get(),
                state7.get()));

        subscription2 = state2.attach((value) -> action.call(
                state1.get(),
                value,
                state3.get(),
                state4.get(),
                state5.get(),
                state6.get(),
                state7.get()));

        subscription3 = state3.attach((value) -> action.call(
                state1.get(),
                state2.get(),
                value,
                state4.get(),
                state5.get(),
                state6.get(),
                state7.get()));

        subscription4 = state4.attach((value) -> action.call(
                state1.get(),
                state2.get(),
                state3.get(),
                value,
                state5.get(),
                state6.get(),
                state7.get()));

        subscription5 = state5.attach((value) -> action.call(
                state1.get(),
                state2.get(),
                state3.get(),
                state4.get(),
                value,
                state6.get(),
                state7.get()));

        subscription6 = state6.attach((value) -> action.call(
                state1.get(),
                state2.get(),
                state3.get(),
                state4.get(),
                state5.get(),
                value,
                state7.get()));

        // Example: state7 delivering "z" while states 1 to 6 hold a to f gives (a, b, c, d, e, f,
        // "z").
        subscription7 = state7.attach((value) -> action.call(
                state1.get(),
                state2.get(),
                state3.get(),
                state4.get(),
                state5.get(),
                state6.get(),
                value));

        // Initial call so the listener starts from the current snapshot instead of waiting for the
        // first delivery.
        action.call(
                state1.get(),
                state2.get(),
                state3.get(),
                state4.get(),
                state5.get(),
                state6.get(),
                state7.get());
        return this;
    }

    @Override
    public void revoke() {
        // Does nothing before bind, because action is null.
        if (action != null) action.call(
                state1.get(),
                state2.get(),
                state3.get(),
                state4.get(),
                state5.get(),
                state6.get(),
                state7.get());
    }

    @Override
    public void unbind() {
        // Null or already cancelled handles are skipped, so repeated unbind calls do nothing
        // extra.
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
        if(subscription7 != null && !subscription7.isUnsubscribed())
            subscription7.unsubscribe();
        // Clearing the handles lets the null checks above skip them on a later unbind.
        subscription1 = null;
        subscription2 = null;
        subscription3 = null;
        subscription4 = null;
        subscription5 = null;
        subscription6 = null;
        subscription7 = null;
    }

}
