/*
 * Ties member injection to the activity lifecycle. The constructor registers a listener, and once
 * a context is available the listener calls inject(). inject() reaches a
 * ManagerSettingsActivityComponent through e_2.a(this), a cast to c_2 and m1(), then passes it
 * this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_settings;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import m8.a_2;
import vq0.c_2;
import vq0.e_2;

public abstract class ManagerSettingsActivityBase<T extends a_2> extends BaseNavigationActivity<T> {
    private boolean injected = false;

    ManagerSettingsActivityBase() {
        super();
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


    // Member injection runs only once, on the first available context.
    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the lookup, so a lookup that throws is never retried.
        injected = true;
        ((ManagerSettingsActivityComponent) ((c_2) e_2.a(this)).m1()).injectActivity((ManagerSettingsActivity) e_2.a(this));
    }
}
