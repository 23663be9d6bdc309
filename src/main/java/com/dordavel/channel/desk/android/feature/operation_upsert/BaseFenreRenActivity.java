/*
 * Ties dependency injection for FenreRenActivity to Context availability. The constructor
 * registers a listener, and its callback runs inject(), which hands the activity to
 * FenreRenComponent.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseFenreRenActivity extends ChannelPushBase {
    private boolean injected = false;

    BaseFenreRenActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseFenreRenActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set first, so later callbacks skip injection. The cast throws
            // ClassCastException for any object that is not an FenreRenActivity.
            injected = true;
            ((FenreRenComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFenreRenActivity((FenreRenActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
