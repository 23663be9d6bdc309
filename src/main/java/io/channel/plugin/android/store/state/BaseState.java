/*
 * One value of a plug-in store. get reads it, set replaces it and tells every attached action the
 * new value, and attach registers an action until its subscription is unsubscribed. attach does
 * not deliver the current value itself: the binders read it through get when they bind.
 */
package io.channel.plugin.android.store.state;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class BaseState<E> {

    private volatile E value;
    private final Subject<E, E> subject = new SerializedSubject<>(PublishSubject.<E>create());

    public BaseState() {
        this(null);
    }

    public BaseState(E initialValue) {
        this.value = initialValue;
    }

    public E get() {
        return value;
    }

    public void set(E value) {
        this.value = value;
        subject.onNext(value);
    }

    public Subscription attach(Action1<E> action) {
        return subject.subscribe(action);
    }
}
