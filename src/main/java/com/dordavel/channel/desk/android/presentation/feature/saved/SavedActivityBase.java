/*
 * Base for ChannelPushBase screens that runs injection once per instance. The constructor
 * registers a context-available callback that calls inject(), which passes the activity to
 * SavedActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class SavedActivityBase extends ChannelPushBase {
    /**
     * Set before the injector runs, so repeat calls to inject(), including after a failure, are
     * skipped.
     */
    private boolean injected = false;

    SavedActivityBase() {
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
            ((SavedActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SavedActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
