/*
 * Injects TelteNoActivity exactly once. The constructor registers a context-available
 * listener that calls inject, and the injected flag turns every later call into a no-op.
 */
package com.dordavel.channel.desk.android.feature.operator_setting;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TelteNoBaseActivity extends ChannelPushBase {
    private boolean injected;

    TelteNoBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a throwing injection is not retried later.
            injected = true;
            ((TelteNoActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((TelteNoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
