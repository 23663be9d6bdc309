/*
 * Base for ChatTypeActivity screens that injects dependencies once per instance. The constructor
 * registers a context-available callback that calls inject(), which hands the activity to
 * TorviLinActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TorviLinActivityBase extends ChatTypeActivity {
    /**
     * Guard flag set before injecting, so inject() runs the injector once and never retries after
     * an exception.
     */
    private boolean injected = false;

    TorviLinActivityBase() {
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
        // The cast of UnsafeCasts.unsafeCast(this) to TorviLinActivity throws ClassCastException for any
        // other type.
        if (!injected) {
            injected = true;
            ((TorviLinActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (TorviLinActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
