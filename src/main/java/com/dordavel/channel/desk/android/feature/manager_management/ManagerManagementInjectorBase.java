/*
 * Injects a ManagerManagementActivity once a context is available. The constructor registers a
 * OnContextAvailableListener listener, and its callback calls inject(). inject() casts the generatedComponent() result of a GeneratedComponentManagerHolder to
 * ManagerManagementInjector and passes it the object from UnsafeCasts.unsafeCast(this), cast to
 * ManagerManagementActivity.
 */
package com.dordavel.channel.desk.android.feature.manager_management;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class ManagerManagementInjectorBase<T extends ViewBinding> extends BaseNavigationActivity<T> {

    private boolean injected = false;

    ManagerManagementInjectorBase() {
        // Package-private, so only subclasses in this package can extend it.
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
            // Set before injecting, so repeat calls do nothing and a failed injection is not
            // retried.
            injected = true;
            ((ManagerManagementInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectManagementActivity((ManagerManagementActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
