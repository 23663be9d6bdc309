/*
 * Performs dependency injection for AllaRexSettingsActivity once a Context is available. The
 * constructor registers the listener, and inject() passes the activity to
 * AllaRexSettingsComponent. T, bounded by ViewBinding, goes unchanged to PushBusFragment.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class BaseAllaRexSettingsActivity<T extends ViewBinding> extends PushBusFragment<T> {
    private boolean injected = false;

    BaseAllaRexSettingsActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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
            ((AllaRexSettingsComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAllaRexSettingsActivity((AllaRexSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
