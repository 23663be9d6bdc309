/*
 * Injects the ring activity's dependencies once its context is available: the constructor
 * registers a listener that calls inject(), which casts this object to GeneratedComponentManager, casts its
 * component to RingActivityInjector and passes in the activity as a RingActivity.
 */
package com.dordavel.channel.desk.android.feature.ring;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_RingActivity extends BaseComposeActivity {
    private boolean injected = false;

    Hilt_RingActivity() {
        super();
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

    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so any repeated or re-entrant inject() call does nothing.
            injected = true;
            ((RingActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (RingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
