/*
 * Injects EvraDexActivity once per instance. A listener added in the constructor calls
 * inject once a context is available, and the injected flag turns repeat calls into no-ops.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EvraDexBaseActivity extends ChannelPushBase {

    private boolean injected;

    EvraDexBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a failed injection is not retried.
            injected = true;
            ((EvraDexInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((EvraDexActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
