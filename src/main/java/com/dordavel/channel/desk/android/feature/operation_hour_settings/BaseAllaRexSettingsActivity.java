/*
 * Performs dependency injection for AllaRexSettingsActivity once a Context is available. The
 * constructor registers the listener, and inject() passes the activity to
 * AllaRexSettingsComponent. T, bounded by m8.a_2, goes unchanged to PushBusFragment.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

import android.content.Context;

import app.activity.base.PushBusFragment;

public abstract class BaseAllaRexSettingsActivity<T extends m8.a_2> extends PushBusFragment<T> {
    private boolean injected = false;

    BaseAllaRexSettingsActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {
            @Override
            public void a(Context context) {
                BaseAllaRexSettingsActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated context callbacks return immediately and the cast
            // and component call run only once.
            injected = true;
            ((AllaRexSettingsComponent) ((vq0.c_2) vq0.e_2.a(this)).m1())
                    .injectAllaRexSettingsActivity((AllaRexSettingsActivity) vq0.e_2.a(this));
        }
    }
}
