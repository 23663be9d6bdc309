/*
 * Triggers dependency injection for CynoNixActivity once a Context exists. The constructor
 * registers the listener, and inject() passes the activity to CynoNixComponent. The type
 * parameter T, bounded by ViewBinding, is only forwarded to PushBusFragment.
 */
package com.dordavel.channel.desk.android.feature.none_permission;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class BaseCynoNixActivity<T extends ViewBinding> extends PushBusFragment<T> {
    private boolean injected = false;

    BaseCynoNixActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseCynoNixActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // Set ahead of the component call, so any later context callback skips injection.
            injected = true;
            ((CynoNixComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectCynoNixActivity((CynoNixActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
