/*
 * Ties member injection to the activity lifecycle. The constructor registers a listener, and once
 * a context is available the listener calls inject(). inject() reaches a
 * ManagerSettingsActivityComponent through UnsafeCasts.unsafeCast(this), a cast to GeneratedComponentManagerHolder and generatedComponent(), then passes it
 * this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_settings;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerSettingsActivityBase<T extends ViewBinding> extends BaseNavigationActivity<T> {
    private boolean injected = false;

    ManagerSettingsActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    // Member injection runs only once, on the first available context.
    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the lookup, so a lookup that throws is never retried.
        injected = true;
        ((ManagerSettingsActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((ManagerSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
}
