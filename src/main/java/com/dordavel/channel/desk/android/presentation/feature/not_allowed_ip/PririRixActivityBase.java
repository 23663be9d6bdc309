/*
 * Base for BaseComposeActivity screens that injects dependencies once. The constructor registers a
 * context-available callback whose a(Context) calls inject(), and inject() hands the activity to
 * PririRixActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class PririRixActivityBase extends BaseComposeActivity {
    /**
     * Once true, inject() returns at once; it is set before injecting, so a throwing injector is
     * not called again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    PririRixActivityBase() {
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
            ((PririRixActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (PririRixActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
