/*
 * Injects EvraDexActivity once per instance. A listener added in the constructor calls
 * inject once a context is available, and the injected flag turns repeat calls into no-ops.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics;

import android.content.Context;

import app.activity.base.ChannelPushBase;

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
            ((EvraDexInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
                    .inject((EvraDexActivity) vq0.e_2.a(this));
        }
    }
}
