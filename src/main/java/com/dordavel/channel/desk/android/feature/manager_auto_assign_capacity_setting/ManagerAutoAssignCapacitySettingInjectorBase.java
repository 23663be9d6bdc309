/*
 * Injects a ManagerAutoAssignCapacitySettingActivity once a context is available. The constructor
 * registers a OnContextAvailableListener listener whose callback calls inject(). inject() casts the generatedComponent() result of a
 * GeneratedComponentManagerHolder to ManagerAutoAssignCapacitySettingInjector and passes it the object from
 * UnsafeCasts.unsafeCast(this), cast to that activity type.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class ManagerAutoAssignCapacitySettingInjectorBase<T extends ViewBinding> extends PushBusFragment<T> {

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    ManagerAutoAssignCapacitySettingInjectorBase() {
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
        if (!injected) {
            // Set first, so any later call returns at once, even if the injector call below
            // throws.
            injected = true;
            ((ManagerAutoAssignCapacitySettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCapacitySettingActivity((ManagerAutoAssignCapacitySettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
