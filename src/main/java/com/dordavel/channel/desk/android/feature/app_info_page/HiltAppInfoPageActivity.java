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

public abstract class HiltAppInfoPageActivity<T extends m8.a_2> extends BaseActivity2<T> {
    private boolean injected = false;

    HiltAppInfoPageActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {
            @Override
            public void a(Context context) {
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
