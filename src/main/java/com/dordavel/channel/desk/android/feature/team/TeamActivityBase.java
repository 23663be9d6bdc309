/*
 * Injects this activity's dependencies once its context becomes available. The constructor
 * registers a listener, and the listener's callback calls inject. inject passes the instance, cast
 * to TeamActivity, to the TeamActivityInjector obtained from m1.
 */
package com.dordavel.channel.desk.android.feature.team;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TeamActivityBase extends ChannelPushBase {
    /**
     * Makes inject run at most once per instance, however many times it is reached.
     */
    private boolean injected = false;

    TeamActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TeamActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before injection: if injectActivity throws, the flag stays true and a later call
            // will not retry.
            injected = true;

            ((TeamActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TeamActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
