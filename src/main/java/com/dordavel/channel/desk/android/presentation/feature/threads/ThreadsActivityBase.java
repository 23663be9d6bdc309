/*
 * Base for ChannelPushBase screens that injects dependencies once per instance. The constructor
 * registers a context-available callback that calls inject(), and inject() passes the activity to
 * ThreadsActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ThreadsActivityBase extends ChannelPushBase {
    /**
     * Guard that lets the injector run once; it is set first, so an exception is not followed by a
     * retry.
     */
    private boolean injected = false;

    ThreadsActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ThreadsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (ThreadsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
