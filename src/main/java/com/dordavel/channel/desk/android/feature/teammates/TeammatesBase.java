/*
 * Generic navigation-activity base that injects dependencies once a context is available. The type
 * parameter is bounded by m8.a_2 and forwarded to BaseNavigationActivity. The listener registered
 * in the constructor triggers inject. inject then hands the TeammatesActivity-cast instance to the
 * TeammatesInjector returned by m1.
 */
package com.dordavel.channel.desk.android.feature.teammates;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TeammatesBase<T extends m8.a_2> extends BaseNavigationActivity<T> {
    /**
     * Ensures inject performs injection at most once per instance.
     */
    private boolean injected = false;

    TeammatesBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {
            @Override
            public void a(Context context) {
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
