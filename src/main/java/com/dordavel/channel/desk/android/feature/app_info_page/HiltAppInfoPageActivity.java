/*
 * Generic BaseActivity2 subclass that injects an AppInfoPageActivity once per instance. The
 * constructor registers a listener whose callback calls inject, and inject passes the activity to
 * the AppInfoPageInjector cast from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.app_info_page;

import android.content.Context;

import app.activity.base.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class HiltAppInfoPageActivity<T extends ViewBinding> extends BaseActivity2<T> {
    private boolean injected = false;

    HiltAppInfoPageActivity() {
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

    @Override
    protected void inject() {
        // Once set, the flag turns every later call into a no-op.
        if (!injected) {
            injected = true;
            ((AppInfoPageInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((AppInfoPageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
