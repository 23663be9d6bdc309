/*
 * Connects dependency injection of MicroAppActivity to Context availability. The constructor adds
 * a listener that calls inject(), and inject() hands the activity to MicroAppActivityComponent.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseMicroAppActivity extends ChannelPushBase {
    private boolean injected = false;

    BaseMicroAppActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseMicroAppActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so neither a second context callback nor a failed
            // component call ever triggers another injection.
            injected = true;
            ((MicroAppActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMicroAppActivity((MicroAppActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
