/*
 * Base for ChannelPushBase screens that runs injection once. The constructor adds a
 * context-available callback that calls inject(), which passes the activity to
 * UserActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class UserActivityBase extends ChannelPushBase {
    /**
     * Set before the injector call, so any later inject() call, even after a failure, does
     * nothing.
     */
    private boolean injected = false;

    UserActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UserActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (UserActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
