/*
 * Ties MainActivity's dependency injection to the context-available callback. The constructor
 * registers a OnContextAvailableListener listener, and the listener calls inject(). inject() casts the generatedComponent() result of a
 * GeneratedComponentManagerHolder to MainActivityInjector and passes it the object from UnsafeCasts.unsafeCast(this), cast to
 * MainActivity.
 */
package com.dordavel.channel.desk.android.feature.main2;

import android.content.Context;

import app.activity.base.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class MainActivityInjectorBase<T extends ViewBinding> extends BaseActivity2<T> {

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it, and every instance gets
     * the listener.
     */
    MainActivityInjectorBase() {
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
            // Flipped before the injector call, so later calls do nothing even if this first
            // injection throws.
            injected = true;
            ((MainActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
