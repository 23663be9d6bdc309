/*
 * Injects ProfileActivity once. The constructor registers a listener that calls inject when a
 * context is available, and the injected flag ignores later calls.
 */
package com.dordavel.channel.desk.android.feature.profile;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class ProfileBaseActivity<T extends ViewBinding> extends PushBusFragment<T> {
    private boolean injected;

    ProfileBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Because the flag is set first, a throwing injection is never retried.
            injected = true;
            ((ProfileInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProfileActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
