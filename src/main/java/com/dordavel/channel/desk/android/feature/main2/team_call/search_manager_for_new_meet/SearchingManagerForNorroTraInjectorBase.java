/*
 * Runs injection for SearchingManagerForNorroTraActivity once, when a context becomes available.
 * The constructor registers a OnContextAvailableListener listener whose callback calls inject(). inject() hands the
 * object from UnsafeCasts.unsafeCast(this) to the SearchingManagerForNorroTraInjector obtained via generatedComponent(). Unlike
 * the generic bases, this one extends ChannelPushBase with no type parameter.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class SearchingManagerForNorroTraInjectorBase extends ChannelPushBase {

    private boolean injected = false;

    SearchingManagerForNorroTraInjectorBase() {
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
            // Set before injecting, so a repeated callback or direct call is a no-op and a
            // throwing injector is not retried; each cast throws ClassCastException on a
            // mismatched type.
            injected = true;
            ((SearchingManagerForNorroTraInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchingManagerActivity((SearchingManagerForNorroTraActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
