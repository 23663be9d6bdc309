/*
 * Injects the meet setting screen's dependencies once per instance. The constructor registers a
 * listener, and when that listener is called back with a Context it calls inject(). inject() casts
 * the result of generatedComponent() to ManagerBrileMexInjector and passes it this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

import android.content.Context;

import app.activity.base.BaseActivity2;
import k.b_2;
import m8.a_2;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerBrileMexBaseActivity<T extends a_2> extends BaseActivity2<T> {

    /**
     * Set before injecting, so later callbacks or direct calls do nothing, and a failed injection
     * is not retried.
     */
    private boolean injected64 = false;

    /**
     * Package-private, so concrete subclasses must live in this package.
     */
    ManagerBrileMexBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected64){
            injected64 = true;
            ((ManagerBrileMexInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerBrileMexActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
