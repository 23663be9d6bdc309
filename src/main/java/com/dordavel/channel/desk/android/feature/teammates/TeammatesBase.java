/*
 * Generic navigation-activity base that injects dependencies once a context is available. The type
 * parameter is bounded by ViewBinding and forwarded to BaseNavigationActivity. The listener registered
 * in the constructor triggers inject. inject then hands the TeammatesActivity-cast instance to the
 * TeammatesInjector returned by m1.
 */
package com.dordavel.channel.desk.android.feature.teammates;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class TeammatesBase<T extends ViewBinding> extends BaseNavigationActivity<T> {
    /**
     * Ensures inject performs injection at most once per instance.
     */
    private boolean injected = false;

    TeammatesBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TeammatesBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Flipped before the injector call, so a failing injection is never retried.
            injected = true;

            ((TeammatesInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TeammatesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
