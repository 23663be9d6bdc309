/*
 * Injects the meet setting screen's dependencies once per instance. The constructor registers a
 * listener, and when that listener is called back with a Context it calls inject(). inject() casts
 * the result of generatedComponent() to ManagerBrileMexInjector and passes it this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

import android.content.Context;

import app.activity.base.BaseActivity2;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerBrileMexBaseActivity<T extends ViewBinding> extends BaseActivity2<T> {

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
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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
