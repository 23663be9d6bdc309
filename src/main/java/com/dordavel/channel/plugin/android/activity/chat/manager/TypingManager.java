/*
 * Keeps one pending timer per typing id; when a timer fires, it posts a copy of that typing with
 * "stop" on RxBus. Registering a typing restarts its timer and deregistering cancels it. clear
 * cancels all timers, and release cancels all of them and turns every later call into a no-op.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.desk.android.model.etc.Typing;
import rx.Subscription;
import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class TypingManager {

    /**
     * Keyed by Typing.getId(). It holds at most one subscription per id, because
     * registerStopSignal always removes the old one first.
     */
    private HashMap<String, Subscription> managerSubscriptions = new HashMap<>();

    private boolean isReleased = false;

    public TypingManager() {
    }

    private void deregisterAll() {
        for(Subscription subscription : managerSubscriptions.values()) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        managerSubscriptions.clear();
    }

    public void clear() {
        if (isReleased) return;
        deregisterAll();
    }

    public void deregisterStopSignal(Typing typing) {
        if (isReleased) return;
        Subscription subscription = managerSubscriptions.remove(typing.getKey());
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void registerStopSignal(Typing typing) {
        if (isReleased) return;
        // Cancelling the earlier timer here means a repeated typing event pushes the stop back to
        // 15 seconds after the latest call, instead of leaving two timers running.
        deregisterStopSignal(typing);
        // Posts a "stop" typing event after 15 seconds unless deregistered earlier
        managerSubscriptions.put(typing.getKey(),
            Observable.timer(15L, TimeUnit.SECONDS).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> RxBus.post(typing.copy("stop", typing.getChatType(), typing.getChatId(), typing.getPersonType(), typing.getPersonId(), typing.getPrivate())))
        );
    }

    public void release() {
        if (isReleased) return;
        // Set before deregisterAll, so the cleanup runs only once; clear, register and deregister
        // return early from then on.
        isReleased = true;

        deregisterAll();
    }
}
