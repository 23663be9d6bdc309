/*
 * Links the socket connection and a repeating clock update to the start and stop events of the
 * lifecycle this object observes. On start it records the foreground flag and, only if ChannelIO
 * reports it is booted, connects the socket and starts a subscription that writes the current time
 * into TimerStore. If the display is locked, it instead schedules one deferred attempt. On stop it
 * cancels any pending attempt, disconnects, and cancels the time subscription.
 */
package com.dordavel.channel.plugin.android.global;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.draw.Display;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import io.channel.plugin.android.socket.SocketManager;
import io.channel.plugin.android.store.TimerStore;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LifecycleController implements LifecycleObserver {

    private Subscription workingTimer;
    private Subscription activeActionDelayHolder;
    private boolean isForeground = false;

    /**
     * Detaches first, so calling this twice leaves one subscription writing the time, not two.
     */
    public void attachTimestampTimer() {
        detachTimestampTimer();
        workingTimer = Observable.interval(20L, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Each emission overwrites the shared now value with the current time; the
                    // emitted item itself is ignored.
                    TimerStore.get().getNow().set(TimeUtils.getCurrentTime());
                });
    }

    public void detachTimestampTimer() {
        if (workingTimer != null) {
            if (!workingTimer.isUnsubscribed()) {
                workingTimer.unsubscribe();
            }
            // Nulled after unsubscribing, so a second detach does nothing.
            workingTimer = null;
        }
    }

    public void doOnActivated() {
        L.d("Do action on activated: Locked: " + Display.isLocked());
        // When the display is locked, the else branch schedules a deferred attempt only if none is
        // pending, so repeated activations create at most one. If the display is still locked when
        // that attempt runs, it does nothing and does not retry.
        if (!Display.isLocked()) {
            SocketManager.get().connect();
            attachTimestampTimer();
        }
        else if(activeActionDelayHolder == null || activeActionDelayHolder.isUnsubscribed()) {
            // Screen is locked: retry once after a short delay
            activeActionDelayHolder = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(x -> {
                        L.d("Try to do action on activated: Locked: " + Display.isLocked());
                        if (!Display.isLocked()) {
                            SocketManager.get().connect();
                            attachTimestampTimer();
                        }
                    });
        }
    }


    public void doOnDeactivated() {
        L.d("Do action on deactivated");
        // The pending attempt is cancelled first so it cannot reconnect after the disconnect
        // below.
        if(activeActionDelayHolder != null && !activeActionDelayHolder.isUnsubscribed()) {
            activeActionDelayHolder.unsubscribe();
            activeActionDelayHolder = null;
        }
        SocketManager.get().disconnect();
        detachTimestampTimer();
    }

    public boolean isForeground() {
        return isForeground;
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        L.d("Application on foreground");
        isForeground = true;

        // A start before boot only sets the flag; no connection is made.
        if(ChannelIO.isBooted()) {
            doOnActivated();
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        L.d("Application on background");
        isForeground = false;

        // Unlike onStart, deactivation runs whether or not the plugin is booted.
        doOnDeactivated();
    }
}
