/*
 * Injects a ManagerFrontOpenFieldActivity once a context is available. The constructor registers a
 * OnContextAvailableListener listener, and its callback calls inject(). inject() casts the generatedComponent() result of a GeneratedComponentManagerHolder to
 * ManagerFrontOpenFieldInjector and passes it the object from UnsafeCasts.unsafeCast(this), cast to
 * ManagerFrontOpenFieldActivity.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class ManagerFrontOpenFieldInjectorBase<T extends ViewBinding> extends BaseNavigationActivity<T> {

    private boolean injected = false;

    /**
     * Package-private, so only same-package subclasses can extend it; each instance registers its
     * own listener.
     */
    ManagerFrontOpenFieldInjectorBase() {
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
            // Flipped before the injector runs, so repeat calls are no-ops and a failed injection
            // is not retried.
            injected = true;
            ((ManagerFrontOpenFieldInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFrontOpenFieldActivity((ManagerFrontOpenFieldActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
