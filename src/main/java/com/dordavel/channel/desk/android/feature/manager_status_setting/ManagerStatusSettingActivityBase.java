/*
 * Hooks member injection into an abstract base built on PushBusFragment. The constructor registers
 * a context-available listener whose callback runs inject(). inject() casts UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder and
 * casts its generatedComponent() result to ManagerStatusSettingActivityComponent, then injects the concrete
 * ManagerStatusSettingActivity.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class ManagerStatusSettingActivityBase<T extends ViewBinding> extends PushBusFragment<T> {
    private boolean injected = false;

    ManagerStatusSettingActivityBase() {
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
        // The flag flips before the lookup, so if either cast throws ClassCastException the
        // attempt is not repeated.
        injected = true;
        ((ManagerStatusSettingActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((ManagerStatusSettingActivity) UnsafeCasts.unsafeCast(this));
    }
}
