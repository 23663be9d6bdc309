/*
 * Injects the meet receiver's dependencies on its first broadcast: onReceive takes the
 * application's component through BroadcastReceiverComponentManager, casts it to
 * MeetReceiverInjector and passes in the receiver as a MeetReceiver.
 */
package com.dordavel.channel.desk.android.feature.meet_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MeetReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((MeetReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(
                            (MeetReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
