/*
 * Abstract ChannelPushBase base that injects dependencies into an ActivitiesActivity. The
 * constructor registers a listener that calls inject() once a context is available. inject()
 * passes the activity to the ActivitiesActivityInjector obtained through m1.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseActivitiesActivity extends ChannelPushBase {
    /**
     * Stays true after the first inject() call, so later calls are ignored.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor makes the listener exist before the context is attached.
     */
    BaseActivitiesActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Injects the dependencies once, as soon as a context is available.
    @Override
    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so re-entrant calls return early and a failed injection is
            // not retried.
            injected = true;
            ((ActivitiesActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivitiesActivity((ActivitiesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
