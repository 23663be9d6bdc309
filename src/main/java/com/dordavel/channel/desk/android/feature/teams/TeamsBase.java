/*
 * Teams navigation activity base that wires dependencies when the context first becomes available.
 * The constructor adds a listener whose callback calls inject. inject casts m1's result to
 * TeamsInjector and passes it this instance as a TeamsActivity. A flag limits this to one run.
 */
package com.dordavel.channel.desk.android.feature.teams;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class TeamsBase<T extends ViewBinding> extends BaseNavigationActivity<T> {
    /**
     * Guards inject against running twice for the same instance.
     */
    private boolean injected = false;

    TeamsBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TeamsBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set ahead of injectActivity, so an exception there leaves later inject calls as
            // no-ops.
            injected = true;

            ((TeamsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TeamsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
