/*
 * Base for ChatTypeActivity screens that runs injection once. The constructor adds a
 * context-available callback that calls inject(), which passes the activity to
 * ThreadActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ThreadActivityBase extends ChatTypeActivity {
    /**
     * Set before the injector call, so a second inject() is a no-op even when the first call
     * threw.
     */
    private boolean injected = false;

    ThreadActivityBase() {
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
            ((ThreadActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (ThreadActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
