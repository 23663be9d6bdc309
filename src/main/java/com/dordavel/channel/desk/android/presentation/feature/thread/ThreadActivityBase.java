/*
 * Base for ChatTypeActivity screens that runs injection once. The constructor adds a
 * context-available callback that calls inject(), which passes the activity to
 * ThreadActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread;

import android.content.Context;

import app.activity.base.ChatTypeActivity;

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
                new k.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ThreadActivityInjector) ((vq0.c_2) vq0.e_2.a(this)).m1()).inject(
                    (ThreadActivity) vq0.e_2.a(this));
        }
    }
}
