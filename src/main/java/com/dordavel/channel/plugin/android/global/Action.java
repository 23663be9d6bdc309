/*
 * The plug-in's action bus. invoke tells every presenter listening on observable which action
 * happened, and first unsubscribes the requests whose cancel types name it (SHUTDOWN, CHAT_CLOSED
 * ...). A request run by an action type replaces the one still running under that type; a
 * request leaves the bus once its result or error has arrived.
 */
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.network.RestSubscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class Action {

    private static final Subject<ActionType, ActionType> actionSubject =
            new SerializedSubject<>(PublishSubject.<ActionType>create());
    private static final List<RestSubscriber<?>> subscribers = new CopyOnWriteArrayList<>();

    public static Observable<ActionType> observable() {
        return actionSubject;
    }

    public static void invoke(ActionType type) {
        for (RestSubscriber<?> subscriber : subscribers) {
            for (ActionType cancelType : subscriber.getCancelTypes()) {
                if (cancelType == type) {
                    cancel(subscriber);
                    break;
                }
            }
        }
        actionSubject.onNext(type);
    }

    public static void addSubscriber(RestSubscriber<?> subscriber) {
        ActionType actionType = subscriber.getActionType();
        if (actionType != null) {
            for (RestSubscriber<?> running : subscribers) {
                if (running.getActionType() == actionType) {
                    cancel(running);
                }
            }
        }
        subscribers.add(subscriber);
    }

    public static void removeSubscriber(RestSubscriber<?> subscriber) {
        subscribers.remove(subscriber);
    }

    private static void cancel(RestSubscriber<?> subscriber) {
        subscribers.remove(subscriber);
        if (!subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }
}
