/*
 * Injects the search lounge activity, passing its view binding type T through to
 * BaseNavigationActivity. The constructor registers a context-available listener, and the
 * resulting inject() call casts this object's component to SearchLoungeActivityInjector and
 * injects the activity at most once.
 */
package com.dordavel.channel.desk.android.feature.search;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SearchLoungeActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
    private boolean injected = false;

    Hilt_SearchLoungeActivity() {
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

    @Override
    protected void inject() {
        if (!injected) {
            // Flag first, so a failing or repeated injection is never run again on this instance.
            injected = true;
            ((SearchLoungeActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SearchLoungeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
